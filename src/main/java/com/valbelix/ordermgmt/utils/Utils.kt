package com.valbelix.ordermgmt.utils

import android.content.Context

object Utils {

    /** The app's label; empty without a context. */
    fun getAppName(context: Context?): String =
        context?.applicationInfo?.loadLabel(context.packageManager)?.toString() ?: ""
}
