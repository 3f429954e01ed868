/*
 * Shows one editable row per CartSizeSet in a RecyclerView. bind fills the size, MRP and quantity
 * fields, and sends stock-info clicks and quantity edits to the single listener given by the
 * owner. A quantity watcher is attached only while a row's field has focus, and it reports edits
 * only after isWatchTextChange is set, so the owner must set that flag once data is loaded. When a
 * typed quantity reaches the field's length limit, focus moves to the next row's quantity field.
 */
package com.valbelix.ordermgmt.ui.components.add_cart

import android.content.Context
import android.text.InputFilter
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.recyclerview.widget.RecyclerView

import com.valbelix.ordermgmt.R
import com.valbelix.ordermgmt.extensions.filterEmojisAndDigits
import com.valbelix.ordermgmt.extensions.onTextChanged
import com.valbelix.ordermgmt.extensions.setVisible
import com.valbelix.ordermgmt.models.CartSizeSet
import com.valbelix.ordermgmt.utils.AppUtils
import com.valbelix.ordermgmt.utils.CacheUtils
import kotlinx.android.synthetic.main.item_add_edit_cart.view.*

class AddEditCartSizeSetAdapter(
        val listener: (CartSizeSet, Boolean, Int, Any?) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    // While false, a focused quantity field still reapplies its input filters on each change, but
    // the listener is not called.
    var isWatchTextChange = false
    // The adapter notifies RecyclerView only through dataNotifySetChanged, so the owner must call
    // it after changing this list.
    var sizeSetList: ArrayList<CartSizeSet> = ArrayList()
    // Holds one entry per distinct bound item view, in first-bind order. Focus hand-off finds the
    // next row through the RecyclerView instead of this list.
    var itemViews: ArrayList<View> = ArrayList()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_add_edit_cart, parent, false)
        return ViewHolder(view)
    }

    /**
     * Get the Views which are hold by Items
     */
    fun getItems(): List<View> {
        // Returns the live list, not a copy, so later binds show up in it.
        return itemViews
    }

    /**
     * call notifyDataSetChanged on this adapter
     */
    fun dataNotifySetChanged() {
        notifyDataSetChanged()
    }

    /**
     * Bind every value of SizeSet on View
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as ViewHolder).bind(sizeSetList[position])
    }

    /**
     * get the size of sizeSetList
     */
    override fun getItemCount(): Int {
        return sizeSetList.size
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        /**
         * Kept so the watcher can be detached on rebind or refocus; otherwise a recycled holder
         * would report edits against an earlier CartSizeSet and collect duplicate watchers.
         */
        private var qtyWatcher: TextWatcher? = null

        /**
         * Bind every value of SizeSet on View
         */
        fun bind(sizeSet: CartSizeSet) {
            // Detaching before the setText calls below stops the old watcher from firing while the
            // fields are filled.
            qtyWatcher?.let { itemView.etQty1.removeTextChangedListener(it) }
            qtyWatcher = null

            // A disableAmt of 1 hides the price and net price block for this row.
            if (CacheUtils.disableAmt == 1) {
                itemView.findViewById<LinearLayout>(R.id.llPriceNetPrice).setVisible(false)
            }

            /**
             * Set Position here where this sizeset is exist on adapter
             */
            val position = sizeSetList.indexOf(sizeSet)

            /**
             * Set Size
             */
            itemView.tvSize.text = sizeSet.size

            /**
             * Set data and update mrp
             */

            if (sizeSet.price != 0.0) {
                // A price of 0.0 leaves the MRP blank instead of showing a zero amount.
                itemView.tvMrp.text =
                        CacheUtils.currencySymbol + AppUtils.getFormattedPrice(sizeSet.price)
            } else {
                itemView.tvMrp.text = ""
            }


            sizeSet.quantity.toString().let {
                // A quantity of 0 shows an empty quantity field and a previous quantity of "0"
                // whatever prevQuantity holds; for example, quantity 3 with prevQuantity 2 shows
                // "3" and "2".
                if (it.isNotEmpty() && it == "0") {
                    itemView.etQty1.setText("")
                    itemView.etPreviousQty.setText("0")
                } else {
                    itemView.etQty1.setText(it)
                    itemView.etPreviousQty.setText("${sizeSet.prevQuantity}")
                }
            }

            // View equality is identity here, so rebinding the same view for another position does
            // not add it twice.
            if (!itemViews.contains(itemView)) {
                itemViews.add(itemView)
            }

            /**
             * Set Click Listener on StockInfo
             */
            itemView.llStockInfo.setOnClickListener {
                // Both stock-info targets report the layout's id and view with false in the focus
                // slot, which sets them apart from quantity edits that pass -1 and null.
                listener.invoke(sizeSet, false, itemView.llStockInfo.id, itemView.llStockInfo)
            }
            itemView.ivStockInfo.setOnClickListener {
                listener.invoke(sizeSet, false, itemView.llStockInfo.id, itemView.llStockInfo)
            }

            // After focus is cleared, the watcher removed above is attached again only when the
            // field next gains focus.
            itemView.etQty1.clearFocus()
            itemView.etQty1.onFocusChangeListener =
                    View.OnFocusChangeListener { _, hasFocus ->
                        if (hasFocus) {
                            qtyWatcher?.let { itemView.etQty1.removeTextChangedListener(it) }
                            // Replacing the earlier watcher keeps at most one watcher on the field
                            // per focus gain.
                            qtyWatcher = itemView.etQty1.onTextChanged {
                                // Filters are reapplied on every change, before the
                                // isWatchTextChange check.
                                setCharSetToEditTexts(itemView, itemView.context)
                                if (isWatchTextChange) {
                                    val qtyValue: String = itemView.etQty1.text.toString().trim()
                                    // hasFocus is always true here, because the watcher is
                                    // attached only in the gaining-focus branch.
                                    listener.invoke(sizeSet, hasFocus, -1, null)

                                    // move focus to the next quantity field once the max length is reached
                                    itemView.etQty1.filters.filterIsInstance<InputFilter.LengthFilter>()
                                            .firstOrNull()?.max?.let { maxLength ->
                                        if (qtyValue.length == maxLength) {
                                            (itemView.parent as? RecyclerView)
                                                    ?.findViewHolderForAdapterPosition(position + 1)
                                                    ?.itemView?.apply {
                                                // Uses the position captured at bind time, and works
                                                // only if the next row's holder is laid out; for
                                                // example, with a LengthFilter max of 3, typing the
                                                // third digit in row 2 focuses row 3.
                                                etQty1.requestFocus()
                                                // Posting the call lets the focus change finish
                                                // first, so the caret ends up after the existing
                                                // text.
                                                etQty1.post {
                                                    etQty1.setSelection(etQty1.text.length)
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
            // Stores the bind-time index from indexOf, which is the first list element equal to
            // sizeSet.
            sizeSet.position = position
        }
    }

    //set char set for editText
    private fun setCharSetToEditTexts(itemView: View, context: Context) {

        // Runs on every quantity change, so the current charSetLimit is read each time.
        val charSetLimit = CacheUtils.charSetLimit
        itemView.etQty1.filterEmojisAndDigits(
                context.getString(R.string.only_numbers),
                charSetLimit
        )
    }

    // Ids equal positions, so an item's id changes when items shift.
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getItemViewType(position: Int): Int {
        // Each position is its own view type, so RecyclerView reuses a holder only for the
        // position index it was created for.
        return position
    }
}
