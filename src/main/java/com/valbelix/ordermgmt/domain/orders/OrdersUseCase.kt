/*
 * Order reads and writes, each passed straight to DataRepository. The only change made here is
 * turning a null uuid into an empty string in getOrderDetailsByUuid. Several detail reads take
 * isTotal and an Int type, both forwarded unchanged for the repository to interpret. Every method
 * returns a Single except deleteAllOrders, which returns whatever the repository's method returns.
 */
package com.valbelix.ordermgmt.domain.orders

import com.valbelix.ordermgmt.data.DataRepository
import com.valbelix.ordermgmt.data.local.models.OrderDetail
import com.valbelix.ordermgmt.data.local.models.OrderItem
import com.valbelix.ordermgmt.domain.UseCase
import com.valbelix.ordermgmt.models.CartItemObj
import com.valbelix.ordermgmt.models.CartSizeSet
import com.valbelix.ordermgmt.models.OpenOrders
import com.valbelix.ordermgmt.models.Order
import com.valbelix.ordermgmt.models.OrderRemarks
import com.valbelix.ordermgmt.models.SampleSetTracking
import com.valbelix.ordermgmt.models.Status
import io.reactivex.Single
import javax.inject.Inject
import okhttp3.MultipartBody

/**
 * execute reads the customer's submitted order items from the server; the rest reads orders and
 * their stored details.
 */
class OrdersUseCase @Inject constructor(private val dataRepository: DataRepository) :
    UseCase<Unit, Single<List<OrderItem>>>() {

    /**
     * The Unit parameter is ignored; callers pass Unit.
     */
    override fun execute(parameters: Unit): Single<List<OrderItem>> = dataRepository.getOrderItems()

    fun getAllOrders(): Single<List<Order>> = dataRepository.getAllOrders()

    fun getOrderItemsByCust(customerUid: String): Single<List<Order>> =
        dataRepository.getOrderItemsByCust(customerUid)

    fun getInprogressOrders(customerUid: String): Single<List<Order>> =
        dataRepository.getInprogressOrders(customerUid)

    fun getCompletedOrderByCustUid(custUUId: String): Single<List<Order>> =
        dataRepository.getCompletedOrderByCustUid(custUUId)

    fun getOpenedOrders(orderUid: String): Single<OpenOrders> = dataRepository.getOpenedOrders(orderUid)

    fun getTotalOrderDetails(): Single<List<OrderDetail>> = dataRepository.getTotalOrderDetails()

    /**
     * A null uuid becomes "" before the call, so the repository always receives a non-null string;
     * what that matches is left to it.
     */
    fun getOrderDetailsByUuid(uuid: String?): Single<List<OrderDetail>> =
        dataRepository.getOrdersDetailsByUUId(uuid ?: "")

    /**
     * Returns ArrayList rather than List, so callers can add or remove rows; the rating variant
     * below does the same.
     */
    fun getOrderDetailItemsBySubCatUid(subCatUid: String, uuid: String, isTotal: Boolean): Single<ArrayList<OrderDetail>> =
        dataRepository.getOrderDetailBySubCatUid(subCatUid, uuid, isTotal)

    fun getOrderDetailItemsByRating(subCatUid: String, rating: String, uuid: String, isTotal: Boolean): Single<ArrayList<OrderDetail>> =
        dataRepository.getOrderDetailItemsByRating(subCatUid, rating, uuid, isTotal)

    /**
     * Single<Unit> tells subscribers only that the save finished or failed.
     */
    fun saveOrderDetail(list: List<OrderDetail>): Single<Unit> = dataRepository.saveOrderDetail(list)

    /**
     * type has no range check here and goes on to getOrderDetailsProductWise unchanged.
     */
    fun getProductWise(uuid: String, type: Int, isTotal: Boolean): Single<ArrayList<CartItemObj>> =
        dataRepository.getOrderDetailsProductWise(uuid, type, isTotal)

    fun getAllCartTotal(type: Int, orderUid: String, isTotal: Boolean): Single<CartItemObj> =
        dataRepository.getAllOrderDetailTotal(type, orderUid, isTotal)

    /**
     * Looks sizes up by a whole OrderDetail, while the next method needs only catalogue and
     * customer UIDs.
     */
    fun getOrderQtyAndSize(orderDetail: OrderDetail): Single<ArrayList<CartSizeSet>> =
        dataRepository.getOrderQtyAndSize(orderDetail)

    fun getOrderQtyAndSizeByCatalogUid(catalogUid: String, customerUid: String): Single<ArrayList<CartSizeSet>> =
        dataRepository.getOrderQtyAndSizeByCatalogUid(catalogUid, customerUid)

    fun getSamplePdf(): Single<SampleSetTracking> = dataRepository.getSamplePdf()

    fun uploadOrderDatabse(part: MultipartBody.Part): Single<Status> = dataRepository.uploadOrderDatabse(part)

    fun submitOrders(orderRemarks: OrderRemarks): Single<Status> = dataRepository.submitOrders(orderRemarks)

    /**
     * No return type is declared, so this takes whatever the repository's deleteAllOrders returns,
     * and a change there changes this signature.
     */
    fun deleteAllOrders() = dataRepository.deleteAllOrders()
}
