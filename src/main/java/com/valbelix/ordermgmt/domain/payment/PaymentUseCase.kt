/*
 * Payment details through DataRepository: execute reads a PaymentDetail with a Unit parameter, and
 * putPaymentDetails sends one back and returns a Status. getShipmentPayment reads a PaymentDetail
 * selected by a string map.
 */
package com.valbelix.ordermgmt.domain.payment

import com.valbelix.ordermgmt.data.DataRepository
import com.valbelix.ordermgmt.domain.UseCase
import com.valbelix.ordermgmt.models.PaymentDetail
import com.valbelix.ordermgmt.models.Status
import io.reactivex.Single
import javax.inject.Inject

class PaymentUseCase @Inject constructor(private val dataRepository: DataRepository) :
    UseCase<Unit, Single<PaymentDetail>>() {

    override fun execute(parameters: Unit): Single<PaymentDetail> = dataRepository.getPaymentDetail()

    fun putPaymentDetails(paymentDetail: PaymentDetail): Single<Status> =
        dataRepository.putPaymentDetail(paymentDetail)

    fun getShipmentPayment(params: HashMap<String, String>): Single<PaymentDetail> =
        dataRepository.getShipmentPayment(params)
}
