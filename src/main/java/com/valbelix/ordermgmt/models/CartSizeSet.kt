/*
 * Serializable holder for one size entry's quantity, position, price and availability.
 */
package com.valbelix.ordermgmt.models

import java.io.Serializable

/**
 * Every parameter has a default, so CartSizeSet() compiles.
 */
data class CartSizeSet(
    var size: String? = "",
    var quantity: Int? = 0,

    var position: Int? = 0,
    var price: Double? = 0.0,
    var prevQuantity: Int = 0,
    var isAvailable: Boolean = false
) : Serializable
