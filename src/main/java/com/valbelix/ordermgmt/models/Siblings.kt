/*
 * Holds an Int selection flag that defaults to 0, plus two nullable strings.
 */
package com.valbelix.ordermgmt.models

data class Siblings(var isSelected: Int? = 0, var img: String? = null, var cc: String? = null)
