/*
 * Declares the contract between the cart screen and its presenter. The presenter side loads
 * payment details, ship-to options, targets, totals and cart items, and submits or drafts orders.
 * The view side receives those results, shows progress, dialogs and errors, and handles
 * navigation. Both extend the matching BaseContract interfaces, so a view implementation can be
 * passed to Presenter as its type parameter.
 */
package com.valbelix.ordermgmt.ui.components.cart

import com.razorpay.PaymentData
import com.valbelix.ordermgmt.data.local.models.OrderItem
import com.valbelix.ordermgmt.models.CartErrorMsg
import com.valbelix.ordermgmt.models.CartItemObj
import com.valbelix.ordermgmt.models.MustBuyItem
import com.valbelix.ordermgmt.models.PaymentDetail
import com.valbelix.ordermgmt.models.ShipPartyDetails
import com.valbelix.ordermgmt.models.catalog.Target
import com.valbelix.ordermgmt.models.dashboardModel.ResponseDTO
import com.valbelix.ordermgmt.ui.base.BaseContract

interface CartContract {
    interface View : BaseContract.View {
        fun initUI()
        fun setShipToDropDown(dropDownList: List<ShipPartyDetails>)
        fun getShipToDetails(): ShipPartyDetails?
        fun getRemarksAndExpiryDate(): Pair<String, String>
        fun setPaymentDetail(paymentDetail: PaymentDetail)
        fun showSubmitDialog()
        fun showPayment()
        fun showProgress()
        fun hideProgress()
        fun showToast(message: String)
        fun showSnackBar(message: String)
        fun finishView()
        fun navigateToCustomerList()
        fun navigateToLogin()
        fun updateTarget(response: ResponseDTO?)
        fun hideAddressView()
        fun showError()
        fun updateTokenAndSubscribeTopics(screenType: String)

        fun showTargetsDialog(target: Target?, cartTotalItemList: List<OrderItem>)
        fun showAllTotal(cartItemObj: CartItemObj?)
        fun showMustBuyAlert(mustBuyItems: List<MustBuyItem?>)
        fun showCartErrorMsgs(cartErrorMsgs: List<CartErrorMsg?>?)


        /**
         * These three have empty default bodies, so a View implementation only overrides the ones
         * its screen uses.
         */
        fun openCartDetailsActivity(cartItem: CartItemObj, selectedType: String) {}
        fun showNoData() {}
        fun updateCartItems(cartItems: ArrayList<CartItemObj>) {}
    }

    interface Presenter : BaseContract.Presenter<View> {
        fun getPaymentDetails()
        fun getShipToDropDown()
        fun checkDataSyncedAndSubmit(orderType: String)
        fun submitOrder(orderType: String)
        /**
         * paymentData is nullable, so implementations must handle a call made without payment
         * data.
         */
        fun putPaymentDetails(paymentData: PaymentData?, orderType: String)
        fun onSubmitClicked()
        fun onDraftSubmitClicked()
        fun getTargetVsActual(customerUid: String?)
        fun getAllTotal(type: String)
        fun onCartItemSelected(cartItem: CartItemObj, selectedType: String)
        /**
         * Has an empty default body, so a presenter that never lists cart items needs no override.
         */
        fun getCartItems(type: String) {}
    }
}
