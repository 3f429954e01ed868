/*
 * Shows StyleMaster entries as buttons labelled from code, sleeve and fit type, with a check icon
 * on entries already in the cart. A tap hands that StyleMaster to the callback given in the
 * constructor. Items arrive when the caller assigns mList, and the caller must notify the adapter
 * itself.
 */
package com.valbelix.ordermgmt.ui.components.products.tab

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatButton
import androidx.recyclerview.widget.RecyclerView
import com.valbelix.ordermgmt.R
import com.valbelix.ordermgmt.data.local.models.StyleMaster

class StyleCodeAdapter(private val onItemClick: (StyleMaster) -> Unit) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Read by position in onBindViewHolder, so a newly assigned list shows only after the caller
     * sends a notify call.
     */
    var mList: List<StyleMaster> = listOf()

    inner class ViewHolder(item: View) : RecyclerView.ViewHolder(item) {
        fun bindItems(styleMaster: StyleMaster) {
            val mItem = itemView
            // Code "A1", sleeve "Full" and an empty fit give "A1 - Full". A null code becomes
            // "NA", and empty parts are skipped so no bare " - " is added.
            var name = styleMaster.code ?: "NA"
            val sleeve = styleMaster.sleeve ?: ""
            val fitType = styleMaster.fitType ?: ""
            if (sleeve.isNotEmpty()) name = "$name - $sleeve"
            if (fitType.isNotEmpty()) name = "$name - $fitType"
            mItem.findViewById<AppCompatButton>(R.id.btnStyleCode).text = name.trim()
            // Resource id 0 clears the end drawable, so a recycled button that showed a check
            // loses it for an item not in the cart.
            val cartIcon = if (styleMaster.isAddedToCart) R.drawable.ic_check_in else 0
            mItem.findViewById<AppCompatButton>(R.id.btnStyleCode)
                .setCompoundDrawablesWithIntrinsicBounds(0, 0, cartIcon, 0)

            // The listener is replaced on each bind, so a recycled button reports the item bound
            // now rather than an earlier one.
            mItem.findViewById<AppCompatButton>(R.id.btnStyleCode).setOnClickListener {
                onItemClick(styleMaster)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val mItem =
            LayoutInflater.from(parent.context).inflate(R.layout.item_style_code, parent, false)
        return ViewHolder(mItem)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ViewHolder) {
            holder.bindItems(mList[position])
        }
    }

    override fun getItemCount(): Int {
        return mList.size
    }
}
