/*
 * Order lists by state, plus the approve and reject actions, each passed straight to
 * DataRepository. The three order lists take no customer, unlike getTargetVsActual, whose
 * customerUid may be null. getOpenedOrders makes the same repository call as OrdersUseCase.
 */
package com.valbelix.ordermgmt.domain.pendingOrders

import com.valbelix.ordermgmt.data.DataRepository
import com.valbelix.ordermgmt.models.OpenOrders
import com.valbelix.ordermgmt.models.Order
import com.valbelix.ordermgmt.models.Status
import com.valbelix.ordermgmt.models.dashboardModel.ResponseDTO
import io.reactivex.Single
import javax.inject.Inject

class PendingOrdersUseCase @Inject constructor(private val dataRepository: DataRepository) {

    fun getTargetVsActual(customerUid: String?): Single<ResponseDTO> =
        dataRepository.getTargetVsActual(customerUid)

    fun getInProgressOrders(): Single<List<Order>> = dataRepository.getInProgressOrders()

    fun getSubmittedOrders(): Single<List<Order>> = dataRepository.getSubmittedOrders()

    fun getConfirmedOrders(): Single<List<Order>> = dataRepository.getConfirmedOrders()

    fun getOpenedOrders(orderUid: String): Single<OpenOrders> = dataRepository.getOpenedOrders(orderUid)

    /**
     * orderUid is nullable here and in rejectOrder; a null goes to the repository as is.
     */
    fun approveOrder(orderUid: String?): Single<Status> = dataRepository.approveOrder(orderUid)

    fun rejectOrder(orderUid: String?): Single<Status> = dataRepository.rejectOrder(orderUid)
}
