/*
 * Declares the app's HTTP API for Retrofit, which generates the implementation, with one method
 * per endpoint, each returning an RxJava Single that emits the converted reply or an error. Braced
 * names in a path are filled from @Path arguments and URL-encoded, and @Body objects pass through
 * the client's converter. Relative paths such as order/ resolve against the base URL, which
 * Retrofit requires to end in a slash.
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

import io.reactivex.Single

import java.util.HashMap

import kotlin.Unit

import okhttp3.MultipartBody
import okhttp3.ResponseBody

import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.QueryMap
import retrofit2.http.Streaming

interface ApiService {

    /**
     * First half of the OTP pair: verifyOtpFor takes the same tuid and UserOtp shape and replies
     * with a User instead of a Status.
     */
    @POST("user/otp/{tuid}")
    fun generateOtp(@Body user: UserOtp, @Path("tuid") tuid: String): Single<Status>

    @POST("user/otp/{tuid}/verify")
    fun verifyOtpFor(@Body user: UserOtp, @Path("tuid") tuid: String): Single<User>

    /**
     * The header value is sent exactly as passed, so the caller supplies any scheme prefix itself.
     */
    @GET("user/details")
    fun authenticateUser(@Header("Authorization") authRequest: String): Single<User>

    @GET("catalog/gzip/{customerUid}")
    @Streaming
    fun getJsonAsZip(@Path("customerUid") customerUid: String): Single<ResponseBody>

    @GET("catalog/price/gzip/{customerUid}")
    @Streaming
    fun getCatalogPriceJsonAsZip(@Path("customerUid") customerUid: String): Single<ResponseBody>

    @GET("category/types")
    fun getCategoryTypeList(): Single<List<CategoryType>>

    @GET("category/all/{customerUid}")
    fun getCategoryList(@Path("customerUid") customerUid: String): Single<List<Category>>

    /**
     * Both ids fill the path in order, e.g. catalog A1 and customer C9 give
     * catalog/A1/stockMap/C9.
     */
    @GET("catalog/{catalogUid}/stockMap/{customerUid}")
    fun getStockDetails(@Path("catalogUid") catalogUid: String, @Path("customerUid") customerUid: String): Single<StockQtyItemSizecodeMap>

    @GET("catalog/{uuid}/{customerUid}")
    fun getStyleMaster(@Path("uuid") uuid: String?, @Path("customerUid") customerUid: String): Single<StyleMaster>

    @GET("catalog/{catUid}/bycat")
    fun getStyleMasterByCat(@Path("catUid") catUid: String): Single<List<StyleMaster>>

    @POST("catalog/filter/{customerUid}")
    fun getStyleMasterList(@Body catalogFilter: CatalogFilter, @Path("customerUid") customerUid: String): Single<List<StyleMaster>>

    @GET("catalog/{subCatUid}/filter")
    fun getSubCatUidFilters(@Path("subCatUid") subCatUid: String): Single<List<CatalogFilterOption>>

    @POST("catalog/filter")
    fun postComment(@Body catalogComment: CatalogComment?): Single<Status>

    /**
     * Items go out with PUT under the customer id, while submitOrders uses the separate submit
     * path and carries only OrderRemarks.
     */
    @PUT("order/{customerUid}")
    fun postOrderItems(@Body orderDetails: OrderDetails, @Path("customerUid") customerUid: String): Single<Status>

    @GET("order/{orderUid}/shipments/{shipmentUid}/status")
    fun getShipmentStatus(@Path("orderUid") orderUid: String, @Path("shipmentUid") shipmentUid: String): Single<List<OrderShipmentStatus>>

    @GET("order/{orderUid}/shipments/{shipmentUid}/items")
    fun getShipmentItems(@Path("orderUid") orderUid: String, @Path("shipmentUid") shipmentUid: String): Single<List<OrderShipmentItem>>

    @GET("order/{customerUid}/status")
    fun getEditStatus(@Path("customerUid") customerUid: String): Single<OpenOrderStatus>

    /**
     * Sends a POST with no payload to the order's revert path; Retrofit supplies an empty body for
     * a body-less POST, and the reply is parsed as OpenOrders.
     */
    @POST("order/{orderUid}/revert")
    fun getOpenedOrders(@Path("orderUid") orderUid: String): Single<OpenOrders>

    @PUT("order/{customerUid}/submit")
    fun submitOrders(@Path("customerUid") customerUid: String, @Body remarks: OrderRemarks): Single<Status>

    @PUT("order/wishlist")
    fun addRemoveWishlist(@Body wishlist: List<Wishlist?>?): Single<Status>

    @GET("order/wishlist")
    fun getWishlist(): Single<List<Wishlist>>

    @GET("order/{orderUid}/shipments")
    fun shipments(@Path("orderUid") orderUid: String): Single<List<OrderShipment>>

    @GET("order/completed/{custUid}/cust")
    fun getCompletedOrderByCustUid(@Path("custUid") custUid: String): Single<List<Order>>

    @GET("order/inprogress/{custUid}/cust")
    fun getInProgressOrderByCustUid(@Path("custUid") custUid: String): Single<List<Order>>

    /**
     * Ratios are posted as one list, while getSizeRatio reads them by customer code under the
     * parent path.
     */
    @POST("order/sizeRatio")
    fun postSizeRatioList(@Body sizeRatioList: List<SizeRatio?>?): Single<Status>

    @GET("order/sizeRatio/{custCode}/parent")
    fun getSizeRatio(@Path("custCode") custCode: String): Single<List<SizeRatio>>

    /**
     * Uses the same order/{id}/items template as getOrderItemsByCust; the two differ only in the
     * reply type, an OrderDetail list here and an Order list there.
     */
    @GET("order/{uuid}/items")
    fun getOrdersByUUid(@Path("uuid") uuid: String): Single<List<OrderDetail>>

    @GET("order/{custUid}/items")
    fun getOrderItemsByCust(@Path("custUid") custUid: String): Single<List<Order>>

    @GET("order/{catalogUid}/itemsList")
    fun getOrderDetailsByCatalogUid(@Path("catalogUid") catalogUid: String): Single<List<OrderDetail>>

    @GET("order/")
    fun getAllOrders(): Single<List<Order>>

    @GET("order/inProgress")
    fun getInProgressOrders(): Single<List<Order>>

    @GET("order/confirmed")
    fun getConfirmedOrders(): Single<List<Order>>

    @GET("order/submitted")
    fun getSubmittedOrders(): Single<List<Order>>

    /**
     * Like getOpenedOrders, this POST has no body, so an empty one is sent; putPaymentDetail
     * writes to the same path with PUT.
     */
    @POST("payment/")
    fun getPaymentDetail(): Single<PaymentDetail>

    @PUT("payment/")
    fun putPaymentDetail(@Body paymentDetail: PaymentDetail): Single<Status>

    @PUT("order/{orderUid}/confirmOrd")
    fun confirmOrders(@Path("orderUid") orderUid: String?): Single<Status>

    @PUT("order/{orderId}/cancel")
    fun rejectOrder(@Path("orderId") orderId: String?): Single<Status>

    /**
     * The customer id goes in the path here, whereas getDashboard sends its filters as query
     * parameters on the same base path.
     */
    @GET("dashboard/targetVsActual/{customerUid}")
    fun getTargetVsActual(@Path("customerUid") customerUid: String?): Single<ResponseDTO>

    /**
     * Retrofit rejects a null map, key or value with IllegalArgumentException when the request is
     * built. Keys and values are URL-encoded.
     */
    @GET("dashboard/targetVsActual")
    fun getDashboard(@QueryMap params: HashMap<String, String>): Single<ResponseDTO>

    @GET("order/getreport")
    fun getReport(): Single<Unit>

    @GET("catalog/export/sampleset")
    fun getSamplePdf(): Single<SampleSetTracking>

    @GET("user/customers")
    fun getCustomers(): Single<List<User>>

    @GET("report/targetVsActual/{customerUid}")
    fun getTargets(@Path("customerUid") customerUid: String?): Single<Target>

    @GET("user/target/bycust/{userUid}/0")
    fun getUserTarget(@Path("userUid") userUid: String?): Single<List<UserTarget>>

    /**
     * The map is serialized as a flat JSON object of string pairs, e.g. {"k":"v"}.
     */
    @POST("payment/interim")
    fun shipmentPaymentDetails(@Body payment: HashMap<String, String>): Single<PaymentDetail>

    /**
     * The customerCode slot is filled from parentCustCode, and Int values are written with
     * toString, e.g. P1, 2 and 1 give order/items/bycust/P1/type/2/status/1/parent.
     */
    @GET("order/items/bycust/{customerCode}/type/{orderType}/status/{status}/parent")
    fun getOrderItems(@Path("customerCode") parentCustCode: String?, @Path("orderType") orderType: Int?, @Path("status") status: Int): Single<List<OrderItem>>

    @GET("order/total/items")
    fun getTotalOrderDetails(): Single<List<OrderDetail>>

    @GET("order/total")
    fun getTotalOrders(): Single<List<Order>>

    /**
     * Posts multipart/form-data whose single unnamed part is passed through as built, headers and
     * file body included; uploadCustImage and uploadUserProfileImg follow the same shape.
     */
    @Headers("Accept: application/json")
    @Multipart
    @POST("user/upload")
    fun uploadOrderDatabase(@Part body: MultipartBody.Part): Single<Status>

    @Headers("Accept: application/json")
    @Multipart
    @POST("user/custImage/{customerUid}")
    fun uploadCustImage(@Path("customerUid") customerUid: String, @Part body: MultipartBody.Part): Single<Status>

    @Headers("Accept: application/json")
    @Multipart
    @POST("user/profileImage")
    fun uploadUserProfileImg(@Part body: MultipartBody.Part): Single<Status>

    @GET("user/{role}/byRole")
    fun getUsersByRole(@Path("role") role: String): Single<List<User>>

    @POST("user/{custUid}/pwd")
    fun changePassword(@Body user: User?, @Path("custUid") custUid: String): Single<Status>

    @POST("visit/plan/")
    fun addVisitPlan(@Body visitPlan: VisitPlan?): Single<Status>

    @POST("visit/checkin/")
    fun checkIn(@Body checkIn: CheckIn): Single<Status>

    @POST("visit/checkout/{checkInCheckOutUuid}")
    fun checkOut(@Path("checkInCheckOutUuid") checkInCheckOutUuid: String, @Body checkOut: CheckOut?): Single<Status>

    @GET("catalog/getShipment/{customerUid}")
    fun getShipToDropDown(@Path("customerUid") customerUid: String?): Single<List<ShipPartyDetails>>

    @Headers("Accept: application/json")
    @Multipart
    @POST("fieldActivity")
    fun uploadCustFeedback(
        @Part body: MultipartBody.Part?,
        @Part("filedActivity") fieldActivity: FieldActivity?
    ): Single<Status>

    /**
     * PUT counterpart to getShipToDropDown, though on catalog/shipment rather than
     * catalog/getShipment.
     */
    @PUT("catalog/shipment/{customerUid}")
    fun setShipToDetails(@Path("customerUid") customerUid: String, @Body shipPartyDetails: ShipPartyDetails): Single<Status>

    @GET("fieldActivity/categories/")
    fun getFeedbackTypes(): Single<List<FieldFeedbackType>>

    /**
     * Each array element becomes its own part, a null array adds none, and the reply stays untyped
     * as Any.
     */
    @Multipart
    @Headers("Accept: application/json")
    @POST("feedback/submitFeedback/{checkInId}")
    fun uploadCompetitionFeedback(
        @Path("checkInId") checkInId: String?,
        @Part part: Array<MultipartBody.Part>?,
        @Part("feedback") fieldActivity: FieldActivity?
    ): Single<Any>

    @PUT("user/feedback")
    fun submitFeedback(@Body designFeedbackOption: DesignFeedbackOption): Single<Status>

    /**
     * The tenantUid path slot is filled from the parameter named uuid.
     */
    @GET("user/homepageConfig/{tenantUid}")
    fun getHomePageConfig(@Path("tenantUid") uuid: String?): Single<HomePageConfig>

    @PUT("user/geoLocation")
    fun postGeoLocation(@Body geoLocation: GeoLocation): Single<Status>

    @GET("order/{orderUid}/shipmentsStatus/status")
    fun orderStatus(@Path("orderUid") orderUid: String): Single<OrderStatusResponse>

    /**
     * The similar, bought and liked calls share one shape, with a catalog id in the path and a
     * StyleMaster list back.
     */
    @GET("recomm/{catalogUid}/similar")
    fun getSimilarProducts(@Path("catalogUid") catalogUid: String?)
            : Single<List<StyleMaster>>

    @GET("recomm/{catalogUid}/bought")
    fun getBoughtProducts(@Path("catalogUid") catalogUid: String?)
            : Single<List<StyleMaster>>

    @GET("recomm/{catalogUid}/liked")
    fun getLikedProducts(@Path("catalogUid") catalogUid: String?)
            : Single<List<StyleMaster>>

    /**
     * Like and unlike use the same path and differ only by HTTP method, PUT to set and DELETE to
     * clear.
     */
    @PUT("catalog/{uuid}/like")
    fun setLikedStatus(@Path("uuid") uuid: String?): Single<Status>

    @DELETE("catalog/{uuid}/like")
    fun setDisLikedStatus(@Path("uuid") uuid: String?): Single<Status>


    /**
     * createCustomer and registerCustomer send the same PUT, but registerCustomer also sets the
     * Authorization header for that call.
     */
    @PUT("user/customer")
    fun createCustomer(@Body customerProfileObj: CustomerProfile): Single<Status>

    @PUT("user/customer")
    fun registerCustomer(
        @Header("Authorization") authRequest: String,
        @Body cpObj: CustomerProfile): Single<Status>


    @POST("user/guest/{tenantUid}")
    fun registerGuestCustomer(
        @Body cpObj: CustomerProfile, @Path("tenantUid") tenantUid: String
    ): Single<Status>

}
