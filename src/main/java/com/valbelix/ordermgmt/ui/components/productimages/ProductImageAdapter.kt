/*
 * Renders a strip of product media thumbnails. Each ProductImage's productName decides the tile:
 * ".mp4" shows a play icon, ".html" shows a 3D icon, and any other non-null name is loaded with
 * Glide. A tap reports the tile's index to listener. A selected tile gets a red border and the
 * others get the plain background.
 */
package com.valbelix.ordermgmt.ui.components.productimages

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.valbelix.ordermgmt.R
import com.valbelix.ordermgmt.models.ProductImage
import com.valbelix.ordermgmt.utils.CacheUtils
import kotlinx.android.synthetic.main.item_product_image.view.*

class ProductImageAdapter(val listener: (Int) -> Unit) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var mList = ArrayList<ProductImage>()
    var subCatUID: String? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_product_image, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val holder = holder as ViewHolder
        holder.bind(mList[position])
    }

    override fun getItemCount(): Int {
        return mList.size
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getItemViewType(position: Int): Int {
        return position
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bind(productImage: ProductImage) {
            // The checks run in order and endsWith is case-sensitive, so "clip.MP4" falls through
            // to the image-loading branch.
            if (productImage.productName?.endsWith(".mp4") == true) {
                itemView.findViewById<ImageView>(R.id.ivProduct).setImageResource(R.drawable.viedeo_play)
            } else if (productImage.productName?.endsWith(".html") == true) {
                itemView.findViewById<ImageView>(R.id.ivProduct).setImageResource(R.drawable.three_d_view)
            } else if (productImage?.productName != null) {

                val baseImageUrl = CacheUtils.getBaseImageUrl()

                // This default prefix is used only when CacheUtils returns no base URL.
                var imagePath = "http://cdn.example/aw20/"

                // A name starting with "http" is used verbatim. Otherwise, with base "B/", the
                // name "shoe.jpg" becomes "B/shoe.jpg".
                imagePath = if (productImage.productName != null && productImage.productName!!.startsWith("http"))
                    productImage.productName!!
                else if (baseImageUrl != null)
                    baseImageUrl + productImage.productName
                else
                    imagePath + productImage.productName

                Glide.with(itemView.context).load(imagePath)
                    .placeholder(R.drawable.bg_image)
                    .error(R.drawable.bg_image).into(itemView.ivProduct)
            }

            itemView.ivProduct.setOnClickListener {
                // indexOf looks the item up at click time and returns the first matching entry, or
                // -1 if mList no longer contains it.
                listener(mList.indexOf(productImage))
            }

            // A null productName leaves the ImageView untouched, but the background is still set.
            if (productImage.isSelected) {
                this.itemView.setBackgroundResource(R.drawable.rect_box_border_red)
            } else {
                this.itemView.setBackgroundResource(R.drawable.bg_image)
            }
        }
    }
}
