package com.valbelix.ordermgmt.ui.components.shipments

import android.content.Intent
import com.valbelix.ordermgmt.ui.components.shipments.shipments.ShipmentsFragment
import com.valbelix.ordermgmt.utils.Constants
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class ShipmentsActivityTest {

    @Test
    fun hostsTheOrderTrackingAndHandsPaymentResultsToIt() {
        val intent = Intent(RuntimeEnvironment.getApplication(), ShipmentsActivity::class.java).putExtra(Constants.UUID, "O-1")
        val activity = Robolectric.buildActivity(ShipmentsActivity::class.java, intent).setup().get()
        assertTrue(activity.supportFragmentManager.findFragmentByTag(Constants.FRAGMENT_SHIPMENT) is ShipmentsFragment)

        activity.onPaymentError(0, "not paid", null)
        assertEquals("Error 0 : not paid", ShadowToast.getTextOfLatestToast())
    }
}
