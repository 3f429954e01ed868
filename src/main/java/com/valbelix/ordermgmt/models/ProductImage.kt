/*
 * A product name with a selection flag that starts out false.
 */
package com.valbelix.ordermgmt.models

data class ProductImage(var productName: String? = null, var isSelected: Boolean = false)
