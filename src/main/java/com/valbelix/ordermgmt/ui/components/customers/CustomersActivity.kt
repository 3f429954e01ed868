/*
 * Hosts three fragments (customer list, pending orders and profile) in R.id.content and switches
 * between them from the bottom navigation bar. initUI sets up the toolbar and navigation listener,
 * forces the next customer list load to be a first-time load, checks location permissions and
 * picks the start fragment from the launching intent. Back from any other tab returns to the
 * customer list; from the list, two presses within two seconds are needed to leave. Every
 * replacement uses the same "ProductsFragment" tag, so the tag does not tell which fragment is
 * shown; branches check the fragment's type instead.
 */
package com.valbelix.ordermgmt.ui.components.customers

import android.view.Menu
import android.view.MenuItem

import androidx.appcompat.widget.Toolbar

import com.google.android.material.bottomnavigation.BottomNavigationView
import com.valbelix.ordermgmt.R
import com.valbelix.ordermgmt.extensions.replaceFragment
import com.valbelix.ordermgmt.extensions.toast
import com.valbelix.ordermgmt.extensions.withDelay
import com.valbelix.ordermgmt.ui.base.BaseActivity
import com.valbelix.ordermgmt.ui.components.pendingOrder.PendingOrdersFragment
import com.valbelix.ordermgmt.ui.components.profile.ProfileFragment
import com.valbelix.ordermgmt.utils.CacheUtils
import com.valbelix.ordermgmt.utils.PermissionUtils

import javax.inject.Inject

class CustomersActivity : BaseActivity<CustomersContract.View, CustomersContract.Presenter>(),
        CustomersContract.View, BottomNavigationView.OnNavigationItemSelectedListener {

    /**
     * initPresenter reads this lateinit field, so calling it before injectDependencies fills the
     * field throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var customersPresenter: CustomersPresenter

    /**
     * Set by the first back press on the customer list and cleared 2000 ms later; a second press
     * while it is true leaves the activity.
     */
    private var doubleBackToExitPressedOnce = false

    override fun initPresenter(): CustomersPresenter {
        return this.customersPresenter
    }

    override fun injectDependencies() {
        applicationComponent.inject(this)
    }

    override fun getLayoutResId(): Int {
        return R.layout.activity_customers
    }

    override fun initUI() {
        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))
        findViewById<Toolbar>(R.id.toolbar).title = getString(R.string.customers_with_space)
        setBottomNav()
        // A new session's list comes from the server first
        CacheUtils.customerListFirstTime = true
        PermissionUtils(this).checkLocationPermissions()
        // Only the presence of the extra matters, not its value. The pending orders tab is checked
        // by hand, and a FromNotification extra is written onto this activity's own intent so
        // later reads of the intent see it.
        if (intent.hasExtra("PendingOrdersFragment")) {
            findViewById<BottomNavigationView>(R.id.bottom_navigation).menu.findItem(R.id.action_pending_orders).isChecked = true
            val pendingOrdersFragment = PendingOrdersFragment()
            intent.putExtra("FromNotification", "PendingOrdersFragment")
            replaceFragment(this, pendingOrdersFragment, R.id.content, "ProductsFragment")

        } else {
            val customerListFragment = CustomerListFragment()
            replaceFragment(this, customerListFragment, R.id.content, "ProductsFragment")
        }


    }

    private fun setBottomNav() {
        findViewById<BottomNavigationView>(R.id.bottom_navigation).setOnNavigationItemSelectedListener(this)
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.menu_search, menu)
        // The shared search menu carries cart, video conference and wishlist actions that this
        // screen hides.
        menu?.findItem(R.id.action_cart)?.isVisible = false
        menu?.findItem(R.id.action_videoConference)?.isVisible = false
        menu?.findItem(com.valbelix.ordermgmt.R.id.actionWishlist)?.isVisible = false
        return super.onCreateOptionsMenu(menu)
    }

    override fun onNavigationItemSelected(menuItem: MenuItem): Boolean {
        // Each branch compares the current fragment's type with the tab, so tapping the tab
        // already shown keeps the existing fragment instead of creating a new one.
        val fragment = supportFragmentManager.findFragmentById(R.id.content)
        when (menuItem.itemId) {
            R.id.action_customers -> {
                if (fragment !is CustomerListFragment) {
                    val customerListFragment = CustomerListFragment()

                    replaceFragment(this, customerListFragment, R.id.content, "ProductsFragment")
                }
            }

            R.id.action_pending_orders -> {
                if (fragment !is PendingOrdersFragment) {
                    val pendingOrdersFragment = PendingOrdersFragment()
                    replaceFragment(this, pendingOrdersFragment, R.id.content, "ProductsFragment")
                }
            }

            R.id.action_profile -> {
                if (fragment !is ProfileFragment) {
                    val profileFragment = ProfileFragment()
                    replaceFragment(this, profileFragment, R.id.content, "ProductsFragment")
                }
            }

        }
        // Returning true for every item, including unmatched ids, lets the bar mark the tapped
        // item as selected.
        return true
    }

    override fun onBackPressed() {
        // Outside the customer list, back goes to a new customer list and re-checks its tab rather
        // than leaving, so only the list screen can exit.
        if (supportFragmentManager.findFragmentById(R.id.content) !is CustomerListFragment) {
            findViewById<BottomNavigationView>(R.id.bottom_navigation).menu.findItem(R.id.action_customers).isChecked = true
            val customerFragment = CustomerListFragment()
            replaceFragment(this, customerFragment, R.id.content, "ProductsFragment")
        } else {
            if (doubleBackToExitPressedOnce) {
                super.onBackPressed()
                return
            }

            this.doubleBackToExitPressedOnce = true
            toast(getString(R.string.click_back_twice))
            // After 2000 ms the flag is cleared again; if the activity is already finishing, the
            // reset is skipped.
            withDelay(2000) {
                if (isFinishing)
                    return@withDelay
                doubleBackToExitPressedOnce = false
            }
        }
    }

}
