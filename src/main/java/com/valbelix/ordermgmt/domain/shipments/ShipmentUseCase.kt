/*
 * Shipment reads through DataRepository: the status of an order, and the items of one shipment of
 * that order and their statuses. The two shipment methods need both orderUid and shipmentUid.
 * getOrderStatusItems reaches the repository as getOrderStatus.
 */
package com.valbelix.ordermgmt.domain.shipments

import com.valbelix.ordermgmt.data.DataRepository
import com.valbelix.ordermgmt.models.OrderShipmentItem
import com.valbelix.ordermgmt.models.OrderShipmentStatus
import com.valbelix.ordermgmt.ui.components.shipments.shipments.actualJson.OrderStatusResponse
import io.reactivex.Single
import javax.inject.Inject

class ShipmentUseCase @Inject constructor(private val dataRepository: DataRepository) {

    fun getOrderStatusItems(orderUid: String): Single<OrderStatusResponse> =
        dataRepository.getOrderStatus(orderUid)

    fun getShipmentItems(orderUid: String, shipmentUid: String): Single<List<OrderShipmentItem>> =
        dataRepository.getShipmentItems(orderUid, shipmentUid)

    fun getShipmentItemsStatus(orderUid: String, shipmentUid: String): Single<List<OrderShipmentStatus>> =
        dataRepository.getShipmentItemsStatus(orderUid, shipmentUid)
}
