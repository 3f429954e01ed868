/*
 * Customer calls, each passed straight to DataRepository: the customer list, visit plans, check-in
 * and check-out, location posts, feedback and image uploads, and customer creation or
 * registration. Only execute adds a step of its own. Most return Single<Status>, while
 * uploadCompetitionFeedback returns Single<Any> and getFeedbackTypes a list.
 */
package com.valbelix.ordermgmt.domain.customers

import com.valbelix.ordermgmt.data.DataRepository
import com.valbelix.ordermgmt.data.local.models.VisitPlan
import com.valbelix.ordermgmt.data.remote.models.User
import com.valbelix.ordermgmt.domain.UseCase
import com.valbelix.ordermgmt.models.CheckIn
import com.valbelix.ordermgmt.models.CheckOut
import com.valbelix.ordermgmt.models.CustomerProfile
import com.valbelix.ordermgmt.models.FieldActivity
import com.valbelix.ordermgmt.models.FieldFeedbackType
import com.valbelix.ordermgmt.models.GeoLocation
import com.valbelix.ordermgmt.models.Status
import io.reactivex.Single
import javax.inject.Inject
import okhttp3.MultipartBody

/**
 * execute fetches the customers from the server and keeps them for offline use.
 */
class CustomerUseCase @Inject constructor(private val dataRepository: DataRepository) :
    UseCase<Unit, Single<List<User>>>() {

    override fun execute(parameters: Unit): Single<List<User>> {
        // doOnSuccess saves on the same thread before the list reaches the subscriber. If saving
        // throws, the Single fails with that error instead of emitting, and an error from
        // getCustomers skips the save.
        return dataRepository.getCustomers().doOnSuccess { dataRepository.saveCustomers(it) }
    }

    /**
     * A getter, so each read calls getCustomersFromDb again rather than reusing one Single.
     */
    val customersFromDb: Single<List<User>>
        get() = dataRepository.getCustomersFromDb()

    fun addVisitPlan(visitPlan: VisitPlan): Single<Status> = dataRepository.addVisitPlan(visitPlan)

    fun checkIn(checkIn: CheckIn): Single<Status> = dataRepository.checkIn(checkIn)

    fun checkOut(checkOut: CheckOut): Single<Status> = dataRepository.checkOut(checkOut)

    fun postGeoLocation(geoLocation: GeoLocation): Single<Status> =
        dataRepository.postGeoLocation(geoLocation)

    fun getFeedbackTypes(): Single<List<FieldFeedbackType>> = dataRepository.getFeedbackTypes()

    /**
     * part is nullable here, while uploadCompetitionFeedback takes a non-null array of parts.
     */
    fun uploadCustFeedback(part: MultipartBody.Part?, fieldActivity: FieldActivity): Single<Status> =
        dataRepository.uploadCustFeedback(part, fieldActivity)

    fun uploadCompetitionFeedback(
        parts: Array<MultipartBody.Part>,
        fieldActivity: FieldActivity
    ): Single<Any> = dataRepository.uploadCompetitionFeedback(parts, fieldActivity)

    fun uploadUserProfileImg(part: MultipartBody.Part): Single<Status> =
        dataRepository.uploadUserProfileImg(part)

    fun uploadCustImage(custUid: String, part: MultipartBody.Part): Single<Status> =
        dataRepository.uploadCustImage(custUid, part)

    fun createCustomer(customerProfile: CustomerProfile): Single<Status> =
        dataRepository.createCustomer(customerProfile)

    /**
     * registerCustomer passes an extra authRequest string with the profile, which
     * registerGuestCustomer does not.
     */
    fun registerCustomer(authRequest: String, cpObj: CustomerProfile): Single<Status> =
        dataRepository.registerCustomer(authRequest, cpObj)

    fun registerGuestCustomer(cpObj: CustomerProfile): Single<Status> =
        dataRepository.registerGuestCustomer(cpObj)
}
