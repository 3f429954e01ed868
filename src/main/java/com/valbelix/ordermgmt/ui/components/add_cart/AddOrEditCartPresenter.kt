/*
 * The view calls getMultiCustDetails first. It stores the product, category and catalogue prices
 * and picks single-store or multi-store mode; the rest reads those fields, and loadOrderItems
 * returns silently until they are set. Cart quantities are read for one target (the login
 * customer, all stores, or the chosen stores) and shown per size of the selected unit; a chosen
 * size ratio refills those rows. addAllItemsToCart writes one line per size and store on the io
 * thread and counts the lines written to choose between a toast and closing. Wish list removal
 * marks the entries locally and sets the refresh flag.
 */
package com.valbelix.ordermgmt.ui.components.add_cart

import android.content.Context

import com.valbelix.ordermgmt.R
import com.valbelix.ordermgmt.data.local.models.Category
import com.valbelix.ordermgmt.data.local.models.OrderItem
import com.valbelix.ordermgmt.data.local.models.SizeRatio
import com.valbelix.ordermgmt.data.local.models.StyleMaster
import com.valbelix.ordermgmt.data.local.models.Wishlist
import com.valbelix.ordermgmt.data.remote.models.SubCustomer
import com.valbelix.ordermgmt.domain.cart.AddToCartUseCase
import com.valbelix.ordermgmt.domain.cart.OrderItemUseCase
import com.valbelix.ordermgmt.domain.product.FetchProductsFromServerUseCase
import com.valbelix.ordermgmt.domain.sizeset.FetchCartSizeSetUseCase
import com.valbelix.ordermgmt.domain.wishlist.FetchLocalWishlistUseCase
import com.valbelix.ordermgmt.extensions.applySchedulers
import com.valbelix.ordermgmt.models.AddOrderItem
import com.valbelix.ordermgmt.models.CartSizeSet
import com.valbelix.ordermgmt.models.SizeSetRequest
import com.valbelix.ordermgmt.models.catalogPrice.CatalogPriceItem
import com.valbelix.ordermgmt.ui.base.BasePresenter
import com.valbelix.ordermgmt.utils.CacheUtils

import io.reactivex.Observable
import io.reactivex.Single

import java.util.ArrayList

import javax.inject.Inject

/**
 * Loads the sizes and cart quantities of one product for the add/edit sheet, applies size ratios
 * and writes the entered quantities to the cart, for the login customer or for its stores.
 */
class AddOrEditCartPresenter @Inject constructor(
    private val context: Context,
    private val addToCartUseCase: AddToCartUseCase,
    private val fetchCartSizeSetUseCase: FetchCartSizeSetUseCase,
    private val orderItemUseCase: OrderItemUseCase,
    private val fetchProductsFromServerUseCase: FetchProductsFromServerUseCase,
    private val fetchLocalWishlistUseCase: FetchLocalWishlistUseCase
) : BasePresenter<AddOrEditCartContract.View>(), AddOrEditCartContract.Presenter {

    /**
     * The cached login user is read once, when the presenter is constructed.
     */
    private val loginUser = CacheUtils.getLoginUser()
    private var product: StyleMaster? = null
    private var category: Category? = null
    private var catalogPriceList: List<CatalogPriceItem> = emptyList()
    /**
     * Set in getMultiCustDetails: true when the login user has two or more sub customers.
     */
    private var isMultiStore = false
    // Empty while "All Stores" is chosen
    private var selectedCustomers: List<SubCustomer> = emptyList()

    override fun getMultiCustDetails(
        styleMaster: StyleMaster,
        category: Category,
        catalogPriceList: List<CatalogPriceItem>
    ) {
        product = styleMaster
        this.category = category
        this.catalogPriceList = catalogPriceList
        // Every new product starts with no stores chosen, which means all stores.
        selectedCustomers = emptyList()
        // Two or more stores make a multi-store order, starting with all of them
        val subCustomers = loginUser.subCustomers
        // Example: with one sub customer the sheet is single-store, and addAllItemsToCart writes
        // its lines under the login customer uid.
        isMultiStore = subCustomers.size >= 2
        if (isMultiStore) {
            // The stores are sorted by name for the list; the count passed is the full number of
            // stores.
            view?.setMultiCustData(ArrayList(subCustomers.sortedBy { it.name }), subCustomers.size)
        } else {
            view?.setSingleCustData()
        }
        view?.setAddAndCloseVisibility(true)
    }

    override fun getAddToCartItems() {
        // Checks the store list directly rather than isMultiStore, so this works even before
        // getMultiCustDetails has run.
        if (loginUser.subCustomers.size >= 2) {
            getAddToCartMultiStoreItems(true, loginUser.subCustomers)
            return
        }
        // If the count fails, the badge shows 0 instead of a stale number.
        disposables?.add(addToCartUseCase.getTotalCartItems().applySchedulers()
            .subscribe({ view?.setCartTotalItems(it) }, { view?.setCartTotalItems(0) })
        )
    }

    override fun getAddToCartMultiStoreItems(isAllStoresSelected: Boolean?, subCustomerList: List<SubCustomer>) {
        // Null or true means every store; only an explicit false uses the given list, with the All
        // Stores entry removed.
        val stores = if (isAllStoresSelected != false) loginUser.subCustomers
        else subCustomerList.filter { it.name != ALL_STORES }
        disposables?.add(addToCartUseCase.getAddToCartMultiStoreItems(stores).applySchedulers()
            .subscribe({ view?.setCartTotalItemsMultiStore(it, stores.toMutableList()) },
                { view?.setCartTotalItemsMultiStore(0, stores.toMutableList()) })
        )
    }

    override fun getStockDetails(uuid: String) {
        disposables?.add(fetchProductsFromServerUseCase.getStockDetails(uuid).applySchedulers()
            .subscribe({
                view?.processStockData(it)
                // Cart quantities load only once the stock call has finished, whether it succeeded
                // or failed.
                getOrderItems()
            }, {
                // Without stock the sheet still shows the sizes and cart quantities
                view?.hideStock()
                getOrderItems()
            })
        )
    }

    override fun getOrderItems(drop: String) {
        // "Pc" is used when the view reports no unit; updateUnitUid true lets the unit of the
        // first cart line replace it.
        loadOrderItems(view?.getSelectedUnitUid() ?: "Pc", true, drop)
    }

    override fun onDropChanged(selectedDrop: String) {
        // A drop change keeps the unit the user picked, because updateUnitUid is false.
        loadOrderItems(view?.getSelectedUnitUid() ?: "Pc", false, selectedDrop)
    }

    private fun loadOrderItems(unitUid: String, updateUnitUid: Boolean, drop: String) {
        // Returns without a word until getMultiCustDetails has stored both a product and a
        // category.
        val product = product ?: return
        val category = category ?: return
        // Single-store reads the login customer's lines. Multi-store with no chosen stores reads
        // through getParentOrdersByProductUid with the login customer uid. Otherwise it reads the
        // chosen stores' lines.
        when {
            !isMultiStore -> getOrderItemsByProductUid(
                arrayListOf(loginUser.customerUid ?: ""), product, category, unitUid, updateUnitUid, drop
            )
            selectedCustomers.isEmpty() ->
                getParentOrderItemsByProductUid(product, category, unitUid, updateUnitUid, drop)
            else -> getMultiCustOrderItemsByProductUid(
                selectedCustomers, product, category, unitUid, updateUnitUid, drop
            )
        }
    }

    override fun getOrderItemsByProductUid(
        custUids: ArrayList<String>,
        product: StyleMaster,
        category: Category,
        selectedUnitUid: String,
        updateUnitUid: Boolean,
        dropValue: String
    ) {
        showOrderItems(
            orderItemUseCase.getOrderItemsByProductUid(
                custUids, product.uuid ?: "", product.subCatUid ?: "", MIN_QTY, dropValue
            ), selectedUnitUid, updateUnitUid, dropValue
        )
    }

    override fun getParentOrderItemsByProductUid(
        product: StyleMaster,
        category: Category,
        selectedUnitUid: String,
        updateUnitUid: Boolean,
        dropValue: String
    ) {
        showOrderItems(
            orderItemUseCase.getParentOrdersByProductUid(
                loginUser.customerUid ?: "", product.uuid ?: "", product.subCatUid ?: "", MIN_QTY, dropValue
            ), selectedUnitUid, updateUnitUid, dropValue
        )
    }

    override fun getMultiCustOrderItemsByProductUid(
        selectedCustomers: List<SubCustomer>,
        product: StyleMaster,
        category: Category,
        selectedUnitUid: String,
        updateUnitUid: Boolean,
        dropValue: String
    ) {
        // A selection that contains All Stores is stored as empty and falls back to the parent
        // query.
        this.selectedCustomers = stores(selectedCustomers)
        if (this.selectedCustomers.isEmpty()) {
            getParentOrderItemsByProductUid(product, category, selectedUnitUid, updateUnitUid, dropValue)
            return
        }
        showOrderItems(
            orderItemUseCase.getOrderItemsByProductUid(
                ArrayList(this.selectedCustomers.map { it.uuid ?: "" }), product.uuid ?: "",
                product.subCatUid ?: "", MIN_QTY, dropValue, true
            ), selectedUnitUid, updateUnitUid, dropValue
        )
    }

    /**
     * Shows one row per size of the unit with the quantity already in the cart. With nothing in the
     * cart the sheet then fetches the selected size ratio (blockSizeSet).
     */
    private fun showOrderItems(
        source: Single<List<OrderItem>>, selectedUnitUid: String, updateUnitUid: Boolean, drop: String
    ) {
        disposables?.add(source.applySchedulers()
            .subscribe({ items ->
                val first = items.firstOrNull()
                var unitUid = selectedUnitUid
                // On first load the unit of the first returned line wins. Example: if that line
                // has unit Box, the sheet switches from Pc to Box and tells the view.
                if (updateUnitUid && !first?.unitUid.isNullOrEmpty()) {
                    unitUid = first!!.unitUid!!
                    view?.updateUnitUid(unitUid)
                }
                // Lines with no unit count for every unit.
                val unitItems = items.filter { it.unitUid.isNullOrEmpty() || it.unitUid == unitUid }
                // Rating, comment and size ratio come from the first matching line. The drop is
                // taken from the cart only when the caller passed no drop.
                unitItems.firstOrNull()?.let { item ->
                    if (!item.rating.isNullOrEmpty()) view?.updateRating(item.rating!!)
                    if (!item.comment.isNullOrEmpty()) view?.updateComment(item.comment!!)
                    if (drop.isEmpty() && !item.drop.isNullOrEmpty()) view?.updateDrop(item.drop!!)
                    if (!item.sizeRatio.isNullOrEmpty()) {
                        view?.setPreviousSizeRatio(item.sizeRatio!!)
                        view?.updateSizeRatioCode(item.sizeRatio!!)
                    }
                }
                val sizeSets = ArrayList<CartSizeSet>()
                // One row per size code, in order. The cart quantity fills both the second and the
                // fifth constructor argument, and the price argument is 0.0.
                sizeCodes(unitUid).forEachIndexed { index, size ->
                    val qty = unitItems.firstOrNull { it.sizeCode?.trim() == size.trim() }?.qty ?: 0
                    sizeSets.add(CartSizeSet(size, qty, index, 0.0, qty, true))
                }
                // The second argument is true when the cart holds no line for this unit.
                view?.updateSizeSet(sizeSets, unitItems.isEmpty())
            }, {
                view?.hideProgressSpinner()
                // On failure the rows still appear, all at zero, and the cart is treated as empty.
                view?.updateSizeSet(emptySizeSets(selectedUnitUid), true)
            })
        )
    }

    /**
     * Sizes of the unit from the catalogue prices, else the product's or the category's size
     * codes, in blocks of three characters.
     */
    private fun sizeCodes(unitUid: String): List<String> {
        // Example: price rows for the unit with codes "S  ,M  " and "L  " join to "S  ,M  L  ".
        // Removing commas gives "S  M  L  ", which splits into "S  ", "M  " and "L  ". Rows whose
        // sizeCode is the text "false" are skipped.
        val priced = catalogPriceList.filter { it.unitUid == unitUid && it.sizeCode != "false" }
            .joinToString("") { it.sizeCode ?: "" }.replace(",", "")
        // Used only when no price row gave a code. The first non-null field wins even if it is
        // empty, and an empty result yields no sizes.
        val codes = priced.ifEmpty {
            (product?.availableSizeCodes ?: product?.catalogPriceSizeCodes ?: product?.catalogPriceSizeCodes2
            ?: category?.sizeCode ?: category?.sizeCode2 ?: "").replace(",", "")
        }
        // Blank chunks are dropped, and a size listed by two price rows appears once.
        return codes.chunked(3).filter { it.isNotBlank() }.distinct()
    }

    /**
     * Builds the fallback rows shown when loading cart lines fails.
     */
    private fun emptySizeSets(unitUid: String) = ArrayList(sizeCodes(unitUid).mapIndexed { index, size ->
        CartSizeSet(size, 0, index, 0.0, 0, true)
    })

    override fun getSizeRatios(
        custCodes: ArrayList<String>,
        sizeRatioCode: String,
        category: Category,
        prevSizeRatioCode: String,
        selectedUnitUid: String,
        isPrevDataExists: Boolean
    ) {
        applySizeRatio(
            fetchCartSizeSetUseCase.execute(SizeSetRequest(category.code, sizeRatioCode, custCodes)),
            sizeRatioCode, selectedUnitUid, isPrevDataExists
        )
    }

    override fun getParentSizeRatio(
        custCode: String,
        sizeRatioCode: String,
        category: Category,
        prevSizeRatioCode: String,
        selectedUnitUid: String,
        isOnLoad: Boolean
    ) {
        // Works like getSizeRatios but goes through getParentSizeRatio with a single customer
        // code.
        applySizeRatio(
            fetchCartSizeSetUseCase.getParentSizeRatio(SizeSetRequest(category.code, sizeRatioCode, arrayListOf(custCode))),
            sizeRatioCode, selectedUnitUid, isOnLoad
        )
    }

    /**
     * Fills every size with the ratio's quantity (one store's ratio when several are asked). A
     * ratio with no rows is reported only when the user picked it, not on load.
     */
    private fun applySizeRatio(
        source: Single<List<SizeRatio>>, sizeRatioCode: String, unitUid: String, isOnLoad: Boolean
    ) {
        // With no ratio chosen, nothing is fetched and the rows stay as they are.
        if (sizeRatioCode.isEmpty()) return
        disposables?.add(source.applySchedulers()
            .subscribe({ ratios ->
                val storeRatios = ratios.groupBy { it.customerUid }.values.firstOrNull() ?: emptyList()
                if (storeRatios.isEmpty()) {
                    if (!isOnLoad) {
                        view?.showToast(context.getString(R.string.add_cart_ratio_not_defined, sizeRatioCode))
                        view?.removeSelectedSizeRatio()
                    }
                    return@subscribe
                }
                val sizeSets = ArrayList<CartSizeSet>()
                sizeCodes(unitUid).forEachIndexed { index, size ->
                    val qty = storeRatios.filter { it.sizeCode?.trim() == size.trim() }.sumOf { it.qty ?: 0 }
                    // The quantity goes only into the second argument; the fifth stays 0, unlike
                    // rows loaded from the cart.
                    sizeSets.add(CartSizeSet(size, qty, index, 0.0, 0, true))
                }
                view?.updateSizeRatioCode(sizeRatioCode)
                // False because the rows now hold ratio quantities rather than showing an empty
                // cart.
                view?.updateSizeSet(sizeSets, false)
            }, {
                if (!isOnLoad) view?.showError()
                // The selection is cleared on every error, but the error is shown only when the
                // user picked the ratio.
                view?.removeSelectedSizeRatio()
            })
        )
    }

    override fun onQuantityChanged(sizeSet: CartSizeSet, isFocused: Boolean) {
        // Passes the change straight back to the view; the presenter keeps no quantity state.
        view?.onQuantityChanged(sizeSet, isFocused)
    }

    override fun onMultiStoreDoneClicked(selectedNames: String, selectedCustomers: List<SubCustomer>) {
        // Stored for the next loadOrderItems and addAllItemsToCart; an All Stores pick is kept as
        // an empty list.
        this.selectedCustomers = stores(selectedCustomers)
        view?.setMultiCustText(selectedNames)
    }

    // The "All Stores" entry stands for every store, so it leaves the selection empty
    private fun stores(customers: List<SubCustomer>): List<SubCustomer> =
        if (customers.any { it.name == ALL_STORES }) emptyList() else customers

    /**
     * Writes each size line for every target store: a line already in the cart is updated, a new
     * one is added unless it has neither quantity nor rating.
     */
    override fun addAllItemsToCart(orderItems: List<AddOrderItem>) {
        // Pairs of (customer uid, parent uid) to write for. A store without a parent uid falls
        // back to the login customer, and single-store mode uses the login uid for both.
        val customers: List<Pair<String?, String?>> = when {
            !isMultiStore -> listOf(Pair(loginUser.customerUid, loginUser.customerUid))
            selectedCustomers.isEmpty() -> loginUser.subCustomers.map { Pair(it.uuid, it.parentCustomerUid ?: loginUser.customerUid) }
            else -> selectedCustomers.map { Pair(it.uuid, it.parentCustomerUid ?: loginUser.customerUid) }
        }
        // fromCallable runs the blocking saves on the io thread. doOnSubscribe sits below
        // observeOn, so showProgress runs on the subscribing thread.
        disposables?.add(Observable.fromCallable {
            var saved = 0
            // Example: 3 sizes and 2 stores make 6 saveOrderItem calls. Lines skipped for having
            // no quantity and no rating are not counted.
            orderItems.forEach { item -> customers.forEach { if (saveOrderItem(item, it.first, it.second)) saved++ } }
            saved
        }.applySchedulers()
            .doOnSubscribe { view?.showProgress() }
            .subscribe({ saved ->
                if (saved == 0) {
                    // Nothing was written, so the user is asked to enter a quantity.
                    view?.hideProgress()
                    view?.showToast(context.getString(R.string.add_cart_enter_qty))
                } else {
                    // After at least one write, the product leaves the wish list and the sheet
                    // syncs and closes.
                    view?.removeFromWishList()
                    view?.syncDataAndCloseDialog()
                }
            }, {
                it.printStackTrace()
                view?.hideProgress()
                view?.showError()
            })
        )
    }

    private fun saveOrderItem(item: AddOrderItem, customerUid: String?, parentCustomerUid: String?): Boolean {
        val p = item.product
        // Empty or non-numeric quantity text counts as 0. Price and net price text that fails to
        // parse falls back to the product's values.
        val quantity = item.qty.toIntOrNull() ?: 0
        val orderItem = OrderItem(
            catUid = p.catUid, catalogUid = p.uuid, customerUid = customerUid,
            parentCustomerUid = parentCustomerUid, price = item.price.toDoubleOrNull() ?: p.price,
            qty = quantity, sizeCode = item.sizeCode, sizeRatio = item.selectedSizeSetRatio,
            sizeRatioUid = item.selectedSizeSetRatio, sleeve = p.sleeve, subCatUid = p.subCatUid,
            shortCode = p.code, rating = item.rating, imageUid = p.imageUid, drop = item.drop,
            netPrice = item.netPrice.toDoubleOrNull() ?: p.netPrice, comment = item.comment,
            unitUid = item.selectedUnitUid, allUnitUid = p.unitUids, minOrderQty = p.minOrderQty,
            stockCheck = p.stockCheck, categorySizeCode = item.category.sizeCode, code = p.shortCode,
            multiplier = item.mult, fitType = p.fitType, pattern = p.pattern, season = p.season,
            offerMonth = p.offerMonth, offerMonthUid = p.offerMonthUid
        )
        // The lookup uses the fields of the new line and blocks the io thread; the first match is
        // reused.
        val existing = orderItemUseCase.getIfOrderItemsExists(orderItem).blockingGet().firstOrNull()
        // Only a new line with quantity 0 and an empty rating is skipped. An existing line is
        // still updated, so clearing a quantity writes 0 and does not keep the old value.
        if (existing == null && quantity == 0 && item.rating.isEmpty()) return false
        val now = System.currentTimeMillis()
        // An existing line keeps its own identity and other fields. Only the editable fields
        // change, and isSynced and delSchedule are reset to 0.
        val toSave = existing?.apply {
            qty = quantity
            price = orderItem.price
            netPrice = orderItem.netPrice
            sizeRatio = orderItem.sizeRatio
            sizeRatioUid = orderItem.sizeRatioUid
            rating = orderItem.rating
            comment = orderItem.comment
            multiplier = orderItem.multiplier
            isSynced = 0
            delSchedule = 0
        } ?: orderItem.apply { createdTime = now }
        // A new line also gets its created time; both cases get the same modified time.
        toSave.modifiedTime = now
        // The line is saved while still on the io thread started by addAllItemsToCart.
        addToCartUseCase.execute(toSave)
        return true
    }

    /**
     * The lookup blocks the calling thread, and any error it throws, not just a missing entry,
     * ends in no removal.
     */
    override fun removeWishlist(product: StyleMaster) {
        // Not in the wish list: nothing to remove
        runCatching { fetchLocalWishlistUseCase.getWishlistByUuid(product.uuid, loginUser.customerUid, product.subCatUid).blockingGet() }
            .getOrNull()?.let { addRemoveFromWishlist(listOf(it)) }
    }

    /**
     * Marks the entries removed and unsynced, at once, so that the list reloaded and the post service
     * started when the sheet closes both see it; the service sends the removal to the server.
     */
    override fun addRemoveFromWishlist(products: List<Wishlist>) {
        products.forEach {
            it.opMode = 2
            it.synced = 0
            // Saves one entry at a time on the calling thread.
            fetchLocalWishlistUseCase.saveWishList(it)
        }
        // The refresh flag is set even when the list is empty.
        CacheUtils.setRefreshRequired(true)
    }

    companion object {
        /**
         * Name of the pseudo entry that stores() and getAddToCartMultiStoreItems match against.
         */
        private const val ALL_STORES = "All Stores"
        // Cart lines with at least this quantity (or a rating) count as ordered
        private const val MIN_QTY = 1
    }
}
