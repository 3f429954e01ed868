/*
 * Holds one shipment's order, file-path, status, pricing, proforma and invoice values as an
 * immutable record that Java serialization can write and read.
 */
package com.valbelix.ordermgmt.ui.components.shipments.shipments.actualJson

import java.io.Serializable

/**
 * No property has a default, so every constructor call passes all eighteen values; each may be
 * null, and equality compares all of them.
 */
data class ShipmentDetail(
    val orderType: Int?,
    val orderDate: String?,
    val createdTime: Long?,
    val statusTime: Int?,
    val ordinal: Int?,
    val shipmentUid: String?,
    val invoiceFilePath: String?,
    val courierFilePath: String?,
    val packingListPath: String?,
    val shipmentStatus: String?,
    val availableShipmentStock: Int?,
    val deliveryPrice: Double?,
    val proformaPrice: Double?,
    val proformaId: String?,
    val proformaQuantity: Int?,

    val inVoiceNo:String?,
    val invoiceQty:Double?,
    val invoiceValue:Int?

):Serializable
