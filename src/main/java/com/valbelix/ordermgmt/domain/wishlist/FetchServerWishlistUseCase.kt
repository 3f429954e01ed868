/*
 * Ties the download to the local save: doOnSuccess runs insertWishlist before the list reaches the
 * subscriber. A save that throws fails the Single, and a failed download stores nothing.
 */
package com.valbelix.ordermgmt.domain.wishlist

import com.valbelix.ordermgmt.data.DataRepository
import com.valbelix.ordermgmt.data.local.models.Wishlist
import com.valbelix.ordermgmt.domain.UseCase
import io.reactivex.Single
import javax.inject.Inject

/**
 * execute downloads the server wish list and stores it locally.
 */
class FetchServerWishlistUseCase @Inject constructor(private val dataRepository: DataRepository) :
    UseCase<Unit, Single<List<Wishlist>>>() {

    override fun execute(parameters: Unit): Single<List<Wishlist>> =
        dataRepository.getWishlist().doOnSuccess { dataRepository.insertWishlist(it) }
}
