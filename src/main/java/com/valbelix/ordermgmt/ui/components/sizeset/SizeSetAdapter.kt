/*
 * Shows one row per size-set string, each row holding four text fields, and moves the cursor
 * forward as those fields fill up. Each bound row view is kept in itemViews, so one holder can
 * reach the fields of other rows directly. When a field reaches its length limit, focus goes to
 * the same field of the next row, or from the last row to the next field of the first row. Text
 * watchers are attached once per holder and pass that holder's current size set to listener while
 * the edited field has focus.
 */
package com.valbelix.ordermgmt.ui.components.sizeset

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.valbelix.ordermgmt.R
import com.valbelix.ordermgmt.extensions.onTextChanged

/**
 * listener receives the size-set string of the row whose focused field changed.
 */
class SizeSetAdapter(
    val listener: (String) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Rows to display. getItemCount and onBindViewHolder read this list directly, so the owner
     * must call a notify method after replacing or changing it.
     */
    var sizeSetList: MutableList<String> = mutableListOf()
    /**
     * Row views in the order they were first bound, with no duplicates. The focus jumps look rows
     * up here by adapter position, and getItems exposes the list.
     */
    var itemViews: MutableList<View> = mutableListOf()

    /**
     * Each position gets its own view type, so RecyclerView never binds a holder made for one
     * position to another. This keeps the position captured in each holder's watchers valid.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

    override fun onCreateViewHolder(
        parent: ViewGroup, viewType: Int
    ): ViewHolder {
        return ViewHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.item_size_set, parent, false
            )
        )
    }

    fun getItems(): List<View> {
        return itemViews
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as ViewHolder).bind(sizeSetList[position], position)
    }

    override fun getItemCount(): Int {
        return sizeSetList.size
    }

    /**
     * Ids equal positions, so a row's id shifts if rows are inserted or removed before it.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * Updated on every bind, so the watchers, which are added only once, report the latest
         * size set.
         */
        private var currentSizeSet = ""
        /**
         * Prevents a second set of watchers from being stacked when the holder is bound again.
         */
        private var watchersAdded = false

        fun bind(sizeSet: String, position: Int) {

            if (!itemViews.contains(itemView)) {
                itemViews.add(itemView)
            }

            itemView.findViewById<TextView>(R.id.tvSizeSet).text = sizeSet.trim()
            currentSizeSet = sizeSet
            // Later binds stop here. The watchers below keep the position from the first bind,
            // which the per-position view type leaves unchanged.
            if (watchersAdded) return
            watchersAdded = true

            // When a field reaches its max length, focus moves to the same field of the next row;
            // from the last row it wraps to the next field of the first row.
            itemView.findViewById<EditText>(R.id.etA).onTextChanged {
                // The listener fires only while this field has focus, so text changes on an
                // unfocused field are not reported.
                if (itemView.findViewById<EditText>(R.id.etA).isFocused) listener.invoke(currentSizeSet)
                val etA = itemView.findViewById<EditText>(R.id.etA)
                // The max length comes from the first LengthFilter on the field; if there is none,
                // the cursor never moves. Example: with max 2 and three rows, typing the second
                // character in row 1 focuses etA of row 2, and in row 2 it focuses etB of row 0.
                val lengthFilter: Int? = etA.filters
                    .filterIsInstance<android.text.InputFilter.LengthFilter>()
                    .firstOrNull()?.max

                if (lengthFilter != null && etA.text.toString().length == lengthFilter) {
                    if (position + 1 < itemViews.size) {
                        val nextItemView = itemViews[position + 1]
                        nextItemView.findViewById<EditText>(R.id.etA).apply {
                            requestFocus()
                            // Puts the cursor after any text already in the target field.
                            setSelection(text.length)
                        }
                    } else if (position + 1 >= itemViews.size) {
                        val nextItemView = itemViews[0]
                        nextItemView.findViewById<EditText>(R.id.etB).apply {
                            requestFocus()
                            setSelection(text.length)
                        }
                    }
                }
            }

            // Same pattern as etA: focus moves to etB of the next row, or from the last row to etC
            // of the first row.
            itemView.findViewById<EditText>(R.id.etB).onTextChanged {
                if (itemView.findViewById<EditText>(R.id.etB).isFocused) listener.invoke(currentSizeSet)
                val etB = itemView.findViewById<EditText>(R.id.etB)
                val lengthFilter: Int? = etB.filters
                    .filterIsInstance<android.text.InputFilter.LengthFilter>()
                    .firstOrNull()?.max

                if (lengthFilter != null && etB.text.toString().length == lengthFilter) {
                    if (position + 1 < itemViews.size) {
                        val nextItemView = itemViews[position + 1]
                        nextItemView.findViewById<EditText>(R.id.etB).apply {
                            requestFocus()
                            setSelection(text.length)
                        }
                    } else if (position + 1 >= itemViews.size) {
                        val nextItemView = itemViews[0]
                        nextItemView.findViewById<EditText>(R.id.etC).apply {
                            requestFocus()
                            setSelection(text.length)
                        }
                    }
                }
            }

            // Same pattern: focus moves to etC of the next row, or from the last row to etD of the
            // first row.
            itemView.findViewById<EditText>(R.id.etC).onTextChanged {

                if (itemView.findViewById<EditText>(R.id.etC).isFocused) listener.invoke(currentSizeSet)
                val etC = itemView.findViewById<EditText>(R.id.etC)
                val lengthFilter: Int? = etC.filters
                    .filterIsInstance<android.text.InputFilter.LengthFilter>()
                    .firstOrNull()?.max

                if (lengthFilter != null && etC.text.toString().length == lengthFilter) {
                    if (position + 1 < itemViews.size) {
                        val nextItemView = itemViews[position + 1]
                        nextItemView.findViewById<EditText>(R.id.etC).apply {
                            requestFocus()
                            setSelection(text.length)
                        }
                    } else if (position + 1 >= itemViews.size) {
                        val nextItemView = itemViews[0]
                        nextItemView.findViewById<EditText>(R.id.etD).apply {
                            requestFocus()
                            setSelection(text.length)
                        }
                    }
                }
            }

            // etD is the last field, so it only moves to the next row's etD. Filling it on the
            // last row leaves focus where it is.
            itemView.findViewById<EditText>(R.id.etD).onTextChanged {

                if (itemView.findViewById<EditText>(R.id.etD).isFocused) listener.invoke(currentSizeSet)
                val etD = itemView.findViewById<EditText>(R.id.etD)
                val lengthFilter: Int? = etD.filters
                    .filterIsInstance<android.text.InputFilter.LengthFilter>()
                    .firstOrNull()?.max

                if (lengthFilter != null && etD.text.toString().length == lengthFilter) {
                    if (position + 1 < itemViews.size) {
                        val nextItemView = itemViews[position + 1]
                        nextItemView.findViewById<EditText>(R.id.etD).apply {
                            requestFocus()
                            setSelection(text.length)
                        }
                    }
                }
            }

        }

    }

}
