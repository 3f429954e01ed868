/*
 * Shows a product listing by hosting a ProductsFragment and acting as the view that
 * ProductPresenter calls back into. On launch, initUI reads the extras, sets the toolbar title and
 * writes the extras back onto the activity's own intent, where the fragment and a later
 * WebViewFragment read them. Cart count flows from onResume to the presenter and back through
 * showCartCount. The last count is cached so the badge can be refilled whenever the menu is
 * prepared again. Back navigation pops any stacked fragment and restores the title before the
 * activity is finished.
 */
package com.valbelix.ordermgmt.ui.components.products

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import com.valbelix.ordermgmt.R
import com.valbelix.ordermgmt.data.local.models.Category
import com.valbelix.ordermgmt.data.local.models.StyleMaster
import com.valbelix.ordermgmt.extensions.addFragment
import com.valbelix.ordermgmt.extensions.replaceFragment
import com.valbelix.ordermgmt.extensions.toast
import com.valbelix.ordermgmt.extensions.withDelay
import com.valbelix.ordermgmt.service.DataPostIntentService
import com.valbelix.ordermgmt.ui.base.BaseActivity
import com.valbelix.ordermgmt.ui.components.cart.CartActivity
import com.valbelix.ordermgmt.ui.components.productdetail.ProductDetailActivity
import com.valbelix.ordermgmt.ui.components.stream.WebViewFragment
import com.valbelix.ordermgmt.ui.components.wishlist.WishListActivity
import com.valbelix.ordermgmt.utils.CacheUtils
import java.io.Serializable
import javax.inject.Inject

/**
 * Class [ProductsActivity] for displaying the list of products
 */
class ProductsActivity : BaseActivity<ProductContract.View, ProductContract.Presenter>(),
    ProductContract.View {

    @Inject
    lateinit var productPresenter: ProductPresenter
    private var category: Category? = null
    private var collectionUId: String? = null
    private var catCollectionUId: String? = null
    private var countTextView: TextView? = null
    /**
     * Last count as text, kept so onPrepareOptionsMenu can fill a badge view created after
     * showCartCount ran.
     */
    private var cartCount: String? = null
    private var wishlistItem: MenuItem? = null
    /**
     * Starts at 0 and is replaced by the launch extra in initUI; it is forwarded to the presenter
     * and to wishlist navigation.
     */
    private var addStatus: Int? = 0
    /**
     * Read once when the activity object is constructed, so a later login change is not seen by
     * this instance.
     */
    private val loginUser = CacheUtils.getLoginUser()

    override fun initPresenter(): ProductPresenter {
        return productPresenter
    }

    override fun injectDependencies() {
        applicationComponent.inject(this)
    }

    override fun getLayoutResId(): Int {
        return R.layout.activity_product_listing
    }

    override fun initUI() {
        // The category is passed as a Serializable extra and the collection uid is read the same
        // way, so a missing extra yields null.
        category = intent?.getSerializableExtra("category") as Category?
        collectionUId = intent?.getSerializableExtra("collectionUid") as String?
        addStatus = intent?.getIntExtra("addToCartStatus", 0)
        catCollectionUId = intent?.getStringExtra("catCollectionUid")
        // The search text is not used here; it is only re-published for the fragment below.
        val searchInput = intent?.getStringExtra("searchInput")
        // Set the toolbar
        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))

        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setHomeAsUpIndicator(R.drawable.back)
        setTitle()
        val productsFragment = ProductsFragment()

        // Re-putting the values onto this activity's intent is how the hosted fragment receives
        // them, so this must run before the fragment is attached.
        intent.putExtra("category", category as Serializable?)
        intent.putExtra("collectionUid", collectionUId)
        intent.putExtra("searchInput", searchInput)
        intent.putExtra("addToCartStatus", addStatus as Serializable?)
        intent.putExtra("catCollectionUid", catCollectionUId)
        replaceFragment(productsFragment, R.id.content, "ProductsFragment")
    }

    /**
     * Title priority is category name, then collection uid, then the default string. For example,
     * a category named "shirts" shows "SHIRTS", and no category with collection uid "C12" shows
     * "C12".
     */
    private fun setTitle() {
        if (category != null)
            supportActionBar?.title = category?.name?.uppercase()
        else {
            if (category == null && !collectionUId.isNullOrEmpty()) {
                supportActionBar?.title = collectionUId
                return
            }
            supportActionBar?.title = getString(R.string.products)
        }
    }

    override fun onResume() {
        super.onResume()
        getCartCount()
    }

    /**
     * Gets the cart count value and shows the value on cart icon
     * using [productPresenter]
     */
    fun getCartCount() {
        productPresenter.getCartCount()
    }

    /**
     * Loads the category details of the tapped style using [productPresenter]
     */
    override fun navigateToProductsScreen(product: StyleMaster) {
        // Both the style's subCatUid and addStatus must be non-null, or the !! operator throws
        // before the presenter is called. The presenter answers through navigateToProductDetails.
        productPresenter.getCategoryDetails(
            product,
            product.subCatUid!!,
            collectionUId,
            addStatus!!
        )
    }

    /**
     * Navigates to [ProductDetailActivity] for viewing the details of the product
     */

    override fun navigateToProductDetails(
        product: StyleMaster,
        category: Category?,
        collectionUid: String?,
        addToCartStatus: Int
    ) {
        // Keeps the category resolved by the presenter, so the wishlist menu action forwards the
        // most recent one.
        this.category = category
        val productDetailsIntent = Intent(this, ProductDetailActivity::class.java)
        productDetailsIntent.putExtra("product", product as Serializable)
        productDetailsIntent.putExtra("category", this.category as Serializable?)
        productDetailsIntent.putExtra("addToCartStatus", addToCartStatus)
        startActivity(productDetailsIntent)
    }

    /**
     * Opens the fit chart URL of the category in an external app
     */
    override fun navigateToFitChart(fragment: Fragment, category: Category?) {
        try {
            val fitChartUrl = category?.fitChartUrl
            if (!fitChartUrl.isNullOrEmpty()) {
                // ACTION_VIEW hands the URL to whichever external app handles it; when none is
                // installed, the catch below shows a toast instead.
                val intentWebPage = Intent(Intent.ACTION_VIEW, Uri.parse(fitChartUrl))
                startActivity(intentWebPage)
            } else {
                showToast("Fit chart URL not found")
            }
        } catch (e: ActivityNotFoundException) {
            showToast("Application not found to open the URL")
        }

    }

    /**
     * Shows the video conference URL of the logged in user in [WebViewFragment]
     */
    override fun navigateToVideoConf(fragment: Fragment, category: Category?) {
        val videoConfUrl = loginUser.videoConfUrl
        if (videoConfUrl?.isNotEmpty() == true) {
            val webViewFragment = WebViewFragment()
            // The fragment reads its URL from this activity's intent, so the extra must be set
            // before it is added over the product list. Back then pops it.
            intent.putExtra("WebViewUrl", videoConfUrl)
            addFragment(webViewFragment, R.id.content)
        } else
            showToast("Video Conference URL not found")
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.menu_search, menu)
        wishlistItem = menu?.findItem(R.id.actionWishlist)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.action_cart -> {
                val cartIntent = Intent(this, CartActivity::class.java)
                // A negative request code makes this behave like a plain start, with no result
                // delivered to this activity.
                startActivityForResult(cartIntent, -1, null)
            }
            R.id.actionWishlist -> {
                val wishListIntent = Intent(this, WishListActivity::class.java)
                wishListIntent.putExtra("category", category as Serializable?)
                wishListIntent.putExtra("addToCartStatus", addStatus as Serializable?)
                startActivityForResult(wishListIntent, -1, null)
            }
            android.R.id.home -> {
                onBackPressed()
            }
        }
        // Super's result is returned even when a case above handled the item.
        return super.onOptionsItemSelected(item)
    }

    override fun onPrepareOptionsMenu(menu: Menu): Boolean {
        val videoConfUrl = loginUser.videoConfUrl
        if (videoConfUrl.isNullOrEmpty()) {
            menu.findItem(R.id.action_videoConference).isVisible = false
        }

        menu.findItem(R.id.action_videoConference).isVisible = false
        val cartMenuItem = menu.findItem(R.id.action_cart)
        val rlCart = cartMenuItem.actionView as RelativeLayout
        // The badge TextView inside the cart action view is looked up again each time the menu is
        // prepared, replacing any stale reference.
        countTextView = rlCart.findViewById<View>(com.valbelix.ordermgmt.re.R.id.tvCartCount) as TextView
        cartCount?.let { countTextView?.text = it }

        val wishListMenuItem = menu.findItem(R.id.actionWishlist)
        val rlWishList = wishListMenuItem.actionView as RelativeLayout
        // Taps on a custom action view do not reach onOptionsItemSelected by themselves, so both
        // layouts forward their clicks to it explicitly.
        rlWishList.setOnClickListener {
            onOptionsItemSelected(wishListMenuItem)
        }
        rlCart.setOnClickListener {
            onOptionsItemSelected(cartMenuItem)
        }
        return super.onPrepareOptionsMenu(menu)
    }

    override fun showCartCount(count: Int) {
        // Stored as well as displayed, because countTextView may still be null if the menu is not
        // yet prepared.
        cartCount = count.toString()
        countTextView?.text = count.toString()
    }

    override fun postData() {
        // The service start runs 100 ms later and is skipped if the activity has begun finishing
        // in the meantime.
        withDelay(100L) {

            if (isFinishing) return@withDelay

            // Start the service that posts the pending data
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // From API 26 the foreground variant is needed to start the service. The platform
                // then expects the started service to call startForeground promptly.
                startForegroundService(Intent(this, DataPostIntentService::class.java))
            } else {
                startService(Intent(this, DataPostIntentService::class.java))
            }
        }
    }

    fun hideWishlist() {
        // Has no effect if called before onCreateOptionsMenu has found the item.
        wishlistItem?.isVisible = false
    }

    override fun onBackPressed() {
        // When a fragment such as the web view is stacked, back removes only that fragment and
        // resets the title. Otherwise the activity closes.
        if (supportFragmentManager.backStackEntryCount > 0) {
            supportFragmentManager.popBackStack()
            setTitle()
        } else {
            finish()
        }
    }

    override fun showToast(message: String) {
        toast(message)
    }

    /**
     * Gives the presenter this activity as its context.
     */
    override fun getContext(): ProductsActivity {
        return this
    }
}
