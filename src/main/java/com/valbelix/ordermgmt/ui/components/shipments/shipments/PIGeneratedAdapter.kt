/*
 * Shows one row per Shipment in a RecyclerView, filling proforma number, price and quantity from
 * the shipment's detail entries, and reports button taps through the seven-argument listener. bind
 * fills the text views first and then reads their text back, so the order-status callback receives
 * exactly what the row displays. orders is the list on screen. The filter resets orders to
 * tempOrders before each run, so tempOrders must hold the full list. userType and
 * CacheUtils.ordinal together decide whether the payment-due button is shown and whether it
 * responds to taps.
 */
package com.valbelix.ordermgmt.ui.components.shipments.shipments

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.Filter
import android.widget.Filterable
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.recyclerview.widget.RecyclerView
import com.valbelix.ordermgmt.R
import com.valbelix.ordermgmt.extensions.setVisible
import com.valbelix.ordermgmt.ui.components.shipments.shipments.actualJson.Shipment
import com.valbelix.ordermgmt.ui.components.shipments.shipments.actualJson.ShipmentDetail
import com.valbelix.ordermgmt.utils.CacheUtils

class PIGeneratedAdapter(val listener: (id: Int, data: List<ShipmentDetail>, punchOrderId: String, ordinal: Int, poNo: String, poQty: String, poValue: String) -> Unit) :
        RecyclerView.Adapter<RecyclerView.ViewHolder>(), Filterable {
    var orders = mutableListOf<Shipment>()
    var tempOrders = mutableListOf<Shipment>()
    /**
     * The payment-due button is shown only when this contains "MASTERDIST"; a null value hides it.
     */
    var userType: String? = ""

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val rootView = LayoutInflater.from(parent.context)
                .inflate(R.layout.pi_generated_item, parent, false)
        return ViewHolder(rootView)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as ViewHolder).bind(orders[position])
    }

    override fun getItemCount(): Int = orders.size
    /**
     * Because the view type is the position, every row has its own type, so a recycled holder is
     * reused only at the same position.
     */
    override fun getItemViewType(position: Int): Int = position
    override fun getItemId(position: Int): Long = position.toLong()

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        fun bind(order: Shipment?) {
            // Holds the ordinal of the last detail visited. It stays 0 when shipmentDetails is
            // null or empty.
            var ordinal: Int? = 0
            itemView.run {
                // Each pass overwrites the same views, so the last detail wins. With two details,
                // the row shows the second one's proformaId. An empty or null list leaves the
                // views untouched.
                order?.shipmentDetails?.forEach {
                    findViewById<TextView>(R.id.tvPINo).text = it?.proformaId ?: "NA"
                    findViewById<TextView>(R.id.tvPunchedOrderValue).text = it?.proformaPrice?.toString()
                            ?: " NA"
                    findViewById<TextView>(R.id.tvPunchedOrderQty).text = it?.proformaQuantity?.toString()
                            ?: " NA"
                    ordinal = it?.ordinal
                }
            }

            // These are read back after the loop, so they include the "NA" and " NA" placeholders
            // when values were missing.
            val pinNo= itemView.findViewById<TextView>(R.id.tvPINo).text.toString()
            val qty= itemView.findViewById<TextView>(R.id.tvPunchedOrderQty).text.toString()
            val value= itemView.findViewById<TextView>(R.id.tvPunchedOrderValue).text.toString()
            itemView.findViewById<AppCompatButton>(R.id.btnOrderStatus).setOnClickListener {
                // The status tap sends the details and the displayed texts with an empty
                // punchOrderId. The payment-due tap sends the reverse: an empty list and empty
                // texts, with orderRefUid.
                listener(it.id, order?.shipmentDetails as List<ShipmentDetail>,"",ordinal!!,pinNo,qty,value)
            }

            itemView.findViewById<Button>(R.id.btnPaymentDue).setVisible(userType?.contains("MASTERDIST") ?: false)

            // The click handler is attached only when this row's ordinal matches the cached one.
            // Otherwise the button is only grayed and no new listener is set.
            if(ordinal == CacheUtils.ordinal){
                itemView.findViewById<Button>(R.id.btnPaymentDue).setOnClickListener {
                    listener(it.id, emptyList<ShipmentDetail>(), order?.orderRefUid ?: "", ordinal!!,"","","")
                }
            }
            else itemView.findViewById<Button>(R.id.btnPaymentDue).setBackgroundResource(R.color.gray)
        }
    }

    override fun getFilter(): Filter {
        // A new filter is created on each call; it holds no state of its own.
        return ValueFilter()
    }

    inner class ValueFilter : Filter() {
        /**
         * With an empty constraint, the result is the full tempOrders list. With any non-empty
         * constraint, the result is an empty list.
         */
        override fun performFiltering(constraint: CharSequence): FilterResults {
            orders = tempOrders;
            val results = FilterResults()
            if (constraint.length > 0) {
                val filterList = mutableListOf<Shipment>()
                results.count = filterList.size
                results.values = filterList
            } else {
                results.count = orders.size
                results.values = orders
            }
            return results;
        }

        override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
            results?.values?.let {
                // Replaces the shown list wholesale and redraws every row.
                orders = it as MutableList<Shipment>;
                notifyDataSetChanged();
            }
        }
    }
}
