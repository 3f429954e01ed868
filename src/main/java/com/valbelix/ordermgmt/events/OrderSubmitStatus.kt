/*
 * Mutable submission state: a started flag, false by default, and a message, empty by default.
 */
package com.valbelix.ordermgmt.events

data class OrderSubmitStatus(
    var started: Boolean = false,
    var message: String = ""
)
