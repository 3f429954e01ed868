/*
 * Pairs a nullable customer id with a nullable Int value.
 */
package com.valbelix.ordermgmt.models

data class OpenOrderStatus(
    val customerUid: String?,
    val diableAddToCart: Int?
) {
}
