package com.valbelix.ordermgmt.models

/**
 * An order header; the four-argument form heads an order upload.
 */
data class Order(
    var customerUid: String? = null,
    var parentCustomerUid: String? = null,
    var orderType: Int? = 0,
    var userUid: String? = null,
    var customerName: String? = null,
    var distributorName: String? = null,
    var orderUid: String? = null,
    var qty: Int? = 0,
    var status: Int? = 0,
    var options: Int? = 0,
    var createdTime: Long = 0,
    var amount: Double? = 0.0,
    var netAmount: Double? = 0.0
)
