/*
 * Inflates the main toolbar layout into itself and adjusts it for each screen. updateToolbar sets
 * the title and subtitle, then shows or hides buttons according to a screen name. Separate methods
 * write the cart and wishlist counts into their badges. Views are looked up by id on every call
 * rather than cached.
 */
package com.valbelix.ordermgmt.ui.common

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import com.valbelix.ordermgmt.R
import com.valbelix.ordermgmt.extensions.setVisible
import com.valbelix.ordermgmt.utils.Utils

class CustomToolbar(context: Context, attrs: AttributeSet?) :
    Toolbar(context, attrs) {

    init {

        inflate(context,R.layout.tool_bar_main,this)

    }

    fun updateToolbar(screenName: String,title: String,subTitle: String) {

        // An empty title falls back to the app name from Utils.
        if (title.isNotEmpty()) {
            this.findViewById<TextView>(R.id.toolbar_title).text = title
        } else {
            this.findViewById<TextView>(R.id.toolbar_title).text =
                Utils.getAppName(context)
        }

        // An empty subtitle hides its view instead of showing blank text.
        if (subTitle.isNotEmpty()) {
            this.findViewById<TextView>(R.id.toolbar_sub_title).setVisible(true)
            this.findViewById<TextView>(R.id.toolbar_sub_title).text = subTitle
        } else {
            this.findViewById<TextView>(R.id.toolbar_sub_title).setVisible(false)
        }

        // Each branch changes only the views it lists; all others keep their previous state. For
        // example, going from HomeActivity to ProductsFragment leaves searchView and ivScan shown,
        // because that branch touches neither. Names must match exactly, and any other name shows
        // ivBack and hides ivMenu.
        when(screenName){

            "HomeActivity" -> showViews(findViewById(R.id.searchView), findViewById(R.id.ivScan),findViewById(R.id.rlCart))
                .also { hideViews(findViewById(R.id.ivSync), findViewById(R.id.ivMenu),findViewById(R.id.ivBack)) }

            "ProfileFragment" -> showViews(findViewById(R.id.ivSync),findViewById(R.id.rlCart))
                .also { hideViews(findViewById(R.id.ivMenu),findViewById(R.id.ivBack),findViewById(R.id.ivScan),findViewById(R.id.searchView)) }

            "LoginActivity" -> hideViews(findViewById<LinearLayout>(R.id.leftButtonLL),findViewById<LinearLayout>(R.id.rightButtonLL),findViewById<RelativeLayout>(R.id.rlCart))

            "ProductsFragment" -> showViews(findViewById<ImageView>(R.id.ivBack),findViewById<RelativeLayout>(R.id.rlCart))
                .also { hideViews(findViewById<ImageView>(R.id.ivMenu))}


            "ProductDetailFragment" -> showViews(findViewById<ImageView>(R.id.ivBack),findViewById<RelativeLayout>(R.id.rlCart))
                .also { hideViews(findViewById<ImageView>(R.id.ivMenu))}

         else -> showViews(findViewById<ImageView>(R.id.ivBack))
             .also { hideViews(findViewById<ImageView>(R.id.ivMenu))}
        }

    }

    private fun hideViews(vararg view: View) {
        view.forEach { it.setVisible(false) }
    }

    private fun showViews(vararg view: View) {
        view.forEach { it.setVisible(true) }
    }

    /**
     * The count is written as plain decimal text with no cap, so 120 reads as 120.
     */
    fun updateCartItemCount(cartItemCount: Int) {
        this.findViewById<TextView>(R.id.tvCartCount).text = cartItemCount.toString()
    }

    fun updateWishlistCount(size: Int) {
        this.findViewById<TextView>(R.id.tvWishListCount).text = size.toString()
    }

}
