/*
 * Shows the size-column header labels, one cell per string in sizeSetList. It reuses the
 * item_size_set_cell layout that the quantity cells use. Every header cell gets the gray
 * background, whatever its position.
 */
package com.valbelix.ordermgmt.ui.components.products.tab

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.valbelix.ordermgmt.R
import kotlinx.android.synthetic.main.item_size_set_cell.view.*

class SizeSetHeaderAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

  // Assigned by the caller; each string becomes one header cell, in order.
  var sizeSetList: List<String> = ArrayList()

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
    return ViewHolder(
        LayoutInflater.from(parent.context)
            .inflate(R.layout.item_size_set_cell, parent, false)
    )
  }

  override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
    when (holder) {
      is ViewHolder -> {
        val sizeSet: String = sizeSetList[position]
        holder.bindItems(sizeSet)
      }
    }
  }

  override fun getItemCount(): Int {
    return sizeSetList.size
  }

  inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    fun bindItems(sizeSet: String) {
      itemView.let {
        // Only the whitespace at the ends is trimmed, so "  S " shows as "S".
        it.tvCell.text = sizeSet.trim()

        it.tvCell.setBackgroundResource(R.drawable.bg_image_gray)
      }
    }
  }
}
