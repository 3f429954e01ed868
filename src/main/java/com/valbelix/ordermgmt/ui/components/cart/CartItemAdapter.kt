/*
 * Shows cart lines in a RecyclerView, binding each CartItemObj from cartList into one
 * item_order_summary row. The string viewType chooses how the name is built and which single
 * attribute row (pattern, fit, sleeve, month or season) is visible. Prices are hidden when they
 * are zero or when CacheUtils.disableAmt is 1. Tapping a row passes its item to listener. Callers
 * set cartList and viewType and then notify the adapter themselves, since neither property
 * triggers a refresh.
 */
package com.valbelix.ordermgmt.ui.components.cart

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.valbelix.ordermgmt.R
import com.valbelix.ordermgmt.extensions.setVisible
import com.valbelix.ordermgmt.models.CartItemObj
import com.valbelix.ordermgmt.utils.AppUtils
import com.valbelix.ordermgmt.utils.CacheUtils

class CartItemAdapter(val listener: (CartItemObj) -> Unit) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Replaced or filled by the caller; onBindViewHolder indexes it directly, so it must not
     * change without a notify call.
     */
    var cartList = ArrayList<CartItemObj>()
    /**
     * A grouping mode, separate from RecyclerView's integer view type. Any value not compared in
     * bind, such as this default, shows "catUId / subCategoryName" and hides every attribute row.
     */
    var viewType = "PRODUCT_WISE"

    /**
     * Every row inflates the same layout, whatever integer view type is passed.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_order_summary, parent, false))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as ViewHolder).bind(cartList[position])
    }

    override fun getItemCount(): Int {
        return cartList.size
    }

    /**
     * The id is the position, so an item's id changes whenever rows are inserted or removed before
     * it.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    /**
     * Each position gets its own view type, so RecyclerView only reuses a holder for the same
     * position.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bind(cartItemObj: CartItemObj) {
            // With amounts disabled both price views are hidden here, and the price checks below
            // keep them hidden.
            if(CacheUtils.disableAmt ==1) {
                itemView.findViewById<TextView>(R.id.tvTotalMrp).setVisible(false)
                itemView.findViewById<TextView>(R.id.tvTotalNetPrice).setVisible(false)
            }
            var itemName:String
            // For example, catUId "A12" with subCategoryName "Polo" shows "A12" in SUB_BRAND_WISE
            // mode and "A12 / Polo" otherwise.
            if (viewType == "SUB_BRAND_WISE")
                itemName=cartItemObj.catUId
            else
                itemName=cartItemObj.catUId + " / " + cartItemObj.subCategoryName
            itemView.findViewById<TextView>(R.id.tvName).text = itemName
            itemView.findViewById<TextView>(R.id.tvQty).text = cartItemObj.qty.toString()
            itemView.findViewById<TextView>(R.id.tvQtyMultiplied).text =
                cartItemObj.qtyMultiplied.toString()
            itemView.findViewById<TextView>(R.id.tvOptions).text = cartItemObj.options.toString()
            if ((cartItemObj.totalPrice == 0.0) || CacheUtils.disableAmt == 1) {
                itemView.findViewById<TextView>(R.id.tvTotalMrp).setVisible(false)
            } else {
                // Visibility is set back to true explicitly, because a holder bound earlier with a
                // zero price would still have this view hidden.
                itemView.findViewById<TextView>(R.id.tvTotalMrp).setVisible(true)
                itemView.findViewById<TextView>(R.id.tvTotalMrp).text =
                    CacheUtils.currencySymbol + AppUtils.getFormattedPrice(cartItemObj.totalPrice)
            }
            if ((cartItemObj.totalNetPrice == 0.0) || CacheUtils.disableAmt == 1) {
                itemView.findViewById<TextView>(R.id.tvTotalNetPrice).setVisible(false)
            } else {
                itemView.findViewById<TextView>(R.id.tvTotalNetPrice).setVisible(true)
                itemView.findViewById<TextView>(R.id.tvTotalNetPrice).text =
                    CacheUtils.currencySymbol + AppUtils.getFormattedPrice(cartItemObj.totalNetPrice)
            }

            val pattern = cartItemObj.pattern
            itemView.findViewById<TextView>(R.id.tvPattern).text = pattern

            val fitType = cartItemObj.fitType
            itemView.findViewById<TextView>(R.id.tvFitType).text = fitType

            val sleeve = cartItemObj.sleeve
            itemView.findViewById<TextView>(R.id.tvSleeve).text = sleeve

            val season = cartItemObj.season
            itemView.findViewById<TextView>(R.id.tvSeason).text = season

            val offerMonth = cartItemObj.offerMonth
            // Uses the cached offerMonth label plus ": " when one is set, and otherwise falls back
            // to "Delivery Month: ".
            itemView.findViewById<TextView>(R.id.tvOfferMonthText).text = if (!CacheUtils.offerMonth.isNullOrEmpty()) CacheUtils.offerMonth.toString() + ": " else "Delivery Month: "
            itemView.findViewById<TextView>(R.id.tvOfferMonth).text = offerMonth

            val rating = cartItemObj.rating
            // The text is only written when rating is non-empty. Otherwise the old text stays, but
            // the view is hidden below.
            val showRating = rating != null && rating.isNotEmpty()
            if (showRating) itemView.findViewById<TextView>(R.id.tvRating).text =
                rating.toString()
            itemView.setOnClickListener { listener.invoke(cartItemObj) }
            // The rating shows only when it is present and the logged-in user has fewer than two
            // subCustomers.
            itemView.findViewById<TextView>(R.id.tvRating)
                .setVisible(showRating && CacheUtils.getLoginUser().subCustomers.size<2)
            // Only the row that matches viewType is shown. Note that the season mode is the bare
            // string "SEASON", without a "_WISE" suffix.
            itemView.findViewById<LinearLayout>(R.id.llPattern).setVisible(viewType == "PATTERN_WISE")
            itemView.findViewById<LinearLayout>(R.id.llFitType).setVisible(viewType == "FIT_WISE")
            itemView.findViewById<LinearLayout>(R.id.llSleeve).setVisible(viewType == "SLEEVE_WISE")
            itemView.findViewById<LinearLayout>(R.id.llOfferMonth).setVisible(viewType == "MONTH_WISE")
            itemView.findViewById<LinearLayout>(R.id.llSeason).setVisible(viewType == "SEASON")

        }

    }
}
