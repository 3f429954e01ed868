/*
 * Form screen that shows the customer passed in the intent, lets the user pick a date and enter
 * remarks, and hands a VisitPlan to the presenter on submit. The presenter reports success through
 * onVisitPlanAdded, which shows a confirmation and closes the screen.
 */
package com.valbelix.ordermgmt.ui.components.visit_plan

import android.view.MenuItem
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import com.valbelix.ordermgmt.R
import com.valbelix.ordermgmt.data.local.models.VisitPlan
import com.valbelix.ordermgmt.data.remote.models.User
import com.valbelix.ordermgmt.extensions.toast
import com.valbelix.ordermgmt.ui.base.BaseActivity
import com.valbelix.ordermgmt.ui.common.Progress
import com.valbelix.ordermgmt.utils.AppUtils
import com.valbelix.ordermgmt.utils.Constants
import com.valbelix.ordermgmt.utils.DateTimeUtils
import javax.inject.Inject

/**
 * Plans a visit to the customer passed in [Constants.VISIT_USER]: a day from today on and remarks.
 */
class NewVisitPlanActivity : BaseActivity<VisitPlanContract.View, VisitPlanContract.Presenter>(),
    VisitPlanContract.View {

    @Inject
    lateinit var visitPlanPresenter: VisitPlanPresenter

    /**
     * lateinit and created in initUI, so progress callbacks must not arrive before initUI has run.
     */
    private lateinit var progress: Progress
    /**
     * Null when the intent has no VISIT_USER extra. Submitting still works and sends a null
     * customer.
     */
    private var user: User? = null

    override fun initPresenter(): VisitPlanContract.Presenter = visitPlanPresenter

    override fun injectDependencies() {
        applicationComponent.inject(this)
    }

    override fun getLayoutResId(): Int = R.layout.activity_new_visit_plan

    override fun initUI() {
        progress = Progress(this, R.string.please_wait)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setHomeAsUpIndicator(R.drawable.back)
        supportActionBar?.title = getString(R.string.visit_plan)
        user = intent?.getSerializableExtra(Constants.VISIT_USER) as User?
        findViewById<TextView>(R.id.tvCustomerName).text =
            listOfNotNull(user?.customerUid, user?.name).joinToString(" - ")
        val tvVisitDate = findViewById<TextView>(R.id.tvVisitDate)
        // The TextView is handed to the date picker, and submit later reads the date back from its
        // text.
        tvVisitDate.setOnClickListener { AppUtils.getDate(this, tvVisitDate, disablePast = true) }
        findViewById<Button>(R.id.btnSubmit).setOnClickListener { submit() }
    }

    private fun submit() {
        val date = findViewById<TextView>(R.id.tvVisitDate).text.toString()
        // An empty label means no date was picked, so submit stops with a message before anything
        // is sent.
        if (date.isEmpty()) {
            showToast(getString(R.string.select_visit_date))
            return
        }
        val remarks = findViewById<EditText>(R.id.etRemarks).text.toString().trim()
        // Uses the customer uid when present, otherwise the user's uuid. The date text is
        // converted to a timestamp by DateTimeUtils, and the trimmed remarks may be empty.
        presenter.addVisitPlan(VisitPlan(user?.customerUid ?: user?.uuid, DateTimeUtils.getLongTimeFromDate(date), remarks))
    }

    override fun onVisitPlanAdded() {
        showToast(getString(R.string.visit_plan_saved))
        // Closes only after the presenter's callback, so the form stays open until then.
        finish()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun showProgress() {
        progress.show()
    }

    override fun hideProgress() {
        progress.dismiss()
    }

    override fun showToast(message: String) {
        toast(message)
    }
}
