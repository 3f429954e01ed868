/*
 * Hands a password change for a user under a customer UID to DataRepository and returns its Status
 * as a Single, with no steps of its own.
 */
package com.valbelix.ordermgmt.domain.auth

import com.valbelix.ordermgmt.data.DataRepository
import com.valbelix.ordermgmt.data.remote.models.User
import com.valbelix.ordermgmt.models.Status
import io.reactivex.Single
import javax.inject.Inject

class PasswordUseCase @Inject constructor(private val dataRepository: DataRepository) {

    fun changePassword(user: User, customerUid: String): Single<Status> {
        return dataRepository.changePassword(user, customerUid)
    }
}
