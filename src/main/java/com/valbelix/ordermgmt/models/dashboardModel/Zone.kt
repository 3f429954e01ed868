/*
 * Carries zone figures as strings; zone and channel are typed Any, so reading them needs a type
 * check.
 */
package com.valbelix.ordermgmt.models.dashboardModel

import java.io.Serializable

data class Zone(
    val actual:String,
    val channel:Any,
    val percent:String,
    val target:String,
    val zone:Any
    ):Serializable {
}
