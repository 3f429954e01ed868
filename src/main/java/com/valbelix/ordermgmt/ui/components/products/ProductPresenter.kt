/*
 * Drives a product catalog and an order-entry size grid through ProductContract.View. It loads
 * products from the server or the local store, marks which are in the cart or the wishlist, and
 * builds size-by-size quantity rows for a category. Each request is an Rx chain that is added to
 * disposables, runs through applySchedulers, and reports back through nullable view calls. Shared
 * state is written by the load and lookup paths and read by the save, previous and manual actions,
 * so a category load and a valid code lookup must come first. That state is the current category,
 * its sizeCodes, the loaded cartOrderItems, the selected stores and isValidStyleCode. onCreated
 * reads the login user from CacheUtils and must run before any method that reads loginUser.
 */
package com.valbelix.ordermgmt.ui.components.products

import android.content.Context
import android.view.View
import androidx.room.EmptyResultSetException
import com.valbelix.ordermgmt.R
import com.valbelix.ordermgmt.data.local.models.Category
import com.valbelix.ordermgmt.data.local.models.SizeRatio
import com.valbelix.ordermgmt.data.local.models.StyleMaster
import com.valbelix.ordermgmt.data.local.models.Wishlist
import com.valbelix.ordermgmt.data.remote.models.SubCustomer
import com.valbelix.ordermgmt.data.remote.models.User
import com.valbelix.ordermgmt.domain.auth.UserUseCase
import com.valbelix.ordermgmt.domain.cart.FetchCartItemCountUseCase
import com.valbelix.ordermgmt.domain.cart.FetchCartItemsUseCase
import com.valbelix.ordermgmt.domain.cart.OrderItemUseCase
import com.valbelix.ordermgmt.domain.catalogPrice.CatalogPriceUseCase
import com.valbelix.ordermgmt.domain.category.FetchCategoriesUseCase
import com.valbelix.ordermgmt.domain.product.FetchProductsFromServerUseCase
import com.valbelix.ordermgmt.domain.sizeset.FetchCartSizeSetUseCase
import com.valbelix.ordermgmt.domain.styleMaster.StyleMasterUseCase
import com.valbelix.ordermgmt.domain.wishlist.FetchLocalWishlistUseCase
import com.valbelix.ordermgmt.enums.StringResourceEnum
import com.valbelix.ordermgmt.events.ProductFilterEvent
import com.valbelix.ordermgmt.extensions.applySchedulers
import com.valbelix.ordermgmt.models.CartOrderItem
import com.valbelix.ordermgmt.models.CartSizeSet
import com.valbelix.ordermgmt.models.CatalogFilter
import com.valbelix.ordermgmt.models.SizeAndQuantity
import com.valbelix.ordermgmt.models.SizeSetRequest
import com.valbelix.ordermgmt.models.UserTarget
import com.valbelix.ordermgmt.models.catalogPrice.CatalogPriceItem
import com.valbelix.ordermgmt.ui.base.BasePresenter
import com.valbelix.ordermgmt.utils.AppLogger
import com.valbelix.ordermgmt.utils.AppUtils
import com.valbelix.ordermgmt.utils.CacheUtils
import com.valbelix.ordermgmt.utils.FormatUtils
import com.valbelix.ordermgmt.utils.RxBus
import io.reactivex.Observable
import io.reactivex.Single
import retrofit2.HttpException
import javax.inject.Inject
import kotlin.math.roundToInt

/**
 * Every dependency comes in through the injected constructor. context serves network checks and
 * string resources, and formatUtils turns a string resource id into a message.
 */
class ProductPresenter @Inject constructor(
        private val fetchCartItemCountUseCase: FetchCartItemCountUseCase,
        private val fetchCartItemsUseCase: FetchCartItemsUseCase,
        private val orderItemUseCase: OrderItemUseCase,
        private val fetchCartSizeSetUseCase: FetchCartSizeSetUseCase,
        private val fetchProductsFromServerUseCase: FetchProductsFromServerUseCase,
        private val fetchLocalWishlistUseCase: FetchLocalWishlistUseCase,
        private val fetchCategoriesUseCase: FetchCategoriesUseCase,
        private val styleMasterUseCase: StyleMasterUseCase,
        private val userUseCase: UserUseCase,
        private val catalogPriceUseCase: CatalogPriceUseCase,
        private val rxBus: RxBus,
        private val context: Context,
        private val formatUtils: FormatUtils) : BasePresenter<ProductContract.View>(), ProductContract.Presenter {

    /**
     * Cart rows of the current category, newest first. The field is lateinit, so readers check
     * isInitialized before using it. handleOrderItems replaces it on each load.
     */
    private lateinit var cartOrderItems: ArrayList<CartOrderItem>

    /**
     * Target of the current category, set by loadUserTarget. processCategoryTotalCounts reads
     * target and targetAmount from it and falls back to 0 while it is null.
     */
    private var userTarget: UserTarget? = null
    /**
     * The login user's own entry in its subCustomers list, matched by uuid in onCreated. It is
     * null when no entry matches, and then MRP mode and the per-customer targets stay off.
     */
    private var subCustomer: SubCustomer? = null
    private lateinit var loginUser: User
    private var isMultiStore: Boolean = false
    /**
     * Decides whether the gap texts are signed against a target; it is set once in onCreated.
     */
    private var isShowTarget: Boolean = false
    /**
     * Together with isFromQrCode, records the input source of the last onShortCodeEntered call.
     * The not-found and invalid-code handlers use both to decide on toasts and on reopening the
     * scanner.
     */
    private var isFromBTScanner: Boolean = false
    private var isFromQrCode: Boolean = false
    /**
     * Gate for save, previous and manual. It is set true only after a code resolves to a style in
     * the current category or a previous order is refilled. It is set false on every lookup
     * failure and when an order already exists.
     */
    private var isValidStyleCode: Boolean = false
    /**
     * Category in use. It starts as an empty Category and is replaced by getSizeSetsAndOrderItems,
     * getProductsByCategoryTypeForTab and getWishListCount.
     */
    private var category: Category = Category()
    /**
     * Stays true until the store picker reports text other than exactly "All Stores".
     */
    private var isAllStoresSelected: Boolean = true

    /**
     * Header codes of the size grid: the category's three-character codes followed by "Total",
     * rebuilt by loadSizeCodes.
     */
    private val sizeCodes = ArrayList<String>()
    /**
     * Sub categories of a category-type tab. While it is empty, onDeleteClicked reloads by sub
     * category and navigateToAddOrEditCart uses category.
     */
    private var categories = ArrayList<Category>()
    private var filteredCartOrderItems: List<CartOrderItem> = emptyList()
    /**
     * Stores picked in the multi-store dialog. Entries named "All Stores" are skipped when request
     * ids are collected.
     */
    private var selectedCustomers: MutableList<SubCustomer> = ArrayList()

    /**
     * Last list fetched by getProducts. checkAddedToCart shows it when the cart check returns
     * nothing for a non-filter load.
     */
    private var productsFromServer: MutableList<StyleMaster> = ArrayList()
    // Size ratio codes that may be entered; a code is accepted when it is contained in this string
    private val regex = "ABCDManual"
    /**
     * Set by getProducts. When true, an empty local result falls through to a server search, and a
     * single result without a uuid is reported by its code.
     */
    private var isFromSearch: Boolean = false

    private val TAG = "ProductPresenter"

    /**
     * Runs once when the presenter is created and fills loginUser. Every later call that reads
     * loginUser or its customerUid depends on this having run.
     */
    override fun onCreated() {
        super.onCreated()
        view?.initUI()
        loginUser = CacheUtils.loginUser
        // Two or more sub customers switch on the store picker and the per-store size ratio
        // requests.
        isMultiStore = loginUser.subCustomers.size >= 2
        subCustomer = loginUser.subCustomers.firstOrNull { user ->
            user.uuid == loginUser.customerUid
        }
        // Targets show when the matched sub customer has showTarget 1, or when the cached
        // visibility flag allows them regardless of sub customer.
        isShowTarget = (subCustomer != null && subCustomer?.showTarget != null && subCustomer?.showTarget == 1) || CacheUtils.targetVisibility()
        view?.initUI(loginUser)
        if (isMultiStore) {
            // The store picker list starts with the entries from CacheUtils.firstCustomer,
            // followed by all of the user's sub customers.
            val subCustomerList: ArrayList<SubCustomer> = CacheUtils.firstCustomer
            subCustomerList.addAll(loginUser.subCustomers)
            view?.setMultiCustData(subCustomerList, true)
        }
        listenToProductFilterEvent()
    }


    /**
     * Each ProductFilterEvent on the bus runs a server-only filter search with the event's
     * request; errors are printed.
     */
    private fun listenToProductFilterEvent() {
        disposables?.add(rxBus.listen(ProductFilterEvent::class.java)
                .applySchedulers()
                .subscribe({
                    it.productListRequest.let { it1 -> getProductsByFilter(it1) }
                }, {
                    it.printStackTrace()
                }))
    }




    /**
     * A category whose code is "" stands for a whole category type: its target is one value from
     * the category type, wrapped in a UserTarget with 0 as the first argument. Any other category
     * gets the stored target of its sub category uuid. Errors are ignored in both branches, which
     * leaves userTarget as it was.
     */
    override fun loadUserTarget(category: Category) {
        if (category.code == "") {
            // Single.just takes a ready value, so getTargetByCategoryType runs on the calling
            // thread right here and only the emission is scheduled. This branch requires
            // category_type to be set.
            disposables?.add(Single.just(userUseCase.getTargetByCategoryType(category.category_type!!))
                    .applySchedulers()
                    .subscribe({
                        userTarget = UserTarget(0, target = it)
                        if (isShowTarget) {
                            view?.showTarget(it)
                        }
                    }, {

                    }))
        } else {
            disposables?.add(userUseCase.getUserTargetBySubCatUid(category.uuid!!)
                    .applySchedulers()
                    .subscribe({
                        userTarget = it
                        view?.setCategoryTargetAndLastSeasonData(it, isShowTarget)
                    }, {

                    }))
        }
    }

    /**
     * Compares the login customer's overall actual figures against its target and shows both with
     * a signed gap. The use case returns a pair of quantity and MRP totals. As in loadUserTarget,
     * Single.just means that call runs before scheduling.
     */
    private fun loadOrderTotal() {
        disposables?.add(Single.just(userUseCase.getActualTargetByCustUid(loginUser.customerUid!!))
                .applySchedulers()
                .subscribe({
                    var total: Int = it.first
                    val totalMrp: Int = it.second
                    // The quantity target comes from the sub customer, or, without one, from the
                    // total the use case gives for all categories. The MRP target defaults to 0.
                    var target: Int = subCustomer?.custQtyTarget ?: userUseCase.getTargetForAllCats()
                    val targetMrp: Int = subCustomer?.custMrpTarget ?: 0
                    // With showMrp 1, both sides switch to MRP values, so the gap is an amount
                    // instead of a quantity.
                    if (subCustomer?.showMrp != null && subCustomer?.showMrp == 1) {
                        target = targetMrp
                        total = totalMrp
                    }

                    // Worked values with targets shown: target 100 and total 120 give "+20", and
                    // total 80 gives -20. Target 0 and total 5 give "+5". With targets hidden, the
                    // gap is the plain total. Branches yield a String or an Int, hence the
                    // toString below.
                    val gap = when {
                        isShowTarget && target > 0 -> {
                            if (total > target) {
                                "+" + (total - target)
                            } else {
                                (target - total) * (-1)
                            }
                        }
                        isShowTarget && total > 0 -> {
                            "+" + total
                        }
                        else -> {
                            total
                        }
                    }
                    view?.setTotalTargetAndActual(target, total.toString(), isShowTarget)
                    view?.setGapAndLastSeasonData(subCustomer, gap.toString())
                    view?.focusShortCode()
                    view?.hideProgress()
                }, {
                    it.printStackTrace()
                    view?.hideProgress()
                }))
    }


    /**
     * Online with API fetching enabled, the server list is saved locally and the screen is then
     * filled from the local query, so display always reads local data. Offline, or with API
     * fetching off, only the local query runs.
     */
    override fun getProducts(productListRequest: CatalogFilter, isFromSearch: Boolean) {
        this.isFromSearch = isFromSearch
        if (AppUtils.isNetworkAvailable(context) && CacheUtils.fetchFromAPI) {
            disposables?.add(fetchProductsFromServerUseCase.execute(productListRequest)
                    .map {
                        // Keeps the raw server list for checkAddedToCart's fallback. The map
                        // result is whatever the save call returns and is not read later.
                        productsFromServer = it as MutableList<StyleMaster>
                        styleMasterUseCase.saveOrUpdateStyleMasterList(it)
                    }
                    .applySchedulers()
                    .doOnSubscribe { view?.showProgress() }
                    .subscribe({
                        getProductsFromLocal(productListRequest)
                    }, {
                        // A failed fetch still shows local data, unless the network dropped in the
                        // meantime; then an error is shown instead.
                        if (!AppUtils.isNetworkAvailable(context)) {
                            view?.hideProgress()
                            view?.showError()
                        } else {
                            getProductsFromLocal(productListRequest)
                        }
                    })
            )
        } else {
            getProductsFromLocal(productListRequest)
        }
    }

    /**
     * Loads the local products of one collection. forFilter true makes an empty result show the
     * no-products message instead of the server-list fallback.
     */
    override fun getProductsByCatCollection(catCollectionUid: String?, categoryName: String?) {
        disposables?.add(styleMasterUseCase.getProductsByCatCollection(catCollectionUid, categoryName)
                .applySchedulers()
                .doOnSubscribe { view?.showProgress() }
                .doFinally { view?.hideProgress() }
                .subscribe({
                    checkAddedToCart(it, -1, true)
                }, {
                    view?.showError()
                }))
    }


    /**
     * Reads products for the filter from the local store. An empty result during a search retries
     * the same filter on the server; otherwise it shows an error.
     */
    override fun getProductsFromLocal(productListReqObj: CatalogFilter) {
        disposables?.add(styleMasterUseCase.execute(productListReqObj)
                .applySchedulers()
                .doOnSubscribe { view?.showProgress() }
                .doFinally { view?.hideProgress() }
                .subscribe({
                    if (it.isNotEmpty()) {
                        checkAddedToCart(it, -1)
                    } else {
                        if (isFromSearch) {
                            getProductsByFilter(productListReqObj)
                        } else {
                            view?.showError()
                        }
                    }
                }, {
                    view?.showError()
                }))
    }

    /**
     * Server-only search used by filter events and by the search fallback; offline it only shows a
     * toast. Results go through checkAddedToCart with forFilter true.
     */
    override fun getProductsByFilter(productListRequest: CatalogFilter) {
        if (AppUtils.isNetworkAvailable(context)) {
            disposables?.add(fetchProductsFromServerUseCase.execute(productListRequest)
                    .applySchedulers()
                    .doOnSubscribe { view?.showProgress() }
                    .doFinally { view?.hideProgress() }
                    .subscribe({
                        checkAddedToCart(it, -1, true)
                    }, {
                        view?.showError()
                    })
            )
        } else {
            view?.showToast(context.getString(R.string.please_check_internet))
        }
    }

    /**
     * Clears subCatUid on the caller's filter object before the request, so the whole category
     * type is fetched. The change stays on that object afterwards.
     */
    override fun getProductsByCategoryType(productListRequest: CatalogFilter) {
        productListRequest.subCatUids = null
        disposables?.add(fetchProductsFromServerUseCase.execute(productListRequest)
                .applySchedulers()
                .doOnSubscribe { view?.showProgress() }
                .doFinally { view?.hideProgress() }
                .subscribe({
                    checkAddedToCart(it, -1)
                }, {
                    view?.showError()
                })
        )
    }

    /**
     * Sets up a category-type tab. All its sub categories are loaded, and they must share one size
     * code so that a single grid header fits every row.
     */
    private fun getProductsByCategoryTypeForTab(category: Category) {
        val value = category.category_type!!
        disposables?.add(fetchCategoriesUseCase.getCategoriesByType(value)
                .applySchedulers()
                .doOnSubscribe { view?.showProgress() }
                .doFinally { view?.hideProgress() }
                .subscribe({
                    if (it.isNotEmpty()) {
                        // Stored before the size code check, so categories holds this type's sub
                        // categories even when the check below fails.
                        this.categories = it as ArrayList<Category>
                        // Example: three sub categories with size codes X, X and Y leave two
                        // distinct entries and are rejected. X, X and X leave one entry and
                        // proceed.
                        val categories = it.distinctBy { category ->
                            category.sizeCode
                        }
                        if (categories.size > 1) {
                            view?.showToast("Size code is not unique for the category type: $value")
                        } else if (categories.size == 1) {
                            // this.category becomes the first sub category. The tab category
                            // passed in gets its sizeCode copied and drives the header built by
                            // loadSizeCodes. Rows load only after loadSizeCodes, because row
                            // processing needs sizeCodes.
                            this.category = categories.first()
                            category.sizeCode = categories.first().sizeCode
                            loadSizeCodes(category)
                            getOrderItemsByCatType(it)
                        } else {
                            view?.showToast("Sub Categories not found")
                        }
                    }
                }, {
                    // An empty query result is silent; other failures show an error.
                    if (it !is EmptyResultSetException) {
                        view?.showError()
                    }
                }))
    }

    /**
     * Collects the cart items of every given sub category into one list, then shapes them into
     * grid rows against the current sizeCodes. The collection and the mapping both run in the
     * chain, off the main thread.
     */
    private fun getOrderItemsByCatType(categories: MutableList<Category>) {
        disposables?.add(Observable.fromCallable {
            val cartOrderList = ArrayList<CartOrderItem>()
            for (category in categories) {
                cartOrderList.addAll(orderItemUseCase.getCartItemsBySubCatUid(category.uuid!!))
            }
            return@fromCallable cartOrderList
        }.map {
            return@map orderItemUseCase.processOrderItems(it, sizeCodes)
        }
                .applySchedulers()
                .doOnSubscribe { view?.showProgress() }
                .subscribe({
                    handleOrderItems(it)
                }, {
                    // On failure, the cart badge and order totals still refresh before the error
                    // shows.
                    getCartCount()
                    loadOrderTotal()
                    view?.showError()
                    view?.hideProgress()
                }))
    }

    /**
     * Single sink for loaded rows. It stores them newest first, shows them, computes per-size
     * totals, and then refreshes the cart count and order total. An empty load resets
     * cartOrderItems to an empty list, so isInitialized checks pass and later lookups find no
     * previous order.
     */
    private fun handleOrderItems(cartOrderItems: ArrayList<CartOrderItem>) {
        if (cartOrderItems.isNotEmpty()) {
            if (cartOrderItems.size > 1) {
                cartOrderItems.sortByDescending { it.modifiedTime }
            }
            this.cartOrderItems = cartOrderItems
            view?.setSizeSetData(cartOrderItems)
            view?.focusShortCode()
            processCategoryTotalCounts(cartOrderItems)
        } else {
            this.cartOrderItems = ArrayList()
            view?.setSizeSetData(ArrayList())
            processCategoryTotalCounts(ArrayList())
            view?.hideProgress()
        }
        // The option count is the number of cart rows in this category.
        view?.setNoOfOptions(cartOrderItems.size)
        getCartCount()
        loadOrderTotal()
    }

    /**
     * Marks styles already in the cart, then picks what to show. One result without a uuid during
     * a search is a not-found marker, and its code is shown as the message. Several results always
     * show and load the wishlist. A single normal result loads the wishlist only when forFilter is
     * true.
     */
    override fun checkAddedToCart(styles: List<StyleMaster>, position: Int, forFilter: Boolean) {
        disposables?.add(fetchCartItemsUseCase.isAddedToCart(styles)
                .applySchedulers()
                .subscribe({ result ->
                    if (result.size == 1) {
                        val styleMaster = result[0]
                        if (styleMaster.uuid.isNullOrEmpty() && isFromSearch) {
                            view?.hideProgress()
                            view?.updateProducts(ArrayList(), position)
                            view?.showToast(styleMaster.code!!)
                            return@subscribe
                        }
                        view?.updateProducts(result, position)
                        if (forFilter) {
                            getWishlist(position)
                        }
                    } else if (result.size > 1) {
                        view?.updateProducts(result, position)
                        getWishlist(position)
                    } else {
                        // In this empty-result branch the size test is false, so only forFilter
                        // decides between the server-list fallback and the no-products message.
                        if (result.isNotEmpty() || !forFilter) {
                            if (productsFromServer.isNotEmpty()) {
                                view?.updateProducts(productsFromServer, position)
                                getWishlist(position)
                            } else {
                                view?.updateProducts(ArrayList(), position)
                                view?.hideProgress()
                                view?.showToast("Product not found")
                            }
                        } else {
                            view?.updateProducts(ArrayList(), position)
                            view?.hideProgress()
                            view?.showToast(formatUtils.getMessage(StringResourceEnum.NO_PRODUCTS_FOUND.resId).toString())
                        }

                    }
                }, {
                    view?.hideProgress()
                    view?.showError()
                })
        )
    }

    /**
     * Routes a product tap by the clicked view id. The cart icon starts the add-to-cart lookup,
     * the wishlist icon toggles the entry, and anything else opens details. The clicked flag is
     * reset in every case.
     */
    override fun onProductSelected(product: StyleMaster, viewId: Int,pos: Int) {
        when (viewId) {
            com.valbelix.ordermgmt.re.R.id.ivAddToCart -> {
                getCategoryBySubCat(product)
            }
            com.valbelix.ordermgmt.re.R.id.ivAddWishlist -> {
                addRemoveFromWishlist(product,pos)
            }
            else -> {
                view?.navigateToProductDetails(product)
            }
        }
        view?.updateItemClicked(false)
    }

    /**
     * Passing a non-null subCatUid makes getCatalogPriceList open product details with the
     * category, collection and addToCartStatus.
     */
    override fun getCategoryDetails(product: StyleMaster, subCatUid: String, collectionUid: String?, addToCartStatus: Int) {
        disposables?.add(fetchCategoriesUseCase.getByCatCode(subCatUid)
                .applySchedulers()
                .subscribe({
                    getCatalogPriceList(product, it, subCatUid, collectionUid, addToCartStatus)
                }, {
                    view?.showError()
                }))
    }


    /**
     * Add-to-cart path: the category is looked up with the product's subCatUid as a uuid. Passing
     * null for subCatUid and collection makes getCatalogPriceList fetch style details and show the
     * add-to-cart dialog.
     */
    private fun getCategoryBySubCat(product: StyleMaster) {
        disposables?.add(fetchCategoriesUseCase.getByUuid(product.subCatUid!!)
                .applySchedulers()
                .subscribe({
                    getCatalogPriceList(product, it, null, null, 0)
                }, {
                    view?.showError()
                }))
    }

    /**
     * Loads catalog prices, sorts them when the first size code holds a digit, then chooses a
     * target. A subCatUid opens product details, and a collectionUid equal to the tab_version
     * string opens the edit-cart dialog. Otherwise the style master is loaded for the add-to-cart
     * dialog, which needs a non-null category.
     */
    private fun getCatalogPriceList(product: StyleMaster, category: Category?, subCatUid: String?, collectionUid: String?, addToCart: Int) {
        disposables?.add(catalogPriceUseCase.getCatalogPrice(product.uuid!!)
                .applySchedulers()
                .subscribe({ items ->
                    // Numeric size codes are sorted by size code
                    val sortedList = if (items.isNotEmpty()) {
                        val sizeCode = items[0].sizeCode
                        // Only the first item decides whether to sort; for example, a first code
                        // "S" leaves the list in query order even if later codes hold digits.
                        if (sizeCode != null && sizeCode.contains("\\d".toRegex())) {
                            // Numeric codes compare by value, so "36", "38", "100" keep that
                            // order, and a null code sorts first.
                            items.sortedWith(compareBy({ it.sizeCode?.toDoubleOrNull() }, { it.sizeCode }))
                        } else {
                            items
                        }
                    } else {
                        emptyList()
                    }
                    if (subCatUid != null) {
                        view?.navigateToProductDetails(product, category, collectionUid, addToCart)
                    } else {
                        if (collectionUid == context.getString(R.string.tab_version)) {
                            navigateToAddOrEditCart(product,false,sortedList)
                        } else {
                            getStyleMasterDetails(product.uuid, category!!, sortedList)
                        }
                    }
                }, {
                    view?.showError()
                }))
    }

    /**
     * Tries the local style master first. A null or empty local result falls back to a server
     * fetch by uuid.
     */
    private fun getStyleMasterDetails(uuid: String?, cat: Category, catalogPriceList: List<CatalogPriceItem>) {
        disposables?.add(styleMasterUseCase.getStyleMasterByUuid(uuid)
                .applySchedulers()
                .subscribe({
                    if (it != null) {
                        view?.showAddCart(it, cat, catalogPriceList)
                    } else {
                        getStyleCodeDetails(uuid, cat, catalogPriceList)
                    }
                }, {
                    // A local miss falls back to the server. Other errors show an error.
                    if (it is EmptyResultSetException) {
                        getStyleCodeDetails(uuid, cat, catalogPriceList)
                    } else {
                        view?.showError()
                    }
                })
        )
    }

    /**
     * Server lookup by uuid; uuid must be non-null here.
     */
    private fun getStyleCodeDetails(uuid: String?, cat: Category, catalogPriceItem: List<CatalogPriceItem>) {
        disposables?.add(fetchProductsFromServerUseCase.getStyleMaster(uuid!!)
                .applySchedulers()
                .subscribe({
                    view?.showAddCart(it, cat, catalogPriceItem)
                }, {
                    view?.showError()
                })
        )
    }

    /**
     * Writes a wishlist change for the product and the login customer. An existing record is
     * updated in place, and a missing record (EmptyResultSetException) gets a new entry copied
     * from the product. opMode is null when the product's addedToWishList is null or nonzero, and
     * 2 when it is 0. A null record or any other error writes nothing.
     */
    private fun addRemoveFromWishlist(product: StyleMaster, position: Int) {
        val customerUid = loginUser.customerUid
        disposables?.add(fetchLocalWishlistUseCase.getWishlistByUuid(product.uuid,customerUid,product.subCatUid)
                .applySchedulers()
                .subscribe({ wishlist ->
                    if (wishlist != null) {
                        if (product.addedToWishList == null || product.addedToWishList != 0) {
                            wishlist.customerUid = customerUid
                            wishlist.parentCustomerUid = customerUid
                            wishlist.uuid = product.uuid
                            wishlist.code = product.code
                            wishlist.imageUid = product.imageUid
                            wishlist.opMode = null
                            // synced goes back to 0 on every update, whichever opMode is set.
                            wishlist.synced = 0
                            wishlist.addedToCart = product.isAddedToCart
                        } else {
                            wishlist.customerUid = customerUid
                            wishlist.parentCustomerUid = customerUid
                            wishlist.uuid = product.uuid
                            wishlist.code = product.code
                            wishlist.imageUid = product.imageUid
                            wishlist.opMode = 2
                            wishlist.synced = 0
                            wishlist.addedToCart = product.isAddedToCart
                        }
                        saveWishList(wishlist, position)
                    }

                }, {
                    if (it is EmptyResultSetException) {
                        // The new record copies the product fields in full and also sets
                        // catalogUid and subCatUid, which the update branch leaves as stored.
                        val wishlist = Wishlist()
                        wishlist.catalogUid = product.uuid
                        wishlist.uuid = product.uuid
                        wishlist.code = product.code
                        wishlist.customerUid = customerUid
                        wishlist.parentCustomerUid = customerUid
                        wishlist.subCatUid = product.subCatUid
                        wishlist.title = product.title
                        wishlist.description = product.description
                        wishlist.price = product.price
                        wishlist.netPrice = product.netPrice
                        wishlist.shortCode = product.shortCode
                        wishlist.offerMonth = product.offerMonth
                        wishlist.imageUid = product.imageUid
                        wishlist.isNew = product.isNew
                        wishlist.mustBuy = product.mustBuy
                        wishlist.addedToCart = product.isAddedToCart
                        if (product.addedToWishList == null || product.addedToWishList != 0) {
                            wishlist.opMode = null
                        } else {
                            wishlist.opMode = 2
                        }
                        saveWishList(wishlist, position)
                    }
                })
        )
    }


    /**
     * Writes on the background scheduler, then reloads the wishlist and tells the view the data
     * changed.
     */
    private fun saveWishList(wishlist: Wishlist, position: Int) {
        disposables?.add(
                Observable.fromCallable {
                    // Save errors show an error and reload the wishlist.
                    fetchLocalWishlistUseCase.saveWishList(wishlist)
                }
                        .applySchedulers()
                        .subscribe({
                            getWishlist(position)
                            view?.postData()
                        }, {
                            view?.showError()
                            getWishlist(position)
                        })
        )
    }

    /**
     * Loads the whole local wishlist (Unit input) and hands it, with the position, to
     * processWishlist. Progress hides in every case.
     */
    override fun getWishlist(position: Int) {
        disposables?.add(
                fetchLocalWishlistUseCase.execute(
                        Unit
                )
                        .applySchedulers()
                        .doFinally { view?.hideProgress() }
                        .subscribe({
                            view?.processWishlist(it, position)
                        }, {
                            it.printStackTrace()
                        })
        )
    }

    /**
     * Flags each product in place: addedToWishList is 1 when any wishlist entry has the same uuid,
     * otherwise 0. It then refreshes the view and the wishlist count of category. Example:
     * products a and b with a wishlist entry for b give a=0 and b=1. The cost grows with products
     * times wishlist entries.
     */
    override fun setIsAddedToWishList(wishlist: List<Wishlist>, productList: List<StyleMaster>, position: Int) {
        disposables?.add(Observable.fromCallable {
            val updatedList = ArrayList<StyleMaster>()
            productList.forEach {
                val isFavorite = wishlist?.firstOrNull { wishData ->
                    wishData.uuid == it.uuid
                }
                if (isFavorite != null) {
                    it.addedToWishList = 1
                } else {
                    it.addedToWishList = 0
                }
                updatedList.add(it)
            }
            updatedList
        }.applySchedulers()
                .doFinally { view?.hideProgress() }
                .subscribe({
                    view?.updateProduct(it, position)
                    getWishListCount(category)
                }, {
                    it.printStackTrace()
                })
        )
    }


    /**
     * Cart badge for the login customer; needs onCreated to have set loginUser.
     */
    override fun getCartCount() {
        disposables?.add(fetchCartItemCountUseCase.execute(loginUser.customerUid!!)
                .applySchedulers()
                .subscribe({ cartCount ->
                    view?.showCartCount(cartCount)
                }, {
                    view?.hideProgress()
                    view?.showError()
                }))
    }

    /**
     * Counts wishlist entries for a sub category key: the category code when set, otherwise its
     * uuid. With neither, it returns without changing anything.
     */
    override fun getWishListCount(category: Category?) {
        var subCatUid = ""
        if (category?.code == null || category.code.isNullOrEmpty()) {
            subCatUid = category?.uuid.orEmpty()
        } else {
            subCatUid = category.code!!
        }
        if (subCatUid.isEmpty())
            return
        // Reaching this line needs a non-empty key, which only a non-null category can give, so
        // the !! holds.
        this.category = category!!
        disposables?.add(
                fetchLocalWishlistUseCase.getWishlistCount(subCatUid)
                        .applySchedulers()
                        .subscribe({
                            view?.showWishListCount(it)
                        }, {
                            it.printStackTrace()
                        })
        )
    }

    override fun onSizeSetClicked() {
        view?.navigateToSizeSetScreen()
    }

    /**
     * Entry point for a category, also run after each save to reload. A category_type means a tab
     * over several sub categories. Otherwise a category with a code and a sizeCode loads its
     * header and, when it has a uuid, its cart rows. Anything else is ignored.
     */
    override fun getSizeSetsAndOrderItems(category: Category?) {
        if (category?.category_type != null) {
            this.category = category
            getProductsByCategoryTypeForTab(category)
        } else {
            if (category?.code != null && !category.sizeCode.isNullOrEmpty()) {
                this.category = category
                loadSizeCodes(category)
                if (category.uuid != null) {
                    getOrderItems(category.uuid!!)
                }
            }
        }
    }

    /**
     * Rebuilds the grid header and an empty input row from the category's size code string.
     * Example: "030032034" gives "030", "032", "034" and "Total". A null sizeCode leaves only
     * "Total".
     */
    private fun loadSizeCodes(category: Category) {
        sizeCodes.clear()
        // Size codes are stored as consecutive three-character blocks
        val sizeCodes: List<String>? = category.sizeCode?.chunked(3)
        sizeCodes?.forEach {
            if (it.isNotEmpty()) {
                this.sizeCodes.add(it)
            }
        }
        this.sizeCodes.add("Total")
        view?.setSizeSetHeader(this.sizeCodes)
        val cartSizeSets = ArrayList<CartSizeSet>()
        this.sizeCodes.forEach {
            cartSizeSets.add(
                    CartSizeSet(it)
            )
        }
        view?.setSizeSetInputRow(cartSizeSets)
    }

    /**
     * Single sub category form of getOrderItemsByCatType, with the same error handling.
     */
    private fun getOrderItems(subCatUid: String) {
        disposables?.add(
                Observable.fromCallable {
                    orderItemUseCase.getCartItemsBySubCatUid(subCatUid)
                }
                        .map {
                            orderItemUseCase.processOrderItems(it, sizeCodes)
                        }
                        .applySchedulers()
                        .subscribe({
                            handleOrderItems(it)
                        }, {
                            getCartCount()
                            loadOrderTotal()
                            view?.showError()
                            view?.hideProgress()
                        })
        )
    }

    /**
     * Sums quantity and price per header code across all rows, in header order, so position i of
     * the result matches sizeCodes[i]. This chain is not added to disposables.
     */
    private fun processCategoryTotalCounts(list: ArrayList<CartOrderItem>) {
        Observable.fromCallable {
            val localCartOrderItems = ArrayList<SizeAndQuantity>()
            sizeCodes.forEach { sizeCode ->
                var localQuantity = 0
                var localPrice = 0.0
                list.forEach { cartOrderItem ->
                    cartOrderItem.sizeQuantityList.forEach {
                        if (it.sizeCode == sizeCode) {
                            localQuantity += it.quantity
                            localPrice += it.price
                        }
                    }
                }
                val sizeAndQuantity = SizeAndQuantity(quantity = localQuantity, price = localPrice)
                localCartOrderItems.add(sizeAndQuantity)
            }
            return@fromCallable localCartOrderItems
        }.applySchedulers()
                .subscribe {
                    try {
                        view?.setSizeSetTotal(it)
                        var qty = "0"
                        var price = "0"
                        if (it.size > 0) {
                            // The last entry belongs to the "Total" header appended by
                            // loadSizeCodes, so it carries the category totals.
                            val totalSizeSets = it[it.size - 1]

                            if (totalSizeSets.quantity > 0) {
                                qty = totalSizeSets.quantity.toString()
                            }
                            if (totalSizeSets.price > 0) {
                                // The price is rounded to a whole number for display and parsing;
                                // for example, 1234.6 becomes "1235".
                                price = totalSizeSets.price.roundToInt().toString()
                            }
                        }
                        // The category target comes from userTarget, or is 0 before any target
                        // loads. With showMrp 1, the amount target and the rounded price replace
                        // the quantity pair.
                        var total: Int = userTarget?.target ?: 0
                        val totalMrp: Float = userTarget?.targetAmount ?: 0F
                        var actual: Int = Integer.parseInt(qty)
                        val actualMrp: Int = Integer.parseInt(price)

                        if (subCustomer?.showMrp != null && subCustomer?.showMrp == 1) {
                            total = totalMrp.toInt()
                            actual = actualMrp
                        }

                        // Same gap rule as loadOrderTotal; for example, target 50 and actual 20
                        // give -30.
                        val gap = when {
                            isShowTarget && total > 0 -> {
                                if (actual > total) {
                                    "+" + (actual - total)
                                } else {
                                    (total - actual) * (-1)
                                }
                            }
                            isShowTarget && actual > 0 -> {
                                "+" + actual
                            }
                            else -> {
                                actual
                            }
                        }
                        view?.setCategoryActualAndGap(qty, actual.toString(), gap.toString())
                    } catch (ex: Exception) {
                        ex.printStackTrace()
                    }
                    view?.hideProgress()
                }
    }

    /**
     * Resolves a typed or scanned code to a style in the current category; codes shorter than the
     * cached limit clear the form. A category-type tab searches by design group. A sub category
     * searches by short code within its parent, and an empty or missing hit is retried as a uuid
     * or EAN. With multi-row support all hits are listed; otherwise the first goes to
     * checkOrderAlreadyExists.
     */
    override fun onShortCodeEntered(shortCode: String, category: Category, isFromQrCode: Boolean, isFromBTScanner: Boolean, isPreviousManual: Boolean) {
        this.isFromQrCode = isFromQrCode
        this.isFromBTScanner = isFromBTScanner
        if (shortCode.length < CacheUtils.shortCodeLimit()) {
            isValidStyleCode = false
            view?.clearData()
            AppLogger.writeLogToFile(view?.getContext()!!, "$TAG returned shortCode.length < CacheUtils.shortCodeLimit().")
            return
        }
        if (category.code == "") {
            disposables?.add(styleMasterUseCase.getByCatTypeAndDesignGroup(category.category_type!!, shortCode)
                    .applySchedulers()
                    .doOnSubscribe {
                        view?.showSpinner(true)
                    }
                    .subscribe({
                        // An empty result in this branch only hides the spinner; no not-found
                        // message is shown.
                        if (it != null && it.isNotEmpty()) {
                            if (CacheUtils.isMultiRowSupported()) {
                                checkIsAddedToCartAndShowList(it, shortCode)
                            } else {
                                checkOrderAlreadyExists(it.first(), shortCode, category.uuid!!)
                            }
                        }
                        view?.showSpinner(false)
                    }, {
                        AppLogger.writeLogToFile(view?.getContext()!!, "$TAG Got Exception onShortCodeEntered if case.", it)
                        isValidStyleCode = false
                        view?.clearData()
                        view?.showSpinner(false)
                    })
            )
        } else {
            disposables?.add(styleMasterUseCase.getStyleMasterByShortCode(shortCode, category.uuid!!, category.parent!!)
                    .applySchedulers()
                    .doOnSubscribe {
                        view?.showSpinner(true)
                    }.subscribe({
                        if (it != null && it.isNotEmpty()) {
                            if (CacheUtils.isMultiRowSupported()) {
                                checkIsAddedToCartAndShowList(it, shortCode)
                            } else {
                                checkOrderAlreadyExists(it.first(), shortCode, category.uuid!!)
                            }
                        } else {
                            getStyleMasterByUuid(shortCode, isPreviousManual)
                        }
                    }, {
                        AppLogger.writeLogToFile(view?.getContext()!!, "$TAG Got Exception onShortCodeEntered else case.", it)
                        if (it is EmptyResultSetException) {
                            getStyleMasterByUuid(shortCode, isPreviousManual)
                        } else {
                            showInvalidShortCodeToast()
                        }
                    }))
        }
    }

    /**
     * Marks which hits are in the cart, lists them, and caches the entered code as the design
     * code.
     */
    private fun checkIsAddedToCartAndShowList(list: List<StyleMaster>, shortCode: String) {
        disposables?.add(fetchCartItemsUseCase.isAddedToCart(list)
                .applySchedulers()
                .subscribe({ styleList ->
                    view?.showMultiStyleCodes(styleList)
                    CacheUtils.setDesignCode(shortCode)
                    view?.showSpinner(false)
                }, {
                    view?.showSpinner(false)
                    view?.getContext()?.let { ctx -> AppLogger.writeLogToFile(ctx, "$TAG Exception at checkIsAddedToCartAndShowList", it) }
                    it.printStackTrace()
                })
        )
    }

    /**
     * Looks the code up as a local style uuid. A local hit with stockCheck 1 is still fetched from
     * the server. Other hits go to checkOrderAlreadyExists with their own short code. An empty
     * local result also goes to the server.
     */
    private fun getStyleMasterByUuid(uuid: String, isPrevious: Boolean = false) {
        disposables?.add(styleMasterUseCase.getStyleMasterByUuid(uuid)
                .applySchedulers()
                .subscribe({
                    if (it != null) {
                        if (it.stockCheck != null && it.stockCheck == 1) {
                            getProductFromServer(uuid, isPrevious)
                        } else {
                            checkOrderAlreadyExists(it, it.shortCode ?: "", category.uuid!!)
                        }
                    } else {
                        isValidStyleCode = false
                        showProductNotFoundToast()
                    }
                }, {
                    if (it is EmptyResultSetException) {
                        getProductFromServer(uuid, isPrevious)
                    } else {
                        isValidStyleCode = false
                        showProductNotFoundToast()
                        view?.clearData()
                    }
                }))
    }

    /**
     * The toast and clearing happen only for scanned input, and only QR input reopens the scanner.
     * Typed input just resets scroll, spinner and progress.
     */
    private fun showProductNotFoundToast() {
        if (isFromQrCode || isFromBTScanner) {
            view?.showToast("Product not found")
            view?.clearShortCode()
        }
        if (isFromQrCode) {
            view?.openBarcodeScanner()
        }
        view?.setScrollView()
        view?.showSpinner(false)
        view?.hideProgress()
    }

    /**
     * Marks the code invalid and clears the form; only scanned input gets a toast.
     */
    private fun showInvalidShortCodeToast() {
        isValidStyleCode = false
        if (isFromQrCode || isFromBTScanner) {
            view?.showToast("Invalid code")
        }
        view?.clearData()
        view?.showSpinner(false)
    }

    /**
     * Asks the server by EAN code. The first result must have a uuid and a subCatUid equal to the
     * current category code; otherwise it counts as not found. HTTP 401 gets its own message, and
     * offline only a toast is shown.
     */
    private fun getProductFromServer(uuid: String, isPrevious: Boolean = false) {
        val catalogFilter = CatalogFilter()
        catalogFilter.eanCode = uuid
        if (AppUtils.isNetworkAvailable(context)) {
            disposables?.add(
                    fetchProductsFromServerUseCase.execute(catalogFilter)
                            .applySchedulers()
                            .subscribe({
                                if (it.isNotEmpty()) {
                                    val catalogItem = it[0]
                                    if (catalogItem.uuid.isNullOrEmpty()) {
                                        isValidStyleCode = false
                                        showProductNotFoundToast()
                                        return@subscribe
                                    }
                                    if (catalogItem.subCatUid != category.code) {
                                        isValidStyleCode = false
                                        showProductNotFoundToast()
                                        return@subscribe
                                    }
                                    checkOrderAlreadyExists(catalogItem, catalogItem.shortCode
                                            ?: "", category.uuid!!, isPrevious)
                                } else {
                                    isValidStyleCode = false
                                    showProductNotFoundToast()
                                    view?.clearData()
                                }
                            }, {
                                isValidStyleCode = false
                                if (it is HttpException) {
                                    if (it.code() == 401) {
                                        view?.showToast("User authentication failed")
                                    } else {
                                        view?.showToast(context.getString(R.string.something_went_wrong))
                                    }
                                } else {
                                    view?.showToast(context.getString(R.string.something_went_wrong))
                                }
                                view?.showSpinner(false)
                            })
            )
        } else {
            view?.showToast(context.getString(R.string.please_check_internet))
            view?.showSpinner(false)
        }
    }

    /**
     * Decides between editing and a new entry. A found order item opens the edit dialog.
     * EmptyResultSetException means no order yet: a previous request with loaded rows refills from
     * the newest row. Otherwise a style from another sub category is rejected, and a matching one
     * gets a fresh input row from its available sizes. Other errors show an error.
     */
    private fun checkOrderAlreadyExists(styleMaster: StyleMaster, shortCode: String, subCatUid: String, isPrevious: Boolean = false) {
        disposables?.add(orderItemUseCase.getOrderItemByShortCode(styleMaster.uuid!!, shortCode, subCatUid, loginUser.customerUid!!)
                .applySchedulers()
                .subscribe({
                    //Order Already Exists
                    isValidStyleCode = false
                    view?.showSpinner(false)
                    view?.clearShortCode()
                    navigateToAddOrEditCart(styleMaster)
                }, {
                    AppLogger.writeLogToFile(view?.getContext()!!, "$TAG Exception at checkOrderAlreadyExists", it)
                    if (it is EmptyResultSetException) {
                        AppLogger.writeLogToFile(view?.getContext()!!, "$TAG Inside EmptyResultSetException")
                        // cartOrderItems is first assigned in handleOrderItems. Previous, Manual
                        // and this branch read it only once a category load has completed.
                        if (isPrevious && this::cartOrderItems.isInitialized && cartOrderItems.isNotEmpty()) {
                            AppLogger.writeLogToFile(view?.getContext()!!, "$TAG Inside isPrevious && cartOrderItems.isNotEmpty()")
                            if (cartOrderItems.size > 1) {
                                cartOrderItems.sortByDescending { item -> item.modifiedTime }
                            }
                            processSizeRatioItemsForPrevious(styleMaster, cartOrderItems.first())
                        } else {
                            if (styleMaster.subCatUid != category.code) {
                                AppLogger.writeLogToFile(view?.getContext()!!, "$TAG Inside styleMaster.subCatUid != category.code")
                                isValidStyleCode = false
                                view?.showToast(formatUtils.getMessage(StringResourceEnum.NO_PRODUCTS_FOUND.resId).toString())
                            } else {
                                AppLogger.writeLogToFile(view?.getContext()!!, "$TAG Inside else of styleMaster.subCatUid != category.code")
                                //New Order
                                isValidStyleCode = true
                                // The ratio list is empty, so every row starts at quantity 0; rows
                                // for the style's available sizes take the flagged form.
                                val avlCatSizeCodes = getAvailableCategorySizeCodeByUnitUid(category, styleMaster)
                                val catSizeCodes = getCategorySizeCodeByUnitUid(category)
                                val result = processSizeRatioItems(arrayListOf(), avlCatSizeCodes, catSizeCodes)
                                view?.setSizeSetInputRow(result)
                                view?.setOrderItemDetails(styleMaster)
                            }
                            view?.showSpinner(false)
                        }
                    } else {
                        AppLogger.writeLogToFile(view?.getContext()!!, "$TAG Inside else of EmptyResultSetException")
                        view?.showError()
                        view?.showSpinner(false)
                    }
                }))
    }

    /**
     * Checks a ratio code typed in the form. Only substrings of regex pass: "B" and "Manual" do,
     * "E" does not. The empty string is contained in every string, so its own test rejects it. A
     * valid code is checked against the category's stored ratios for the chosen stores.
     */
    override fun getSizeSetDataBySelectedRatio(sizeRatioCode: String) {
        if (sizeRatioCode.isEmpty() || !regex.contains(sizeRatioCode)) {
            view?.clearData()
            view?.updateSizeRatioCode("")
            return
        }

        val selectedCustomersList = ArrayList<String>()
        if (isMultiStore) {
            // With all stores selected, or none, the parent ratio is fetched for the login
            // customer, and the per-store request below is skipped.
            if (isAllStoresSelected || selectedCustomers.isEmpty()) {
                getSizeSetDataByParent(
                        SizeSetRequest(category.uuid, sizeRatioCode,
                                arrayListOf(loginUser.customerUid!!)), sizeRatioCode)
                return
            } else {
                // Each picked store's uuid is sent and "All Stores" entries are skipped; for
                // example, picks All Stores, S1 and S2 send only the S1 and S2 ids.
                selectedCustomers.forEach {
                    if (it.name != "All Stores") {
                        selectedCustomersList.add(it.uuid!!)
                    }
                }
            }
        } else {
            selectedCustomersList.add(loginUser.customerUid!!)
        }
        val sizeSetRequest = SizeSetRequest(category.uuid, sizeRatioCode, selectedCustomersList)
        disposables?.add(fetchCartSizeSetUseCase.execute(sizeSetRequest)
                .applySchedulers()
                .subscribe({ sizeRatioList ->
                    processSizeRatiosResult(sizeRatioList, sizeRatioCode)
                }, {
                    view?.showError()
                }))
    }

    /**
     * Same check, against the parent-level ratio for the given request.
     */
    private fun getSizeSetDataByParent(sizeSetRequest: SizeSetRequest, sizeRatioCode: String) {
        disposables?.add(fetchCartSizeSetUseCase.getParentSizeRatio(sizeSetRequest)
                .applySchedulers()
                .subscribe({ sizeRatioList ->
                    processSizeRatiosResult(sizeRatioList, sizeRatioCode)
                }, {
                    view?.showError()
                }))
    }

    /**
     * Accepts the code when ratios exist, or when it is "Manual", which needs none; the view then
     * clears previous values and saves. Otherwise the ratio fields reset and previous manual
     * entries are cleared.
     */
    private fun processSizeRatiosResult(sizeRatioList: List<SizeRatio>?, sizeRatioCode: String) {
        if (!sizeRatioList.isNullOrEmpty() || sizeRatioCode == "Manual") {
            view?.updateSizeRatioCode(sizeRatioCode)
            view?.clearPreviousAndSave()
        } else {
            view?.showToast("Size Set not defined, please define a Size Set.")
            view?.updateSizeRatioCode("")
            view?.setSizeRatio("")
            view?.clearInputRowData()
            view?.clearPreviousManuals()
        }
    }

    /**
     * Fills the input row from a chosen ratio for the style; invalid codes clear the row. With all
     * stores, or none picked, the parent ratio check runs and rows are also requested for the
     * login customer; otherwise they are requested for each picked store. Quantities are summed
     * per size against the style's available sizes.
     */
    override fun onSizeSetSelected(sizeRatioCode: String, category: Category, styleMaster: StyleMaster) {
        if (sizeRatioCode.isEmpty() || !regex.contains(sizeRatioCode)) {
            view?.clearInputRowData()
            view?.clearSizeSet()
            return
        }
        view?.showSpinner(true)
        val selectedCustomersList = ArrayList<String>()
        if (isMultiStore) {
            // With all stores selected, or none, the rows come from the login customer's ratio,
            // whose parent ratio is checked too.
            if (isAllStoresSelected || selectedCustomers.isEmpty()) {
                getSizeSetDataByParent(
                        SizeSetRequest(category.uuid, sizeRatioCode,
                                arrayListOf(loginUser.customerUid!!)), sizeRatioCode)
                selectedCustomersList.add(loginUser.customerUid!!)
            } else {
                selectedCustomers.forEach {
                    if (it.name != "All Stores") {
                        selectedCustomersList.add(it.uuid!!)
                    }
                }
            }
        } else {
            selectedCustomersList.add(loginUser.customerUid!!)
        }

        // Computed on the calling thread before the request, so the map uses the category and
        // styleMaster values of this moment.
        val avlCatSizeCodes = getAvailableCategorySizeCodeByUnitUid(category, styleMaster)
        val catSizeCodes = getCategorySizeCodeByUnitUid(category)
        val sizeSetRequest = SizeSetRequest(category.uuid, sizeRatioCode, selectedCustomersList)

        disposables?.add(fetchCartSizeSetUseCase.execute(sizeSetRequest)
                .map {
                    processSizeRatioItems(it,  avlCatSizeCodes,catSizeCodes)
                }
                .applySchedulers()
                .subscribe({
                    processCartSizeSetData(it, sizeRatioCode)
                }, {
                    it.printStackTrace()
                    view?.showSpinner(false)
                })
        )
    }

    /**
     * Non-empty rows are shown and saved at once. Empty rows mean no ratio: for a named ratio the
     * fields reset, and for Manual only a toast shows.
     */
    private fun processCartSizeSetData(it: ArrayList<CartSizeSet>, sizeRatioCode: String) {
        if (it.isNotEmpty()) {
            view?.setSizeSetInputRow(it)
            view?.performSaveClick()
        } else {
            if (sizeRatioCode != "Manual") {
                view?.showToast("Size Set not defined, please define a Size Set.")
                view?.clearInputRowData()
                view?.updateSizeRatioCode("")
                view?.setSizeRatio("")
                view?.showSpinner(false)
            } else {
                view?.showSpinner(false)
                view?.showToast("No sizes available")
            }
        }
    }

    /**
     * Returns the category's size code string; sizeCode must be non-null.
     */
    private fun getCategorySizeCodeByUnitUid(category: Category): String = category.sizeCode!!

    /**
     * Returns the style's available sizes with commas removed. They come from the first non-null
     * of availableSizeCodes, catalogPriceSizeCodes and catalogPriceSizeCodes2, else from the
     * category's codes. Example: "030,032" becomes "030032", which chunks back into two codes.
     */
    private fun getAvailableCategorySizeCodeByUnitUid(category: Category, styleMaster: StyleMaster): String {
        val styleMasterSizeCodes = styleMaster.availableSizeCodes?.replace(",", "")
        val styleMasterCatalogPriceSizeCodes = styleMaster.catalogPriceSizeCodes?.replace(",", "")
        val styleMasterCatalogPriceSizeCodes2 = styleMaster.catalogPriceSizeCodes2?.replace(",", "")
        return styleMasterSizeCodes ?: styleMasterCatalogPriceSizeCodes
        ?: styleMasterCatalogPriceSizeCodes2 ?: category.sizeCode!!
    }

    /**
     * Builds one row per category size code, in category order, then a "Total" row, with codes
     * compared after trimming. Example: category "S  M  L  ", available "S  M  ", ratios S=2 and
     * S=1 give S 3, M 0, L 0 and Total 3; only S and M use the flagged form.
     */
    private fun processSizeRatioItems(sizeRatios: List<SizeRatio>, availableCatSizeCodes: String, catSizeCodes: String): ArrayList<CartSizeSet> {
        val avlCatSizeCodes = availableCatSizeCodes.chunked(3)
        val catSizeCode = catSizeCodes.chunked(3)
        val result = ArrayList<CartSizeSet>()
        catSizeCode.forEach {
            val sizeRatioTemp = sizeRatios.filter { sizeRatio ->
                return@filter (sizeRatio.sizeCode?.trim() == it.trim())
            }
            val r = avlCatSizeCodes.firstOrNull { itx ->
                itx.trim() == it.trim()
            }
            // A row takes the flagged form whenever r is non-null, whatever the ratio lists hold;
            // its quantity sums the matching ratios with null qty counted as 0.
            if ((sizeRatios.isNotEmpty() && sizeRatioTemp.isNotEmpty() && r!=null) || r!=null) {
                var quantity = 0
                sizeRatioTemp.forEach {itx->
                  quantity += (if (itx.qty!=null) itx.qty!! else 0)
                }
                result.add(CartSizeSet(it, quantity, null, null, 0, true))
            } else {
                result.add(CartSizeSet(it, 0))
            }
        }
        // The total covers the category rows only, since it is summed before the Total row is
        // added.
        var quantity = 0
        result.forEach { output ->
            quantity += (if (output.quantity!=null) output.quantity!! else 0)
        }
        result.add(CartSizeSet("Total", quantity))
        return result
    }

    /**
     * Validates the form and saves one style's quantities; an empty ratio code saves as "M".
     * Because && binds tighter than ||, an invalid style always fails the second check, even for
     * QR or manual input. The length check applies only to typed, non-manual codes. A named ratio
     * with zero quantity is rejected; otherwise zero quantity fails unless it came from Previous.
     */
    override fun onSaveClicked(sizeSetList: ArrayList<CartSizeSet>, styleCode: String, enteredSizeRatioCode: String,
                               category: Category, shortCode: String, isFromQrCode: Boolean, isFromPrevious: Boolean, isManual: Boolean) {
        val ratioCode = if (enteredSizeRatioCode.isEmpty()) {
            "M"
        } else {
            enteredSizeRatioCode
        }
        if (!isFromQrCode && !isManual && shortCode.trim().isEmpty()) {
            view?.showToast("Please enter code")
            view?.showSpinner(false)
            return
        } else if (!isFromQrCode && !isManual && shortCode.trim().length < 3 || !isValidStyleCode) {
            view?.showToast("Please enter a valid code")
            view?.showSpinner(false)
            return
        }

        // Summed over every row including the Total row, so 2, 3 and Total 5 give 10; only the
        // zero tests use it.
        var totalQuantity = 0
        sizeSetList.forEach {
            totalQuantity += (if (it.quantity!=null) it.quantity!! else 0)
        }
        if (ratioCode != "M" && totalQuantity == 0) {
            view?.showToast("Size Set not defined for available sizes, please define a Size Set or enter manually.")
            view?.updateSizeRatioCode("")
            view?.showSpinner(false)
            return
        }
        if (totalQuantity == 0 && !isFromPrevious) {
            if (!isFromQrCode) {
                view?.showToast("Please enter at least 1 quantity")
            } else {
                view?.showToast("Please define the Size Set")
            }
            view?.showSpinner(false)
            return
        }
        // fromCallable runs the save when subscribed, on the background scheduler. An exception
        // it throws reaches the error handler below.
        disposables?.add(Single.fromCallable { orderItemUseCase.saveOrUpdateOrderItems(styleCode, ratioCode, sizeSetList, loginUser, category.sizeCode!!, selectedCustomers, isMultiStore) }
                .applySchedulers()
                .doFinally {
                    view?.showSpinner(false)
                }
                .subscribe({
                    view?.postData()
                    view?.clearData()
                    view?.clearShortCode()
                    // Reloads the header and rows, so the saved item appears with fresh totals.
                    getSizeSetsAndOrderItems(category)
                    if (isFromQrCode) {
                        view?.openBarcodeScanner()
                    } else {
                        view?.focusShortCode()
                        view?.setScrollView()
                    }
                }, {
                    it.printStackTrace()
                    view?.showError()
                    view?.showSpinner(false)
                })
        )
    }

    /**
     * Refills the form from the newest cart row of this category for the entered code. It requires
     * a valid code and at least one loaded row. A missing short code is retried as a uuid with
     * isPrevious, which in checkOrderAlreadyExists leads back to the previous-order refill.
     */
    override fun onPreviousClicked(shortCode: String, isFromQrCode: Boolean) {
        if (!isFromQrCode && shortCode.trim().isEmpty()) {
            view?.showToast("Please enter code")
            return
        } else if (!isFromQrCode && shortCode.trim().length < 3 || !isValidStyleCode) {
            view?.showToast("Please enter a valid code")
            return
        }
        if (!this::cartOrderItems.isInitialized || cartOrderItems.isEmpty()) {
            view?.showToast("There are no previous orders exist")
            return
        }
        // Clears the shown ratio code before the lookup, so the refill's own ratio replaces it.
        view?.updateSizeRatioCode("")
        disposables?.add(styleMasterUseCase.getStyleMasterByShortCode(shortCode, category.uuid!!, category.parent!!)
                .applySchedulers()
                .subscribe({
                    if (it != null && it.isNotEmpty()) {
                        if (cartOrderItems.size > 1) {
                            cartOrderItems.sortByDescending { item -> item.modifiedTime }
                        }
                        processSizeRatioItemsForPrevious(it[0], cartOrderItems.first())
                    } else {
                        showInvalidShortCodeToast()
                    }
                }, {
                    if (it is EmptyResultSetException) {
                        getStyleMasterByUuid(shortCode, true)
                    } else {
                        showInvalidShortCodeToast()
                    }
                }))
    }

    /**
     * Turns the previous row's size quantities into ratios and rebuilds the grid for the style. It
     * then sets the ratio code ("M" when the row had none), marks the code valid and triggers save
     * through the view. A zero total shows a toast instead.
     */
    private fun processSizeRatioItemsForPrevious(styleMaster: StyleMaster, prevCartOrderItem: CartOrderItem) {
        val availableCatSizeCodes = getAvailableCategorySizeCodeByUnitUid(category, styleMaster)
        val catSizeCodes = getCategorySizeCodeByUnitUid(category)

        val sr = ArrayList<SizeRatio>()
        prevCartOrderItem.sizeQuantityList.forEach {
            val localSizeRatio = SizeRatio()
            localSizeRatio.sizeCode = it.sizeCode
            localSizeRatio.qty = it.quantity
            sr.add(localSizeRatio)
        }
        val list = processSizeRatioItems(sr, availableCatSizeCodes, catSizeCodes)
        if (list.isNotEmpty()) {
            AppLogger.writeLogToFile(view?.getContext()!!, "$TAG processSizeRatioItemsForPrevious inside list.isNotEmpty()")
            var totalQuantity = 0
            list.forEach {
                totalQuantity += (if (it.quantity!=null) it.quantity!! else 0)
            }
            // Quantities count only for sizes the style offers, so a zero total means no previous
            // size with quantity is available for this style.
            if (totalQuantity == 0) {
                view?.showToast("No quantity available for given style code")
                return
            }
            var sizeRatioCode = prevCartOrderItem.sizeRatioUid
            if (sizeRatioCode.isNullOrEmpty()) {
                sizeRatioCode = "M"
            }
            view?.setStyleCode(styleMaster.uuid ?: "")
            isValidStyleCode = true
            view?.setSizeRatio(sizeRatioCode)
            view?.setSizeSetInputRow(list)
            view?.performSaveClick()
            AppLogger.writeLogToFile(view?.getContext()!!, "$TAG processSizeRatioItemsForPrevious performSaveClick called")
        } else {
            view?.showToast("No sizes available for given style code")
        }
    }

    /**
     * Same refill as Previous, using the style passed in by the view and the newest cart row; it
     * requires a valid code.
     */
    override fun onManualClicked(shortCode: String, isFromQrCode: Boolean, styleMaster: StyleMaster) {
        if (!isFromQrCode && shortCode.trim().isEmpty()) {
            view?.showToast("Please enter code")
            return
        } else if (!isFromQrCode && shortCode.trim().length < 3 || !isValidStyleCode) {
            view?.showToast("Please enter a valid code")
            return
        }

        if (this::cartOrderItems.isInitialized && cartOrderItems.isNotEmpty()) {
            if (cartOrderItems.size > 1) {
                cartOrderItems.sortByDescending { it.modifiedTime }
            }
            processSizeRatioItemsForPrevious(styleMaster, cartOrderItems.first())
        } else {
            view?.showToast("No previous manual order exists")
        }
    }

    /**
     * Recomputes the Total row after an edit. The Total row is the last one and becomes the sum of
     * all others; for example, 2, 0 and 4 give 6. The list must hold at least that Total row.
     */
    override fun onQuantityUpdated(quantity: String, sizeSetList: ArrayList<CartSizeSet>, position: Int) {
        view?.onQuantityChanged()
        var finalQuantity = 0
        // The last row holds the total of all other rows
        val lastPosition = sizeSetList.size - 1
        sizeSetList.forEachIndexed { index, cartSizeSet ->
            if (index != lastPosition) {
                finalQuantity += (if (cartSizeSet.quantity!=null) cartSizeSet.quantity!! else 0)
            }
        }
        val data = sizeSetList[lastPosition]
        data.quantity = finalQuantity
        view?.updateTotal(data)
    }

    override fun onItemClicked(cartOrderItem: CartOrderItem, view: View) {
        this.view?.showOptionMenu(cartOrderItem, view)
    }

    /**
     * Editing reloads the style by its catalog uuid and passes the literal "tabVersion" as the
     * collection. That opens the edit-cart dialog only when it equals the tab_version string
     * resource; otherwise the style-details branch runs.
     */
    override fun onEditClicked(cartOrderItem: CartOrderItem) {
        disposables?.add(styleMasterUseCase.getStyleMasterByUuid(cartOrderItem.catalogUid!!)
                .applySchedulers()
                .subscribe({
                    getCatalogPriceList(it, null, null, "tabVersion", 0)
                }, {
                    view?.showError()
                    it.printStackTrace()
                })
        )
    }

    override fun onDeleteClicked(cartOrderItem: CartOrderItem) {
        // The delete runs when subscribed, on the background scheduler, as with the save above.
        disposables?.add(Single.fromCallable { orderItemUseCase.deleteOrderItems(cartOrderItem) }
                .applySchedulers()
                .subscribe({
                    // The item is removed locally first, then the rows are reloaded for its sub
                    // category, or for every sub category on a category-type tab.
                    cartOrderItems.remove(cartOrderItem)
                    view?.postData()
                    if (categories.isNotEmpty()) {
                        getOrderItemsByCatType(categories)
                    } else {
                        getOrderItems(cartOrderItem.subCatUid!!)
                    }
                    // Clears the multi-style list, the form, the short code and the cached design
                    // code, so the next entry starts fresh.
                    view?.showMultiStyleCodes(mutableListOf())
                    view?.clearData()
                    view?.clearShortCode()
                    CacheUtils.setDesignCode("")
                }, {
                    it.printStackTrace()
                    view?.showError()
                })
        )
    }

    /**
     * Filters the loaded rows by a substring of shortCode, catalogUid or uuid, newest first; for
     * example, "12" matches the shortCode "A123". An empty query shows all rows, and before any
     * load nothing happens.
     */
    override fun onSearch(query: String) {
        if (this::cartOrderItems.isInitialized) {
            filteredCartOrderItems = if (query.isEmpty()) cartOrderItems
            else {
                val list = cartOrderItems.filter { cartOrderItem ->
                    cartOrderItem.shortCode?.contains(query) == true ||
                            cartOrderItem.catalogUid?.contains(query) == true ||
                            cartOrderItem.uuid?.contains(query) == true
                }.sortedByDescending { it.modifiedTime }

                list
            }

            if (filteredCartOrderItems.isNotEmpty()) {
                view?.setSizeSetData(filteredCartOrderItems.toMutableList() as ArrayList<CartOrderItem>)
            } else {
                view?.setSizeSetData(ArrayList())
            }
        }
    }

    override fun onSearchViewCloseClicked() {
        if (this::cartOrderItems.isInitialized) {
            view?.setSizeSetData(cartOrderItems)
        }
    }

    /**
     * Only the exact text "All Stores" counts as all stores. Any other selection switches ratio
     * requests to the picked stores.
     */
    override fun onMultiStoreDoneClicked(selectedNames: String, selectedCustomers: MutableList<SubCustomer>) {
        this.selectedCustomers = selectedCustomers
        isAllStoresSelected = selectedNames == "All Stores"
        view?.setMultiCustText(selectedNames)
    }

    override fun onScanClicked() {
        view?.openBarcodeScanner()
    }

    /**
     * Auto add is requested only for styles that are not in the cart yet.
     */
    override fun onStyleCodeClicked(styleMaster: StyleMaster) {
        getCatalogPriceListTab(styleMaster,!styleMaster.isAddedToCart)
    }

    /**
     * Tab form of getCatalogPriceList: it applies the same sort and always opens the edit-cart
     * dialog.
     */
    private fun getCatalogPriceListTab(styleMaster: StyleMaster, isAutoAdd: Boolean = false) {
        disposables?.add(catalogPriceUseCase.getCatalogPrice(styleMaster.uuid!!)
                .applySchedulers()
                .subscribe({ items ->
                    // Numeric size codes are sorted by size code
                    val sortedList = if (items.isNotEmpty()) {
                        val sizeCode = items[0].sizeCode
                        if (sizeCode != null && sizeCode.contains("\\d".toRegex())) {
                            items.sortedWith(compareBy({ it.sizeCode?.toDoubleOrNull() }, { it.sizeCode }))
                        } else {
                            items
                        }
                    } else {
                        emptyList()
                    }
                    navigateToAddOrEditCart(styleMaster,isAutoAdd,sortedList)
                }, {
                    view?.showError()
                }))
    }

    /**
     * Picks the sub category whose code equals the style's subCatUid and whose parent equals its
     * catUid. With at most one loaded sub category, or no match, the current category is used.
     */
    private fun navigateToAddOrEditCart(styleMaster: StyleMaster, isAutoAdd: Boolean = false, catalogPriceList: List<CatalogPriceItem> = ArrayList()) {
        var category = categories.firstOrNull { category ->
            category.code == styleMaster.subCatUid && category.parent == styleMaster.catUid
        }
        if (categories.size <= 1 || category == null) {
            category = this.category
        }
        view?.showEditCartDialogFragment(styleMaster, category, isAutoAdd, catalogPriceList)
    }
}
