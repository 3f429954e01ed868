/*
 * Runs RemoteDataSource against a live HTTP backend whose base URL comes from the
 * ordermgmt.apiBaseUrl system property. The backend is reached through the ApiService that
 * NetworkModule's provide methods build: Gson, an OkHttp client with its cache, then Retrofit.
 * Each test signs in with a header made by basic and then checks either the login status or a
 * whole order round trip: categories, posting a line, submitting with remarks, and finding the
 * order in the submitted list.
 */
package com.valbelix.ordermgmt.data.remote

import android.app.Application
import com.valbelix.ordermgmt.AppHost
import com.valbelix.ordermgmt.di.modules.NetworkModule
import com.valbelix.ordermgmt.models.Order
import com.valbelix.ordermgmt.models.OrderDetails
import com.valbelix.ordermgmt.models.OrderOption
import com.valbelix.ordermgmt.models.OrderRemarks
import io.paperdb.Paper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import retrofit2.HttpException
import java.util.Base64

/** RemoteDataSource through the app's own Retrofit ApiService against the stand-in backend server. */
@Config(application = Application::class)
class RemoteDataSourceTest : AppHost() {

    /**
     * Set again by connect before each test, so every test gets its own Retrofit, client and
     * cache.
     */
    private lateinit var remote: RemoteDataSource

    @Before
    fun connect() {
        val context = RuntimeEnvironment.getApplication()
        // Paper needs this init before any Paper.book() call, and the order test writes the
        // signed-in user there.
        Paper.init(context)
        // The !! makes setup fail at once with a NullPointerException when the property is
        // missing, rather than building a client with no base URL.
        val network = NetworkModule(System.getProperty("ordermgmt.apiBaseUrl")!!, context)
        val retrofit = network.provideRetrofit(network.provideGson(), network.provideOkHttpClient(network.provideOkHttpCache()))
        remote = RemoteDataSource(network.provideApiService(retrofit))
    }

    /**
     * Builds an HTTP Basic value: for user u and password p, the UTF-8 bytes of "u:p" in standard
     * Base64, after "Basic ".
     */
    private fun basic(user: String, password: String) =
        "Basic " + Base64.getEncoder().encodeToString("$user:$password".toByteArray())

    @Test
    fun loginChecksThePassword() {
        // The right password yields the user record. The wrong one has to arrive in the error
        // channel as a Retrofit HttpException with status 401, not as a user.
        assertEquals("C-R1", remote.authenticateUser(basic("retailer1", "retail@123")).blockingGet().customerUid)
        remote.authenticateUser(basic("retailer1", "wrong")).test()
            .assertError { it is HttpException && it.code() == 401 }
    }

    @Test
    fun submittedOrderShowsInTheSubmittedList() {
        val user = remote.authenticateUser(basic("retailer3", "retail@123")).blockingGet()
        // Written under key_user before the order calls, the same key OrderItemUseCaseTest seeds,
        // so code that reads the signed-in user from Paper sees retailer3.
        Paper.book().write("key_user", user)
        assertTrue(remote.getCategoryList(user.customerUid!!).blockingGet().isNotEmpty())
        val line = OrderOption(q = mapOf("M" to 2), sc = "ST-JKT-01", unitUid = "Pc")
        // One line: style ST-JKT-01, size M, quantity 2, unit Pc. The response code is compared as
        // the string "200", not as a number.
        assertEquals("200", remote.postOrderItems(OrderDetails(Order(user.customerUid), listOf(line))).blockingGet().code)
        assertEquals("200", remote.submitOrders(OrderRemarks(remarks = "first order")).blockingGet().code)
        // Uses any rather than a count, because the submitted list can already hold other orders
        // of this customer.
        assertTrue(remote.getSubmittedOrders().blockingGet().any { it.customerUid == user.customerUid })
    }
}
