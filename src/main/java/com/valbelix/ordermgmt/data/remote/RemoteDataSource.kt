/*
 * Gives the rest of the app one injected entry point for server calls. Each method passes its
 * arguments to the matching ApiService method and returns that Single unchanged, without
 * subscribing, mapping or caching. The only shared state is the user read from CacheUtils through
 * loginUser. Many methods use that user to supply the customer uid that ApiService expects.
 * Callers pass every other identifier themselves. Because loginUser is read again on each call, a
 * change to the cached users affects the next request built here.
 */
package com.valbelix.ordermgmt.data.remote

import com.valbelix.ordermgmt.data.local.models.CatalogFilterOption
import com.valbelix.ordermgmt.data.local.models.Category
import com.valbelix.ordermgmt.data.local.models.CategoryType
import com.valbelix.ordermgmt.data.local.models.HomePageConfig
import com.valbelix.ordermgmt.data.local.models.OrderDetail
import com.valbelix.ordermgmt.data.local.models.OrderItem
import com.valbelix.ordermgmt.data.local.models.SizeRatio
import com.valbelix.ordermgmt.data.local.models.StyleMaster
import com.valbelix.ordermgmt.data.local.models.VisitPlan
import com.valbelix.ordermgmt.data.local.models.Wishlist
import com.valbelix.ordermgmt.data.remote.models.User
import com.valbelix.ordermgmt.models.CatalogComment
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
import com.valbelix.ordermgmt.models.Status
import com.valbelix.ordermgmt.models.StockQtyItemSizecodeMap
import com.valbelix.ordermgmt.models.UserOtp
import com.valbelix.ordermgmt.models.UserTarget
import com.valbelix.ordermgmt.models.catalog.Target
import com.valbelix.ordermgmt.models.dashboardModel.ResponseDTO
import com.valbelix.ordermgmt.ui.components.shipments.shipments.actualJson.OrderStatusResponse
import com.valbelix.ordermgmt.utils.CacheUtils

import io.reactivex.Single

import java.util.HashMap

import javax.inject.Inject

import okhttp3.MultipartBody
import okhttp3.ResponseBody

/**
 * Created by injection with the ApiService it wraps. It keeps no mutable state of its own, so one
 * instance can serve any number of callers in any order.
 */
class RemoteDataSource @Inject constructor(private val apiService: ApiService) {

    // Falls back to the authenticated user when no customer is logged in
    private val loginUser: User
        get() = if (CacheUtils.loginUser.customerUid.isNullOrEmpty()) {
            // The getter runs on every access, so each request checks the cache again. When
            // CacheUtils.loginUser has a null or empty customerUid, authUser is returned without
            // checking its own customerUid, which may itself be null.
            CacheUtils.authUser
        } else
            CacheUtils.loginUser

    fun authenticateUser(authRequest: String): Single<User> {
        return apiService.authenticateUser(authRequest)
    }

    /**
     * Unlike the catalog calls below, this takes the customer uid from the caller instead of from
     * loginUser.
     */
    fun getCategoryList(customerUid: String): Single<List<Category>> {
        return apiService.getCategoryList(customerUid)
    }

    fun getStyleMasterList(parameters: CatalogFilter): Single<List<StyleMaster>> {
        // The !! throws NullPointerException in this method, before any Single exists, when the
        // chosen user has no customerUid. Every method here that reads loginUser.customerUid!!
        // behaves the same way.
        return apiService.getStyleMasterList(parameters, loginUser.customerUid!!)
    }

    fun getStyleMaster(uuid: String?): Single<StyleMaster> {
        return apiService.getStyleMaster(uuid, loginUser.customerUid!!)
    }

    fun getSizeRatio(): Single<List<SizeRatio>> {
        return apiService.getSizeRatio(loginUser.customerUid!!)
    }

    fun getHomePageConfig(tenantUid: String): Single<HomePageConfig> {
        return apiService.getHomePageConfig(tenantUid)
    }

    fun postComment(catalogComment: CatalogComment): Single<Status> {
        return apiService.postComment(catalogComment)
    }

    fun postOrderItems(orderDetails: OrderDetails): Single<Status> {
        // The order body goes first and the customer uid from loginUser second. submitOrders
        // passes the same two in the reverse order.
        return apiService.postOrderItems(orderDetails, loginUser.customerUid!!)
    }

    fun postSizeRatioList(sizeRatioList: List<SizeRatio>): Single<Status> {
        return apiService.postSizeRatioList(sizeRatioList)
    }

    fun getOrderItems(): Single<List<OrderItem>> {
        // Passes customerUid without !!, so a null uid reaches ApiService instead of throwing
        // here. The fixed arguments 0 and 1 are forwarded unchanged.
        return apiService.getOrderItems(loginUser.customerUid, 0, 1)
    }

    fun getTotalOrders(): Single<List<Order>> {
        return apiService.getTotalOrders()
    }

    fun getAllOrders(): Single<List<Order>> {
        return apiService.getAllOrders()
    }

    fun getCompletedOrderByCustUid(custUUId: String?): Single<List<Order>> {
        // The parameter is nullable, but a null custUUId still throws here because of the !!.
        return apiService.getCompletedOrderByCustUid(custUUId!!)
    }

    fun getInProgressOrders(): Single<List<Order>> {
        return apiService.getInProgressOrders()
    }

    fun getSubmittedOrders(): Single<List<Order>> {
        return apiService.getSubmittedOrders()
    }

    fun getConfirmedOrders(): Single<List<Order>> {
        return apiService.getConfirmedOrders()
    }

    fun getOrderDetailsByUUId(uuid: String): Single<List<OrderDetail>> {
        // Delegates to getOrdersByUUid, so the names on the two sides differ.
        return apiService.getOrdersByUUid(uuid)
    }

    fun getTotalOrderDetails(): Single<List<OrderDetail>> {
        return apiService.getTotalOrderDetails()
    }

    fun submitOrders(orderRemarks: OrderRemarks): Single<Status> {
        // The customer uid goes first and the remarks second, the reverse of postOrderItems.
        return apiService.submitOrders(loginUser.customerUid!!, orderRemarks)
    }

    fun addFeedback(parameters: DesignFeedbackOption): Single<Status> {
        // Feedback is sent through submitFeedback.
        return apiService.submitFeedback(parameters)
    }

    fun getShipments(orderUid: String): Single<List<OrderShipment>> {
        return apiService.shipments(orderUid)
    }

    fun getOrderStatus(orderUid: String): Single<OrderStatusResponse> {
        return apiService.orderStatus(orderUid)
    }

    fun getShipmentItems(orderUid: String, shipmentUid: String): Single<List<OrderShipmentItem>> {
        return apiService.getShipmentItems(orderUid, shipmentUid)
    }

    fun getShipmentItemsStatus(
        orderUid: String,
        shipmentUid: String
    ): Single<List<OrderShipmentStatus>> {
        // Calls getShipmentStatus with the same order and shipment uids as getShipmentItems.
        return apiService.getShipmentStatus(orderUid, shipmentUid)
    }

    fun getCustomers(): Single<List<User>> {
        return apiService.getCustomers()
    }

    fun checkIn(checkIn: CheckIn): Single<Status> {
        return apiService.checkIn(checkIn)
    }

    fun checkOut(checkOut: CheckOut): Single<Status> {
        // The uuid is read from the same CheckOut that is also passed whole as the second
        // argument. It must be set before calling, or the !! throws here.
        return apiService.checkOut(checkOut.checkinCheckoutUuid!!, checkOut)
    }

    fun postGeoLocation(geoLocation: GeoLocation): Single<Status> {
        return apiService.postGeoLocation(geoLocation)
    }

    fun getPaymentDetail(): Single<PaymentDetail> {
        return apiService.getPaymentDetail()
    }

    fun putPaymentDetail(paymentDetail: PaymentDetail): Single<Status> {
        return apiService.putPaymentDetail(paymentDetail)
    }

    /**
     * The map is forwarded as given, with no keys added or checked. getDashboard does the same.
     */
    fun getShipmentPayment(params: HashMap<String, String>): Single<PaymentDetail> {
        return apiService.shipmentPaymentDetails(params)
    }

    fun createCustomer(customerProfileObj: CustomerProfile): Single<Status> {
        return apiService.createCustomer(customerProfileObj)
    }

    fun addVisitPlan(visitPlan: VisitPlan): Single<Status> {
        return apiService.addVisitPlan(visitPlan)
    }

    fun uploadCustImage(custUid: String, part: MultipartBody.Part): Single<Status> {
        // The customer uid comes from the caller. uploadUserProfileImg below passes only the part.
        return apiService.uploadCustImage(custUid, part)
    }

    fun uploadUserProfileImg(part: MultipartBody.Part): Single<Status> {
        return apiService.uploadUserProfileImg(part)
    }

    fun getWishList(): Single<List<Wishlist>> {
        return apiService.getWishlist()
    }

    fun addRemoveWishlist(wishlist: List<Wishlist>): Single<Status> {
        return apiService.addRemoveWishlist(wishlist)
    }

    fun registerCustomer(authRequest: String, cpObj: CustomerProfile): Single<Status> {
        return apiService.registerCustomer(authRequest, cpObj)
    }

    fun registerGuestCustomer(cpObj: CustomerProfile): Single<Status> {
        // Always passes "" as the second argument, as generateOtp and verifyOtpFor also do.
        return apiService.registerGuestCustomer(cpObj, "")
    }

    fun getStockDetails(uuid: String?): Single<StockQtyItemSizecodeMap> {
        // Two !! checks run left to right, so a null uuid throws before loginUser is consulted.
        return apiService.getStockDetails(uuid!!, loginUser.customerUid!!)
    }

    fun changePassword(user: User, custUid: String): Single<Status> {
        // The customer uid is supplied by the caller, not taken from loginUser.
        return apiService.changePassword(user, custUid)
    }

    fun getSimilarProducts(catalogUid: String): Single<List<StyleMaster>> {
        return apiService.getSimilarProducts(catalogUid)
    }

    fun getBoughtProducts(catalogUid: String): Single<List<StyleMaster>> {
        return apiService.getBoughtProducts(catalogUid)
    }

    fun getLikedProducts(catalogUid: String): Single<List<StyleMaster>> {
        return apiService.getLikedProducts(catalogUid)
    }

    fun getSubCatUidFilters(subCatUid: String): Single<List<CatalogFilterOption>> {
        return apiService.getSubCatUidFilters(subCatUid)
    }

    fun getCategoryTypeList(): Single<List<CategoryType>> {
        return apiService.getCategoryTypeList()
    }


    /**
     * The Single carries Unit, so subscribers learn only whether the request succeeded or failed.
     */
    fun getReport(): Single<Unit> {
        return apiService.getReport()
    }

    fun uploadOrderDatabase(part: MultipartBody.Part): Single<Status> {
        return apiService.uploadOrderDatabase(part)
    }

    fun generateOtp(user: UserOtp): Single<Status> {
        return apiService.generateOtp(user, "")
    }

    fun verifyOtpFor(user: UserOtp): Single<User> {
        return apiService.verifyOtpFor(user, "")
    }

    fun getStyleMasterByCat(catUid: String): Single<List<StyleMaster>> {
        return apiService.getStyleMasterByCat(catUid)
    }

    fun getJsonAsZip(): Single<ResponseBody> {
        // A null customerUid becomes "" here instead of throwing, so this method and
        // getCatalogPriceJsonAsZip always return a Single. The raw ResponseBody is returned, and
        // reading it is left to the caller.
        return apiService.getJsonAsZip(
            loginUser.customerUid ?: ""
        )
    }

    fun getCatalogPriceJsonAsZip(): Single<ResponseBody> {
        return apiService.getCatalogPriceJsonAsZip(
            loginUser.customerUid ?: ""
        )
    }

    /**
     * An overload of the no-argument getInProgressOrders. It calls getInProgressOrderByCustUid
     * with the caller's uid instead.
     */
    fun getInProgressOrders(custUUId: String): Single<List<Order>> {
        return apiService.getInProgressOrderByCustUid(custUUId)
    }

    fun getOrderItemsByCust(custUUId: String): Single<List<Order>> {
        // Returns orders, not OrderItem values, despite sharing its name stem with getOrderItems.
        return apiService.getOrderItemsByCust(custUUId)
    }

    fun getFeedbackTypes(): Single<List<FieldFeedbackType>> {
        return apiService.getFeedbackTypes()
    }

    fun uploadCustFeedback(
        part: MultipartBody.Part?,
        fieldActivity: FieldActivity
    ): Single<Status> {
        // The part may be null and is forwarded as is, together with the activity.
        return apiService.uploadCustFeedback(part, fieldActivity)
    }

    fun approveOrder(orderUid: String?): Single<Status> {
        // Approving goes through confirmOrders. rejectOrder is its counterpart, and both forward a
        // possibly null uid without checking it.
        return apiService.confirmOrders(orderUid)
    }

    fun rejectOrder(orderUid: String?): Single<Status> {
        return apiService.rejectOrder(orderUid)
    }

    fun getOrderDetailsByCatalogUid(uuid: String): Single<List<OrderDetail>> {
        return apiService.getOrderDetailsByCatalogUid(uuid)
    }

    fun uploadCompetitionFeedback(
        part: Array<MultipartBody.Part>,
        fieldActivity: FieldActivity
    ): Single<Any> {
        // The check-in id is read from fieldActivity and passed ahead of the parts array, so the
        // caller must set it on the activity. The Single<Any> result leaves the response type to
        // the caller.
        return apiService.uploadCompetitionFeedback(fieldActivity.checkInId, part, fieldActivity)
    }

    fun getUserTarget(userUid: String): Single<List<UserTarget>> {
        return apiService.getUserTarget(userUid)
    }

    fun getDashboard(params: HashMap<String, String>): Single<ResponseDTO> {
        return apiService.getDashboard(params)
    }

    fun getUsersByRole(role: String): Single<List<User>> {
        return apiService.getUsersByRole(role)
    }

    fun getSamplePdf(): Single<SampleSetTracking> {
        return apiService.getSamplePdf()
    }

    fun getOpenedOrders(orderUid: String): Single<OpenOrders> {
        return apiService.getOpenedOrders(orderUid)
    }

    fun getEditStatus(customerUid: String): Single<OpenOrderStatus> {
        return apiService.getEditStatus(customerUid)
    }

    fun getTargetVsActual(customerUid: String?): Single<ResponseDTO> {
        // Takes a nullable uid and forwards it without a check. getTargets and the like/dislike
        // calls do the same.
        return apiService.getTargetVsActual(customerUid)
    }

    fun setLikedStatus(uuid: String?): Single<Status> {
        return apiService.setLikedStatus(uuid)
    }

    fun setDisLikedStatus(uuid: String?): Single<Status> {
        return apiService.setDisLikedStatus(uuid)
    }

    fun getTargets(customerUid: String?): Single<Target> {
        return apiService.getTargets(customerUid)
    }

    fun getShipToDropDown(): Single<List<ShipPartyDetails>> {
        // Like setShipToDetails below, this takes the customer uid from loginUser and throws here
        // when it is null.
        return apiService.getShipToDropDown(loginUser.customerUid!!)
    }

    fun setShipToDetails(shipPartyDetails: ShipPartyDetails): Single<Status> {
        // The customer uid goes first and the ship-to details second.
        return apiService.setShipToDetails(loginUser.customerUid!!, shipPartyDetails)
    }
}
