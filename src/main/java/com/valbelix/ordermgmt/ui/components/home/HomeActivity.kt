/*
 * The home screen for the customer saved as the login user. initUI sets up the toolbar's cart,
 * scan, search and sync controls, shows HomeFragment, asks HomePresenter for the cart count and
 * starts the sync service. A scanned code comes back through onActivityResult and goes to
 * homePresenter.getProduct, which answers with navigateToProductDetails or a toast. A typed search
 * opens ProductsActivity, and back from the profile returns to HomeFragment instead of leaving.
 */
package com.valbelix.ordermgmt.ui.components.home

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.view.View
import androidx.appcompat.widget.SearchView
import com.google.android.gms.vision.barcode.Barcode
import com.valbelix.ordermgmt.R
import com.valbelix.ordermgmt.barcodeScanner.BarcodeReaderActivity
import com.valbelix.ordermgmt.data.local.models.Category
import com.valbelix.ordermgmt.data.local.models.StyleMaster
import com.valbelix.ordermgmt.extensions.replaceFragment
import com.valbelix.ordermgmt.extensions.toast
import com.valbelix.ordermgmt.service.DataGetIntentService
import com.valbelix.ordermgmt.ui.base.BaseActivity
import com.valbelix.ordermgmt.ui.common.CustomToolbar
import com.valbelix.ordermgmt.ui.common.Progress
import com.valbelix.ordermgmt.ui.components.cart.CartActivity
import com.valbelix.ordermgmt.ui.components.productdetail.ProductDetailActivity
import com.valbelix.ordermgmt.ui.components.products.ProductsActivity
import com.valbelix.ordermgmt.ui.components.profile.ProfileFragment
import com.valbelix.ordermgmt.utils.CacheUtils
import com.valbelix.ordermgmt.utils.Constants
import java.io.Serializable
import javax.inject.Inject

/**
 * The ordering home for one customer (CacheUtils.getLoginUser): toolbar search, scan and cart
 * count over HomeFragment, or ProfileFragment when picked from the menu.
 */
class HomeActivity : BaseActivity<HomeContract.View, HomeContract.Presenter>(), HomeContract.View {

    @Inject
    lateinit var homePresenter: HomePresenter

    /**
     * Nullable and built on the first showProgress, so hideProgress before any showProgress does
     * nothing.
     */
    private var progress: Progress? = null
    private lateinit var toolbar: CustomToolbar

    override fun initPresenter(): HomeContract.Presenter {
        return homePresenter
    }

    override fun injectDependencies() {
        applicationComponent.inject(this)
    }

    override fun getLayoutResId(): Int {
        return R.layout.activity_home
    }

    override fun initUI() {
        toolbar = findViewById<CustomToolbar>(R.id.toolbar)
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayShowTitleEnabled(false)
        toolbar.findViewById<View>(R.id.rlCart).setOnClickListener {
            startActivity(Intent(this, CartActivity::class.java))
        }
        toolbar.findViewById<View>(R.id.ivScan).setOnClickListener {
            // The request code matched in onActivityResult; the two boolean flags are passed to
            // BarcodeReaderActivity as they stand.
            startActivityForResult(BarcodeReaderActivity.getLaunchIntent(this, true, false), BARCODE_REQUEST)
        }
        (toolbar.findViewById<View>(R.id.searchView) as? SearchView)?.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String): Boolean {
                // Returning true marks the submit as handled, so the SearchView does nothing
                // further with it.
                startActivity(Intent(this@HomeActivity, ProductsActivity::class.java).putExtra(Constants.searchInputKey, query))
                return true
            }

            override fun onQueryTextChange(newText: String): Boolean = false
        })
        toolbar.findViewById<View>(R.id.ivSync).setOnClickListener { startSync() }
        // The fragment is shown before the cart count is asked for and before the sync starts.
        showHome()
        homePresenter.getCartCount()
        startSync()
    }

    // Start-up data: the down-sync fills the local store and refreshes the home page config.
    private fun startSync() {
        val intent = Intent(this, DataGetIntentService::class.java)
        // From Android O on, a service started from the app must be started as a foreground
        // service, and it must then call startForeground shortly after it starts.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) startForegroundService(intent) else startService(intent)
    }

    private fun showHome() {
        val user = CacheUtils.getLoginUser()
        // The subtitle joins customerUid and name with " - ", leaving out nulls and empties: "C12"
        // and "Asha" give "C12 - Asha", "C12" and "" give "C12".
        toolbar.updateToolbar(Constants.HOME_ACTIVITY, "", listOfNotNull(user.customerUid, user.name).filter { it.isNotEmpty() }.joinToString(" - "))
        replaceFragment(HomeFragment(), R.id.content, Constants.HOME_FRAGMENT)
    }

    fun showProfile() {
        // The profile page gets its title and an empty subtitle, so showHome must set the customer
        // subtitle again on the way back.
        toolbar.updateToolbar(Constants.PROFILE_FRAGMENT, getString(R.string.menu_profile), "")
        replaceFragment(ProfileFragment(), R.id.content, Constants.PROFILE_FRAGMENT)
    }

    override fun onBackPressed() {
        // Back from ProfileFragment rebuilds the home page and its toolbar; from any other
        // fragment the activity handles back as usual.
        if (supportFragmentManager.findFragmentById(R.id.content) is ProfileFragment) showHome()
        else super.onBackPressed()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled scans and results for other request codes are ignored.
        if (requestCode == BARCODE_REQUEST && resultCode == Activity.RESULT_OK) {
            val barcode: Barcode? = data?.getParcelableExtra(BarcodeReaderActivity.KEY_CAPTURED_BARCODE)
            // The !! holds because the check just before it ensured rawValue is non-empty; a
            // missing barcode or an empty value gives the invalid-barcode toast.
            if (!barcode?.rawValue.isNullOrEmpty()) homePresenter.getProduct(barcode!!.rawValue)
            else toast(getString(R.string.invalid_barcode))
        }
    }

    override fun showCartCount(count: Int) {
        toolbar.updateCartItemCount(count)
    }

    override fun navigateToProductDetails(product: StyleMaster, category: Category, code: String) {
        startActivity(Intent(this, ProductDetailActivity::class.java)
            .putExtra(Constants.productKey, product as Serializable)
            .putExtra(Constants.categoryKey, category as Serializable)
            .putExtra(Constants.searchInputKey, code)
            .putExtra(Constants.isFromQrCodeKey, true))
    }

    override fun showToast(message: String) {
        toast(message)
    }

    override fun showProgress() {
        // The Progress object is created once and reused after that.
        if (progress == null) progress = Progress(this, R.string.please_wait)
        progress?.show()
    }

    override fun hideProgress() {
        progress?.dismiss()
    }

    companion object {
        private const val BARCODE_REQUEST = 1208
    }
}
