/*
 * Shows an editable row of quantity cells, one EditText per CartSizeSet. Binding fills each cell
 * from its quantity and enables it only when isEnableView is set and the size is available. The
 * last cell always stays read-only, and the views of the other cells are collected in itemViews.
 * When a cell gains focus, a text watcher is attached that writes the parsed number back into the
 * CartSizeSet and reports it through onQuantityUpdated. If the text reaches the cell's length
 * limit, the watcher moves focus to the next available cell. notifyData empties itemViews before a
 * full rebind.
 */
package com.valbelix.ordermgmt.ui.components.products.tab

import android.content.Context
import android.text.InputFilter
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText

import androidx.recyclerview.widget.RecyclerView

import com.valbelix.ordermgmt.R
import com.valbelix.ordermgmt.extensions.drawable
import com.valbelix.ordermgmt.extensions.filterEmojisAndDigits
import com.valbelix.ordermgmt.extensions.onTextChanged
import com.valbelix.ordermgmt.models.CartSizeSet
import com.valbelix.ordermgmt.utils.CacheUtils
import kotlinx.android.synthetic.main.item_size_set_cell_et.view.*

class SizeSetInputRowAdapter(
    private val onQuantityUpdated: ((quantity: String, position: Int) -> Unit)
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    // When false, every cell is disabled and gets the light yellow background.
    var isEnableView = false
    var sizeSetList = ArrayList<CartSizeSet>()
    // Holds the views of every cell except the last, in the order they were first bound; the focus
    // jump indexes into it by position.
    var itemViews = ArrayList<View>()
    // When false, the watcher still refreshes the input filters but ignores the new text, so
    // quantities stay unchanged and onQuantityUpdated is not called.
    var isWatchTextChange = true

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.item_size_set_cell_et, parent, false)
        )
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // onCreateViewHolder only ever creates the inner ViewHolder, so this cast holds.
        holder as ViewHolder
        val sizeSet: CartSizeSet = sizeSetList[position]
        holder.bindItems(sizeSet, position)
    }

    override fun getItemCount(): Int {
        return sizeSetList.size
    }

    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        fun bindItems(sizeSet: CartSizeSet, position: Int) {
            itemView.let {
                // The model keeps the position it was last bound at.
                sizeSet.position = position
                val etCell = it.findViewById<EditText>(R.id.etCell)
                val quantity = sizeSet.quantity
                // A null or zero quantity shows an empty cell.
                if (quantity != null && quantity != 0) {
                    etCell.setText(quantity.toString().trim())
                } else {
                    etCell.setText("")
                }

                // With 5 sizes, only position 4 is last; it stays disabled further down whatever
                // isEnableView is.
                val isLast = position == sizeSetList.size - 1
                etCell.isEnabled = isEnableView && sizeSet.isAvailable


                // Editable rows show available sizes in light yellow and unavailable ones in dark
                // gray; disabled rows and the last cell are always light yellow.
                if (isEnableView && !isLast) {
                    val color = if (sizeSet.isAvailable) R.drawable.bg_image_yellow_light else R.drawable.bg_image_gray_dark
                    it.etCell.background = it.context.drawable(color)
                } else {
                    it.etCell.background = it.context.drawable(R.drawable.bg_image_yellow_light)
                }

                if (isLast) {
                    etCell.isEnabled = false
                } else if (!itemViews.contains(itemView)) {
                    itemViews.add(itemView)
                }

                // Focus is cleared before the new listener is set, so a watcher is attached only
                // on a later focus gain.
                etCell.clearFocus()
                etCell.setOnFocusChangeListener { _, hasFocus ->
                    if (hasFocus) {
                        listenToTextChange(etCell = it.etCell, sizeSet, position, it.context)
                    }
                }
            }
        }
    }

    // Attaches the change handler for one cell and replaces any handler left from an earlier
    // focus.
    private fun listenToTextChange(etCell: EditText, sizeSet: CartSizeSet, position: Int, context: Context) {
        // The watcher from an earlier focus is removed, so each change is handled once.
        (etCell.tag as? TextWatcher)?.let { etCell.removeTextChangedListener(it) }
        // The watcher returned by onTextChanged is stored in the tag so that the next focus can
        // remove it.
        etCell.tag = etCell.onTextChanged {
            try {
                // Filters on every tracked cell are refreshed on each change, even while
                // isWatchTextChange is false.
                setCharSetToViews(context)
                if (!isWatchTextChange) return@onTextChanged
                val string = etCell.text.toString().trim()
                if (string.isNotEmpty()) {
                    // Non-numeric text makes parseInt throw; the catch below then skips the
                    // callback and the focus jump.
                    sizeSet.quantity = Integer.parseInt(string)
                } else {
                    sizeSet.quantity = 0
                }
                // itemViews lacks the final cell. With 5 sizes it holds 4 views, so position 3
                // counts as last here and never jumps forward.
                val isLast = position == itemViews.size - 1
                onQuantityUpdated(string, position)

                // Only the first LengthFilter counts; with no such filter, focus never moves on
                // its own.
                val filter = etCell.filters.filterIsInstance<InputFilter.LengthFilter>().firstOrNull()
                val maxLength = filter?.max
                if (maxLength != null && string.length == maxLength && !isLast) {
                    // Skip the unavailable sizes directly after this one to reach the next editable cell
                    var pos = 0
                    // The sublist leaves out the final entry. From position 1, with sizes 2 and 3
                    // unavailable and size 4 available, pos becomes 2 and the target is
                    // itemViews[4].
                    for (nextSizeSet in sizeSetList.subList(position + 1, sizeSetList.size - 1)) {
                        if (nextSizeSet.isAvailable) {
                            break
                        }
                        pos += 1
                    }
                    val etView = itemViews[position + pos + 1]
                    // The caret goes to the end before focus moves, and gaining focus attaches
                    // that cell's own watcher.
                    etView.etCell.setSelection(etView.etCell.text.length)
                    etView.etCell.requestFocus()
                }
            } catch (e: Exception) {
                // Any exception is printed and swallowed, so the steps after the failing one are
                // skipped.
                e.printStackTrace()
            }
        }
    }

    private fun setCharSetToViews(context: Context) {
        // The limit is read from CacheUtils on every change and applied to each tracked cell
        // together with the only_numbers message.
        val charSet = CacheUtils.getCharSetLimit()
        itemViews.forEach { view ->
            view.etCell.filterEmojisAndDigits(context.getString(R.string.only_numbers), charSet)
        }
    }

    // Emptying itemViews first lets the rebind that follows fill it again in order.
    fun notifyData() {
        itemViews = ArrayList<View>()
        notifyDataSetChanged()
    }

    // Each item's id is its position.
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    // Each position gets its own view type, so a holder is reused only at the position it was
    // created for.
    override fun getItemViewType(position: Int): Int {
        return position
    }
}
