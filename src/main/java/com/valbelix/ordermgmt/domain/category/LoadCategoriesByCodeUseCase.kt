/*
 * Two category lookups passed straight to DataRepository: execute by code, and
 * getCategoryFromCatCollection by catCode, which may be null. How a null is handled is up to the
 * repository.
 */
package com.valbelix.ordermgmt.domain.category

import com.valbelix.ordermgmt.data.DataRepository
import com.valbelix.ordermgmt.data.local.models.Category
import com.valbelix.ordermgmt.domain.UseCase
import io.reactivex.Single
import javax.inject.Inject

class LoadCategoriesByCodeUseCase @Inject constructor(private val dataRepository: DataRepository) :
    UseCase<String, Single<List<Category>>>() {

    override fun execute(parameters: String): Single<List<Category>> {
        return dataRepository.getCategoriesByCode(parameters)
    }

    fun getCategoryFromCatCollection(catCode: String?): Single<List<Category>> {
        return dataRepository.getCategoryFromCatCollection(catCode)
    }
}
