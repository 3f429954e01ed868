/*
 * Shows a dashboard list of states in the shared row layout. Unlike the brand and category rows,
 * the target, actual and percent values are assigned to the columns as they are, with no
 * conversion or fallback name.
 */
package com.valbelix.ordermgmt.ui.components.dashboard.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.valbelix.ordermgmt.R
import com.valbelix.ordermgmt.models.dashboardModel.State

class StateAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Setting a new list does not redraw the rows; no notify call is made here.
     */
    var states: List<State> = emptyList()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.activity_dashboard_row_layout, parent, false)
        return ViewHolder(view)

    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as ViewHolder).bind(states[position])
    }

    override fun getItemCount() = states.size

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bind(state: State) {
            state.apply {
                // this.state reads the State's property, since a bare state inside apply would be
                // the bind parameter.
                itemView.findViewById<TextView>(R.id.firstItem).text = this.state
                // These values go straight into TextView.text, so they must already be text types.
                itemView.findViewById<TextView>(R.id.targetItem).text = target
                itemView.findViewById<TextView>(R.id.actualItem).text = actual
                itemView.findViewById<TextView>(R.id.percentageItem).text = percent
            }
        }
    }
}
