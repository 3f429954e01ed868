/*
 * Holds one selectable filter value with its attribute, name, position and selection flag.
 */
package com.valbelix.ordermgmt.data.local.models

data class ProductFilterValue(
    var isSelected: Boolean = false,
    var attribute: String? = null,
    var name: String? = null,
    var value: String? = null,
    var pos: Int = 0,
    var multi: Int = 0
)
