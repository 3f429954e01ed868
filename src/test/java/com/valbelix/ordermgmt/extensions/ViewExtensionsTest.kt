/*
 * Checks filterEmojisAndDigits on a real EditText under Robolectric: text set afterwards keeps
 * only its digits, cut to the limit, and the limit stays readable as an InputFilter.LengthFilter.
 */
package com.valbelix.ordermgmt.extensions

import android.text.InputFilter
import android.widget.EditText
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ViewExtensionsTest {

    @Test
    fun filterEmojisAndDigitsKeepsDigitsUpToTheLimit() {
        val editText = EditText(RuntimeEnvironment.getApplication())
        editText.filterEmojisAndDigits("Only numbers", 3)
        // Input is 1, a, one emoji as a surrogate pair, then 234. The digits 1234 survive, and the
        // limit of 3 trims them to 123.
        editText.setText("1a\uD83D\uDE00234")
        assertEquals("123", editText.text.toString())
        // the size-set adapters read the limit back from the LengthFilter
        assertEquals(3, editText.filters.filterIsInstance<InputFilter.LengthFilter>().first().max)
    }
}
