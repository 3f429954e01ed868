/*
 * Shows product style cards in a half-screen-wide grid and filters them by style code. The caller
 * fills tempProdList as the full source and mList as the shown list. ValueFilter reads
 * tempProdList, builds a matching subset and, in publishResults, swaps it into mList, which drives
 * getItemCount and onBindViewHolder. ViewHolder.bind fills each card and sends clicks to the
 * listener, toggling the wishlist flag on the product object itself before reporting it.
 */
package com.valbelix.ordermgmt.ui.components.products

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.valbelix.ordermgmt.R
import com.valbelix.ordermgmt.data.local.models.StyleMaster
import com.valbelix.ordermgmt.extensions.setVisible
import com.valbelix.ordermgmt.utils.AppUtils
import com.valbelix.ordermgmt.utils.CacheUtils
import kotlinx.android.synthetic.main.item_product.view.*

import java.util.Locale

// The action is -1 for a click on the item itself, otherwise the id of the clicked view.
class SimilarProductsAdapter(val listener: (pos: StyleMaster, action: Int) -> Unit)
    : RecyclerView.Adapter<RecyclerView.ViewHolder>(), Filterable {

    /**
     * The list currently displayed; the filter replaces it on publish.
     */
    var mList: List<StyleMaster> = ArrayList()
    /**
     * Unfiltered source that every filter pass searches, so it must hold the full list before
     * filtering is used.
     */
    var tempProdList: List<StyleMaster> = ArrayList()
    /**
     * Read once per adapter; later changes to the cached base URL are not seen.
     */
    val baseImageUrl = CacheUtils.getBaseImageUrl()

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bind(product: StyleMaster) {
            with(itemView) {
                // Each card is sized to half the screen width, e.g. 1080 px gives 540 px cards.
                val width = (itemView.context.resources.displayMetrics.widthPixels / 2)
                val params = RecyclerView.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT)
                params.setMargins(2, 2, 4, 2)
                itemView.layoutParams = params
                tvProductName.text = product.uuid
                productDescription.text = product.description ?: ""
                productDescription.setVisible(productDescription.text.isNotEmpty())
                productCost.text = "${CacheUtils.getCurrencySymbol()}" + AppUtils.getFormattedPrice(product.price)
                ivAddToCart.setVisible(false)
                ivAddWishlist.setVisible(false)
                tvOfferMonth.text = product.offerMonth
                if (product.price != null) {
                    llPrice.setVisible(true)
                    productCost.text = "${CacheUtils.getCurrencySymbol()}" + AppUtils.getFormattedPrice(product.price)
                } else {
                    llPrice.setVisible(false)
                }
                if (product.netPrice != null) {
                    llNetPrice.setVisible(true)
                    productNetPrice.text = "${CacheUtils.getCurrencySymbol()}" + AppUtils.getFormattedPrice(product.netPrice)
                } else {
                    llNetPrice.setVisible(false)
                }
                var img: String
                // Only the first comma-separated entry is used, so "a.jpg,b.jpg" loads "a.jpg".
                if (product.imageUid.isNullOrEmpty()) {
                    img = ""
                } else {
                    val imgArrData = product.imageUid!!.split(",")
                    img = if (imgArrData.isNotEmpty()) {
                        imgArrData[0]
                    } else {
                        ""
                    }
                }
                if (img.isNotEmpty()) {
                    // Relative names get the base URL prepended, or the fixed URL without a base
                    // URL.
                    if (!img.startsWith("http")) {
                        if (baseImageUrl != null) {
                            img = "$baseImageUrl${img}"
                        } else {
                            img = "http://images.example/aw20/$img"
                        }
                    }

                    Glide.with(itemView.context).load(img)
                            .error(ColorDrawable(Color.parseColor(AppUtils.getRandomColor())))
                            .fitCenter()
                            .centerInside()
                            .into(productImg)
                } else {
                    // Clearing cancels any load still running for a recycled holder so an older
                    // image cannot land on this card.
                    Glide.with(itemView.context).clear(productImg)
                    productImg.setBackgroundColor(Color.parseColor(AppUtils.getRandomColor()))
                }
                // Values other than 0 or 1 leave whatever icon the recycled view already had.
                if (product.addedToWishList == 0) {
                    ivAddWishlist.setImageResource(R.drawable.heart_empty)
                } else if (product.addedToWishList == 1) {
                    ivAddWishlist.setImageResource(R.drawable.heart_filled)
                }
                // Listeners are set again on every bind so they capture the product now bound to
                // this holder.
                setOnClickListener {
                    listener.invoke(product, -1)
                }
                ivAddToCart.setOnClickListener {
                    listener.invoke(product, com.valbelix.ordermgmt.re.R.id.ivAddToCart)
                }
                ivAddWishlist.setOnClickListener {
                    // Any non-zero flag counts as wishlisted and flips to 0; the product field
                    // changes before the listener is told.
                    if (product.addedToWishList == 0) {
                        product.addedToWishList = 1
                        ivAddWishlist.setImageResource(R.drawable.heart_filled)
                    } else {
                        product.addedToWishList = 0
                        ivAddWishlist.setImageResource(R.drawable.heart_empty)
                    }
                    listener.invoke(product, com.valbelix.ordermgmt.re.R.id.ivAddWishlist)
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_product, parent, false))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val order = mList[position]
        // Safe only because onCreateViewHolder makes every holder this inner ViewHolder type.
        val holderDef = holder as ViewHolder
        holderDef.bind(order)
    }

    override fun getItemCount(): Int {
        return mList.size
    }

    override fun getFilter(): Filter {
        return ValueFilter()
    }

    override fun getItemId(position: Int): Long {
        // Ids are positions, so an item's id changes whenever filtering moves it.
        return position.toLong()
    }

    override fun getItemViewType(position: Int): Int {
        // Every position is its own view type, so RecyclerView pools holders per position rather
        // than sharing them across rows.
        return position
    }

    inner class ValueFilter : Filter() {
        /**
         * Runs on the filter's worker thread and reads tempProdList, not the shown mList.
         */
        override fun performFiltering(charSequence: CharSequence): Filter.FilterResults {
            val mList = tempProdList
            val results = Filter.FilterResults()
            if (charSequence.isNotEmpty()) {
                val filterList = ArrayList<StyleMaster>()
                for (model in mList) {
                    // Case-insensitive substring match on code, e.g. query "AB" matches "xab12"; a
                    // product with a null code throws here.
                    if (model.code!!.toLowerCase(Locale.ENGLISH).contains(charSequence.toString().toLowerCase(Locale.ENGLISH))) {
                        filterList.add(model)
                    }
                }

                results.count = filterList.size
                results.values = filterList
            } else {
                // An empty query restores the whole source list.
                results.count = mList.size
                results.values = mList
            }
            return results
        }

        override fun publishResults(charSequence: CharSequence?, filterResults: Filter.FilterResults?) {
            // A null result leaves the shown list unchanged.
            if (filterResults?.values != null) {
                mList = filterResults.values as List<StyleMaster>
                // The whole list is redrawn because the filtered set can differ anywhere.
                notifyDataSetChanged()
            }
        }
    }
}
