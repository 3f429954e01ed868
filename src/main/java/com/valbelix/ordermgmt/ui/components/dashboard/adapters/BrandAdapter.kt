/*
 * Shows a dashboard list of brands, one row per Brand, in the shared dashboard row layout with
 * name, target, actual and percentage columns. RecyclerView inflates rows through
 * onCreateViewHolder, then onBindViewHolder binds the Brand at each position through
 * ViewHolder.bind.
 */
package com.valbelix.ordermgmt.ui.components.dashboard.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.valbelix.ordermgmt.R
import com.valbelix.ordermgmt.models.dashboardModel.Brand

class BrandAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Assigning a new list does not redraw the rows by itself, because nothing in this adapter
     * calls a notify method.
     */
    var brands: List<Brand> = emptyList()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.activity_dashboard_row_layout, parent, false)
        return ViewHolder(view)
    }

    override fun getItemCount() = brands.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as ViewHolder).bind(brands[position])
    }


    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        fun bind(brand: Brand) {
            brand.apply {
                itemView.findViewById<TextView>(R.id.firstItem).text =
                        if (!brandName.isNullOrEmpty()) brandName else this.brand
                itemView.findViewById<TextView>(R.id.targetItem).text = target.toString()
                itemView.findViewById<TextView>(R.id.actualItem).text = actual.toString()
                itemView.findViewById<TextView>(R.id.percentageItem).text = percent.toString()
            }
        }

    }

}
