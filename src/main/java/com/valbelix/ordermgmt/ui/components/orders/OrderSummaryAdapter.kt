/*
 * Displays summary rows: cartList holds the rows, each is bound by ViewHolder.bind into
 * item_order_summary, and the constructor's listener receives a tapped row. The owner replaces
 * cartList and then calls notifyDataSetChanged. Rows without a sub-category show only the category
 * name and ignore taps.
 */
package com.valbelix.ordermgmt.ui.components.orders

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.valbelix.ordermgmt.R
import com.valbelix.ordermgmt.extensions.setVisible
import com.valbelix.ordermgmt.models.CartItemObj
import com.valbelix.ordermgmt.utils.AppUtils
import com.valbelix.ordermgmt.utils.CacheUtils

class OrderSummaryAdapter(val listener: (CartItemObj) -> Unit) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Replaced as a whole by the owner; getItemCount and onBindViewHolder read it directly, so any
     * change needs notifyDataSetChanged afterwards.
     */
    var cartList = ArrayList<CartItemObj>()
    var viewType: Int = 1 // Initialize viewType to a default value
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.item_order_summary, parent, false)
        return ViewHolder(view)
    }

    /**
     * The cast holds because onCreateViewHolder creates only this ViewHolder type.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = cartList[position]
        (holder as ViewHolder).bind(item)
    }

    override fun getItemCount(): Int {
        return cartList.size
    }

    inner class ViewHolder(convertView: View) : RecyclerView.ViewHolder(convertView) {
        fun bind(cartItemObj: CartItemObj) {
            // An empty SubcatUID marks a category-level row, which shows only catUId as its name.
            if (cartItemObj.SubcatUID.isEmpty()) {

                itemView.findViewById<TextView>(R.id.tvName).text = cartItemObj.catUId
            } else {
                val rating = cartItemObj.rating
                // A null rating and an empty one both count as no rating.
                val hasRating = rating != null && rating.isNotEmpty()

                if (hasRating) {
                    itemView.findViewById<TextView>(R.id.tvRating).text = (" $rating")
                }
                // The rating is shown only when present and the logged-in user has fewer than two
                // sub-customers; for example, rating "4" with one sub-customer displays " 4".
                itemView.findViewById<TextView>(R.id.tvRating).setVisible(hasRating && CacheUtils.loginUser.subCustomers.size < 2)

                // For catUId "abc" and SubcatUID "x1" the name reads "ABC/x1"; only the category
                // part is upper-cased.
                itemView.findViewById<TextView>(R.id.tvName)!!.text = ("${cartItemObj.catUId.uppercase()}/${cartItemObj.SubcatUID}")
            }

            itemView.findViewById<TextView>(R.id.tvQty).text = (cartItemObj.qty.toString())
            itemView.findViewById<TextView>(R.id.tvQtyMultiplied).text = cartItemObj.qtyMultiplied.toString()
            itemView.findViewById<TextView>(R.id.tvOptions).text = (cartItemObj.options.toString())
            itemView.findViewById<TextView>(R.id.tvTotalMrp).text = (" ${CacheUtils.currencySymbol}" + AppUtils.getFormattedPrice(cartItemObj.totalPrice))
            itemView.findViewById<TextView>(R.id.tvTotalNetPrice).text = (" ${CacheUtils.currencySymbol}" + AppUtils.getFormattedPrice(cartItemObj.totalNetPrice))

            // Taps on category-level rows with an empty SubcatUID are ignored; only sub-category
            // rows reach the listener.
            itemView.setOnClickListener {
                if (cartItemObj.SubcatUID.isNotEmpty()) {
                    listener(cartItemObj)
                }
            }

        }

    }

    override fun getItemId(position: Int): Long = position.toLong()

    override fun getItemViewType(position: Int): Int = position
}
