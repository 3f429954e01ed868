/*
 * A customer uid with a latitude and a longitude, both stored as strings.
 */
package com.valbelix.ordermgmt.models

data class CheckIn(var customerUid: String? = null, var latitude: String? = null, var longitude: String? = null)
