/*
 * Carries one state's actual, target and percent, all held as strings rather than numbers.
 */
package com.valbelix.ordermgmt.models.dashboardModel

import java.io.Serializable

data class State (
    val actual:String,
    val percent:String,
    val state:String,
    val target:String
    ):Serializable
