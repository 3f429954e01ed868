/*
 * execute sends one DesignFeedbackOption to DataRepository.addFeedback and returns its Status;
 * trace it under addFeedback.
 */
package com.valbelix.ordermgmt.domain.product

import com.valbelix.ordermgmt.data.DataRepository
import com.valbelix.ordermgmt.domain.UseCase
import com.valbelix.ordermgmt.models.DesignFeedbackOption
import com.valbelix.ordermgmt.models.Status
import io.reactivex.Single
import javax.inject.Inject

class AddCommentUseCase @Inject constructor(private val dataRepository: DataRepository) :
    UseCase<DesignFeedbackOption, Single<Status>>() {

    override fun execute(parameters: DesignFeedbackOption): Single<Status> =
        dataRepository.addFeedback(parameters)
}
