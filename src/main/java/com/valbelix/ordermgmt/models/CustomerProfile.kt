/*
 * Mutable customer profile: identity and password, type, three address lines, city, pin and state
 * codes, contact fields and distributor uid. Every field is nullable and defaults to null, so an
 * instance can be built without arguments.
 */
package com.valbelix.ordermgmt.models

data class CustomerProfile(
    var uuid: String? = null,
    var name: String? = null,
    var password: String? = null,
    var type: String? = null,
    var address1: String? = null,
    var address2: String? = null,
    var address3: String? = null,
    var cityName: String? = null,
    var pinCode: String? = null,
    var stateCode: String? = null,
    var mailId: String? = null,
    var mobileNumber: String? = null,
    var distributorUid: String? = null,
    var email: String? = null,
    var firstName: String? = null,
    var locationCode: String? = null
)
