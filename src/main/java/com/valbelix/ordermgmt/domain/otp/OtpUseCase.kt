/*
 * Two OTP calls over DataRepository, both taking a UserOtp: generateOtpFor yields a Status and
 * verifyOtpFor yields a User. Nothing is checked or stored here.
 */
package com.valbelix.ordermgmt.domain.otp

import com.valbelix.ordermgmt.data.DataRepository
import com.valbelix.ordermgmt.data.remote.models.User
import com.valbelix.ordermgmt.models.Status
import com.valbelix.ordermgmt.models.UserOtp
import io.reactivex.Single
import javax.inject.Inject

class OtpUseCase @Inject constructor(private val dataRepository: DataRepository) {

    fun generateOtpFor(userOtp: UserOtp): Single<Status> = dataRepository.generateOtp(userOtp)

    fun verifyOtpFor(userOtp: UserOtp): Single<User> = dataRepository.verifyOtpFor(userOtp)
}
