package com.valbelix.ordermgmt.utils

import android.content.Context
import androidx.annotation.StringRes
import javax.inject.Inject

/**
 * Resolves string resources for presenters, which hold no context of their own.
 */
class FormatUtils @Inject constructor(private val context: Context) {

    fun getMessage(@StringRes resId: Int): String = context.getString(resId)
}
