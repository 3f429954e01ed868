/*
 * Drives the cart screens end to end under Robolectric, from sign-in onward, and reads
 * StubServer's store to see what the app sent. openCart is the common entry point. It signs in as
 * retailer3, writes jacket lines into the local cart through the repository, optionally runs
 * DataPostIntentService to post them, and opens CartActivity from the home toolbar. confirmSubmit
 * takes a test through the submit dialog, and openDetails takes it on to CartDetailsActivity.
 * Several tests recreate an activity and check that an open dialog or sheet comes back with the
 * same content. One test sets a push-key system property and clears it in finally so later tests
 * run without it.
 */
package com.valbelix.ordermgmt.jobs

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.SearchView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.vision.barcode.Barcode
import com.valbelix.ordermgmt.AppHost
import com.valbelix.ordermgmt.R
import com.valbelix.ordermgmt.barcodeScanner.BarcodeReaderActivity
import com.valbelix.ordermgmt.data.local.models.OrderItem
import com.valbelix.ordermgmt.service.DataPostIntentService
import com.valbelix.ordermgmt.ui.components.add_cart.AddOrEditCartDialogFragment
import com.valbelix.ordermgmt.ui.components.cart.CartActivity
import com.valbelix.ordermgmt.ui.components.cartMustBuy.MustBuyDialogFragment
import com.valbelix.ordermgmt.ui.components.cartStockError.CartStockErrorDialogFragment
import com.valbelix.ordermgmt.ui.components.cartView.CartDetailsActivity
import com.valbelix.ordermgmt.ui.components.productdetail.ProductDetailActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import stubserver.StubServer

/** The cart, submitting an order, payment and sync, each from the app's start. */
class CartJobsTest : AppHost() {

    /**
     * Measures and lays the list out at 1000x2000 so view holders exist. Without a layout pass,
     * findViewHolderForAdapterPosition returns null and the !! throws.
     */
    private fun RecyclerView.row(i: Int): View {
        measure(0, 0); layout(0, 0, 1000, 2000)
        return findViewHolderForAdapterPosition(i)!!.itemView
    }

    /**
     * Counts adapter items rather than laid-out children, so it needs no layout pass.
     */
    private fun RecyclerView.rows(): Int = adapter!!.itemCount

    /**
     * All records in the server's orders collection whose customerUid equals cust.
     */
    private fun serverOrder(cust: String) = StubServer.store().where("orders") { it.get("customerUid").asString == cust }

    /** Runs the post service as the app starts it (the add-cart sheet and the details screen do). */
    private fun runPostService(intent: Intent) {
        // Created through Robolectric's service lifecycle so onCreate has run before the handler
        // is invoked.
        val service = Robolectric.buildService(DataPostIntentService::class.java, intent).create().get()
        // onHandleIntent is protected on IntentService, so it is reached by reflection with access
        // enabled. It is then called directly through offMain instead of on the service's worker
        // thread.
        val handle = DataPostIntentService::class.java.getDeclaredMethod("onHandleIntent", Intent::class.java).apply { isAccessible = true }
        offMain { handle.invoke(service, intent) }
        // settle runs after the handler, so whatever the service posted back is handled before the
        // caller asserts.
        settle()
    }

    /**
     * One cart row for customer C-R3 with the given style, size and quantity: category APP,
     * sub-category JKT, unit Pc and stockCheck 1. With openCart's defaults the cart holds M×2 and
     * L×3, so the summary shows a total of 5.
     */
    private fun line(style: String, size: String, qty: Int) = OrderItem(catUid = "APP", catalogUid = style, customerUid = "C-R3",
        parentCustomerUid = "C-R3", price = 8990.0, netPrice = 6290.0, qty = qty, sizeCode = size, subCatUid = "JKT",
        shortCode = style, code = style, imageUid = "JKT-1001-1.png", unitUid = "Pc", allUnitUid = "Pc,Set", stockCheck = 1,
        offerMonth = "JAN-27", fitType = "Regular", pattern = "Solid", season = "Summer", sleeve = "Full",
        categorySizeCode = "S  M  L  XL XXL", multiplier = 1, createdTime = System.currentTimeMillis(), modifiedTime = System.currentTimeMillis())

    /**
     * Signed in as retailer3, with jacket JKT-1001 lines M×[qtyM] and L×3 (and [more] lines) stored in the cart
     * as the add-cart sheet stores them (that sheet is OrderingJobsTest's job) and, when [synced], posted by
     * the service the sheet starts; the home toolbar's cart icon then opens the cart.
     */
    private fun openCart(qtyM: Int = 2, synced: Boolean = true, more: List<OrderItem> = emptyList()): CartActivity {
        val home = signIn("retailer3", "retail@123")
        val repo = repository()
        // The cart writes go through offMain, and any extra lines are stored after the two jacket
        // lines.
        offMain { (listOf(line("ST-JKT-01", "M", qtyM), line("ST-JKT-01", "L", 3)) + more).forEach { repo.addProductToCart(it) } }
        // Without this post the lines stay unsynced locally, which syncPostsCartChanges relies on.
        if (synced) runPostService(Intent(home, DataPostIntentService::class.java))
        home.findViewById<View>(R.id.rlCart)!!.performClick()
        // The cast fails the test with ClassCastException if the cart icon starts any other
        // screen.
        return next(home) as CartActivity
    }

    /** Submit on the cart screen: the confirm dialog, its tick box ticked, confirmed. */
    private fun confirmSubmit(cart: CartActivity) {
        // Remembers the dialog showing before the click, so the loop below can tell when a new one
        // has appeared.
        val before = ShadowDialog.getLatestDialog()
        cart.findViewById<View>(R.id.btnSubmit)!!.performClick()
        // Up to 20 rounds of settle(10), run while the latest dialog is still the old one or is
        // not an AlertDialog. If none appears in that time, the cast in confirmDialog fails.
        repeat(20) { ShadowDialog.getLatestDialog().let { if (it === before || it !is AlertDialog) settle(10) } }
        // The positive button is pressed only after cbConfirm is ticked, because an unticked press
        // is refused with a toast, as submitOrderAfterMustBuyAlert shows.
        confirmDialog().apply { findViewById<CheckBox>(R.id.cbConfirm)!!.isChecked = true }
            .getButton(AlertDialog.BUTTON_POSITIVE).performClick()
    }

    private fun confirmDialog() = ShadowDialog.getLatestDialog() as AlertDialog

    private fun openDetails(cart: CartActivity): CartDetailsActivity {
        // Row 0 is the only group in these carts, so clicking it opens the details of every line.
        cart.findViewById<RecyclerView>(R.id.rcvCart)!!.row(0).performClick()
        return next(cart) as CartDetailsActivity
    }

    @Test
    fun cartSummaryGroupsByTypeAndOpensDetails() {
        val cart = openCart()
        val list = cart.findViewById<RecyclerView>(R.id.rcvCart)!!
        // Both stored lines share one style, so the default grouping shows a single row. The total
        // of 5 is M 2 plus L 3.
        assertEquals(1, list.rows())
        assertEquals("5", cart.findViewById<TextView>(R.id.tvTotalQty)!!.text.toString())
        val groupBy = cart.findViewById<Spinner>(R.id.spGroupBy)!!
        // Every type but rating (these lines carry none) shows the one group
        for (type in (1 until groupBy.count).filter { it != 4 }) {
            groupBy.setSelection(type)
            settle()
            // The selected item's text is the assertion message, so a failure names the grouping
            // that broke.
            assertEquals(groupBy.selectedItem.toString(), 1, list.rows())
        }
        groupBy.setSelection(3) // season
        settle()
        assertEquals("Summer", list.row(0).findViewById<TextView>(R.id.tvSeason)!!.text.toString())
        val details = openDetails(cart)
        // One row, the cart's single style, with both of its sizes under it.
        assertEquals(1, details.findViewById<RecyclerView>(R.id.rcvCartView)!!.rows())
    }

    @Test
    fun cartDetailsFilterSelectAllAndDelete() {
        val details = openDetails(openCart())
        val list = details.findViewById<RecyclerView>(R.id.rcvCartView)!!
        // A query matching no style empties the list, and clearing it brings the row back, so
        // filtering hides rows without deleting them.
        details.findViewById<SearchView>(R.id.searchView)!!.setQuery("no such style", false)
        settle()
        assertEquals(0, list.rows())
        details.findViewById<SearchView>(R.id.searchView)!!.setQuery("", false)
        settle()
        assertEquals(1, list.rows())
        // Select all, then delete, asks for confirmation. Its positive button runs the delete of
        // every line.
        details.findViewById<View>(R.id.ivSelectAll)!!.performClick()
        details.findViewById<View>(R.id.ivDelete)!!.performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        settle()
        assertTrue(details.findViewById<View>(R.id.tvNoData)!!.isShown)
        // The local cart is checked as well: the PRODUCT_WISE items, read through offMain, must
        // number 0.
        assertEquals(0, repository().let { r -> offMain { r.getCartItemsByType("PRODUCT_WISE").blockingGet().size } })
    }

    @Test
    fun cartDetailsEditAndImage() {
        val details = openDetails(openCart())
        val row = details.findViewById<RecyclerView>(R.id.rcvCartView)!!.row(0)
        // Opens the image dialog (tag ImageView) and then the edit sheet (tag AddCart) from the
        // same row, so both are open when the activity is recreated.
        row.findViewById<View>(R.id.productImg)!!.performClick()
        settle()
        assertNotNull(details.supportFragmentManager.findFragmentByTag("ImageView"))
        row.findViewById<View>(R.id.editCart)!!.performClick()
        settle()
        val sheet = details.supportFragmentManager.findFragmentByTag("AddCart") as AddOrEditCartDialogFragment
        // Made again by the system (a rotation), the image and the sheet show the same product
        val code = { a: FragmentActivity -> (a.supportFragmentManager.findFragmentByTag("ImageView") as DialogFragment).dialog!!
            .findViewById<TextView>(R.id.tvProductCode)!!.text.toString() }
        // recreate returns the new activity. The old screen's dialog text and the sheet's product
        // uuid are the values the restored screen must match.
        val again = recreate(details)
        assertEquals(code(details), code(again))
        assertEquals(sheet.product!!.uuid, (again.supportFragmentManager.findFragmentByTag("AddCart") as AddOrEditCartDialogFragment).product!!.uuid)
    }

    @Test
    fun cartDetailsScanOpensProduct() {
        val details = openDetails(openCart())
        details.findViewById<View>(R.id.ivScan)!!.performClick()
        // The scan icon starts BarcodeReaderActivity for a result. The test answers that request
        // directly with RESULT_OK and a Barcode under KEY_CAPTURED_BARCODE instead of running the
        // scanner.
        val scan = shadowOf(details).nextStartedActivityForResult
        assertEquals(BarcodeReaderActivity::class.java.name, scan.intent.component!!.className)
        val barcode = Barcode().apply { rawValue = "8900000020010" }
        shadowOf(details).receiveResult(scan.intent, Activity.RESULT_OK,
            Intent().putExtra(BarcodeReaderActivity.KEY_CAPTURED_BARCODE, barcode))
        settle()
        // The scanned raw value has to lead to ProductDetailActivity being started from the
        // details screen.
        assertTrue(next(details) is ProductDetailActivity)
    }

    /** Must-buy alert, the confirm tick (a harmless miss, checked once), remarks, submit, notification. */
    @Test
    fun submitOrderAfterMustBuyAlert() {
        // A push key is set so the submit sends a notification, which is counted at the end.
        // finally clears it because system properties last for the whole JVM, not one test.
        System.setProperty("ordermgmt.fcmServerKey", "test-server-key")
        try {
            val first = openCart()
            // The start-up down-sync stores the catalogue: must-buy jacket JKT-1001 is booked, tee TSH-2001 and gloves GLV-3001 not
            runServices()
            first.findViewById<EditText>(R.id.etRemarks)!!.setText("Deliver by Friday")
            // This first press brings up the MustBuy sheet. The confirm dialog appears only after
            // the sheet's own submit.
            first.findViewById<View>(R.id.btnSubmit)!!.performClick()
            settle()
            // Made again by the system (a rotation), the alert lists the same styles and reports to the new screen
            val cart = recreate(first)
            val mustBuy = cart.supportFragmentManager.findFragmentByTag("MustBuy") as MustBuyDialogFragment
            // Two rows, one for each must-buy style not yet booked.
            assertEquals(2, mustBuy.dialog!!.findViewById<RecyclerView>(R.id.rcvMustBuy)!!.rows())
            mustBuy.dialog!!.findViewById<View>(R.id.btnSubmit)!!.performClick()
            settle()
            val confirm = ShadowDialog.getLatestDialog() as AlertDialog
            // Pressed before ticking, it is refused with the please-confirm toast and the dialog
            // stays open, so the same dialog is then ticked and pressed again.
            confirm.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
            assertEquals(cart.getString(R.string.cart_please_confirm), ShadowToast.getTextOfLatestToast())
            confirm.findViewById<CheckBox>(R.id.cbConfirm)!!.isChecked = true
            confirm.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
            // A longer settle, so the submit and the notification after it finish before the
            // server store is read.
            settle(120)
            // The submitted order is the one with status 1 and a remarks field. first throws
            // NoSuchElementException if there is none.
            val order = serverOrder("C-R3").first { it.get("status").asInt == 1 && it.has("remarks") }
            assertEquals("Deliver by Friday", order.get("remarks").asString)
            // After a successful submit the local cart is empty, exactly one notification reached
            // the server, and the cart screen finishes.
            assertEquals(0, repository().let { r -> offMain { r.getCartItemsByType("PRODUCT_WISE").blockingGet().size } })
            assertEquals(1, StubServer.store().all("notifications").size)
            assertTrue(cart.isFinishing)
        } finally {
            System.clearProperty("ordermgmt.fcmServerKey")
        }
    }

    @Test
    fun submitShortOfStockListsTheLines() {
        // With qtyM at 50 the submit is expected to come back short of stock. Only that line is
        // listed, not L×3, which gives one row.
        val cart = openCart(qtyM = 50)
        confirmSubmit(cart)
        settle(120)
        val errors = cart.supportFragmentManager.findFragmentByTag("CartStockError") as CartStockErrorDialogFragment
        assertEquals(1, errors.dialog!!.findViewById<RecyclerView>(R.id.rcvStockError)!!.rows())
        // The server still holds an order of C-R3 at status 0, while the submitted order in the
        // must-buy test has status 1.
        assertTrue(serverOrder("C-R3").any { it.get("status").asInt == 0 })
        // Made again by the system (a rotation), the sheet lists the same line
        val again = recreate(cart).supportFragmentManager.findFragmentByTag("CartStockError") as CartStockErrorDialogFragment
        assertEquals(1, again.dialog!!.findViewById<RecyclerView>(R.id.rcvStockError)!!.rows())
    }

    @Test
    fun shipToAddressDraftAndTargets() {
        val cart = openCart()
        // Adds a ship-to party inline. Saving sends it to the server's shipParties for C-R3 and
        // makes it the spinner's selection.
        cart.findViewById<View>(R.id.tvAddAddress)!!.performClick()
        cart.findViewById<EditText>(R.id.etShipPartyName)!!.setText("Coastal Depot")
        cart.findViewById<View>(R.id.btnSaveAddress)!!.performClick()
        settle()
        assertTrue(StubServer.store().where("shipParties") { it.get("customerId").asString == "C-R3" }
            .any { it.get("shipPartyName").asString == "Coastal Depot" })
        assertEquals("Coastal Depot", (cart.findViewById<Spinner>(R.id.spShipTo)!!.selectedItem as com.valbelix.ordermgmt.models.ShipPartyDetails).shipPartyName)
        // A draft has to add exactly one entry to the server's reports collection.
        cart.findViewById<View>(R.id.btnDraft)!!.performClick()
        settle()
        assertEquals(1, StubServer.store().all("reports").size)
        // Targets opens a dialog; only that it shows is checked.
        cart.findViewById<View>(R.id.tvTargets)!!.performClick()
        settle()
        assertTrue(ShadowDialog.getLatestDialog()!!.isShowing)
    }

    /** The billing stand-in answers unpaid: the order stays open on the server and unpaid. */
    @Test
    fun paymentNotMadeLeavesOrderOpen() {
        // Turns payment on for C-R3 in the server store before openCart signs in, so the signed-in
        // user comes with enablePayment 1.
        StubServer.store().find("users", "customerUid", "C-R3").addProperty("enablePayment", "1")
        val cart = openCart()
        confirmSubmit(cart)
        settle(80)
        assertTrue(ShadowToast.getTextOfLatestToast().contains("not completed"))
        // all is true when no payment was recorded at all, so the order check on the next line is
        // what shows the submit did not complete.
        assertTrue(StubServer.store().all("payments").all { it.get("paid").asString == "false" })
        assertTrue(serverOrder("C-R3").none { it.get("status").asInt == 1 && it.has("submittedTime") })
        assertTrue(!cart.isFinishing)
    }

    /** Unsynced lines block the submit (checked once); removing a style starts the post service, which sends the rest. */
    @Test
    fun syncPostsCartChanges() {
        // With synced false, all three lines, including ST-JKT-02 M×1, exist only in the local
        // cart.
        val cart = openCart(synced = false, more = listOf(line("ST-JKT-02", "M", 1)))
        confirmSubmit(cart)
        settle()
        // The toast is compared as literal text, not read from a string resource.
        assertEquals("Sync data and submit", ShadowToast.getTextOfLatestToast())
        val details = openDetails(cart)
        val list = details.findViewById<RecyclerView>(R.id.rcvCartView)!!
        // Finds the row whose product name contains JKT-02; first throws if the style is missing.
        val rowOf02 = (0 until list.rows()).first { list.row(it).findViewById<TextView>(R.id.tvProductName)!!.text.contains("JKT-02") }
        // Drains the services already started, so the next one read is the one the removal starts.
        while (shadowOf(details.application).nextStartedService != null) Unit // those the start launched
        list.row(rowOf02).findViewById<View>(R.id.removeCart)!!.performClick()
        settle()
        val started = shadowOf(details.application).nextStartedService
        assertEquals(DataPostIntentService::class.java.name, started.component!!.className)
        // The captured intent is run by hand, because Robolectric only records started services
        // and does not run them.
        runPostService(started)
        val items = StubServer.store().where("orderItems") { it.get("customerUid").asString == "C-R3" }.map { it.get("catalogUid").asString + it.get("sizeCode").asString }
        // The server must hold both ST-JKT-01 sizes and nothing of the removed ST-JKT-02. Locally,
        // no ST-JKT-01 Pc line may be left with status 0.
        assertTrue(items.containsAll(listOf("ST-JKT-01M", "ST-JKT-01L")) && items.none { it.startsWith("ST-JKT-02") })
        assertEquals(0, repository().let { r -> offMain { r.getOrderItemsByStatus("C-R3", 0, "ST-JKT-01", "Pc").blockingGet().size } })
        // Synced, the submit goes through; with no push server key set, the push is refused and the screen still moves on
        confirmSubmit(cart)
        settle(120)
        assertTrue(serverOrder("C-R3").any { it.has("submittedTime") })
        assertEquals(0, StubServer.store().all("notifications").size)
        assertTrue(cart.isFinishing)
    }
}
