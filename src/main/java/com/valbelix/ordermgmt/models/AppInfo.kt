/*
 * Describes the running app; deviceModel defaults to the Android build's model name.
 */
package com.valbelix.ordermgmt.models

import android.os.Build

data class AppInfo(
        val version: String = "2.4",
        val flavor: String = "Sample_Client",
        val deviceModel: String = Build.MODEL
)
