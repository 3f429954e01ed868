/*
 * Defines the view–presenter contract for the shipments screens. Most view callbacks have empty
 * default bodies, so each implementing view overrides only the ones it handles. initUI,
 * showProgress, hideProgress, showError and showToast have no body and must be implemented. Every
 * Presenter method is abstract. The presenter fetches items, statuses and order status and reports
 * them back through the matching set… and navigate… callbacks.
 */
package com.valbelix.ordermgmt.ui.components.shipments

import com.valbelix.ordermgmt.models.OrderShipment
import com.valbelix.ordermgmt.models.OrderShipmentItem
import com.valbelix.ordermgmt.models.OrderShipmentStatus
import com.valbelix.ordermgmt.models.PaymentDetail
import com.valbelix.ordermgmt.ui.base.BaseContract
import com.valbelix.ordermgmt.ui.components.shipments.shipments.ShipmentsFragment
import com.valbelix.ordermgmt.ui.components.shipments.shipments.actualJson.OrderStatusResponse
import com.valbelix.ordermgmt.ui.components.shipments.shipments.actualJson.ShipmentDetail

interface ShipmentsContract {

    interface View : BaseContract.View {
        fun initUI()
        fun showProgress()
        fun hideProgress()
        fun showError()
        /**
         * Because these bodies are empty, a view that does not override one silently ignores the
         * presenter's call.
         */
        fun setShipmentItems(it: List<OrderShipmentItem>){}
        fun setPayment(it: PaymentDetail){}
        fun setShipmentItemsStatus(it: List<OrderShipmentStatus>){}
        fun showToast(s: String)
        fun setOrdersStatus(response: OrderStatusResponse){}
        fun navigateToInvoiceFragment(path: String){}
        /**
         * These navigation variants take a ShipmentsFragment as their first argument, in addition
         * to the same data as their counterparts without it (navigateToCourier,
         * navigateToShipmentItems).
         */
        fun navigateToCourierActivity(shipmentsFragment: ShipmentsFragment, path: String){}
        fun navigateToOrderStatusInvoice(shipmentsFragment: ShipmentsFragment, path: String){}
        /**
         * piNo, orderQty and piValue are passed as strings and forwarded unchanged, together with
         * the shipmentDetails list.
         */
        fun showShipmentPacking(piNo: String,orderQty: String,piValue: String, shipmentDetails: List<ShipmentDetail>){}
        fun showShipmentItemFragment(it: OrderShipment){}
        fun showShipmentItemStatus(it: OrderShipmentItem){}
        fun showNoData(){}
        fun navigateToCourier(path: String){}
        fun navigateToShipmentItems(shipmentsFragment: ShipmentsFragment, it: OrderShipment){}
        /**
         * Carries the same arguments as showShipmentPacking, with the ShipmentsFragment added in
         * front.
         */
        fun navigateToShipmentPacking(shipmentsFragment: ShipmentsFragment,
                                      piNo: String, orderQty: String, piValue: String, shipmentDetails: List<ShipmentDetail>){}
    }

    interface Presenter : BaseContract.Presenter<View> {
        fun getShipmentItems(orderUid: String, shipmentUid: String)
        fun getOrderStatus(orderUid: String)
        fun getPiGenerated(id: Int, shipmentDetails: List<ShipmentDetail>, orderUid: String,
                           orderRefUid: String, ordinal: Int, piNo: String, orderQty: String, piValue: String)
        fun showOrderStatusItem(viewId: Int, path: String)
        fun getShipmentItemsStatus(orderUid: String, shipmentUid: String)
        fun orderShipmentItemClick(it: OrderShipmentItem)
        fun showShipmentItem(it: OrderShipment)
        /**
         * Has the same parameters as the view's showShipmentPacking, so the presenter can pass
         * them straight through.
         */
        fun showShipmentPacking(piNo: String, orderQty: String, piValue: String, shipmentDetails: List<ShipmentDetail>)

    }
}
