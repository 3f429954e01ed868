/*
 * Reads cart contents from DataRepository for display.
 */
package com.valbelix.ordermgmt.domain.cart

import com.valbelix.ordermgmt.data.DataRepository
import com.valbelix.ordermgmt.data.local.models.OrderItem
import com.valbelix.ordermgmt.domain.UseCase
import io.reactivex.Flowable
import io.reactivex.Single
import javax.inject.Inject

/**
 * execute streams the customer's cart count, re-emitting as the cart changes.
 */
class FetchCartItemCountUseCase @Inject constructor(private val dataRepository: DataRepository) :
    UseCase<String, Flowable<Int>>() {

    override fun execute(parameters: String): Flowable<Int> {
        return dataRepository.getCartItemCount(parameters)
    }

    /**
     * Unlike execute, this is a one-shot read of the whole cart's items with no customer filter,
     * and it does not emit again when the cart changes.
     */
    fun getCartTotalItems(): Single<List<OrderItem>> {
        return dataRepository.getCartTotalItems()
    }
}
