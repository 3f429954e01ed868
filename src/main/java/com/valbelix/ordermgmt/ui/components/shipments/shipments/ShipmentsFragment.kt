/*
 * Shows one order's status screen and lets the user pay the amount due. initUI reads the user type
 * from preferences and the order id from the host activity's intent, wires two lists, then asks
 * the presenter for the order status. setOrdersStatus fills the summary fields and splits the
 * shipments: status 1 goes to the PI-generated list and everything else to the shipments list. Row
 * taps go to the presenter, which calls the navigation methods here, and those hand off to
 * ShipmentsActivity. Payment runs presenter, then setPayment, then makePayment, which opens
 * Razorpay Checkout, and the result returns through the listener callbacks.
 */
package com.valbelix.ordermgmt.ui.components.shipments.shipments

import android.app.Activity
import android.content.SharedPreferences
import android.view.View
import android.widget.TextView
import android.widget.Toast

import androidx.recyclerview.widget.RecyclerView

import com.razorpay.Checkout
import com.razorpay.PaymentData
import com.razorpay.PaymentResultWithDataListener
import com.valbelix.ordermgmt.R
import com.valbelix.ordermgmt.extensions.toast
import com.valbelix.ordermgmt.models.OrderShipment
import com.valbelix.ordermgmt.models.PaymentDetail
import com.valbelix.ordermgmt.ui.base.BaseFragment
import com.valbelix.ordermgmt.ui.common.Progress
import com.valbelix.ordermgmt.ui.components.shipments.ShipmentsActivity
import com.valbelix.ordermgmt.ui.components.shipments.ShipmentsContract
import com.valbelix.ordermgmt.ui.components.shipments.ShipmentsPresenter
import com.valbelix.ordermgmt.ui.components.shipments.shipments.actualJson.OrderStatusResponse
import com.valbelix.ordermgmt.ui.components.shipments.shipments.actualJson.ShipmentDetail
import com.valbelix.ordermgmt.utils.DateTimeUtils
import com.valbelix.ordermgmt.utils.PreferenceHelper
import com.valbelix.ordermgmt.utils.Utils

import javax.inject.Inject

import org.json.JSONObject
import com.valbelix.ordermgmt.utils.Constants

/**
 * Serves as the contract's View for the presenter and as the Razorpay result listener. Every
 * navigation method casts the host activity to ShipmentsActivity, so hosting this fragment
 * elsewhere throws on navigation.
 */
class ShipmentsFragment : BaseFragment<ShipmentsContract.View, ShipmentsContract.Presenter>(), ShipmentsContract.View,
    PaymentResultWithDataListener {

    /**
     * Filled by injectDependencies and returned from initPresenter, so it must be injected before
     * initPresenter reads it, or the lateinit access throws.
     */
    @Inject
    lateinit var shipmentsPresenter: ShipmentsPresenter

    private lateinit var progress: Progress
    private lateinit var userPrefs: SharedPreferences
    /**
     * Replaced by the stored "userType" value in initUI and passed on to the PI-generated adapter.
     */
    var userType: String? = ""
    /**
     * Becomes an empty string when the intent has no "UUID" extra, and that empty id is still sent
     * to getOrderStatus.
     */
    private lateinit var orderUid: String
    private lateinit var adapter: ShipmentsAdapter
    private lateinit var piGeneratedAdapter: PIGeneratedAdapter
    private lateinit var checkout: Checkout

    /**
     * Copied back from the displayed text at the end of setOrdersStatus, so this and orderValue
     * hold "NA" when the order details lack these values.
     */
    private var orderQty: String = ""
    private var orderValue: String = ""

    override fun getLayoutResId(): Int {
        return R.layout.fragment_shipments
    }

    override fun initPresenter(): ShipmentsPresenter {
        return shipmentsPresenter
    }

    override fun injectDependencies() {
        applicationComponent.inject(this)
    }

    override fun initUI() {
        progress = Progress(context, R.string.please_wait)

        userPrefs = PreferenceHelper.customPrefs(requireActivity(), Constants.USER_PREF)

        userType = userPrefs.getString("userType", "")

        orderUid = activity?.intent?.getStringExtra("UUID") ?: ""


        // Preloading lets Checkout get ready before the user starts a payment.
        Checkout.preload(context)
        checkout = Checkout()

        // The row supplies its own orderRefUid, and the callback adds this fragment's orderUid so
        // the presenter gets both ids.
        piGeneratedAdapter = PIGeneratedAdapter { i, shipmentDetails, orderRefUid, position, piNo, orderQty, piValue ->
            presenter?.getPiGenerated(
                i,
                shipmentDetails,
                orderUid,
                orderRefUid,
                position,
                piNo,
                orderQty,
                piValue
            )
        }
        requireView().findViewById<RecyclerView>(R.id.rvPIGenated).adapter = piGeneratedAdapter
        requireView().findViewById<RecyclerView>(R.id.rvPIGenated).isNestedScrollingEnabled = false

        adapter = ShipmentsAdapter { i: Int, s: String ->
            presenter?.showOrderStatusItem(i, s)
        }
        requireView().findViewById<RecyclerView>(R.id.rvShipments).adapter = adapter
        requireView().findViewById<RecyclerView>(R.id.rvShipments).isNestedScrollingEnabled = false
        // The fetch runs last because setOrdersStatus writes to both adapters, which must already
        // be initialised when the response arrives.
        presenter?.getOrderStatus(orderUid)
    }

    override fun setOrdersStatus(orders: OrderStatusResponse) {
        // Any exception in this block, such as a null allShipments hitting a non-null assertion,
        // is shown as a toast with the exception text instead of crashing.
        try {
            requireView().findViewById<TextView>(R.id.tvOrderNo).text = orders.orderDetails?.orderUid?: "NA"
            requireView().findViewById<TextView>(R.id.tvOrderDate).text =
                orders.orderDetails?.createdTime?.let { DateTimeUtils.date(it) } ?: "NA"
            requireView().findViewById<TextView>(R.id.tvOrderQty).text =
                orders.orderDetails?.totalQty?.toString() ?: "NA"
            requireView().findViewById<TextView>(R.id.tvOrderValue).text =
                orders.orderDetails?.totalWsp?.toString() ?: "NA"

            requireView().findViewById<TextView>(R.id.tvDelQty).text =
                orders.orderDetails?.deliverQty?.toString() ?: "NA"
            requireView().findViewById<TextView>(R.id.tvDelVal).text =
                orders.orderDetails?.deliverValue?.toString() ?: "NA"

            requireView().findViewById<TextView>(R.id.tvBalQty).text =
                orders.orderDetails?.balanceQty?.toString() ?: "NA"
            requireView().findViewById<TextView>(R.id.tvBalValue).text =
                orders.orderDetails?.balanceValue?.toString() ?: "NA"

            // An empty or null status hides the badge. "pending" and "closed" match without case
            // and share the pending colour, so "Closed" is tinted the same as "Pending", and any
            // other status gets the close colour.
            if (!orders.orderDetails?.status.isNullOrEmpty()) {
                requireView().findViewById<TextView>(R.id.tvStatus).visibility = View.VISIBLE
                val isPending = orders.orderDetails?.status.equals("pending", ignoreCase = true)
                val isClosed = orders.orderDetails?.status.equals("closed", ignoreCase = true)

                if (isPending || isClosed) {
                    requireView().findViewById<TextView>(R.id.tvStatus).setBackgroundResource(R.color.statusPendingColor)
                    requireView().findViewById<TextView>(R.id.tvStatus)?.text = orders.orderDetails?.status
                } else {
                    requireView().findViewById<TextView>(R.id.tvStatus)?.setBackgroundResource(R.color.statusCloseColor)
                    requireView().findViewById<TextView>(R.id.tvStatus)?.text = orders.orderDetails?.status
                }
            } else {
                requireView().findViewById<TextView>(R.id.tvStatus)?.visibility = View.GONE
            }

            requireView().findViewById<TextView>(R.id.tvChancelled).text =
                orders.orderDetails?.cancelled ?: "NA"
            requireView().findViewById<TextView>(R.id.tvDelivery).text =
                orders.orderDetails?.delivery?.toString() ?: "NA"
            requireView().findViewById<TextView>(R.id.tvPaymentReceived).text =
                orders.orderDetails?.paymentReceived?.toString() ?: "NA"
            // Amount due: order value less payment received, in whole units (read by makePayment).
            requireView().findViewById<TextView>(R.id.tvAllItemPrice)!!.text = orders.orderDetails?.let {
                // Null totals count as 0, and the Double is rounded to a Long. For example,
                // totalWsp 1250.6 with paymentReceived 400.0 gives 850.6, shown as "851".
                Math.round((it.totalWsp ?: 0.0) - (it.paymentReceived ?: 0.0)).toString() } ?: "NA"

            // Each assignment builds its own list, so orders and tempOrders start with the same
            // items but are separate lists. A null entry fails the status 1 test, so it goes to
            // the shipments list instead.
            piGeneratedAdapter.orders = orders.allShipments!!.filter {
                it?.status == 1
            }.toMutableList()
            piGeneratedAdapter.tempOrders = orders.allShipments!!.filter {
                it?.status == 1
            }.toMutableList()
            piGeneratedAdapter.userType = userType
            piGeneratedAdapter.notifyDataSetChanged()

            adapter.orders = orders.allShipments!!.filter {
                it?.status != 1
            }.toMutableList()
            adapter.tempOrders = orders.allShipments!!.filter {
                it?.status != 1
            }.toMutableList()
            // Unlike the text fields, a null totalQty becomes the text "null" here rather than
            // "NA".
            adapter.orderQty = orders.orderDetails?.totalQty.toString()
            adapter.notifyDataSetChanged()

            orderQty = requireView().findViewById<TextView>(R.id.tvOrderQty).text as String
            orderValue = requireView().findViewById<TextView>(R.id.tvOrderValue).text as String

        } catch (e: java.lang.Exception) {
            Toast.makeText(context, e.toString(), Toast.LENGTH_SHORT).show()
        }
    }

    override fun showError() {
        activity?.toast(getString(R.string.something_went_wrong), Toast.LENGTH_LONG)
    }

    override fun showToast(msg: String) {
        activity?.toast(msg, Toast.LENGTH_LONG)
    }

    /**
     * The Progress is created in initUI, so showing or hiding it before then throws.
     */
    override fun showProgress() {
        progress.show()
    }

    override fun hideProgress() {
        progress.dismiss()
    }

    /**
     * The cast throws ClassCastException if the host is not ShipmentsActivity.
     */
    override fun showShipmentItemFragment(shipment: OrderShipment) {
        (activity as ShipmentsActivity).navigateToShipmentItems(this, shipment)
    }

    override fun showShipmentPacking(
        piNo: String,
        orderQty: String,
        piValue: String,
        shipmentDetails: List<ShipmentDetail>
    ) {
        (activity as ShipmentsActivity).navigateToShipmentPacking(this, piNo, orderQty, piValue, shipmentDetails)
    }

    override fun navigateToInvoiceFragment(invoicePath: String) {
        (activity as ShipmentsActivity).navigateToOrderStatusInvoice(this, invoicePath)
    }

    override fun navigateToCourier(courierUrl: String) {
        (activity as ShipmentsActivity).navigateToCourierActivity(this, courierUrl)
    }

    override fun setPayment(paymentDetail: PaymentDetail) {
        makePayment(paymentDetail)
    }

    /**
     * The amount comes from paymentDetail when it is set, and otherwise from the amount due that
     * setOrdersStatus wrote to tvAllItemPrice, so that method should have run first.
     */
    private fun makePayment(paymentDetail: PaymentDetail) {
        // Checkout.open needs an Activity, so this cast fails if the fragment is not attached.
        val activity: Activity = context as Activity
        // The key comes from the payment details given to this call.
        checkout.setKeyID(paymentDetail.apiKey)

        try {
            // Checkout expects the amount in the smallest currency unit
            var fAmt = if (paymentDetail.amount == null) {
                // Every character but digits and the minus sign is dropped before parsing, so a
                // shown amount due of "₹1,250" becomes 1250, then 125000 after the multiply, and an
                // overpaid "-200" stays negative. If nothing is left ("NA"), toInt() throws, and the
                // catch below shows the error.
                Regex("[^\\d-]").replace(
                    requireView().findViewById<TextView>(R.id.tvAllItemPrice).text.toString(), ""
                ).toInt()
            } else {
                // A non-null but empty amount leaves nothing to parse, so toInt throws and the
                // catch reports it.
                Regex("\\D").replace(paymentDetail.amount!!, "").toInt()
            } * 100

            // A non-empty amount replaces the stripped value with the raw string parsed directly,
            // e.g. "499" gives 49900 and "272.50" gives 27250. A string that is not a number throws.
            if (!paymentDetail.amount.isNullOrEmpty()) {
                fAmt = Math.round(paymentDetail.amount!!.toDouble() * 100).toInt()
            }
            // Checkout options: the app name as the merchant label, a fixed description and image,
            // the currency from paymentDetail, and the amount in smallest units.
            val jsonObject = JSONObject()
            jsonObject.put("name", Utils.getAppName(activity))
            jsonObject.put("description", " Charges")
            jsonObject.put("image", "https://s3.amazonaws.com/rzp-mobile/images/rzp.png")
            jsonObject.put("currency", paymentDetail.currency)
            jsonObject.put("amount", fAmt)
            checkout.open(activity, jsonObject)

        } catch (e: Exception) {
            // Catches number-parsing failures and any exception thrown while building options or
            // opening Checkout, then shows the message to the user.
            Toast.makeText(activity, "Error in payment: " + e.message, Toast.LENGTH_LONG).show()
            e.printStackTrace()
        }
    }

    /**
     * Shows the payment id and the order id from PaymentData, then clears the user data Checkout
     * keeps stored.
     */
    override fun onPaymentSuccess(rzpPaymentId: String?, p1: PaymentData?) {
        showToast("Payment Successful: $rzpPaymentId \n data: ${p1?.orderId}")
        Checkout.clearUserData(context)
    }

    /**
     * Shows the numeric error code and its description, and the PaymentData argument goes unused.
     */
    override fun onPaymentError(p0: Int, p1: String?, p2: PaymentData?) {
        showToast("Error $p0 : $p1")
    }
}
