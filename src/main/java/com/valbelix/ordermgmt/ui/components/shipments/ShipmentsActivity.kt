/*
 * Hosts the shipments list fragment in R.id.content and serves as its navigation and progress
 * surface. The fragment calls the navigate methods, which either add the packing fragment through
 * addFragment or start the invoice and courier activities with a file path. Data for the packing
 * fragment travels through this activity's own intent extras rather than fragment arguments. Those
 * extras must therefore be written before that fragment is added. Payment results arrive here as
 * the listener and are forwarded to the list fragment, found by its tag. If that fragment is not
 * present, the result is dropped.
 */
package com.valbelix.ordermgmt.ui.components.shipments

import android.content.Intent
import android.view.MenuItem
import com.razorpay.PaymentData
import com.razorpay.PaymentResultWithDataListener
import com.valbelix.ordermgmt.R
import com.valbelix.ordermgmt.extensions.addFragment
import com.valbelix.ordermgmt.extensions.replaceFragment
import com.valbelix.ordermgmt.extensions.toast
import com.valbelix.ordermgmt.ui.base.BaseActivity
import com.valbelix.ordermgmt.ui.common.Progress
import com.valbelix.ordermgmt.ui.components.shipments.courier.CourierActivity
import com.valbelix.ordermgmt.ui.components.shipments.invoice.InvoiceActivity
import com.valbelix.ordermgmt.ui.components.shipments.shipment_packing.ShipmentPackingFragment
import com.valbelix.ordermgmt.ui.components.shipments.shipments.ShipmentsFragment
import com.valbelix.ordermgmt.ui.components.shipments.shipments.actualJson.ShipmentDetail
import com.valbelix.ordermgmt.utils.Constants
import java.io.Serializable
import javax.inject.Inject

/**
 * Tracks the order whose uid comes in the "UUID" extra: hosts [ShipmentsFragment], opens the
 * packing stages, invoice and courier screens it asks for, and hands payment results to it.
 */
class ShipmentsActivity : BaseActivity<ShipmentsContract.View, ShipmentsContract.Presenter>(),
    ShipmentsContract.View, PaymentResultWithDataListener {

    @Inject
    lateinit var shipmentsPresenter: ShipmentsPresenter

    private lateinit var progress: Progress

    override fun initPresenter(): ShipmentsContract.Presenter = shipmentsPresenter

    override fun injectDependencies() {
        applicationComponent.inject(this)
    }

    override fun getLayoutResId(): Int = R.layout.activity_shipments

    override fun initUI() {
        // progress is lateinit, so showProgress and hideProgress must not be called before initUI
        // has run.
        progress = Progress(this, R.string.please_wait)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setHomeAsUpIndicator(R.drawable.back)
        supportActionBar?.title = getString(R.string.track_shipment)
        // The fragment reads "UUID" from this activity's intent.
        if (supportFragmentManager.findFragmentByTag(Constants.FRAGMENT_SHIPMENT) == null) {
            // The tag check keeps a recreated activity, whose fragment manager has already
            // restored the list fragment, from replacing it with a new one. The same tag is how
            // shipmentsFragment() finds it later.
            replaceFragment(ShipmentsFragment(), R.id.content, Constants.FRAGMENT_SHIPMENT)
        }
    }

    override fun navigateToShipmentPacking(
        shipmentsFragment: ShipmentsFragment,
        piNo: String, orderQty: String, piValue: String, shipmentDetails: List<ShipmentDetail>
    ) {
        // ShipmentPackingFragment reads these from this activity's intent.
        intent.putExtra(Constants.PI_NO, piNo)
        intent.putExtra(Constants.QTY, orderQty)
        intent.putExtra(Constants.PI_VALUE, piValue)
        // The list is copied into an ArrayList and cast so that the putExtra(String, Serializable)
        // overload is chosen.
        intent.putExtra(Constants.SHIPMENTDETAIL_LIST, ArrayList(shipmentDetails) as Serializable)
        // The extras are written before the fragment is added, so they are present when it reads
        // them. They stay on the intent, so a later call overwrites them.
        addFragment(ShipmentPackingFragment(), R.id.content, shipmentsFragment, 0)
    }

    override fun navigateToOrderStatusInvoice(shipmentsFragment: ShipmentsFragment, path: String) {
        // The path goes to the invoice screen as the INVOICE_FILE_PATH extra, and this activity
        // stays open beneath it.
        startActivity(Intent(this, InvoiceActivity::class.java).putExtra(Constants.INVOICE_FILE_PATH, path))
    }

    override fun navigateToCourierActivity(shipmentsFragment: ShipmentsFragment, path: String) {
        startActivity(Intent(this, CourierActivity::class.java).putExtra(Constants.COURIER_PATH, path))
    }

    /**
     * Returns null when no fragment holds the tag. The cast throws if a fragment of another type
     * holds it.
     */
    private fun shipmentsFragment() =
        supportFragmentManager.findFragmentByTag(Constants.FRAGMENT_SHIPMENT) as ShipmentsFragment?

    override fun onPaymentSuccess(razorpayPaymentId: String?, paymentData: PaymentData?) {
        // Payment listener callbacks are delivered to the activity, so they are passed on. With no
        // list fragment present the result is silently ignored.
        shipmentsFragment()?.onPaymentSuccess(razorpayPaymentId, paymentData)
    }

    override fun onPaymentError(code: Int, response: String?, paymentData: PaymentData?) {
        shipmentsFragment()?.onPaymentError(code, response, paymentData)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            // The toolbar's up arrow behaves the same as the system back key.
            onBackPressed()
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

    override fun showError() {
        toast(R.string.something_went_wrong)
    }

    override fun showToast(s: String) {
        toast(s)
    }
}
