/*
 * Stateless helpers shared by screens: price formatting, random placeholder colours, network and
 * keyboard checks, input validation, and a date picker that fills a text view. Each function
 * stands alone. The only shared state is the two fixed tables the random pickers draw from.
 */
package com.valbelix.ordermgmt.utils

import android.app.Activity
import android.app.DatePickerDialog
import android.content.Context
import android.net.ConnectivityManager
import android.util.Patterns
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import androidx.annotation.DrawableRes
import java.text.DecimalFormat
import java.util.Calendar

object AppUtils {

    /**
     * Six pastel hex strings; getRandomColor and randomColor pick one at each call.
     */
    private val placeholderColors = listOf("#F4C7C3", "#FCE8B2", "#B7E1CD", "#C9DAF8", "#D9D2E9", "#FFE0B2")

    /**
     * Five framework colour resource ids; getProductsRandomColor returns one of them at random.
     */
    private val placeholderDrawables = intArrayOf(
        android.R.color.holo_blue_light, android.R.color.holo_green_light,
        android.R.color.holo_orange_light, android.R.color.holo_purple, android.R.color.holo_red_light
    )

    /**
     * Two decimals with thousands grouping; null shows as 0.00.
     */
    fun getFormattedPrice(price: Double?): String = DecimalFormat("#,##0.00").format(price ?: 0.0)

    /**
     * A random pastel colour as "#RRGGBB" for image placeholders.
     */
    fun getRandomColor(): String = placeholderColors.random()

    /**
     * The property's getter would compile to the same JVM name and signature as getRandomColor, so
     * JvmName renames it. Each read makes a new random pick.
     */
    @get:JvmName("randomColorValue")
    val randomColor: String
        get() = getRandomColor()

    @DrawableRes
    fun getProductsRandomColor(): Int = placeholderDrawables.random()

    @JvmStatic
    fun isNetworkAvailable(context: Context): Boolean {
        // The nullable cast means a missing service makes the check return false instead of
        // throwing.
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
        @Suppress("DEPRECATION")
        return manager?.activeNetworkInfo?.isConnected == true
    }

    fun hideKeyboard(activity: Activity) {
        // Without a focused view there is no window token to close the keyboard against, so
        // nothing happens.
        val view = activity.currentFocus ?: return
        val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(view.windowToken, 0)
    }

    fun isValidMail(mail: String): Boolean = Patterns.EMAIL_ADDRESS.matcher(mail).matches()

    /**
     * matches needs the whole string to be exactly ten digits, so a leading plus, spaces or dashes
     * fail.
     */
    fun isValidMobileNo(mobileNo: String): Boolean = mobileNo.matches(Regex("[0-9]{10}"))

    /**
     * Opens a date picker and writes the picked day into [textView] as DateTimeUtils.DATE_FORMAT.
     */
    fun getDate(activity: Activity, textView: TextView, disablePast: Boolean = false, disableFuture: Boolean = false) {
        val calendar = Calendar.getInstance()
        // The picker opens on today. The callback sets the same calendar, whose month is
        // zero-based like the picker's, so the value passes straight through.
        val dialog = DatePickerDialog(activity, { _, year, month, day ->
            calendar.set(year, month, day)
            textView.text = DateTimeUtils.format(DateTimeUtils.DATE_FORMAT, calendar.timeInMillis)
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH))
        // Both limits use the current instant, so with disablePast today stays selectable while
        // earlier days are not.
        val now = System.currentTimeMillis()
        if (disablePast) dialog.datePicker.minDate = now
        if (disableFuture) dialog.datePicker.maxDate = now
        dialog.show()
    }
}
