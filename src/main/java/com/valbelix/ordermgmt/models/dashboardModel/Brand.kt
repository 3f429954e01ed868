/*
 * Carries one brand's integer actual and target, a percent and an optional, mutable name.
 */
package com.valbelix.ordermgmt.models.dashboardModel

import java.io.Serializable

data class Brand(
    val actual:Int,
    val brand:String,
    var brandName: String? = "",
    val percent:Double,
    val target:Int,
    ): Serializable
