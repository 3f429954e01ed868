/*
 * Shows cart order items as rows, each with a style code, a size-set label and a nested list of
 * per-size quantities drawn by SizeSetDataCellAdapter. Each row takes its background from whether
 * its position is even or odd. The same flag goes to the nested adapter so the cells match their
 * row. Callers assign mList, and tapping a row passes its item and view to onItemClick.
 */
package com.valbelix.ordermgmt.ui.components.products.tab

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.valbelix.ordermgmt.R
import com.valbelix.ordermgmt.models.CartOrderItem
import kotlinx.android.synthetic.main.item_size_set_row.view.*

class SizeSetDataAdapter(private val onItemClick: ((CartOrderItem, View) -> Unit)) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    // Assigned from outside and read directly by getItemCount and onBindViewHolder, so a new list
    // shows only after the adapter is notified.
    var mList: List<CartOrderItem> = ArrayList()
    // Holds only the nested adapter of the row bound most recently, because each bind replaces it
    // with a new instance.
    private lateinit var sizeSetDataCellAdapter: SizeSetDataCellAdapter

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.item_size_set_row, parent, false)
        )
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Only the inner ViewHolder is bound; any other holder type is left as it is.
        when (holder) {
            is ViewHolder -> {
                val orderItem: CartOrderItem = mList[position]
                holder.bindItems(orderItem, position)
            }
        }
    }

    override fun getItemCount(): Int {
        return mList.size
    }

    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        fun bindItems(orderItem: CartOrderItem, position: Int) {
            itemView.let {
                // Position 0 gets bg_image and position 1 gets bg_image_blue, and the flag is
                // reused below for the nested cells.
                val isEven = position % 2 == 0
                val bgResId = if (isEven) { R.drawable.bg_image } else { R.drawable.bg_image_blue }

                it.findViewById<TextView>(R.id.tvStyleCode).setBackgroundResource(bgResId)
                it.findViewById<TextView>(R.id.tvSizeSet).setBackgroundResource(bgResId)

                // Every space is removed, not only the outer ones, so "AB 12" shows as "AB12"; a
                // null catalogUid gives null text.
                it.tvStyleCode.text = orderItem.catalogUid?.replace(" ", "")
                // A null or empty sizeRatioUid shows "M"; otherwise only the leading and trailing
                // whitespace is trimmed.
                it.tvSizeSet.text = if (orderItem.sizeRatioUid.isNullOrEmpty()) {
                    "M"
                } else {
                    orderItem.sizeRatioUid!!.trim()
                }

                // The listener is set again on each bind so that a recycled row reports the item
                // it now shows.
                it.setOnClickListener {
                    onItemClick.invoke(orderItem, itemView)
                }

                // A fresh nested adapter is made per bind and gets its list and parity before
                // notifyDataSetChanged redraws the cells.
                sizeSetDataCellAdapter = SizeSetDataCellAdapter()

                itemView.rcvSizeSetDataRow.adapter = sizeSetDataCellAdapter

                sizeSetDataCellAdapter.sizeQuantityList = orderItem.sizeQuantityList
                sizeSetDataCellAdapter.isEven = isEven
                sizeSetDataCellAdapter.notifyDataSetChanged()
            }
        }
    }
}
