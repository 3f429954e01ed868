/*
 * Shows cart order items in a RecyclerView list and lets a text query narrow that list. The
 * adapter keeps two lists: tempCartList holds the full set and cartList holds the rows on screen.
 * ValueFilter reads the full set, and its publish step swaps in the matches and redraws.
 * ViewHolder.bind fills one row from a CartOrderItem, loads its image with Glide, and sends taps
 * to the constructor listener or to the optional edit, remove and image callbacks, each given the
 * item and its position in the shown list.
 */
package com.valbelix.ordermgmt.ui.components.cartView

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
import com.valbelix.ordermgmt.extensions.setVisible
import com.valbelix.ordermgmt.models.CartOrderItem
import com.valbelix.ordermgmt.utils.AppUtils
import com.valbelix.ordermgmt.utils.CacheUtils
import java.util.Locale

class CartDetailsAdapter(val listener: (CartOrderItem,Int) -> Unit) :
        RecyclerView.Adapter<RecyclerView.ViewHolder>(), Filterable {

    /**
     * Rows currently displayed; a filter result replaces this reference, so positions passed to
     * callbacks index this list, not the full one.
     */
    var cartList = ArrayList<CartOrderItem>()
    /**
     * Unfiltered source for ValueFilter; whoever fills cartList must fill this too, or any filter
     * shows nothing.
     */
    var tempCartList = ArrayList<CartOrderItem>()
    /**
     * Optional tap handlers; when left null the matching tap does nothing.
     */
    var editClick: ((CartOrderItem, Int) -> Unit)? = null
    var removeClick: ((CartOrderItem, Int) -> Unit)? = null
    var showProductImage: ((CartOrderItem, Int) -> Unit)? = null

    /**
     * Read once when the adapter is built, so a later change in CacheUtils does not reach this
     * adapter.
     */
    val baseImageUrl = CacheUtils.baseImageUrl


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_cart_details, parent, false)
        )
    }

    /**
     * Ids are positions, so after filtering the same id can point to a different item.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    /**
     * Each position has its own view type, so a holder is only reused for the same position.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as ViewHolder).bind(cartList[position], position)
    }

    override fun getItemCount(): Int {
        return cartList.size
    }

    override fun getFilter(): Filter {
        return ValueFilter()
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bind(product: CartOrderItem, position: Int) {

            // Suffix added to the product name, e.g. shortCode "M" gives " / M".
            var sizeDetails = "";
            // Merchant check: no short code suffix for Stori
            if("Royal_Enfield"=="Stori"){
                sizeDetails = ""
            }else{
                sizeDetails = if(!product.shortCode.isNullOrEmpty()){
                    " / "+product.shortCode.toString()
                }else{
                    ""
                }
            }
            // Name falls back to catalogUid when code is missing; code "A1" with shortCode "M"
            // shows "A1 / M".
            if (product.code.isNullOrEmpty()) {
                itemView.findViewById<TextView>(R.id.tvProductName).text = product.catalogUid+sizeDetails
            } else {
                itemView.findViewById<TextView>(R.id.tvProductName).text = product.code+sizeDetails
            }

            itemView.findViewById<TextView>(R.id.productDescription).text = product.subCatUid

            itemView.findViewById<TextView>(R.id.tvQuantity).text = " ${product.qty}"
            itemView.findViewById<TextView>(R.id.tvQuantityMultiplied).text = " ${product.qtyMultiplied}"
            // Rating text is only written when present; otherwise the whole rating row is hidden
            // below.
            if (!product.rating.isNullOrEmpty())
                itemView.findViewById<TextView>(R.id.tvRating).text = " ${product.rating}"

            itemView.findViewById<LinearLayout>(R.id.llRating).setVisible(!product.rating.isNullOrEmpty())

            val isSelected = product.isSelected
            // A selected row shows the check overlay and dims the product image to 20% opacity so
            // the mark stands out.
            itemView.findViewById<ImageView>(R.id.ivSelect).setVisible(isSelected)
            if (isSelected) {
                itemView.findViewById<ImageView>(R.id.productImg).alpha = 0.2f
            } else {
                itemView.findViewById<ImageView>(R.id.productImg).alpha = 1F
            }

            // When the amount flag is 1 the price and net price blocks are hidden; any other value
            // leaves them as laid out.
            if(CacheUtils.disableAmt == 1) {
                itemView.findViewById<LinearLayout>(R.id.llTotalPrice).setVisible(false)
                itemView.findViewById<LinearLayout>(R.id.llTotalNetPrice).setVisible(false)
            }


            if(CacheUtils.disableAmt == 1) {
                itemView.findViewById<TextView>(R.id.tvTotalNetPrice).setVisible(false)
                itemView.findViewById<TextView>(R.id.tvNetPriceLabel).setVisible(false)
            }


            // Null prices leave the view's existing text unchanged.
            if (product.price != null)
                itemView.findViewById<TextView>(R.id.tvMrp).text = CacheUtils.currencySymbol + AppUtils.getFormattedPrice(product.price)

            if (product.totalNetPrice != null)
                itemView.findViewById<TextView>(R.id.tvTotalNetPrice).text = CacheUtils.currencySymbol + AppUtils.getFormattedPrice(product.totalNetPrice)

            if (product.catalogUid != null && product.catalogUid!!.isNotEmpty() && product.catalogUid!!.isNotEmpty()) {
                val url = product.imageUid
                var imageUrl = ""
                // An imageUid that already starts with "http" is used as-is; otherwise it is
                // appended to baseImageUrl, and with no base URL it stays empty.
                if (!url.isNullOrEmpty() && url.startsWith("http")) {
                    imageUrl = url
                } else if (!baseImageUrl.isNullOrEmpty()) {
                    imageUrl = baseImageUrl + product.imageUid
                }
                if (imageUrl.isNotEmpty() && imageUrl.isNotEmpty()) {
                    // A failed load shows a random solid color instead of an image.
                    Glide.with(itemView.context)
                        .load(imageUrl)
                        .error(ColorDrawable(Color.parseColor(AppUtils.getRandomColor())))
                        .fitCenter()
                        .centerInside()
                        .into(itemView.findViewById(R.id.productImg));
                } else {
                    // Clearing cancels any pending Glide load into this view before the random
                    // color background is set.
                    Glide.with(itemView.context).clear(itemView.findViewById<ImageView>(R.id.productImg))
                    itemView.findViewById<ImageView>(R.id.productImg)
                        .setBackgroundColor(Color.parseColor(AppUtils.getRandomColor()))
                }

            } else {
                Glide.with(itemView.context).clear(itemView.findViewById<ImageView>(R.id.productImg))
                itemView.findViewById<ImageView>(R.id.productImg).setBackgroundColor(Color.parseColor(AppUtils.getRandomColor())
                )
            }
            itemView.findViewById<TextView>(R.id.removeCart).setOnClickListener {
                removeClick?.invoke(product, position)

            }
            itemView.findViewById<TextView>(R.id.editCart).setOnClickListener {
                editClick?.invoke(product, position)

            }

            itemView.findViewById<ImageView>(R.id.productImg).setOnClickListener {

                // Image taps only open the preview when the item has an imageUid.
                if (product.imageUid != null && product.imageUid!!.isNotEmpty() && product.imageUid!!.isNotEmpty()) {

                    showProductImage?.invoke(product, position)
                }
            }

            // A tap anywhere else on the row goes to the listener the adapter was constructed
            // with.
            itemView.setOnClickListener {
                listener(product, position)

            }
        }

    }

    inner class ValueFilter : Filter() {
        /* Filters the cart items by any of their text or price fields */
        override fun performFiltering(constraint: CharSequence): FilterResults {
            // Always searches the full list, so narrowing a query again starts from all items, not
            // from the previous matches.
            val cartList = tempCartList
            val results = FilterResults()
            //If there's nothing to filter on, return the original data for your list
            if (constraint.isNotEmpty()) {
                val filterString = constraint.toString().lowercase(Locale.ENGLISH)
                val filterList = ArrayList<CartOrderItem>()
                for (item in cartList) {
                    if (item.subCatUid?.lowercase(Locale.ENGLISH)?.contains(filterString) == true || item.catUid?.lowercase(Locale.ENGLISH)?.contains(filterString) == true ||
                        item.catalogUid?.toString()?.lowercase(Locale.ENGLISH)?.contains(filterString) == true ||
                                item.code?.toString()?.lowercase(Locale.ENGLISH)?.contains(filterString) == true ||
                        (item.shortCode?.toString()?.lowercase(Locale.ENGLISH)?.contains(filterString) == true) ||
                                item.price?.toString()?.lowercase(Locale.ENGLISH)?.contains(filterString) == true ||
                        item.totalNetPrice?.toString()?.lowercase(Locale.ENGLISH)?.contains(filterString) == true ||
                        item.rating?.toString()?.lowercase(Locale.ENGLISH)?.contains(filterString) == true
                    ) {
                        filterList.add(item)
                    }
                }
                results.count = filterList.size
                results.values = filterList
            } else {
                results.count = cartList.size
                // An empty query returns the full list object itself, so afterwards cartList and
                // tempCartList are the same list.
                results.values = cartList
            }
            return results

        }

        override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
            if (results?.values != null) {
                // Results are only applied when present, and the whole list is redrawn.
                cartList = results.values as ArrayList<CartOrderItem>
                notifyDataSetChanged()
            }
        }
    }
}
