/*
 * Shows each CartSizeSet as one row with its size and quantity. The caller replaces sizeSetList
 * and then calls notifyDataSetChanged. onCreateViewHolder inflates the row layout, and
 * onBindViewHolder hands the item at that position to the inner ViewHolder.
 */
package com.valbelix.ordermgmt.ui.components.orders.order_qty_view

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.valbelix.ordermgmt.R
import com.valbelix.ordermgmt.models.CartSizeSet

class OrderQtyViewAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    var sizeSetList: List<CartSizeSet> = ArrayList()

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_qty_view_cart, parent, false)
        return ViewHolder(view)
    }

    /**
     * The cast always succeeds because onCreateViewHolder only returns the inner ViewHolder.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as ViewHolder).bind(sizeSetList[position])
    }

    override fun getItemCount(): Int {
        return sizeSetList.size
    }

    /**
     * The id equals the position, so row 3 has id 3.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    /**
     * Every position is its own view type, so a holder made for row 2 is never reused for row 5.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

    inner class ViewHolder(
        itemView: View
    ) : RecyclerView.ViewHolder(itemView) {
        /**
         * Both TextViews are looked up by id on every bind.
         */
        fun bind(sizeSet: CartSizeSet) {
            itemView.findViewById<TextView>(com.valbelix.ordermgmt.R.id.tvSize).text = sizeSet.size
            itemView.findViewById<TextView>(com.valbelix.ordermgmt.R.id.tvQty).text = sizeSet.quantity.toString()
        }
    }


}
