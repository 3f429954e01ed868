/*
 * Wish list access over DataRepository's stored copy: execute lists it all, and the others look
 * one up, save one, count by sub-category, or list by customer and sub-category. getWishlistByUuid
 * passes its three nullable keys on as they are.
 */
package com.valbelix.ordermgmt.domain.wishlist

import com.valbelix.ordermgmt.data.DataRepository
import com.valbelix.ordermgmt.data.local.models.Wishlist
import com.valbelix.ordermgmt.domain.UseCase
import io.reactivex.Single
import javax.inject.Inject

class FetchLocalWishlistUseCase @Inject constructor(private val dataRepository: DataRepository) :
    UseCase<Unit, Single<List<Wishlist>>>() {

    override fun execute(parameters: Unit): Single<List<Wishlist>> = dataRepository.getDbWishlist()

    fun getWishlistByUuid(uuid: String?, parentCustomerUid: String?, subCatUid: String?): Single<Wishlist> =
        dataRepository.getWishlistByUuid(uuid, parentCustomerUid, subCatUid)

    /**
     * No return type is declared, so this returns whatever the repository's saveWishList returns.
     */
    fun saveWishList(wishlist: Wishlist) = dataRepository.saveWishList(wishlist)

    fun getWishlistCount(subCatUid: String): Single<Int> = dataRepository.getWishlistCount(subCatUid)

    fun getWishlistListByCategory(parentCustomerUid: String, subCatUid: String): Single<List<Wishlist>> =
        dataRepository.getWishlistListByCategory(parentCustomerUid, subCatUid)
}
