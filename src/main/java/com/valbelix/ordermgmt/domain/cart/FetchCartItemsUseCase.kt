/*
 * Passes styles to DataRepository.isAddedToCart and copies the returned list into a MutableList,
 * so callers may edit it without touching the repository's list.
 */
package com.valbelix.ordermgmt.domain.cart

import com.valbelix.ordermgmt.data.DataRepository
import com.valbelix.ordermgmt.data.local.models.StyleMaster
import io.reactivex.Single
import javax.inject.Inject

class FetchCartItemsUseCase @Inject constructor(private val dataRepository: DataRepository) {

    fun isAddedToCart(styles: List<StyleMaster>): Single<MutableList<StyleMaster>> {
        return dataRepository.isAddedToCart(styles).map { it.toMutableList() }
    }
}
