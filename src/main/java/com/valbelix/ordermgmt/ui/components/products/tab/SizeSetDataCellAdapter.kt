/*
 * Draws one row's quantities as cells, one per SizeAndQuantity entry, in list order. The parent
 * row adapter assigns sizeQuantityList and isEven and then notifies. Every cell takes its
 * background from isEven, so the whole row shares one stripe colour.
 */
package com.valbelix.ordermgmt.ui.components.products.tab

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.valbelix.ordermgmt.R
import com.valbelix.ordermgmt.models.SizeAndQuantity
import kotlinx.android.synthetic.main.item_size_set_cell.view.*

class SizeSetDataCellAdapter :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

  // Entries map to cells one to one by index.
  var sizeQuantityList: List<SizeAndQuantity> = ArrayList()
  // Set by the parent row: true gives bg_image and false gives bg_image_blue.
  var isEven = false

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
    return ViewHolder(
        LayoutInflater.from(parent.context)
            .inflate(R.layout.item_size_set_cell, parent, false)
    )
  }

  override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
    when (holder) {
      is ViewHolder -> {
        val sizeAndQuantity: SizeAndQuantity = sizeQuantityList[position]
        holder.bindItems(sizeAndQuantity)
      }
    }
  }

  override fun getItemCount(): Int {
    return sizeQuantityList.size
  }

  inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    fun bindItems(sizeAndQuantity: SizeAndQuantity) {
      itemView.let {
        // A zero quantity leaves the cell blank.
        if (sizeAndQuantity.quantity != 0) {
          // Any non-zero value is shown as it is, so 3 shows "3" and -1 shows "-1".
          it.tvCell.text = sizeAndQuantity.quantity.toString()
        } else {
          it.tvCell.text = ""
        }

        // The flag is read at bind time, so every cell of this adapter gets the same colour.
        val bgResId = if (isEven) { R.drawable.bg_image } else { R.drawable.bg_image_blue }
        it.findViewById<TextView>(R.id.tvCell).setBackgroundResource(bgResId)
      }
    }
  }
}
