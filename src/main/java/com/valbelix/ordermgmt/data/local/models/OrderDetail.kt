/*
 * Holds one order-detail record as a flat set of catalog, size, price, quantity and sync
 * properties, and gives every property a default so an instance can be built from any subset of
 * values.
 */
package com.valbelix.ordermgmt.data.local.models

import java.io.Serializable

/**
 * Because every parameter has a default, Kotlin also generates a no-argument JVM constructor. The
 * generated equals and hashCode cover all constructor properties, including orderDetailId and id,
 * so two copies that differ only in those compare unequal. The nullable numeric fields start at a
 * value but can still be set to null, so readers must handle both. Java serialization works
 * because every property is a String or a boxed primitive.
 */
data class OrderDetail(
    var orderDetailId: Int = 0,

    var id: Int = 0,
    val accepted: Int? = 0,
    var catUid: String? = null,
    var catalogUid: String? = null,
    val createdTime: Long? = 0L,
    val customerUid: String? = null,
    val delSchedule: Int? = 0,
    val distributorUid: String? = null,
    val modifiedTime: Long? = 0L,
    val offerMonth: String? = null,
    val offerMonthUid: String? = null,
    val opMode: Int? = 0,
    var orderId: Int? = 0,
    var orderType: Int? = 0,
    var orderUid: String? = null,
    val parentCustomerUid: String? = null,
    var price: Double? = 0.0,
    var qty: Int? = 0,
    val serialNumber: Int? = 0,
    var sizeCode: String? = null,
    var sizeRatio: String? = null,
    var sizeRatioUid: String? = null,
    var sleeve: String? = null,
    var status: Int? = 0,
    var subCatUid: String? = null,
    val subSerialNumber: Int? = 0,
    var tenantUid: String? = null,
    val operation_type: Int? = 0,

    var uuid: String? = null,
    var isSynced: Int? = 0,

    var shortCode: String? = "",
    var rating: String? = null,
    var imageUid: String? = null,
    var drop: String? = null,
    var netPrice: Double? = 0.0,
    var comment: String? = null,
    var totalPrice: Double? = 0.0,
    var totalNetPrice: Double? = 0.0,
    var unitUid: String? = null,
    var allUnitUid: String? = null,
    var minOrderQty: Int? = null,
    var stockCheck: Int? = null,
    var code: String? = null,
    var catalogCode: String? = null,
    var multiplier: Int? = 1,
    var qtyMultiplied: Int? = 0
) : Serializable
