/*
 * Shows feedback photo thumbnails in a grid or list, with a special "AddImage" entry that shows an
 * add icon instead of a picture. Real photos load through Glide and show a remove button. Taps on
 * the remove button, and on the add placeholder's image, go to the constructor's listener with the
 * row's adapter position and the tapped view, and the caller decides what to do with them.
 */
package com.valbelix.ordermgmt.ui.components.feedback

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.valbelix.ordermgmt.R
import com.valbelix.ordermgmt.extensions.drawable
import com.valbelix.ordermgmt.extensions.setVisible
import com.valbelix.ordermgmt.utils.AppUtils

import kotlinx.android.synthetic.main.item_photo.view.*

class PhotosAdapter(val listener: (Int, View) -> Unit) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    // The caller owns this list and must notify the adapter after changing it. Any entry whose
    // text is "AddImage" is drawn as the add placeholder.
    var mList: ArrayList<Uri> = arrayListOf()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_photo, parent, false)
        )
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as ViewHolder).bind(mList[position])
    }

    override fun getItemCount(): Int {
        return mList.size
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    // Each position gets its own view type, so RecyclerView only reuses a holder for the same
    // position it was made for.
    override fun getItemViewType(position: Int): Int {
        return position
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        fun bind(photoUri: Uri) {
            with(itemView) {

                // Rows are matched by the URI's text, so the placeholder is a Uri whose string is
                // exactly "AddImage". If the image fails to load, it is replaced with a solid
                // color from AppUtils.randomColor.
                when (photoUri.toString()) {
                    "AddImage" -> {
                        ivPhoto.setImageDrawable(context.drawable(R.drawable.add_image))
                        ivRemove.setVisible(false)
                    }
                    else -> {
                        Glide.with(context)
                            .load(photoUri)
                            .error(ColorDrawable(Color.parseColor(AppUtils.randomColor)))
                            .fitCenter()
                            .centerInside()
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .into(ivPhoto)

                        ivRemove.setVisible(true)
                    }
                }

                // The position is read when the tap happens, not when the row is bound, so it
                // stays current after earlier items are removed. For example, after item 0 is
                // removed, the row that was at 2 reports 1.
                ivRemove.setOnClickListener { view ->
                    adapterPosition.let { listener.invoke(it, view) }
                }

                // Only the "add image" placeholder reacts to taps on the photo itself
                ivPhoto.setOnClickListener { view ->
                    if (photoUri.toString() == "AddImage")
                        // The listener receives the ivPhoto view here and the ivRemove view above,
                        // so one callback can tell the two kinds of tap apart by the view it is
                        // given.
                        adapterPosition.let { listener.invoke(it, view) }
                }
            }
        }
    }

}
