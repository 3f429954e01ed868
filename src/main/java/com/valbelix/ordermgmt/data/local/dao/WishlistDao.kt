/*
 * Room access to wish_list rows scoped by parent customer. It reads the whole list ordered by
 * sub_cat_uid, looks rows up by uuid or sub category, counts rows, and selects rows with status
 * '7'. It also has replacing inserts, single or bulk, and a table wipe.
 */
package com.valbelix.ordermgmt.data.local.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import com.valbelix.ordermgmt.data.local.models.Wishlist

import io.reactivex.Single

@Dao
interface WishlistDao {

    @Query("SELECT * FROM wish_list where parent_customer_uid = :parentCustomerUid order by sub_cat_uid")
    fun getWishList(parentCustomerUid: String): Single<List<Wishlist>>

    /**
     * Fails with EmptyResultSetException when no row matches all three fields.
     */
    @Query("SELECT * FROM wish_list where uuid = :uuid AND parent_customer_uid = :parentCustomerUid AND sub_cat_uid = :subCatUid")
    fun getWishlistByUuid(uuid: String, parentCustomerUid: String, subCatUid: String): Single<Wishlist>

    @Query("SELECT * FROM wish_list where parent_customer_uid = :parentCustomerUid and sub_cat_uid = :subCatUid")
    fun getWishlistListByCategory(parentCustomerUid:String, subCatUid: String): Single<List<Wishlist>>

    /**
     * Counts rows rather than summing anything, and returns 0 rather than an error when none
     * match, since count always yields one row.
     */
    @Query("SELECT count(uuid) FROM wish_list where parent_customer_uid = :customerUid and sub_cat_uid = :subCatCode")
    fun getWishlistCount(customerUid:String, subCatCode: String): Single<Int>

    @Query("SELECT * FROM wish_list WHERE parent_customer_uid = :parentCustomerUid and status = '7'")
    fun getNonSyncedWishlist(parentCustomerUid: String): Single<List<Wishlist>>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(wishlist: List<Wishlist>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun save(wishlist: Wishlist)

    @Query("DELETE FROM wish_list")
    fun clearTable()
}
