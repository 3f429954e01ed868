@file:JvmName("ViewExtensions")

package com.valbelix.ordermgmt.extensions

import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.Toast

/**
 * Shows the view when [visible] is true, otherwise removes it from the layout (GONE).
 */
fun View.setVisible(visible: Boolean) {
    visibility = if (visible) View.VISIBLE else View.GONE
}

@JvmName("setVisibleOf")
fun setVisible(view: View, visible: Boolean) = view.setVisible(visible)

fun View.getVisible(): Boolean = visibility == View.VISIBLE

/**
 * Keeps the view's space but hides it when [canDisplay] is false.
 */
fun View.setCanDisplay(canDisplay: Boolean) {
    visibility = if (canDisplay) View.VISIBLE else View.INVISIBLE
}

/**
 * Runs [block] on the main thread after [delayMs] milliseconds.
 */
fun withDelay(delayMs: Long, block: () -> Unit) {
    Handler(Looper.getMainLooper()).postDelayed(block, delayMs)
}

/**
 * Calls [onChanged] with the new text after every change, and returns the watcher so that it can
 * be removed.
 */
fun EditText.onTextChanged(onChanged: (String) -> Unit): TextWatcher =
    object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        override fun afterTextChanged(s: Editable?) {
            onChanged(s?.toString() ?: "")
        }
    }.also { addTextChangedListener(it) }

/**
 * Accepts digits only, at most [maxLength] of them. Typed emojis or other characters are dropped
 * and [message] is shown.
 */
fun EditText.filterEmojisAndDigits(message: String, maxLength: Int) {
    val digitsOnly = InputFilter { source, start, end, _, _, _ ->
        val typed = source.subSequence(start, end)
        if (typed.all { it.isDigit() }) null
        else {
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
            typed.filter { it.isDigit() }
        }
    }
    filters = arrayOf(digitsOnly, InputFilter.LengthFilter(maxLength))
}
