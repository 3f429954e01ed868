/*
 * Exercises the local data source over the app's Room database under Robolectric: cart grouping
 * and totals, size-ratio lookups, wishlist removal, reactive cart updates and style master search.
 * Before each test, a user whose customer uid is C1 is written to Paper storage and the database
 * is opened. Each test writes through the data source and reads back through its query methods,
 * checking counts and sums worked out from the seeded rows.
 */
package com.valbelix.ordermgmt.data.local

import android.app.Application
import androidx.room.EmptyResultSetException
import androidx.room.Room
import com.valbelix.ordermgmt.data.local.models.OrderItem
import com.valbelix.ordermgmt.data.local.models.SizeRatio
import com.valbelix.ordermgmt.data.local.models.StyleMaster
import com.valbelix.ordermgmt.data.local.models.Wishlist
import com.valbelix.ordermgmt.data.remote.models.User
import com.valbelix.ordermgmt.models.CartOrderItem
import com.valbelix.ordermgmt.models.CatalogFilter
import com.valbelix.ordermgmt.models.SizeSetRequest
import com.valbelix.ordermgmt.utils.Constants
import io.paperdb.Paper
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LocalDataSourceTest {
    private lateinit var db: AppDatabase
    private lateinit var local: LocalDataSource

    @Before
    fun open() {
        val app = RuntimeEnvironment.getApplication()
        Paper.init(app)
        // Most seeded cart lines use this same customer C1.
        Paper.book().write("key_user", User(uuid = "U1", customerUid = "C1"))
        // Allowing main-thread queries lets the synchronous reads, such as
        // getCartItemsBySubCatUid, and the blocking calls run on the test thread.
        db = Room.databaseBuilder(app, AppDatabase::class.java, Constants.DATABASE_NAME).allowMainThreadQueries().build()
        local = LocalDataSource(db)
    }

    @After
    fun close() = db.close()

    /**
     * Builds one cart line. netPrice is half the price, and parentCustomerUid is "P" plus the
     * customer, so parent-level lookups have a distinct key.
     */
    private fun item(style: String, size: String, qty: Int, subCat: String = "SC1", catUid: String = "CAT1",
                     price: Double = 100.0, rating: String? = null, multiplier: Int = 1, pattern: String? = null, cust: String = "C1") =
        OrderItem(catalogUid = style, sizeCode = size, qty = qty, customerUid = cust, parentCustomerUid = "P$cust",
            subCatUid = subCat, catUid = catUid, price = price, netPrice = price / 2, rating = rating, multiplier = multiplier,
            pattern = pattern)

    @Test
    fun cartItemIsAddedAndReadBackByStyle() {
        local.addProductToCart(item("S1", "M", 2))
        local.addProductToCart(item("S1", "L", 3, multiplier = 2))
        val styles = local.getCartItemsBySubCatUid("SC1")
        assertEquals(1, styles.size)
        assertEquals(5, styles[0].qty)
        // qtyMultiplied sums each quantity times its multiplier: 2 × 1 + 3 × 2 = 8. The style
        // price asserted next is 8 × 100 = 800, and the cart's total count is also the multiplied
        // 8.
        assertEquals(8, styles[0].qtyMultiplied)
        assertEquals(800.0, styles[0].price!!, 0.0)
        assertEquals(8, local.getTotalCartItems().blockingGet())
    }

    @Test
    fun cartTotalsByProductSubBrandRatingAndMrp() {
        local.addProductToCart(item("S1", "M", 2))
        local.addProductToCart(item("S2", "M", 1, price = 200.0))
        local.addProductToCart(item("S3", "M", 4, subCat = "SC2", catUid = "CAT2", rating = "A"))
        val products = local.getCartItemsByType(Constants.PRODUCT_WISE).blockingGet()
        // Product-wise groups by sub-category: SC1 holds S1 (2) and S2 (1), 3 in all; SC2 holds S3
        // (4).
        assertEquals(listOf("SC1" to 3, "SC2" to 4), products.map { it.SubcatUID to it.qty })
        assertEquals(2, products[0].options)
        // SC1 has two distinct styles, and its total price is 2 × 100 + 1 × 200 = 400.
        assertEquals(400.0, products[0].totalPrice, 0.0)
        val brands = local.getCartItemsByType(Constants.SUB_BRAND_WISE).blockingGet()
        assertEquals(listOf("CAT1", "CAT2"), brands.map { it.categoryName })
        // Only S3 has a rating, so lines without one form no rating group.
        assertEquals(listOf("A" to 4), local.getCartItemsByType(Constants.RATING_WISE).blockingGet().map { it.rating to it.qty })
        val mrp = local.getCartItemsByType(Constants.MRP_WISE).blockingGet()
        // One row per sub-category and price pair: SC1 at 100, SC1 at 200, and SC2 at 100.
        assertEquals(listOf(100.0, 200.0, 100.0), mrp.map { it.mrp })
        assertEquals(1, local.getCartItemsByMrp("SC1", 200.0).single().qty)
        val total = local.getAllCartTotal(Constants.PRODUCT_WISE).blockingGet()
        assertEquals(7, total.qty)
        // The cart holds 2 + 1 + 4 = 7 pieces across 3 styles. catUId comes back as the string
        // "2", matching the two sub-categories and two categories in the cart.
        assertEquals(3, total.options)
        assertEquals("2", total.catUId)
    }

    @Test
    fun cartDetailByPatternKeepsToTheCustomerAndPattern() {
        local.addProductToCart(item("S1", "M", 2, pattern = "Check"))
        local.addProductToCart(item("S2", "M", 1, pattern = "Plain"))
        local.addProductToCart(item("S3", "M", 1, pattern = "Check", cust = "C9"))
        // S2 has another pattern and S3 belongs to customer C9, so only S1 remains.
        assertEquals(listOf("S1"), local.getCartItemsByPattern("SC1", "Check").map { it.catalogUid })
    }

    @Test
    fun orderItemsOfAStyleForSeveralCustomers() {
        local.addProductToCart(item("S1", "M", 2))
        local.addProductToCart(item("S1", "L", 1, cust = "C2"))
        // Passing both customer uids returns both customers' lines for style S1.
        val items = local.getOrderItemsByProductUid(arrayListOf("C1", "C2"), "S1", "SC1", 1, "", false).blockingGet()
        assertEquals(setOf("M", "L"), items.map { it.sizeCode }.toSet())
    }

    @Test
    fun removedStyleLeavesTheCartAndAnEmptyCartHasNoTotal() {
        local.addProductToCart(item("S1", "M", 2))
        val style = local.getCartItemsBySubCatUid("SC1").single()
        // Removing the grouped style deletes its one row. The total query then has no row to
        // return, and Room's Single reports that as EmptyResultSetException rather than 0.
        assertEquals(1, local.removeCartItem(style).blockingGet())
        assertTrue(local.getCartItemsBySubCatUid("SC1").isEmpty())
        local.getTotalCartItems().test().assertError(EmptyResultSetException::class.java)
    }

    @Test
    fun sizeRatioLookup() {
        local.saveSizeSet(listOf(
            SizeRatio(subCatUid = "SC1", sizeRatioCode = "A", sizeCode = "M", qty = 2, customerUid = "C1", parentCustomerUid = "P1"),
            SizeRatio(subCatUid = "SC1", sizeRatioCode = "A", sizeCode = "L", qty = 0, customerUid = "C1", parentCustomerUid = "P1"),
            SizeRatio(subCatUid = "SC1", sizeRatioCode = "B", sizeCode = "M", qty = 1, customerUid = "C2", parentCustomerUid = "P1")))
        val request = SizeSetRequest("SC1", "A", arrayListOf("C1"), "M")
        assertEquals(listOf("M"), local.getSizeSetByRatio(request).blockingGet().map { it.sizeCode })
        assertEquals(2, local.sizeRatioExist(request).blockingGet().qty)
        // An L row exists under ratio A with quantity 0, yet this lookup finds nothing.
        local.sizeRatioExist(request.copy(sizeCode = "L")).test().assertError(EmptyResultSetException::class.java)
        val parent = local.getParentSizeSetsByCategory(SizeSetRequest("SC1", custCodes = arrayListOf("P1"))).blockingGet()
        // Looking up parent P1 spans both customers. After dropping zero-quantity rows, ratio A
        // gives 2 and ratio B gives 1.
        assertEquals(setOf("A" to 2, "B" to 1), parent.filter { it.qty != 0 }.map { it.sizeRatioCode to it.qty }.toSet())
    }

    @Test
    fun wishListAddAndRemove() {
        local.saveWishList(Wishlist().apply { uuid = "W1"; catalogUid = "S1"; parentCustomerUid = "C1"; subCatUid = "SC1" })
        assertEquals(1, local.getWishlistCount("SC1").blockingGet())
        val saved = local.getWishlistByUuid("W1", "C1", "SC1").blockingGet()
        // The entry read back is saved again with opMode 2. Both reads below then come back empty,
        // so this save takes the entry out.
        local.saveWishList(saved.apply { opMode = 2 })
        assertTrue(local.getDbWishlist().blockingGet().isEmpty())
        assertEquals(0, local.getWishlistCount("SC1").blockingGet())
    }

    @Test
    fun cartFlowableReEmitsAfterInsert() {
        val cart = local.getCartItems().test()
        // The flowable first emits the empty cart. Waiting for that emission before inserting
        // keeps the insert out of the first one, so exactly two emissions can be counted.
        cart.awaitCount(1, {}, 5000)
        local.addProductToCart(item("S1", "M", 2))
        cart.awaitCount(2, {}, 5000)
        cart.assertValueCount(2)
        // Two emissions: 0 rows, then 1 row after the insert.
        assertEquals(listOf(0, 1), cart.values().map { it.size })
        cart.dispose()
    }

    @Test
    fun styleMastersAreStoredFilteredAndCheckedForMustBuy() {
        val styles = listOf("S1" to 1, "S2" to 1, "S3" to 0).map { (id, mustBuy) ->
            StyleMaster().apply { uuid = id; shortCode = "SH$id"; subCatUid = "SC1"; fitType = "Slim"; this.mustBuy = mustBuy }
        }
        local.saveStyleMasterList(styles).blockingGet()
        assertEquals("SHS2", local.getStyleMasterByUuid("S2").blockingGet().shortCode)
        // The term "shs1" finds short code SHS1, so the search ignores case.
        val filter = CatalogFilter().apply { subCatUids = arrayListOf("SC1"); searchTerm = "shs1" }
        assertEquals(listOf("S1"), local.getStyleMasterList(filter).blockingGet().map { it.uuid })
        local.addProductToCart(item("S1", "M", 2))
        // Only S1 and S2 are must-buy, and only S1 is in the cart when the cursor is read. use
        // closes the cursor afterwards.
        local.getMustBuyUnOrderedList().use {
            assertTrue(it.moveToFirst())
            assertEquals(listOf("SC1", "1", "2"), (0..2).map { i -> it.getString(i) })
        }
        // Flags follow the input order: S1 is in the cart and S2 is not.
        assertEquals(listOf(true, false), local.isAddedToCart(styles.take(2)).blockingGet().map { it.isAddedToCart })
    }
}
