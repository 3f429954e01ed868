/*
 * Binds a list of StyleMaster products into RecyclerView rows and filters them by a text query.
 * Callers fill tempProdList with the full catalogue and mList with what is shown. getFilter runs
 * ValueFilter, which searches tempProdList and swaps the matches into mList before redrawing. Each
 * row's clicks go through the single listener lambda as the product, a click code and the adapter
 * position. Row content also depends on CacheUtils values read at bind time, such as the
 * amount-disabling flag and the currency symbol, while the image base URL is read once when the
 * adapter is built.
 */
package com.valbelix.ordermgmt.ui.components.products

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.valbelix.ordermgmt.R
import com.valbelix.ordermgmt.data.local.models.StyleMaster
import com.valbelix.ordermgmt.extensions.setVisible
import com.valbelix.ordermgmt.utils.AppUtils
import com.valbelix.ordermgmt.utils.CacheUtils
import kotlinx.android.synthetic.main.item_product.view.*

import java.util.ArrayList
import java.util.Locale

/**
 * The listener's second argument says what was clicked: -1 for the row, or a view id for the cart
 * or wishlist icon. The third argument is the bound position.
 */
class ProductsAdapter(val listener: (StyleMaster, Int, Int) -> Unit) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>(), Filterable {
    /**
     * Rows currently displayed. publishResults replaces this list wholesale, so after an empty
     * query it is the same object as tempProdList.
     */
    var mList: ArrayList<StyleMaster> = arrayListOf()
    /**
     * Unfiltered source for every search; the filter only reads it and never modifies it.
     */
    var tempProdList: ArrayList<StyleMaster> = arrayListOf()
    /**
     * Read once at construction, so a base URL changed later in CacheUtils is not picked up by
     * this adapter.
     */
    val baseImageUrl = CacheUtils.getBaseImageUrl()

    /**
     * Returning the position gives every row its own view type. RecyclerView then reuses a holder
     * only for the same position, and onCreateViewHolder runs for each newly seen position.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

    /**
     * Ids are positions, so an item's id changes whenever filtering changes its place in the list.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_product, parent, false)
        )
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only ever creates this ViewHolder.
        val product = mList[position]
        (holder as ViewHolder).bind(product, position)
    }


    override fun getItemCount(): Int = mList.size

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bind(product: StyleMaster, position: Int) {
            // For code "A12" and short code "X" the name reads "A12 / X"; with no short code it is
            // just "A12".
            val shortCodeSuffix = if (product.shortCode.isNullOrEmpty()) {
                ""
            } else {
                " / " + product.shortCode
            }
            itemView.tvProductName.text = product.code + shortCodeSuffix
            // Clears any stock dot left from an earlier bind before deciding whether to draw one.
            itemView.tvProductName.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
            product.stockCheck?.let {
                if (it == 1) {
                    setIconBasedOnStock(product, itemView.tvProductName)
                }
            }
            val productDescrip = product.title

            itemView.productDescription.text = productDescrip

            if (CacheUtils.getDisableAmt() == 1) {
                itemView.llPrice.setVisible(false)
                itemView.llNetPrice.setVisible(false)
            }
            // A null or zero price hides the price row; otherwise the price is formatted and
            // prefixed with the cached currency symbol.
            if (product.price == 0.0 || product.price == null) {
                itemView.llPrice.setVisible(false)
            } else {
                itemView.llPrice.setVisible(true)
                itemView.productCost.text =
                    "${CacheUtils.getCurrencySymbol()}${AppUtils.getFormattedPrice(product.price)}"
            }

            if (product.netPrice == null || product.netPrice == 0.0) {
                itemView.llNetPrice.setVisible(false)
            } else {
                itemView.llNetPrice.setVisible(true)
                itemView.productNetPrice.text =
                    "${CacheUtils.getCurrencySymbol()}${AppUtils.getFormattedPrice(product.netPrice)}"
            }

            itemView.tvOfferMonth.text = product.offerMonth
            // Only the first of the comma-separated image ids is shown
            var imageUrl =
                if (product.imageUid.isNullOrEmpty()) ""
                else product.imageUid?.split(",")?.first() ?: ""

            // Ids without an http prefix are relative and get the cached base URL, or a fixed
            // default prefix when none is cached.
            if (imageUrl.isNotEmpty()) {
                if (!imageUrl.startsWith("http")) {
                    if (baseImageUrl.isNullOrEmpty()) {
                        imageUrl = "http://catalog.example/aw20/" + imageUrl
                    } else {
                        imageUrl = baseImageUrl + imageUrl
                    }
                }
                // If the load fails, the image area is filled with the product's background colour
                // instead.
                Glide.with(itemView.context)
                    .load(imageUrl)
                    .error(
                        ColorDrawable(
                            Color.parseColor(product.ivBgColor)
                        )
                    )
                    .fitCenter()
                    .centerInside()
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(itemView.productImg)
            } else {
                // Without any image id, a colour resource from AppUtils is shown.
                itemView.productImg.setImageResource(AppUtils.getProductsRandomColor())
            }
            itemView.ivAddWishlist.setImageResource(
                when (product.addedToWishList) {
                    1 -> R.drawable.heart_filled
                    else -> R.drawable.heart_empty
                }
            )
            itemView.ivAddToCart.setImageResource(
                when (product.isAddedToCart) {
                    true -> R.drawable.ic_cart_added
                    else -> R.drawable.ic_add_to_cart
                }
            )

            // -1 marks a click on the item itself
            itemView.setOnClickListener {
                listener.invoke(product, -1, position)
            }
            itemView.ivAddToCart.setOnClickListener {
                listener.invoke(product, com.valbelix.ordermgmt.re.R.id.ivAddToCart, position)
            }
            // Toggles locally: 0 becomes 1 and any other value becomes 0. The icon updates at
            // once, before the listener is told, so the row does not wait for a rebind.
            itemView.ivAddWishlist.setOnClickListener {
                when (product.addedToWishList) {
                    0 -> {
                        product.addedToWishList = 1
                        itemView.ivAddWishlist.setImageResource(R.drawable.heart_filled)
                    }
                    else -> {
                        product.addedToWishList = 0
                        itemView.ivAddWishlist.setImageResource(R.drawable.heart_empty)
                    }
                }
                listener.invoke(product, com.valbelix.ordermgmt.re.R.id.ivAddWishlist, position)
            }
            itemView.ivIsNew.setVisible(
                when (product.isNew) {
                    1 -> true
                    else -> false
                }
            )
            itemView.ivMustBuy.setVisible(
                when (product.mustBuy) {
                    1 -> true
                    else -> false
                }
            )
            // This runs after the price rows are set, so with amounts disabled the price text
            // stays hidden even where llPrice was made visible above.
            itemView.productCost.setVisible(CacheUtils.getDisableAmt() != 1)
            itemView.productDescription.setVisible(productDescrip.isNullOrEmpty().not())
            itemView.tvOfferMonth.setVisible(product.offerMonth.isNullOrEmpty().not())
        }

    }

    override fun getFilter(): Filter {
        return ValueFilter()
    }

    inner class ValueFilter : Filter() {

        /**
         * Android runs this on a worker thread. Matching is case-insensitive through English
         * lowercasing. A product matches when the query is a substring of its code, uuid,
         * shortCode, eanCode, title or description, and null fields never match.
         */
        override fun performFiltering(constraint: CharSequence): FilterResults {
            // Starts from the full list, so every query searches all products rather than the
            // previous result.
            val sourceList = tempProdList

            val results = FilterResults()
            if (constraint.isNotEmpty()) {
                val filterPattern = constraint.toString().lowercase(Locale.ENGLISH)

                val filteredList = sourceList.filter {
                    (it.code?.lowercase(Locale.ENGLISH)
                        ?.contains(filterPattern) ?: false) or
                            (it.uuid?.lowercase(Locale.ENGLISH)
                                ?.contains(filterPattern) ?: false) or
                            (it.shortCode?.lowercase(Locale.ENGLISH)
                                ?.contains(filterPattern) ?: false) or
                            (it.eanCode?.lowercase(Locale.ENGLISH)
                                ?.contains(filterPattern) ?: false) or
                            (it.title?.lowercase(Locale.ENGLISH)
                                ?.contains(filterPattern) ?: false) or
                            (it.description?.lowercase(Locale.ENGLISH)
                                ?.contains(filterPattern) ?: false)
                }
                results.count = filteredList.size
                // A copy is returned, so the shown list stays separate from tempProdList.
                results.values = ArrayList(filteredList)
            } else {
                results.count = sourceList.size
                // An empty query returns tempProdList itself rather than a copy.
                results.values = sourceList
            }
            return results
        }

        /**
         * Runs on the UI thread. Null results leave the current rows unchanged; otherwise the
         * whole list is replaced and every row is redrawn.
         */
        override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
            results?.values?.let {
                mList = it as ArrayList<StyleMaster>

                notifyDataSetChanged()
            }
        }

    }

    // Green: stock at distributor and warehouse, blue: only one of them, red: none
    private fun setIconBasedOnStock(product: StyleMaster, productName: TextView) {
        // Missing quantities count as zero. For example, distributor 3 and warehouse null give the
        // blue dot.
        val distributorQty = product.distributorStockQty ?: 0
        val warehouseQty = product.warehouseStockQty ?: 0
        val imageToSet = when {
            distributorQty > 0 && warehouseQty > 0 ->
                R.drawable.ic_circle_green

            distributorQty <= 0 && warehouseQty > 0 || distributorQty > 0 && warehouseQty <= 0 ->
                R.drawable.ic_circle_blue

            distributorQty <= 0 && warehouseQty <= 0 ->
                R.drawable.ic_circle_red
            else -> null
        }

        // The dot is drawn in the end slot of the name TextView.
        imageToSet?.let {
            productName.setCompoundDrawablesWithIntrinsicBounds(0, 0, it, 0)
        }
    }

}
