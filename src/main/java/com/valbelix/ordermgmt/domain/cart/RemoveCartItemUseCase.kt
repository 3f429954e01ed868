/*
 * Removes one cart entry through DataRepository.removeCartItem; the Int the Single emits comes
 * straight from the repository, with no check or mapping here.
 */
package com.valbelix.ordermgmt.domain.cart

import com.valbelix.ordermgmt.data.DataRepository
import com.valbelix.ordermgmt.domain.UseCase
import com.valbelix.ordermgmt.models.CartOrderItem
import io.reactivex.Single
import javax.inject.Inject

class RemoveCartItemUseCase @Inject constructor(private val dataRepository: DataRepository) :
    UseCase<CartOrderItem, Single<Int>>() {

    override fun execute(parameters: CartOrderItem): Single<Int> {
        return dataRepository.removeCartItem(parameters)
    }
}
