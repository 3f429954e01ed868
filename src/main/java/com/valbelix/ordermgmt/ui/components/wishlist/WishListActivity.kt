/*
 * Shows the wishlist items of one category in a two-column grid and hands item taps to the
 * presenter. initUI reads the category and an add-to-cart status flag from the launching intent.
 * Every onResume asks the presenter for the list, and the result comes back through
 * processWishlist or showEmptyView. Add-to-cart taps are gated by isItemClicked, which the
 * presenter clears through updateIsItemClicked. initUI sets the CacheUtils refresh flag to false,
 * while removals and dialog closes set it to true.
 */
package com.valbelix.ordermgmt.ui.components.wishlist

import android.content.Intent
import android.os.Build
import android.view.MenuItem
import androidx.recyclerview.widget.GridLayoutManager
import com.valbelix.ordermgmt.R
import com.valbelix.ordermgmt.data.local.models.Category
import com.valbelix.ordermgmt.data.local.models.StyleMaster
import com.valbelix.ordermgmt.data.local.models.Wishlist
import com.valbelix.ordermgmt.enums.StringResourceEnum
import com.valbelix.ordermgmt.extensions.setVisible
import com.valbelix.ordermgmt.extensions.toast
import com.valbelix.ordermgmt.extensions.withDelay
import com.valbelix.ordermgmt.models.catalogPrice.CatalogPriceItem
import com.valbelix.ordermgmt.service.DataPostIntentService
import com.valbelix.ordermgmt.ui.base.BaseActivity
import com.valbelix.ordermgmt.ui.common.Progress
import com.valbelix.ordermgmt.ui.components.add_cart.AddOrEditCartDialogFragment
import com.valbelix.ordermgmt.ui.components.listeners.MyDialogCloseListener
import com.valbelix.ordermgmt.ui.components.productdetail.ProductDetailActivity
import com.valbelix.ordermgmt.utils.CacheUtils
import com.valbelix.ordermgmt.utils.FormatUtils
import javax.inject.Inject
import kotlinx.android.synthetic.main.activity_wishlist.*

class WishListActivity : BaseActivity<WishListContract.View, WishListContract.Presenter>(), WishListContract.View, MyDialogCloseListener {


    @Inject
    lateinit var wishListPresenter: WishListPresenter
    private lateinit var category: Category
    private var cart: MenuItem? = null
    private lateinit var wishListAdapter: WishListAdapter
    // Set to true when an add-to-cart tap is passed to the presenter; it only goes back to false
    // through updateIsItemClicked.
    private var isItemClicked: Boolean = false
    // Read from the intent with a default of 0. The value 1 blocks adding to cart and shows a
    // message instead.
    private var addToCartStatus: Int? = 0
    private var wishlist: List<Wishlist> = ArrayList()
    private lateinit var progress: Progress
    private lateinit var formatUtils: FormatUtils

    override fun initPresenter(): WishListContract.Presenter = wishListPresenter

    override fun getLayoutResId() = R.layout.activity_wishlist
    override fun injectDependencies() {
        getApplicationComponent().inject(this)
    }

    override fun showProgress() {
        progress.show()
    }

    override fun hideProgress() {
        progress.dismiss()
    }

    override fun initUI() {
        CacheUtils.setRefreshRequired(false)
        progress = Progress(this, R.string.please_wait)
        setSupportActionBar(toolbar)
        formatUtils = FormatUtils(this)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setHomeAsUpIndicator(R.drawable.back)
        supportActionBar?.title = "Wishlist"
        // The unchecked cast throws if the "category" extra is missing or has another type, so the
        // launching intent must supply a Category.
        category = intent?.getSerializableExtra("category") as Category
        addToCartStatus = intent?.getIntExtra("addToCartStatus",0)
        wishListAdapter = WishListAdapter { wishlist, id ->
            when (id) {
                com.valbelix.ordermgmt.re.R.id.ivAddToCart -> {
                    // While an earlier add-to-cart tap is still pending, further taps on this icon
                    // are ignored without any message.
                    if (this.isItemClicked == false) {
                        // Adding to cart is blocked when the status flag is 1
                        if (addToCartStatus == 1) {
                            showToast("${formatUtils.getMessage(StringResourceEnum.ADD_TO_CART.resId)} ")
                        } else{
                            this.isItemClicked = true
                            wishListPresenter.onAddCartClick(wishlist, id)
                        }
                    }
                }
                else -> {
                    // Every other view id also goes to onAddCartClick, which receives the id and
                    // can tell the actions apart. No click guard applies on this branch.
                    wishListPresenter.onAddCartClick(wishlist, id)
                }
            }
        }
        rcvWishList.layoutManager = GridLayoutManager(this, 2)
        rcvWishList.adapter = wishListAdapter
    }

    override fun updateIsItemClicked(isClicked: Boolean) {
        // The flag changes only after one second, so taps within that window are still ignored.
        // The isFinishing check skips the update once the activity is closing.
        withDelay(1000) {
            if (isFinishing) return@withDelay
            this.isItemClicked = isClicked
        }
    }

    override fun onResume() {
        super.onResume()
        // Reloading here rather than once in initUI refreshes the list each time the screen
        // returns to the foreground.
        wishListPresenter.getWishList(category)
    }

    override fun openProductDetail(product: StyleMaster, it: Category, collectionUid: String?) {
        val intent = Intent(this, ProductDetailActivity::class.java)
        intent.putExtra("product", product)
        intent.putExtra("category", it)
        startActivity(intent)
    }

    override fun postData() {
        // From Android O on, a background app may not start a plain service, so the foreground
        // variant is used there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            startForegroundService(Intent(this, DataPostIntentService::class.java))
        } else {
            startService(Intent(this, DataPostIntentService::class.java))
        }
    }

    override fun removeWishListItem(wishlist: Wishlist) {
        try {
            // The item is matched by id, not by object identity. If no match is found (-1),
            // nothing is removed, but the empty check and the refresh flag still run.
            val pos = wishListAdapter.mList.indexOfFirst { it.id == wishlist.id }
            if (pos != -1) {
                wishListAdapter.mList.removeAt(pos)
                wishListAdapter.notifyItemRemoved(pos)
            }
            if (wishListAdapter.mList.isEmpty()) {
                showEmptyView()
            }
            CacheUtils.setRefreshRequired(true)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun showAddCart(styleMaster: StyleMaster, cat: Category, catalogPrice: List<CatalogPriceItem>) {
        val colorSelectionDialog = AddOrEditCartDialogFragment.newInstance(styleMaster, cat, catalogPrice,
            ArrayList(), this)
        colorSelectionDialog.show(supportFragmentManager, "AddCart")
    }

    override fun showEmptyView() {
        // A reload that finds nothing also empties the grid
        processWishlist(ArrayList())
        setVisible(tvNoData, true)
        tvNoData.text = (getString(R.string.no_data_wish_list))
        cart?.setVisible(false)
    }

    override fun showError() {
        this.toast(getString(R.string.something_went_wrong))
    }

    override fun showToast(message: String) {
        this.toast(message)
    }

    override fun processWishlist(it: List<Wishlist>) {
        wishlist = it
        // mList and tempProdList are set to the same list instance, so a later removal through
        // mList also shows in tempProdList.
        wishListAdapter.mList = wishlist as ArrayList<Wishlist>
        wishListAdapter.tempProdList = wishlist as ArrayList<Wishlist>
        wishListAdapter.notifyDataSetChanged()
    }

    override fun handleDialogClose() {
        // After the add or edit dialog closes, the cache is marked for refresh and the same
        // category is loaded again.
        CacheUtils.setRefreshRequired(true)
        wishListPresenter.getWishList(category)
    }
}
