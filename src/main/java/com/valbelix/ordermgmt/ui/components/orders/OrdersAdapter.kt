/*
 * Shows orders in a RecyclerView and filters them by typed text. It keeps two lists: tempOrders is
 * the full source that the filter searches, and orders is what the rows show, which the filter
 * replaces. Callers must fill tempOrders as well as orders, or filtering finds nothing. Every tap
 * on a row or one of its controls goes to the single listener with the order, an id and a view.
 */
package com.valbelix.ordermgmt.ui.components.orders

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.valbelix.ordermgmt.R
import com.valbelix.ordermgmt.extensions.setVisible
import com.valbelix.ordermgmt.models.Order
import com.valbelix.ordermgmt.utils.CacheUtils
import com.valbelix.ordermgmt.utils.DateTimeUtils
import java.util.Locale

/**
 * The Int is the id of the tapped control, or RecyclerView.NO_POSITION (-1) for a tap on the row
 * itself.
 */
class OrdersAdapter(
    val listener: ((Order, Int, View) -> Unit)
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), Filterable {
    /**
     * Setting this directly does not notify the adapter, so the caller must refresh the list after
     * assigning it.
     */
    var orders: List<Order> = ArrayList()
    /**
     * This list is restored unchanged when the filter text is empty.
     */
    var tempOrders: List<Order> = ArrayList()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_order, parent, false)
        )
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as ViewHolder).bind(orders[position])
    }

    override fun getItemCount(): Int {
        return orders.size
    }

    /**
     * Each position is its own view type, so a recycled holder is only reused at the same
     * position; onCreateViewHolder ignores the type.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

    /**
     * The id follows the position, not the order, so the same order gets a different id after
     * filtering moves it.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    inner class ViewHolder(
        itemView: View
    ) : RecyclerView.ViewHolder(itemView) {

        fun bind(order: Order) {
            itemView.findViewById<TextView>(R.id.tvCustomer).text = order.customerName
            // A null distributor shows as " N/A"; the leading space is always added.
            itemView.findViewById<TextView>(R.id.tvDist).text = " ".plus(order.distributorName ?: "N/A")
            itemView.findViewById<TextView>(R.id.tvQuantity).text = order.qty.toString()
            itemView.findViewById<TextView>(R.id.tvOrderId).text = order.orderUid.toString()

            // A createdTime of 0 is treated as unset, so tvTime keeps whatever text it already
            // had.
            if (order.createdTime != 0L){
                itemView.findViewById<TextView>(R.id.tvTime).text = DateTimeUtils.dateTime(order.createdTime)
            }
            itemView.findViewById<TextView>(R.id.trackShipments).setVisible(order.status == 3)

            // Both flags are set on every bind, so a reused row never keeps stale visibility.
            itemView.findViewById<TextView>(R.id.orderOpen).setVisible(CacheUtils.enableApproval && order.status==5)

            // Passing NO_POSITION here lets the listener tell a row tap from a control tap, since
            // controls pass their own view id.
            itemView.setOnClickListener {
                listener.invoke(order, RecyclerView.NO_POSITION, itemView)
            }

            itemView.findViewById<TextView>(R.id.tvOrderDetails).setOnClickListener {
                listener.invoke(order, it.id, itemView)
            }

            itemView.findViewById<TextView>(R.id.trackShipments).setOnClickListener {
                listener.invoke(order, it.id, itemView)
            }

            itemView.findViewById<ImageView>(R.id.icCopyOrderId).setOnClickListener {
                listener.invoke(order, it.id, itemView)
            }

            itemView.findViewById<TextView>(R.id.orderOpen).setOnClickListener {
                // This control passes the button itself rather than the whole row as the view.
                listener.invoke(order, it.id, itemView.findViewById<TextView>(R.id.orderOpen))
            }

        }
    }

    override fun getFilter(): Filter {
        return ValueFilter()
    }

    inner class ValueFilter : Filter() {

        /**
         * This runs on a background thread. A row matches if the lowercased text occurs in
         * customerName, distributorName or qty as a string. For example, "2" matches an order with
         * qty 12, and "abc" matches the customer "ABC Traders". customerName and qty must be
         * non-null, because the !! throws otherwise.
         */
        override fun performFiltering(constraint: CharSequence): FilterResults {
            val orders = tempOrders
            val results = FilterResults()
            //If there's nothing to filter on, return the original data for your list
            if (constraint.isNotEmpty()) {
                val filterList = ArrayList<Order>()
                for (o in orders) {
                    if (o.customerName!!.lowercase(Locale.ENGLISH)
                            .contains(constraint.toString().lowercase(Locale.ENGLISH)) ||
                        o.distributorName?.lowercase(Locale.ENGLISH)
                            ?.contains(constraint.toString().lowercase(Locale.ENGLISH)) == true ||
                        o.qty!!.toString().lowercase(Locale.ENGLISH)
                            .contains(constraint.toString().lowercase(Locale.ENGLISH))
                    ) {
                        filterList.add(o)
                    }
                }
                results.count = filterList.size
                results.values = filterList
            } else {
                results.count = orders.size
                results.values = orders
            }
            return results
        }

        override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
            if (results != null) {
                val values = results.values
                if (values != null) {
                    // This runs on the UI thread. It swaps in the filtered list and redraws every
                    // row.
                    orders = values as List<Order>
                    notifyDataSetChanged()
                }
            }
        }
    }

}
