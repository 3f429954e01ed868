/*
 * Holds an order's quantity, value, status and delivery figures as immutable data; every property
 * is nullable, so readers must handle absent values.
 */
package com.valbelix.ordermgmt.ui.components.shipments.shipments.actualJson

data class OrderDetails(
    val orderUid: String?,
    val totalQty: Double?,
    val createdTime: Long?,
    val totalMrp: Double?,
    val totalWsp: Double?,
    val deliverQty: Double?,
    val deliverValue: Double?,
    val balanceQty: Double?,
    val balanceValue: Double?,
    val status: String?,
    val cancelled: String?,
    val delivery: Int?,
    val paymentReceived: Double?
)
