/*
 * Wraps size-ratio lookups keyed by a SizeSetRequest. execute and getParentSizeRatio return the
 * repository's Single for the caller to subscribe to. checkSizeRatioExist instead queries
 * synchronously and returns the matching SizeRatio, or null.
 */
package com.valbelix.ordermgmt.domain.sizeset

import androidx.room.EmptyResultSetException

import com.valbelix.ordermgmt.data.DataRepository
import com.valbelix.ordermgmt.data.local.models.SizeRatio
import com.valbelix.ordermgmt.domain.UseCase
import com.valbelix.ordermgmt.models.SizeSetRequest

import io.reactivex.Single

import javax.inject.Inject

class FetchCartSizeSetUseCase @Inject constructor(private val dataRepository: DataRepository)
    : UseCase<SizeSetRequest, Single<List<SizeRatio>>>() {

    override fun execute(parameters: SizeSetRequest): Single<List<SizeRatio>> {
        return dataRepository.getSizeSetByRatio(parameters)
    }

    fun getParentSizeRatio(parameters: SizeSetRequest): Single<List<SizeRatio>> {
        return dataRepository.getParentSizeRatio(parameters)
    }

    fun checkSizeRatioExist(request: SizeSetRequest): SizeRatio? {
        var sizeRatio: SizeRatio? = null;
        request.run {
            // The repository is queried only when catCode, sizeRatioCode, custCodes and sizeCode
            // are all non-null; if any one is null the method returns null without a query.
            catCode?.let { _ ->
                sizeRatioCode?.let { _ ->
                    custCodes?.let { _ ->
                        sizeCode?.let { _ ->
                            try {
                                // blockingGet holds the calling thread until the repository's
                                // Single emits or fails.
                                sizeRatio = dataRepository.checkSizeRatioExist(request)?.blockingGet()
                            } catch (e: Exception) {
                                // Any exception is caught here and sizeRatio stays null, so an
                                // EmptyResultSetException for a missing row and any other failure
                                // both return null.
                                e is EmptyResultSetException
                            }
                        }

                    }
                }
            }
        }
        return sizeRatio
    }

}
