/*
 * Opens private named preference files and writes single values into them, choosing the put call
 * by runtime type. A static form serves Java callers.
 */
package com.valbelix.ordermgmt.utils

import android.content.Context
import android.content.SharedPreferences

object PreferenceHelper {

    fun customPrefs(context: Context, name: String): SharedPreferences =
        context.getSharedPreferences(name, Context.MODE_PRIVATE)

    /**
     * Stores [value] under [key]; null removes the key.
     */
    operator fun SharedPreferences.set(key: String, value: Any?) {
        val editor = edit()
        // Only these five types and null are handled; any other type, such as Double, throws
        // before apply is reached, so nothing is saved.
        when (value) {
            null -> editor.remove(key)
            is String -> editor.putString(key, value)
            is Int -> editor.putInt(key, value)
            is Boolean -> editor.putBoolean(key, value)
            is Float -> editor.putFloat(key, value)
            is Long -> editor.putLong(key, value)
            else -> throw UnsupportedOperationException("Cannot store ${value.javaClass}")
        }
        editor.apply()
    }

    /**
     * The extension operator compiles to the same set(SharedPreferences, String, Object)
     * signature, so this form needs another JVM name.
     */
    @JvmName("setValue")
    fun set(prefs: SharedPreferences, key: String, value: Any?) = prefs.set(key, value)
}
