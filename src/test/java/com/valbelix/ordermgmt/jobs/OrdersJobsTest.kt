/*
 * Drives the order screens the way a user would: sign in, open a screen from the home menu or from
 * the distributor's pending-orders tab, tap rows and buttons, then check what the screen shows and
 * what the server's store now holds. The helpers lay out a screen's RecyclerView, which has the id
 * rcvOrders unless another id is passed, so that row views exist, find rows by the order id they
 * show, and switch tabs. Server records are read straight from StubServer.store(). Some tests
 * change that store before or after signing in, so the app reads the changed data at sign-in or
 * during the next request. After each tap comes settle(), and later() when the app posts its
 * reload with a delay.
 */
package com.valbelix.ordermgmt.jobs

import android.app.Activity
import android.app.NotificationManager
import android.content.ClipboardManager
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.widget.ListView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.view.menu.MenuBuilder
import androidx.appcompat.widget.SearchView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.tabs.TabLayout
import com.google.firebase.messaging.RemoteMessage
import com.valbelix.ordermgmt.AppHost
import com.valbelix.ordermgmt.R
import com.valbelix.ordermgmt.notification.MyFirebaseMessagingService
import com.valbelix.ordermgmt.ui.components.customers.CustomersActivity
import com.valbelix.ordermgmt.ui.components.orders.OrderDetailsViewActivity
import com.valbelix.ordermgmt.ui.components.orders.OrderSummaryActivity
import com.valbelix.ordermgmt.ui.components.orders.OrdersActivity
import com.valbelix.ordermgmt.ui.components.pendingOrder.PendingOrdersFragment
import com.valbelix.ordermgmt.ui.components.shipments.ShipmentsActivity
import com.valbelix.ordermgmt.ui.components.targetVsActual.TargetVsActualActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import stubserver.StubServer
import java.time.Duration

/** Order history, summaries, pending orders and approvals — each from the app's start. */
class OrdersJobsTest : AppHost() {

    /** Signed in as a retailer, the home menu's [item] opens its screen. */
    private fun openFromHome(user: String, item: Int): Activity {
        // Every retailer account used here signs in with this password. The activity it returns is
        // the home screen whose side menu the helper searches.
        val home = signIn(user, "retail@123")
        val menu = home.findViewById<ListView>(R.id.lvMenu)!!
        // Finds the entry by comparing the adapter's item with the string resource [item], so the
        // menu text must equal that resource exactly. first() throws if no entry matches.
        val pos = (0 until menu.adapter.count).first { menu.adapter.getItem(it) == home.getString(item) }
        menu.performItemClick(null, pos, 0)
        // The screen the menu click started. The !! fails the test when the click started nothing.
        return next(home)!!
    }

    /** Signed in as dist1, the customers screen's bottom tab "pending orders". */
    private fun openPending(): CustomersActivity {
        // dist1 signs in straight to the customers screen, so the cast fails if sign-in lands
        // anywhere else.
        val customers = signIn("dist1", "dist@123") as CustomersActivity
        // Setting selectedItemId runs the same listener as tapping the tab. settle() then lets the
        // fragment switch finish.
        customers.findViewById<BottomNavigationView>(R.id.bottom_navigation)!!.selectedItemId = R.id.action_pending_orders
        settle()
        return customers
    }

    /**
     * A RecyclerView creates view holders only after it is measured and laid out. Measuring with 0
     * (unspecified) and a 1000 by 2000 layout binds every row that fits in that height, so a later
     * row has no holder. The layout runs again on each call, so rows reflect the adapter's current
     * data.
     */
    private fun list(activity: Activity, id: Int = R.id.rcvOrders): RecyclerView =
        activity.findViewById<RecyclerView>(id)!!.apply { measure(0, 0); layout(0, 0, 1000, 2000) }

    /**
     * Counts the adapter's items, including any rows the 2000 pixel layout did not bind.
     */
    private fun rows(activity: Activity) = list(activity).adapter!!.itemCount

    /**
     * The !! fails if row [i] was not bound by the layout in list().
     */
    private fun row(activity: Activity, i: Int): View = list(activity).findViewHolderForAdapterPosition(i)!!.itemView

    /** The row whose order id is [orderUid]. */
    private fun rowOf(activity: Activity, orderUid: String): View =
        (0 until rows(activity)).map { row(activity, it) }.first { text(it, R.id.tvOrderId) == orderUid }

    /**
     * Reads the text of the TextView [id] inside a row or screen as a plain String, for comparison
     * with expected literals.
     */
    private fun text(view: View, id: Int) = view.findViewById<TextView>(id)!!.text.toString()

    /**
     * select() runs the TabLayout's tab listener, which swaps the list's data. settle() lets that
     * finish before rows are counted.
     */
    private fun tab(activity: Activity, i: Int) {
        activity.findViewById<TabLayout>(R.id.tabLayout)!!.getTabAt(i)!!.select()
        settle()
    }

    /** Runs the main thread past the app's delayed reloads. */
    private fun later() {
        // Moves the paused main looper's clock ahead 600 ms so posts delayed by up to that much
        // run. settle() then lets the work they started finish.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        settle()
    }

    /**
     * The order's status as an Int, read from the server's store. The !! fails the test if the
     * store has no such order.
     */
    private fun status(orderUid: String) = StubServer.store().find("orders", "orderUid", orderUid)!!.get("status").asInt

    @Test
    fun orderHistoryListsTabsSearchesAndCopiesAnId() {
        val orders = openFromHome("retailer1", R.string.menu_orders) as OrdersActivity
        assertEquals(2, rows(orders))
        assertEquals("ORD-502", text(row(orders, 0), R.id.tvOrderId))
        // The copy icon of the second row puts that row's order id on the system clipboard. The
        // clipboard read below expects ORD-504.
        row(orders, 1).findViewById<View>(R.id.icCopyOrderId)!!.performClick()
        val clip = RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals("ORD-504", clip.primaryClip!!.getItemAt(0).text)
        val search = orders.findViewById<Toolbar>(R.id.toolbar)!!.menu.findItem(R.id.action_search).actionView as SearchView
        // submit is false, so the list filters on the text change alone. Of the two orders, one
        // matches "8".
        search.setQuery("8", false)
        settle()
        assertEquals(1, rows(orders))
        // Tab 1 holds none of retailer1's orders and tab 2 holds both.
        tab(orders, 1)
        assertEquals(0, rows(orders))
        tab(orders, 2)
        assertEquals(2, rows(orders))
    }

    /** An order whose retailer has no distributor is searched by a text that is not its customer's name. */
    @Test
    fun searchOverAnOrderWithoutADistributor() {
        // Removed before sign-in, so the orders synced at sign-in belong to a retailer without a
        // distributor. The search filter must still run over them and return no rows for "zz".
        StubServer.store().find("users", "customerUid", "C-R1")!!.remove("distributorUid")
        val orders = openFromHome("retailer1", R.string.menu_orders) as OrdersActivity
        (orders.findViewById<Toolbar>(R.id.toolbar)!!.menu.findItem(R.id.action_search).actionView as SearchView).setQuery("zz", false)
        settle()
        assertEquals(0, rows(orders))
    }

    @Test
    fun reopenedOrderGoesBackToTheCart() {
        val orders = openFromHome("retailer2", R.string.menu_orders) as OrdersActivity
        // rowOf() picks the row by its shown id, so the test does not depend on row order.
        val open = rowOf(orders, "ORD-506").findViewById<View>(R.id.orderOpen)!!
        assertEquals(View.VISIBLE, open.visibility)
        open.performClick()
        settle()
        // The open button sends the order back on the server, which now holds status 0, and the
        // screen reports it with a toast.
        assertEquals(0, status("ORD-506"))
        assertEquals("Order back to cart", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun trackShipmentsOpensTheShipmentsScreen() {
        val orders = openFromHome("retailer1", R.string.menu_orders) as OrdersActivity
        rowOf(orders, "ORD-504").findViewById<View>(R.id.trackShipments)!!.performClick()
        val shipments = next(orders) as ShipmentsActivity
        // The shipments screen receives the order id under the extra key "UUID".
        assertEquals("ORD-504", shipments.intent.getStringExtra("UUID"))
    }

    @Test
    fun orderSummaryGroupsAnOrdersLines() {
        val orders = openFromHome("retailer1", R.string.menu_orders) as OrdersActivity
        // Row 0 is ORD-502, as the history test shows. Its summary has 2 rows totalling 8. The
        // sub-brand grouping has 1 row and the rating grouping has none.
        row(orders, 0).performClick()
        val summary = next(orders) as OrderSummaryActivity
        assertEquals(2, rows(summary))
        assertEquals("8", summary.findViewById<TextView>(R.id.tvTotalQty)!!.text.toString())
        summary.findViewById<View>(R.id.btSubBrandWise)!!.performClick()
        settle()
        assertEquals(1, rows(summary))
        summary.findViewById<View>(R.id.btRatingWise)!!.performClick()
        settle()
        assertEquals(0, rows(summary))
    }

    @Test
    fun totalSummaryOfAllOrders() {
        val orders = openFromHome("retailer1", R.string.menu_orders) as OrdersActivity
        // The cast to MenuBuilder gives performItemAction, which runs the toolbar's item handler
        // as a tap would. The item is found by its title string.
        val menu = orders.findViewById<Toolbar>(R.id.toolbar)!!.menu as MenuBuilder
        val item = (0 until menu.size()).map { menu.getItem(it) }.first { it.title == orders.getString(R.string.order_summary) }
        menu.performItemAction(item, 0)
        val summary = next(orders) as OrderSummaryActivity
        assertEquals(2, rows(summary))
        // The summary of all orders has 2 rows and totals 4.
        assertEquals("4", summary.findViewById<TextView>(R.id.tvTotalQty)!!.text.toString())
    }

    @Test
    fun summaryRowShowsItsLinesAndALinesSizes() {
        val orders = openFromHome("retailer1", R.string.menu_orders) as OrdersActivity
        row(orders, 0).performClick()
        val summary = next(orders) as OrderSummaryActivity
        row(summary, 0).performClick()
        val lines = next(summary) as OrderDetailsViewActivity
        assertEquals(1, rows(lines))
        assertEquals("4", lines.findViewById<TextView>(R.id.tvTotalQty)!!.text.toString())
        row(lines, 0).performClick()
        settle()
        // Tapping a line opens a DialogFragment tagged "ViewOrders" with one row per size. This
        // line has two sizes.
        val sizes = (lines as AppCompatActivity).supportFragmentManager.findFragmentByTag("ViewOrders") as DialogFragment
        val sizeList = sizes.dialog!!.findViewById<RecyclerView>(R.id.rcvViewOrderQtyDetails)!!
        assertEquals(2, sizeList.adapter!!.itemCount)
        // Made again by the system (a rotation), the dialog shows the same sizes
        val again = (recreate(lines) as AppCompatActivity).supportFragmentManager.findFragmentByTag("ViewOrders") as DialogFragment
        assertEquals(2, again.dialog!!.findViewById<RecyclerView>(R.id.rcvViewOrderQtyDetails)!!.adapter!!.itemCount)
    }

    @Test
    fun pendingOrdersInThreeTabsAndSearch() {
        val customers = openPending()
        // Compared as a set because the test does not fix the order of the rows.
        assertEquals(setOf("ORD-502", "ORD-506"), (0 until rows(customers)).map { text(row(customers, it), R.id.tvOrderId) }.toSet())
        customers.findViewById<SearchView>(R.id.svOrders)!!.setQuery("506", false)
        settle()
        assertEquals(1, rows(customers))
        tab(customers, 1)
        assertEquals(2, rows(customers))
        tab(customers, 2)
        assertEquals(0, rows(customers)) // the only order in progress is a dist2 retailer's
    }

    @Test
    fun approveSubmittedOrder() {
        val customers = openPending()
        // Approval leaves the order at status 2. settle() and later() let the delayed reload drop
        // the row, leaving one.
        rowOf(customers, "ORD-502").findViewById<View>(R.id.btnApprove)!!.performClick()
        settle()
        later()
        assertEquals(2, status("ORD-502"))
        assertEquals(1, rows(customers))
    }

    @Test
    fun rejectSubmittedOrderAfterTheAlert() {
        val customers = openPending()
        rowOf(customers, "ORD-502").findViewById<View>(R.id.btnReject)!!.performClick()
        // Reject asks for confirmation in an AlertDialog first. Pressing its positive button sends
        // the rejection, which leaves status 4.
        val alert = org.robolectric.shadows.ShadowDialog.getLatestDialog() as AlertDialog
        alert.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        settle()
        later()
        assertEquals(4, status("ORD-502"))
        assertEquals(1, rows(customers))
    }

    @Test
    fun rejectingAnOrderApprovedMeanwhileShowsAnError() {
        val customers = openPending()
        // The status changes on the server after the list has loaded, so the screen still offers
        // reject. The server refuses it, a generic error toast appears and the status stays 2.
        StubServer.store().find("orders", "orderUid", "ORD-502")!!.addProperty("status", 2)
        rowOf(customers, "ORD-502").findViewById<View>(R.id.btnReject)!!.performClick()
        (org.robolectric.shadows.ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        settle()
        assertEquals(customers.getString(R.string.something_went_wrong), ShadowToast.getTextOfLatestToast())
        assertEquals(2, status("ORD-502"))
    }

    @Test
    fun reopenFromThePendingList() {
        val customers = openPending()
        val open = rowOf(customers, "ORD-506").findViewById<View>(R.id.btnOpen)!!
        open.performClick()
        settle()
        assertEquals(0, status("ORD-506"))
        // The test keeps the same button view it clicked, so its visibility must change in the row
        // that is still shown.
        assertEquals(View.GONE, open.visibility)
    }

    @Test
    fun masterDistributorTracksShipmentsOfAConfirmedOrder() {
        val customers = openPending()
        tab(customers, 1)
        // Tab 1 lists confirmed orders and includes ORD-504, whose row has the track-shipments
        // button.
        rowOf(customers, "ORD-504").findViewById<View>(R.id.btnMsTrackShipments)!!.performClick()
        settle()
        val shipments = next(customers) as ShipmentsActivity
        assertEquals("ORD-504", shipments.intent.getStringExtra("UUID"))
    }

    @Test
    fun notificationOpensPendingOrders() {
        val customers = signIn("dist1", "dist@123")
        // setupService creates the service, and onMessageReceived posts a notification from the
        // data bundle. The notification's content intent is then launched as a fresh
        // CustomersActivity.
        val service = Robolectric.setupService(MyFirebaseMessagingService::class.java)
        service.onMessageReceived(RemoteMessage(Bundle().apply { putString("title", "Order"); putString("message", "ORD-502") }))
        val manager = customers.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val intent = shadowOf(shadowOf(manager).allNotifications.last().contentIntent).savedIntent
        val opened = launch(CustomersActivity::class.java, intent)
        // The launched screen must open on the pending-orders fragment in R.id.content and list
        // both of dist1's pending orders.
        assertTrue(opened.supportFragmentManager.findFragmentById(R.id.content) is PendingOrdersFragment)
        assertEquals(2, rows(opened))
    }

    @Test
    fun targetVsActualFromAPendingRow() {
        val customers = openPending()
        rowOf(customers, "ORD-502").findViewById<View>(R.id.btnTarget)!!.performClick()
        settle()
        val tva = next(customers) as TargetVsActualActivity
        // The target value 160 reached from a pending row matches the value reached from the cart
        // and from home in the next two tests.
        assertEquals("160", tva.findViewById<TextView>(R.id.targetValue)!!.text.toString())
        assertTrue(list(tva, R.id.categoryRecyclerView).adapter!!.itemCount > 0)
    }

    @Test
    fun targetVsActualFromTheCart() {
        val home = signIn("retailer1", "retail@123")
        // The cart icon on the home screen opens the cart, whose target-vs-actual link starts the
        // same screen.
        home.findViewById<View>(R.id.rlCart)!!.performClick()
        val cart = next(home)!!
        cart.findViewById<View>(R.id.tvTargetVsActual)!!.performClick()
        settle()
        val tva = next(cart) as TargetVsActualActivity
        assertEquals("160", tva.findViewById<TextView>(R.id.targetValue)!!.text.toString())
    }

    @Test
    fun targetVsActualFromHome() {
        val tva = openFromHome("retailer1", R.string.menu_target_vs_actual) as TargetVsActualActivity
        assertEquals("160", tva.findViewById<TextView>(R.id.targetValue)!!.text.toString())
        // From home, the actual value beside the target is 2.
        assertEquals("2", tva.findViewById<TextView>(R.id.actualValue)!!.text.toString())
    }
}
