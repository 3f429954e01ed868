/*
 * Shows orders as cards in a RecyclerView and lets the list be narrowed by a search string. The
 * host passes a single callback, and every tappable control on a card reports back through it with
 * the order, an id and the clicked view. The host must fill both tempOrders, the full list the
 * filter searches, and orders, the list on screen, which each filter result replaces. orderType
 * picks which action buttons each card shows.
 */
package com.valbelix.ordermgmt.ui.components.pendingOrder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import androidx.recyclerview.widget.RecyclerView
import com.valbelix.ordermgmt.R
import com.valbelix.ordermgmt.data.remote.models.User
import com.valbelix.ordermgmt.extensions.color
import com.valbelix.ordermgmt.extensions.setVisible
import com.valbelix.ordermgmt.models.Order
import com.valbelix.ordermgmt.utils.AppUtils
import com.valbelix.ordermgmt.utils.CacheUtils
import com.valbelix.ordermgmt.utils.DateTimeUtils
import kotlinx.android.synthetic.main.item_pending_order.view.*
import java.util.Locale

/**
 * The id passed to listener is the clicked control's view id, or -1 when the card body is tapped.
 */
class PendingOrdersAdapter(val listener: (order: Order, id: Int, itemView: View) -> Unit) :

    RecyclerView.Adapter<RecyclerView.ViewHolder>(), Filterable {

    /**
     * Rows currently displayed; publishResults overwrites this with each non-null filter result.
     */
    var orders: List<Order> = ArrayList()
    /**
     * Unfiltered source that every search starts from; an empty query puts this same list back
     * into orders.
     */
    var tempOrders: List<Order> = ArrayList()

    /**
     * Read once when the adapter is built, so a later change in the cached user is not seen here;
     * in mode 1 it is compared with each order's customerUid.
     */
    var loginUser: User = CacheUtils.getAuthUser()

    var orderType = 1

    override fun getItemId(position: Int): Long = position.toLong()

    /**
     * Returning the position gives every row its own view type, so RecyclerView only reuses a
     * holder for the same position.
     */
    override fun getItemViewType(position: Int): Int = position

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bind(order: Order) {
            itemView.apply {
                tvCustomer.text = "${order.customerUid}-${order.customerName}"
                tvQuantity.text = "${order.qty}"
                tvOptions.text = "${order.options}"
                tvOrderId.text = "${order.orderUid}"
                tvAmount.text = "${CacheUtils.getCurrencySymbol()}${
                    AppUtils.getFormattedPrice(
                        order.amount
                    )
                }"
                tvNetAmount.text = "${CacheUtils.getCurrencySymbol()}${
                    AppUtils.getFormattedPrice(
                        order.netAmount
                    )
                }"

                // A zero time leaves tvTime with whatever text it already had.
                if (order.createdTime != 0L)
                    tvTime.text = DateTimeUtils.dateTime(order.createdTime)

                // "Open" is only offered for orders with status 5
                btnOpen.setVisible(order.status == 5)

                // Mode 1 gives other customers' orders approve, reject and target buttons and
                // hides them on the user's own orders; mode 2 shows a green approve with target
                // and track shipments but no reject; any other value shows only track shipments.
                when (orderType) {
                    1 -> {
                        if (loginUser.uuid.equals(order.customerUid)) {
                            btnApprove.setVisible(false)
                            btnReject.setVisible(false)
                            btnTarget.setVisible(false)
                        } else {
                            // Removing the background clears any drawable that mode 2 may have put
                            // on this button.
                            btnApprove.setBackgroundResource(0)
                            btnApprove.setTextColor(
                                color(
                                    context,
                                    R.color.colorPrimary
                                )
                            )
                            btnApprove.text = context.getString(R.string.approve)
                            btnApprove.setVisible(true)
                            btnReject.setVisible(true)
                            btnTarget.setVisible(true)
                            btnMsTrackShipments.setVisible(true)

                            btnApprove.setOnClickListener {
                                listener(order, R.id.btnApprove, it)
                            }
                            btnReject.setOnClickListener {
                                listener(order, R.id.btnReject, it)
                            }
                            btnTarget.setOnClickListener {
                                listener(order, it.id, it)
                            }
                        }
                    }
                    2 -> {
                        btnApprove.text = context.getString(R.string.approve)
                        btnApprove.background =
                            context.getDrawable(R.drawable.ripple_button_light_green)
                        btnApprove.setTextColor(
                            color(
                                context,
                                R.color.colorSuccessGreen
                            )
                        )
                        btnApprove.setVisible(true)
                        btnReject.setVisible(false)
                        btnTarget.setVisible(true)
                        btnMsTrackShipments.setVisible(true)
                        btnMsTrackShipments.setOnClickListener {
                            listener(order, R.id.btnMsTrackShipments, it)
                        }
                        btnApprove.setOnClickListener {
                        }
                    }
                    else -> {
                        btnApprove.setVisible(false)
                        btnReject.setVisible(false)
                        btnTarget.setVisible(false)
                        btnMsTrackShipments.setVisible(true)
                    }
                }

                // Tapping the card body sends -1 as the id, which no button id uses.
                llOrderDetail.setOnClickListener {
                    listener(order, -1, it)
                }

                icCopyOrderId.setOnClickListener {
                    listener(order, it.id, it)
                }

                btnOpen.setOnClickListener {
                    listener(order, it.id, it)
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_pending_order, parent, false)
        )

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as ViewHolder).bind(orders[position])
    }

    override fun getItemCount(): Int = orders.size

    override fun getFilter(): Filter {
        // A new filter object is made on each call.
        return ValueFilter()
    }

    inner class ValueFilter : Filter() {
        /**
         * Runs on Filter's worker thread and reads tempOrders rather than orders, so each new
         * query searches the full list instead of the last result.
         */
        override fun performFiltering(constraint: CharSequence): FilterResults {
            val orders = tempOrders
            val results = FilterResults()

            if (constraint.isNotEmpty()) {
                val filterList = ArrayList<Order>()
                // Matching is a case-insensitive substring test over customer name, customer uid,
                // order uid and amount; for example query "AB" becomes "ab" and matches name
                // "Abbey", and "50" matches an amount whose text is "250.0".
                val filter = constraint.toString().lowercase(Locale.ENGLISH)

                for (pro in orders) {
                    if (pro.customerName!!.lowercase(Locale.ENGLISH).contains(filter) ||
                        (pro.customerUid.toString()).lowercase(Locale.ENGLISH)
                            .contains(filter) || pro.orderUid.toString().lowercase(Locale.ENGLISH)
                            .contains(filter) || pro.amount.toString().lowercase(Locale.ENGLISH)
                            .contains(filter)
                    ) {
                        filterList.add(pro)
                    }
                }
                results.count = filterList.size
                results.values = filterList
            } else {
                // An empty query hands back the unfiltered list itself.
                results.count = orders.size
                results.values = orders
            }
            return results
        }

        override fun publishResults(charSequence: CharSequence?, filterResults: FilterResults?) {
            // A null result is ignored and the current rows stay; otherwise the whole list is
            // redrawn.
            if (filterResults?.values != null) {
                orders = filterResults.values as List<Order>
                notifyDataSetChanged()
            }
        }
    }
}
