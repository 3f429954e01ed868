/*
 * Lists CartErrorMsg rows from item_cart_stock_error, showing each entry's code and a description
 * of its sizeCode and msg joined by a space, so "M" and "Out of stock" give "M Out of stock".
 */
package com.valbelix.ordermgmt.ui.components.cartStockError

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.valbelix.ordermgmt.R
import com.valbelix.ordermgmt.models.CartErrorMsg

class CartStockErrorAdapter(val listener: (sizeSet: CartErrorMsg, position: Int, action: Any) -> Unit) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Entries may be null; a null entry leaves the style code blank, while the description reads
     * "null null" because string templates print null literally.
     */
    var sizeSetList: List<CartErrorMsg?> = ArrayList()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_cart_stock_error, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as ViewHolder
        viewHolder.bind(sizeSetList[position])
    }

    override fun getItemCount(): Int {
        return sizeSetList.size
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    /**
     * Every position is its own view type, so holders are never shared between rows.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

    inner class ViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        fun bind(sizeSet: CartErrorMsg?) {
            itemView.findViewById<TextView>(R.id.tvStyleCode).text = sizeSet?.code
            itemView.findViewById<TextView>(R.id.tvDesc).text = "${sizeSet?.sizeCode} ${sizeSet?.msg}"

        }
    }
}
