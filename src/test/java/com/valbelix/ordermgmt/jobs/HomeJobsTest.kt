/*
 * Runs the home screen and its side menu from sign-in, for a retailer and a distributor, and
 * checks which screens open and what they receive. rows forces a RecyclerView through measure and
 * layout so its holders exist, and menu taps a side-menu entry by its label and returns the screen
 * started, if any. One test adds to the cart through the repository, then opens home again to see
 * the booked count grow. Another takes the data service's start intent from the shadow and calls
 * its handler itself, then reads the wish list filled by it.
 */
package com.valbelix.ordermgmt.jobs

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.ListView
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.valbelix.ordermgmt.AppHost
import com.valbelix.ordermgmt.R
import com.valbelix.ordermgmt.data.local.models.Category
import com.valbelix.ordermgmt.data.local.models.OrderItem
import com.valbelix.ordermgmt.service.DataGetIntentService
import com.valbelix.ordermgmt.ui.components.cart.CartActivity
import com.valbelix.ordermgmt.ui.components.categories.CategoryActivity
import com.valbelix.ordermgmt.ui.components.change_password.ChangePasswordActivity
import com.valbelix.ordermgmt.ui.components.customers.CustomersActivity
import com.valbelix.ordermgmt.ui.components.dashboard.DashboardActivity
import com.valbelix.ordermgmt.ui.components.home.HomeActivity
import com.valbelix.ordermgmt.ui.components.login.LoginActivity
import com.valbelix.ordermgmt.ui.components.orders.OrdersActivity
import com.valbelix.ordermgmt.ui.components.pendingOrder.PendingOrdersFragment
import com.valbelix.ordermgmt.ui.components.products.ProductsActivity
import com.valbelix.ordermgmt.ui.components.sample_tracking.SampleTrackingActivity
import com.valbelix.ordermgmt.ui.components.shipments.ShipmentsActivity
import com.valbelix.ordermgmt.ui.components.targetVsActual.TargetVsActualActivity
import com.valbelix.ordermgmt.ui.components.wishlist.WishListActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

class HomeJobsTest : AppHost() {

    /**
     * measure(0, 0) passes UNSPECIFIED specs; the layout that follows sets the list to 1000 by
     * 2000 pixels so rows get bound.
     */
    private fun rows(activity: Activity, list: Int): RecyclerView =
        activity.findViewById<RecyclerView>(list)!!.apply { measure(0, 0); layout(0, 0, 1000, 2000) }

    /**
     * Labels are the toString of each adapter item.
     */
    private fun menuNames(home: Activity): List<String> {
        val menu = home.findViewById<ListView>(R.id.lvMenu)!!
        return (0 until menu.adapter.count).map { menu.adapter.getItem(it).toString() }
    }

    /** Taps the home menu's entry [name] and returns the screen it opened, if any. */
    private fun menu(home: Activity, name: String): Activity? {
        val menu = home.findViewById<ListView>(R.id.lvMenu)!!
        val i = menuNames(home).indexOf(name)
        // The entry name is the failure message, so a missing entry is named in the report.
        assertTrue(name, i >= 0)
        // Passes a real row view from the adapter, as a user's tap would, in case the click
        // listener reads it.
        menu.performItemClick(menu.adapter.getView(i, null, menu), i, i.toLong())
        settle()
        // Null when the entry starts no activity, as Profile does.
        return next(home)
    }

    @Test
    fun homePageShowsConfigImagesAndCategoriesAndOpensThem() {
        val home = signIn("retailer1", "retail@123")
        // The stub data gives three home images and two categories.
        assertEquals(3, rows(home, R.id.rcvHomeImages).adapter!!.itemCount)
        val categories = rows(home, R.id.rcvCategories)
        assertEquals(2, categories.adapter!!.itemCount)
        categories.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val category = next(home)!!
        assertTrue(category is CategoryActivity)
        // The tapped category travels as a Serializable extra; the first one has code APP.
        assertEquals("APP", (category.intent.getSerializableExtra("category") as Category).code)
        // submit is true, so the query opens the products screen with the text as "searchInput".
        home.findViewById<SearchView>(R.id.searchView)!!.setQuery("jacket", true)
        val products = next(home)!!
        assertTrue(products is ProductsActivity)
        assertEquals("jacket", products.intent.getStringExtra("searchInput"))
    }

    @Test
    fun targetsShowTargetAndBookedPerSubCategory() {
        val home = signIn("retailer1", "retail@123")
        assertTrue(home.findViewById<View>(R.id.llTargets)!!.isShown)
        // Looks up the one target row labelled JKT on whichever home screen is passed, so it can
        // be run again on the reopened screen.
        val jackets = { screen: Activity -> rows(screen, R.id.rcvHomeTarget).let { targets ->
            (0 until targets.adapter!!.itemCount).map { targets.findViewHolderForAdapterPosition(it)!!.itemView }
                .single { it.findViewById<TextView>(R.id.tvCategoryName)!!.text == "JKT" } } }
        assertEquals("40", jackets(home).findViewById<TextView>(R.id.tvTargetCounts)!!.text.toString())
        assertTrue(jackets(home).findViewById<TextView>(R.id.tvAchievedCounts)!!.text.endsWith("%"))
        // The booked count before adding to the cart, parsed as a number.
        val booked = jackets(home).findViewById<TextView>(R.id.tvBookedCounts)!!.text.toString().toInt()
        // Booked counts the cart too: 3 jackets put in the cart show on the home screen opened again
        val repo = repository()
        // Three items of subcategory JKT, so booked should grow by exactly 3; for example 5
        // becomes "8".
        offMain { repo.addProductToCart(OrderItem(catUid = "APP", catalogUid = "ST-JKT-01", customerUid = "C-R1",
            parentCustomerUid = "C-R1", qty = 3, sizeCode = "M", subCatUid = "JKT", multiplier = 1)) }
        val again = launch(HomeActivity::class.java)
        assertEquals("${booked + 3}", await { jackets(again).findViewById<TextView>(R.id.tvBookedCounts)!!.text.toString() })
    }

    @Test
    fun cartCountOnToolbarOpensCart() {
        val home = signIn("retailer1", "retail@123")
        // The cart starts empty for this retailer.
        assertEquals("0", home.findViewById<TextView>(R.id.tvCartCount)!!.text.toString())
        home.findViewById<View>(R.id.rlCart)!!.performClick()
        assertTrue(next(home) is CartActivity)
    }

    @Test
    fun retailerMenuOpensEveryArea() {
        val home = signIn("retailer1", "retail@123")
        // Retailers get no Customers entry.
        assertFalse(menuNames(home).contains("Customers"))
        val orders = menu(home, "Orders")!!
        assertTrue(orders is OrdersActivity)
        // Shipments are followed per order: the shipped order's row opens them.
        val list = rows(orders, R.id.rcvOrders)
        // Picks the first order row whose shipment link is visible, that is, a shipped order.
        val shipped = (0 until list.adapter!!.itemCount).map { list.findViewHolderForAdapterPosition(it)!!.itemView }
            .first { it.findViewById<View>(R.id.trackShipments)!!.visibility == View.VISIBLE }
        shipped.findViewById<View>(R.id.trackShipments)!!.performClick()
        assertTrue(next(orders) is ShipmentsActivity)
        assertTrue(menu(home, "Cart") is CartActivity)
        assertTrue(menu(home, "Target vs Actual") is TargetVsActualActivity)
        assertTrue(menu(home, "Dashboard") is DashboardActivity)
        assertTrue(menu(home, "Sample Tracking") is SampleTrackingActivity)
        assertTrue(menu(home, "Change Password") is ChangePasswordActivity)
        // Profile opens no activity, so menu returns null.
        assertEquals(null, menu(home, "Profile"))
        home.findViewById<View>(R.id.btnSignOut)!!.performClick()
        settle()
        assertTrue(next(home) is LoginActivity)
    }

    @Test
    fun fieldUserMenuReachesCustomersAndPendingOrders() {
        // A distributor lands on the customer list rather than home.
        val customers = signIn("dist1", "dist@123") as CustomersActivity
        val list = rows(customers, R.id.rcvCustomers)
        // Placing an order for the first customer opens home as that customer, with the field
        // user's menu.
        list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.ivPlaceOrder)!!.performClick()
        settle()
        val home = next(customers) as HomeActivity
        assertTrue(menu(home, "Customers") is CustomersActivity)
        val pending = menu(home, "Pending Orders") as FragmentActivity
        // Pending orders open as a fragment in R.id.content of the started screen.
        assertTrue(pending.supportFragmentManager.findFragmentById(R.id.content) is PendingOrdersFragment)
    }

    @Test
    fun startUpDataFillsLocalStoreAndWishListShowsIt() {
        val home = signIn("retailer1", "retail@123")
        // Signing in starts the data service; the shadow only records the start intent.
        val started: Intent = shadowOf(home).nextStartedService
        assertEquals(DataGetIntentService::class.java.name, started.component!!.className)
        // What the system does with the started intent: the service's worker thread handles it.
        val service = org.robolectric.Robolectric.buildService(DataGetIntentService::class.java, started).create().get()
        // onHandleIntent is protected, so reflection is needed to call it with the recorded
        // intent.
        val handle = DataGetIntentService::class.java.getDeclaredMethod("onHandleIntent", Intent::class.java)
            .apply { isAccessible = true }
        // Runs the handler off the main thread, as the service's worker thread would.
        offMain { handle.invoke(service, started) }
        settle()
        menu(home, "Wish List")
        // The wish list entry first asks for a category in a list dialog.
        val choices = (ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog).listView
        val jackets = (0 until choices.adapter.count).first { choices.adapter.getItem(it) == "Riding Jackets" }
        choices.performItemClick(choices.adapter.getView(jackets, null, choices), jackets, jackets.toLong())
        settle()
        val wishList = next(home) as WishListActivity
        val items = rows(wishList, R.id.rcvWishList)
        // The data loaded by the service gives exactly one wish-list item in Riding Jackets.
        assertEquals(1, items.adapter!!.itemCount)
    }
}
