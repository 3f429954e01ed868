/*
 * Shows a product list chosen by intent extras (category, collection, catalog collection, category
 * type or search term) and passes all loading to the injected presenter. initUI reads the extras,
 * builds the adapter and calls getProductsAndWishlistCount, which picks one presenter call and
 * stores its CatalogFilter in CacheUtils so a later sort can reuse it. The presenter answers
 * through updateProducts, updateProduct and showWishListCount. These fill the adapter's mList (the
 * rows shown) and tempProdList (the unfiltered list) and re-apply the current search text.
 * onResume and handleDialogClose reload data and cart state when CacheUtils.isRefreshRequired is
 * set, and postData starts DataPostIntentService.
 */
package com.valbelix.ordermgmt.ui.components.products

import android.content.Context
import android.content.Intent
import android.os.Build
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.valbelix.ordermgmt.R
import com.valbelix.ordermgmt.data.local.models.Category
import com.valbelix.ordermgmt.data.local.models.StyleMaster
import com.valbelix.ordermgmt.data.local.models.Wishlist
import com.valbelix.ordermgmt.enums.StringResourceEnum
import com.valbelix.ordermgmt.extensions.setVisible
import com.valbelix.ordermgmt.extensions.toast
import com.valbelix.ordermgmt.extensions.withDelay
import com.valbelix.ordermgmt.models.CatalogFilter
import com.valbelix.ordermgmt.models.catalogPrice.CatalogPriceItem
import com.valbelix.ordermgmt.service.DataPostIntentService
import com.valbelix.ordermgmt.ui.base.BaseFragment
import com.valbelix.ordermgmt.ui.common.Progress
import com.valbelix.ordermgmt.ui.components.add_cart.AddOrEditCartDialogFragment
import com.valbelix.ordermgmt.ui.components.filter.ProductFilterFragment
import com.valbelix.ordermgmt.ui.components.listeners.MyDialogCloseListener
import com.valbelix.ordermgmt.ui.components.sizeset.SizeSetFragment
import com.valbelix.ordermgmt.utils.AppUtils
import com.valbelix.ordermgmt.utils.CacheUtils
import com.valbelix.ordermgmt.utils.FormatUtils
import com.valbelix.ordermgmt.utils.SearchViewUtil
import javax.inject.Inject

/**
 * Is both the presenter's view and the listener for the sort sheet and the add-to-cart and
 * more-options dialogs, so their results come back through this fragment.
 */
class ProductsFragment : BaseFragment<ProductContract.View, ProductContract.Presenter?>(),
    ProductContract.View, View.OnClickListener, ProductSortFragment.ItemClickListener,
    MyDialogCloseListener {

    /**
     * initPresenter returns this field, so injectDependencies must run before initPresenter or the
     * lateinit access throws.
     */
    @Inject
    lateinit var productPresenter: ProductPresenter
    /**
     * Holds the latest count as text, because the count can arrive before onCreateOptionsMenu has
     * created tvWishList.
     */
    private var wishlistItemsCount: String = "0"
    private lateinit var progress: Progress
    private lateinit var adapter: ProductsAdapter
    private lateinit var formatUtils: FormatUtils
    private var tvWishList: TextView? = null
    private var category: Category? = null
    private var collectionUid: String? = null
    private var catCollectionUid: String? = null
    /**
     * Holds the last search query. It is re-applied whenever the adapter lists are replaced and is
     * set to null when the search view closes.
     */
    private var searchFilterText: String? = ""
    /**
     * Read from the "addToCartStatus" extra with a default of 0. A value of 1 blocks add-to-cart
     * taps and shows a toast instead.
     */
    private var addCartStatus: Int? = 0
    /**
     * Cleared when there is no category. onCreateOptionsMenu reads it to hide the wishlist action.
     */
    private var showWishlist: Boolean = true
    /**
     * Holds the last list the presenter delivered. It feeds wishlist processing, the cart re-check
     * and the sub-category uids collected in getProductListForFilter.
     */
    private var productList: List<StyleMaster> = listOf()
    /**
     * Makes the catalog-collection filter request be built only after the first product update.
     */
    private var isFirst: Boolean = true

    // Other variables
    private var searchInput: String? = null
    /**
     * Blocks repeated add-to-cart taps. A tap sets it to true, and only updateItemClicked resets
     * it.
     */
    private var isItemClicked = false

    override fun getLayoutResId(): Int {
        return R.layout.fragment_products
    }

    override fun initPresenter(): ProductPresenter {
        return productPresenter
    }

    override fun injectDependencies() {
        getApplicationComponent()!!.inject(this)
    }

    override fun getContext(): FragmentActivity {
        return requireActivity()
    }

    override fun initUI() {
        setHasOptionsMenu(true)
        progress = Progress(activity, R.string.please_wait)
        // The !! throws if the fragment has no activity at this point.
        formatUtils = activity?.let { FormatUtils(it) }!!

        // Each mode extra is read once here. The loading branch in getProductsAndWishlistCount
        // depends on which of them are set.
        category = activity?.intent?.getSerializableExtra("category") as Category?
        collectionUid = activity?.intent?.getStringExtra("collectionUid")
        catCollectionUid = activity?.intent?.getStringExtra("catCollectionUid")
        searchInput = activity?.intent?.getStringExtra("searchInput")
        addCartStatus = activity?.intent?.getIntExtra("addToCartStatus", 0)

        // Add-to-cart taps pass through the double-tap guard and the addCartStatus check. Taps on
        // any other view go straight to the presenter.
        adapter = ProductsAdapter { styleMaster: StyleMaster, viewId: Int, position: Int ->
            if (viewId == com.valbelix.ordermgmt.re.R.id.ivAddToCart) {
                if (!isItemClicked) {
                    if (addCartStatus != 1) {
                        isItemClicked = true
                        productPresenter.onProductSelected(styleMaster, viewId, position)
                    } else {
                        showToast(formatUtils.getMessage(StringResourceEnum.ADD_TO_CART.resId) + " ")
                    }
                }
            } else {
                productPresenter.onProductSelected(styleMaster, viewId, position)
            }
        }

        val rcv = rootView.findViewById<RecyclerView>(R.id.rcvProducts)
        rcv.adapter = adapter

        // Loading is requested before the button visibility below is set, so the presenter can
        // answer while the layout is still being adjusted.
        getProductsAndWishlistCount()

        // The more-options button is shown when the category has a fit chart URL, or when it has
        // none but the logged-in user has a video conference URL. Otherwise the layout default
        // stays.
        if (category?.fitChartUrl.isNullOrEmpty()) {
            if (!CacheUtils.getLoginUser().videoConfUrl.isNullOrEmpty()) {
                setVisible(rootView.findViewById<LinearLayout>(R.id.llMoreOptions), true)
            }
        } else {
            setVisible(rootView.findViewById<LinearLayout>(R.id.llMoreOptions), true)
        }

        // The size-set button is hidden when the cached hide-size-code flag is 1 or when a catalog
        // collection is being shown.
        if (CacheUtils.getHideSizeCode() == 1) {
            setVisible(rootView.findViewById<LinearLayout>(R.id.tvSizeSet), false)
        }

        if (!catCollectionUid.isNullOrEmpty()) {
            setVisible(rootView.findViewById<LinearLayout>(R.id.tvSizeSet), false)
        }

        // Without a category, filter and size set have nothing to act on and the wishlist is
        // hidden. The cast assumes the host is ProductsActivity.
        if (category == null) {
            setVisible(rootView.findViewById<LinearLayout>(R.id.tvFilter), false)
            setVisible(rootView.findViewById<LinearLayout>(R.id.tvSizeSet), false)
            (activity as ProductsActivity).hideWishlist()
            showWishlist = false
        }

        rootView.findViewById<LinearLayout>(R.id.tvSort).setOnClickListener(this)
        rootView.findViewById<LinearLayout>(R.id.tvFilter).setOnClickListener(this)
        rootView.findViewById<LinearLayout>(R.id.tvSizeSet).setOnClickListener(this)
        rootView.findViewById<LinearLayout>(R.id.llMoreOptions).setOnClickListener(this)

        // Resets the manual selection state each time the UI is built.
        CacheUtils.setManualSelected(false)
        CacheUtils.setPrevManualOrderItems(arrayListOf())
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        postData()
    }

    /**
     * Unlocks add-to-cart taps only after a 1000 ms delay, so another tap in that window is still
     * ignored. It does nothing if the activity is finishing.
     */
    override fun updateItemClicked(isClicked: Boolean) {
        withDelay(1000) {
            if (activity?.isFinishing == true) return@withDelay
            isItemClicked = isClicked
        }
    }

    /**
     * Builds the request for the category, collection and search modes and first clears the cached
     * filters. The code falls back to uuid, so a category with code "" and uuid "u1" gives
     * subCatUids ["u1"]. A category_type replaces subCatUids with categoryTypes. The request is
     * cached because onItemClick later reads it back.
     */
    private fun getProductListReqObj(): CatalogFilter {
        CacheUtils.setFilters(arrayListOf())
        val productListRequest = CatalogFilter()
        val code = if (category?.code.isNullOrEmpty()) category?.uuid else category?.code
        if (!code.isNullOrEmpty()) {
            val list = ArrayList<String>()
            list.add(code)
            productListRequest.subCatUids = list
        }
        if (category?.category_type != null) {
            productListRequest.subCatUids = null
            productListRequest.categoryTypes = category?.category_type
        }
        productListRequest.collectionUid = collectionUid
        productListRequest.searchTerm = searchInput
        CacheUtils.setProductListRequest(productListRequest)
        return productListRequest
    }

    override fun showAddCart(styleMaster: StyleMaster, category: Category, catalogPriceItem: List<CatalogPriceItem>) {
        // Returns when the activity is null as well as when it is finishing. Passing this as the
        // listener makes the dialog's close call handleDialogClose.
        if (activity?.isFinishing != false) return
        AddOrEditCartDialogFragment.newInstance(
            styleMaster,
            category,
            catalogPriceItem,
            ArrayList(),
            this
        ).show(requireActivity().supportFragmentManager, "AddCart")
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        val searchItem = menu.findItem(R.id.action_search)
        val wishlistItem = menu.findItem(R.id.actionWishlist)

        wishlistItem.isVisible = showWishlist

        val searchView = searchItem.actionView as SearchView
        searchView.isIconified = false // Disable iconified

        searchView.queryHint = getString(R.string.search)

        val wishlistView = wishlistItem.actionView as RelativeLayout
        tvWishList = wishlistView.findViewById<View>(com.valbelix.ordermgmt.re.R.id.tvWishListCount) as TextView
        tvWishList!!.text = wishlistItemsCount
        // The wishlist count badge is hidden in catalog-collection mode.
        setVisible(tvWishList!!, catCollectionUid.isNullOrEmpty())

        searchInput = activity?.getIntent()?.getStringExtra("searchInput")
        // Expands the search with the incoming term without submitting it. clearFocus keeps the
        // keyboard from opening on entry.
        if (!searchInput.isNullOrEmpty()) {
            searchItem.expandActionView()
            searchView.setQuery(searchInput, false)
            searchView.clearFocus()
        }

        // Restores the unfiltered list and forgets the query. Returning false lets the SearchView
        // go on with its default close handling.
        searchView.setOnCloseListener {
            adapter.mList = adapter.tempProdList
            adapter.notifyDataSetChanged()
            searchFilterText = null
            false
        }

        // Each keystroke filters the adapter and stores the text, so later list reloads keep the
        // same filter.
        searchView.setOnQueryTextListener(object : SearchViewUtil() {
            override fun onQueryTextChange(newText: String): Boolean {
                adapter.filter.filter(newText)
                searchFilterText = newText
                return false
            }
        })
    }

    override fun showWishListCount(count: Int) {
        wishlistItemsCount = count.toString()
        // tvWishList is null until the menu exists. The stored string covers that gap.
        tvWishList?.text = count.toString()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.action_videoConference -> {
                (activity as ProductsActivity).navigateToVideoConf(this, category)
                return true
            }
            // The search action itself only shows a hint, because the typing is handled by the
            // expanded SearchView.
            R.id.action_search -> {
                if (activity != null) toast(activity!!, "Enter search term")
                return true
            }
            else -> return false
        }
    }

    /**
     * A position of -1 means a full reload: the list scrolls to the top and all rows are redrawn.
     * Any other position redraws and smooth-scrolls to that row. The adapter is changed on the UI
     * thread, and the stored search text is re-applied to the new list.
     */
    override fun updateProducts(products: List<StyleMaster>, position: Int) {
        CacheUtils.setProducts(products)
        productList = products
        if (products.isNotEmpty()) {
            activity?.runOnUiThread {
                val list = products as ArrayList<StyleMaster>
                adapter.mList = list
                adapter.tempProdList = list
                adapter.filter.filter(searchFilterText)
                if (position != -1) {
                    adapter.notifyItemChanged(position)
                    val rcv = rootView.findViewById<RecyclerView>(R.id.rcvProducts)
                    val linearLayoutManager = rcv.layoutManager as LinearLayoutManager
                    linearLayoutManager.smoothScrollToPosition(rcv, null, position)
                } else {
                    val rcv = rootView.findViewById<RecyclerView>(R.id.rcvProducts)
                    val linearLayoutManager = rcv.layoutManager as LinearLayoutManager
                    linearLayoutManager.scrollToPositionWithOffset(0, 0)
                    adapter.notifyDataSetChanged()
                }

                setVisible(rootView.findViewById<TextView>(R.id.tvNoData), false)
                setVisible(rootView.findViewById<RecyclerView>(R.id.rcvProducts), true)
            }
        } else {
            setVisible(rootView.findViewById<TextView>(R.id.tvNoData), true)
            setVisible(rootView.findViewById<RecyclerView>(R.id.rcvProducts), false)
        }
        // On the first load of a catalog collection, the cached request is rebuilt from the
        // sub-categories of the products just loaded.
        if (!catCollectionUid.isNullOrEmpty() && isFirst) {
            getProductListForFilter()
            isFirst = false
        }
    }

    /**
     * Uses the same position rule as updateProducts, but does not scroll and re-filters only when
     * a query is set. products is taken to follow the order of the unfiltered list.
     */
    override fun updateProduct(products: ArrayList<StyleMaster>, position: Int) {
        CacheUtils.setProducts(products)
        productList = products
        if (products.isNotEmpty()) {
            activity?.runOnUiThread {
                val tvNoData = rootView.findViewById<TextView>(R.id.tvNoData)
                // Update a single item or full list
                if (position >= 0) {
                    // The position is an index in the shown list. The item's index in the unfiltered
                    // list is found by the item the row holds.
                    val fullPos = adapter.tempProdList.indexOfFirst { it === adapter.mList[position] }
                    // For example, if the unfiltered list is [A, B] and the search shows only B at
                    // row 0, then fullPos is 1. The new products[1] then replaces both the shown
                    // row and the unfiltered entry.
                    adapter.mList[position] = products[fullPos]
                    adapter.tempProdList[fullPos] = products[fullPos]
                    if (!searchFilterText.isNullOrEmpty()) adapter.filter.filter(searchFilterText)
                    adapter.notifyItemChanged(position)
                } else {
                    adapter.mList = products
                    adapter.tempProdList = products
                    if (!searchFilterText.isNullOrEmpty()) adapter.filter.filter(searchFilterText)
                    adapter.notifyDataSetChanged()
                }
                setVisible(tvNoData, false)
            }
        } else {
            // An empty result clears both lists, so closing the search cannot bring stale rows
            // back.
            adapter.mList = arrayListOf()
            adapter.tempProdList = arrayListOf()
            adapter.notifyDataSetChanged()
            setVisible(rootView.findViewById<TextView>(R.id.tvNoData), true)
        }
    }

    override fun showError() {
        activity?.let { toast(it, R.string.error_loading_products) }
    }

    override fun showProgress() {
        progress.show()
    }

    override fun hideProgress() {
        progress.dismiss()
    }

    override fun showToast(message: String) {
        activity?.let { toast(it, message) }
    }

    override fun processWishlist(wishList: List<Wishlist>, wishListPos: Int) {
        // Hands the current productList back, so the presenter can mark wishlisted items and
        // answer with an update at wishListPos.
        productPresenter.setIsAddedToWishList(wishList, productList, wishListPos)
    }

    override fun navigateToProductDetails(product: StyleMaster) {
        (activity as ProductsActivity).navigateToProductsScreen(product)
    }

    override fun onResume() {
        super.onResume()
        // The reload runs before refreshData because refreshData clears isRefreshRequired.
        if (CacheUtils.isRefreshRequired) {
            getProductsAndWishlistCount()
        }
        postData()
        refreshData()
    }

    /**
     * Builds the request for catalog-collection mode and caches it in CacheUtils, together with
     * catCollectionUid. For example, sub-category uids a, b, a and null become the one string
     * "a,b", stored as a single-element list. A category_type overrides it the same way as in
     * getProductListReqObj.
     */
    private fun getProductListForFilter(): CatalogFilter {
        CacheUtils.setFilters(arrayListOf())
        val productListRequest = CatalogFilter()
        var strUid = ""
        var subCatUids: String? = ""

        // Comma-separated sub-category uids of the loaded products, skipping missing ones and repeats
        val seenUids = mutableSetOf<String>()
        for (product in productList) {
            val uid = product.subCatUid ?: continue
            if (!seenUids.add(uid)) continue
            strUid += uid + ","
        }

        // Removes the trailing comma. If no product has a uid, subCatUids stays "" and is not set.
        if (strUid.isNotEmpty()) {
            subCatUids = strUid.substring(0, strUid.length - 1)
        }

        if (!subCatUids.isNullOrEmpty()) {
            val list = ArrayList<String>()
            list.add(subCatUids)
            productListRequest.subCatUids = list
        }

        if (category?.category_type != null) {
            productListRequest.subCatUids = null
            productListRequest.categoryTypes = category?.category_type
        }
        productListRequest.catCollectionUid = catCollectionUid
        productListRequest.collectionUid = collectionUid
        productListRequest.searchTerm = searchInput
        CacheUtils.setProductListRequest(productListRequest)
        return productListRequest
    }

    /**
     * Chooses one load in this order: catalog collection (any non-null uid), category with a code,
     * category type, collection, then search term. If none applies, no products are requested. The
     * wishlist count is requested in every case.
     */
    private fun getProductsAndWishlistCount() {
        if (catCollectionUid != null) {
            getProductListForFilter()
            productPresenter.getProductsByCatCollection(catCollectionUid, category?.name)
        } else {
            if (category != null && !category?.code.isNullOrEmpty()) {
                productPresenter.getProducts(getProductListReqObj())
            } else if (category?.category_type != null) {
                setVisible(rootView.findViewById<LinearLayout>(R.id.tvSizeSet), false)
                setVisible(rootView.findViewById<LinearLayout>(R.id.tvFilter), false)
                productPresenter.getProductsByCategoryType(getProductListReqObj())
            } else if (collectionUid != null) {
                productPresenter.getProducts(getProductListReqObj())
            } else if (!searchInput.isNullOrEmpty()) {
                // Only the search-term mode passes true to the presenter.
                productPresenter.getProducts(getProductListReqObj(), true)
            }
        }
        productPresenter.getWishListCount(category)
    }

    private fun refreshData() {
        // Clears the flag before asking the presenter to re-check cart state. The -1 makes the
        // result a full-list update.
        if (CacheUtils.isRefreshRequired && productList.isNotEmpty()) {
            CacheUtils.isRefreshRequired = false
            productPresenter.checkAddedToCart(productList, -1)
        }
    }

    override fun postData() {
        // Waits 150 ms and skips the start if the activity is finishing. From Android O the
        // service is started as a foreground service.
        withDelay(150) {
            if (activity?.isFinishing == true) return@withDelay

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                activity?.startForegroundService(Intent(activity, DataPostIntentService::class.java))
            } else {
                activity?.startService(Intent(activity, DataPostIntentService::class.java))
            }
        }
    }

    /**
     * Every click hides the keyboard. Filter and size set use category!!, but initUI hides those
     * buttons when there is no category.
     */
    override fun onClick(v: View?) {
        when {
            v?.id == com.valbelix.ordermgmt.re.R.id.tvSizeSet -> { navigateToSizeSet() }
            v?.id == com.valbelix.ordermgmt.re.R.id.tvSort -> {
                ProductSortFragment().newInstance(this).show(requireActivity().supportFragmentManager.beginTransaction(), "ProductSortFragment")
            }
            v?.id == com.valbelix.ordermgmt.re.R.id.tvFilter -> { ProductFilterFragment.newInstance(category!!).show(requireActivity().supportFragmentManager, "ProductFilter") }
            v?.id == com.valbelix.ordermgmt.re.R.id.llMoreOptions -> {
                val moreOptions = MoreOptionsFragment.newInstance(category, this)
                moreOptions.show(requireActivity().supportFragmentManager.beginTransaction(), moreOptions.tag)
            }
        }
        AppUtils.hideKeyboard(requireActivity())
    }

    private fun navigateToSizeSet() {
        val sizeSetFragment = SizeSetFragment.newInstance(category!!)
        sizeSetFragment.show(requireActivity().supportFragmentManager, "SizeSet")
    }

    override fun onItemClick(item: String) {
        // Sets the sort key on the request that was cached when products were loaded, then reloads
        // with it. This throws if no request was cached.
        CacheUtils.getProductListRequest()!!.sortBy = item
        productPresenter.getProductsByFilter(CacheUtils.getProductListRequest()!!)
    }

    /**
     * Runs when the add-to-cart or more-options dialog closes. It re-checks cart state, reloads
     * products and wishlist count, and asks the host activity to update its cart count.
     */
    override fun handleDialogClose() {
        refreshData()
        getProductsAndWishlistCount()
        if (activity is ProductsActivity) {
            (activity as ProductsActivity).getCartCount()
        }
    }
}
