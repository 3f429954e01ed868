/*
 * Wraps one progress dialog whose message comes from a string resource and which is not dismissed
 * by touches outside it. show and dismiss check isShowing, so repeated calls do nothing.
 */
package com.valbelix.ordermgmt.ui.common

import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.view.View
import android.widget.TextView
import com.valbelix.ordermgmt.R
import com.valbelix.ordermgmt.extensions.inflate
import javax.inject.Singleton

@Singleton
class Progress(context: Context?, private val titleRes: Int) {

    /**
     * With a null context the view is null, so no message is set.
     */
    private var view: View? = context?.inflate(R.layout.layout_progress)
    private var builder: AlertDialog.Builder

    private var dialog: Dialog

    init
    {
        val textView: TextView? = view?.findViewById(R.id.text)
        textView?.text = context?.getString(titleRes)
        builder = AlertDialog.Builder(context)
        builder.setView(view)
        dialog = builder.create()
        dialog.setCanceledOnTouchOutside(false)
    }

    fun show() {
        if (!dialog.isShowing) {
            dialog.show()
        }
    }

    fun dismiss() {
        if (dialog.isShowing) {
            dialog.dismiss()
        }
    }

    /**
     * Defaults to true when called without an argument.
     */
    fun setCancellable(canCancel: Boolean = true) {
        dialog.setCancelable(canCancel)
    }
}
