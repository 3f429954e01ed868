/*
 * Backs a size-set screen: it loads a customer's saved size ratios for a category, tracks whether
 * the user edited them, and on save writes the ratios back and pushes the new quantities into cart
 * order items. loadCartOrderItems sets the category and checks the cart, getSizeSetsByCategory or
 * getParentSizeSetsByCategory fill sizeRatioList, and onSizeSetQuantityChanged and
 * onApplyAllUpdated set the dirty and alert flags that saveSizeSet reads. The save step runs
 * processSizeRatioItemsAndUpdateOrders through applySchedulers and depends on category,
 * customerUid and sizeRatioList having been set by those earlier calls.
 */
package com.valbelix.ordermgmt.ui.components.sizeset

import androidx.room.EmptyResultSetException

import com.valbelix.ordermgmt.data.local.models.Category
import com.valbelix.ordermgmt.data.local.models.OrderItem
import com.valbelix.ordermgmt.data.local.models.SizeRatio
import com.valbelix.ordermgmt.domain.cart.AddToCartUseCase
import com.valbelix.ordermgmt.domain.cart.OrderItemUseCase
import com.valbelix.ordermgmt.domain.catalogPrice.CatalogPriceUseCase
import com.valbelix.ordermgmt.domain.category.FetchCategoriesUseCase
import com.valbelix.ordermgmt.domain.sizeset.FetchSizeSetUseCase
import com.valbelix.ordermgmt.domain.sizeset.SaveSizeSetUseCase
import com.valbelix.ordermgmt.domain.styleMaster.StyleMasterUseCase
import com.valbelix.ordermgmt.extensions.applySchedulers
import com.valbelix.ordermgmt.models.SizeSetRequest
import com.valbelix.ordermgmt.models.catalogPrice.CatalogPriceItem
import com.valbelix.ordermgmt.ui.base.BasePresenter
import com.valbelix.ordermgmt.utils.CacheUtils

import io.reactivex.Observable

import javax.inject.Inject

class SizeSetPresenter @Inject constructor(
    private var saveSizeSetUseCase: SaveSizeSetUseCase,
    private var fetchSizeSetUseCase: FetchSizeSetUseCase,
    private var orderItemUseCase: OrderItemUseCase,
    private var addToCartUseCase: AddToCartUseCase,
    private var categoriesUseCase: FetchCategoriesUseCase,
    private var styleMasterUseCase: StyleMasterUseCase,
    private var catalogPriceUseCase: CatalogPriceUseCase
) : BasePresenter<SizeSetContract.View>(), SizeSetContract.Presenter {

    /**
     * Set only by loadCartOrderItems; the save path reads it, so saving before that call throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var category: Category
    /**
     * Set only by getSizeSetsByCategory, not by the parent variant, and dereferenced with !!
     * throughout the save path.
     */
    private var customerUid: String? = null
    private var isApplyForAllCats = false
    /**
     * True when any cart item for the subcategory carries a non-empty sizeRatioUid; it is filled
     * in by an asynchronous query, so it stays false until that query returns.
     */
    private var isOrderItemExists = false
    /**
     * Dirty flag: while false, saveSizeSet skips saving and only navigates back.
     */
    var isQtyOrCharLimitUpdated = false
    /**
     * When true, the first save shows an alert instead of saving; confirming the alert calls
     * saveSizeSet again with isFromAlert set to true.
     */
    private var isShowUpdateAlert = false
    private val loginUser = CacheUtils.getLoginUser()
    /**
     * Last fetched ratios; the save path reads the parentCustomerUid of element 0, so this list
     * needs at least one entry before saving with order updates.
     */
    private var sizeRatioList: MutableList<SizeRatio> = arrayListOf()

    override fun loadCartOrderItems(category: Category) {
        this.category = category
        disposables?.add(
            Observable.fromCallable { orderItemUseCase.getCartItemsBySubCatUid(category.code!!) }
                .applySchedulers().subscribe({ orderItems ->
                    isOrderItemExists =
                        orderItems.any { !it.sizeRatioUid.isNullOrEmpty() }
                }, { it.printStackTrace() })
        )
        // The category list is fetched with blockingGet on the calling thread. Apply-for-all is
        // offered only when the type has more than one category, and any failure hides it; an
        // empty type uid leaves the option untouched.
        if (!category.categoryTypeUid.isNullOrEmpty()) {
            try {
                val listOfCategories =
                    categoriesUseCase.getCategoriesByType(category.categoryTypeUid!!).blockingGet()
                view?.showApplyForAll(listOfCategories.size > 1)
            } catch (exception: Exception) {
                view?.showApplyForAll(false)
            }
        }
    }

    override fun getSizeSets(sizeSet: String) {
        // Splits the string into 3-character size codes, for example "XS S  M" gives "XS ", "S  "
        // and "M"; the last chunk can be shorter, and an empty string gives an empty list.
        val list = sizeSet.chunked(3)
        val items: MutableList<String> = mutableListOf()
        list.forEach {
            if (it.isNotEmpty()) {
                items.add(it)
            }
        }
        view?.updateSizeSet(items)
    }

    override fun getSizeSetsByCategory(category: Category, uuid: String) {
        customerUid = uuid
        disposables?.add(
            fetchSizeSetUseCase.execute(
                SizeSetRequest(
                    category.code,
                    custCodes = arrayListOf(uuid!!)
                )
            )
                .applySchedulers().subscribe({ data ->
                    processSizeSetData(data)
                }, { view?.showError() })
        )
    }

    private fun processSizeSetData(data: List<SizeRatio>) {
        // Keeps the same list instance that is handed to the view.
        sizeRatioList = data as MutableList<SizeRatio>
        view?.updateSizeSetPreviousData(data)
    }

    override fun onApplyAllUpdated(checked: Boolean) {
        isApplyForAllCats = checked
        // Checking the box marks the screen dirty and forces the confirmation alert; unchecking it
        // leaves both flags as they were.
        if (checked) {
            isQtyOrCharLimitUpdated = true
            isShowUpdateAlert = true
        }
    }

    override fun getParentSizeSetsByCategory(category: Category, uuid: String) {
        disposables?.add(
            fetchSizeSetUseCase.getParentSizeSetsByCategory(
                SizeSetRequest(
                    category.code,
                    custCodes = arrayListOf(uuid!!)
                )
            )
                .applySchedulers().subscribe({ data ->
                    processSizeSetData(data)
                }, { view?.showError() })
        )
    }

    override fun getMultiCustDetails() {
        // Runs only with two or more sub-customers, and sorts that list in place by name before
        // passing it to the view.
        loginUser.subCustomers.takeIf { it.size >= 2 }?.apply {
            (this as ArrayList).sortBy { it.name }
            view?.setMultiCustSpData(this, true)
        }
    }

    override fun saveSizeSet(sizeSetRatios: List<SizeRatio>, isFromAlert: Boolean) {
        // Three outcomes: nothing changed, so navigate back; an alert is pending and this call did
        // not come from it, so ask first; otherwise save.
        if (!isQtyOrCharLimitUpdated) {
            view?.hideProgress()
            view?.navigateBack(isQtyOrCharLimitUpdated)
            return
        }
        if (!isFromAlert && isShowUpdateAlert) {
            view?.showUpdateAlert(sizeSetRatios)
            return
        }
        Observable.fromCallable {
            processSizeRatioItemsAndUpdateOrders(sizeSetRatios)
        }.applySchedulers().doOnSubscribe {
            view?.showProgress()
        }.subscribe({
            view?.postData()
            view?.hideProgress()
            view?.navigateBack(true)
        }, {
            it.printStackTrace()
            view?.showError()
            view?.hideProgress()
        })
    }

    private fun processSizeRatioItemsAndUpdateOrders(sizeRatios: List<SizeRatio>) {
        // The targets are every category of the type when apply-for-all is on and a type uid
        // exists, otherwise just the current category.
        val categoriesList = if (isApplyForAllCats && category.categoryTypeUid != null) {
            categoriesUseCase.getCategoriesByType(category.categoryTypeUid!!).blockingGet()
        } else {
            arrayListOf(category)
        }
        categoriesList.forEach {
            // With several targets, each category's stored ratios for this customer are fetched,
            // and edited quantities are copied onto entries matching both ratio code and size
            // code. For example, an edited (R1, "S  ", qty 2) over a stored (R1, "S  ", qty 0)
            // sets the stored qty to 2 and marks it unsynced.
            if (categoriesList.size > 1) {
                val list = fetchSizeSetUseCase.execute(
                    SizeSetRequest(
                        it.code,
                        custCodes = arrayListOf(customerUid!!)
                    )
                ).blockingGet() as ArrayList<SizeRatio>
                if (list.isNotEmpty()) {
                    list.forEach { ratio ->
                        val obj =
                            sizeRatios.firstOrNull { sizeRatio -> sizeRatio.sizeRatioCode == ratio.sizeRatioCode && sizeRatio.sizeCode == ratio.sizeCode }
                        if (obj != null) {
                            ratio.isSynced = 0
                            ratio.qty = obj.qty
                        }
                    }
                } else {
                    // When a category has no stored ratios, new ones are built from the edited
                    // ratios, keyed to that category's code and type; the cast to ArrayList above
                    // is what allows adding here.
                    sizeRatios.forEach { ratio ->
                        list.add(
                            SizeRatio(
                                catUid = it.brandCode,
                                catTypeUid = it.categoryTypeUid,
                                sizeRatioCode = ratio.sizeRatioCode,
                                customerUid = customerUid,
                                qty = ratio.qty,
                                sizeCode = ratio.sizeCode,
                                parentCustomerUid = customerUid, subCatUid = it.code,
                                isSynced = 0
                            )
                        )
                    }
                }
                saveSizeSetUseCase.execute(list)
            } else {
                // A single target saves the edited ratios exactly as passed in.
                saveSizeSetUseCase.execute(sizeRatios)
            }
            // Cart order items are updated only while CacheUtils.blockSizeSetUpdate is 0; the
            // ratios above are saved either way.
            if (CacheUtils.blockSizeSetUpdate == 0) {
                val priceBrackets = orderItemUseCase.getAvailableSizeCodes(
                    it.parent!!,
                    it.uuid!!,
                    customerUid!!
                )
                // The finally block closes the cursor even when a lookup or save inside the loop
                // throws.
                try {
                if (priceBrackets != null && priceBrackets.count > 0) {
                    // Each row: style uuid, size ratio code, size codes, fallback size codes
                    while (priceBrackets.moveToNext()) {
                        val styleUuid = priceBrackets.getString(0)
                        val sizeRatioCode = priceBrackets.getString(1)
                        val sizes = priceBrackets.getString(2)
                        val fallbackSizes = priceBrackets.getString(3)
                        // Size codes come from column 2 with commas removed, falling back to
                        // column 3 and then to the category's sizeCode. For example, "S  ,M  ,L  "
                        // becomes "S  M  L  " and is then split into three codes.
                        var sizeCodes = sizes?.replace(",", "")
                        if (sizeCodes == null) sizeCodes = fallbackSizes?.replace(",", "")
                        if (sizeCodes == null) {
                            sizeCodes = it.sizeCode!!
                        }
                        val chunkedSizes = sizeCodes.chunked(3)
                        val styleMaster =
                            styleMasterUseCase.getStyleMasterByUuid(styleUuid).blockingGet()
                        // Stored on new items as categorySizeCode, using sizeCode2 when sizeCode
                        // is null.
                        val sizeCode = it.sizeCode ?: it.sizeCode2
                        val catalogPriceItems = arrayListOf<CatalogPriceItem>()
                        val parentCode = sizeRatioList[0].parentCustomerUid
                        // Catalog prices are fetched once per style row, only when the gzip price
                        // flag is 1.
                        if (CacheUtils.getEnableCatalogPriceGzipApi() == 1) {
                            catalogPriceItems.addAll(
                                catalogPriceUseCase.getCatalogPrice(
                                    styleMaster.uuid ?: styleUuid
                                ).blockingGet()
                            )
                        }
                        // Each size is matched against an edited ratio by trimmed size code and by
                        // the row's ratio code; sizes with no match are left unchanged in the
                        // cart.
                        chunkedSizes.forEach { size ->
                            val obj =
                                sizeRatios.firstOrNull { sizeRatio -> sizeRatio.sizeCode?.trim() == size.trim() && sizeRatio.sizeRatioCode == sizeRatioCode }
                            if (obj != null) {
                                try {
                                    val orderItem =
                                        orderItemUseCase.getOrderItemBySizeCode(
                                            customerUid!!,
                                            styleUuid, it.uuid!!, size
                                        )?.blockingGet()
                                    // An existing item only gets the new quantity and is marked
                                    // unsynced before being saved again.
                                    if (orderItem != null) {
                                        orderItem.qty = obj.qty
                                        orderItem.isSynced = 0
                                        addToCartUseCase.execute(orderItem)
                                    } else {
                                        // The price starts from the style master and is overridden
                                        // by the catalog entry for the trimmed size. For example,
                                        // a style price of 500 and a catalog entry with price 450
                                        // and no net price give price 450 and the style master's
                                        // net price.
                                        var itemPrice = styleMaster.price
                                        var itemNetPrice = styleMaster.netPrice
                                        if (CacheUtils.getEnableCatalogPriceGzipApi() == 1) {
                                            (catalogPriceItems.firstOrNull { item -> item.sizeCode?.trim() == size.trim() })
                                                ?.apply {
                                                    if (price != null) itemPrice = price!!
                                                    itemNetPrice = netPrice ?: styleMaster.netPrice
                                                }
                                        }
                                        val orderItem = OrderItem(
                                            subCatUid = styleMaster.subCatUid,
                                            catalogUid = styleMaster.uuid,
                                            customerUid = customerUid,
                                            isSynced = 0,
                                            price = itemPrice,
                                            qty = obj.qty,
                                            sizeCode = size,
                                            netPrice = itemNetPrice,
                                            sizeRatioUid = sizeRatioCode,
                                            code = styleMaster.shortCode,
                                            sizeRatio = sizeRatioCode,
                                            catUid = styleMaster.catUid,
                                            categorySizeCode = sizeCode,
                                            uuid = styleMaster.uuid,
                                            shortCode = styleMaster.code,
                                            stockCheck = styleMaster.stockCheck,
                                            minOrderQty = styleMaster.minOrderQty,
                                            unitUid = styleMaster.unitUid,
                                            allUnitUid = styleMaster.unitUids,
                                            offerMonth = styleMaster.offerMonth,
                                            drop = if (!styleMaster.dropCodes.isNullOrEmpty()) styleMaster.dropCodes else styleMaster.offerMonth,
                                            imageUid = styleMaster.imageUid,
                                            sleeve = styleMaster.sleeve,
                                            parentCustomerUid = parentCode,
                                            fitType = styleMaster.fitType, pattern = styleMaster.pattern
                                        )
                                        // Both timestamps are set only for newly built items;
                                        // updated items keep theirs.
                                        orderItem.createdTime = System.currentTimeMillis()
                                        orderItem.modifiedTime = System.currentTimeMillis()
                                        addToCartUseCase.execute(orderItem)
                                    }
                                } catch (exception: EmptyResultSetException) {
                                    exception.printStackTrace()
                                }
                            }
                        }
                    }
                }
                } finally {
                    priceBrackets?.close()
                }
            }
        }
    }

    override fun onSizeSetQuantityChanged(sizeSet: String, category: Category) {
        // Any quantity edit marks the screen dirty. The alert is needed only when the cart already
        // holds size-ratio items and ratios have been loaded.
        isQtyOrCharLimitUpdated = true
        isShowUpdateAlert = isOrderItemExists && sizeRatioList.isNotEmpty()
    }
}
