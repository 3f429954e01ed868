/*
 * Wraps a single check-in/check-out uuid, which defaults to null.
 */
package com.valbelix.ordermgmt.models

data class CheckOut(var checkinCheckoutUuid: String? = null)
