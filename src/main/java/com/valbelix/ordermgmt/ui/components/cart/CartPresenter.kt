/*
 * Drives a cart screen: it loads cart items and totals for a grouping type, then runs order
 * submission in a fixed order. That order is checkDataSyncedAndSubmit, an optional payment step
 * through putPaymentDetails, submitOrder (upload of the local database file), submitOrderApi,
 * onSuccessFromServer and finally deleteAllOrders, which asks the view to refresh its token for
 * one of three destinations. It also serves side features: target dialogs, must-buy alerts, a
 * draft report and ship-to addresses. Every asynchronous chain is added to the base presenter's
 * disposables and reports only through the nullable view, so a detached view simply receives
 * nothing.
 */
package com.valbelix.ordermgmt.ui.components.cart

import android.content.Context
import androidx.room.EmptyResultSetException
import com.fasterxml.jackson.core.type.TypeReference
import com.fasterxml.jackson.databind.ObjectMapper
import com.razorpay.PaymentData
import com.valbelix.ordermgmt.R
import com.valbelix.ordermgmt.data.local.models.OrderItem
import com.valbelix.ordermgmt.data.remote.FirebaseApiService
import com.valbelix.ordermgmt.data.remote.FirebaseNetworkModule
import com.valbelix.ordermgmt.domain.auth.UserUseCase
import com.valbelix.ordermgmt.domain.cart.FetchCartItemCountUseCase
import com.valbelix.ordermgmt.domain.cart.GetReportUseCase
import com.valbelix.ordermgmt.domain.cart.OrderItemUseCase
import com.valbelix.ordermgmt.domain.orders.OrdersUseCase
import com.valbelix.ordermgmt.domain.payment.PaymentUseCase
import com.valbelix.ordermgmt.domain.pendingOrders.PendingOrdersUseCase
import com.valbelix.ordermgmt.domain.styleMaster.StyleMasterUseCase
import com.valbelix.ordermgmt.extensions.applySchedulers
import com.valbelix.ordermgmt.models.CartErrorMsg
import com.valbelix.ordermgmt.models.CartItemObj
import com.valbelix.ordermgmt.models.OrderRemarks
import com.valbelix.ordermgmt.models.PaymentDetail
import com.valbelix.ordermgmt.models.ShipPartyDetails
import com.valbelix.ordermgmt.notification.Notification
import com.valbelix.ordermgmt.ui.base.BasePresenter
import com.valbelix.ordermgmt.utils.AppUtils
import com.valbelix.ordermgmt.utils.CacheUtils
import com.valbelix.ordermgmt.utils.CacheUtils.isDistLogin
import com.valbelix.ordermgmt.utils.CacheUtils.isNotLogoutOnSubmit
import com.valbelix.ordermgmt.utils.ImageSendUtil
import io.reactivex.Observable
import io.reactivex.Single
import retrofit2.HttpException
import javax.inject.Inject
import com.valbelix.ordermgmt.utils.Constants

class CartPresenter @Inject constructor(
    val context: Context,
    private val paymentUseCase: PaymentUseCase,
    private val orderItemUseCase: OrderItemUseCase,
    private val ordersUseCase: OrdersUseCase,
    private val getReportUseCase: GetReportUseCase,
    private val styleMasterUseCase: StyleMasterUseCase,
    private val pendingOrdersUseCase: PendingOrdersUseCase,
    private val userUseCase: UserUseCase,
     private val fetchCartItemCountUseCase: FetchCartItemCountUseCase

) : BasePresenter<CartContract.View>(),
    CartContract.Presenter {
    /**
     * Read once when the presenter is built, so a later login change in CacheUtils is not seen
     * here. checkDataSyncedAndSubmit dereferences customerUid with !! and throws if it is null.
     */
    private val loginUser = CacheUtils.getLoginUser()
    override fun onCreated() {
        super.onCreated()
        view?.initUI()
    }

    /**
     * Only a non-empty list updates the view and then triggers getAllTotal for the same type, so
     * the total is never fetched when there are no items. Null or empty results show the no-data
     * state.
     */
    override fun getCartItems(type: String) {
        disposables?.add(
            orderItemUseCase.getCartItemsByType(type).applySchedulers()
                .subscribe({
                    if (it.isNullOrEmpty().not()) {
                        view?.updateCartItems(it)
                        getAllTotal(type)
                    } else {
                        view?.showNoData()
                    }

                }, {
                    view?.showError()
                })
        )
    }

    /**
     * A null total is ignored, and the previously shown total stays on screen.
     */
    override fun getAllTotal(type: String) {
        disposables?.add(
            orderItemUseCase.getAllCartTotal(type).applySchedulers()
                .subscribe({
                    it?.let {
                        view?.showAllTotal(it)
                    }
                }, {
                    view?.showError()
                })
        )
    }

    /**
     * Only these nine grouping types open the details screen. Any other value, including an
     * unknown or misspelled type, does nothing at all.
     */
    override fun onCartItemSelected(it: CartItemObj, selectedType: String) {
        when (selectedType) {
            "PATTERN_WISE",
            "SEASON",
            "RATING_WISE",
            "MONTH_WISE",
            "MRP_WISE",
            "PRODUCT_WISE",
            "SLEEVE_WISE",
            "FIT_WISE",
            "SUB_BRAND_WISE"-> {
                view?.openCartDetailsActivity(it, selectedType)
            }
        }
    }

    /**
     * The Room database file itself is uploaded before the order is submitted. Submission follows
     * on upload success and also after an upload error, where the error is shown first and then
     * submitOrderApi still runs. When the path is null, the upload is skipped and the order is
     * submitted directly.
     */
    override fun submitOrder(selectedType: String) {
        val databasePath = context.getDatabasePath(Constants.DATABASE_NAME)
        databasePath?.let {
            val part = ImageSendUtil.setUploader(databasePath)
            disposables?.add(
                ordersUseCase.uploadOrderDatabse(part)
                    .applySchedulers()
                    .doOnSubscribe {
                        view?.showProgress()
                    }
                    .subscribe({
                        submitOrderApi(selectedType)
                    }, {
                        view?.showError()
                        submitOrderApi(selectedType)
                    })
            )
        } ?: submitOrderApi(selectedType)
    }

    /**
     * All three outcomes end in doLogoutAction: a non-null response, a null response and an error.
     * Only a non-null response adds the success toast. A null screenType becomes an empty string,
     * which falls into the error branch of doLogoutAction.
     */
    fun sendNotification(serverKey: String, jsonObject: Notification, screenType: String?) {
        val notificationApi = FirebaseNetworkModule.getInstance().create(FirebaseApiService::class.java)
        disposables?.add(
            notificationApi.submitNotification(serverKey, jsonObject)
                .applySchedulers()
                .doOnSubscribe {
                    view?.showProgress()
                }
                .doFinally {
                    view?.hideProgress()

                }
                .subscribe({
                    if (it != null) {
                        view?.showToast("Notification sent successfully")
                        doLogoutAction(screenType ?: "")
                    }else{
                        doLogoutAction(screenType ?: "")
                    }
                }, {
                    doLogoutAction(screenType ?: "")
                })
        )
    }

    /**
     * Only the three companion constants route anywhere. Any other string, such as the empty
     * string produced from a null screenType, shows an error.
     */
    private fun doLogoutAction(screenType: String) {
        when (screenType) {
            NOT_LOGOUT -> {
                view?.finishView()
            }
            NAVIGATE_LOGIN -> {
                view?.navigateToLogin()
            }
            CUSTOMER_LIST -> {
                view?.navigateToCustomerList()
            }
            else -> {
                view?.showError()
            }
        }

    }

    /**
     * Builds OrderRemarks from the view's remarks pair and ship-to details; a missing view or pair
     * gives empty remark strings and null ship fields. The body's code is compared as a string,
     * and the error path repeats the same handling with integer HTTP codes. In both paths 408 and
     * 504 are treated as accepted orders with a delayed mail, not as failures.
     */
    private fun submitOrderApi(orderType: String) {
        val remarksAndExpiryDate = view?.getRemarksAndExpiryDate()
        val shipToDetails = view?.getShipToDetails()
        val orderRemarks = OrderRemarks(
            remarksAndExpiryDate?.first ?: "",
            remarksAndExpiryDate?.second?:"",
            shipToDetails?.shipId,
            shipToDetails?.shipPartyName,
            orderType
        )
        disposables?.add(
            ordersUseCase.submitOrders(orderRemarks)
                .applySchedulers()
                .doOnSubscribe {
                    view?.showProgress()
                }
                .doFinally {
                    view?.hideProgress()
                }
                .subscribe({
                    if (it != null) {
                        when (it.code) {
                            "200" -> {
                                onSuccessFromServer("Order submitted successfully")
                            }
                            "500" -> {
                                it.msgObj?.let {
                                    // The message object's string form is parsed as a JSON array
                                    // of CartErrorMsg. When msgObj is null, a "500" response shows
                                    // neither the list nor the snackbar.
                                    val msgArr =
                                        ObjectMapper().readValue(
                                            it.toString(),
                                            object : TypeReference<List<CartErrorMsg>>() {})
                                    msgArr?.let {
                                        view?.showCartErrorMsgs(it)
                                    }
                                    view?.showSnackBar(context.getString(R.string.found_insufficient_stock))
                                }

                            }
                            "408", "504" -> {
                                onSuccessFromServer("Your order is success and you will get a mail in 1 hour")
                            }
                            "401" -> {
                                view?.showToast("User authentication failed")
                            }
                            else->view?.showError()
                        }
                    }else{
                        view?.showError()
                    }
                }, {
                    // Connectivity is checked first, so while offline the internet message is
                    // shown whatever the exception is. HTTP codes are only examined while a
                    // network is available.
                    if (AppUtils.isNetworkAvailable(context)) {
                        if (it is HttpException) {
                            when (it.code()) {
                                408, 504 -> {
                                    onSuccessFromServer("Your order is success and you will get a mail in 1 hour")
                                }
                                401 -> {
                                    view?.showToast("User authentication failed")
                                }
                                else ->  view?.showToast(context.getString(R.string.something_went_wrong))
                            }
                        } else {
                            view?.showToast(context.getString(R.string.something_went_wrong))
                        }
                    } else {
                        view?.showToast(context.getString(R.string.please_check_internet))
                    }

                })
        )
    }

    /**
     * isNotLogoutOnSubmit takes priority over isDistLogin. For example, with isNotLogoutOnSubmit
     * false and isDistLogin true, all data is deleted and the view then goes to the customer list.
     * With both false, it goes to login.
     */
    private fun onSuccessFromServer(s: String) {
        view?.showToast(s)
        if (isNotLogoutOnSubmit){
            deleteAllOrders(NOT_LOGOUT)
        }else{
            if (isDistLogin)
                deleteAllOrders(CUSTOMER_LIST)
            else
                deleteAllOrders(NAVIGATE_LOGIN)
        }
    }

    /**
     * Looks for order items of the logged-in customer with status 0. Any such row means data is
     * not yet synced, so the user is told to sync and nothing is submitted. With no pending rows,
     * an enablePayment of "1" (after trimming) shows the payment view, and submission waits for
     * putPaymentDetails. Any other value submits straight away.
     */
    override fun checkDataSyncedAndSubmit(orderType: String) {
        disposables?.add(
            orderItemUseCase.getOrderItemsByStatus(
                loginUser.customerUid!!,
                0
            ).applySchedulers()
                .doOnSubscribe {
                    view?.showProgress()
                }
                .subscribe({
                    if (it.isNullOrEmpty().not()) {
                        view?.showToast("Sync data and submit")
                        view?.hideProgress()
                    }else{
                        if (loginUser.enablePayment?.trim() == "1") {
                            if (CacheUtils.getEnablePayment() == null || CacheUtils.getEnablePayment() != 1) {
                                view?.hideProgress()
                                view?.showPayment()
                            }else{
                                view?.hideProgress()
                                view?.showPayment()
                            }
                        }else{
                            submitOrder(orderType)
                        }
                    }
                }, {
                    // Room emits EmptyResultSetException when a Single query finds no row, so that
                    // case is handled apart from real failures.
                    view?.hideProgress()
                    // Only EmptyResultSetException leads to navigation. Any other error shows an
                    // error.
                    if (it is EmptyResultSetException) {
                        if (isDistLogin) {
                            view?.navigateToCustomerList()
                        } else {
                            view?.navigateToLogin()
                        }
                    } else {
                        view?.showError()
                    }
                })
        )
    }

    /**
     * The !! throws if the use case returns no Single. A null payment detail is silently ignored.
     */
    override fun getPaymentDetails() {
        disposables?.add(
            paymentUseCase.execute(Unit)!!.applySchedulers()
                .subscribe({
                    it?.let {
                        view?.setPaymentDetail(it)
                    }
                }, {
                    view?.showError()
                })
        )
    }

    /**
     * Copies the Razorpay order id, payment id and signature; a null paymentData still sends a
     * detail with all three fields null. Only "200" continues to submitOrder, while "400" just
     * reports the failure. Other codes or a null response do nothing. A request error shows an
     * error and still submits the order.
     */
    override fun putPaymentDetails(paymentData: PaymentData?, orderType: String) {
        val paymentDetail = PaymentDetail()
        paymentDetail.razorpay_order_id = paymentData?.orderId
        paymentDetail.razorpay_payment_id = paymentData?.paymentId
        paymentDetail.razorpay_signature = paymentData?.signature
        disposables?.add(paymentUseCase.putPaymentDetails(paymentDetail).applySchedulers()
            .subscribe({
                if (it != null && it.code == "200") {
                    view?.showToast("Payment Information saved")
                    submitOrder(orderType)
                } else if (it != null && it.code == "400") {
                    view?.showToast("Payment Details failed to save")
                }
            }, {
                view?.showError()
                submitOrder(orderType)
            }))
    }

    /**
     * NOT_LOGOUT deletes through ordersUseCase and keeps the session. The other destinations clear
     * all data through orderItemUseCase before asking the view to refresh its token for that
     * destination.
     */
    private fun deleteAllOrders(from: String) {
        if (from == NOT_LOGOUT){
            disposables?.add(
                Single.just(ordersUseCase.deleteAllOrders()).applySchedulers()
                    .doOnSubscribe {
                        view?.showProgress()
                    }
                    .doFinally {
                        view?.hideProgress()
                    }
                    .subscribe({
                        view?.updateTokenAndSubscribeTopics(NOT_LOGOUT)
                    }, {
                        view?.showError()
                    }))
        }else {
            disposables?.add(
                orderItemUseCase.deleteAllData().applySchedulers()
                    .doOnSubscribe {
                        view?.showProgress()
                    }
                    .doFinally {
                        view?.hideProgress()
                    }
                    .subscribe({
                        if (from == CUSTOMER_LIST) view?.updateTokenAndSubscribeTopics(CUSTOMER_LIST)
                        else if (from == NAVIGATE_LOGIN) view?.updateTokenAndSubscribeTopics(NAVIGATE_LOGIN)
                        else view?.finishView()
                    }, {
                        view?.showError()
                    }))
        }
    }

    /**
     * Progress is shown on subscribe and hidden in doFinally, so it clears on both success and
     * error.
     */
    override fun onDraftSubmitClicked() {
        disposables?.add(
            getReportUseCase.execute(Unit).applySchedulers()
                .doOnSubscribe {
                    view?.showProgress()
                }
                .doFinally {
                    view?.hideProgress()
                }
                .subscribe({
                    view?.showToast("Success")
                }
                ,{
                    // Offline errors get the internet message; any error while online is reported
                    // to the user as success.
                    if (AppUtils.isNetworkAvailable(context)){
                        //no need to show error msg
                        view?.showToast("Success")
                    }else{
                        view?.showToast(context.getString(R.string.please_check_internet))
                    }


                }
                )
        )
    }

    override fun onSubmitClicked() {
        // fromCallable defers the must-buy query until subscription, so it runs inside the chain
        // rather than while the chain is built.
        disposables?.add(Observable.fromCallable { styleMasterUseCase.getMustBuyUnOrderedList() }.applySchedulers()
            .subscribe({
                // A non-empty must-buy list shows the alert instead of the submit dialog. Errors
                // are printed and reported, and neither dialog appears.
                if (it.isNotEmpty()) view?.showMustBuyAlert(it)
                else view?.showSubmitDialog()
            }, {
                it.printStackTrace()
                view?.showError()
            })
        )
    }

    /**
     * Progress is hidden in doOnSuccess and again in the error handler, covering both outcomes. A
     * null result is reported as no data.
     */
    override fun getTargetVsActual(customerUid: String?) {
        disposables?.add(
            pendingOrdersUseCase.getTargetVsActual(customerUid).applySchedulers()
                .doOnSuccess {
                    view?.hideProgress()
                }
                .doOnSubscribe {
                    view?.showProgress()
                }
                .subscribe({
                    if (it != null)
                        view?.updateTarget(it)
                    else
                        view?.showToast("No Data available")
                }, {
                    view?.showToast("Something went wrong")
                    view?.hideProgress()
                })
        )
    }

    /**
     * Fetches the cart's order items first and hands them to showTarget. A null result or an error
     * falls back to the default empty list, so the targets dialog is still requested without cart
     * data.
     */
    fun fetchCartTotalItems(customerUid: String?) {
        disposables?.add(
            fetchCartItemCountUseCase.getCartTotalItems().applySchedulers()
                .doOnSuccess {
                    view?.hideProgress()

                }
                .doOnSubscribe {
                    view?.showProgress()
                }
                .subscribe({
                    it?.let { showTarget(customerUid,it) } ?: showTarget(customerUid)
                }, {
                    showTarget(customerUid)
                })
        )
    }

     /**
      * Targets are shown only when the response has at least one category; a null response or
      * empty categories give a toast instead. The cart item list defaults to empty when called
      * without cart data.
      */
     fun showTarget(customerUid: String?, cartTotalItemList: List<OrderItem> = emptyList()) {
        disposables?.add(
            userUseCase.getTargets(customerUid).applySchedulers()
                .doOnSuccess {
                    view?.hideProgress()

                }
                .doOnSubscribe {
                    view?.showProgress()
                }
                .subscribe({
                    if (it == null || it.categories.isNullOrEmpty()) {
                        view?.showToast("No data found")
                    } else {
                        view?.showTargetsDialog(it,cartTotalItemList)
                    }
                }, {
                    view?.showToast(context.getString(R.string.something_went_wrong))
                })
        )
    }

    /**
     * Only a non-empty list replaces the dropdown; an empty or null result leaves the current
     * entries unchanged.
     */
    override fun getShipToDropDown() {
        disposables?.add(getReportUseCase.getShipToDropDown().applySchedulers()
            .doOnSubscribe {
                view?.showProgress()
            }
            .doFinally {
                view?.hideProgress()
            }
            .subscribe({
                if (it != null && it.isNullOrEmpty().not()) view?.setShipToDropDown(it)
            }, {
               view?.showToast(context.getString(R.string.something_went_wrong))
            })
        )
    }

     /**
      * "200" reloads the dropdown so the new address appears, shows the server message or a
      * default and closes the address form. "204" keeps the form open and reports that the data
      * exists. Any other code shows a generic error.
      */
     fun setShipToDetails(shipPartyDetails: ShipPartyDetails) {
        disposables?.add(getReportUseCase.setShipToDetails(shipPartyDetails).applySchedulers()
            .doOnSubscribe {
                view?.showProgress()
            }
            .doFinally {
                view?.hideProgress()
            }
            .subscribe({
              if (it.code == "200"){
                  getShipToDropDown()
                  view?.showToast(it.message?:"Address save successfully")
                  view?.hideAddressView()
              }else if (it.code == "204"){
                  view?.showToast(it.message?:"Data is Exist")
              }else{
                  view?.showToast(context.getString(R.string.something_went_wrong))
              }
            }, {
                view?.showToast(context.getString(R.string.something_went_wrong))
            })
        )
    }

    /**
     * These are the only screenType values that doLogoutAction and deleteAllOrders route. They are
     * also what the view receives in updateTokenAndSubscribeTopics, so a caller's string must
     * match exactly.
     */
    companion object {
        private const val NOT_LOGOUT = "notLogout"
        private const val NAVIGATE_LOGIN = "navigateToLogin"
        private const val CUSTOMER_LIST = "navigateToCustomerList"
    }
}
