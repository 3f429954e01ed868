package com.valbelix.ordermgmt.ui.components.listeners

/**
 * Told when the add/edit cart or must-buy dialog closes, so the screen below can refresh.
 */
interface MyDialogCloseListener {

    fun handleDialogClose()
}
