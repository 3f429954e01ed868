/*
 * Lists order stages as rows, each with a heading and a circle icon that is green for the first
 * shipmentDetailSize rows and gray for the rest. The fragment sets shipmentDetailSize and
 * orderStageList and then calls notifyDataSetChanged, and each row is bound from its stage string.
 */
package com.valbelix.ordermgmt.ui.components.shipments.shipment_packing

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.valbelix.ordermgmt.R

import kotlinx.android.synthetic.main.shipment_packing_item.view.*

class ShipmentPackingAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    // Rows whose position is below this value are drawn green; at -1 no row qualifies, so every
    // stage shows gray.
    var shipmentDetailSize=-1
    var orderStageList: List<String> = ArrayList()



    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.shipment_packing_item, parent, false)
        return ViewHolder(view)

    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as ViewHolder).bind(orderStageList[position])

    }

    override fun getItemCount(): Int {
        return orderStageList.size
    }

    // Item ids are plain positions.
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    // Returning the position gives every row its own view type, so a holder is only reused for the
    // same position.
    override fun getItemViewType(position: Int): Int {
        return position
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {


        /**
         * The colour test uses adapterPosition, not the stage text: with shipmentDetailSize 2 and
         * five stages, rows 0 and 1 are green and rows 2 to 4 are gray.
         */
        fun bind(orderStages: String) {
            // stages covered by the shipment details are marked green, the rest gray
            if (adapterPosition < shipmentDetailSize){
                itemView.imgCircle.setImageResource(R.drawable.ic_green_circle)
                itemView.tvHeading.text = orderStages
            }else{
                itemView.tvHeading.text = orderStages
                itemView.imgCircle.setImageResource(R.drawable.ic_circle_gray)            }

        }

    }

}
