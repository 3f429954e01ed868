/*
 * Plain serializable data holder for one cart line, with quantities, category identifiers, prices
 * and optional product attributes, several defaulting to empty strings.
 */
package com.valbelix.ordermgmt.models

import java.io.Serializable

/**
 * Generated equals and hashCode cover all sixteen mutable properties, so changing any of them
 * changes equality.
 */
data class CartItemObj(
    var qty: Int,
    var qtyMultiplied: Int,
    var options: Int,
    var catUId: String,
    var categoryName: String? = "",
    var SubcatUID: String,
    var totalPrice: Double,
    var totalNetPrice: Double,
    var mrp: Double? = 0.0,
    var pattern: String? = "",
    var fitType: String? = "",
    var sleeve: String? = "",
    var offerMonth: String? = "",
    var rating: String? = null,
    var subCategoryName: String? = "",
    var season: String? = ""
) : Serializable
