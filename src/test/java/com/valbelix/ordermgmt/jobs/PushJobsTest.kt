/*
 * Drives push handling through the platform's own entry points: deliver finds the service the
 * manifest registers for an action, builds it under Robolectric and starts it with the given
 * extras. The first test reads the posted notification's title and text, then launches the
 * activity its content intent carries. The second test refreshes the token and checks the log,
 * then signs in, submits the cart through the confirm dialog, and reads the subscribed topic and
 * the last message the StubServer store recorded. signIn, launch, next and settle come from
 * AppHost.
 */
package com.valbelix.ordermgmt.jobs

import android.app.Notification
import android.app.NotificationManager
import android.app.Service
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.CheckBox
import androidx.appcompat.app.AlertDialog
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.firebase.messaging.FirebaseMessaging
import com.valbelix.ordermgmt.AppHost
import com.valbelix.ordermgmt.R
import com.valbelix.ordermgmt.notification.MyFirebaseInstanceIDService
import com.valbelix.ordermgmt.ui.components.cart.CartActivity
import com.valbelix.ordermgmt.ui.components.customers.CustomersActivity
import com.valbelix.ordermgmt.ui.components.pendingOrder.PendingOrdersFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLog
import stubserver.StubServer

/** Push messages and the token, each reached as the platform and the app reach them. */
class PushJobsTest : AppHost() {

    /**
     * A getter, so each use asks RuntimeEnvironment for the current test's application instead of
     * holding one across tests.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    /** The service the manifest registers for [action], started with [extras] as the platform delivers them. */
    private fun deliver(action: String, extras: Bundle): Service {
        // single() fails the test when this package registers no service, or more than one, for
        // the action; the class name comes from that service's ServiceInfo.
        val name = app.packageManager.queryIntentServices(Intent(action).setPackage(app.packageName), 0).single().serviceInfo.name
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(name) as Class<Service>
        // The explicit component sends the intent to that class, and startCommand(0, 1) passes
        // flags 0 and start id 1, so onStartCommand runs with the extras as a platform start
        // would.
        return Robolectric.buildService(type, Intent(action).setClassName(app, name).putExtras(extras)).create().startCommand(0, 1).get()
    }

    @Test
    fun messageNotifiesAndTapOpensPendingOrders() {
        signIn("dist1", "dist@123")
        // The title and message extras are the values the notification is expected to show below.
        deliver("com.google.firebase.MESSAGING_EVENT", Bundle().apply {
            putString("title", "New order"); putString("message", "City Riders Store placed an order"); putString("from", "/topics/notification")
        })
        val n = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.single()
        assertEquals("New order", n.extras.getCharSequence(Notification.EXTRA_TITLE).toString())
        assertEquals("City Riders Store placed an order", n.extras.getCharSequence(Notification.EXTRA_TEXT).toString())
        // The notification's PendingIntent is unwrapped to its saved Intent and launched directly,
        // which tests where a tap leads without platform dispatch.
        val customers = launch(CustomersActivity::class.java, shadowOf(n.contentIntent).savedIntent)
        assertEquals(R.id.action_pending_orders, customers.findViewById<BottomNavigationView>(R.id.bottom_navigation)!!.selectedItemId)
        assertTrue(customers.supportFragmentManager.findFragmentById(R.id.content) is PendingOrdersFragment)
    }

    @Test
    fun tokenRefreshLoggedAndOrderTopicSubscribedAfterSubmit() {
        // The cast holds only if the INSTANCE_ID_EVENT service is MyFirebaseInstanceIDService;
        // onTokenRefresh is then called by hand.
        val service = deliver("com.google.firebase.INSTANCE_ID_EVENT", Bundle()) as MyFirebaseInstanceIDService
        service.onTokenRefresh()
        assertTrue(ShadowLog.getLogsForTag("mFirebaseIIDService").any { it.msg.startsWith("onTokenRefresh completed") })

        // The push send's key is a setting here (README)
        System.setProperty("ordermgmt.fcmServerKey", "test-server-key")
        // The finally block clears the key even when an assertion fails, so later tests never see
        // it.
        try {
            val home = signIn("retailer3", "retail@123")
            settle(80)
            home.findViewById<View>(R.id.rlCart)!!.performClick()
            val cart = next(home) as CartActivity
            cart.findViewById<View>(R.id.btnSubmit)!!.performClick()
            settle()
            // The checkbox is ticked before the positive button is pressed, the same order a user
            // follows.
            val confirm = ShadowDialog.getLatestDialog() as AlertDialog
            confirm.findViewById<CheckBox>(R.id.cbConfirm)!!.performClick()
            confirm.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
            settle(80)
            // The test checks both the topic subscription and the message sent to it; last() takes
            // the newest entry in the store's notifications collection.
            assertTrue("notification" in FirebaseMessaging.getInstance().subscribedTopics)
            assertEquals("/topics/notification", StubServer.store().all("notifications").last().get("to").asString)
        } finally {
            System.clearProperty("ordermgmt.fcmServerKey")
        }
    }
}
