/*
 * Holds one order line as a plain value object of identifiers, quantities, prices, sizing and sync
 * flags, each nullable with a default, so an item can be built from any subset of fields.
 */
package com.valbelix.ordermgmt.data.local.models

import java.io.Serializable

/**
 * As a data class, equals, hashCode and copy cover every constructor property, including vars like
 * id and isSynced, so these must not change while an item sits in a hash-based collection. Numbers
 * default to 0 and strings to null, except multiplier at 1 and minOrderQty and stockCheck at null.
 * With no serialVersionUID, Java derives one from the class shape, so adding a field stops older
 * serialized items from being read.
 */
data class OrderItem(
    var id : Int = 0,
    val accepted: Int? = 0,
    val catUid: String? = null,
    var catalogUid: String? = null,
    var createdTime: Long? = 0,
    val customerUid: String? = null,
    var delSchedule: Int? = 0,
    val distributorUid: String? = null,
    var modifiedTime: Long? = 0,
    var offerMonth : String? = null,
    val offerMonthUid: String? = null,
    val opMode: Int? = 0,
    val orderId: Int? = 0,
    val orderType: Int? = 0,
    val orderUid: String? = null,
    val parentCustomerUid: String? = null,
    var price: Double? = 0.0,
    var qty: Int? = 0,
    val serialNumber: Int? = 0,
    var  sizeCode: String? = null,
    var sizeRatio: String? = null,
    var sizeRatioUid: String? = null,
    var sleeve: String? = null,
    val status: Int? = 0,
    val subCatUid: String? = null,
    val subSerialNumber: Int? = 0,
    val tenantUid: String? = null,
    val operation_type : Int? = 0,
    val uuid: String? = null,
    var isSynced: Int? = 0,
    var shortCode: String? = null,
    var rating: String? = null,
    var imageUid: String? = null,
    var drop: String? = null,
    var netPrice: Double? = 0.0,
    var comment: String? = null,
    var totalPrice: Double? = 0.0,
    var totalNetPrice : Double? = 0.0,
    var unitUid : String? = null,
    var allUnitUid : String? = null,
    var minOrderQty : Int? = null,
    var stockCheck : Int? = null,
    var categorySizeCode : String? = null,
    var code : String? = null,
    var catalogCode : String? = null,
    var multiplier : Int? = 1,
    var fitType:String?=null,
    var pattern:String?=null,
    var season:String?=null
): Serializable
