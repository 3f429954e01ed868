/*
 * Defines the MVP contract for the order screens. The View side holds callbacks for lists,
 * details, totals, progress and errors. Every View method except initUI has an empty default body,
 * so each screen overrides only the callbacks it uses. The Presenter side takes the screens'
 * requests for orders, order details and summaries.
 */
package com.valbelix.ordermgmt.ui.components.orders

import com.valbelix.ordermgmt.data.local.models.OrderDetail
import com.valbelix.ordermgmt.data.local.models.OrderItem
import com.valbelix.ordermgmt.models.CartItemObj
import com.valbelix.ordermgmt.models.CartSizeSet
import com.valbelix.ordermgmt.models.Order
import com.valbelix.ordermgmt.ui.base.BaseContract

@Suppress("EXPERIMENTAL_FEATURE_WARNING")
interface OrdersContract {

    /**
     * OrdersActivity overrides only initUI, so its other callbacks stay no-ops.
     */
    interface View : BaseContract.View {
        fun initUI()
        fun updateOrders(it: List<Order>) {}
        fun updateTotalOrders(it: List<Order>) {}
        fun updateOrdersDetails(it: java.util.ArrayList<OrderItem>) {}
        fun copyOrderId(it: Order) {}
        fun showOrderDetailsBySubCatUid(ordersBySubCatUid: java.util.ArrayList<OrderDetail>) {}
        fun showOrderQtyDetails(it: OrderDetail) {}
        fun showProgress() {}
        fun hideProgress() {}
        fun getSummary() {}
        /**
         * Calls made through the interface get isTotal = false by default, and overriders cannot
         * change that default.
         */
        fun openOrdersDetails(it: Order, isTotal: Boolean = false) {}
        fun openShipMents(it: Order) {}
        fun showSizeAndQty(orderQtyList: ArrayList<CartSizeSet>, oi: OrderDetail) {}
        fun showTotal(
            totalQty: Int, totalItem: Int,
            totalOptions: Int, totalPrice: Double, totalNetPrice: Double

        ) {
        }

        fun showErrorText(it: String) {}
        fun showError() {}

        fun showAllTotal(it: CartItemObj) {}
        fun showSummary(summaryList: java.util.ArrayList<CartItemObj>) {}
        fun showOrderDetails(it: CartItemObj, viewType: Int) {}
    }

    /**
     * Every member here must be implemented except getAllOrders, which defaults to a no-op.
     */
    interface Presenter : BaseContract.Presenter<View> {
        fun getOrdersByCust(customerUid: String?)
        fun getCompletedOrderByCustUid(
            custUUId: String?
        )
        fun getInProgressOrders(customerUid: String?)
        /**
         * This has the same three arguments as OrdersAdapter's listener: the order, a view id or
         * NO_POSITION, and a view.
         */
        fun onOrderClicked(it: Order, id: Int, view: android.view.View)
        /**
         * The isTotalOrderSummary flag recurs in the detail and summary requests below.
         */
        fun getOrderDetailItems(subcatUID: String, uuid: String, isTotalOrderSummary: Boolean)

        fun createSummary(
            type: Int,
            uuid: String,
            isTotalOrderSummary: Boolean
        )

        fun getOrderDetailRatingWise(subcatUID: String, uuid: String, rating: String, isTotalOrderSummary: Boolean)

        fun getAllOrders() {}
        fun getOrderQtyAndSize(od: OrderDetail)
        fun getOrderDetailsByUid(uuid: String?, isTotalOrderSummary: Boolean)
        fun showOrderDetails(it: CartItemObj, viewType: Int)
    }
}
