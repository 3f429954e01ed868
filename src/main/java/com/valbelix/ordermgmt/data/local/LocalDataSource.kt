/*
 * Serves the device-side storage calls of the order app. Most calls are passed to the DAOs of
 * AppDatabase, and their raw cursors are turned into cart, order-detail, size-set and total
 * objects. Style masters and customers skip the DAOs: they are written with ContentValues, and
 * reading them back means parsing the JSON in the data column with one shared Gson. Methods that
 * take no customer read the session user from Paper on every call, so they follow whoever is
 * logged in at that moment. Work inside Single.fromCallable runs only when subscribed; other
 * direct database calls run on the caller's thread.
 */
package com.valbelix.ordermgmt.data.local

import android.content.ContentValues
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import androidx.room.EmptyResultSetException
import androidx.sqlite.db.SimpleSQLiteQuery
import com.google.gson.Gson
import com.valbelix.ordermgmt.data.local.models.Category
import com.valbelix.ordermgmt.data.local.models.HomePageConfig
import com.valbelix.ordermgmt.data.local.models.OrderDetail
import com.valbelix.ordermgmt.data.local.models.OrderItem
import com.valbelix.ordermgmt.data.local.models.SizeRatio
import com.valbelix.ordermgmt.data.local.models.StyleMaster
import com.valbelix.ordermgmt.data.local.models.Wishlist
import com.valbelix.ordermgmt.data.remote.models.SubCustomer
import com.valbelix.ordermgmt.data.remote.models.User
import com.valbelix.ordermgmt.models.CartItemObj
import com.valbelix.ordermgmt.models.CartOrderItem
import com.valbelix.ordermgmt.models.CartSizeSet
import com.valbelix.ordermgmt.models.CatalogFilter
import com.valbelix.ordermgmt.models.SizeSetRequest
import com.valbelix.ordermgmt.models.UserTarget
import com.valbelix.ordermgmt.models.catalogPrice.CatalogPriceItem
import com.valbelix.ordermgmt.utils.Constants
import io.paperdb.Paper
import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.Single
import java.util.Locale
import javax.inject.Inject

/**
 * The local side of DataRepository: each call goes to a DAO of the app database. Calls that name no
 * customer use the session user's customer (the "key_user" that CacheUtils.getLoginUser reads).
 * Style masters and customers are kept as JSON rows of the StyleMaster and User tables.
 */
class LocalDataSource @Inject constructor(private val appDatabase: AppDatabase) {

    private val gson = Gson()

    /**
     * Read from the Paper book on each access and never cached. It is null when no user is stored.
     */
    private val loginUser: User? get() = Paper.book().read<User>("key_user")
    /**
     * With no stored user these become empty strings, so customer- or user-filtered queries then
     * compare against ''.
     */
    private val cust: String get() = loginUser?.customerUid ?: ""
    private val userUid: String get() = loginUser?.uuid ?: ""

    fun getCategories(): Single<List<Category>> = appDatabase.categoryDao().getCategories()

    fun saveCategoryList(categoryList: List<Category>) = appDatabase.categoryDao().insert(categoryList)

    fun getCategoriesByCode(categoryCode: String) = appDatabase.categoryDao().getCategoriesByCode(categoryCode)

    /**
     * A null catUid reaches the DAO as ''.
     */
    fun getCategoryFromCatCollection(catUid: String?) =
        appDatabase.categoryDao().getCategoryFromCatCollection(catUid ?: "")

    fun getCategoryByUid(categoryUid: String) = appDatabase.categoryDao().getByUuid(categoryUid)

    fun getByCatCode(catCode: String) = appDatabase.categoryDao().getByCatCode(catCode)

    fun getSubCategories() = appDatabase.categoryDao().getSubCategory()

    fun getCategoriesByType(categoryTypeUid: String) = appDatabase.categoryDao().getByCategoryType(categoryTypeUid)

    // ---- style masters (JSON rows; the columns are what the queries filter or join on)

    fun saveStyleMasterList(styleMasterList: List<StyleMaster>): Single<Unit> = Single.fromCallable {
        // Opens a transaction on the writable connection, and the inserts in writeStyleMaster use
        // that same connection. If any write throws, endTransaction runs without a success mark
        // and the whole batch rolls back.
        val db = appDatabase.openHelper.writableDatabase
        db.beginTransaction()
        try {
            styleMasterList.forEach { writeStyleMaster(it) }
            db.setTransactionSuccessful()
        } finally {
            db.endTransaction()
        }
    }

    /**
     * Writes at once on the caller's thread, outside any transaction.
     */
    fun updateStyleMaster(styleMaster: StyleMaster) = writeStyleMaster(styleMaster)

    private fun writeStyleMaster(s: StyleMaster) {
        val values = ContentValues().apply {
            // A null uuid is stored as '', so all styles without one share a single row and each
            // write replaces the one before.
            put("uuid", s.uuid ?: ""); put("shortCode", s.shortCode); put("catUid", s.catUid)
            put("subCatUid", s.subCatUid); put("subCatCode", s.subCatCode); put("collectionUid", s.collectionUid)
            put("availableSizeCodes", s.availableSizeCodes); put("catalogPriceSizeCodes", s.catalogPriceSizeCodes)
            put("catalogPriceSizeCodes2", s.catalogPriceSizeCodes2); put("categoryType", s.categoryType)
            // data holds the whole object as JSON. The other columns copy fields only so that SQL
            // can filter or join on them.
            put("designGroup", s.designGroup); put("mustBuy", s.mustBuy); put("data", gson.toJson(s))
        }
        // With CONFLICT_REPLACE, a style whose uuid already exists overwrites its row, both
        // columns and JSON.
        appDatabase.openHelper.writableDatabase.insert("StyleMaster", SQLiteDatabase.CONFLICT_REPLACE, values)
    }

    /**
     * Each query must select data as its first column. Rows are parsed one by one until moveToNext
     * reports the end, and use closes the cursor even if parsing throws.
     */
    private fun readStyleMasters(sql: String, vararg args: Any?): List<StyleMaster> =
        appDatabase.query(SimpleSQLiteQuery(sql, args)).use { c ->
            generateSequence { if (c.moveToNext()) gson.fromJson(c.getString(0), StyleMaster::class.java) else null }.toList()
        }

    /**
     * A missing row becomes an EmptyResultSetException error, as with a Room Single query. A null
     * uuid never matches, because uuid = NULL is never true in SQL.
     */
    fun getStyleMasterByUuid(uuid: String?): Single<StyleMaster> = Single.fromCallable {
        readStyleMasters("SELECT data FROM StyleMaster WHERE uuid = ?", uuid).firstOrNull()
            ?: throw EmptyResultSetException("No StyleMaster $uuid")
    }

    fun getStyleMasterByShortCode(shortCode: String, subCatUid: String, catUid: String): Single<List<StyleMaster>> =
        Single.fromCallable {
            // Only the stored shortCode is upper-cased, so callers must pass an upper-case code.
            // Sub-category and category must match exactly.
            readStyleMasters("SELECT data FROM StyleMaster WHERE UPPER(shortCode) = ? AND subCatUid = ? AND catUid = ?",
                shortCode, subCatUid, catUid)
        }

    fun getByCatTypeAndDesignGroup(categoryType: String, shortCode: String): Single<List<StyleMaster>> =
        Single.fromCallable {
            // A style matches when its category type equals the first argument and either its
            // design group or its short code equals the second. Only the stored values are
            // upper-cased, so both arguments must already be upper-case.
            readStyleMasters("SELECT data FROM StyleMaster WHERE UPPER(categoryType) = ? AND (UPPER(designGroup) = ? OR UPPER(shortCode) = ?)",
                categoryType, shortCode, shortCode)
        }

    fun getProductsByCatCollection(catCollection: String?, categoryName: String?): Single<List<StyleMaster>> =
        Single.fromCallable {
            // A null categoryName makes `? IS NULL` true and drops the sub-category test.
            // Otherwise the style's subCatUid must be the uuid of a Category with that name. A
            // null catCollection matches no row.
            readStyleMasters("SELECT data FROM StyleMaster WHERE collectionUid = ? AND (? IS NULL OR subCatUid IN (SELECT uuid FROM Category WHERE name = ?))",
                catCollection, categoryName, categoryName)
        }

    /** Styles of the filter's sub-categories (codes or uids) or category types, narrowed by each set attribute. */
    fun getStyleMasterList(filter: CatalogFilter): Single<List<StyleMaster>> = Single.fromCallable {
        // A filter field left null or empty lets every style through. Otherwise it is a comma list
        // matched after trimming and ignoring case. Example: fit 'Slim, Regular' keeps a style
        // whose fitType is 'REGULAR' and drops 'Relaxed'.
        fun String?.matches(value: String?) = isNullOrEmpty() || split(",").any { it.trim().equals(value, true) }
        // The search term is upper-cased once here. Each style's fields are upper-cased in the
        // same locale before the contains test on short code, code, title and design group.
        val term = filter.searchTerm?.trim()?.uppercase(Locale.getDefault())
        // Every stored style is parsed and filtered in memory, so fit, pattern, price and the
        // other attributes come from the JSON, not from table columns. A sub-category entry may be
        // a code or a uid. A price bound that does not parse is ignored, and a style with no price
        // counts as 0.0, so fromPrice '500' excludes it.
        readStyleMasters("SELECT data FROM StyleMaster").filter { s ->
            (filter.subCatUids.isNullOrEmpty() || filter.subCatUids!!.any { it == s.subCatCode || it == s.subCatUid }) &&
                filter.categoryTypes.matches(s.categoryType) && filter.collectionUid.matches(s.collectionUid) &&
                filter.fit.matches(s.fitType) && filter.pattern.matches(s.pattern) && filter.season.matches(s.season) &&
                filter.sleeve.matches(s.sleeve) && filter.neckType.matches(s.neckType) && filter.gender.matches(s.gender) &&
                filter.occasion.matches(s.occasion) && filter.color.matches(s.color) && filter.offerMonth.matches(s.offerMonth) &&
                filter.fabric_composition.matches(s.fabricComposition) && filter.uuid.matches(s.uuid) &&
                filter.eanCode.matches(s.eanCode) &&
                (filter.fromPrice?.toDoubleOrNull()?.let { (s.price ?: 0.0) >= it } ?: true) &&
                (filter.toPrice?.toDoubleOrNull()?.let { (s.price ?: 0.0) <= it } ?: true) &&
                (filter.fromNetPrice?.toDoubleOrNull()?.let { (s.netPrice ?: 0.0) >= it } ?: true) &&
                (filter.toNetPrice?.toDoubleOrNull()?.let { (s.netPrice ?: 0.0) <= it } ?: true) &&
                (term.isNullOrEmpty() || listOf(s.shortCode, s.code, s.title, s.designGroup)
                    .any { it?.uppercase(Locale.getDefault())?.contains(term) == true })
        }
    }

    /** Per sub-category: styles ordered in the cart and must-buy styles in all. */
    fun getMustBuyUnOrderedList(): Cursor = appDatabase.query(SimpleSQLiteQuery(
        "SELECT s.subCatUid AS productUid, COUNT(DISTINCT o.catalogUid) AS orderedQty, COUNT(DISTINCT s.uuid) AS requiredQty " +
            "FROM StyleMaster s LEFT JOIN OrderItem o ON o.catalogUid = s.uuid AND (o.parentCustomerUid = ? OR o.customerUid = ?) " +
            "AND o.qty > 0 AND (o.delSchedule IS NULL OR o.delSchedule = 0) WHERE s.mustBuy = 1 " +
            "GROUP BY s.subCatUid HAVING orderedQty < requiredQty", arrayOf(cust, cust)))

    /**
     * Sets isAddedToCart on the given objects and returns the same list. Each style costs one DAO
     * query for the session customer, and any non-null result counts as in the cart.
     */
    fun isAddedToCart(styles: List<StyleMaster>): Single<List<StyleMaster>> = Single.fromCallable {
        styles.forEach { it.isAddedToCart = appDatabase.orderDao().isAddedToCart(it.subCatUid ?: "", it.uuid ?: "", cust) != null }
        styles
    }

    // ---- customers (JSON rows of the User table)

    fun saveCustomers(users: List<User>) {
        // Writes each customer at once, without a transaction. The key is uuid, then customerUid,
        // then '', and a repeated key replaces the earlier row.
        val db = appDatabase.openHelper.writableDatabase
        users.forEach {
            db.insert("User", SQLiteDatabase.CONFLICT_REPLACE, ContentValues().apply {
                put("uuid", it.uuid ?: it.customerUid ?: ""); put("data", gson.toJson(it))
            })
        }
    }

    /**
     * Parses every stored customer row; use closes the cursor when reading ends.
     */
    fun getCustomersFromDb(): Single<List<User>> = Single.fromCallable {
        appDatabase.query(SimpleSQLiteQuery("SELECT data FROM User")).use { c ->
            generateSequence { if (c.moveToNext()) gson.fromJson(c.getString(0), User::class.java) else null }.toList()
        }
    }

    // ---- catalog prices

    fun saveCatalogPrice(catalogPrice: List<CatalogPriceItem>) = appDatabase.catalogPriceDao().insert(catalogPrice)

    fun getCatalogPrice(uuid: String) = appDatabase.catalogPriceDao().getCatalogPriceSizeCode(uuid)

    // ---- cart

    fun addProductToCart(orderItem: OrderItem) = appDatabase.orderDao().insert(orderItem)

    fun getTotalCartItems(): Single<Int> = appDatabase.orderDao().getTotalCartItems()

    /**
     * Runs one count per sub-customer and adds the results. An empty list gives 0, and a
     * sub-customer without a uuid is counted under ''.
     */
    fun getAddToCartMultiStoreItems(subCustomers: List<SubCustomer>): Single<Int> = Single.fromCallable {
        subCustomers.sumOf { appDatabase.orderDao().getAddToCartMultiStoreItems(it.uuid ?: "") }
    }

    fun getCartItems(): Flowable<List<OrderItem>> = appDatabase.orderDao().getCartItems()

    fun getCartItemsByStyleCode(subCatUid: String) = appDatabase.orderDao().getCartItemsByStyleCode(subCatUid)

    fun getSizeRatioByStyleCode(styleCode: String) = appDatabase.orderDao().getSizeRatioByStyleCode(styleCode)

    fun getSizeRatioByStyleCodeSingle(styleCode: String) = appDatabase.orderDao().getSizeRatioByStyleCodeSingle(styleCode)

    fun getCartItemCount(customerUid: String): Flowable<Int> = appDatabase.orderDao().getCartItemCount(customerUid)

    fun getCartTotalItems() = appDatabase.orderDao().getCartTotalItems()

    /**
     * Picks the grouping query by the type constant, and an unknown type falls back to
     * product-wise. Every branch is scoped to the session customer, and the cursor is mapped by
     * toCartItemObjs.
     */
    fun getCartItemsByType(type: String): Single<ArrayList<CartItemObj>> = Single.fromCallable {
        val dao = appDatabase.orderDao()
        toCartItemObjs(when (type) {
            Constants.SUB_BRAND_WISE -> dao.getSubBrandWise(cust)
            Constants.MRP_WISE -> dao.getMrpWise(cust)
            Constants.PATTERN_WISE -> dao.getPatternWise(cust)
            Constants.SEASON -> dao.getSeasonWise(cust)
            Constants.MONTH_WISE -> dao.getMonthWise(cust)
            Constants.SLEEVE_WISE -> dao.getSleeveWise(cust)
            Constants.FIT_TYPE_WISE -> dao.getFitWise(cust)
            Constants.RATING_WISE -> dao.getRatingWise(cust)
            else -> dao.getProductWise(cust)
        })
    }

    /**
     * Only rating-wise and sub-brand-wise have their own total query. Every other type uses the
     * general cart total.
     */
    fun getAllCartTotal(type: String): Single<CartItemObj> = Single.fromCallable {
        val dao = appDatabase.orderDao()
        toTotal(when (type) {
            Constants.RATING_WISE -> dao.getRatingWiseAllCartTotal(cust)
            Constants.SUB_BRAND_WISE -> dao.getSubBrandWiseAllCartTotal(cust)
            else -> dao.getAllCartTotal(cust)
        })
    }

    /**
     * These lookups by attribute send a null sub-category or attribute as '' and use the session
     * customer. getCartItemsByRating instead takes the customer from its caller.
     */
    fun getCartItemsBySubCatUid(subCatUid: String) =
        toCartOrderItems(appDatabase.orderDao().getCartItemsBySubCatUid(subCatUid, cust))

    fun getCartItemsByMrp(subCatUid: String?, mrp: Double?) =
        toCartOrderItems(appDatabase.orderDao().getCartItemsByMrp(subCatUid ?: "", cust, mrp))

    fun getCartItemsBySubBrand(subCatUid: String?, catUid: String?) =
        toCartOrderItems(appDatabase.orderDao().getCartItemsBySubBrand(subCatUid ?: "", cust, catUid ?: ""))

    fun getCartItemsByFitType(subCatUid: String?, fitType: String?) =
        toCartOrderItems(appDatabase.orderDao().getCartItemsByFitType(subCatUid ?: "", cust, fitType ?: ""))

    fun getCartItemsBySleeve(subCatUid: String?, sleeve: String?) =
        toCartOrderItems(appDatabase.orderDao().getCartItemsBySleeve(subCatUid ?: "", cust, sleeve ?: ""))

    fun getCartItemsByMonth(subCatUid: String?, month: String?) =
        toCartOrderItems(appDatabase.orderDao().getCartItemsByMonth(subCatUid ?: "", cust, month ?: ""))

    fun getCartItemsBySeason(subCatUid: String?, season: String?) =
        toCartOrderItems(appDatabase.orderDao().getCartItemsBySeason(subCatUid ?: "", cust, season ?: ""))

    fun getCartItemsByPattern(subCatUid: String?, pattern: String?) =
        toCartOrderItems(appDatabase.orderDao().getCartItemsByPattern(subCatUid ?: "", cust, pattern ?: ""))

    fun getCartItemsByRating(subCatUid: String, rating: String, customerUid: String) =
        toCartOrderItems(appDatabase.orderDao().getCartItemsByRating(subCatUid, rating, customerUid))

    /**
     * The drop-aware query is used only when the item has a non-empty drop. Otherwise the match is
     * on catalog, size, customer and unit alone.
     */
    fun isOrderExist(o: OrderItem): Single<List<OrderItem>> = if (o.drop.isNullOrEmpty())
        appDatabase.orderDao().isOrderExist(o.catalogUid ?: "", o.sizeCode ?: "", o.customerUid ?: "", o.unitUid ?: "")
    else appDatabase.orderDao().isOrderExist(o.catalogUid ?: "", o.sizeCode ?: "", o.customerUid ?: "", o.unitUid ?: "", o.drop!!)

    fun removeCartItem(order: CartOrderItem): Single<Int> = Single.fromCallable {
        // Deletes under the parent customer when one is set, then the line's own customer, then
        // ''. The Single yields the DAO's result.
        appDatabase.orderDao().removeItemFromCart(order.subCatUid ?: "", order.parentCustomerUid ?: order.customerUid ?: "", order.catalogUid ?: "")
    }

    fun getOrderItemsByProductUid(custUid: ArrayList<String>, productUid: String, subCatUid: String, qty: Int,
                                  dropValue: String, isMultiStore: Boolean): Single<List<OrderItem>> = when {
        // The multi-store query takes priority and ignores dropValue. For the others, the drop
        // filter applies only when dropValue is non-empty.
        isMultiStore -> appDatabase.orderDao().getOrderItemsByProductUidMutliStore(custUid, productUid, subCatUid, qty)
        dropValue.isEmpty() -> appDatabase.orderDao().getOrderItemsByProductUid(custUid, productUid, subCatUid, qty)
        else -> appDatabase.orderDao().getOrderItemsByProductUid(custUid, productUid, subCatUid, qty, dropValue)
    }

    /**
     * Follows the same drop rule, for lines placed under a parent customer.
     */
    fun getParentOrdersByProductUid(parentCustUid: String, productUid: String, subCatUid: String, qty: Int,
                                    dropValue: String): Single<List<OrderItem>> =
        if (dropValue.isEmpty()) appDatabase.orderDao().getParentOrderByProductUid(parentCustUid, productUid, subCatUid, qty)
        else appDatabase.orderDao().getParentOrderByProductUid(parentCustUid, productUid, subCatUid, qty, dropValue)

    fun getCartOrderItemsByCatalogUid(custUid: String, catalogUid: String, subCatUid: String) =
        appDatabase.orderDao().getCartOrderItemsByCatalogUid(custUid, catalogUid, subCatUid)

    fun getAvailableSizeCodes(catUid: String, subCatUid: String, customerUid: String): Cursor =
        appDatabase.orderDao().getAvailableSizeCodes(catUid, subCatUid, customerUid)

    fun getOrderItemsByStatus(customerUid: String, syncStatus: Int, catalogUid: String?, unitUid: String?) =
        appDatabase.orderDao().getOrderItemsByStatus(customerUid, syncStatus, catalogUid ?: "", unitUid ?: "")

    fun getParentOrderItemsByStatus(customerUid: String, syncStatus: Int) =
        appDatabase.orderDao().getParentOrderItemsByStatus(customerUid, syncStatus)

    /** sizeCode to quantity of one style's cart lines. */
    fun getMapByStylecodeForSync(catalogUid: String?, custUid: String, unitUid: String?, drop: String?): Map<String, Int> {
        val dao = appDatabase.orderDao()
        // The drop-aware query is used only for a non-empty drop.
        val cursor = if (drop.isNullOrEmpty()) dao.getMapByStylecodeForSync(catalogUid ?: "", custUid, unitUid ?: "")
        else dao.getMapByStylecodeForSync(catalogUid ?: "", custUid, unitUid ?: "", drop)
        return cursor.use { c ->
            val map = LinkedHashMap<String, Int>()
            // The LinkedHashMap keeps query row order. A null sizeCode is keyed '', a null qty is
            // stored as 0, and a repeated size keeps its last row. Example: rows (S,2), (M,3),
            // (S,1) give {S=1, M=3}.
            while (c.moveToNext()) map[c.str("sizeCode") ?: ""] = c.int("qty") ?: 0
            map
        }
    }

    /**
     * A null unitUid becomes '', and the update runs only when the Single is subscribed.
     */
    fun updateOrderItemStatus(customerUid: String, catalogUids: List<String>, syncStatus: Int, unitUid: String?): Single<Unit> =
        Single.fromCallable { appDatabase.orderDao().updateOrderItemStatus(customerUid, catalogUids, syncStatus, unitUid ?: "") }

    fun getOrderItemBySizeCode(customerUid: String, catalogUid: String, subCatUid: String, sizeCode: String): Maybe<OrderItem> =
        appDatabase.orderDao().getOrderItemBySizeCode(customerUid, catalogUid, subCatUid, sizeCode)

    fun deleteAllOrders() = appDatabase.orderDao().deleteAllOrders(cust)

    fun getDistinctCatalogAndUnitUid(uuid: String?, syncStatus: Int): Single<ArrayList<OrderDetail>> = Single.fromCallable {
        appDatabase.orderDao().getDistinctCatalogAndUnitUid(uuid ?: "", syncStatus).use { c ->
            val list = ArrayList<OrderDetail>()
            // qty is read from the third column by position; catalogUid and unitUid are read by
            // name.
            while (c.moveToNext()) list.add(OrderDetail(catalogUid = c.str("catalogUid"), unitUid = c.str("unitUid"), qty = c.getInt(2)))
            list
        }
    }

    fun getOrderItemByShortCode(styleCode: String, shortCode: String, subCatUid: String, customerUid: String) =
        appDatabase.orderDao().getOrderItemByShortCode(styleCode, shortCode, subCatUid, customerUid)

    fun getOrderItemsBySubCatUidAndStyleCode(item: CartOrderItem) =
        appDatabase.orderDao().getAllBySubCatUidAndStyleCode(cust, item.subCatUid ?: "", item.catalogUid ?: "")

    fun getActualTargetByCustUid(customerUid: String): Cursor = appDatabase.orderDao().getActualTargetByCustUid(customerUid)

    fun getByCatUidAndCustomer(catUid: String): Cursor = appDatabase.orderDao().getByCatUidAndCustomer(catUid, cust)

    fun deleteSyncedOrderItems() {
        // Synced lines are removed in two separate statements: first those with the session
        // customer as parent, then those with it as customer.
        appDatabase.orderDao().deleteSyncedOrdersByParent(cust)
        appDatabase.orderDao().deleteSyncedOrdersByCustomer(cust)
    }

    // ---- size sets

    fun getSizeSetsByCategory(r: SizeSetRequest) = appDatabase.sizeSetDao().getSizeSetByCategory(r.catCode ?: "", r.custCodes ?: listOf())

    fun getParentSizeSetsByCategory(r: SizeSetRequest): Single<List<SizeRatio>> = Single.fromCallable {
        // A missing catCode becomes '' and missing customer codes become an empty list before the
        // query. The cursor is mapped by toSizeRatios.
        toSizeRatios(appDatabase.sizeSetDao().getParentSizeSetsByCategory(r.catCode ?: "", r.custCodes ?: listOf()))
    }

    fun saveSizeSet(sizeSets: List<SizeRatio>) = appDatabase.sizeSetDao().insert(sizeSets)

    fun getSizeSetByRatio(r: SizeSetRequest) =
        appDatabase.sizeSetDao().getSizeSetByRatio(r.catCode ?: "", r.sizeRatioCode ?: "", r.custCodes ?: listOf())

    fun sizeRatioExist(r: SizeSetRequest) =
        appDatabase.sizeSetDao().sizeRatioExist(r.catCode ?: "", r.sizeRatioCode ?: "", r.custCodes ?: listOf(), r.sizeCode ?: "")

    fun getParentSizeRatio(r: SizeSetRequest): Single<List<SizeRatio>> = Single.fromCallable {
        toSizeRatios(appDatabase.sizeSetDao().getParentSizeRatio(r.catCode ?: "", r.sizeRatioCode ?: "", r.custCodes ?: listOf()))
    }

    fun getSizeRatioListByStatus(customerUid: String, syncStatus: Int) =
        appDatabase.sizeSetDao().getSizeRatioListByStatus(customerUid, syncStatus)

    /**
     * Updates the listed row ids for the customer when the Single is subscribed.
     */
    fun updateSizeRatioStatus(customerUid: String, ids: List<Int>, syncStatus: Int): Single<Unit> =
        Single.fromCallable { appDatabase.sizeSetDao().updateSizeRatioStatus(customerUid, ids, syncStatus) }

    fun getBySizeCodeAndSizeRatio(customerUid: String, sizeCode: String, sizeRatioCode: String, catUid: String, subCatUid: String) =
        appDatabase.sizeSetDao().getBySizeCodeAndSizeRatio(customerUid, sizeCode, sizeRatioCode, catUid, subCatUid)

    fun saveSizeRatio(sizeRatio: SizeRatio) = appDatabase.sizeSetDao().save(sizeRatio)

    // ---- wish list

    fun getWishlistByUuid(uuid: String?, parentCustomerUid: String?, subCatUid: String?): Single<Wishlist> =
        appDatabase.wishlistDao().getWishlistByUuid(uuid ?: "", parentCustomerUid ?: "", subCatUid ?: "")

    fun saveWishList(wishlist: Wishlist) = appDatabase.wishlistDao().save(wishlist)

    fun insertWishlist(wishlist: List<Wishlist>) = appDatabase.wishlistDao().insert(wishlist)

    fun getDbWishlist(): Single<List<Wishlist>> = appDatabase.wishlistDao().getWishList(cust)

    fun getWishlistListByCategory(parentCustomerUid: String, subCatUid: String) =
        appDatabase.wishlistDao().getWishlistListByCategory(parentCustomerUid, subCatUid)

    fun getNonSyncedWishlist(parentCustUid: String) = appDatabase.wishlistDao().getNonSyncedWishlist(parentCustUid)

    fun getWishlistCount(subCatCode: String): Single<Int> = appDatabase.wishlistDao().getWishlistCount(cust, subCatCode)

    // ---- placed orders

    fun saveOrderDetail(list: List<OrderDetail>): Single<Unit> = Single.fromCallable { appDatabase.orderDetailDao().insert(list) }

    /**
     * isTotal switches from one order's lines to all placed lines of the session customer. The
     * sub-brand and rating views below use the same switch.
     */
    fun getOrderDetailProductWise(orderUid: String, isTotal: Boolean) = appDatabase.orderDetailDao().let {
        toCartItemObjs(if (isTotal) it.getTotalProductWise(cust) else it.getProductWise(orderUid))
    }

    fun getOrderDetailSubBrandWise(orderUid: String, isTotal: Boolean) = appDatabase.orderDetailDao().let {
        toCartItemObjs(if (isTotal) it.getTotalSubBrandWise(cust) else it.getSubBrandWise(orderUid))
    }

    fun getOrderDetailRatingWise(orderUid: String, isTotal: Boolean) = appDatabase.orderDetailDao().let {
        toCartItemObjs(if (isTotal) it.getTotalRatingWise(cust) else it.getRatingWise(orderUid))
    }

    /** type 1 product wise, 2 sub-brand wise, 3 rating wise. */
    fun getAllOrderDetailTotal(type: Int, orderUid: String, isTotal: Boolean): Single<CartItemObj> = Single.fromCallable {
        // Sub-brand and rating totals have their own queries, and any other type uses the general
        // total. isTotal again picks the session customer over the single order.
        val dao = appDatabase.orderDetailDao()
        toTotal(when (type) {
            Constants.SUB_BRAND_WISE_INT -> if (isTotal) dao.getSubBrandWiseAllCartTotalByCust(cust) else dao.getSubBrandWiseAllCartTotal(orderUid)
            Constants.RATING_WISE_INT -> if (isTotal) dao.getRatingWiseAllCartTotalBYCust(cust) else dao.getRatingWiseAllCartTotal(orderUid)
            else -> if (isTotal) dao.getAllCartTotalByCust(cust) else dao.getAllCartTotal(orderUid)
        })
    }

    /**
     * Runs on the caller's thread and returns the mapped list directly, not a reactive type.
     */
    fun getOrderDetailItemsBySubCatUid(subCatUid: String, orderUid: String, isTotal: Boolean) = appDatabase.orderDetailDao().let {
        toOrderDetails(if (isTotal) it.getTotalOrderDetailsBySubCatUid(subCatUid, cust) else it.getOrderDetailsBySubCatUid(subCatUid, orderUid))
    }

    fun getOrderDetailItemsByRating(subCatUid: String, rating: String, orderUid: String, isTotal: Boolean) =
        appDatabase.orderDetailDao().let {
            toOrderDetails(if (isTotal) it.getTotalOrderDetailItemsByRating(subCatUid, rating, cust)
            else it.getOrderDetailItemsByRating(subCatUid, rating, orderUid))
        }

    fun getOrderQtyAndSize(od: OrderDetail): Single<ArrayList<CartSizeSet>> = Single.fromCallable {
        // A null order or catalog uid becomes '', and each row becomes a size and quantity pair.
        toSizeSets(appDatabase.orderDetailDao().getOrderQtyAndSize(od.orderUid ?: "", od.catalogUid ?: ""))
    }

    fun getOrderQtyAndSizeByCatalogUid(catalogUid: String, customerUid: String): Single<ArrayList<CartSizeSet>> =
        Single.fromCallable { toSizeSets(appDatabase.orderDetailDao().getOrderQtyAndSizeByCatalogUid(catalogUid, customerUid)) }

    fun deleteOrderDetailByOrderUid(orderUid: String) = appDatabase.orderDetailDao().deleteByOrderUid(orderUid, cust)

    // ---- home page config and targets

    fun saveHomePageConfig(homePageConfig: HomePageConfig): Single<Int> =
        Single.fromCallable { appDatabase.homePageConfigDao().save(homePageConfig); homePageConfig.id }

    /**
     * A null tenant becomes ''. The Flowable comes straight from the DAO.
     */
    fun getHomePageConfigLocal(tenantUid: String?): Flowable<HomePageConfig> =
        appDatabase.homePageConfigDao().getHomePageConfig(tenantUid ?: "")

    /**
     * Targets are filtered by the session user's uuid, not by the customer; the target methods
     * below do the same.
     */
    fun getUserTargetByCatCode(categoryCode: String): Single<List<UserTarget>> =
        appDatabase.userTargetDao().getByCategoryCode(categoryCode, userUid)

    fun getUserTargetBySubCatUid(subCatUid: String): Single<UserTarget> = appDatabase.userTargetDao().getBySubCatUid(subCatUid, userUid)

    fun getTargetByCategoryType(catType: String): Cursor = appDatabase.userTargetDao().getByCategoryType(catType, userUid)

    fun saveUserTarget(userTarget: List<UserTarget>) = appDatabase.userTargetDao().insert(userTarget)

    fun getTargetForAllCats(): Cursor = appDatabase.userTargetDao().getTargetForAllCats(userUid)

    // ---- clearing

    fun deleteAllTableData(): Single<Unit> = Single.fromCallable { appDatabase.clearAllTables() }

    /**
     * Clears every table except User in one transaction. StyleMaster has no DAO, so it is emptied
     * with raw SQL on the same database. Unlike deleteAllTableData, no checkpoint or VACUUM
     * follows.
     */
    fun deleteAllDataExceptUserTable(): Single<Unit> = Single.fromCallable {
        appDatabase.runInTransaction {
            appDatabase.orderDao().clearTable(); appDatabase.orderDetailDao().clearOrderDetailsTable()
            appDatabase.sizeSetDao().clearTable(); appDatabase.categoryDao().clearTable()
            appDatabase.catalogPriceDao().clearTable(); appDatabase.homePageConfigDao().clearTable()
            appDatabase.userTargetDao().clearTable(); appDatabase.wishlistDao().clearTable()
            appDatabase.openHelper.writableDatabase.execSQL("DELETE FROM StyleMaster")
        }
    }

    // ---- cursor reading (columns are read by name; the queries alias their totals differently)

    private fun Cursor.col(vararg names: String) = names.map { getColumnIndex(it) }.firstOrNull { it >= 0 && !isNull(it) }
    /**
     * col tries each name in turn and takes the first column that exists and is not null in the
     * current row. A null in the first alias falls through to the next, and these readers return
     * null when no name qualifies.
     */
    private fun Cursor.str(vararg names: String) = col(*names)?.let { getString(it) }
    private fun Cursor.int(vararg names: String) = col(*names)?.let { getInt(it) }
    private fun Cursor.long(vararg names: String) = col(*names)?.let { getLong(it) }
    private fun Cursor.dbl(vararg names: String) = col(*names)?.let { getDouble(it) }

    /**
     * Queries name their multiplied totals differently, so each spelling is tried in turn. When
     * none is present, the total is 0.0.
     */
    private fun totalPrice(c: Cursor) =
        c.dbl("totalPriceMultiplied", "totalPriceMult", "totalPriceMulti", "totalPriceMul") ?: 0.0

    private fun totalNetPrice(c: Cursor) =
        c.dbl("totalNetPriceMultiplied", "totalNetPriceMult", "totalNetPriceMulti", "totalNetPriceMul", "totalNetPRiceMult") ?: 0.0

    /**
     * For each row, the category and sub-category names are looked up by uid, one query each. The
     * uid itself is used when no name comes back.
     */
    private fun toCartItemObjs(cursor: Cursor): ArrayList<CartItemObj> = cursor.use { c ->
        val categoryDao = appDatabase.categoryDao()
        val list = ArrayList<CartItemObj>()
        while (c.moveToNext()) {
            val catUid = c.str("catUid") ?: ""
            val subCatUid = c.str("subCatUid") ?: ""
            list.add(CartItemObj(c.int("quantity") ?: 0, c.int("qtyMultiplied") ?: 0, c.int("options") ?: 0,
                categoryDao.getCategoryName(catUid) ?: catUid, catUid, subCatUid, totalPrice(c), totalNetPrice(c),
                c.dbl("price"), c.str("pattern"), c.str("fitType"), c.str("sleeve"), c.str("offerMonth"), c.str("rating"),
                categoryDao.getSubCategoryName(subCatUid) ?: subCatUid, c.str("season")))
        }
        list
    }

    /** The one-row totals: catUId carries the number of categories (or sub-categories). */
    private fun toTotal(cursor: Cursor): CartItemObj = cursor.use { c ->
        c.moveToFirst()
        // Only the first row is read, and a missing count becomes 0. The options count is read
        // here as totalOptions, not as options.
        CartItemObj(c.int("quantity") ?: 0, c.int("qtyMultiplied") ?: 0, c.int("totalOptions") ?: 0,
            (c.int("totalItem") ?: 0).toString(), SubcatUID = "", totalPrice = totalPrice(c), totalNetPrice = totalNetPrice(c))
    }

    private fun toCartOrderItems(cursor: Cursor): ArrayList<CartOrderItem> = cursor.use { c ->
        val list = ArrayList<CartOrderItem>()
        // price receives the multiplied line total rather than a unit price. The net total accepts
        // either alias spelling.
        while (c.moveToNext()) list.add(CartOrderItem().apply {
            catalogUid = c.str("catalogUid"); customerUid = c.str("customerUid"); parentCustomerUid = c.str("parentCustomerUid")
            uuid = c.str("uuid"); catUid = c.str("catUid"); subCatUid = c.str("subCatUid"); code = c.str("code")
            shortCode = c.str("shortCode"); imageUid = c.str("imageUid"); sizeRatioUid = c.str("sizeRatioUid")
            rating = c.str("rating"); offerMonth = c.str("offerMonth"); modifiedTime = c.long("modifiedTime")
            qty = c.int("qty"); qtyMultiplied = c.int("qtyMultiplied")
            price = c.dbl("totalPriceMult", "totalPriceMulti"); totalNetPrice = c.dbl("totalNetPRiceMult", "totalNetPRiceMulti")
        })
        list
    }

    private fun toOrderDetails(cursor: Cursor): ArrayList<OrderDetail> = cursor.use { c ->
        val list = ArrayList<OrderDetail>()
        // Any field whose column the query lacks stays null, so one mapper serves several query
        // shapes.
        while (c.moveToNext()) list.add(OrderDetail(catUid = c.str("catUid"), catalogUid = c.str("catalogUid"),
            customerUid = c.str("customerUid"), distributorUid = c.str("distributorUid"), orderId = c.int("orderId"),
            orderType = c.int("orderType"), parentCustomerUid = c.str("parentCustomerUid"), qty = c.int("qty"),
            sizeCode = c.str("sizeCode"), sizeRatioUid = c.str("sizeRatioUid"), subCatUid = c.str("subCatUid"),
            uuid = c.str("uuid"), isSynced = c.int("isSynced"), shortCode = c.str("shortCode"), rating = c.str("rating"),
            imageUid = c.str("imageUid"), totalPrice = c.dbl("totalPriceMult"), totalNetPrice = c.dbl("totalNetPRiceMult"),
            code = c.str("code"), catalogCode = c.str("catalogCode"), qtyMultiplied = c.int("qtyMultiplied")))
        list
    }

    private fun toSizeSets(cursor: Cursor): ArrayList<CartSizeSet> = cursor.use { c ->
        val list = ArrayList<CartSizeSet>()
        // A null quantity becomes 0, while a missing size stays null.
        while (c.moveToNext()) list.add(CartSizeSet(size = c.str("sizeCode"), quantity = c.int("qty") ?: 0))
        list
    }

    private fun toSizeRatios(cursor: Cursor): List<SizeRatio> = cursor.use { c ->
        val list = ArrayList<SizeRatio>()
        // qty is taken from the first column by position, whatever its alias; the other fields are
        // read by name.
        while (c.moveToNext()) list.add(SizeRatio(qty = c.getInt(0), sizeRatioCode = c.str("sizeRatioCode"), catUid = c.str("catUid"),
            subCatUid = c.str("subCatUid"), sizeCode = c.str("sizeCode"), customerUid = c.str("customerUid"),
            parentCustomerUid = c.str("parentCustomerUid"), storeCode = c.str("storeCode")))
        list
    }
}
