package com.valbelix.ordermgmt.data.local.models

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

/**
 * Stores a list of strings as one JSON text column and reads it back.
 */
class Converters {
    private val gson = Gson()

    fun forAny(value: List<String>?): String? = value?.let { gson.toJson(it) }

    fun forAny(value: String?): List<String>? =
        value?.let { gson.fromJson<List<String>>(it, object : TypeToken<List<String>>() {}.type) }
}
