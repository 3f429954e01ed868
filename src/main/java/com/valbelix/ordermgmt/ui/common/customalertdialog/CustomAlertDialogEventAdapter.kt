/*
 * Shows each CustomAlertOptionEnum as a row of text and reports a tapped row through the callback
 * given to the constructor. The fragment hands its option list to customAlertDialogEnums before
 * attaching the adapter. onCreateViewHolder inflates one layout for every row, and bind then
 * styles that row from its option and its position.
 */
package com.valbelix.ordermgmt.ui.common.customalertdialog

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.valbelix.ordermgmt.R
import com.valbelix.ordermgmt.enums.CustomAlertOptionEnum
import com.valbelix.ordermgmt.extensions.color
import com.valbelix.ordermgmt.extensions.setCanDisplay
import kotlinx.android.synthetic.main.item_custom_alert_dialog.view.*

class CustomAlertDialogEventAdapter(private val alertDialogItemClicked: (optionEvent: CustomAlertOptionEnum) -> Unit) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    // Assigning this list does not notify the RecyclerView, so it has to be set before the adapter
    // is attached.
    var customAlertDialogEnums: List<CustomAlertOptionEnum> = ArrayList()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_custom_alert_dialog, parent, false)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int = customAlertDialogEnums.size

    // The cast holds because onCreateViewHolder only ever creates this inner ViewHolder.
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as ViewHolder).bind(customAlertDialogEnums[position], position)
    }


    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        fun bind(optionEvent: CustomAlertOptionEnum, position: Int) {
            itemView.run {
                // Only position 0 passes false, so the first option gets no divider above it.
                divider.setCanDisplay(position != 0)
                eventTextView.text = resources.getString(optionEvent.resId)
                optionEvent.color?.let { color ->
                    eventTextView.setTextColor(color)
                }

                // Update, call and SMS are matched by value. They get the ripple background and
                // white text, which replaces any color set just above.
                if (optionEvent.value == CustomAlertOptionEnum.ACTION_UPDATE.value
                    || optionEvent.value == CustomAlertOptionEnum.ACTION_CALL.value
                    || optionEvent.value == CustomAlertOptionEnum.ACTION_SMS.value){

                    eventTextView.background = ContextCompat.getDrawable(context,R.drawable.ripple_button)
                    eventTextView.setTextColor(context.color(R.color.white))
                }

                // The listener passes the option enum itself, so the callback does not depend on
                // the row's position.
                eventTextView.setOnClickListener {
                    alertDialogItemClicked(optionEvent)
                }
            }
        }
    }

}
