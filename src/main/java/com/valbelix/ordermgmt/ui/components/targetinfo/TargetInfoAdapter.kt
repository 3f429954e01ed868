/*
 * Binds TargetItem rows into item_target views. Each row shows target, achieved and gap, either as
 * rounded amounts or as quantities depending on isMRP, which the owner toggles and then refreshes.
 */
package com.valbelix.ordermgmt.ui.components.targetinfo

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.valbelix.ordermgmt.R
import com.valbelix.ordermgmt.models.TargetItem

import kotlinx.android.synthetic.main.item_target.view.*

import kotlin.math.roundToInt

class TargetInfoAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var items: List<TargetItem> = arrayListOf()
    var isMRP = true

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_target, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as ViewHolder).bind(items[position])
    }

    override fun getItemCount() = items.size

    override fun getItemId(position: Int) = position.toLong()

    /**
     * Each position is its own view type, so holders are not reused across positions.
     */
    override fun getItemViewType(position: Int) = position

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView){

        fun bind(item: TargetItem){
            // Amounts are rounded to Int so both branches yield the same type; for example, 99.6
            // shows as 100.
            val target = if (isMRP) item.targetAmount.roundToInt() else item.targetQty
            val achieved = if (isMRP) item.actualAmount.roundToInt() else item.actualQty
            // Target 100 with achieved 120 gives "+20"; achieved 80 gives the Int -20; equal
            // values give 0.
            val gap = if (achieved > target) "+${achieved - target}" else (target - achieved).unaryMinus()
            itemView.tvName.text = item.name
            itemView.tvTarget.text = "$target"
            itemView.tvActual.text = "$achieved"
            itemView.tvGap.text = "$gap"
        }
    }

}
