/*
 * Shows wishlist products in a RecyclerView and filters them by uuid. Binding and the item count
 * read mList, while tempProdList holds the full set that every filter pass starts again from, so a
 * filter pass replaces mList with results drawn only from tempProdList. Each row shows the code,
 * title, prices, offer month, flags and the first image. Row, cart and heart taps all go to the
 * one listener, tagged by a view id or by 0. The filter works out matches in performFiltering,
 * then publishResults swaps mList and redraws every row.
 */
package com.valbelix.ordermgmt.ui.components.wishlist

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.valbelix.ordermgmt.R
import com.valbelix.ordermgmt.data.local.models.Wishlist
import com.valbelix.ordermgmt.extensions.setVisible
import com.valbelix.ordermgmt.utils.AppUtils
import com.valbelix.ordermgmt.utils.CacheUtils
import kotlinx.android.synthetic.main.item_product.view.*
import java.util.Locale

class WishListAdapter(val listener: (Wishlist, Int) -> Unit) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>(), Filterable {
    /**
     * The list on screen; each filter pass reassigns it to the unfiltered list or to a filtered
     * copy.
     */
    var mList = ArrayList<Wishlist>()
    /**
     * The unfiltered source list that filtering reads from; mList points to this same object after
     * an empty filter.
     */
    var tempProdList = ArrayList<Wishlist>()
    val baseImageUrl: String? = CacheUtils.getBaseImageUrl()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val v = LayoutInflater.from(parent.context).inflate(R.layout.item_product, parent, false)
        return ViewHolder(v)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as ViewHolder).bind(mList[position])

    }

    override fun getItemCount() = mList.size

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        fun bind(product: Wishlist) {
            with(itemView) {
                // For example, code "A12" with short code "B" shows "A12 / B", and a null or empty
                // short code shows just "A12".
                val shortCode = if (product.shortCode.isNullOrEmpty()) "" else " / ${product.shortCode}"
                tvProductName.text = "${product.code}$shortCode"

                val description = product?.title
                productDescription.text = description


                productCost.text = "${CacheUtils.getCurrencySymbol()}${(AppUtils.getFormattedPrice(product.price))}"

                val offerMonth = product?.offerMonth
                tvOfferMonth.text = offerMonth


                // The price rows are shown only when their prices are set.
                findViewById<LinearLayout>(R.id.llPrice).setVisible(product.price != null)
                findViewById<LinearLayout>(R.id.llNetPrice).setVisible(product.netPrice != null)
                if (product.price != null) {
                    findViewById<LinearLayout>(R.id.llPrice).setVisible(true)
                    productCost.text =
                        "${CacheUtils.getCurrencySymbol()}${(AppUtils.getFormattedPrice(product.price))}"

                }

                if (product.netPrice != null) {
                    findViewById<LinearLayout>(R.id.llNetPrice).setVisible(true)
                    productNetPrice.text =
                        "${CacheUtils.getCurrencySymbol()}${(AppUtils.getFormattedPrice(product.netPrice))}"

                }

                // imageUid holds comma-separated image references, and only the first one is
                // loaded.
                var imageList: List<String> = ArrayList()
                val imageUid = product.imageUid
                if (!imageUid.isNullOrEmpty()) {
                    imageList = imageUid.split(",")
                }

                var imageUrl = if (imageList.isNotEmpty()) imageList.first() else ""
                if (imageUrl.isNotEmpty()) {

                    // A relative reference gets the cached base URL as a prefix, or a fixed host
                    // when no base URL is cached; a reference that starts with "http" is used as
                    // is.
                    if (!imageUrl.startsWith("http")) {
                        imageUrl = if (baseImageUrl != null) {
                            "${baseImageUrl}${imageUrl}"
                        } else {
                            "http://images.example/aw20/$imageUrl"
                        }
                    }

                    // If loading fails, Glide shows a random solid colour as the error drawable.
                    Glide.with(context)
                        .load(imageUrl)
                        .error(ColorDrawable(Color.parseColor(AppUtils.randomColor)))
                        .fitCenter()
                        .centerInside()
                        .into(productImg)
                } else {
                    productImg.setBackgroundColor(Color.parseColor(AppUtils.randomColor))
                }
                // A flag icon shows only when its value is exactly 1; null or any other number
                // hides it.
                ivIsNew.setVisible(product.isNew != null && product.isNew == 1)
                ivMustBuy.setVisible(product.mustBuy != null && product.mustBuy == 1)
                // The price text is hidden whenever the cached disable-amount setting equals 1.
                productCost.setVisible(CacheUtils.getDisableAmt() != 1)
                productDescription.setVisible(!description.isNullOrEmpty())
                tvOfferMonth.setVisible(!offerMonth.isNullOrEmpty())
                ivAddWishlist.setImageResource(R.drawable.heart_filled)
                ivAddToCart.setImageResource(
                    if (product.addedToCart) R.drawable.ic_cart_added
                    else R.drawable.ic_add_to_cart
                )

                // The cart and heart taps pass the clicked view's id so that one listener can tell
                // them apart.
                ivAddToCart.setOnClickListener {
                    listener.invoke(product, com.valbelix.ordermgmt.re.R.id.ivAddToCart)
                }
                ivAddWishlist.setOnClickListener {
                    listener.invoke(product, com.valbelix.ordermgmt.re.R.id.ivAddWishlist)
                }

                // A tap elsewhere on the row reports 0 as the id.
                setOnClickListener { listener(product, 0) }
            }
        }
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }
    /**
     * Since the view type equals the position, each position has its own type, so RecyclerView
     * never reuses a holder across positions.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }
    override fun getFilter(): Filter {

        // A new filter is built on each call, and it reads the adapter's lists through the
        // inner-class reference.
        return ValueFilter()
    }

    inner class ValueFilter : Filter() {
        //Invoked in a worker thread to filter the data according to the constraint.
        override fun performFiltering(constraint: CharSequence): Filter.FilterResults {
            // Each pass starts over from the full list, so narrowing or clearing the query begins
            // from all items and not from the previous result.
            mList = tempProdList

            val results = Filter.FilterResults()
            // The match is a case-insensitive substring test on uuid under the English locale; for
            // example, "ab" matches the uuid "XAB1".
            if (constraint.isNotEmpty()) {
                val filterList = ArrayList<Wishlist>()
                mList.filter {
                    it.uuid!!.toLowerCase(Locale.ENGLISH)
                        .contains(constraint.toString().toLowerCase(Locale.ENGLISH))
                }.forEach {
                    filterList.add(it)
                }

                results.count = filterList.size
                results.values = filterList
            } else {
                results.count = mList.size
                results.values = mList
            }
            return results
        }

        //Invoked in the UI thread to publish the filtering results in the user interface.
        override fun publishResults(constraint: CharSequence?, results: Filter.FilterResults?) {

            // Null results leave the current list on screen as it is.
            if (results?.values == null) return
            mList = results.values as ArrayList<Wishlist>
            notifyDataSetChanged()
        }
    }
}
