/*
 * Sits between callers and DataRepository for cart and order-item work. Most methods forward to
 * the repository and return its result unchanged. processOrderItems builds per-size quantity rows
 * that end in a Total row. The public saveOrUpdateOrderItems resolves the StyleMaster and the
 * target stores, then its private overload inserts or updates one row per size. processOrderItems,
 * saveOrUpdateOrderItems and deleteOrderItems call blockingGet, so they hold the calling thread
 * until the repository answers.
 */
package com.valbelix.ordermgmt.domain.cart

import android.database.Cursor
import com.valbelix.ordermgmt.data.DataRepository
import com.valbelix.ordermgmt.data.local.models.OrderItem
import com.valbelix.ordermgmt.data.local.models.StyleMaster
import com.valbelix.ordermgmt.data.remote.models.SubCustomer
import com.valbelix.ordermgmt.data.remote.models.User
import com.valbelix.ordermgmt.domain.UseCase
import com.valbelix.ordermgmt.models.CartItemObj
import com.valbelix.ordermgmt.models.CartOrderItem
import com.valbelix.ordermgmt.models.CartSizeSet
import com.valbelix.ordermgmt.models.SizeAndQuantity
import com.valbelix.ordermgmt.utils.CacheUtils
import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.Single
import javax.inject.Inject

open class OrderItemUseCase @Inject constructor(private val dataRepository: DataRepository) :
    UseCase<String, Flowable<List<OrderItem>>>() {

    /**
     * The parameter is treated as a style code, and the repository's Flowable is returned as is.
     */
    override fun execute(parameters: String): Flowable<List<OrderItem>> {
        return dataRepository.getSizeRatioByStyleCode(parameters)
    }

    /**
     * The private saveOrUpdateOrderItems relies on this lookup: an empty result means insert and
     * exactly one match means update.
     */
    fun getIfOrderItemsExists(orderItem: OrderItem): Single<List<OrderItem>> {
        return dataRepository.isOrderExist(orderItem)
    }

    fun getSizeRatioByStyleCodeSingle(productUuid: String): Single<List<OrderItem>> {
        return dataRepository.getSizeRatioByStyleCodeSingle(productUuid)
    }

    fun getCartItemsByType(type: String): Single<ArrayList<CartItemObj>> {
        return dataRepository.getCartItemsByType(type)
    }

    /**
     * Unlike most queries here, this one returns a plain list synchronously rather than an Rx
     * type.
     */
    fun getCartItemsBySubCatUid(subCatCode: String): ArrayList<CartOrderItem> {
        return dataRepository.getCartItemsBySubCatUid(subCatCode)
    }

    fun getCartItemsByMrp(
        selectType: String?,
        subCatCode: String?,
        catUid: String?,
        mrp: Double?,
        pattern: String?,
        fitType: String?,
        sleeve: String?,
        month: String?,
        season: String?
    ): ArrayList<CartOrderItem> {
        return dataRepository.getCartItemsByMrp(
            selectType,
            subCatCode,
            catUid,
            mrp,
            pattern,
            fitType,
            sleeve,
            month,
            season
        )
    }

    fun getCartItemsByRating(
        subCatUid: String,
        rating: String,
        customerUID: String
    ): ArrayList<CartOrderItem> {
        return dataRepository.getCartItemsRating(subCatUid, rating, customerUID)
    }

    fun getAllCartTotal(type: String): Single<CartItemObj> {
        return dataRepository.getAllCartTotal(type)
    }

    fun getOrderItemsByStatus(userUid: String, syncStatus: Int): Single<List<OrderItem>> {
        return dataRepository.getParentOrderItemsByStatus(userUid, syncStatus)
    }

    /**
     * The defaults, an empty dropValue and isMultiStore false, are forwarded unchanged, so callers
     * that omit them get the repository's handling of those values.
     */
    fun getOrderItemsByProductUid(
        custUids: ArrayList<String>,
        productUid: String,
        subCatUid: String,
        qty: Int,
        dropValue: String = "",
        isMultiStore: Boolean = false
    ): Single<List<OrderItem>> {
        return dataRepository.getOrderItemsByProductUid(
            custUids,
            productUid,
            subCatUid,
            qty,
            dropValue,
            isMultiStore
        )
    }

    fun getParentOrdersByProductUid(
        parentCustUid: String,
        productUid: String,
        subCatUid: String,
        qty: Int,
        dropValue: String = ""
    ): Single<List<OrderItem>> {
        return dataRepository.getParentOrdersByProductUid(
            parentCustUid,
            productUid,
            subCatUid,
            qty,
            dropValue
        )
    }

    /**
     * The raw Cursor is handed to the caller, which therefore has to close it.
     */
    fun getAvailableSizeCodes(catUid: String, subCatUid: String, customerUid: String): Cursor {

        return dataRepository.getAvailableSizeCodes(catUid, subCatUid, customerUid)
    }

    fun getOrderItemBySizeCode(
        customerUid: String,
        catalogUid: String,
        subCatUid: String,
        sizeCode: String
    ): Maybe<OrderItem> {
        return dataRepository.getOrderItemBySizeCode(customerUid, catalogUid, subCatUid, sizeCode)
    }

    fun deleteAllData(): Single<Unit> {
        return dataRepository.deleteAllTableData()
    }

    fun deleteAllDataExceptUserTable(): Single<Unit> {
        return dataRepository.deleteAllDataExceptUserTable()
    }

    /**
     * Mutates each element of the given list and returns that same list instance. customerUid,
     * catalogUid and subCatUid must be non-null, or the !! throws. The last entry of sizeCodes is
     * never looked up and only marks the Total slot. An empty sizeCodes leaves every item with an
     * empty list, and a single entry yields only a Total of 0.
     */
    fun processOrderItems(
        list: ArrayList<CartOrderItem>,
        sizeCodes: List<String>
    ): ArrayList<CartOrderItem> {
        // One blocking repository query is made per cart item, so the cost grows with the list
        // size.
        list.forEach { cartOrderItem ->
            val orderItems: List<OrderItem> = dataRepository.getCartOrderItemsByCatalogUid(
                cartOrderItem.customerUid!!,
                cartOrderItem.catalogUid!!,
                cartOrderItem.subCatUid!!
            ).blockingGet()
            val sizeQuantityList = ArrayList<SizeAndQuantity>()
            sizeCodes.forEachIndexed { index, sizeCode ->
                if (index != sizeCodes.size - 1) {
                    // find takes the first stored row for a size code, so any later duplicates for
                    // that size are ignored. A missing size becomes quantity 0 with price 0.0.
                    val itemOfSize = orderItems.find {
                        it.sizeCode == sizeCode
                    }
                    sizeQuantityList.add(
                        SizeAndQuantity(
                            sizeCode,
                            itemOfSize?.qty ?: 0,
                            itemOfSize?.price ?: 0.0
                        )
                    )
                } else {
                    // The last size code slot holds the totals of the preceding sizes
                    val quantity =
                        sizeQuantityList.filter { it.quantity != 0 }.sumBy { it.quantity }
                    // Rows with quantity 0 are left out, and each row's price field is summed as
                    // stored, without multiplying by quantity. For example, S (qty 2, price 100)
                    // and L (qty 1, price 120) give a Total of quantity 3 and price 220.0. The !!
                    // cannot throw on these rows because each price came from the 0.0 fallback or
                    // a found row.
                    val priceTotal = sizeQuantityList.filter { it.quantity != 0 }.sumByDouble {
                        it.price!!
                    }
                    sizeQuantityList.add(SizeAndQuantity("Total", quantity, priceTotal))
                }
            }
            // Replaces any list the item already held.
            cartOrderItem.sizeQuantityList = sizeQuantityList
        }

        return list
    }

    fun getOrderItemByShortCode(
        styleCode: String, shortCode: String,
        subCatUid: String, customerUid: String
    ): Single<OrderItem> {
        return dataRepository.getOrderItemByShortCode(styleCode, shortCode, subCatUid, customerUid)
    }

    /**
     * Works on a copy of sizeSetList without its last entry, the Total slot, so the caller's list
     * is left intact. An empty sizeSetList makes removeAt throw IndexOutOfBoundsException.
     */
    fun saveOrUpdateOrderItems(
        styleCode: String,
        selectedSizeSet: String,
        sizeSetList: ArrayList<CartSizeSet>,
        loginUser: User,
        sizeCode: String,
        selectedCustomers: List<SubCustomer>,
        isMultiStore: Boolean
    ) {
        val newSizeSetList = ArrayList<CartSizeSet>()
        newSizeSetList.addAll(sizeSetList)
        newSizeSetList.removeAt(sizeSetList.size - 1)
        val styleMaster: StyleMaster = dataRepository.getStyleMasterByUuid(styleCode).blockingGet()
        var allStoreFlag = false
        // Once the loop breaks, the flag is true exactly when some selected customer is named "All
        // Stores".
        for (sc in selectedCustomers) {
            allStoreFlag = sc.name == "All Stores"
            if (allStoreFlag) break
        }
        // With multi-store on and "All Stores" selected, the targets come from the cached login
        // user's subCustomers, not from selectedCustomers. With multi-store on and an empty
        // selection, control falls through to the single-customer branch.
        if (isMultiStore && allStoreFlag) {
            for (sc in CacheUtils.getLoginUser().subCustomers) {
                saveOrUpdateOrderItems(newSizeSetList, styleMaster, selectedSizeSet, sc, sizeCode)
            }
        } else if (isMultiStore && selectedCustomers.isNotEmpty()) {

            for (sc in selectedCustomers) {
                // The "All Stores" entry itself is skipped so that no row is written under that
                // placeholder.
                if (sc.name != "All Stores") {
                    saveOrUpdateOrderItems(
                        newSizeSetList,
                        styleMaster,
                        selectedSizeSet,
                        sc,
                        sizeCode
                    )
                }
            }
        } else {
            // A stand-alone order uses the login user's customerUid as both the uuid and the
            // parent customer.
            val sc = SubCustomer()
            sc.uuid = loginUser.customerUid
            sc.parentCustomerUid = loginUser.customerUid
            saveOrUpdateOrderItems(newSizeSetList, styleMaster, selectedSizeSet, sc, sizeCode)
        }
    }

    /**
     * Builds one OrderItem per size entry from StyleMaster fields. drop and catalogUid both take
     * styleMaster.uuid, and the size and quantity come from the entry.
     */
    private fun saveOrUpdateOrderItems(
        newSizeSetList: ArrayList<CartSizeSet>, styleMaster: StyleMaster,
        selectedSizeSet: String, user: SubCustomer, sizeCode: String
    ) {
        newSizeSetList.forEach { cartSizeSet ->
            val orderItem =
                OrderItem(
                    catUid = styleMaster.catUid,
                    drop = styleMaster.uuid,
                    sizeRatioUid = selectedSizeSet,
                    price = styleMaster.price,
                    subCatUid = styleMaster.subCatUid,
                    imageUid = styleMaster.imageUid,
                    code = styleMaster.shortCode,
                    customerUid = user.uuid,
                    offerMonthUid = styleMaster.offerMonthUid,
                    parentCustomerUid = user.parentCustomerUid,
                    qty = cartSizeSet.quantity,
                    sizeCode = cartSizeSet.size,
                    sizeRatio = selectedSizeSet,
                    netPrice = styleMaster.netPrice,
                    unitUid = styleMaster.unitUid,
                    allUnitUid = styleMaster.unitUids,
                    multiplier = styleMaster.minOrderQty,
                    stockCheck = styleMaster.stockCheck,
                    categorySizeCode = sizeCode,
                    shortCode = styleMaster.code,
                    catalogUid = styleMaster.uuid,
                    fitType = styleMaster.fitType,
                    sleeve = styleMaster.sleeve,
                    pattern = styleMaster.pattern,
                    offerMonth = styleMaster.offerMonth
                )

            // Zero matches insert a new row stamped with the current time. Exactly one match
            // copies the new values onto the stored row. Two or more matches write nothing for
            // that size.
            val storedItems =
                getIfOrderItemsExists(orderItem).blockingGet()
            if (storedItems.size == 0) {
                orderItem.createdTime = System.currentTimeMillis()
                orderItem.modifiedTime = System.currentTimeMillis()
                dataRepository.addProductToCart(orderItem)
            } else if (storedItems.size == 1) {
                // The stored row keeps its own identity and createdTime. isSynced and delSchedule
                // are reset to 0 on every update, whatever they held, and modifiedTime is
                // refreshed.
                val storedItem = storedItems[0]
                storedItem.qty = orderItem.qty
                storedItem.sizeCode = orderItem.sizeCode
                storedItem.isSynced = 0
                storedItem.delSchedule = 0
                storedItem.sizeRatioUid = orderItem.sizeRatioUid
                storedItem.sizeRatio = orderItem.sizeRatio
                storedItem.imageUid = orderItem.imageUid
                storedItem.drop = orderItem.drop
                storedItem.unitUid = orderItem.unitUid
                storedItem.price = orderItem.price
                storedItem.netPrice = orderItem.netPrice
                storedItem.categorySizeCode = orderItem.categorySizeCode
                storedItem.multiplier = orderItem.multiplier
                storedItem.code = orderItem.code
                storedItem.shortCode = orderItem.shortCode
                storedItem.pattern = orderItem.pattern
                storedItem.fitType = orderItem.fitType
                storedItem.sleeve = orderItem.sleeve
                storedItem.offerMonth = orderItem.offerMonth
                storedItem.modifiedTime = System.currentTimeMillis()
                dataRepository.addProductToCart(storedItem)
            }
        }
    }

    /**
     * Fetches the matching rows, then calls removeCartItem once per row, keyed only by subCatUid,
     * parentCustomerUid and catalogUid. Rows that share all three values therefore trigger
     * repeated removals with the same key.
     */
    fun deleteOrderItems(cartOrderItem: CartOrderItem) {
        val orderItems =
            dataRepository.getOrderItemsBySubCatUidAndStyleCode(cartOrderItem).blockingGet()
        orderItems.forEach { orderItem ->
            val cartOrderItem = CartOrderItem()
            cartOrderItem.subCatUid = orderItem.subCatUid
            cartOrderItem.parentCustomerUid = orderItem.parentCustomerUid
            cartOrderItem.catalogUid = orderItem.catalogUid
            // Each removal blocks before the next one starts.
            dataRepository.removeCartItem(cartOrderItem).blockingGet()
        }
    }

    fun deleteSyncedOrderItems() {
        dataRepository.deleteSyncedOrderItems()
    }
}
