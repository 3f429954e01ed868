/*
 * Shows one row per category comparing its target with the booked total, which is the category's
 * recorded actual plus the matching cart items. The view holder reads the adapter's current lists
 * on every bind, so callers must assign both lists before the rows are laid out.
 */
package com.valbelix.ordermgmt.ui.components.home

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.valbelix.ordermgmt.R
import com.valbelix.ordermgmt.data.local.models.OrderItem
import com.valbelix.ordermgmt.models.catalog.Category

import kotlinx.android.synthetic.main.home_screen_target_item.view.*

class TargetAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    // Sets both the number of rows and their order, with one row for each entry.
    var categoryList: List<Category> = listOf()
    // Shared by every row; an item counts for a row only when its sub-category matches that row's,
    // ignoring case.
    var cartItems: List<OrderItem> = listOf()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val rootView = LayoutInflater.from(parent.context)
                .inflate(R.layout.home_screen_target_item, parent, false)
        return ViewHolder(rootView)
    }

    override fun getItemCount(): Int = categoryList.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val category = categoryList[position]
        (holder as ViewHolder).bind(category)
    }

    // Inner so that bind can read the adapter's current cartItems.
    inner class ViewHolder(itemView: View): RecyclerView.ViewHolder(itemView) {

        fun bind(category: Category) = with(itemView) {
            // Example: qty 5 with multiplier 6 adds 30, and an actual of 150 brings the total to
            // 180.
            var cartTargetsTotal = 0
            cartItems.filter { it.subCatUid.equals(category.subCatUid, true) }.forEach {
                // Items with no quantity add nothing.
                if (it.qty != null) {
                    cartTargetsTotal += (it.qty!! * it.multiplier!!)
                }
            }

            if (category.actual != null) {
                cartTargetsTotal += category.actual!!
            }

            var achievedPer: Double? = null

            // A null or zero target gives 0% instead of dividing by zero; a target of 200 with a
            // total of 180 gives 90.0.
            if (category.target != null && category.target != 0){
                achievedPer = cartTargetsTotal * 100.0 / category.target!!
            } else {
                achievedPer = 0.0
            }

            tvCategoryName.text = category.subCatUid
            tvHbqCounts.text = category.hbq.toString()
            tvTargetCounts.text = category.target.toString()
            tvBookedCounts.text = cartTargetsTotal.toString()
            // Two decimals, so 90.0 shows as "90.00%".
            tvAchievedCounts.text = "${String.format("%.2f", achievedPer)}%"

            // The background colour follows the achieved percentage: 95 and above is green, 85 up
            // to 95 is yellow, and everything else is light red.
            if (achievedPer >= 95){
                tvAchievedCounts.background = itemView.resources.getDrawable(R.color.colorSuccessGreen)
            } else if (achievedPer >= 85.0){
                tvAchievedCounts.background = itemView.resources.getDrawable(R.color.gini_jony_yellow)
            } else if(category.target != null && category.target!! < cartTargetsTotal){
                tvAchievedCounts.background = itemView.resources.getDrawable(R.color.colorSuccessGreen)
            }
            else {
                tvAchievedCounts.background = itemView.resources.getDrawable(R.color.colorLightRedForHomeScreen)
            }

        }
    }
}
