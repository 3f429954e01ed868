/*
 * Shows a row of sibling products, each as either a loaded image or a flat colour swatch, with the
 * selected one drawn on a green circle. Callers assign mList and the adapter reads it directly, so
 * bind always shows whatever list is current. Tapping an item hands the bound Siblings object to
 * listener. getItemViewType returns the position, so every row has its own view type and
 * RecyclerView never reuses one row's holder for another.
 */
package com.valbelix.ordermgmt.ui.components.productdetail

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.valbelix.ordermgmt.R
import com.valbelix.ordermgmt.extensions.setVisible
import com.valbelix.ordermgmt.models.Siblings
import com.valbelix.ordermgmt.utils.AppUtils
import com.valbelix.ordermgmt.utils.CacheUtils
import kotlinx.android.synthetic.main.item_sibling.view.*

class SiblingsAdapter(val listener: (Siblings) -> Unit) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var mList: List<Siblings> = ArrayList()
    // Read once when the adapter is built, so a base URL cached later is not picked up by this
    // instance.
    val baseImageUrl = CacheUtils.getBaseImageUrl()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_sibling, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // onCreateViewHolder only ever creates this inner ViewHolder, so the cast holds.
        val holder = holder as ViewHolder
        holder.bind(mList[position])
    }

    override fun getItemCount(): Int {
        return mList.size
    }

    // Ids equal positions, so an item's id changes whenever the list is reordered.
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getItemViewType(position: Int): Int {
        return position
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        fun bind(product: Siblings) {

            // isSelected is an Int flag: only 1 counts as selected, and any other value gets the
            // plain background.
            if (product.isSelected == 1) {
                itemView.llSelectedSibling.setBackgroundResource(R.drawable.bg_circle_green)
            } else {
                itemView.llSelectedSibling.setBackgroundResource(R.drawable.bg_image4)
            }

            try {
                if (product.img != null) {
                    itemView.ivSiblingColor.setVisible(false)
                    var imagePath = ""
                    // An img starting with "http" is used as-is. Otherwise it is appended to
                    // baseImageUrl, so "a.jpg" becomes baseImageUrl + "a.jpg". With no base URL
                    // the path stays empty.
                    if (product.img!!.startsWith("http")) imagePath = product.img!!
                    else if (!baseImageUrl.isNullOrEmpty()) imagePath = baseImageUrl + product.img
                    // An empty path skips Glide and paints a random colour instead. A failed load
                    // shows a random colour drawable.
                    if (imagePath.isNotEmpty()) Glide.with(itemView.context)
                        .load(imagePath)
                        .error(ColorDrawable(Color.parseColor(AppUtils.randomColor)))
                        .fitCenter()
                        .centerInside()
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(itemView.ivProductImage)
                    else itemView.ivProductImage.setBackgroundColor(Color.parseColor(AppUtils.randomColor))
                } else {
                    itemView.ivProductImage.setVisible(false)
                    // If cc does not parse, the catch below runs after ivProductImage is already
                    // hidden, and the swatch keeps its previous visibility.
                    itemView.ivSiblingColor.setBackgroundColor(Color.parseColor(product?.cc?.trim()))
                    itemView.ivSiblingColor.setVisible(true)
                }
            } catch (e: Exception) {
                // missing or malformed colour codes leave the item as it is
            }

            // This is set outside the try, so the click still works when the image or colour setup
            // throws.
            itemView.llSiblingColor.setOnClickListener {
                listener(product)
            }
        }

    }
}
