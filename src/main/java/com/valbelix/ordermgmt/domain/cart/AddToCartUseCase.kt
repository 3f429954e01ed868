/*
 * Cart writes and counts over DataRepository. execute adds one OrderItem and hands back no value.
 * The two count methods return Singles, one for the whole cart and one for a list of stores.
 */
package com.valbelix.ordermgmt.domain.cart

import com.valbelix.ordermgmt.data.DataRepository
import com.valbelix.ordermgmt.data.local.models.OrderItem
import com.valbelix.ordermgmt.data.remote.models.SubCustomer
import com.valbelix.ordermgmt.domain.UseCase
import io.reactivex.Single
import javax.inject.Inject

class AddToCartUseCase @Inject constructor(private val dataRepository: DataRepository) :
    UseCase<OrderItem, Unit>() {

    override fun execute(parameters: OrderItem) {
        dataRepository.addProductToCart(parameters)
    }

    fun getTotalCartItems(): Single<Int> = dataRepository.getTotalCartItems()

    fun getAddToCartMultiStoreItems(stores: List<SubCustomer>): Single<Int> =
        dataRepository.getAddToCartMultiStoreItems(stores)
}
