package com.valbelix.ordermgmt.utils

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object DateTimeUtils {

    /** Format of the dates the date pickers write and the requests send. */
    const val DATE_FORMAT = "yyyy-MM-dd"

    fun format(pattern: String, timeMs: Long): String =
        SimpleDateFormat(pattern, Locale.getDefault()).format(Date(timeMs))

    fun dateTime(timeMs: Long): String = format("dd MMM yyyy, hh:mm a", timeMs)

    fun date(timeMs: Long): String = format("dd MMM yyyy", timeMs)

    /**
     * Epoch milliseconds of a [DATE_FORMAT] day at midnight; throws on any other text.
     */
    fun getLongTimeFromDate(date: String): Long? =
        SimpleDateFormat(DATE_FORMAT, Locale.getDefault()).parse(date)?.time
}
