/*
 * Declares both sides of the pending-orders screen: the View that the presenter drives with
 * orders, progress, errors and dialogs, and the Presenter that the screen calls to load orders by
 * state, fetch target-versus-actual data and handle card taps. View methods with empty bodies are
 * optional; initUI, navigateToShipmentScreen, showOrderSummary and showTargetVsActual must be
 * implemented.
 */
package com.valbelix.ordermgmt.ui.components.pendingOrder

import com.valbelix.ordermgmt.models.Order
import com.valbelix.ordermgmt.models.dashboardModel.ResponseDTO
import com.valbelix.ordermgmt.ui.base.BaseContract

interface PendingOrdersContract {

    interface View : BaseContract.View {

        fun initUI()

        fun showProgress() {}
        fun hideProgress() {}
        fun showError() {}
        fun showNoData() {}

        fun updateOrders(it: List<Order>) {}
        fun navigateToShipmentScreen(orderUid: String?)

        fun showToast(it: String?) {}
        fun openOrdersDetails(it: Order) {}
        fun showRejectAlert(order: Order, orderType: Int) {}
        fun copyOrderId(it: Order) {}
        fun showOrderSummary(it: Order)
        fun showTargetVsActual(responseDTO: ResponseDTO, customerName: String?)
    }

    interface Presenter : BaseContract.Presenter<View> {

        fun getConfirmedOrders()

        fun getSubmittedOrders() {}

        fun getInProgressOrders()

        fun getTargetVsActual(customerUid: String?, customerName: String?)

        /**
         * Takes the id and view that the adapter's listener reports, plus the adapter's current
         * orderType.
         */
        fun onOrderClicked(it: Order, id: Int, view: android.view.View, orderType: Int)

        fun rejectOrder(
            order: Order,
            orderType: Int
        )
    }
}
