/*
 * Holds one order line being entered: a StyleMaster and Category plus size, quantity, price and
 * note values.
 */
package com.valbelix.ordermgmt.models

import com.valbelix.ordermgmt.data.local.models.Category
import com.valbelix.ordermgmt.data.local.models.StyleMaster

/**
 * Quantity and prices stay strings; only mult is numeric.
 */
data class AddOrderItem(
        var product: StyleMaster,
        var sizeCode: String,
        var qty: String,
        var selectedSizeSetRatio: String,
        var rating: String,
        var drop: String,
        var comment: String,
        var price: String,
        var selectedUnitUid: String,
        var netPrice: String,
        var category: Category,
        var mult: Int
)
