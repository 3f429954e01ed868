package com.valbelix.ordermgmt.jobs

import android.view.View
import android.view.ViewGroup
import android.widget.ListView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.valbelix.ordermgmt.AppHost
import com.valbelix.ordermgmt.R
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

class HomeJobsTest : AppHost() {

    private fun dump(v: View, d: String = "") {
        if (!v.isShown) return
        val id = if (v.id > 0) runCatching { v.resources.getResourceEntryName(v.id) }.getOrNull() else null
        if (v is TextView && v.text.isNotBlank()) println("$d$id: ${v.text}")
        if (v is RecyclerView) println("$d$id: ${v.adapter?.itemCount} rows")
        if (v is ListView) println("$d$id: ${v.adapter?.count} menu rows")
        if (v is ViewGroup) for (i in 0 until v.childCount) dump(v.getChildAt(i), "$d ")
    }

    @Test
    fun explore() {
        val login = next(launch(com.valbelix.ordermgmt.ui.components.splash.SplashActivity::class.java))!!
        println("LOGIN " + login.javaClass.simpleName)
        login.findViewById<android.widget.EditText>(R.id.etUserName)!!.setText("retailer1")
        login.findViewById<android.widget.EditText>(R.id.etPassword)!!.setText("retail@123")
        login.findViewById<View>(R.id.btnLogin)!!.performClick()
        repeat(10) { settle() }
        println("toast " + ShadowToast.getTextOfLatestToast())
        val home = next(login)!!
        println("HOME " + home.javaClass.simpleName); dump(home.window.decorView)
        println("toast " + ShadowToast.getTextOfLatestToast())
        println("services " + shadowOf(home).nextStartedService)
    }
}
