/*
 * A customer uid with string coordinates and address text, all nullable.
 */
package com.valbelix.ordermgmt.models

data class GeoLocation(
    var customerUid: String? = null,
    var latitude: String? = null,
    var longitude: String? = null,
    var geoAddress: String? = null
)
