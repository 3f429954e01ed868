/*
 * Routes every data request in the order app either to a local store or to a remote service and
 * hands back that source's result, mostly unchanged. Nearly every method is a one-line delegation
 * that keeps the source's own reactive type: Single, Maybe or Flowable, a plain list or map, or a
 * raw Cursor. Logic of its own lives in two places. getCartItemsByMrp picks one of seven local
 * cart queries from a selector string. Three order-detail readers run a synchronous local query
 * and wrap the result in Single.just. The class holds no state beyond its two injected sources,
 * and it imposes no call order.
 */
package com.valbelix.ordermgmt.data

import android.database.Cursor

import com.valbelix.ordermgmt.data.local.LocalDataSource
import com.valbelix.ordermgmt.data.local.models.Category
import com.valbelix.ordermgmt.data.local.models.CategoryType
import com.valbelix.ordermgmt.data.local.models.HomePageConfig
import com.valbelix.ordermgmt.data.local.models.OrderDetail
import com.valbelix.ordermgmt.data.local.models.OrderItem
import com.valbelix.ordermgmt.data.local.models.SizeRatio
import com.valbelix.ordermgmt.data.local.models.StyleMaster
import com.valbelix.ordermgmt.data.local.models.VisitPlan
import com.valbelix.ordermgmt.data.local.models.Wishlist
import com.valbelix.ordermgmt.data.remote.RemoteDataSource
import com.valbelix.ordermgmt.data.remote.models.SubCustomer
import com.valbelix.ordermgmt.data.remote.models.User
import com.valbelix.ordermgmt.models.CartItemObj
import com.valbelix.ordermgmt.models.CartOrderItem
import com.valbelix.ordermgmt.models.CartSizeSet
import com.valbelix.ordermgmt.models.CatalogFilter
import com.valbelix.ordermgmt.models.CheckIn
import com.valbelix.ordermgmt.models.CheckOut
import com.valbelix.ordermgmt.models.CustomerProfile
import com.valbelix.ordermgmt.models.DesignFeedbackOption
import com.valbelix.ordermgmt.models.FieldActivity
import com.valbelix.ordermgmt.models.FieldFeedbackType
import com.valbelix.ordermgmt.models.GeoLocation
import com.valbelix.ordermgmt.models.OpenOrderStatus
import com.valbelix.ordermgmt.models.OpenOrders
import com.valbelix.ordermgmt.models.Order
import com.valbelix.ordermgmt.models.OrderDetails
import com.valbelix.ordermgmt.models.OrderRemarks
import com.valbelix.ordermgmt.models.OrderShipment
import com.valbelix.ordermgmt.models.OrderShipmentItem
import com.valbelix.ordermgmt.models.OrderShipmentStatus
import com.valbelix.ordermgmt.models.PaymentDetail
import com.valbelix.ordermgmt.models.SampleSetTracking
import com.valbelix.ordermgmt.models.ShipPartyDetails
import com.valbelix.ordermgmt.models.SizeSetRequest
import com.valbelix.ordermgmt.models.Status
import com.valbelix.ordermgmt.models.UserOtp
import com.valbelix.ordermgmt.models.UserTarget
import com.valbelix.ordermgmt.models.catalog.Target
import com.valbelix.ordermgmt.models.catalogPrice.CatalogPriceItem
import com.valbelix.ordermgmt.models.dashboardModel.ResponseDTO
import com.valbelix.ordermgmt.ui.components.shipments.shipments.actualJson.OrderStatusResponse

import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.Single

import javax.inject.Inject

import okhttp3.MultipartBody
import com.valbelix.ordermgmt.utils.Constants

class DataRepository @Inject constructor(
    private val localDataSource: LocalDataSource,
    private val remoteDataSource: RemoteDataSource
) {

    /**
     * Reads categories from the local store. getCategoryList further down fetches them remotely
     * for a given customer, so callers choose the source by which method they call.
     */
    fun getCategories(): Single<List<Category>> {
        return localDataSource.getCategories()
    }

    /**
     * Returns nothing, so this layer gives the caller no completion signal and no error stream for
     * the write.
     */
    fun saveCategoryList(categoryList: List<Category>) {
        localDataSource.saveCategoryList(categoryList)
    }

    /**
     * Filters local categories by the given code string and returns the matches as a Single list.
     */
    fun getCategoriesByCode(categoryCode: String): Single<List<Category>> {
        return localDataSource.getCategoriesByCode(categoryCode)
    }

    fun getCategoryFromCatCollection(catUid: String?): Single<List<Category>> {
        return localDataSource.getCategoryFromCatCollection(catUid)
    }

    /**
     * The whole CatalogFilter object is passed to the local source, which decides which of its
     * fields narrow the style query.
     */
    fun getStyleMasterList(catalogFilter: CatalogFilter): Single<List<StyleMaster>> {
        return localDataSource.getStyleMasterList(catalogFilter)
    }

    /**
     * Both arguments are nullable and are forwarded as they are, so any handling of a null
     * collection or name happens in the local source.
     */
    fun getProductsByCatCollection(
        catCollection: String?,
        categoryName: String?
    ): Single<List<StyleMaster>> {
        return localDataSource.getProductsByCatCollection(catCollection, categoryName)
    }

    /**
     * Unlike saveCategoryList, this write is exposed as a Single<Unit>, so a caller can chain the
     * next step after the save or observe its failure.
     */
    fun saveStyleMasterList(styleMasterList: List<StyleMaster>): Single<Unit> {
        return localDataSource.saveStyleMasterList(styleMasterList)
    }

    /**
     * Fire-and-forget update of one StyleMaster row, with no result returned to the caller.
     */
    fun updateStyleMaster(styleMaster: StyleMaster) {
        localDataSource.updateStyleMaster(styleMaster)
    }

    /**
     * The nullable uuid is passed straight through. What the Single emits when no row matches is
     * decided by the local source.
     */
    fun getStyleMasterByUuid(uuid: String?): Single<StyleMaster> {
        return localDataSource.getStyleMasterByUuid(uuid)
    }

    fun saveCatalogPrice(catalogPrice: List<CatalogPriceItem>) {
        localDataSource.saveCatalogPrice(catalogPrice)
    }

    /**
     * Reads saved catalog prices for one style uuid, the counterpart of saveCatalogPrice above.
     */
    fun getCatalogPrice(uuid: String): Single<List<CatalogPriceItem>> =
        localDataSource.getCatalogPrice(uuid)

    /**
     * The short code, sub-category uid and category uid are passed in that order, which matches
     * the local method's signature.
     */
    fun getStyleMasterByShortCode(
        shortCode: String,
        subCatUid: String,
        catUid: String
    ): Single<List<StyleMaster>> {
        return localDataSource.getStyleMasterByShortCode(shortCode, subCatUid, catUid)
    }

    /**
     * Returns a raw Android Cursor rather than a reactive type. The caller owns it and must close
     * it after reading.
     */
    fun getMustBuyUnOrderedList(): Cursor {
        return localDataSource.getMustBuyUnOrderedList()
    }

    /**
     * The request is passed on as a single prepared string, so any encoding of credentials happens
     * before this call.
     */
    fun authenticateUser(authRequest: String): Single<User> {
        return remoteDataSource.authenticateUser(authRequest)
    }

    /**
     * Adds an OrderItem to the locally stored cart. Nothing is sent remotely here.
     */
    fun addProductToCart(orderItem: OrderItem) {
        localDataSource.addProductToCart(orderItem)
    }

    fun getTotalCartItems(): Single<Int> {
        return localDataSource.getTotalCartItems()
    }

    /**
     * Counts cart items across the given list of sub-customers, for the multi-store case.
     */
    fun getAddToCartMultiStoreItems(subCustomer: List<SubCustomer>): Single<Int> {
        return localDataSource.getAddToCartMultiStoreItems(subCustomer)
    }

    /**
     * A Flowable rather than a Single, so subscribers keep getting a new list whenever the stored
     * cart changes.
     */
    fun getCartItems(): Flowable<List<OrderItem>> {
        return localDataSource.getCartItems()
    }

    fun getCartItemsByStyleCode(sub_cat_uid: String): Single<List<OrderItem>> {
        return localDataSource.getCartItemsByStyleCode(sub_cat_uid)
    }

    /**
     * The Flowable keeps emitting on each change. getSizeRatioByStyleCodeSingle below runs the
     * same lookup but emits once.
     */
    fun getSizeRatioByStyleCode(styleCode: String): Flowable<List<OrderItem>> {
        return localDataSource.getSizeRatioByStyleCode(styleCode)
    }

    fun getSizeRatioByStyleCodeSingle(styleCode: String): Single<List<OrderItem>> {
        return localDataSource.getSizeRatioByStyleCodeSingle(styleCode)
    }

    /**
     * The type string selects how the local source groups the cart into CartItemObj rows.
     * getAllCartTotal takes the same type for the matching totals.
     */
    fun getCartItemsByType(type: String): Single<ArrayList<CartItemObj>> {
        return localDataSource.getCartItemsByType(type)
    }

    fun getAllCartTotal(type: String): Single<CartItemObj> {
        return localDataSource.getAllCartTotal(type)
    }

    /**
     * Synchronous: the list is returned directly, so the query runs on whichever thread calls
     * this.
     */
    fun getCartItemsBySubCatUid(subCatCode: String): ArrayList<CartOrderItem> {
        return localDataSource.getCartItemsBySubCatUid(subCatCode)
    }

    /**
     * Dispatches to one local cart query chosen by selectType. Each branch uses only the filter
     * argument that belongs to it, plus subCatCode, and ignores the rest. For example, selectType
     * "FIT_WISE" with fitType "Slim" calls getCartItemsByFitType(subCatCode, "Slim"), and mrp,
     * sleeve, month, season, pattern and catUid go unused.
     */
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
        // Branches are checked top to bottom with exact, case-sensitive string equality. A null or
        // unrecognised selectType matches none of them and falls to the else branch, which returns
        // a new empty list.
        when {
            selectType == "MRP_WISE" -> {
                // The nullable Double mrp is forwarded unchanged, so a null mrp reaches the local
                // query as null.
                return localDataSource.getCartItemsByMrp(subCatCode, mrp)
            }

            selectType == "SUB_BRAND_WISE" -> {
                // This is the only branch that uses catUid. The sub-brand query takes it alongside
                // subCatCode.
                return localDataSource.getCartItemsBySubBrand(subCatCode, catUid)
            }

            selectType == "FIT_WISE" -> {
                return localDataSource.getCartItemsByFitType(subCatCode, fitType)
            }

            selectType == "SLEEVE_WISE" -> {
                return localDataSource.getCartItemsBySleeve(subCatCode, sleeve)
            }

            selectType == "MONTH_WISE" -> {
                return localDataSource.getCartItemsByMonth(subCatCode, month)
            }

            // The selector is the literal "SEASON", without the "_WISE" suffix the other branches
            // use, so callers must pass exactly that string.
            selectType == "SEASON" -> {
                return localDataSource.getCartItemsBySeason(subCatCode, season)
            }

            selectType == "PATTERN_WISE" -> {
                return localDataSource.getCartItemsByPattern(subCatCode, pattern)
            }

            else -> return ArrayList<CartOrderItem>()
        }
    }

    /**
     * Returns the matching rows as a list rather than a Boolean, so the caller derives existence
     * from the result.
     */
    fun isOrderExist(orderItem: OrderItem): Single<List<OrderItem>> {
        return localDataSource.isOrderExist(orderItem)
    }

    /**
     * Looks up size sets for the request's category. getParentSizeSetsByCategory below takes the
     * same request for the parent-level sets.
     */
    fun getSizeSetsByCategory(request: SizeSetRequest): Single<List<SizeRatio>> {
        return localDataSource.getSizeSetsByCategory(request)
    }

    fun getParentSizeSetsByCategory(request: SizeSetRequest): Single<List<SizeRatio>> {
        return localDataSource.getParentSizeSetsByCategory(request)
    }

    /**
     * A Flowable per customer, so a cart badge bound to it updates as items are added or removed.
     */
    fun getCartItemCount(customerUid: String): Flowable<Int> {
        return localDataSource.getCartItemCount(customerUid)
    }

    fun getCartTotalItems(): Single<List<OrderItem>> {
        return localDataSource.getCartTotalItems()
    }

    fun saveSizeSet(sizeSets: List<SizeRatio>) {
        localDataSource.saveSizeSet(sizeSets)
    }

    /**
     * Emits the Int produced by the local removal, so callers can check how the delete went.
     */
    fun removeCartItem(order: CartOrderItem): Single<Int> {
        return localDataSource.removeCartItem(order)
    }

    fun getSizeSetByRatio(request: SizeSetRequest): Single<List<SizeRatio>> {
        return localDataSource.getSizeSetByRatio(request)
    }

    /**
     * Forwards to the local method sizeRatioExist. The name differs here, but the request is
     * passed unchanged.
     */
    fun checkSizeRatioExist(request: SizeSetRequest): Single<SizeRatio> {
        return localDataSource.sizeRatioExist(request)
    }

    fun getParentSizeRatio(request: SizeSetRequest): Single<List<SizeRatio>> {
        return localDataSource.getParentSizeRatio(request)
    }

    /**
     * Remote fetch for a customer. Nothing is written to the local store here, so persisting the
     * result is up to the caller, for example through saveCategoryList.
     */
    fun getCategoryList(customerUid: String): Single<List<Category>> {
        return remoteDataSource.getCategoryList(customerUid)
    }

    fun getSizeRatio(): Single<List<SizeRatio>> {
        return remoteDataSource.getSizeRatio()
    }

    /**
     * All six arguments are forwarded in the same order. isMultiStore and the list of customer
     * uids let the local source match items for several stores at once.
     */
    fun getOrderItemsByProductUid(
        custUid: ArrayList<String>,
        productUid: String,
        subCatUid: String,
        qty: Int,
        dropValue: String,
        isMultiStore: Boolean
    ): Single<List<OrderItem>> {
        return localDataSource.getOrderItemsByProductUid(
            custUid,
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
        dropValue: String
    ): Single<List<OrderItem>> {
        return localDataSource.getParentOrdersByProductUid(
            parentCustUid,
            productUid,
            subCatUid,
            qty,
            dropValue
        )
    }

    fun getCartOrderItemsByCatalogUid(
        custUid: String,
        catalogUid: String,
        subCatUid: String
    ): Single<List<OrderItem>> {
        return localDataSource.getCartOrderItemsByCatalogUid(custUid, catalogUid, subCatUid)
    }

    /**
     * Another raw Cursor, which the caller must close after reading the size codes.
     */
    fun getAvailableSizeCodes(catUid: String, subCatUid: String, customerUid: String): Cursor {
        return localDataSource.getAvailableSizeCodes(catUid, subCatUid, customerUid)
    }

    /**
     * Delegates to the local getCategoryByUid. Only the method name differs.
     */
    fun getCategoryByUuid(categoryUid: String): Single<Category> {
        return localDataSource.getCategoryByUid(categoryUid)
    }

    fun getByCatCode(catCode: String): Single<Category> {
        return localDataSource.getByCatCode(catCode)
    }

    /**
     * syncStatus selects rows by their local sync state. Nullable catalogUid and unitUid are
     * passed through, and any null handling happens in the local query.
     */
    fun getOrderItemsByStatus(
        customerUid: String,
        syncStatus: Int, catalogUid: String?, unitUid: String?
    ): Single<List<OrderItem>> {
        return localDataSource.getOrderItemsByStatus(customerUid, syncStatus, catalogUid, unitUid)
    }

    fun getParentOrderItemsByStatus(
        customerUid: String,
        syncStatus: Int
    ): Single<List<OrderItem>> {
        return localDataSource.getParentOrderItemsByStatus(customerUid, syncStatus)
    }

    /**
     * Returns a plain Map synchronously, so this query also runs on the calling thread.
     */
    fun getMapByStylecodeForSync(
        catalogUid: String?,
        custUid: String,
        unitUid: String?,
        drop: String?
    ): Map<String, Int> {
        return localDataSource.getMapByStylecodeForSync(catalogUid, custUid, unitUid, drop)
    }

    /**
     * Remote post of one OrderDetails payload. The resulting Status is emitted for the caller to
     * inspect.
     */
    fun postOrderItems(orderDetails: OrderDetails): Single<Status> {
        return remoteDataSource.postOrderItems(orderDetails)
    }

    fun getSizeRatioListByStatus(
        customerUid: String,
        syncStatus: Int
    ): Single<List<SizeRatio>> {
        return localDataSource.getSizeRatioListByStatus(customerUid, syncStatus)
    }

    fun postSizeRatioList(sizeRatioList: List<SizeRatio>): Single<Status> {
        return remoteDataSource.postSizeRatioList(sizeRatioList)
    }

    /**
     * Sets syncStatus on local order rows for the given customer and catalog uids. An empty
     * catalogUids list is forwarded as it is.
     */
    fun updateOrderItemStatus(
        customerUid: String,
        catalogUids: List<String>,
        syncStatus: Int,
        unitUid: String?
    ): Single<Unit> {
        return localDataSource.updateOrderItemStatus(
            customerUid,
            catalogUids,
            syncStatus,
            unitUid
        )
    }

    /**
     * Updates sync status for size-ratio rows selected by their Int ids for one customer.
     */
    fun updateSizeRatioStatus(
        customerUid: String,
        ids: List<Int>,
        syncStatus: Int
    ): Single<Unit> {
        return localDataSource.updateSizeRatioStatus(customerUid, ids, syncStatus)
    }

    /**
     * Remote order items. The cart readers above read only local rows.
     */
    fun getOrderItems(): Single<List<OrderItem>> {
        return remoteDataSource.getOrderItems()
    }

    /**
     * A Maybe, so an absent row can come through as completion without a value instead of an
     * error.
     */
    fun getOrderItemBySizeCode(
        customerUid: String,
        catalogUid: String,
        subCatUid: String,
        sizeCode: String
    ): Maybe<OrderItem> {
        return localDataSource.getOrderItemBySizeCode(customerUid, catalogUid, subCatUid, sizeCode)
    }

    fun getBySizeCodeAndSizeRatio(
        customerUid: String,
        sizeCode: String,
        sizeRatioCode: String,
        catUid: String,
        subCatUid: String
    ): Single<SizeRatio> {
        return localDataSource.getBySizeCodeAndSizeRatio(
            customerUid,
            sizeCode,
            sizeRatioCode,
            catUid,
            subCatUid
        )
    }

    /**
     * Fire-and-forget save of one SizeRatio, with no result returned.
     */
    fun saveSizeRatio(sizeRatio: SizeRatio) {
        localDataSource.saveSizeRatio(sizeRatio)
    }

    /**
     * Each order list below is a separate remote call. Nothing is shared or cached between them.
     */
    fun getAllOrders(): Single<List<Order>> {
        return remoteDataSource.getAllOrders()
    }

    fun getTotalOrders(): Single<List<Order>> {
        return remoteDataSource.getTotalOrders()
    }

    fun getInProgressOrders(): Single<List<Order>> {
        return remoteDataSource.getInProgressOrders()
    }

    fun getSubmittedOrders(): Single<List<Order>> {
        return remoteDataSource.getSubmittedOrders()
    }

    fun getConfirmedOrders(): Single<List<Order>> {
        return remoteDataSource.getConfirmedOrders()
    }

    fun getCompletedOrderByCustUid(custUUId: String?): Single<List<Order>> {
        return remoteDataSource.getCompletedOrderByCustUid(custUUId)
    }

    /**
     * Delegates to the remote getOrderDetailsByUUId. Only the capitalisation of the name differs.
     */
    fun getOrdersDetailsByUUId(uuid: String): Single<List<OrderDetail>> {
        return remoteDataSource.getOrderDetailsByUUId(uuid)
    }

    fun getTotalOrderDetails(): Single<List<OrderDetail>> {
        return remoteDataSource.getTotalOrderDetails()
    }

    /**
     * Sends the OrderRemarks to the remote submit call and emits its Status.
     */
    fun submitOrders(orderRemarks: OrderRemarks): Single<Status> {
        return remoteDataSource.submitOrders(orderRemarks)
    }

    /**
     * Takes a list of styles and returns a list of StyleMaster from the local source, which works
     * out the cart state.
     */
    fun isAddedToCart(styles: List<StyleMaster>): Single<List<StyleMaster>> {
        return localDataSource.isAddedToCart(styles)
    }

    fun addFeedback(parameters: DesignFeedbackOption): Single<Status> {
        return remoteDataSource.addFeedback(parameters)
    }

    /**
     * Shipments are fetched remotely per order uid. getShipmentItems and getShipmentItemsStatus
     * below also need the shipment uid.
     */
    fun getShipments(orderUid: String): Single<List<OrderShipment>> {
        return remoteDataSource.getShipments(orderUid)
    }

    fun getOrderStatus(orderUid: String): Single<OrderStatusResponse> {
        return remoteDataSource.getOrderStatus(orderUid)
    }

    fun getShipmentItems(orderUid: String, shipmentUid: String): Single<List<OrderShipmentItem>> {
        return remoteDataSource.getShipmentItems(orderUid, shipmentUid)
    }

    fun getShipmentItemsStatus(
        orderUid: String,
        shipmentUid: String
    ): Single<List<OrderShipmentStatus>> {
        return remoteDataSource.getShipmentItemsStatus(orderUid, shipmentUid)
    }

    fun getCustomers(): Single<List<User>> {
        return remoteDataSource.getCustomers()
    }

    fun deleteAllOrders() {
        localDataSource.deleteAllOrders()
    }

    fun getSubCategories(): Single<List<Category>> {
        return localDataSource.getSubCategories()
    }

    /**
     * Clears all local tables. deleteAllDataExceptUserTable below leaves the user table in place.
     */
    fun deleteAllTableData(): Single<Unit> {
        return localDataSource.deleteAllTableData()
    }

    fun deleteAllDataExceptUserTable(): Single<Unit> {
        return localDataSource.deleteAllDataExceptUserTable()
    }

    /**
     * Check-in, check-out and geo-location posts each go straight to the remote source and emit
     * its Status.
     */
    fun checkIn(checkIn: CheckIn): Single<Status> {
        return remoteDataSource.checkIn(checkIn)
    }

    fun checkOut(checkOut: CheckOut): Single<Status> {
        return remoteDataSource.checkOut(checkOut)
    }

    fun postGeoLocation(geoLocation: GeoLocation): Single<Status> {
        return remoteDataSource.postGeoLocation(geoLocation)
    }

    fun getPaymentDetail(): Single<PaymentDetail> {
        return remoteDataSource.getPaymentDetail()
    }

    fun putPaymentDetail(paymentDetail: PaymentDetail): Single<Status> {
        return remoteDataSource.putPaymentDetail(paymentDetail)
    }

    /**
     * The params map is forwarded unchanged to the remote call.
     */
    fun getShipmentPayment(params: HashMap<String, String>): Single<PaymentDetail> {
        return remoteDataSource.getShipmentPayment(params)
    }

    fun createCustomer(customerProfileObj: CustomerProfile): Single<Status> {
        return remoteDataSource.createCustomer(customerProfileObj)
    }

    fun addVisitPlan(visitPlan: VisitPlan): Single<Status> {
        return remoteDataSource.addVisitPlan(visitPlan)
    }

    /**
     * Uploads an image for the given customer uid as a multipart part.
     */
    fun uploadCustImage(custUid: String, part: MultipartBody.Part): Single<Status> {
        return remoteDataSource.uploadCustImage(custUid, part)
    }

    fun uploadUserProfileImg(part: MultipartBody.Part): Single<Status> {
        return remoteDataSource.uploadUserProfileImg(part)
    }

    /**
     * Remote wishlist through getWishList. getDbWishlist below reads the locally stored copy
     * instead.
     */
    fun getWishlist(): Single<List<Wishlist>> {
        return remoteDataSource.getWishList()
    }

    fun addRemoveWishlist(wishlist: List<Wishlist>): Single<Status> {
        return remoteDataSource.addRemoveWishlist(wishlist)
    }

    fun registerCustomer(authRequest: String, cpObj: CustomerProfile): Single<Status> {
        return remoteDataSource.registerCustomer(authRequest, cpObj)
    }

    fun registerGuestCustomer(cpObj: CustomerProfile): Single<Status> {
        return remoteDataSource.registerGuestCustomer(cpObj)
    }

    /**
     * All three keys are nullable and forwarded as they are to the local lookup.
     */
    fun getWishlistByUuid(
        uuid: String?,
        parentCustomerUid: String?,
        subCatUid: String?
    ): Single<Wishlist> {
        return localDataSource.getWishlistByUuid(uuid, parentCustomerUid, subCatUid)

    }

    /**
     * Saves a single Wishlist entry. insertWishlist below takes a whole list.
     */
    fun saveWishList(it: Wishlist) {
        localDataSource.saveWishList(it)
    }

    fun insertWishlist(it: List<Wishlist>) {
        localDataSource.insertWishlist(it)
    }

    fun getDbWishlist(): Single<List<Wishlist>> {
        return localDataSource.getDbWishlist()
    }

    fun getWishlistListByCategory(
        parentCustomerUid: String,
        subCatUid: String
    ): Single<List<Wishlist>> {
        return localDataSource.getWishlistListByCategory(parentCustomerUid, subCatUid)
    }

    /**
     * Reads local wishlist rows for the parent customer whose sync state marks them as not yet
     * synced.
     */
    fun getNonSyncedWishlist(parentCustUid: String): Single<List<Wishlist>> {
        return localDataSource.getNonSyncedWishlist(parentCustUid)
    }

    fun changePassword(user: User, custUid: String): Single<Status> {
        return remoteDataSource.changePassword(user, custUid)
    }

    fun getWishlistCount(subCatCode: String): Single<Int> {
        return localDataSource.getWishlistCount(subCatCode)
    }

    /**
     * Delegates to the remote getCategoryTypeList.
     */
    fun getCategoryTypes(): Single<List<CategoryType>> {
        return remoteDataSource.getCategoryTypeList()
    }

    /**
     * Delegates to the local getCartItemsByRating and returns the ArrayList synchronously, so it
     * blocks the calling thread.
     */
    fun getCartItemsRating(
        subCatUid: String,
        rating: String,
        customerUID: String
    ): ArrayList<CartOrderItem> {
        return localDataSource.getCartItemsByRating(subCatUid, rating, customerUID)
    }

    /**
     * Stores fetched order details locally. The order-detail readers below query these stored
     * rows.
     */
    fun saveOrderDetail(it: List<OrderDetail>): Single<Unit> {
        return localDataSource.saveOrderDetail(it)
    }

    /**
     * The local query runs now, when this method is called, not when the Single is subscribed,
     * because Single.just takes an already built value. Calling with type 2 adds the sub-brand
     * rows. A type outside the three constants adds nothing, so the Single emits an empty list.
     */
    fun getOrderDetailsProductWise(orderUid: String, type: Int,isTotalOrderSummary:Boolean): Single<ArrayList<CartItemObj>> {
        val orderDetails = ArrayList<CartItemObj>()
        // 1 = product wise, 2 = sub-brand wise, 3 = rating wise; any other type yields an empty list
        when (type) {
            Constants.PRODUCT_WISE_INT -> orderDetails.addAll(localDataSource.getOrderDetailProductWise(orderUid, isTotalOrderSummary))
            Constants.SUB_BRAND_WISE_INT -> orderDetails.addAll(localDataSource.getOrderDetailSubBrandWise(orderUid, isTotalOrderSummary))
            Constants.RATING_WISE_INT -> orderDetails.addAll(localDataSource.getOrderDetailRatingWise(orderUid, isTotalOrderSummary))
        }
        // The same list instance is emitted to every subscriber. Re-subscribing does not run the
        // query again.
        return Single.just(orderDetails)
    }

    /**
     * Unlike the method above, the type is passed down to the local source, which does its own
     * dispatch.
     */
    fun getAllOrderDetailTotal(
        type: Int,
        orderUid: String,isTotalOrderSummary:Boolean
    ): Single<CartItemObj> {
        return localDataSource.getAllOrderDetailTotal(type, orderUid, isTotalOrderSummary)
    }

    /**
     * Eager like getOrderDetailsProductWise. addAll copies the returned elements into a new
     * ArrayList, which is then emitted.
     */
    fun getOrderDetailBySubCatUid(subCatCode: String, uuid: String, isTotalOrderSummary: Boolean): Single<ArrayList<OrderDetail>> {
        val orderDetails = ArrayList<OrderDetail>()
        orderDetails.addAll(
            localDataSource.getOrderDetailItemsBySubCatUid(
                subCatCode,
                uuid,isTotalOrderSummary
            )
        )
        return Single.just(orderDetails)
    }

    /**
     * Same eager pattern, with the rating string added as a filter.
     */
    fun getOrderDetailItemsByRating(
        subCatUid: String,
        rating: String,
        uuid: String,
        isTotalOrderSummary: Boolean
    ): Single<ArrayList<OrderDetail>> {
        val orderDetails = ArrayList<OrderDetail>()
        orderDetails.addAll(
            localDataSource.getOrderDetailItemsByRating(
                subCatUid,
                rating,
                uuid,isTotalOrderSummary
            )
        )
        return Single.just(orderDetails)
    }

    fun getOrderQtyAndSize(it: OrderDetail): Single<ArrayList<CartSizeSet>> {
        return localDataSource.getOrderQtyAndSize(it)
    }

    fun getReport(): Single<Unit> {
        return remoteDataSource.getReport()
    }

    /**
     * Delegates to the remote uploadOrderDatabase with the multipart part unchanged.
     */
    fun uploadOrderDatabse(part: MultipartBody.Part): Single<Status> {
        return remoteDataSource.uploadOrderDatabase(part)
    }

    fun generateOtp(user: UserOtp): Single<Status> {
        return remoteDataSource.generateOtp(user)
    }

    /**
     * Verification returns a User, while generateOtp above returns only a Status.
     */
    fun verifyOtpFor(user: UserOtp): Single<User> {
        return remoteDataSource.verifyOtpFor(user)
    }

    /**
     * Emits the Int produced by the local save.
     */
    fun saveHomePageConfig(homePageConfig: HomePageConfig): Single<Int> {
        return localDataSource.saveHomePageConfig(homePageConfig)
    }

    /**
     * A Flowable keyed by the nullable tenantUid, so the home config can be observed for updates.
     */
    fun getHomePageConfigLocal(tenantUid: String?): Flowable<HomePageConfig> {
        return localDataSource.getHomePageConfigLocal(tenantUid)
    }

    /**
     * Remote in-progress orders for one customer uid, unlike the no-argument getInProgressOrders
     * above.
     */
    fun getInprogressOrders(custUUId: String): Single<List<Order>> {
        return remoteDataSource.getInProgressOrders(custUUId)
    }

    fun getOrderItemsByCust(custUUId: String): Single<List<Order>> {
        return remoteDataSource.getOrderItemsByCust(custUUId)
    }

    fun getFeedbackTypes(): Single<List<FieldFeedbackType>> {
        return remoteDataSource.getFeedbackTypes()
    }

    /**
     * The part is nullable, so feedback can be sent without an attachment.
     */
    fun uploadCustFeedback(
        part: MultipartBody.Part?,
        fieldActivity: FieldActivity
    ): Single<Status> {
        return remoteDataSource.uploadCustFeedback(part, fieldActivity)
    }

    /**
     * Reads OrderDetail rows for the nullable uuid and sync status from the local source.
     */
    fun getDistinctCatalogAndUnitUid(
        uuid: String?,
        syncStatus: Int
    ): Single<ArrayList<OrderDetail>> {
        return localDataSource.getDistinctCatalogAndUnitUid(uuid, syncStatus)
    }

    /**
     * Approve and reject both pass the nullable order uid to the remote source and emit its
     * Status.
     */
    fun approveOrder(orderUid: String?): Single<Status> {
        return remoteDataSource.approveOrder(orderUid)
    }

    fun rejectOrder(orderUid: String?): Single<Status> {
        return remoteDataSource.rejectOrder(orderUid)
    }

    fun getOrderQtyAndSizeByCatalogUid(
        catalogUid: String,
        customerUid: String
    ): Single<ArrayList<CartSizeSet>> {
        return localDataSource.getOrderQtyAndSizeByCatalogUid(catalogUid, customerUid)
    }

    /**
     * Sends several multipart parts at once. The result is typed Any, so callers must handle the
     * response shape themselves.
     */
    fun uploadCompetitionFeedback(
        part: Array<MultipartBody.Part>,
        fieldActivity: FieldActivity
    ): Single<Any> {
        return remoteDataSource.uploadCompetitionFeedback(part, fieldActivity)
    }

    fun getUserTarget(userUid: String): Single<List<UserTarget>> {
        return remoteDataSource.getUserTarget(userUid)
    }

    /**
     * Looks up one OrderItem by style code, short code, sub-category uid and customer uid, passed
     * in that order.
     */
    fun getOrderItemByShortCode(
        styleCode: String,
        shortCode: String,
        subCatUid: String,
        customerUid: String
    ): Single<OrderItem> {
        return localDataSource.getOrderItemByShortCode(
            styleCode,
            shortCode,
            subCatUid,
            customerUid
        )
    }

    /**
     * Passes the whole CartOrderItem to the local source, which uses its fields as the lookup
     * keys.
     */
    fun getOrderItemsBySubCatUidAndStyleCode(cartOrderItem: CartOrderItem): Single<List<OrderItem>> {
        return localDataSource.getOrderItemsBySubCatUidAndStyleCode(cartOrderItem)
    }

    fun getUserTargetByCatCode(categoryCode: String): Single<List<UserTarget>> {
        return localDataSource.getUserTargetByCatCode(categoryCode)
    }

    fun getUserTargetBySubCatUid(subCatUid: String): Single<UserTarget> {
        return localDataSource.getUserTargetBySubCatUid(subCatUid)
    }

    /**
     * Cursor results here and in the target methods below must be closed by the caller.
     */
    fun getTargetByCategoryType(catType: String): Cursor {
        return localDataSource.getTargetByCategoryType(catType)
    }

    /**
     * Saves targets locally so that the local target readers can serve them.
     */
    fun saveUserTarget(userTarget: List<UserTarget>) {
        localDataSource.saveUserTarget(userTarget)
    }

    fun getActualTargetByCustUid(customerUid: String): Cursor {
        return localDataSource.getActualTargetByCustUid(customerUid)
    }

    fun getByCatUidAndCustomer(catUid: String): Cursor {
        return localDataSource.getByCatUidAndCustomer(catUid)
    }

    /**
     * Removes locally stored order items already marked as synced.
     */
    fun deleteSyncedOrderItems() {
        localDataSource.deleteSyncedOrderItems()
    }

    fun getCategoriesByType(categoryTypeUid: String): Single<List<Category>> {
        return localDataSource.getCategoriesByType(categoryTypeUid)
    }

    /**
     * The params map is forwarded unchanged to the remote dashboard call.
     */
    fun getDashboard(params: HashMap<String, String>): Single<ResponseDTO> {
        return remoteDataSource.getDashboard(params)
    }

    /**
     * Looks up local StyleMaster rows by category type and short code.
     */
    fun getByCatTypeAndDesignGroup(categoryType: String, shortCode: String): Single<List<StyleMaster>> {
        return localDataSource.getByCatTypeAndDesignGroup(categoryType, shortCode)
    }

    fun getTargetForAllCats(): Cursor {
        return localDataSource.getTargetForAllCats()
    }

    fun getUsersByRole(role: String): Single<List<User>> {
        return remoteDataSource.getUsersByRole(role)
    }

    fun deleteOrderDetailByOrderUid(orderUid: String) {
        localDataSource.deleteOrderDetailByOrderUid(orderUid)
    }

    /**
     * Writes remote customers locally. getCustomersFromDb reads them back, and getCustomers
     * fetches them from the remote source.
     */
    fun saveCustomers(users: List<User>) {
        localDataSource.saveCustomers(users)
    }

    fun getCustomersFromDb(): Single<List<User>> {
        return localDataSource.getCustomersFromDb()
    }

    /**
     * Fetches sample-set tracking data from the remote source and emits it as a SampleSetTracking.
     */
    fun getSamplePdf(): Single<SampleSetTracking> {
        return remoteDataSource.getSamplePdf()
    }

    /**
     * Each remaining method is a single remote call whose result is emitted unchanged.
     */
    fun getOpenedOrders(orderUid: String): Single<OpenOrders> {
        return remoteDataSource.getOpenedOrders(orderUid)
    }

    fun getEditStatus(customerUid:String): Single<OpenOrderStatus> {
        return remoteDataSource.getEditStatus(customerUid)
    }

    fun getTargetVsActual(customerUid: String?): Single<ResponseDTO> {
        return remoteDataSource.getTargetVsActual(customerUid)
    }

    fun getTargets(customerUid: String?): Single<Target> {
        return remoteDataSource.getTargets(customerUid)
    }

    fun getShipToDropDown(): Single<List<ShipPartyDetails>> {
        return remoteDataSource.getShipToDropDown()
    }

    /**
     * Posts the chosen ship-to party and emits the remote Status.
     */
    fun setShipToDetails(shipPartyDetails: ShipPartyDetails):Single<Status>{
        return remoteDataSource.setShipToDetails(shipPartyDetails)
    }
}
