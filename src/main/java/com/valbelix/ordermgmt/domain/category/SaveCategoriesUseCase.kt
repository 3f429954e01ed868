/*
 * execute stores a category list through DataRepository. getAddToCartStatus returns the customer's
 * OpenOrderStatus, which it reaches through getEditStatus, so trace it under that name.
 */
package com.valbelix.ordermgmt.domain.category

import com.valbelix.ordermgmt.data.DataRepository
import com.valbelix.ordermgmt.data.local.models.Category
import com.valbelix.ordermgmt.domain.UseCase
import com.valbelix.ordermgmt.models.OpenOrderStatus
import io.reactivex.Single
import javax.inject.Inject

class SaveCategoriesUseCase @Inject constructor(private val dataRepository: DataRepository) :
    UseCase<List<Category>, Unit>() {

    override fun execute(parameters: List<Category>) {
        dataRepository.saveCategoryList(parameters)
    }

    fun getAddToCartStatus(customerUid: String): Single<OpenOrderStatus> {
        return dataRepository.getEditStatus(customerUid)
    }
}
