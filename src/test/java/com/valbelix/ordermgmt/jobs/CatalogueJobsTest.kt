/*
 * Walks the catalogue screens after signing in as retailer1. The path goes from home to
 * CategoryActivity, ProductsActivity, ProductDetailActivity and ProductImageActivity, each reached
 * by clicking rows and picked up with next. Most checks go through await with a takeIf, whose
 * block yields null until the screen shows the expected content, because lists and badges fill in
 * after background work. Server-side effects, such as wish-list entries and design feedback, are
 * read back from StubServer's store. Several tests reopen a dialog or sheet, recreate the activity
 * and check the restored copy.
 */
package com.valbelix.ordermgmt.jobs

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.webkit.WebView
import android.widget.Spinner
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.valbelix.ordermgmt.AppHost
import com.valbelix.ordermgmt.R
import com.valbelix.ordermgmt.ui.components.categories.CategoryActivity
import com.valbelix.ordermgmt.ui.components.home.HomeActivity
import com.valbelix.ordermgmt.ui.components.productdetail.ProductDetailActivity
import com.valbelix.ordermgmt.ui.components.productimages.ProductImageActivity
import com.valbelix.ordermgmt.ui.components.products.MoreOptionsFragment
import com.valbelix.ordermgmt.ui.components.products.ProductsActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import stubserver.StubServer
import java.time.Duration

/** Catalogue jobs from the app's start: categories, products, product detail, images. */
class CatalogueJobsTest : AppHost() {

    /** From the app's start, signed in as retailer1, with the start-up sync done: the home screen. */
    private fun home(): HomeActivity {
        // The cast fails the test if sign-in lands on any screen but HomeActivity. runServices
        // runs the start-up sync so the catalogue is stored before any list is read.
        val home = signIn("retailer1", "retail@123") as HomeActivity
        runServices()
        return home
    }

    private fun row(rv: RecyclerView, i: Int): View {
        // Laid out at 1000x4000 so rows get view holders. Without the layout pass, the !! below
        // throws.
        rv.measure(0, 0); rv.layout(0, 0, 1000, 4000)
        return rv.findViewHolderForAdapterPosition(i)!!.itemView
    }

    private fun list(a: Activity, id: Int) = a.findViewById<RecyclerView>(id)!!

    /**
     * Reads one text view from every adapter position, laying the list out for each row. A
     * position with no bound holder makes row throw.
     */
    private fun texts(rv: RecyclerView, id: Int) =
        (0 until rv.adapter!!.itemCount).map { row(rv, it).findViewById<TextView>(id)!!.text.toString() }

    /**
     * Wrapped in await, so the dialog fragment is returned once it has been added, and callers
     * then use its dialog as non-null.
     */
    private fun dialog(a: Activity, tag: String) = await {
        (a as FragmentActivity).supportFragmentManager.findFragmentByTag(tag) as DialogFragment?
    }

    /** Home → first category (Apparel) → its first sub-category (Riding Jackets): the product list. */
    private fun jackets(): ProductsActivity {
        val home = home()
        row(list(home, R.id.rcvCategories), 0).performClick()
        val categories = await { next(home) } as CategoryActivity
        row(list(categories, R.id.rcvCategories), 0).performClick()
        val products = await { next(categories) } as ProductsActivity
        // Waits until the product list has at least one item before returning the screen.
        await { list(products, R.id.rcvProducts).adapter!!.itemCount.takeIf { it > 0 } }
        return products
    }

    private fun detail(code: String): ProductDetailActivity {
        val products = jackets()
        val rv = list(products, R.id.rcvProducts)
        // Clicks the first row whose name starts with code. If none matches, indexOfFirst gives -1
        // and row fails.
        row(rv, texts(rv, R.id.tvProductName).indexOfFirst { it.startsWith(code) }).performClick()
        return await { next(products) } as ProductDetailActivity
    }

    @Test
    fun categoriesListSubCategoriesWithCountsTargetInfoAndOpenProducts() {
        val home = home()
        row(list(home, R.id.rcvCategories), 0).performClick()
        val categories = await { next(home) } as CategoryActivity
        val rv = list(categories, R.id.rcvCategories)
        // Names carry the product count in parentheses: 2 jackets and 3 T-shirts. The takeIf waits
        // until both sub-categories are bound.
        assertEquals(listOf("Riding Jackets (2)", "T-Shirts (3)"), await { texts(rv, R.id.categoryName).takeIf { it.size == 2 } })

        categories.findViewById<View>(R.id.tvTargetInfo)!!.performClick()
        val info = dialog(categories, "TargetInfo").dialog!!
        // retailer1's targets in Apparel: jackets 40 pcs / 250000, T-shirts 120 pcs / 100000
        assertEquals("Target\n(350000)", info.findViewById<TextView>(R.id.tvTarget)!!.text.toString())
        assertEquals(2, info.findViewById<RecyclerView>(R.id.rcvTarget)!!.adapter!!.itemCount)
        // ivSwap switches the heading from amount to quantity: 250000 + 100000 = 350000 becomes 40
        // + 120 = 160, with one target row per sub-category.
        info.findViewById<View>(R.id.ivSwap)!!.performClick()
        assertEquals("Target\n(160)", info.findViewById<TextView>(R.id.tvTarget)!!.text.toString())
        info.findViewById<View>(R.id.ivClose)!!.performClick()

        row(rv, 1).performClick()
        val products = await { next(categories) } as ProductsActivity
        // The title is the sub-category name in capitals, without the count.
        assertEquals("T-SHIRTS", products.supportActionBar!!.title)
        val names = await { texts(list(products, R.id.rcvProducts), R.id.tvProductName).takeIf { it.isNotEmpty() } }
        // Sorted before comparing, because only the set of products is checked here, not their
        // order.
        assertEquals(listOf("TSH-2001 / T01", "TSH-2002 / T02", "TSH-2003 / T03"), names.sorted())
        // Made again by the system (a rotation), an open target dialog shows the same targets
        categories.findViewById<View>(R.id.tvTargetInfo)!!.performClick()
        // Waits for the dialog to be added before recreating, so there is an open dialog to
        // restore.
        dialog(categories, "TargetInfo")
        val again = dialog(recreate(categories), "TargetInfo").dialog!!
        assertEquals("Target\n(350000)", again.findViewById<TextView>(R.id.tvTarget)!!.text.toString())
    }

    @Test
    fun productsNarrowByTextSortAndFilter() {
        val products = jackets()
        val rv = list(products, R.id.rcvProducts)
        assertEquals(listOf("JKT-1001 / J01", "JKT-1002 / J02"), texts(rv, R.id.tvProductName).sorted())

        val search = products.findViewById<Toolbar>(R.id.toolbar)!!.menu.findItem(R.id.action_search).actionView as SearchView
        // The query keeps only JKT-1002. Clearing it is awaited until the count is back at 2, so
        // the sort starts from the full list.
        search.setQuery("waterproof", false)
        assertEquals(listOf("JKT-1002 / J02"), await { texts(rv, R.id.tvProductName).takeIf { it.size == 1 } })
        search.setQuery("", false)
        await { rv.adapter!!.itemCount.takeIf { it == 2 } }

        products.findViewById<View>(R.id.tvSort)!!.performClick()
        // Sorting by price, high to low, puts JKT-1002 first, so it is the dearer jacket.
        dialog(products, "ProductSortFragment").requireView().findViewById<View>(R.id.tvPriceHighToLow)!!.performClick()
        await { texts(rv, R.id.tvProductName).takeIf { it.first() == "JKT-1002 / J02" } }

        products.findViewById<View>(R.id.tvFilter)!!.performClick()
        val filter = dialog(products, "ProductFilter").dialog!!
        val values = filter.findViewById<RecyclerView>(R.id.rcvFilterValues)!!
        await { values.adapter!!.itemCount.takeIf { it > 0 } }
        // The first filter value is Regular. Ticking it and applying leaves JKT-1001 alone.
        assertEquals("Regular", row(values, 0).findViewById<TextView>(R.id.tvFilterValue)!!.text.toString())
        row(values, 0).performClick()
        // The list redraws a moment after the tick.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        filter.findViewById<View>(R.id.tvApply)!!.performClick()
        assertEquals(listOf("JKT-1001 / J01"), await { texts(rv, R.id.tvProductName).takeIf { it.size == 1 } })
        // Made again by the system (a rotation), an open filter sheet lists the category's filters again
        products.findViewById<View>(R.id.tvFilter)!!.performClick()
        // The sheet is opened on the old activity and looked up on the recreated one.
        val again = dialog(recreate(products), "ProductFilter").dialog!!.findViewById<RecyclerView>(R.id.rcvFilterValues)!!
        assertEquals("Regular", await { row(again, 0).findViewById<TextView>(R.id.tvFilterValue)!!.text.toString() })
    }

    @Test
    fun productsWishListHeartBadgesFitChartAndVideoConference() {
        val products = jackets()
        val rv = list(products, R.id.rcvProducts)
        val toolbar = products.findViewById<Toolbar>(R.id.toolbar)!!
        // The seeded wish list holds JKT-1002.
        assertEquals("1", await { toolbar.findViewById<TextView>(R.id.tvWishListCount)!!.text.toString().takeIf { it == "1" } })
        // The cart badge reads 0, because this class never fills retailer1's cart.
        assertEquals("0", toolbar.findViewById<TextView>(R.id.tvCartCount)!!.text.toString())

        val jkt1001 = texts(rv, R.id.tvProductName).indexOf("JKT-1001 / J01")
        // The heart on JKT-1001 raises the badge to 2. settle and runServices then send the
        // change, so the server's wishlist holds ST-JKT-01 for C-R1.
        row(rv, jkt1001).findViewById<View>(R.id.ivAddWishlist)!!.performClick()
        await { toolbar.findViewById<TextView>(R.id.tvWishListCount)!!.text.toString().takeIf { it == "2" } }
        settle()
        runServices()
        assertTrue(StubServer.store().all("wishlist").any { it["catalogUid"].asString == "ST-JKT-01" && it["customerUid"].asString == "C-R1" })

        products.findViewById<View>(R.id.llMoreOptions)!!.performClick()
        // A var, so the same name holds the sheet again after it is reopened below. await returns
        // the first MoreOptionsFragment once it is attached.
        var options = await { products.supportFragmentManager.fragments.firstOrNull { it is MoreOptionsFragment } }
        options.requireView().findViewById<View>(R.id.tvFitChart)!!.performClick()
        // The fit chart is caught as a started ACTION_VIEW intent whose data ends in
        // images/fit-jackets.png.
        val fitChart = shadowOf(products).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, fitChart.action)
        assertTrue(fitChart.dataString!!.endsWith("images/fit-jackets.png"))

        // settle lets the main looper catch up before the sheet is opened a second time.
        settle()
        products.findViewById<View>(R.id.llMoreOptions)!!.performClick()
        options = await { products.supportFragmentManager.fragments.firstOrNull { it is MoreOptionsFragment } }
        options.requireView().findViewById<View>(R.id.tvVideoConference)!!.performClick()
        // The video conference loads into an in-app WebView whose last URL ends in
        // meet/city-riders.
        val web = await { products.findViewById<WebView>(R.id.webView) }
        assertTrue(shadowOf(web).lastLoadedUrl.endsWith("meet/city-riders"))
        // Made again by the system (a rotation), an open options sheet still opens the fit chart
        products.findViewById<View>(R.id.llMoreOptions)!!.performClick()
        // Recreates only once the sheet is among the fragments. The takeIf yields the activity
        // itself when it is.
        val again = recreate(await { products.takeIf { it.supportFragmentManager.fragments.any { f -> f is MoreOptionsFragment } } })
        again.supportFragmentManager.fragments.first { it is MoreOptionsFragment }.requireView().findViewById<View>(R.id.tvFitChart)!!.performClick()
        assertTrue(shadowOf(again).nextStartedActivity.dataString!!.endsWith("images/fit-jackets.png"))
    }

    @Test
    fun productsOfASearchTermFromHome() {
        val home = home()
        val search = home.findViewById<SearchView>(R.id.searchView)!!
        // Passing true submits the query, which opens ProductsActivity for the term. tee matches
        // two T-shirts but not TSH-2003.
        search.setQuery("tee", true)
        val products = await { next(home) } as ProductsActivity
        val names = await { texts(list(products, R.id.rcvProducts), R.id.tvProductName).takeIf { it.isNotEmpty() } }
        assertEquals(listOf("TSH-2001 / T01", "TSH-2002 / T02"), names.sorted())
    }

    @Test
    fun productDetailSiblingsRelatedFeedbackCartAndNext() {
        val detail = detail("JKT-1001")
        assertEquals("JKT-1001", detail.findViewById<TextView>(R.id.tvProductCode)!!.text.toString())
        val siblings = list(detail, R.id.rcvSiblings)
        // Two sibling colours. Tapping the second leaves the image pager with a single page.
        assertEquals(2, await { siblings.adapter!!.itemCount.takeIf { it == 2 } })
        row(siblings, 1).findViewById<View>(R.id.llSiblingColor)!!.performClick()
        assertEquals(1, detail.findViewById<ViewPager>(R.id.vpProductImages)!!.adapter!!.count)
        await { list(detail, R.id.rcvLiked).adapter!!.itemCount.takeIf { it > 0 } }
        // Similar products for JKT-1001 list only JKT-1002, while the liked list just has to be
        // non-empty.
        assertEquals(listOf("JKT-1002"), await { texts(list(detail, R.id.rcvSimilar), R.id.tvProductName).takeIf { it.isNotEmpty() } })

        // Sending with nothing picked only asks for a choice.
        detail.findViewById<View>(R.id.btnFeedback)!!.performClick()
        // The press with nothing picked only toasts select_feedback. After entry 1 is picked,
        // singleOrNull waits for exactly one designFeedback record, yielding null both before it
        // arrives and if more than one exist.
        assertEquals(detail.getString(R.string.select_feedback), ShadowToast.getTextOfLatestToast())
        detail.findViewById<Spinner>(R.id.spFeedback)!!.setSelection(1)
        detail.findViewById<View>(R.id.btnFeedback)!!.performClick()
        await { StubServer.store().all("designFeedback").singleOrNull() }

        detail.findViewById<View>(R.id.btnAddToCart)!!.performClick()
        // The add-to-cart sheet is awaited and then dismissed, leaving the detail screen for the
        // next-product button.
        dialog(detail, "AddCart")
        (detail.supportFragmentManager.findFragmentByTag("AddCart") as DialogFragment).dismiss()

        detail.findViewById<View>(R.id.tvNext)!!.performClick()
        // Next moves the same activity on to JKT-1002 rather than starting a new one.
        await { detail.findViewById<TextView>(R.id.tvProductCode)!!.text.toString().takeIf { it == "JKT-1002" } }
    }

    @Test
    fun productImagesWithVideoInTheWebView() {
        val detail = detail("JKT-1001")
        val pager = detail.findViewById<ViewPager>(R.id.vpProductImages)!!
        // The pager is laid out so its page views have positions. The page at left 0 is the one
        // shown, and clicking it opens the images screen.
        pager.measure(0, 0); pager.layout(0, 0, 1000, 1000)
        (0 until pager.childCount).map { pager.getChildAt(it) }.first { it.left == 0 }.performClick()
        val images = await { next(detail) } as ProductImageActivity
        val thumbs = list(images, R.id.rcvProductImages)
        // Two pictures, the 3-D view and the video.
        assertEquals(4, thumbs.adapter!!.itemCount)
        // Index 3 is the video thumbnail. Play then loads the video into a WebView whose last URL
        // ends in JKT-1001.mp4.
        row(thumbs, 3).findViewById<View>(R.id.ivProduct)!!.performClick()
        images.findViewById<View>(R.id.ivPlay)!!.performClick()
        val web = await { images.findViewById<WebView>(R.id.webView) }
        assertTrue(shadowOf(web).lastLoadedUrl.endsWith("JKT-1001.mp4"))
    }
}
