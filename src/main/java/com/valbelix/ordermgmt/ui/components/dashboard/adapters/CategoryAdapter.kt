/*
 * Shows a dashboard list of categories in the same four-column row layout as the other dashboard
 * adapters. Each row shows the category's display name followed by its target, actual and
 * percentage values converted to text, and onBindViewHolder passes the Category at that position
 * to ViewHolder.bind.
 */
package com.valbelix.ordermgmt.ui.components.dashboard.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.valbelix.ordermgmt.R
import com.valbelix.ordermgmt.models.dashboardModel.Category

class CategoryAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Replacing this list does not redraw the rows, since the adapter never calls a notify method.
     */
    var categories: List<Category> = emptyList()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.activity_dashboard_row_layout, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as ViewHolder).bind(categories[position])
    }

    override fun getItemCount() = categories.size


    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bind(category: Category) {
            category.apply {
                itemView.findViewById<TextView>(R.id.firstItem).text =
                        if (!categoryName.isNullOrEmpty()) categoryName else this.category
                itemView.findViewById<TextView>(R.id.targetItem).text = target.toString()
                itemView.findViewById<TextView>(R.id.actualItem).text = actual.toString()
                itemView.findViewById<TextView>(R.id.percentageItem).text = percent.toString()
            }
        }
    }
}
