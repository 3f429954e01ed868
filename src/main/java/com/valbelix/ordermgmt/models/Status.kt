package com.valbelix.ordermgmt.models

import com.google.gson.JsonElement

/**
 * Server reply to a write: code "200" on success; on "500" msgObj holds the rejected lines.
 */
data class Status(
    val code: String? = null,
    val message: String? = null,
    val entityUid: String = "",
    val entityId: Any? = null,
    val msgObj: JsonElement? = null
)
