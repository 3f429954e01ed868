/*
 * Optional order text fields, all mutable strings defaulting to null.
 */
package com.valbelix.ordermgmt.models

data class OrderRemarks(
    var remarks: String? = null,
    var expiryDate: String?= null,
    var shipId: String?= null,
    var shipName: String?= null,
    var orderSubmitType: String?= null
)
