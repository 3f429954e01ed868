/*
 * An Android Service subclass whose onTokenRefresh method writes one fixed info line to the log
 * under a private tag; it keeps no token and shares no state.
 */
package com.valbelix.ordermgmt.notification

import android.app.Service
import android.content.Intent
import android.os.IBinder
import android.util.Log

class MyFirebaseInstanceIDService: Service() {

    private val TAG = "mFirebaseIIDService"

    private val SUBSCRIBE_TO = "notification"

    fun onTokenRefresh() {
        Log.i(TAG, "onTokenRefresh completed with token:")
    }
    override fun onBind(p0: Intent?): IBinder? {
        TODO("Not yet implemented")
    }
}
