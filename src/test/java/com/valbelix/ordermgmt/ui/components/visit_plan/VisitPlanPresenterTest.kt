/*
 * Tests how the visit-plan presenter handles a rejected post, with a real DataRepository over an
 * in-memory Room database and an ApiService built as a dynamic proxy. The proxy records each
 * VisitPlan passed to addVisitPlan and answers with a Status carrying the given code; it returns
 * null for any other method. The io and main-thread schedulers are replaced by trampoline so the
 * Rx chain runs on the test thread, and tearDown resets both plugins so later tests are
 * unaffected.
 */
package com.valbelix.ordermgmt.ui.components.visit_plan

import androidx.room.Room
import com.valbelix.ordermgmt.data.DataRepository
import com.valbelix.ordermgmt.data.local.AppDatabase
import com.valbelix.ordermgmt.data.local.LocalDataSource
import com.valbelix.ordermgmt.data.local.models.VisitPlan
import com.valbelix.ordermgmt.data.remote.ApiService
import com.valbelix.ordermgmt.data.remote.RemoteDataSource
import com.valbelix.ordermgmt.data.remote.models.User
import com.valbelix.ordermgmt.domain.customers.CustomerUseCase
import com.valbelix.ordermgmt.models.Status
import io.paperdb.Paper
import io.reactivex.Single
import io.reactivex.android.plugins.RxAndroidPlugins
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.lang.reflect.Proxy

@RunWith(RobolectricTestRunner::class)
class VisitPlanPresenterTest {

    private val posted = mutableListOf<VisitPlan>()
    private val events = mutableListOf<String>()

    private class RecordingView(val events: MutableList<String>) : VisitPlanContract.View {
        override fun initUI() {}
        override fun showProgress() {}
        override fun hideProgress() {}
        override fun showToast(message: String) { events.add("toast:$message") }
        override fun onVisitPlanAdded() { events.add("added") }
    }

    private fun presenterAnswering(code: String): VisitPlanPresenter {
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        RxAndroidPlugins.setMainThreadSchedulerHandler { Schedulers.trampoline() }
        val app = RuntimeEnvironment.getApplication()
        Paper.init(app)
        // A user with customerUid C1 is saved in Paper before the presenter is built.
        Paper.book().write("key_user", User().apply { customerUid = "C1" })
        // Any ApiService call but addVisitPlan returns null, so the path under test must call only
        // that method.
        val api = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(ApiService::class.java)) { _, m, args ->
            if (m.name == "addVisitPlan") {
                posted.add(args[0] as VisitPlan)
                Single.just(Status(code = code, message = "rejected"))
            } else null
        } as ApiService
        val db = Room.inMemoryDatabaseBuilder(app, AppDatabase::class.java).build()
        val repository = DataRepository(LocalDataSource(db), RemoteDataSource(api))
        return VisitPlanPresenter(CustomerUseCase(repository)).apply { attachView(RecordingView(events)) }
    }

    @After
    fun tearDown() {
        RxJavaPlugins.reset()
        RxAndroidPlugins.reset()
    }

    @Test
    fun rejectedPlanShowsTheServerMessage() {
        // The server answers code 500 with message "rejected": the plan is posted once, and the
        // view gets only that message as a toast, never onVisitPlanAdded.
        presenterAnswering("500").addVisitPlan(VisitPlan("C9", 1000L, ""))
        assertEquals(1, posted.size)
        assertEquals(listOf("toast:rejected"), events)
    }
}
