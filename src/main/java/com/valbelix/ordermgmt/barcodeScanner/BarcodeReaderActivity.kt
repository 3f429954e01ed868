/*
 * Turns a barcode string into a Play Services Vision Barcode, returns it to the caller as an
 * activity result and closes. When the launch intent carries the input extra, onCreate delivers it
 * at once and never inflates a layout. Otherwise the typed field is read only when the done button
 * is tapped.
 */
package com.valbelix.ordermgmt.barcodeScanner

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.Button
import android.widget.EditText
import androidx.appcompat.app.AppCompatActivity
import com.google.android.gms.vision.barcode.Barcode
import com.valbelix.ordermgmt.R

/**
 * Reads a barcode and returns it as a [Barcode] under [KEY_CAPTURED_BARCODE]. The code is typed
 * (or wedge-scanned) into the field, or handed in as the [KEY_INPUT] extra.
 */
class BarcodeReaderActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        intent.getStringExtra(KEY_INPUT)?.let {
            deliver(it)
            return
        }
        setContentView(R.layout.activity_barcode_reader)
        findViewById<Button>(R.id.btnScanDone).setOnClickListener {
            deliver(findViewById<EditText>(R.id.etBarcode).text.toString().trim())
        }
    }

    private fun deliver(code: String) {
        // Only rawValue is set, so format and the other Barcode fields keep their defaults, and a
        // blank field yields an empty rawValue.
        val barcode = Barcode().apply { rawValue = code }
        setResult(Activity.RESULT_OK, Intent().putExtra(KEY_CAPTURED_BARCODE, barcode))
        finish()
    }

    companion object {
        const val KEY_CAPTURED_BARCODE = "captured_barcode"
        const val KEY_INPUT = "barcode_input"
        private const val KEY_AUTO_FOCUS = "auto_focus"
        private const val KEY_USE_FLASH = "use_flash"

        /**
         * Builds an explicit intent with the two boolean flags as extras. It never sets KEY_INPUT,
         * so an activity started from it shows the entry field.
         */
        fun getLaunchIntent(context: Context, autoFocus: Boolean, useFlash: Boolean): Intent =
            Intent(context, BarcodeReaderActivity::class.java)
                .putExtra(KEY_AUTO_FOCUS, autoFocus)
                .putExtra(KEY_USE_FLASH, useFlash)
    }
}
