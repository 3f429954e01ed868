/*
 * Holds one size-ratio record: a quantity per size code, tied to order, customer, store and
 * category identifiers, with timestamps, a deleted flag and a sync flag.
 */
package com.valbelix.ordermgmt.data.local.models

/**
 * Every property has a default, so it can be built with no arguments; val fields such as
 * timestamps, order fields and uuid change only through copy().
 */
data class SizeRatio(
    var id: Int = 0,
    var catUid: String? = null,
    var catTypeUid: String? = null,
    val createdTime: Long? = 0L,
    var customerUid: String? = null,
    val deleted: Int? = 0,
    val deletedTime: Long? = 0L,
    val modifiedTime: Long? = 0L,
    val orderId: Int? = 0,
    val orderType: Int? = 0,
    val orderUid: String? = null,
    var parentCustomerUid: String? = null,
    var qty: Int? = 0,
    var sizeCode: String? = null,
    val sizeRatioCode: String? = null,
    var storeCode: String? = null,
    var subCatUid: String? = null,
    val uuid: String? = null,
    var isSynced: Int? = 0
)
