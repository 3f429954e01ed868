package com.valbelix.ordermgmt.jobs

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.valbelix.ordermgmt.AppHost
import com.valbelix.ordermgmt.R
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import stubserver.StubServer

class CatalogueJobsTest : AppHost() {

    private fun row(activity: Activity, list: Int, i: Int): View = row(activity.findViewById<RecyclerView>(list)!!, i)

    private fun row(rv: RecyclerView, i: Int): View {
        rv.measure(0, 0); rv.layout(0, 0, 1000, 2000)
        return rv.findViewHolderForAdapterPosition(i)!!.itemView
    }

    private fun dump(v: View, d: String = "") {
        if (!v.isShown) return
        val id = if (v.id > 0) runCatching { v.resources.getResourceEntryName(v.id) }.getOrNull() else null
        if (v is TextView && v.text.isNotBlank()) println("$d$id: ${v.text}")
        if (v is RecyclerView) println("$d$id: ${v.adapter?.itemCount} rows")
        if (v is ViewGroup) for (i in 0 until v.childCount) dump(v.getChildAt(i), "$d ")
    }

    private fun step(name: String, block: () -> Unit) {
        println("### $name")
        try { block() } catch (e: Throwable) { println("!!! $name: $e"); e.printStackTrace(System.out) }
        println("    toast=${ShadowToast.getTextOfLatestToast()}")
    }

    private fun dialog(a: Activity, tag: String?): DialogFragment? =
        (a as FragmentActivity).supportFragmentManager.fragments.firstOrNull { tag == null && it is DialogFragment || it.tag == tag } as DialogFragment?

    @Test
    fun explore() {
        val home = signIn("retailer1", "retail@123")!!
        lateinit var cat: Activity
        lateinit var prod: Activity
        lateinit var det: Activity
        step("home->cat") {
            row(home, R.id.rcvCategories, 0).performClick(); settle()
            cat = next(home)!!
            println("CAT " + cat.javaClass.simpleName); dump(cat.window.decorView)
        }
        step("targetinfo") {
            cat.findViewById<View>(R.id.tvTargetInfo)!!.performClick(); settle()
            val d = dialog(cat, "TargetInfo"); println("TI dialog=$d"); d?.dialog?.window?.decorView?.let { dump(it) }
            d?.dismiss(); settle()
        }
        step("cat->products") {
            row(cat, R.id.rcvCategories, 0).performClick(); settle()
            prod = next(cat)!!
            println("PROD " + prod.javaClass.simpleName + " " + (prod as androidx.appcompat.app.AppCompatActivity).supportActionBar?.title); dump(prod.window.decorView)
            val rv = prod.findViewById<RecyclerView>(R.id.rcvProducts)!!
            for (i in 0 until rv.adapter!!.itemCount) dump(row(rv, i))
        }
        step("sort") {
            prod.findViewById<View>(R.id.tvSort)!!.performClick(); settle()
            val d = dialog(prod, "ProductSortFragment")!!
            d.requireView().findViewById<View>(R.id.tvPriceLowToHigh)!!.performClick(); settle()
            val rv = prod.findViewById<RecyclerView>(R.id.rcvProducts)!!
            for (i in 0 until rv.adapter!!.itemCount) dump(row(rv, i))
        }
        step("filter") {
            prod.findViewById<View>(R.id.tvFilter)!!.performClick(); settle()
            val d = dialog(prod, "ProductFilter")!!
            dump(d.dialog!!.window!!.decorView)
            d.dialog!!.findViewById<View>(R.id.tvApply)!!.performClick(); settle()
            val rv = prod.findViewById<RecyclerView>(R.id.rcvProducts)!!
            println("after filter rows=${rv.adapter!!.itemCount}")
        }
        step("wish") {
            row(prod, R.id.rcvProducts, 0).findViewById<View>(R.id.ivAddWishlist)!!.performClick(); settle(80)
            dump(prod.findViewById<View>(R.id.toolbar)!!)
            println("store wishlist=" + StubServer.store())
        }
        step("more") {
            prod.findViewById<View>(R.id.llMoreOptions)!!.performClick(); settle()
            val d = prod.let { (it as FragmentActivity).supportFragmentManager.fragments.first { f -> f is com.valbelix.ordermgmt.ui.components.products.MoreOptionsFragment } as DialogFragment }
            d.requireView().findViewById<View>(R.id.tvFitChart)!!.performClick(); settle()
            println("started=" + shadowOf(prod).nextStartedActivity)
        }
        step("detail") {
            row(prod, R.id.rcvProducts, 0).performClick(); settle()
            det = next(prod)!!
            println("DET " + det.javaClass.simpleName); dump(det.window.decorView)
        }
        step("images") {
            val vp = det.findViewById<ViewPager>(R.id.vpProductImages)!!
            vp.measure(0, 0); vp.layout(0, 0, 1000, 1000)
            println("pages=${vp.adapter?.count} children=${vp.childCount}")
            vp.getChildAt(0).performClick(); settle()
            val img = next(det)!!
            println("IMG " + img.javaClass.simpleName); dump(img.window.decorView)
        }
    }
}
