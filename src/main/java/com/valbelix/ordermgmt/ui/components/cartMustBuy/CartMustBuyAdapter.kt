/*
 * Feeds a RecyclerView with must-buy rows, each showing an item's subCatUid, its not booked count
 * and its total count in three text views from item_cart_must_buy.
 */
package com.valbelix.ordermgmt.ui.components.cartMustBuy

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.valbelix.ordermgmt.R
import com.valbelix.ordermgmt.models.MustBuyItem

class CartMustBuyAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
	/**
	 * Assigning a new list does not refresh the view, so the caller must call notifyDataSetChanged
	 * afterwards.
	 */
	var items: List<MustBuyItem> = ArrayList()

	override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
		val view = LayoutInflater.from(parent.context).inflate(R.layout.item_cart_must_buy, parent, false)
		return ViewHolder(view)
	}

	override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
		val viewHolder = holder as ViewHolder
		viewHolder.bind(items[position])
	}

	override fun getItemCount(): Int {
		return items.size
	}

	override fun getItemId(position: Int): Long {
		return position.toLong()
	}

	/**
	 * Each position is its own view type, so a holder is only recycled for the same row, and
	 * onCreateViewHolder ignores viewType.
	 */
	override fun getItemViewType(position: Int): Int {
		return position
	}

	inner class ViewHolder(itemView: View) :
		RecyclerView.ViewHolder(itemView) {
		fun bind(item: MustBuyItem) {
			itemView.findViewById<TextView>(R.id.tvBrandCode).text =
				item.subCatUid

			itemView.findViewById<TextView>(R.id.tvNotBooked).text =
				item.notBookedCount.toString()

			itemView.findViewById<TextView>(R.id.tvOutOf).text =
				item.totalCount.toString()
		}
	}
}
