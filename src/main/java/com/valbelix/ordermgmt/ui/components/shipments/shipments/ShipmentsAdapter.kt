/*
 * Shows one row per Shipment in a RecyclerView, with proforma and invoice figures taken from the
 * shipment's detail entries and the creation date formatted by DateTimeUtils. Tapping the invoice,
 * packing-list or courier section sends the listener an id and the file path captured during bind.
 * orderQty is a single adapter-wide value written into every row, not taken from the shipment.
 * orders is the list on screen, and the filter resets it to tempOrders before each run, so
 * tempOrders must hold the full list.
 */
package com.valbelix.ordermgmt.ui.components.shipments.shipments

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.valbelix.ordermgmt.R
import com.valbelix.ordermgmt.ui.components.shipments.shipments.actualJson.Shipment
import com.valbelix.ordermgmt.utils.DateTimeUtils

class ShipmentsAdapter(val listener: (id: Int, data: String) -> Unit) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>(), Filterable {
    var orders = mutableListOf<Shipment>()
    var tempOrders = mutableListOf<Shipment>()
    /**
     * Shown unchanged as the quantity of every row.
     */
    var orderQty: String? = "NA"

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val rootView = LayoutInflater.from(parent.context)
            .inflate(R.layout.shipment_detail_item, parent, false)
        return ViewHolder(rootView)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as ViewHolder).bind(orders[position])
    }

    override fun getItemCount(): Int = orders.size
    override fun getItemViewType(position: Int): Int = position
    override fun getItemId(position: Int): Long = position.toLong()

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        fun bind(order: Shipment?) {
            // These locals are captured by the click lambdas below. After the loop, they hold the
            // paths of the last detail, or stay empty when there are no details.
            var invoiceFilePath: String? = ""
            var packingListPath: String? = ""
            var couriorFilePath: String? = ""
            itemView.run {
                // Every pass writes the same views, so the row ends up showing only the last
                // detail.
                order?.shipmentDetails?.forEach {
                    findViewById<TextView>(R.id.tvPunchNo).text = it?.proformaId ?: "NA"
                    // A null createdTime sets the date text to null instead of a placeholder.
                    findViewById<TextView>(R.id.tvOrderDate).text = it?.createdTime?.let { it1 -> DateTimeUtils.date(it1) }
                    findViewById<TextView>(R.id.tvOrderQty).text = orderQty
                    // Kotlin's toString on a null receiver gives the text "null", so a missing
                    // price, quantity or value shows that word.
                    findViewById<TextView>(R.id.tvOrderValue).text = it?.proformaPrice.toString()
                    findViewById<TextView>(R.id.tvOrderInvoiceNo).text = it?.inVoiceNo
                    findViewById<TextView>(R.id.tvOrderInvoiceQty).text = it?.invoiceQty.toString()
                    findViewById<TextView>(R.id.tvOrderInvoiceValue).text =
                        it?.invoiceValue.toString()
                    invoiceFilePath = it?.invoiceFilePath
                    packingListPath = it?.packingListPath
                    couriorFilePath = it?.courierFilePath
                }
            }

            itemView.findViewById<LinearLayout>(R.id.llInvoice).setOnClickListener {
                // These ids come from com.valbelix.ordermgmt.re.R, not the R used for findViewById, so
                // the receiver must compare against that class.
                listener(com.valbelix.ordermgmt.re.R.id.llInvoice, invoiceFilePath ?: "")
            }
            // A null path is sent as an empty string, the same as for the invoice section.
            itemView.findViewById<LinearLayout>(R.id.llPackingList).setOnClickListener {
                listener(com.valbelix.ordermgmt.re.R.id.llPackingList, packingListPath ?: "")
            }
            itemView.findViewById<LinearLayout>(R.id.llCourier).setOnClickListener {
                listener(com.valbelix.ordermgmt.re.R.id.llCourier, couriorFilePath ?: "")
            }
        }
    }

    override fun getFilter(): Filter {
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
                for (i in orders.indices) {
                }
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
                // Swaps in the filtered list and redraws all rows.
                orders = it as MutableList<Shipment>;
                notifyDataSetChanged();
            }
        }
    }
}
