/*
 * Shows a dashboard list of zones in the shared four-column row layout. The zone name is converted
 * to text, and the target, actual and percent values are shown as they are.
 */
package com.valbelix.ordermgmt.ui.components.dashboard.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.valbelix.ordermgmt.R
import com.valbelix.ordermgmt.models.dashboardModel.Zone

class ZoneAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Assigning a new list does not redraw the rows on its own.
     */
    var zones: List<Zone> = emptyList()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.activity_dashboard_row_layout, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as ViewHolder).bind(zones[position])
    }

    override fun getItemCount() = zones.size


    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        fun bind(zone: Zone) {
            zone.apply {
                // Inside apply, zone still means the bind parameter, so zone.zone, zone.target,
                // zone.actual and zone.percent all read the Zone's properties.
                itemView.findViewById<TextView>(R.id.firstItem)!!.text = zone.zone.toString()
                itemView.findViewById<TextView>(R.id.targetItem).text = zone.target
                itemView.findViewById<TextView>(R.id.actualItem).text = zone.actual
                itemView.findViewById<TextView>(R.id.percentageItem).text = zone.percent
            }
        }

    }

}
