package com.valbelix.ordermgmt

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.valbelix.ordermgmt.ui.components.login.LoginActivity
import com.valbelix.ordermgmt.ui.components.splash.SplashActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import stubserver.StubServer
import java.io.File

/**
 * The app's start on its host, Robolectric (not a test: surefire runs it only when asked for by name).
 * Brings up the stand-in backend server, points the app at it, launches the launcher activity and follows
 * each screen the app opens, signing in on the login screen as a user would when -Dlogin.user and
 * -Dlogin.password are given. Prints what each screen shows and saves a PNG of it under target/screens.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppStart {

    @Test
    fun start() {
        val port = StubServer.start(Integer.getInteger("stubserver.port", 0))
        System.setProperty("ordermgmt.apiBaseUrl", "http://127.0.0.1:$port/api/")
        System.setProperty("ordermgmt.fcmBaseUrl", "http://127.0.0.1:$port/")
        try {
            var intent: Intent? = Intent(RuntimeEnvironment.getApplication(), SplashActivity::class.java)
            var screens = 0
            while (intent != null && screens++ < 5) {
                @Suppress("UNCHECKED_CAST")
                val screen = Class.forName(intent.component!!.className) as Class<Activity>
                val activity = Robolectric.buildActivity(screen, intent).setup().get()
                settle()
                show(activity, screens)
                val user = System.getProperty("login.user")
                if (activity is LoginActivity && user != null) {
                    activity.findViewById<EditText>(R.id.etUserName)!!.setText(user)
                    activity.findViewById<EditText>(R.id.etPassword)!!.setText(System.getProperty("login.password", ""))
                    println("-- signing in as $user")
                    activity.findViewById<View>(R.id.btnLogin)!!.performClick()
                    settle()
                }
                intent = shadowOf(activity).nextStartedActivity
            }
        } finally {
            StubServer.stop()
        }
    }

    /** Lets the app's background calls finish and their results reach the main thread. */
    private fun settle() {
        repeat(40) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
    }

    private fun show(activity: Activity, number: Int) {
        println("== Screen $number: ${activity.javaClass.simpleName} (${activity.title})")
        val root = activity.window.decorView
        print(root)
        try {
            val bitmap = Bitmap.createBitmap(maxOf(root.width, 1), maxOf(root.height, 1), Bitmap.Config.ARGB_8888)
            root.draw(Canvas(bitmap))
            val file = File("target/screens/$number-${activity.javaClass.simpleName}.png")
            file.parentFile!!.mkdirs()
            file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            println("   (picture: $file)")
        } catch (e: Throwable) {
            println("   (no picture: $e)")
        }
    }

    private fun print(view: View) {
        if (!view.isShown) return
        val id = if (view.id > 0) runCatching { view.resources.getResourceEntryName(view.id) }.getOrNull() else null
        when {
            view is EditText -> println("   [${id ?: "field"}] ${view.text.ifEmpty { view.hint ?: "" }}")
            view is TextView && view.text.isNotBlank() -> println("   ${id ?: "text"}: ${view.text}")
            view is RecyclerView -> println("   ${id ?: "list"}: ${view.adapter?.itemCount ?: 0} rows")
        }
        if (view is ViewGroup) for (i in 0 until view.childCount) print(view.getChildAt(i))
    }
}
