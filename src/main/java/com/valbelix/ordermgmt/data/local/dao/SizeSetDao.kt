/*
 * Room access to size_sets, which holds size ratio rows keyed by category, ratio code, size code
 * and customer. Reads take a list of customer uids that Room expands into an IN list. Updates set
 * today_sync_status for chosen ids, and inserts replace rows on conflict, either singly or in
 * bulk.
 */
package com.valbelix.ordermgmt.data.local.dao

import android.database.Cursor

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import com.valbelix.ordermgmt.data.local.models.SizeRatio

import io.reactivex.Single

@Dao
interface SizeSetDao {

    @Query("Select * from size_sets where cat_uid = :catCode AND size_ratio_code= :sizeRatioCode AND cust_uid IN(:custCodes)")
    fun getSizeSetByRatio(catCode: String,sizeRatioCode: String,custCodes : List<String>): Single<List<SizeRatio>>

    /**
     * Fails with Room's EmptyResultSetException when no row matches; when several customers match,
     * Room returns the first row.
     */
    @Query("select * from size_sets where cat_uid = :catCode AND size_ratio_code= :sizeRatioCode AND cust_uid IN(:custCodes) AND size_code = :sizeCode")
    fun sizeRatioExist(catCode: String, sizeRatioCode: String, custCodes: List<String>, sizeCode: String): Single<SizeRatio>

    /**
     * catCode is a single string, so IN(:catCode) acts as plain equality on cat_uid.
     */
    @Query("select * from size_sets where cat_uid IN(:catCode) AND cust_uid IN(:custCodes)")
    fun getSizeSetByCategory(catCode: String,custCodes: List<String>): Single<List<SizeRatio>>

    @Query("select * from size_sets where cat_uid IN(:catCode) AND size_ratio_code= :sizeRatioCode AND cust_uid IN(:custCodes)")
    fun getParentSizeRatio(catCode: String, sizeRatioCode: String,custCodes: List<String>): Cursor

    @Query("select * from size_sets where cat_uid IN(:catCode) AND cust_uid IN(:custCodes)")
    fun getParentSizeSetsByCategory(catCode: String,custCodes: List<String>): Cursor


    @Query("select * from size_sets where cust_uid = :customerUid and today_sync_status = :syncStatus")
    fun getSizeRatioListByStatus(customerUid: String, syncStatus: Int): Single<List<SizeRatio>>

    /**
     * Room binds parameters by name, so their order here need not follow the WHERE clause. No
     * match makes the Single fail with EmptyResultSetException.
     */
    @Query("select * from size_sets where cust_uid = :customerUid AND cat_uid = :catUid AND sub_cat_uid = :subCatUid AND size_ratio_code  = :sizeRatioCode AND size_code = :sizeCode")
    fun getBySizeCodeAndSizeRatio(customerUid: String, sizeCode: String, sizeRatioCode: String, catUid: String, subCatUid: String): Single<SizeRatio>

    /**
     * Only rows whose id is in ids and that belong to customerUid change; matching ids owned by
     * another customer stay untouched.
     */
    @Query("UPDATE size_sets SET today_sync_status = :syncStatus where id IN(:ids) AND cust_uid = :customerUid")
    fun updateSizeRatioStatus(customerUid: String, ids: List<Int>, syncStatus: Int)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(sizeRatios: List<SizeRatio>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun save(sizeRatio: SizeRatio)

    @Query("DELETE FROM size_sets")
    fun clearTable()

}
