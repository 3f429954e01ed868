/*
 * Shows the cart grouped by the type chosen in a spinner, with totals, and gathers what an order
 * carries (ship-to party, remarks, expiry date) before submitting through CartPresenter. UI events
 * call the presenter, and the presenter answers through the CartContract.View callbacks here, such
 * as updateCartItems, showMustBuyAlert, showSubmitDialog, setPaymentDetail and
 * updateTokenAndSubscribeTopics. Submitting can pass through the must-buy sheet, whose close calls
 * handleDialogClose, then a confirmation dialog and a Razorpay checkout whose result comes back
 * through PaymentResultWithDataListener. selectedType and totalNetPrice are shared state: the
 * first sets the grouping for loading and for item taps, the second is the fallback payment
 * amount.
 */
package com.valbelix.ordermgmt.ui.components.cart

import android.app.Activity
import android.content.Intent
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.snackbar.Snackbar
import com.google.firebase.messaging.FirebaseMessaging
import com.razorpay.Checkout
import com.razorpay.PaymentData
import com.razorpay.PaymentResultWithDataListener
import com.valbelix.ordermgmt.R
import com.valbelix.ordermgmt.data.local.models.OrderItem
import com.valbelix.ordermgmt.extensions.getVisible
import com.valbelix.ordermgmt.extensions.setVisible
import com.valbelix.ordermgmt.extensions.toast
import com.valbelix.ordermgmt.models.CartErrorMsg
import com.valbelix.ordermgmt.models.CartItemObj
import com.valbelix.ordermgmt.models.MustBuyItem
import com.valbelix.ordermgmt.models.PaymentDetail
import com.valbelix.ordermgmt.models.ShipPartyDetails
import com.valbelix.ordermgmt.models.catalog.Target
import com.valbelix.ordermgmt.models.dashboardModel.ResponseDTO
import com.valbelix.ordermgmt.notification.Notification
import com.valbelix.ordermgmt.ui.base.BaseActivity
import com.valbelix.ordermgmt.ui.common.Progress
import com.valbelix.ordermgmt.ui.components.cartMustBuy.MustBuyDialogFragment
import com.valbelix.ordermgmt.ui.components.cartStockError.CartStockErrorDialogFragment
import com.valbelix.ordermgmt.ui.components.cartView.CartDetailsActivity
import com.valbelix.ordermgmt.ui.components.customers.CustomersActivity
import com.valbelix.ordermgmt.ui.components.home.TargetAdapter
import com.valbelix.ordermgmt.ui.components.listeners.MyDialogCloseListener
import com.valbelix.ordermgmt.ui.components.login.LoginActivity
import com.valbelix.ordermgmt.ui.components.targetVsActual.TargetVsActualActivity
import com.valbelix.ordermgmt.utils.AppUtils
import com.valbelix.ordermgmt.utils.CacheUtils
import com.valbelix.ordermgmt.utils.Constants
import com.valbelix.ordermgmt.utils.CustomSpinner
import com.valbelix.ordermgmt.utils.Utils

import org.json.JSONObject

import java.io.Serializable

import javax.inject.Inject

/**
 * The cart grouped by a chosen type, with ship-to, remarks and expiry, and the order submit
 * (must-buy check, optional payment, then routing once the cart is cleared).
 */
class CartActivity : BaseActivity<CartContract.View, CartContract.Presenter>(), CartContract.View,
    MyDialogCloseListener, PaymentResultWithDataListener {

    /**
     * Filled by applicationComponent.inject in injectDependencies and handed to the base class by
     * initPresenter.
     */
    @Inject
    lateinit var cartPresenter: CartPresenter

    private lateinit var progress: Progress
    private lateinit var cartItemAdapter: CartItemAdapter
    /**
     * Built in initUI after the preload; setPaymentDetail opens it.
     */
    private lateinit var checkout: Checkout
    /**
     * Read from CacheUtils once, when the activity is constructed, and used for every customer id
     * and name below.
     */
    private val loginUser = CacheUtils.getLoginUser()
    /**
     * Starts at PRODUCT_WISE, the first entry of GROUP_TYPES, and is replaced each time the
     * group-by spinner changes.
     */
    private var selectedType = Constants.PRODUCT_WISE
    /**
     * Every submit and payment call sends PRE_BOOKING; the value never changes.
     */
    private val orderType = Constants.PRE_BOOKING
    /**
     * Stays 0.0 until showAllTotal receives a total; setPaymentDetail uses it when the server
     * amount is missing or not a number.
     */
    private var totalNetPrice = 0.0

    override fun getLayoutResId(): Int = R.layout.activity_cart

    override fun injectDependencies() {
        applicationComponent.inject(this)
    }

    override fun initPresenter() = cartPresenter

    override fun initUI() {
        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setHomeAsUpIndicator(R.drawable.back)
        supportActionBar?.title = getString(R.string.cart_title)
        progress = Progress(this, R.string.please_wait)
        // Warms up the checkout library before any payment is opened.
        Checkout.preload(this)
        checkout = Checkout()

        // The lambda reads selectedType at tap time, so the details screen gets whichever grouping
        // is current then.
        cartItemAdapter = CartItemAdapter { cartPresenter.onCartItemSelected(it, selectedType) }
        findViewById<RecyclerView>(R.id.rcvCart).apply {
            layoutManager = LinearLayoutManager(this@CartActivity)
            adapter = cartItemAdapter
        }
        findViewById<Spinner>(R.id.spGroupBy).apply {
            adapter = ArrayAdapter(this@CartActivity, android.R.layout.simple_spinner_dropdown_item,
                resources.getStringArray(R.array.cart_group_by))
            // A spinner reports its initial selection once laid out, so this listener also
            // triggers the first load when the screen opens.
            onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                    // The position indexes GROUP_TYPES directly, so position 2 gives PATTERN_WISE.
                    selectedType = GROUP_TYPES[position]
                    loadCart()
                }

                override fun onNothingSelected(parent: AdapterView<*>?) {}
            }
        }

        // The ship-to row appears and its list is fetched only when the setting equals 1; while
        // hidden, getShipToDetails returns null.
        val shipToVisible = CacheUtils.showShipToDetails == 1
        findViewById<View>(R.id.llShipTo).setVisible(shipToVisible)
        if (shipToVisible) cartPresenter.getShipToDropDown()
        // Only reveals the new-address form; saving happens through btnSaveAddress.
        findViewById<View>(R.id.tvAddAddress).setOnClickListener {
            findViewById<View>(R.id.llAddAddress).setVisible(true)
        }
        findViewById<Button>(R.id.btnSaveAddress).setOnClickListener { saveShipToAddress() }

        val tvExpiryDate = findViewById<TextView>(R.id.tvExpiryDate)
        // Hidden unless order expiry is enabled; getRemarksAndExpiryDate then sends an empty
        // expiry.
        tvExpiryDate.setVisible(CacheUtils.enableOrderExpiryDate())
        tvExpiryDate.setOnClickListener { AppUtils.getDate(this, tvExpiryDate, true) }

        // Both target buttons share this one visibility flag.
        val showTargets = CacheUtils.targetVisibility()
        findViewById<View>(R.id.tvTargets).apply {
            setVisible(showTargets)
            setOnClickListener { cartPresenter.fetchCartTotalItems(loginUser.customerUid) }
        }
        findViewById<View>(R.id.tvTargetVsActual).apply {
            setVisible(showTargets)
            setOnClickListener { cartPresenter.getTargetVsActual(loginUser.customerUid) }
        }
        findViewById<Button>(R.id.btnDraft).apply {
            // The draft button appears only when saveToDraft equals 1.
            setVisible(CacheUtils.saveToDraft == 1)
            setOnClickListener { cartPresenter.onDraftSubmitClicked() }
        }
        findViewById<Button>(R.id.btnSubmit).apply {
            // A non-empty custom submit text replaces the default label; showSubmitDialog uses the
            // same text as its title.
            if (!CacheUtils.submitText.isNullOrEmpty()) text = CacheUtils.submitText
            setOnClickListener { cartPresenter.onSubmitClicked() }
        }
    }

    private fun loadCart() {
        // The adapter's view type is set before the fetch, so the rows that arrive are drawn for
        // this grouping.
        cartItemAdapter.viewType = selectedType
        cartPresenter.getCartItems(selectedType)
    }

    override fun onResume() {
        super.onResume()
        // Items may have been removed or edited in the details screen
        if (::cartItemAdapter.isInitialized) loadCart()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun updateCartItems(cartItems: ArrayList<CartItemObj>) {
        findViewById<View>(R.id.tvNoData).setVisible(false)
        findViewById<View>(R.id.rcvCart).setVisible(true)
        // Re-enables submit after showNoData disabled it.
        findViewById<View>(R.id.btnSubmit).isEnabled = true
        cartItemAdapter.cartList = cartItems
        cartItemAdapter.notifyDataSetChanged()
    }

    override fun showNoData() {
        // Clears the old rows and hides the totals, and disables submit so an empty cart cannot be
        // sent.
        cartItemAdapter.cartList = ArrayList()
        cartItemAdapter.notifyDataSetChanged()
        findViewById<View>(R.id.tvNoData).setVisible(true)
        findViewById<View>(R.id.rcvCart).setVisible(false)
        findViewById<View>(R.id.llTotal).setVisible(false)
        findViewById<View>(R.id.btnSubmit).isEnabled = false
    }

    override fun showAllTotal(cartItemObj: CartItemObj?) {
        // A null total leaves the shown totals and totalNetPrice as they were.
        if (cartItemObj == null) return
        totalNetPrice = cartItemObj.totalNetPrice
        findViewById<View>(R.id.llTotal).setVisible(true)
        findViewById<TextView>(R.id.tvTotalQty).text = cartItemObj.qtyMultiplied.toString()
        // Amounts are hidden when disableAmt equals 1, though their text is still set; the
        // quantity always shows.
        val showAmounts = CacheUtils.disableAmt != 1
        findViewById<TextView>(R.id.tvTotalMrp).apply {
            setVisible(showAmounts)
            text = CacheUtils.currencySymbol + AppUtils.getFormattedPrice(cartItemObj.totalPrice)
        }
        findViewById<TextView>(R.id.tvTotalNetPrice).apply {
            setVisible(showAmounts)
            text = CacheUtils.currencySymbol + AppUtils.getFormattedPrice(cartItemObj.totalNetPrice)
        }
    }

    override fun openCartDetailsActivity(cartItem: CartItemObj, selectedType: String) {
        val intent = Intent(this, CartDetailsActivity::class.java)
        // The cast selects the Serializable overload of putExtra; CartDetailsActivity receives the
        // item and grouping under these two keys.
        intent.putExtra("CartItemObj", cartItem as Serializable)
        intent.putExtra("selectedType", selectedType)
        startActivity(intent)
    }

    override fun showMustBuyAlert(mustBuyItems: List<MustBuyItem?>) {
        // Null entries are dropped before the list reaches the sheet.
        MustBuyDialogFragment.newInstance(mustBuyItems.filterNotNull()).show(supportFragmentManager, "MustBuy")
    }

    /**
     * Submit chosen in the must-buy sheet: the user goes on despite the missing brands.
     */
    override fun handleDialogClose() {
        showSubmitDialog()
    }

    /**
     * Asks to confirm; the tick box and the password appear only when the settings ask for them.
     */
    override fun showSubmitDialog() {
        val view = LayoutInflater.from(this).inflate(R.layout.dialog_submit_order, null)
        val cbConfirm = view.findViewById<CheckBox>(R.id.cbConfirm)
        val etPassword = view.findViewById<EditText>(R.id.etSubmitPassword)
        cbConfirm.setVisible(CacheUtils.showConfirmCheckbox == 1)
        // The password is required if either the app setting or the user's own flag equals 1.
        val askPassword = CacheUtils.showSubmitPassword == 1 || loginUser.submitPassword == 1
        etPassword.setVisible(askPassword)
        val dialog = AlertDialog.Builder(this)
            .setTitle(if (CacheUtils.submitText.isNullOrEmpty()) getString(R.string.cart_submit_order) else CacheUtils.submitText)
            .setView(view)
            .setPositiveButton(R.string.cart_submit, null)
            .setNegativeButton(R.string.cancel, null)
            .create()
        // The listener is attached once the dialog is shown because the button exists only then;
        // replacing the default handler keeps the dialog open when a check fails.
        dialog.setOnShowListener {
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener {
                when {
                    // Only a visible tick box has to be ticked.
                    cbConfirm.getVisible() && !cbConfirm.isChecked -> showToast(getString(R.string.cart_please_confirm))
                    // The typed text, untrimmed, must exactly equal the password held for the auth
                    // user.
                    askPassword && etPassword.text.toString() != CacheUtils.getAuthUser().password ->
                        showToast(getString(R.string.old_password_not_correct))
                    else -> {
                        dialog.dismiss()
                        // The only route to submission from this dialog; it is dismissed first.
                        cartPresenter.checkDataSyncedAndSubmit(orderType)
                    }
                }
            }
        }
        dialog.show()
    }

    override fun showPayment() {
        // The details come back through setPaymentDetail, which opens the checkout.
        cartPresenter.getPaymentDetails()
    }

    override fun setPaymentDetail(paymentDetail: PaymentDetail) {
        checkout.setKeyID(paymentDetail.apiKey)
        // Checkout takes the amount in the smallest currency unit
        val amount = (paymentDetail.amount?.toDoubleOrNull() ?: totalNetPrice) * 100
        // Building the options or opening the checkout may throw; the error is shown as a toast
        // and nothing is retried.
        try {
            val options = JSONObject()
            options.put("name", Utils.getAppName(this))
            options.put("description", getString(R.string.cart_order_payment))
            options.put("currency", paymentDetail.currency)
            // Rounding removes floating-point residue, since 0.29 * 100 gives 28.999999999999996,
            // which rounds to 29.
            options.put("amount", Math.round(amount))
            checkout.open(this, options)
        } catch (e: Exception) {
            showToast(getString(R.string.cart_payment_error, e.message ?: ""))
        }
    }

    override fun onPaymentSuccess(razorpayPaymentId: String?, paymentData: PaymentData?) {
        // Clears the checkout's stored user data, then hands the payment data to the presenter
        // with the PRE_BOOKING order type.
        Checkout.clearUserData(this)
        cartPresenter.putPaymentDetails(paymentData, orderType)
    }

    override fun onPaymentError(code: Int, response: String?, paymentData: PaymentData?) {
        // Shows the response text when present, otherwise the numeric error code.
        showToast(getString(R.string.cart_payment_error, response ?: code.toString()))
    }

    override fun getRemarksAndExpiryDate(): Pair<String, String> {
        val tvExpiryDate = findViewById<TextView>(R.id.tvExpiryDate)
        // A hidden expiry field yields an empty string whatever text it holds.
        val expiry = if (tvExpiryDate.getVisible()) tvExpiryDate.text.toString() else ""
        // Remarks are trimmed; the expiry text is passed as shown.
        return Pair(findViewById<EditText>(R.id.etRemarks).text.toString().trim(), expiry)
    }

    override fun getShipToDetails(): ShipPartyDetails? {
        // A hidden ship-to row means the order carries no ship-to party.
        if (!findViewById<View>(R.id.llShipTo).getVisible()) return null
        // Gives null when nothing is selected; entries are ShipPartyDetails because
        // setShipToDropDown fills the spinner with them.
        return findViewById<Spinner>(R.id.spShipTo).selectedItem as ShipPartyDetails?
    }

    override fun setShipToDropDown(dropDownList: List<ShipPartyDetails>) {
        findViewById<Spinner>(R.id.spShipTo).adapter = CustomSpinner(
            this, android.R.layout.simple_list_item_1, dropDownList.toTypedArray<Any>(), Constants.SHIP_TO_DROP_DOWN
        )
    }

    private fun saveShipToAddress() {
        val name = findViewById<EditText>(R.id.etShipPartyName).text.toString().trim()
        // A blank name stops here, before the presenter is called.
        if (name.isEmpty()) {
            showToast(getString(R.string.cart_enter_ship_to))
            return
        }
        val details = ShipPartyDetails()
        details.shipPartyName = name
        // The new ship-to party is tied to the logged-in customer's id and name.
        details.customerId = loginUser.customerUid
        details.customerName = loginUser.name
        cartPresenter.setShipToDetails(details)
    }

    override fun hideAddressView() {
        // Empties the name field, so the form opens blank the next time it is shown.
        findViewById<EditText>(R.id.etShipPartyName).setText("")
        findViewById<View>(R.id.llAddAddress).setVisible(false)
    }

    override fun showCartErrorMsgs(cartErrorMsgs: List<CartErrorMsg?>?) {
        // A null or empty list shows no dialog.
        if (!cartErrorMsgs.isNullOrEmpty())
            CartStockErrorDialogFragment.newInstance(cartErrorMsgs).show(supportFragmentManager, "CartStockError")
    }

    override fun showSnackBar(message: String) {
        Snackbar.make(findViewById<View>(android.R.id.content), message, Snackbar.LENGTH_LONG).show()
    }

    /**
     * Rows of the dealer's targets with the cart's quantities added; the last category row is the
     * total.
     */
    override fun showTargetsDialog(target: Target?, cartTotalItemList: List<OrderItem>) {
        if (target == null) return
        val targetAdapter = TargetAdapter()
        // Categories without a subCatUid are also left out of the rows.
        targetAdapter.categoryList = target.categories.dropLast(1).filter { !it.subCatUid.isNullOrEmpty() }
        targetAdapter.cartItems = cartTotalItemList
        val list = RecyclerView(this)
        list.layoutManager = LinearLayoutManager(this)
        list.adapter = targetAdapter
        val total = target.categories.lastOrNull()
        // Booked is the total's actual plus the cart's quantity times multiplier, with a null
        // quantity as 0 and a null multiplier as 1; actual 40 with items (3 × 12) and (5, no
        // multiplier) gives 40 + 36 + 5 = 81.
        val booked = (total?.actual ?: 0) + cartTotalItemList.sumOf { (it.qty ?: 0) * (it.multiplier ?: 1) }
        AlertDialog.Builder(this)
            .setTitle(target.dealerName)
            .setMessage(getString(R.string.cart_target_total, total?.target ?: 0, booked))
            .setView(list)
            .setPositiveButton(R.string.cart_close, null)
            .show()
    }

    override fun updateTarget(response: ResponseDTO?) {
        // Opens the target-versus-actual screen with the presenter's response and the logged-in
        // customer's id and name.
        val intent = Intent(this, TargetVsActualActivity::class.java)
        intent.putExtra(TargetVsActualActivity.RESPONSE, response)
        intent.putExtra(TargetVsActualActivity.CUSTOMER_UID, loginUser.customerUid)
        intent.putExtra(TargetVsActualActivity.CUSTOMER_NAME, loginUser.name)
        startActivity(intent)
    }

    /**
     * The order is placed and the cart cleared: joins the order topic and tells it about the
     * order; the presenter then routes by screenType whatever the send's outcome.
     */
    override fun updateTokenAndSubscribeTopics(screenType: String) {
        // Subscribes this device to the order topic each time an order goes through.
        FirebaseMessaging.getInstance().subscribeToTopic(ORDER_TOPIC)
        // Uses the name, falling back to the first name and then to an empty string.
        val name = if (loginUser.name.isNullOrEmpty()) loginUser.firstName ?: "" else loginUser.name!!
        // Addressed to the topic path, so every subscriber of ORDER_TOPIC is reached.
        val notification = Notification(
            "/topics/$ORDER_TOPIC",
            mapOf(
                "title" to getString(R.string.cart_notification_title),
                "message" to getString(R.string.cart_notification_message, name, loginUser.customerUid ?: "")
            )
        )
        // The key comes from the ordermgmt.fcmServerKey system property when set, else from the
        // string resource, and is passed with a "key=" prefix.
        val serverKey = System.getProperty("ordermgmt.fcmServerKey", getString(R.string.fcm_server_key))
        cartPresenter.sendNotification("key=$serverKey", notification, screenType)
    }

    override fun finishView() {
        // RESULT_OK tells the calling screen that the cart flow completed.
        setResult(Activity.RESULT_OK)
        finish()
    }

    override fun navigateToLogin() {
        val intent = Intent(this, LoginActivity::class.java)
        // Clears the task so Back cannot return to the cart.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        startActivity(intent)
        finish()
    }

    override fun navigateToCustomerList() {
        val intent = Intent(this, CustomersActivity::class.java)
        // The customer list also opens as a fresh task, replacing the whole back stack.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        startActivity(intent)
        finish()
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

    override fun showError() {
        // A fixed generic message; no detail from the failure is shown.
        toast(R.string.something_went_wrong)
    }

    /**
     * The group-by array resource must list exactly these nine types in this order, since spinner
     * positions index GROUP_TYPES directly.
     */
    companion object {
        // In the order of R.array.cart_group_by
        private val GROUP_TYPES = listOf(
            Constants.PRODUCT_WISE, Constants.SUB_BRAND_WISE, Constants.PATTERN_WISE, Constants.SEASON,
            Constants.RATING_WISE, Constants.MONTH_WISE, Constants.MRP_WISE, Constants.SLEEVE_WISE,
            Constants.FIT_TYPE_WISE
        )
        // The topic MyFirebaseInstanceIDService names for order notifications
        private const val ORDER_TOPIC = "notification"
    }
}
