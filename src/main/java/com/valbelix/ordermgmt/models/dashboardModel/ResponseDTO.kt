/*
 * Groups dashboard totals with per-brand, category, state, zone and parent-brand rows into one
 * Serializable object; every field has a default, so unset lists read as empty and totals as empty
 * strings.
 */
package com.valbelix.ordermgmt.models.dashboardModel

import java.io.Serializable

class ResponseDTO: Serializable {
    val brands: List<Brand> = emptyList()
    val categories: List<Category> = emptyList()
    val netValue:String = ""
    val submittedMRPValue:String = ""
    val pendingMRPValue:String = ""
    val pendingNetValue:String = ""
    val pendingOrders:String = ""
    val states: List<State> = emptyList()
    val submittedNetValue:String = ""
    val submittedOrders:String = ""
    val totalOrders:String = ""
    var totalTargetOrders:String = ""
    val zones: List<Zone> = emptyList()
    val parentBrands: List<ParentBrand> = emptyList()
    /**
     * Customer counts are strings that default to "0", unlike the other totals, which default to
     * empty.
     */
    var totalCustomers = "0"
    var pendingCustomers = "0"
    var submittedCustomers = "0"
}
