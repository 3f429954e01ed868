/*
 * API key, amount and currency as strings, plus the Razorpay order id, payment id and signature.
 */
package com.valbelix.ordermgmt.models

data class PaymentDetail(
    var apiKey: String? = null,
    var amount: String? = null,
    var currency: String? = null,
    var razorpay_order_id: String? = null,
    var razorpay_payment_id: String? = null,
    var razorpay_signature: String? = null
)
