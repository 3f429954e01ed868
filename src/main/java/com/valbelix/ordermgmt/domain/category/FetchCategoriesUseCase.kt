/*
 * Exposes category lookups through DataRepository: execute returns all categories, and the other
 * methods look up by uuid, cat code, sub-categories, category types or category type. Every method
 * forwards its argument straight to the repository and returns the repository's Single unchanged,
 * so subscribing and threading are left to the caller.
 */
package com.valbelix.ordermgmt.domain.category

import com.valbelix.ordermgmt.data.DataRepository
import com.valbelix.ordermgmt.data.local.models.Category
import com.valbelix.ordermgmt.data.local.models.CategoryType
import com.valbelix.ordermgmt.domain.UseCase

import io.reactivex.Single

import java.util.Locale

import javax.inject.Inject

class FetchCategoriesUseCase @Inject constructor(private val dataRepository: DataRepository) : UseCase<Unit, Single<List<Category>>>() {

    override fun execute(parameters: Unit): Single<List<Category>> {
        return dataRepository.getCategories()
    }

    fun getByUuid(categoryUid: String): Single<Category> {
        return dataRepository.getCategoryByUuid(categoryUid)
    }

    fun getByCatCode(catCode: String): Single<Category> {
        return dataRepository.getByCatCode(catCode)
    }

    fun getSubCategories(): Single<List<Category>> {
        return dataRepository.getSubCategories()
    }

    fun getCategoryTypes(): Single<List<CategoryType>> {
        return dataRepository.getCategoryTypes()
    }

    fun getCategoriesByType(categoryTypeUid: String): Single<List<Category>> {
        // The type uid is upper-cased with the device's default locale before the query, so "knit"
        // and "KNIT" reach the same lookup.
        return dataRepository.getCategoriesByType(categoryTypeUid.uppercase(Locale.getDefault()))
    }
}
