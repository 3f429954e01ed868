/*
 * Shows a list of SizeAndQuantity values as cells, one per entry, each with only its quantity on a
 * light blue background. The caller assigns totalSizeSetList, and the adapter never notifies
 * itself, so the caller must notify it after changing the list.
 */
package com.valbelix.ordermgmt.ui.components.products.tab

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.valbelix.ordermgmt.R
import com.valbelix.ordermgmt.models.SizeAndQuantity

class SizeSetTotalAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Entries are shown in list order, and each index matches the adapter position passed to
     * onBindViewHolder.
     */
    var totalSizeSetList: List<SizeAndQuantity> = mutableListOf()

    inner class ViewHolder(item: View) : RecyclerView.ViewHolder(item) {
        fun bindItems(sizeAndQuantity:SizeAndQuantity) {
            val   noOfQty = sizeAndQuantity.quantity
            val mItem = itemView
            // The background is set again on every bind because cells are recycled.
            mItem.findViewById<TextView>(R.id.tvCell)
                .setBackgroundResource(R.drawable.bg_image_blue_light)
            // A zero or negative quantity leaves the cell blank: 3 shows "3", 0 shows nothing. The
            // else branch also clears text left over from a recycled cell.
            if(noOfQty>0){
                mItem.findViewById<TextView>(R.id.tvCell).text = noOfQty.toString()
            } else {
                mItem.findViewById<TextView>(R.id.tvCell).text = ""
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val mItem =
            LayoutInflater.from(parent.context)
                .inflate(R.layout.item_size_set_cell, parent, false)
        return ViewHolder(mItem)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Only this adapter's ViewHolder is ever created, so this check passes for every holder it
        // binds.
        if (holder is ViewHolder) {
            holder.bindItems(totalSizeSetList[position])
        }
    }

    override fun getItemCount(): Int {
        return totalSizeSetList.size
    }

}
