/*
 * Immutable size line; defaults give empty code, zero quantity and price.
 */
package com.valbelix.ordermgmt.models

data class SizeAndQuantity(
    val sizeCode: String? = "",
    val quantity: Int = 0,
    val price: Double = 0.0
)
