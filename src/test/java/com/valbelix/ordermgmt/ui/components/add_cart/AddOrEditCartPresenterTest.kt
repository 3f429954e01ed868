package com.valbelix.ordermgmt.ui.components.add_cart

import androidx.room.Room
import com.valbelix.ordermgmt.data.DataRepository
import com.valbelix.ordermgmt.data.local.AppDatabase
import com.valbelix.ordermgmt.data.local.LocalDataSource
import com.valbelix.ordermgmt.data.local.models.Category
import com.valbelix.ordermgmt.data.local.models.OrderItem
import com.valbelix.ordermgmt.data.local.models.StyleMaster
import com.valbelix.ordermgmt.data.remote.ApiService
import com.valbelix.ordermgmt.data.remote.RemoteDataSource
import com.valbelix.ordermgmt.data.remote.models.User
import com.valbelix.ordermgmt.domain.cart.AddToCartUseCase
import com.valbelix.ordermgmt.domain.cart.OrderItemUseCase
import com.valbelix.ordermgmt.domain.product.FetchProductsFromServerUseCase
import com.valbelix.ordermgmt.domain.sizeset.FetchCartSizeSetUseCase
import com.valbelix.ordermgmt.domain.wishlist.FetchLocalWishlistUseCase
import com.valbelix.ordermgmt.models.AddOrderItem
import com.valbelix.ordermgmt.models.CartSizeSet
import io.paperdb.Paper
import io.reactivex.android.plugins.RxAndroidPlugins
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import retrofit2.Retrofit
import java.lang.reflect.Proxy

@RunWith(RobolectricTestRunner::class)
class AddOrEditCartPresenterTest {

    private lateinit var db: AppDatabase
    private lateinit var repository: DataRepository
    private lateinit var presenter: AddOrEditCartPresenter
    private val calls = mutableListOf<Pair<String, List<Any?>>>()
    private val product = StyleMaster().apply { uuid = "S1"; catUid = "CAT"; subCatUid = "SUB"; price = 100.0 }
    private val category = Category().apply { code = "SUB"; sizeCode = "S  M  " }

    @Before
    fun setUp() {
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        RxAndroidPlugins.setMainThreadSchedulerHandler { Schedulers.trampoline() }
        val app = RuntimeEnvironment.getApplication()
        Paper.init(app)
        Paper.book().write("key_user", User().apply { customerUid = "C1" })
        db = Room.inMemoryDatabaseBuilder(app, AppDatabase::class.java).allowMainThreadQueries().build()
        val remote = RemoteDataSource(Retrofit.Builder().baseUrl("http://localhost/").build().create(ApiService::class.java))
        repository = DataRepository(LocalDataSource(db), remote)
        presenter = AddOrEditCartPresenter(
            app, AddToCartUseCase(repository), FetchCartSizeSetUseCase(repository), OrderItemUseCase(repository),
            FetchProductsFromServerUseCase(remote), FetchLocalWishlistUseCase(repository)
        )
        val view = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(AddOrEditCartContract.View::class.java)) { _, m, args ->
            calls.add(m.name to (args?.toList() ?: emptyList()))
            when (m.returnType) {
                String::class.java -> if (m.name == "getSelectedUnitUid") "Pc" else ""
                java.lang.Boolean.TYPE -> false
                else -> null
            }
        } as AddOrEditCartContract.View
        presenter.attachView(view)
        presenter.getMultiCustDetails(product, category, emptyList())
    }

    @After
    fun tearDown() {
        db.close()
        RxJavaPlugins.reset()
        RxAndroidPlugins.reset()
    }

    private fun line(size: String, qty: String) =
        AddOrderItem(product, size, qty, "", "", "", "", "100.0", "Pc", "", category, 1)

    private fun rows() = repository.getCartOrderItemsByCatalogUid("C1", "S1", "SUB").blockingGet()

    private fun called(name: String) = calls.any { it.first == name }

    @Test
    fun addingQuantitiesWritesCartLinesAndCloses() {
        presenter.addAllItemsToCart(listOf(line("S  ", "2"), line("M  ", "0")))
        assertEquals(listOf("S  " to 2), rows().map { it.sizeCode to it.qty })
        assertTrue(called("syncDataAndCloseDialog"))
    }

    @Test
    fun nothingEnteredSavesNothingAndKeepsTheSheetOpen() {
        presenter.addAllItemsToCart(listOf(line("S  ", ""), line("M  ", "0")))
        assertTrue(rows().isEmpty())
        assertTrue(called("showToast") && !called("syncDataAndCloseDialog"))
    }

    @Test
    fun cartQuantitiesFillTheSizesOfTheProduct() {
        repository.addProductToCart(OrderItem(catalogUid = "S1", subCatUid = "SUB", customerUid = "C1", sizeCode = "M  ", qty = 4, unitUid = "Pc"))
        presenter.getOrderItems("")
        @Suppress("UNCHECKED_CAST")
        val sizes = calls.last { it.first == "updateSizeSet" }.second[0] as List<CartSizeSet>
        assertEquals(listOf("S  " to 0, "M  " to 4), sizes.map { it.size to it.quantity })
    }
}
