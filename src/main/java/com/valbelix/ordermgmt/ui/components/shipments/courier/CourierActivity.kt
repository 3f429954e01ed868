/*
 * Shows a courier page in a WebView, using the address passed in the courierPath intent extra.
 * initUI builds the progress dialog and toolbar and then loads that address. The presenter is
 * injected through applicationComponent and returned from initPresenter, so injectDependencies
 * must run before initPresenter reads the lateinit field. The View callbacks only forward to the
 * toast helper and the progress dialog.
 */
package com.valbelix.ordermgmt.ui.components.shipments.courier

import android.webkit.WebView
import androidx.appcompat.widget.Toolbar
import com.valbelix.ordermgmt.R
import com.valbelix.ordermgmt.extensions.toast
import com.valbelix.ordermgmt.ui.base.BaseActivity
import com.valbelix.ordermgmt.ui.common.Progress
import com.valbelix.ordermgmt.ui.components.shipments.ShipmentsContract
import com.valbelix.ordermgmt.ui.components.shipments.ShipmentsPresenter
import javax.inject.Inject

class CourierActivity : BaseActivity<ShipmentsContract.View, ShipmentsContract.Presenter>(), ShipmentsContract.View {
    /**
     * This is created in initUI, so calling showProgress or hideProgress before initUI throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var progress: Progress

    @Inject
    lateinit var shipmentsPresenter: ShipmentsPresenter

    private var courierPath: String? = ""

    override fun initPresenter(): ShipmentsContract.Presenter {
        return shipmentsPresenter
    }

    override fun injectDependencies() {
        applicationComponent.inject(this)
    }

    override fun showError() {
    }

    override fun initUI() {
        progress = Progress(this@CourierActivity, R.string.please_wait)
        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setHomeAsUpIndicator(R.drawable.back)
        supportActionBar?.setTitle(getString(R.string.courier))

        courierPath = intent?.getStringExtra("courierPath")

        // When the extra is missing, courierPath is null, let skips loadUrl, and the WebView stays
        // blank without any error.
        courierPath?.let { findViewById<WebView>(R.id.courierView).loadUrl(it) }
    }

    override fun showToast(s: String) {
        toast(s)
    }

    override fun showProgress() {
        progress.show()
    }

    override fun hideProgress() {
        progress.dismiss()
    }

    override fun getLayoutResId(): Int {
        return R.layout.activity_courier
    }
}
