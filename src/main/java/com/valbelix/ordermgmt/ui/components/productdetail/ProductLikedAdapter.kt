/*
 * Binds a list of StyleMaster products into item_product rows of a RecyclerView. Each row shows
 * the product's code, description, currency-prefixed price, offer month and first image, and a
 * tapped row passes its product to the listener lambda given to the constructor. The caller
 * supplies data by assigning productList. That setter does not notify the adapter, so a refresh
 * call must follow the assignment.
 */
package com.valbelix.ordermgmt.ui.components.productdetail

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.valbelix.ordermgmt.R
import com.valbelix.ordermgmt.data.local.models.StyleMaster
import com.valbelix.ordermgmt.utils.AppUtils
import com.valbelix.ordermgmt.utils.CacheUtils
import kotlinx.android.synthetic.main.item_product.view.*

class ProductLikedAdapter(val listener: (StyleMaster) -> Unit) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var productList: List<StyleMaster> = ArrayList()

    // Returns the inner ViewHolder, the only holder type this adapter creates, so the cast in
    // onBindViewHolder always succeeds.
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_product, parent, false))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as ViewHolder).bind(productList[position])
    }

    override fun getItemCount(): Int = productList.size

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getItemViewType(position: Int): Int {
        return position
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        fun bind(product: StyleMaster) = with(itemView) {
            tvProductName.text = product.code
            productDescription.text = product.description
            productCost.text = "${CacheUtils.getCurrencySymbol()}${AppUtils.getFormattedPrice(product.price)}"
            tvOfferMonth.text = product.offerMonth
            // Image uids may be comma-separated; only the first one is shown
            val imageUidList = mutableListOf<String>()
            // For an imageUid of "a,b" the split yields [a, b] and a is shown. A value of "a"
            // alone is added whole. A null or empty value leaves the list empty, so the else
            // branch runs.
            product.imageUid?.let {
                if (it.isNotEmpty()) {
                    if (it.contains(",")) {
                        it.split(",")?.let {
                            if (it.isNotEmpty()) {
                                for (item in it) {
                                    imageUidList.add(item)
                                }
                            }
                        }
                    } else {
                        imageUidList.add(product.imageUid!!)
                    }
                }
            }
            if (imageUidList.isNotEmpty()) {
                Glide.with(this.context)
                    .load("http://catalog.example/aw20/" + imageUidList.first())
                    .error(ColorDrawable(Color.parseColor(AppUtils.getRandomColor())))
                    .fitCenter()
                    .centerInside()
                    .into(productImg)
            } else {
                // Clearing is needed because rows are recycled: without it, a pending or finished
                // load for the previous product could still show in this row.
                Glide.with(this.context).clear(productImg)
                productImg.setBackgroundColor(Color.parseColor(AppUtils.getRandomColor()))
            }
            // The listener is set on every bind and replaces the one from the row's previous
            // product, so a recycled row reports the product it now shows.
            setOnClickListener {
                listener(product)
            }
        }
    }
}
