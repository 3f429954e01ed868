/*
 * Immutable request fields with empty-string defaults; custCodes defaults to a new empty
 * ArrayList.
 */
package com.valbelix.ordermgmt.models

import java.util.ArrayList

data class SizeSetRequest(
    val catCode: String? = "",
    val sizeRatioCode: String? = "",
    val custCodes: ArrayList<String>? = ArrayList(),
    val sizeCode: String? = "",
    val drop: String? = "",
)
