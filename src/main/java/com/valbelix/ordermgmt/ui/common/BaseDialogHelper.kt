/*
 * Builds, shows and returns an AlertDialog from a subclass's builder, applying the cancelable flag
 * and, by default, a transparent window background.
 */
package com.valbelix.ordermgmt.ui.common

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import androidx.appcompat.app.AlertDialog

abstract class BaseDialogHelper {

    open var dialog: AlertDialog? = null
    open var cancelable: Boolean = true
    open var isBackGroundTransparent: Boolean = true
    abstract val builder: AlertDialog.Builder
    abstract val dialogView: View

    open fun create(): AlertDialog {
        dialog = builder.setCancelable(cancelable).create()
        dialog?.show()
        if (isBackGroundTransparent) dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        return dialog!!
    }

    /**
     * Sets the listener on the builder, so it only reaches dialogs made by a later create call.
     */
    open fun onCancelListener(func: () -> Unit) = builder.setOnCancelListener { func() }
}
