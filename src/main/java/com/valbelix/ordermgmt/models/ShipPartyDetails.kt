/*
 * Mutable non-data class, so equals compares references; every nullable field starts null,
 * including the String deleted.
 */
package com.valbelix.ordermgmt.models

class ShipPartyDetails {
    var customerId: String? = null
    var customerName: String? = null
    var deleted: String? = null
    var id: Int? = null
    var shipId: String? = null
    var shipPartyName: String? = null
    var tenantUid: String? = null
    var uuid: String? = null
}
