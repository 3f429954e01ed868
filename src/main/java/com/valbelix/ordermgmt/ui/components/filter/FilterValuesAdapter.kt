/*
 * Lists the values of one filter as checkbox rows. Toggling a box, either directly or by tapping
 * its row, writes the new state into the value object and passes that object to the listener. The
 * text color follows isSelected at bind time.
 */
package com.valbelix.ordermgmt.ui.components.filter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.valbelix.ordermgmt.R
import com.valbelix.ordermgmt.data.local.models.ProductFilterValue
import com.valbelix.ordermgmt.extensions.color
import kotlinx.android.synthetic.main.item_filter_values.view.*

class FilterValuesAdapter(val listener: (ProductFilterValue) -> Unit) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    var mList: List<ProductFilterValue> = ArrayList()


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val v = LayoutInflater.from(parent.context).inflate(R.layout.item_filter_values, parent, false)
        return ViewHolder(v)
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

    // Each position has a distinct view type, so holders are not recycled between rows.
    override fun getItemViewType(position: Int): Int {
        return position
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        fun bind(product: ProductFilterValue) {
            itemView.tvFilterValue.text = product.name
            // The checkbox fires this only when its checked state actually changes. It updates the
            // model before notifying, so the listener sees the new isSelected.
            itemView.cbValue.setOnCheckedChangeListener { _, isChecked ->
                product.isSelected = isChecked
                listener.invoke(product)
            }

            // A row tap only flips the checkbox, so it goes through the change listener above and
            // updates the model the same way.
            itemView.setOnClickListener { itemView.cbValue.isChecked = !itemView.cbValue.isChecked }

            itemView.cbValue.isChecked = product.isSelected
            // The color reflects isSelected only as of this bind. A later toggle does not change
            // it until the row is bound again.
            itemView.tvFilterValue.setTextColor(
                    color(itemView.context,
                            if (product.isSelected) R.color.colorNeutral1 else R.color.colorNeutral2
                    )
            )
        }
    }
}
