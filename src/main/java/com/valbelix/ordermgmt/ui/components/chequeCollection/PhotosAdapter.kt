/*
 * Shows a list of image paths or URLs in a RecyclerView, one item_photo row each, loading them
 * with Glide and caching both source and transformed results on disk.
 */
package com.valbelix.ordermgmt.ui.components.chequeCollection

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.valbelix.ordermgmt.R

class PhotosAdapter(val listener: (String, Int) -> Unit) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    var mList: ArrayList<String> = ArrayList()


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(LayoutInflater.from(parent.context)
                .inflate(R.layout.item_photo, parent, false)
        )
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as ViewHolder).bind(mList[position])
    }

    override fun getItemCount(): Int {
        return mList.size
    }

    /**
     * Ids are positions, so an item's id changes if the list is reordered.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    /**
     * Returning the position gives every row its own view type, so a holder is only reused for the
     * same position.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

    inner class ViewHolder(itemView:  View) : RecyclerView.ViewHolder(itemView) {
        fun bind(pro: String) {
            // An empty string skips loading and leaves the ImageView as inflated or last bound.
            if (pro.isNotEmpty()) {
                Glide.with(itemView.context)
                        .load(pro).fitCenter().centerInside()
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(itemView.findViewById<ImageView>(R.id.ivPhoto))
            }
        }
    }
}
