/*
 * Data holder naming the screen a barcode scan came from, empty by default.
 */
package com.valbelix.ordermgmt.events

data class BarcodeScanEvent(
    var fromScreen: String? = ""
)
