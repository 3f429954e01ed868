/*
 * Tests OrderItemUseCase on a real DataRepository backed by an in-memory Room database. The
 * RemoteDataSource's Retrofit points at localhost with no converter, so the assertions rest on
 * what the use case leaves in the database. Setup stores user C1 in Paper and one StyleMaster, S1,
 * with category CAT, sub-category SUB and price 100.0. save writes size M plus a Total entry
 * through the use case, and rows reads the C1/S1/SUB cart rows back through the repository. Every
 * test therefore works on one style and checks rows through the same query.
 */
package com.valbelix.ordermgmt.domain

import android.app.Application
import androidx.room.Room
import com.valbelix.ordermgmt.data.DataRepository
import com.valbelix.ordermgmt.data.local.AppDatabase
import com.valbelix.ordermgmt.data.local.LocalDataSource
import com.valbelix.ordermgmt.data.local.models.OrderItem
import com.valbelix.ordermgmt.data.local.models.StyleMaster
import com.valbelix.ordermgmt.data.remote.ApiService
import com.valbelix.ordermgmt.data.remote.RemoteDataSource
import com.valbelix.ordermgmt.data.remote.models.User
import com.valbelix.ordermgmt.domain.cart.OrderItemUseCase
import com.valbelix.ordermgmt.models.CartOrderItem
import com.valbelix.ordermgmt.models.CartSizeSet
import io.paperdb.Paper
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import retrofit2.Retrofit

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class OrderItemUseCaseTest {

    private lateinit var db: AppDatabase
    private lateinit var repository: DataRepository
    private lateinit var useCase: OrderItemUseCase
    /**
     * customerUid C1 matches the customer of every row the tests write and read back.
     */
    private val user = User().apply { customerUid = "C1" }

    @Before
    fun setUp() {
        val app = RuntimeEnvironment.getApplication()
        Paper.init(app)
        Paper.book().write("key_user", user)
        // allowMainThreadQueries lets blockingGet run Room queries on the test thread. A fresh
        // database per test keeps rows from one test out of the next, and tearDown closes it.
        db = Room.inMemoryDatabaseBuilder(app, AppDatabase::class.java).allowMainThreadQueries().build()
        // Built only so RemoteDataSource can be constructed; no converter factory is added.
        val api = Retrofit.Builder().baseUrl("http://localhost/").build().create(ApiService::class.java)
        repository = DataRepository(LocalDataSource(db), RemoteDataSource(api))
        useCase = OrderItemUseCase(repository)
        // The price 100.0 set here is what processOrderItems is expected to put on the Total
        // entry. blockingGet waits for the save, so every test starts with the style stored.
        repository.saveStyleMasterList(listOf(StyleMaster().apply {
            uuid = "S1"; catUid = "CAT"; subCatUid = "SUB"; price = 100.0
        })).blockingGet()
    }

    @After
    fun tearDown() = db.close()

    /**
     * Saves style S1, size M, for user C1, with M and Total both at qty, size set SZ, an empty
     * list and the last flag false. Calling it twice with the same style and size exercises the
     * update path, not an insert.
     */
    private fun save(qty: Int) = useCase.saveOrUpdateOrderItems(
        "S1", "M", arrayListOf(CartSizeSet("M", qty), CartSizeSet("Total", qty)), user, "SZ", emptyList(), false
    )

    /**
     * Cart rows for customer C1, catalogue S1 and sub-category SUB, the same keys every save
     * writes.
     */
    private fun rows() = repository.getCartOrderItemsByCatalogUid("C1", "S1", "SUB").blockingGet()

    @Test
    fun savingAnExistingItemUpdatesItsRow() {
        save(2)
        // The add-to-cart sheet stored a rating and a comment on the row; a new quantity keeps them.
        repository.addProductToCart(rows()[0].apply { rating = "A"; comment = "Rush" })
        // A second save of the same style and size with 5 must overwrite qty on the existing row.
        // The result has to stay one row and keep the rating and comment written in between.
        save(5)
        val rows = rows()
        assertEquals(1, rows.size)
        assertEquals("M", rows[0].sizeCode)
        assertEquals(5, rows[0].qty)
        assertEquals("A" to "Rush", rows[0].rating to rows[0].comment)
    }

    @Test
    fun processOrderItemsFillsSizesAndTotal() {
        // Stores M at 3. The item passed in carries only customer, catalogue and sub-category, so
        // processOrderItems has to fill its sizes from the stored rows.
        save(3)
        val item = CartOrderItem().apply { customerUid = "C1"; catalogUid = "S1"; subCatUid = "SUB" }
        // Sizes are returned in the order asked for. M comes from the stored row as 3, L has no
        // row and is expected as 0, and Total is 3, which is both the stored Total and M plus L.
        val sizes = useCase.processOrderItems(arrayListOf(item), listOf("M", "L", "Total"))[0].sizeQuantityList
        assertEquals(listOf("M" to 3, "L" to 0, "Total" to 3), sizes.map { it.sizeCode to it.quantity })
        // The price sits on the Total entry at index 2 and must equal the StyleMaster's 100.0
        // exactly (delta 0.0).
        assertEquals(100.0, sizes[2].price, 0.0)
    }

    @Test
    fun deletingSyncedItemsKeepsUnsyncedOnes() {
        // Two rows of the same style that differ only in size and isSynced: M is marked synced
        // with 1, L is not, with 0.
        repository.addProductToCart(OrderItem(catalogUid = "S1", subCatUid = "SUB", customerUid = "C1", sizeCode = "M", isSynced = 1))
        repository.addProductToCart(OrderItem(catalogUid = "S1", subCatUid = "SUB", customerUid = "C1", sizeCode = "L", isSynced = 0))
        useCase.deleteSyncedOrderItems()
        // Only L is left, so the delete goes by isSynced and not by style or customer.
        assertEquals(listOf("L"), rows().map { it.sizeCode })
    }
}
