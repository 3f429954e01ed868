package com.valbelix.ordermgmt

import android.app.Activity
import android.app.Service
import android.content.Intent
import android.os.Bundle
import android.os.Looper
import android.os.Parcel
import android.view.View
import android.widget.EditText
import com.valbelix.ordermgmt.data.DataRepository
import com.valbelix.ordermgmt.service.DataPostIntentService
import com.valbelix.ordermgmt.ui.components.login.LoginActivity
import com.valbelix.ordermgmt.ui.components.splash.SplashActivity
import org.junit.After
import org.junit.Before
import androidx.test.platform.app.InstrumentationRegistry
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubserver.StubServer

/**
 * The host's part, shared by the start (AppStart) and the job tests: the stand-in backend server on a port
 * of this machine with the app pointed at it, screens launched as the app starts them, and the main
 * thread run until the app's background calls have come back.
 */
@RunWith(RobolectricTestRunner::class)
abstract class AppHost {

    @Before
    fun startServer() {
        val port = StubServer.start(Integer.getInteger("stubserver.port", 0))
        System.setProperty("ordermgmt.apiBaseUrl", "http://127.0.0.1:$port/api/")
        System.setProperty("ordermgmt.fcmBaseUrl", "http://127.0.0.1:$port/")
    }

    @After
    fun stopServer() = StubServer.stop()

    /** Runs the main thread until the app's background work has had time to finish and post back. */
    fun settle(rounds: Int = 40) {
        repeat(rounds) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(25)
        }
    }

    /** Runs the main thread until [get] gives a value (the machine may be slow). */
    fun <T> await(get: () -> T?): T {
        repeat(80) { runCatching(get).getOrNull()?.let { return it }; settle(10) }
        return get() ?: throw AssertionError("timed out")
    }

    /** Runs the services the app has started, as the system would, until each has stopped itself. */
    fun runServices() {
        val app = shadowOf(RuntimeEnvironment.getApplication())
        while (true) {
            val intent = app.nextStartedService ?: return
            @Suppress("UNCHECKED_CAST")
            val service = Robolectric.buildService(Class.forName(intent.component!!.className) as Class<Service>, intent)
                .create().startCommand(0, 1).get()
            await { shadowOf(service).isStoppedBySelf.takeIf { it } }
        }
    }

    /** Runs [block] on a thread of its own, as the app's background work runs, and gives its result. */
    fun <T> offMain(block: () -> T): T {
        var result: Result<T>? = null
        Thread { result = runCatching(block) }.apply { start(); join() }
        return result!!.getOrThrow()
    }

    /** The app's data repository, as its services get it. */
    fun repository(): DataRepository = Robolectric.buildService(DataPostIntentService::class.java).create().get().dataRepository

    fun <T : Activity> launch(screen: Class<T>, intent: Intent? = null): T {
        val activity = Robolectric.buildActivity(screen, intent ?: Intent(RuntimeEnvironment.getApplication(), screen))
            .setup().get()
        settle()
        return activity
    }

    /** [screen] as the system makes it again after a rotation or in a restored process: a new one, from its saved state. */
    fun <T : Activity> recreate(screen: T): T {
        val state = Bundle()
        InstrumentationRegistry.getInstrumentation().callActivityOnSaveInstanceState(screen, state)
        val parcel = Parcel.obtain().apply { writeBundle(state); setDataPosition(0) }
        val restored = parcel.readBundle(screen.classLoader).also { parcel.recycle() }
        return Robolectric.buildActivity(screen.javaClass, screen.intent).setup(restored).get().also { settle() }
    }

    /**
     * The screen of the app that [from] started, launched as the system would, or null when it starts none in
     * time. A started intent that names no screen of the app (a permission request, the dialer, a map) is
     * printed as what it asks for and not followed.
     */
    @Suppress("UNCHECKED_CAST")
    fun next(from: Activity): Activity? {
        var rounds = 0
        while (rounds++ < 20) {
            val intent = shadowOf(from).nextStartedActivity
            if (intent == null) settle(8)
            else if (intent.component?.packageName != from.packageName) println("-- not followed: ${intent.action} " +
                (intent.getStringArrayExtra(PERMISSIONS)?.joinToString() ?: intent.data ?: ""))
            else return launch(Class.forName(intent.component!!.className) as Class<Activity>, intent)
        }
        return null
    }

    /** From the app's start: the login screen, signed in as [user]; returns the screen the app opens next. */
    fun signIn(user: String, password: String): Activity {
        val login = next(launch(SplashActivity::class.java)) as LoginActivity
        login.findViewById<EditText>(R.id.etUserName)!!.setText(user)
        login.findViewById<EditText>(R.id.etPassword)!!.setText(password)
        login.findViewById<View>(R.id.btnLogin)!!.performClick()
        return await { next(login) }
    }

    private companion object {
        const val PERMISSIONS = "android.content.pm.extra.REQUEST_PERMISSIONS_NAMES"
    }
}
