/*
 * Same shape as the brand row but keyed by main brand, with a mutable name.
 */
package com.valbelix.ordermgmt.models.dashboardModel

import java.io.Serializable

data class ParentBrand(
    val actual:Int,
    val mainBrand:String,
    var mainBrandName: String? ="",
    val percent:Double,
    val target:Int,
    ):Serializable
