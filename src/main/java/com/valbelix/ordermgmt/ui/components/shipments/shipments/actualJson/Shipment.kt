/*
 * Groups a status code and detail list under an order reference; every property may be null.
 */
package com.valbelix.ordermgmt.ui.components.shipments.shipments.actualJson

data class Shipment(
    val orderRefUid: String?,
    val status: Int?,
    val shipmentDetails: List<ShipmentDetail>?
)
