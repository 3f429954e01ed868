/*
 * Shows a filterable list of order detail rows, binding each OrderDetail to a row that shows its
 * name, quantities, rating, drop, prices and image. The unfiltered rows live in tempOrderDetails
 * and the displayed rows in orderDetails, so callers must fill both before filtering. ValueFilter
 * builds a subset from tempOrderDetails and swaps it into orderDetails, and the ViewHolder reads
 * the display settings from CacheUtils as it binds. Tapping a row passes its OrderDetail to the
 * listener given to the constructor.
 */
package com.valbelix.ordermgmt.ui.components.orders

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.valbelix.ordermgmt.R
import com.valbelix.ordermgmt.data.local.models.OrderDetail
import com.valbelix.ordermgmt.extensions.setVisible
import com.valbelix.ordermgmt.utils.AppUtils
import com.valbelix.ordermgmt.utils.CacheUtils

import java.util.Locale

class OrderDetailsViewAdapter(val listener: (OrderDetail) -> Unit) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>(), Filterable {

    /**
     * The list the RecyclerView draws; the filter replaces it, and item count and binding read it.
     */
    var orderDetails: List<OrderDetail> = ArrayList()
    /**
     * The source the filter always reads from, so every search starts again from the full list and
     * not from the last result.
     */
    var tempOrderDetails: List<OrderDetail> = ArrayList()
    var isTotalOrderSummary = false
    /**
     * Read once when the adapter is built, so a later change to CacheUtils.hideDrop does not
     * affect an existing adapter.
     */
    val enableDrop = CacheUtils.hideDrop != 1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.item_order_details_view,
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as ViewHolder
        viewHolder.bind(orderDetails[position])
    }

    override fun getItemCount(): Int {
        return orderDetails.size
    }

    /**
     * Every position reports its own view type, so RecyclerView only reuses a holder for that same
     * position.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getFilter(): Filter {
        return ValueFilter()
    }

    inner class ValueFilter : Filter() {
        /**
         * Runs on a background thread under Android's Filter contract and does not touch
         * orderDetails itself.
         */
        override fun performFiltering(constraint: CharSequence): FilterResults {
            val orderDetails = tempOrderDetails
            val results = FilterResults()
            //If there's nothing to filter on, return the original data for your list
            if (constraint.isNotEmpty()) {
                val filterList: MutableList<OrderDetail> = ArrayList()
                for (orderDetail in orderDetails) {
                    // A row matches if the query, lowercased, is a substring of subCatUid,
                    // catalogUid or qty as text; for example, query "Ab" matches catalogUid
                    // "xab12", and query "5" matches qty 15.
                    if (orderDetail.subCatUid!!.lowercase(Locale.ENGLISH)
                            .contains(constraint.toString().lowercase(Locale.ENGLISH))
                        || orderDetail.catalogUid!!.lowercase(Locale.ENGLISH)
                            .contains(constraint.toString().lowercase(Locale.ENGLISH))
                        || orderDetail.qty!!.toString().lowercase(Locale.ENGLISH)
                            .contains(constraint.toString().lowercase(Locale.ENGLISH))
                    ) {
                        filterList.add(orderDetail)
                    }
                }
                results.count = filterList.size
                results.values = filterList
            } else {
                results.count = orderDetails.size
                results.values = orderDetails
            }
            return results
        }

        /**
         * Runs on the UI thread, where it is safe to replace the displayed list and redraw every
         * row.
         */
        override fun publishResults(p0: CharSequence?, results: FilterResults?) {
            val values = results?.values
            if (values != null) {
                orderDetails = values as List<OrderDetail>
                notifyDataSetChanged()
            }
        }
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bind(product: OrderDetail) {
            // A non-empty shortCode is appended after a slash; for example, catalogCode "C1" with
            // shortCode "S" shows "C1 / S".
            val shortCode =
                if (product.shortCode != null && product.shortCode!!.isNotEmpty()) " / ${product.shortCode}" else ""
            // The name falls back to catalogUid when catalogCode is null or empty.
            if (product.catalogCode != null && product.catalogCode!!.isNotEmpty()) {
                itemView.findViewById<TextView>(R.id.tvProductName).text =
                    product.catalogCode + shortCode
            } else {
                itemView.findViewById<TextView>(R.id.tvProductName).text =
                    product.catalogUid + shortCode
            }

            itemView.findViewById<TextView>(R.id.productDescription).text = product.subCatUid
            itemView.findViewById<TextView>(R.id.tvQuantity).text = product.qty.toString()
            itemView.findViewById<TextView>(R.id.tvQuantityMultiplied).text =
                product.qtyMultiplied.toString()
            itemView.findViewById<TextView>(R.id.tvRating).text = product.rating ?: ""
            itemView.findViewById<TextView>(R.id.tvDrop).text = product.drop ?: ""

            itemView.findViewById<LinearLayout>(R.id.llDrop).setVisible(enableDrop)

            // A missing price shows as a formatted 0.0 after the cached currency symbol.
            itemView.findViewById<TextView>(R.id.tvMrp).text =
                "${CacheUtils.currencySymbol}${AppUtils.getFormattedPrice(product.totalPrice ?: 0.0)}"

            itemView.findViewById<TextView>(R.id.tvTotalNetPrice).text =
                "${CacheUtils.currencySymbol}${AppUtils.getFormattedPrice(product.totalNetPrice ?: 0.0)}"

            if (product.imageUid != null) {
                if (product.imageUid!!.isNotEmpty()) {
                    val baseImageUrl = CacheUtils.baseImageUrl
                    // An imageUid that begins with "http" is used as is; otherwise it is prefixed
                    // with the cached base image URL, or with a fixed default prefix when that is
                    // null.
                    val baseUrl =
                        if (product.imageUid!!.startsWith("http")) product.imageUid else if (baseImageUrl != null) baseImageUrl + product.imageUid else "http://media.example/aw20/" + product.imageUid

                    Glide.with(itemView.context)
                        .load(baseUrl)
                        .error(ColorDrawable(Color.parseColor(AppUtils.getRandomColor())))
                        .fitCenter()
                        .centerInside()
                        .into(itemView.findViewById<ImageView>(R.id.productImg))
                } else {
                    // Clearing the pending Glide load stops a reused view from showing an earlier
                    // row's image, and a colour then fills the space.
                    Glide.with(itemView.context).clear(itemView.findViewById<ImageView>(R.id.productImg))
                    itemView.findViewById<ImageView>(R.id.productImg)
                        .setBackgroundColor(Color.parseColor(AppUtils.getRandomColor()))
                }
            } else {
                Glide.with(itemView.context).clear(itemView.findViewById<ImageView>(R.id.productImg))
                itemView.findViewById<ImageView>(R.id.productImg)
                    .setBackgroundColor(Color.parseColor(AppUtils.getRandomColor()))
            }
            // The listener is set again on every bind, so a tap always reports the product bound
            // most recently.
            itemView.setOnClickListener {
                listener(product)
            }
        }
    }
}
