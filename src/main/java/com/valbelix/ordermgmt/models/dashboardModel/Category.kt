/*
 * Carries one category's integer actual and target with a percent; the name defaults to empty.
 */
package com.valbelix.ordermgmt.models.dashboardModel

import java.io.Serializable

data class Category(
    val actual:Int,
    val category:String,
    val categoryName: String? ="",
    val percent:Double,
    val target:Int,
    ): Serializable
