/*
 * Holds one cart line; all fields default, and most accept null.
 */
package com.valbelix.ordermgmt.models

data class CartItem(
    val id: Int = 0,
    val styleCode: String? = "",
    val description: String? = "",
    val cost: Double? = 0.0,
    val quantity: Int? = 0,
    val imageLocation: String? = ""
)
