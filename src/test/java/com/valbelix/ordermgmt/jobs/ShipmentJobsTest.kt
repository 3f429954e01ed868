/*
 * Walks the order-tracking, invoice, courier, dashboard and sample-tracking screens as a retailer
 * or distributor would, starting each from signIn and clicking real views. Helpers hide the
 * waiting: waitUntil polls done with settle(1) in between, openFromMenu waits for a menu label to
 * appear before clicking it, and list lays out a RecyclerView so its rows are bound for row and
 * text to read. shipmentsOfRetailer and shipmentsOfDistributor reach the same order, ORD-504, by
 * two routes. dashboardOfDistributor goes through customer C-R2's place-order icon to a screen
 * with the home menu. Expected values come from the StubServer store, and one test edits that
 * store before sign-in.
 */
package com.valbelix.ordermgmt.jobs

import android.app.Activity
import android.app.AlertDialog
import android.view.View
import android.webkit.WebView
import android.widget.ListView
import android.widget.Spinner
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.tabs.TabLayout
import com.valbelix.ordermgmt.AppHost
import com.valbelix.ordermgmt.R
import com.valbelix.ordermgmt.models.PaymentDetail
import com.valbelix.ordermgmt.ui.components.customers.CustomersActivity
import com.valbelix.ordermgmt.ui.components.customers.CustomerAdapter
import com.valbelix.ordermgmt.ui.components.dashboard.DashboardActivity
import com.valbelix.ordermgmt.ui.components.orders.OrdersActivity
import com.valbelix.ordermgmt.ui.components.sample_tracking.SampleTrackingActivity
import com.valbelix.ordermgmt.ui.components.shipments.ShipmentsActivity
import com.valbelix.ordermgmt.ui.components.shipments.courier.CourierActivity
import com.valbelix.ordermgmt.ui.components.shipments.invoice.InvoiceActivity
import com.valbelix.ordermgmt.ui.components.shipments.shipment_packing.ShipmentPackingFragment
import com.valbelix.ordermgmt.ui.components.shipments.shipments.ShipmentsFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import stubserver.StubServer
import java.net.URLEncoder

/** Shipments, invoices, courier, dashboard and sample tracking — each from the app's start. */
class ShipmentJobsTest : AppHost() {

    /** Waits, running the main thread, until [done] holds. */
    private fun waitUntil(done: () -> Boolean) {
        // Checks done before each settle and returns as soon as it holds; after 200 failed checks
        // it returns anyway, so the caller's next step fails.
        repeat(200) { if (done()) return; settle(1) }
    }

    /** The screen of this app that [from] started last (other apps' intents, such as settings, are passed by). */
    private fun opened(from: Activity): Activity {
        // peekNextStartedActivity leaves the intent queued for next; only an intent with a
        // component ends the wait.
        waitUntil { shadowOf(from).peekNextStartedActivity()?.component != null }
        return next(from)!!
    }

    /** The home menu's [item] on [home]. */
    private fun openFromMenu(home: Activity, item: Int): Activity {
        val menu = home.findViewById<ListView>(R.id.lvMenu)!!
        // The menu adapter may fill after the screen opens, so entries are matched against the
        // label string of item, and the click then goes by position.
        waitUntil { (0 until menu.adapter.count).any { menu.adapter.getItem(it) == home.getString(item) } }
        val pos = (0 until menu.adapter.count).first { menu.adapter.getItem(it) == home.getString(item) }
        // performItemClick with a null view and id 0 still delivers the position to the list's
        // item-click listener.
        menu.performItemClick(null, pos, 0)
        return next(home)!!
    }

    private fun list(activity: Activity, id: Int): RecyclerView =
        activity.findViewById<RecyclerView>(id)!!.apply { measure(0, 0); layout(0, 0, 1000, 2000) }

    /**
     * Lays the list out again on each call; !! fails the test if row i has no bound holder.
     */
    private fun row(activity: Activity, id: Int, i: Int = 0): View = list(activity, id).findViewHolderForAdapterPosition(i)!!.itemView

    private fun text(view: View, id: Int) = view.findViewById<TextView>(id)!!.text.toString()

    private fun text(activity: Activity, id: Int) = activity.findViewById<TextView>(id)!!.text.toString()

    /** retailer1's orders list → "track shipments" of ORD-504. */
    private fun shipmentsOfRetailer(): ShipmentsActivity {
        val orders = openFromMenu(signIn("retailer1", "retail@123"), R.string.menu_orders) as OrdersActivity
        val rv = list(orders, R.id.rcvOrders)
        // Rows are matched by their order-id text; first throws if ORD-504 is missing.
        val pos = (0 until rv.adapter!!.itemCount).first { text(row(orders, R.id.rcvOrders, it), R.id.tvOrderId) == "ORD-504" }
        row(orders, R.id.rcvOrders, pos).findViewById<View>(R.id.trackShipments)!!.performClick()
        return next(orders) as ShipmentsActivity
    }

    /** dist1's pending orders, confirmed tab → "track shipments" of ORD-504. */
    private fun shipmentsOfDistributor(): ShipmentsActivity {
        val customers = signIn("dist1", "dist@123") as CustomersActivity
        // Setting selectedItemId runs the navigation listener as a tap would, so the content
        // switches to pending orders.
        customers.findViewById<BottomNavigationView>(R.id.bottom_navigation)!!.selectedItemId = R.id.action_pending_orders
        settle()
        // getTabAt(1) is the second tab; settle lets its list load before rows are read.
        customers.findViewById<TabLayout>(R.id.tabLayout)!!.getTabAt(1)!!.select()
        settle()
        val rv = list(customers, R.id.rcvOrders)
        val pos = (0 until rv.adapter!!.itemCount).first { text(row(customers, R.id.rcvOrders, it), R.id.tvOrderId) == "ORD-504" }
        row(customers, R.id.rcvOrders, pos).findViewById<View>(R.id.btnMsTrackShipments)!!.performClick()
        // Goes through opened rather than calling next directly, so the test waits until the
        // ShipmentsActivity intent is queued.
        return opened(customers) as ShipmentsActivity
    }

    /**
     * The last URL passed to loadUrl, as Robolectric's WebView shadow records it.
     */
    private fun loadedUrl(activity: Activity, id: Int) = shadowOf(activity.findViewById<WebView>(id)!!).lastLoadedUrl

    @Test
    fun orderTrackingShowsPIsShipmentsAndPackingStages() {
        val shipments = shipmentsOfDistributor()
        assertEquals("ORD-504", text(shipments, R.id.tvOrderNo))
        assertEquals("In shipment", text(shipments, R.id.tvStatus))
        assertEquals(1, list(shipments, R.id.rvPIGenated).adapter!!.itemCount)
        assertEquals("INV-504-2", text(row(shipments, R.id.rvShipments), R.id.tvOrderInvoiceNo))
        val pi = row(shipments, R.id.rvPIGenated)
        assertEquals("PI-504-1", text(pi, R.id.tvPINo))
        // The pay-due button is hidden for dist1 as seeded; the next test changes the role and
        // expects it shown.
        assertEquals(View.GONE, pi.findViewById<View>(R.id.btnPaymentDue)!!.visibility)
        pi.findViewById<View>(R.id.btnOrderStatus)!!.performClick()
        settle()
        // The packing fragment is added on top, so the newest fragment in the manager is taken.
        val packing = shipments.supportFragmentManager.fragments.last()
        assertTrue(packing is ShipmentPackingFragment)
        val stages = packing.requireView().findViewById<RecyclerView>(R.id.rvShipmentPacking)!!
        assertEquals("PI-504-1", text(packing.requireView(), R.id.tvOrderNo))
        assertEquals(5, stages.adapter!!.itemCount)
    }

    @Test
    fun masterDistributorPaysAPIDueAndIsAnsweredUnpaid() {
        // Edits dist1's userType in the server store before sign-in, so the login answer carries
        // MASTERDIST.
        StubServer.store().find("users", "userName", "dist1")!!.addProperty("userType", "MASTERDIST")
        val shipments = shipmentsOfDistributor()
        val pay = row(shipments, R.id.rvPIGenated).findViewById<View>(R.id.btnPaymentDue)!!
        assertEquals(View.VISIBLE, pay.visibility)
        pay.performClick()
        settle()
        // Only the toast's prefix is matched.
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Error 0 : Payment not completed"))
        // The payment is looked up by the PI's orderRefUid; amount and paid are compared as the
        // strings the store holds.
        val payment = StubServer.store().find("payments", "orderRefUid", "REF-504-1")!!
        assertEquals("27270", payment.get("amount").asString)
        assertEquals("false", payment.get("paid").asString)
        // An amount due with paise goes to the gateway too; one that can't be read ("NA") is shown as an error
        val fragment = shipments.supportFragmentManager.fragments.first { it is ShipmentsFragment } as ShipmentsFragment
        // setPayment is called directly with a decimal amount and is expected to get the same
        // unpaid answer as the button.
        fragment.setPayment(PaymentDetail("rzp_test_stubserver", "272.50", "INR"))
        settle()
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Error 0 : Payment not completed"))
        fragment.requireView().findViewById<TextView>(R.id.tvAllItemPrice)!!.text = "NA"
        fragment.setPayment(PaymentDetail("rzp_test_stubserver", null, "INR"))
        // No settle comes before this check, so the error toast must be shown during the
        // setPayment call itself.
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Error in payment"))
    }

    @Test
    fun invoiceAndCourierOfAShipment() {
        val shipments = shipmentsOfRetailer()
        row(shipments, R.id.rvShipments).findViewById<View>(R.id.llInvoice)!!.performClick()
        val invoice = next(shipments) as InvoiceActivity
        // The expected URL is HPC-1's imageBaseUrl plus the invoice path, URL-encoded into the
        // viewer's url parameter.
        val file = StubServer.store().find("homePageConfigs", "uuid", "HPC-1")!!.get("imageBaseUrl").asString + "invoices/INV-504-2.pdf"
        assertEquals("https://docs.google.com/gview?embedded=true&url=" + URLEncoder.encode(file, "UTF-8"),
            loadedUrl(invoice, R.id.invoiceWebView))
        // The same shipments screen is reused; next returns the activity started by this second
        // click.
        row(shipments, R.id.rvShipments).findViewById<View>(R.id.llCourier)!!.performClick()
        val courier = next(shipments) as CourierActivity
        // The courier view is expected to load the first shipment detail's courierFilePath as it
        // is, with no viewer prefix.
        assertEquals(StubServer.store().find("shipments", "uuid", "SHP-2")!!.getAsJsonArray("shipmentDetails")[0]
            .asJsonObject.get("courierFilePath").asString, loadedUrl(courier, R.id.courierView))
    }

    private fun dashboardOfDistributor(): DashboardActivity {
        val customers = signIn("dist1", "dist@123") as CustomersActivity
        // A lambda, so each use lays the list out again at a taller 4000 height and reads the
        // current adapter.
        val rv = { customers.findViewById<RecyclerView>(R.id.rcvCustomers)!!.apply { measure(0, 0); layout(0, 0, 1000, 4000) } }
        // Customers arrive later, and a null adapter counts as 0 items until then.
        waitUntil { (rv().adapter?.itemCount ?: 0) > 0 }
        // The row is found by customerUid through the adapter's users rather than by position; if
        // C-R2 is missing, indexOfFirst gives -1 and the !! that follows fails.
        val pos = (rv().adapter as CustomerAdapter).users.indexOfFirst { it.customerUid == "C-R2" }
        rv().findViewHolderForAdapterPosition(pos)!!.itemView.findViewById<View>(R.id.ivPlaceOrder)!!.performClick()
        // The place-order click opens another screen, and the dashboard is reached from that
        // screen's menu.
        return openFromMenu(opened(customers), R.string.menu_dashboard) as DashboardActivity
    }

    private fun pick(activity: Activity, spinner: Int, label: String) {
        val s = activity.findViewById<Spinner>(spinner)!!
        // Waits until label is among the spinner's items, then selects its position; settle lets
        // the selection listener run.
        waitUntil { (0 until s.adapter.count).any { s.adapter.getItem(it) == label } }
        s.setSelection((0 until s.adapter.count).first { s.adapter.getItem(it) == label })
        settle()
    }

    @Test
    fun dashboardCountsTablesAndFilters() {
        val dashboard = dashboardOfDistributor()
        assertEquals("4.00", text(dashboard, R.id.ordersSubmitted))
        assertEquals("230.00", text(dashboard, R.id.targetValue))
        assertEquals(2, list(dashboard, R.id.brandRecyclerView).adapter!!.itemCount)
        assertEquals(4, list(dashboard, R.id.categoryRecyclerView).adapter!!.itemCount)
        // Picking retailer Arun changes the totals only after txtSubmit is clicked; the brand and
        // category picks below narrow them again.
        pick(dashboard, R.id.retailerSpinner, "Arun")
        dashboard.findViewById<View>(R.id.txtSubmit)!!.performClick()
        settle()
        assertEquals("2.00", text(dashboard, R.id.ordersSubmitted))
        assertEquals("160.00", text(dashboard, R.id.targetValue))
        assertEquals("1", text(dashboard, R.id.tvTotal))
        pick(dashboard, R.id.brandSpinner, "Apparel")
        pick(dashboard, R.id.categorySpinner, "Riding Jackets")
        dashboard.findViewById<View>(R.id.txtSubmit)!!.performClick()
        settle()
        assertEquals("40.00", text(dashboard, R.id.targetValue))
    }

    @Test
    fun retailersTargetsFromTheDashboard() {
        val dashboard = dashboardOfDistributor()
        dashboard.findViewById<View>(R.id.tvTarget)!!.performClick()
        // With no retailer picked, the target click only shows a toast, and no settle is needed.
        assertEquals("Please select any retailer", ShadowToast.getTextOfLatestToast())
        pick(dashboard, R.id.retailerSpinner, "Arun")
        dashboard.findViewById<View>(R.id.tvTarget)!!.performClick()
        settle()
        // Cast to android.app.AlertDialog, the framework class imported here, not the appcompat
        // one the push test uses.
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals("City Riders Store", dialog.findViewById<TextView>(R.id.tvDealerName)!!.text.toString())
        assertEquals("160", dialog.findViewById<TextView>(R.id.tvTargetTotalValue)!!.text.toString())
        assertEquals(2, dialog.findViewById<RecyclerView>(R.id.rcvHomeTarget)!!.adapter!!.itemCount)
    }

    @Test
    fun sampleTrackingShowsTheSampleSetDocument() {
        val sample = openFromMenu(signIn("retailer1", "retail@123"), R.string.menu_sample_tracking) as SampleTrackingActivity
        val url = loadedUrl(sample, R.id.invoiceWebView)
        // Only the viewer prefix and the encoded sampleset path are checked, so the host and the
        // rest of the file name may vary.
        assertTrue(url.startsWith("https://docs.google.com/gview?embedded=true&url=http"))
        assertTrue(url.contains(URLEncoder.encode("/files/sampleset-", "UTF-8")))
    }
}
