package com.valbelix.ordermgmt.jobs

import android.app.Activity
import android.app.Service
import android.view.View
import android.view.ViewGroup
import android.os.Looper
import android.widget.EditText
import android.widget.ListView
import androidx.appcompat.app.AlertDialog
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.valbelix.ordermgmt.AppHost
import com.valbelix.ordermgmt.R
import com.valbelix.ordermgmt.ui.components.products.ProductsActivity
import com.valbelix.ordermgmt.ui.components.splash.SplashActivity
import com.valbelix.ordermgmt.ui.components.productdetail.ProductDetailActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowDialog
import java.time.Duration
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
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
        val login = await { next(launch(SplashActivity::class.java)) }
        login.findViewById<EditText>(R.id.etUserName)!!.setText(user)
        login.findViewById<EditText>(R.id.etPassword)!!.setText("retail@123")
        login.findViewById<View>(R.id.btnLogin)!!.performClick()
        val home = await { next(login) }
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

    /** The add/edit-cart sheet [a] shows, its size rows laid out. */
    private fun sheet(a: Activity): DialogFragment {
        val sheet = dialog(a, "AddCart")
        await { sheet.dialog!!.findViewById<RecyclerView>(R.id.rcvCartSizeSet)!!.row(0) }
        later()
        return sheet
    }

    private fun DialogFragment.size(i: Int): EditText =
        dialog!!.findViewById<RecyclerView>(R.id.rcvCartSizeSet)!!.row(i).findViewById(R.id.etQty1)!!

    /** Add & Close: the sheet saves, closes and starts the post service, which sends the lines to the server. */
    private fun DialogFragment.addAndClose() {
        dialog!!.findViewById<View>(R.id.btnAddAndClose)!!.performClick()
        await { isAdded.not().takeIf { it } }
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
        val sizeSet = dialog(products, "SizeSet")
        val rows = await { sizeSet.requireView().findViewById<RecyclerView>(R.id.rcvSizeSet)!!.takeIf { it.adapter!!.itemCount == 5 } }
        listOf("1", "2").forEachIndexed { i, qty ->
            rows.row(i).findViewById<EditText>(R.id.etA)!!.apply { requestFocus(); setText(qty) }
        }
        sizeSet.requireView().findViewById<View>(R.id.btnSave)!!.performClick()
        await { sizeSet.isAdded.not().takeIf { it } }
        // Ratio A in the sheet fills the sizes from the set
        later()
        await { products.findViewById<RecyclerView>(R.id.rcvProducts)!!.row(0) }.findViewById<View>(R.id.ivAddToCart)!!.performClick()
        val sheet = sheet(products)
        sheet.dialog!!.findViewById<View>(R.id.tvA)!!.performClick()
        later()
        assertEquals(listOf("1", "2", ""), (0..2).map { sheet.size(it).text.toString() })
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
        val sheet = sheet(wishList)
        sheet.dialog!!.findViewById<View>(R.id.tvCustName)!!.performClick()
        val stores = dialog(wishList, "MultiCustomer").dialog as AlertDialog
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
