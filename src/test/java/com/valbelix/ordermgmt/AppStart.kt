package com.valbelix.ordermgmt

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.valbelix.ordermgmt.ui.components.splash.SplashActivity
import org.junit.Test
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The app's start on its host, Robolectric (not a test: surefire runs it only when asked for by name).
 * Launches the launcher activity against the stand-in server and follows each screen the app opens,
 * signing in on the login screen as a user would when -Dlogin.user and -Dlogin.password are given.
 * Prints what each screen shows and saves a PNG of it under target/screens.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppStart : AppHost() {

    @Test
    fun start() {
        var activity: Activity? = launch(SplashActivity::class.java)
        var number = 0
        while (activity != null && number++ < 5) {
            show(activity, number)
            val user = System.getProperty("login.user")
            if (activity.findViewById<View>(R.id.btnLogin) != null && user != null) {
                println("-- signing in as $user")
                activity.findViewById<EditText>(R.id.etUserName)!!.setText(user)
                activity.findViewById<EditText>(R.id.etPassword)!!.setText(System.getProperty("login.password", ""))
                activity.findViewById<View>(R.id.btnLogin)!!.performClick()
                settle()
            }
            activity = next(activity)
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
