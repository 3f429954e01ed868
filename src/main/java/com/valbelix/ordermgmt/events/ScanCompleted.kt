/*
 * Callback taking the code a scan produced, as a string.
 */
package com.valbelix.ordermgmt.events

interface ScanCompleted {
    fun onScanCompleted(code: String)
}
