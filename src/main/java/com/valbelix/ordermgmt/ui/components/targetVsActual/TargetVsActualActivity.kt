/*
 * Screen with two lists, brands and categories, plus totals, all filled from one ResponseDTO.
 * initUI first sets up the toolbar and both lists. It then either shows a DTO passed in the intent
 * right away or asks the presenter to fetch one. A fetched DTO arrives through updateTarget. The
 * adapters are created with the activity, so updateTarget finds them ready whichever path supplies
 * the data.
 */
package com.valbelix.ordermgmt.ui.components.targetVsActual

import android.view.MenuItem
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.valbelix.ordermgmt.R
import com.valbelix.ordermgmt.extensions.setVisible
import com.valbelix.ordermgmt.extensions.toast
import com.valbelix.ordermgmt.models.dashboardModel.ResponseDTO
import com.valbelix.ordermgmt.ui.base.BaseActivity
import com.valbelix.ordermgmt.ui.common.Progress
import com.valbelix.ordermgmt.ui.components.dashboard.adapters.BrandAdapter
import com.valbelix.ordermgmt.ui.components.dashboard.adapters.CategoryAdapter
import javax.inject.Inject

/**
 * A customer's target vs actual by brand and category. Shows the RESPONSE extra when given,
 * else loads it for the CUSTOMER_UID extra.
 */
class TargetVsActualActivity : BaseActivity<TargetVsActualContract.View, TargetVsActualContract.Presenter>(),
    TargetVsActualContract.View {

    @Inject
    lateinit var targetVsActualPresenter: TargetVsActualPresenter

    /**
     * Created on the first showProgress call, so calling hideProgress before any show does
     * nothing.
     */
    private var progress: Progress? = null
    private val brandAdapter = BrandAdapter()
    private val categoryAdapter = CategoryAdapter()

    override fun initPresenter(): TargetVsActualContract.Presenter {
        return targetVsActualPresenter
    }

    override fun injectDependencies() {
        applicationComponent.inject(this)
    }

    override fun getLayoutResId(): Int {
        return R.layout.activity_target_vs_actual
    }

    override fun initUI() {
        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // The title falls back to the generic label when no customer name is passed.
        supportActionBar?.title = intent.getStringExtra(CUSTOMER_NAME) ?: getString(R.string.target_vs_actual)
        findViewById<RecyclerView>(R.id.brandRecyclerView).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = brandAdapter
        }
        findViewById<RecyclerView>(R.id.categoryRecyclerView).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = categoryAdapter
        }
        // getSerializableExtra returns null when the extra is absent. A DTO that is present skips
        // the presenter call.
        val response = intent.getSerializableExtra(RESPONSE) as ResponseDTO?
        if (response != null) updateTarget(response)
        else targetVsActualPresenter.getTargetVsActual(intent.getStringExtra(CUSTOMER_UID))
    }

    /**
     * Totals are shown as given, without formatting. Each header is hidden when its list is empty,
     * and both adapters get their lists followed by a full refresh.
     */
    override fun updateTarget(it: ResponseDTO) {
        findViewById<TextView>(R.id.targetValue).text = it.totalTargetOrders
        findViewById<TextView>(R.id.actualValue).text = it.totalOrders
        findViewById<View>(R.id.brandHeader).setVisible(it.brands.isNotEmpty())
        findViewById<View>(R.id.categoryHeader).setVisible(it.categories.isNotEmpty())
        brandAdapter.brands = it.brands
        brandAdapter.notifyDataSetChanged()
        categoryAdapter.categories = it.categories
        categoryAdapter.notifyDataSetChanged()
    }

    override fun showProgress() {
        // Created only once and reused on later calls.
        if (progress == null) progress = Progress(this, R.string.please_wait)
        progress?.show()
    }

    override fun hideProgress() {
        progress?.dismiss()
    }

    override fun showToast(message: String) {
        toast(message)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            // Up closes the activity directly instead of going through back handling.
            finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    companion object {
        /**
         * Intent extra keys that callers use to pass the DTO, the customer uid and the title name.
         */
        const val RESPONSE = "responseDTO"
        const val CUSTOMER_UID = "customerUid"
        const val CUSTOMER_NAME = "customerName"
    }
}
