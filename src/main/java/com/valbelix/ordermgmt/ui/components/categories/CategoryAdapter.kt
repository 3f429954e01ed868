/*
 * Shows categories in a RecyclerView, one row per category, using the public categoryList. Each
 * row shows the trimmed name, optionally followed by the product count, and a thumbnail loaded
 * with Glide. When there is no thumbnail, or it fails to load, the row gets a random colour
 * instead. Rows whose count is null, empty or "0" are dimmed. Tapping such a row shows a toast
 * instead of calling the listener passed to the constructor.
 */
package com.valbelix.ordermgmt.ui.components.categories

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.valbelix.ordermgmt.R
import com.valbelix.ordermgmt.data.local.models.Category
import com.valbelix.ordermgmt.extensions.color
import com.valbelix.ordermgmt.utils.AppUtils
import kotlinx.android.synthetic.main.item_category.view.*

class CategoryAdapter(val listener: (Category) -> Unit) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    // Read on every bind and by getItemCount. Assigning a new list does nothing else in this
    // class, so the caller must notify the adapter itself.
    var categoryList: List<Category> = ArrayList()
    // Only exactly true adds the count. Null and false both show the bare name.
    var showCount:Boolean?=true
    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        fun bind(category: Category) = with(itemView) {

            // Categories without products are dimmed and not clickable
            val count = category.count.isNullOrEmpty() || category.count == "0"
            // Here `count` is true for an empty category.
            if (count) {
                llCatImage.alpha = 0.2f
                llCatImage.setBackgroundColor(context.color(R.color.black_translucent_50))
            } else {
                llCatImage.alpha = 1.0f
                // Views are recycled, so the translucent background set for dimmed rows must be
                // cleared here, or it would stay on a reused row.
                llCatImage.background = null
            }
            // The label is blank only for a null or empty count, so "0" still shows. For example,
            // name " Shoes " with count "12" becomes "Shoes (12)".
            val catLabel = if (category.count.isNullOrEmpty()) "" else " (${category.count})"

            if(showCount== true) {
                categoryName.text = category.name?.trim() + catLabel
            }else
                categoryName.text = category.name?.trim()


            if (!category.thumbnailLoc.isNullOrEmpty()) {
                // Any failed load falls back to a random colour drawable.
                Glide.with(context).load(category.thumbnailLoc)
                    .error(ColorDrawable(Color.parseColor(AppUtils.getRandomColor()))).fitCenter().centerInside()
                    .diskCacheStrategy(DiskCacheStrategy.ALL).into(categoryImg)
            } else {
                // Clearing cancels an earlier load into this recycled view, so an old image cannot
                // land here later.
                Glide.with(context).clear(categoryImg)
                categoryImg.setBackgroundColor(Color.parseColor(AppUtils.getRandomColor()))
            }

            // The click decision uses the `count` captured at bind time.
            setOnClickListener {
                if (!count)
                    listener(category)
                else
                    Toast.makeText(context, "Products not found", Toast.LENGTH_SHORT).show()
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_category, parent, false))
    }

    // The cast holds because onCreateViewHolder only creates this ViewHolder.
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as ViewHolder).bind(categoryList[position])
    }

    override fun getItemCount(): Int = categoryList.size

}
