/*
 * Shows filter option names in a list, adding each option's count in brackets when it is above
 * zero, and highlights the row tapped last. A tap stores that row's position in selectedPosition.
 * It then passes the option's prepared value list, looked up by its attribute, along with the
 * attribute and the position, to the listener. Finally it redraws all rows so only the chosen one
 * keeps the highlight colors.
 */
package com.valbelix.ordermgmt.ui.components.filter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.valbelix.ordermgmt.R
import com.valbelix.ordermgmt.data.local.models.CatalogFilterOption
import com.valbelix.ordermgmt.data.local.models.ProductFilterValue
import com.valbelix.ordermgmt.extensions.color
import kotlinx.android.synthetic.main.item_filter_names.view.*

class FilterNamesAdapter(val listener: (ArrayList<ProductFilterValue>?, String, Int) -> Unit) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    var mList: List<CatalogFilterOption> = ArrayList()

    // A value of -1 means no row has been chosen yet, so every row starts with the plain colors.
    var selectedPosition = -1


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val v = LayoutInflater.from(parent.context).inflate(R.layout.item_filter_names, parent, false)
        return ViewHolder(v)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as ViewHolder).bind(mList[position],position)
    }

    override fun getItemCount(): Int {
        return mList.size
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    // Every position gets its own view type, so a holder is never reused for a row at another
    // position.
    override fun getItemViewType(position: Int): Int {
        return position
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        fun bind(catalogOption: CatalogFilterOption, position: Int) {
            // For example, name "Color" with count 3 shows "Color (3)", while a count of 0 shows
            // just "Color".
            itemView.tvFilterName.text = "${catalogOption.name}${if (catalogOption.count > 0)
                " (${catalogOption.count})" else ""}"

            itemView.setOnClickListener {
                selectedPosition = position
                // The attribute must be non-null here. It is the same key the presenter used to
                // fill selectedValues, and a missing entry passes null to the listener.
                listener.invoke(catalogOption.selectedValues[catalogOption.attribute!!],
                        catalogOption.attribute!!,position)
                // A full refresh is needed so that the row highlighted before is rebound and loses
                // its colors.
                notifyDataSetChanged()
            }
            if (position == selectedPosition) {
                itemView.tvFilterName.setTextColor(color(itemView.context, R.color.colorPrimary))
                itemView.setBackgroundColor(color(itemView.context, R.color.white))
            } else {
                itemView.setBackgroundColor(color(itemView.context, R.color.colorNeutral6))
                itemView.tvFilterName.setTextColor(color(itemView.context, R.color.colorNeutral4))
            }
        }
    }
}
