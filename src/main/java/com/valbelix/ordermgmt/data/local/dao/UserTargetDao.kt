/*
 * Room access to per-customer targets in userTarget. It offers a replacing bulk insert, Single
 * reads by sub category, Cursor reads by category code or across all categories, and a table wipe.
 */
package com.valbelix.ordermgmt.data.local.dao

import android.database.Cursor

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import com.valbelix.ordermgmt.models.UserTarget

import io.reactivex.Single

@Dao
interface UserTargetDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(userTargets: List<UserTarget>)

    @Query("Select * from userTarget where sub_cat_uid = :catCode  AND customer_id= :userUid order by sequence asc")
    fun getByCategoryCode(catCode: String,userUid: String): Single<List<UserTarget>>

    /**
     * This single-row Single fails with EmptyResultSetException when the customer has no target
     * for that sub category.
     */
    @Query("SELECT * from userTarget where sub_cat_uid=:subCatUid AND customer_id = :userUid ")
    fun getBySubCatUid(subCatUid: String, userUid: String): Single<UserTarget>

    @Query("Select * from userTarget where cat_code = :catType  AND customer_id= :userUid")
    fun getByCategoryType(catType: String,userUid: String) : Cursor

    @Query("Select * from userTarget where customer_id=:customerUid")
    fun getTargetForAllCats(customerUid: String) : Cursor

    @Query("DELETE from userTarget")
    fun clearTable()

}
