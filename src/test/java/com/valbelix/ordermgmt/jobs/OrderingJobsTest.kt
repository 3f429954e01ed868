package com.valbelix.ordermgmt.jobs

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.os.Looper
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.ListView
import androidx.appcompat.app.AlertDialog
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonObject
import com.valbelix.ordermgmt.AppHost
import com.valbelix.ordermgmt.R
import com.valbelix.ordermgmt.barcodeScanner.BarcodeReaderActivity
import com.valbelix.ordermgmt.ui.components.categories.CategoryActivity
import com.valbelix.ordermgmt.ui.components.categories.CategoryAdapter
import com.valbelix.ordermgmt.ui.components.products.ProductsActivity
import com.valbelix.ordermgmt.ui.components.products.tab.ProductsActivityTab
import com.valbelix.ordermgmt.ui.components.productdetail.ProductDetailActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowPopupMenu
import java.time.Duration
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import stubserver.StubServer

/** Ordering jobs from the app's start: the add/edit-cart sheet, stores, size sets, quick entry, wish list. */
class OrderingJobsTest : AppHost() {

    private fun RecyclerView.row(i: Int): View {
        measure(0, 0); layout(0, 0, 1000, 4000)
        return findViewHolderForAdapterPosition(i)!!.itemView
    }

    private fun dialog(a: Activity, tag: String): DialogFragment =
        await { (a as FragmentActivity).supportFragmentManager.findFragmentByTag(tag) as DialogFragment? }

    /** From the app's start, signed in as [user] with the start-up sync done: the home screen. */
    private fun home(user: String): Activity {
        val home = signIn(user, "retail@123")
        runServices()
        return home
    }

    /** Home → top category [cat] → sub-category [sub]: its products. */
    private fun openProducts(user: String, cat: Int, sub: Int): ProductsActivity {
        val home = home(user)
        await { home.findViewById<RecyclerView>(R.id.rcvCategories)!!.row(cat) }.performClick()
        val categories = await { next(home) }
        await { categories.findViewById<RecyclerView>(R.id.rcvCategories)!!.row(sub) }.performClick()
        return await { next(categories) } as ProductsActivity
    }

    /** Lets the app's delayed work (the sheet's 300 ms rebind, click guards) run. */
    private fun later(ms: Long = 1500) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))
        settle()
    }

    private fun find(v: View, type: Class<*>): View? = if (type.isInstance(v)) v
        else (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it), type) } }

    /** The add/edit-cart sheet [a] shows, once the dialog has laid out its size rows. */
    private fun sheet(a: Activity): DialogFragment {
        val sheet = dialog(a, "AddCart")
        await { sheet.dialog!!.findViewById<RecyclerView>(R.id.rcvCartSizeSet)!!.findViewHolderForAdapterPosition(0) }
        later()
        return sheet
    }

    /** Size row [i]'s quantity, as the dialog laid the row out. */
    private fun DialogFragment.size(i: Int): EditText = dialog!!.findViewById<RecyclerView>(R.id.rcvCartSizeSet)!!
        .findViewHolderForAdapterPosition(i)!!.itemView.findViewById(R.id.etQty1)!!

    /** Add & Close: the sheet saves, closes and starts the post service, which sends the lines to the server. */
    private fun DialogFragment.addAndClose() {
        dialog!!.findViewById<View>(R.id.btnAddAndClose)!!.performClick()
        saved()
    }

    /** The sheet has saved and closed; the post service it started sends the lines to the server. */
    private fun DialogFragment.saved() {
        await { later(300); isAdded.not().takeIf { it } }
        assertEquals("Order saved successfully", ShadowToast.getTextOfLatestToast())
        runServices()
    }

    /** The server's cart lines of [cust] for [style]: trimmed size code to quantity. */
    private fun serverLines(cust: String, style: String) = StubServer.store().where("orderItems") {
        it.get("customerUid").asString == cust && it.get("catalogUid").asString == style
    }.associate { it.get("sizeCode").asString.trim() to it.get("qty").asInt }

    @Test
    fun addToCartSheetSavesSizeQuantitiesAndReopensWithThem() {
        val products = openProducts("retailer3", 0, 0)
        val list = products.findViewById<RecyclerView>(R.id.rcvProducts)!!
        await { list.row(0) }.findViewById<View>(R.id.ivAddToCart)!!.performClick()
        var sheet = sheet(products)
        assertEquals("C-R3 - Coastal Moto Hub", sheet.dialog!!.findViewById<TextView>(R.id.tvCustName)!!.text.toString())
        sheet.size(0).setText("2")
        sheet.size(2).setText("3")
        sheet.addAndClose()
        assertEquals(mapOf("S" to 2, "L" to 3), serverLines("C-R3", "ST-JKT-01"))
        // Opened again, the sheet edits the lines now in the cart
        later()
        list.row(0).findViewById<View>(R.id.ivAddToCart)!!.performClick()
        sheet = sheet(products)
        assertEquals(listOf("2", "", "3"), (0..2).map { sheet.size(it).text.toString() })
    }

    @Test
    fun quantityAboveStockIsNotSaved() {
        val products = openProducts("retailer3", 0, 0)
        await { products.findViewById<RecyclerView>(R.id.rcvProducts)!!.row(0) }.findViewById<View>(R.id.ivAddToCart)!!.performClick()
        val sheet = sheet(products)
        // XXL has 2 in stock
        sheet.size(4).setText("5")
        sheet.dialog!!.findViewById<View>(R.id.btnAddAndClose)!!.performClick()
        later()
        assertTrue(sheet.isAdded)
        runServices()
        assertTrue(serverLines("C-R3", "ST-JKT-01").isEmpty())
    }

    @Test
    fun sizeSetSavedForCategoryFillsTheSheetRatio() {
        val products = openProducts("retailer3", 0, 0)
        products.findViewById<View>(R.id.tvSizeSet)!!.performClick()
        saveSizeSetA(products, "1", "2", "3")
        // The post service sends the new ratios to the server
        runServices()
        assertEquals(mapOf("S" to 1, "M" to 2, "L" to 3), StubServer.store().where("sizeRatios") {
            it.get("customerUid").asString == "C-R3" && it.get("sizeRatioCode").asString == "A"
        }.associate { it.get("sizeCode").asString.trim() to it.get("qty").asInt })
        // Ratio A in the sheet fills the sizes from the set, every row of it saved
        later()
        await { products.findViewById<RecyclerView>(R.id.rcvProducts)!!.row(0) }.findViewById<View>(R.id.ivAddToCart)!!.performClick()
        val sheet = sheet(products)
        sheet.dialog!!.findViewById<View>(R.id.tvA)!!.performClick()
        // S 1 is below the style's minimum of 2: the save checks the total, which the sheet sets 300 ms after the ratio
        await { later(300); sheet.dialog!!.findViewById<TextView>(R.id.tvTotalQuantity2)!!.text.toString().takeIf { it.isNotEmpty() && it != "0" } }
        sheet.addAndClose()
        assertEquals(mapOf("S" to 1, "M" to 2, "L" to 3), serverLines("C-R3", "ST-JKT-01"))
    }

    /** Ratio A ([qty] per size row, from the first) saved in the size-set dialog that [a] opened. */
    private fun saveSizeSetA(a: Activity, vararg qty: String) {
        val sizeSet = dialog(a, "SizeSet")
        val rows = await { sizeSet.requireView().findViewById<RecyclerView>(R.id.rcvSizeSet)!!.takeIf { it.adapter!!.itemCount == 5 } }
        qty.forEachIndexed { i, q -> rows.row(i).findViewById<EditText>(R.id.etA)!!.apply { requestFocus(); setText(q) } }
        sizeSet.requireView().findViewById<View>(R.id.btnSave)!!.performClick()
        await { sizeSet.isAdded.not().takeIf { it } }
    }

    /** The quick-entry grid's row [i]: its popup menu's item [id] (1 edit, 2 delete). */
    private fun RecyclerView.menu(i: Int, id: Int) {
        row(i).performClick()
        val popup = ShadowPopupMenu.getLatestPopupMenu()
        shadowOf(popup).onMenuItemClickListener.onMenuItemClick(popup.menu.findItem(id))
        settle()
    }

    /** Home → top category → the quick-entry screen of its first sub-category, signed in as [user]. */
    private fun quickEntry(user: String): ProductsActivityTab {
        val home = home(user)
        await { home.findViewById<RecyclerView>(R.id.rcvCategories)!!.row(0) }.performClick()
        val categories = await { next(home) } as CategoryActivity
        val jackets = await { (categories.findViewById<RecyclerView>(R.id.rcvCategories)!!.adapter as CategoryAdapter).categoryList.firstOrNull() }
        // What the tablet build's routing calls (this is the phone build)
        categories.navigateToProductListingForTab(jackets)
        return await { next(categories) } as ProductsActivityTab
    }

    /** A scanned code (the reader's stand-in hands it back) enters style ST-JKT-02 on [tab]. */
    private fun scanStyle(tab: ProductsActivityTab) {
        tab.findViewById<View>(R.id.ivScan)!!.performClick()
        val scan = shadowOf(tab).nextStartedActivityForResult
        val reader = Robolectric.buildActivity(BarcodeReaderActivity::class.java,
            Intent(scan.intent).putExtra(BarcodeReaderActivity.KEY_INPUT, "8900000010028")).create().get()
        shadowOf(tab).receiveResult(scan.intent, shadowOf(reader).resultCode, shadowOf(reader).resultIntent)
        await { tab.findViewById<TextView>(R.id.tvStyleDetails)!!.text.toString().takeIf { it.isNotEmpty() } }
    }

    @Test
    fun quickEntrySavesByShortCodeAndRatioThenEditsAndDeletes() {
        val tab = quickEntry("retailer3")
        tab.findViewById<View>(R.id.btnSizeSet)!!.performClick()
        saveSizeSetA(tab, "1", "2")
        // A short code lists its styles (the seed turns multi-row entry on); a style not in the cart opens
        // the sheet, which saves as soon as ratio A fills it
        tab.findViewById<EditText>(R.id.etShortCode)!!.apply { setText("J01"); onEditorAction(EditorInfo.IME_ACTION_DONE) }
        val styles = await { tab.findViewById<RecyclerView>(R.id.rcvStyleCodes)!!.takeIf { it.adapter!!.itemCount == 1 } }
        styles.row(0).findViewById<View>(R.id.btnStyleCode)!!.performClick()
        var sheet = sheet(tab)
        sheet.dialog!!.findViewById<View>(R.id.tvA)!!.performClick()
        later()
        sheet.saved()
        assertEquals(mapOf("S" to 1, "M" to 2), serverLines("C-R3", "ST-JKT-01"))
        // The saved line, read back from the local store, is the grid's row
        val grid = tab.findViewById<RecyclerView>(R.id.rcvSizeSetData)!!
        await { grid.takeIf { it.adapter!!.itemCount == 1 } }
        assertEquals("ST-JKT-01", grid.row(0).findViewById<TextView>(R.id.tvStyleCode)!!.text.toString())
        // The target/actual banner counts it
        val banner = listOf(R.id.tvOverallTarget, R.id.tvCategoryTarget).joinToString(" / ") { tab.findViewById<TextView>(it)!!.text }
        assertTrue(banner, banner.contains("Actual: 3") && banner.contains("Qty: 3"))
        // Edit opens the add/edit-cart sheet on the line
        grid.menu(0, 1)
        sheet = sheet(tab)
        assertEquals(listOf("1", "2", ""), (0..2).map { sheet.size(it).text.toString() })
        sheet.size(2).setText("4")
        sheet.addAndClose()
        assertEquals(4, serverLines("C-R3", "ST-JKT-01")["L"])
        // Delete empties the grid
        grid.menu(0, 2)
        await { grid.takeIf { it.adapter!!.itemCount == 0 } }
        // A scanned code enters a style; ratio A saves it from the grid
        scanStyle(tab)
        tab.findViewById<EditText>(R.id.etSizeRatio)!!.setText("A")
        await { grid.takeIf { it.adapter!!.itemCount == 1 } }
        assertEquals("A", grid.row(0).findViewById<TextView>(R.id.tvSizeSet)!!.text.toString())
        runServices()
        assertEquals(mapOf("S" to 1, "M" to 2), serverLines("C-R3", "ST-JKT-02").filterValues { it > 0 })
        // and the scanner opens again for the next code
        assertEquals(BarcodeReaderActivity::class.java.name, shadowOf(tab).nextStartedActivityForResult.intent.component!!.className)
    }

    @Test
    fun quickEntryOfAMultiStoreLoginFillsTheRatioForAllStores() {
        // The login customer's own ratio A (S 1, M 2), as the server holds it
        listOf("S" to 1, "M" to 2).forEach { (size, qty) -> StubServer.store().all("sizeRatios").add(JsonObject().apply {
            addProperty("uuid", "SR-R2-$size"); addProperty("catUid", "APP"); addProperty("subCatUid", "JKT")
            addProperty("catTypeUid", "APPAREL"); addProperty("customerUid", "C-R2"); addProperty("parentCustomerUid", "C-R2")
            addProperty("sizeRatioCode", "A"); addProperty("sizeCode", size); addProperty("qty", qty); addProperty("isSynced", 1)
        }) }
        val shown = quickEntry("retailer2")
        shown.findViewById<View>(R.id.btnSizeSet)!!.performClick()
        dialog(shown, "SizeSet")
        // Made again by the system (a rotation), the size set dialog comes back for the same category and saves a store's ratio
        val tab = recreate(shown)
        saveSizeSetA(tab, "3", "4")
        // With all stores, ratio A fills the style's sizes from the login customer's ratio and saves them: the grid's row
        scanStyle(tab)
        tab.findViewById<EditText>(R.id.etSizeRatio)!!.setText("A")
        val grid = tab.findViewById<RecyclerView>(R.id.rcvSizeSetData)!!
        await { grid.takeIf { it.adapter!!.itemCount == 1 } }
        assertEquals("A", grid.row(0).findViewById<TextView>(R.id.tvSizeSet)!!.text.toString())
    }

    /** Home menu "Wish List" → the category picked: the wish list screen. */
    private fun openWishList(home: Activity, category: String): Activity {
        val menu = home.findViewById<ListView>(R.id.lvMenu)!!
        val item = (0 until menu.adapter.count).first { menu.adapter.getItem(it) == "Wish List" }
        menu.performItemClick(null, item, 0)
        val picker = await { ShadowDialog.getLatestDialog() as AlertDialog? }
        val names = picker.listView
        names.performItemClick(null, (0 until names.adapter.count).first { names.adapter.getItem(it) == category }, 0)
        return await { next(home) }
    }

    @Test
    fun wishListOpensDetailAndAddsToCart() {
        val wishList = openWishList(home("retailer1"), "Riding Jackets")
        val rows = wishList.findViewById<RecyclerView>(R.id.rcvWishList)!!
        await { rows.row(0) }.performClick()
        assertEquals(ProductDetailActivity::class.java.name, await { shadowOf(wishList).nextStartedActivity }.component!!.className)
        rows.row(0).findViewById<View>(R.id.ivAddToCart)!!.performClick()
        val sheet = sheet(wishList)
        sheet.size(1).setText("1")
        sheet.addAndClose()
        assertEquals(1, serverLines("C-R1", "ST-JKT-02")["M"])
        // Added to the cart, the style leaves the wish list, here and on the server
        await { wishList.findViewById<View>(R.id.tvNoData)!!.takeIf { it.visibility == View.VISIBLE } }
        assertEquals(0, rows.adapter!!.itemCount)
        runServices()
        assertTrue(StubServer.store().where("wishlist") { it.get("customerUid").asString == "C-R1" }.isEmpty())
    }

    @Test
    fun multiStoreOrderGoesToThePickedStore() {
        val home = home("retailer2")
        await { home.findViewById<RecyclerView>(R.id.rcvCategories)!!.row(0) }.performClick()
        val categories = await { next(home) }
        await { categories.findViewById<RecyclerView>(R.id.rcvCategories)!!.row(0) }.performClick()
        val products = await { next(categories) }
        await { products.findViewById<RecyclerView>(R.id.rcvProducts)!!.row(0) }.findViewById<View>(R.id.ivAddWishlist)!!.performClick()
        settle()
        val wishList = openWishList(home, "Riding Jackets")
        await { wishList.findViewById<RecyclerView>(R.id.rcvWishList)!!.row(0) }.findViewById<View>(R.id.ivAddToCart)!!.performClick()
        sheet(wishList).dialog!!.findViewById<View>(R.id.tvCustName)!!.performClick()
        dialog(wishList, "MultiCustomer")
        // Made again by the system (a rotation), the sheet and the store picker come back, and the pick reaches the sheet
        val again = recreate(wishList)
        val sheet = sheet(again)
        val stores = dialog(again, "MultiCustomer").dialog as AlertDialog
        val names = find(stores.window!!.decorView, ListView::class.java) as ListView
        names.setItemChecked((0 until names.adapter.count).first { (names.adapter.getItem(it) as String).startsWith("C-R2A") }, true)
        stores.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        later()
        assertEquals("Highway Gear Mart - Indiranagar", sheet.dialog!!.findViewById<TextView>(R.id.tvCustName)!!.text.toString())
        val otherStore = serverLines("C-R2B", "ST-JKT-01")
        sheet.size(0).setText("2")
        sheet.addAndClose()
        assertEquals(2, serverLines("C-R2A", "ST-JKT-01")["S"])
        assertEquals(otherStore, serverLines("C-R2B", "ST-JKT-01"))
    }
}
