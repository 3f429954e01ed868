package com.valbelix.ordermgmt.models

/**
 * One style in the cart view: the summed quantities and totals of its order items, plus the per-size
 * quantities filled in afterwards.
 */
class CartOrderItem {
    var customerUid: String? = null
    var parentCustomerUid: String? = null
    var catalogUid: String? = null
    var catUid: String? = null
    var subCatUid: String? = null
    var uuid: String? = null
    var code: String? = null
    var shortCode: String? = null
    var imageUid: String? = null
    var sizeRatioUid: String? = null
    var rating: String? = null
    var offerMonth: String? = null
    var price: Double? = null
    var totalNetPrice: Double? = null
    var qty: Int? = null
    var qtyMultiplied: Int? = null
    var modifiedTime: Long? = null
    var isSelected: Boolean = false
    var sizeQuantityList: List<SizeAndQuantity> = ArrayList()
}
