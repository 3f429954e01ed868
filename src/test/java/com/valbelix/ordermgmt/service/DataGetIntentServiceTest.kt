/*
 * Runs the service's down-sync twice against StubServer and checks what it leaves in Room and what
 * it posts on the bus. start points the app's API base URL at a server on a free port; stop shuts
 * the server down and clears the property. offMain runs each Room call on its own thread and
 * rethrows any failure. One unsynced size ratio is written first, so the checks show that it
 * survives the sync and that two runs add no duplicate rows.
 */
package com.valbelix.ordermgmt.service

import android.content.Context
import android.content.Intent
import com.valbelix.ordermgmt.data.local.models.SizeRatio
import com.valbelix.ordermgmt.data.remote.models.User
import com.valbelix.ordermgmt.events.HomePageConfigEvent
import io.paperdb.Paper
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stubserver.StubServer

/** The down-sync against the stand-in backend server, run as the service's worker thread would. */
@RunWith(RobolectricTestRunner::class)
class DataGetIntentServiceTest {

    @Before
    fun start() {
        // start(0) binds any free port and returns the bound one, which goes into the base URL.
        System.setProperty("ordermgmt.apiBaseUrl", "http://127.0.0.1:${StubServer.start(0)}/api/")
    }

    @After
    fun stop() {
        StubServer.stop()
        System.clearProperty("ordermgmt.apiBaseUrl")
    }

    // Room refuses the main thread, which is the test's thread under Robolectric.
    private fun <T> offMain(block: () -> T): T {
        var result: Result<T>? = null
        // runCatching catches an exception on the worker thread so getOrThrow rethrows it on the
        // test thread; join makes result visible here.
        Thread { result = runCatching(block) }.apply { start(); join() }
        return result!!.getOrThrow()
    }

    @Test
    fun downSyncStoresServerDataAndKeepsUnpostedRatios() {
        val app = RuntimeEnvironment.getApplication()
        // Sets up a signed-in session for C-R1 in Paper and the USER_INFO preferences before the
        // service is built.
        Paper.book().write("key_user", User(uuid = "C-R1", customerUid = "C-R1"))
        app.getSharedPreferences("USER_INFO", Context.MODE_PRIVATE).edit().putBoolean("isLogin", true).commit()
        val service = Robolectric.buildService(DataGetIntentService::class.java).create().get()
        val repo = service.dataRepository
        // Subscribed before the sync, so the events of both runs are recorded.
        val configs = service.rxBus.listen(HomePageConfigEvent::class.java).test()
        offMain {
            repo.saveSizeSet(listOf(SizeRatio(catUid = "JKT", customerUid = "C-R1", parentCustomerUid = "C-R1",
                sizeRatioCode = "Set A", sizeCode = "S", qty = 9, isSynced = 0)))
        }
        // onHandleIntent is not public, so it is made accessible and invoked through reflection
        // with a null intent.
        val sync = DataGetIntentService::class.java.getDeclaredMethod("onHandleIntent", Intent::class.java)
            .apply { isAccessible = true }
        // A second run must replace what the first stored, not add to it.
        offMain { repeat(2) { sync.invoke(service, null) } }

        val ratios = offMain {
            // Statuses 0 and 1 are read and joined, so the count covers the local row together
            // with the rows from the server.
            repo.getSizeRatioListByStatus("C-R1", 0).blockingGet() + repo.getSizeRatioListByStatus("C-R1", 1).blockingGet()
        }
        assertEquals(8, ratios.size)
        assertEquals(9, ratios.single { it.catUid == "JKT" && it.sizeRatioCode == "Set A" && it.sizeCode == "S" }.qty)
        assertTrue(offMain { repo.getCategories().blockingGet() }.isNotEmpty())
        assertEquals("ST-JKT-02", offMain { repo.getWishlistByUuid("ST-JKT-02", "C-R1", "JKT").blockingGet() }.catalogUid)
        // Two values, one event for each sync run.
        configs.assertValueCount(2)
    }
}
