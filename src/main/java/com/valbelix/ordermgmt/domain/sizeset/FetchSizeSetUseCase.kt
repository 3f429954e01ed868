/*
 * Two size ratio lookups built from the same SizeSetRequest: execute calls getSizeSetsByCategory
 * and getParentSizeSetsByCategory calls its namesake. Both return the repository's list unchanged.
 */
package com.valbelix.ordermgmt.domain.sizeset

import com.valbelix.ordermgmt.data.DataRepository
import com.valbelix.ordermgmt.data.local.models.SizeRatio
import com.valbelix.ordermgmt.domain.UseCase
import com.valbelix.ordermgmt.models.SizeSetRequest
import io.reactivex.Single
import javax.inject.Inject

class FetchSizeSetUseCase @Inject constructor(private val dataRepository: DataRepository) :
    UseCase<SizeSetRequest, Single<List<SizeRatio>>>() {

    override fun execute(parameters: SizeSetRequest): Single<List<SizeRatio>> =
        dataRepository.getSizeSetsByCategory(parameters)

    fun getParentSizeSetsByCategory(request: SizeSetRequest): Single<List<SizeRatio>> =
        dataRepository.getParentSizeSetsByCategory(request)
}
