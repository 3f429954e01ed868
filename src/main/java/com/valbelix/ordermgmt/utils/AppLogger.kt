/*
 * Appends timestamped log entries, optionally followed by a throwable's stack trace, to
 * app_log.txt in the app's external Documents directory. Each call opens the file, writes one
 * entry and closes it, so entries build up across calls and runs.
 */
package com.valbelix.ordermgmt.utils

import android.content.Context
import android.os.Environment

import java.io.File
import java.io.FileWriter
import java.io.IOException
import java.io.PrintWriter
import java.io.StringWriter
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object AppLogger {

    fun writeLogToFile(context: Context, logMessage: String,throwable: Throwable?=null) {
        try {
            val file = File(
                context.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS),
                "app_log.txt"
            )
            // The true flag appends instead of truncating, keeping earlier entries.
            val fileWriter = FileWriter(file, true)
            val sdf = SimpleDateFormat("dd-MM-yyyy HH:mm:ss", Locale.getDefault())
            val timestamp = sdf.format(Date())

            // If an exception is passed, capture its stack trace
            val exceptionDetails = throwable?.let {
                val stringWriter = StringWriter()
                throwable.printStackTrace(PrintWriter(stringWriter))
                stringWriter.toString() ?: ""
            } ?: ""

            // Log message along with the exception details (if available)
            try {
                fileWriter.append("$timestamp - $logMessage\n$exceptionDetails\n")
                fileWriter.flush()
            } finally {
                // Closing in finally releases the handle even when append or flush throws; that
                // IOException still reaches the outer catch.
                fileWriter.close()
            }
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }
}
