package com.valbelix.ordermgmt.notification

/**
 * Body of a push send: the receiver reads data["title"] and data["message"].
 */
data class Notification(var to: String? = null, var data: Map<String, String>? = null)
