package com.valbelix.ordermgmt.utils

import android.Manifest
import android.app.Activity
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

/**
 * Asks for the runtime permissions the camera and location screens need. Camera and storage
 * requests use [REQUEST_CODE], which those screens handle in onRequestPermissionsResult.
 */
class PermissionUtils(private val activity: Activity) {

    private val cameraPermissions: List<String>
        get() = if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q)
            listOf(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        else listOf(Manifest.permission.CAMERA)

    private val locationPermissions =
        listOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)

    private fun missing(permissions: List<String>) = permissions.filter {
        ContextCompat.checkSelfPermission(activity, it) != PackageManager.PERMISSION_GRANTED
    }

    /**
     * True when the camera can be used now; otherwise asks for what is missing and returns false.
     */
    fun checkStorageCameraPermissions(): Boolean {
        val missing = missing(cameraPermissions)
        if (missing.isEmpty()) return true
        ActivityCompat.requestPermissions(activity, missing.toTypedArray(), REQUEST_CODE)
        return false
    }

    fun requestAllPermissions() {
        val missing = missing(cameraPermissions + locationPermissions)
        if (missing.isNotEmpty()) ActivityCompat.requestPermissions(activity, missing.toTypedArray(), REQUEST_CODE)
    }

    fun checkLocationPermissions(): Boolean {
        val missing = missing(locationPermissions)
        if (missing.isEmpty()) return true
        ActivityCompat.requestPermissions(activity, missing.toTypedArray(), LOCATION_REQUEST_CODE)
        return false
    }

    companion object {
        const val REQUEST_CODE = 124
        const val LOCATION_REQUEST_CODE = 125
    }
}
