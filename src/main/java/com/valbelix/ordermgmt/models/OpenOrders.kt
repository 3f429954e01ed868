/*
 * Wraps one nullable code string, compared by value as a data class.
 */
package com.valbelix.ordermgmt.models

data class OpenOrders (
    val code: String?
)
