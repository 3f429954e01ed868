/*
 * Pairs order details with its shipments; either may be null.
 */
package com.valbelix.ordermgmt.ui.components.shipments.shipments.actualJson

data class OrderStatusResponse(
    val orderDetails: OrderDetails?,
    val allShipments: List<Shipment>?
)
