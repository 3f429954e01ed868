/*
 * Mutable, serializable holder for one wish-list row; every field except addedToCart is nullable
 * and starts null.
 */
package com.valbelix.ordermgmt.data.local.models

import java.io.Serializable

/**
 * A style the user keeps on the wish list of a customer; a row of the Wishlist table.
 */
class Wishlist : Serializable {
    var id: Long? = null
    var uuid: String? = null
    var code: String? = null
    var wishlistUid: String? = null
    var catalogUid: String? = null
    var title: String? = null
    var description: String? = null
    var shortCode: String? = null
    var bucket: String? = null
    var userUid: String? = null
    var customerUid: String? = null
    var parentCustomerUid: String? = null
    var offerMonth: String? = null
    var offerMonthUid: String? = null
    var catUid: String? = null
    var subCatUid: String? = null
    var addedOn: Long? = null
    var price: Double? = null
    var netPrice: Double? = null
    var unitUid: String? = null
    var imageUid: String? = null
    var status: Long? = null
    var createdDate: Long? = null
    var opMode: Int? = null
    var synced: Int? = null
    var isNew: Int? = null
    var mustBuy: Int? = null
    /**
     * Java sees the getter as isAddedToCart() and the setter as setAddedToCart(boolean).
     */
    @get:JvmName("isAddedToCart")
    var addedToCart: Boolean = false

    /**
     * The isNew property gives Java setNew(); this adds setIsNew beside it, and both assign the
     * same field.
     */
    fun setIsNew(value: Int?) {
        isNew = value
    }
}
