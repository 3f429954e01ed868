/*
 * Callback for a size set dialog closing; the default body does nothing.
 */
package com.valbelix.ordermgmt.ui.components.listeners

interface SizeSetDialogCloseListener {

    fun onSizeSetDialogClose(){}
}
