/*
 * Room queries over catalog_category that filter by collection, catalog uid, code or non-empty
 * parent fields, most of them sorted by sequence, plus a replacing bulk insert and a table wipe.
 * The Rx-typed reads run asynchronously, while the two name lookups return a nullable string
 * synchronously.
 */
package com.valbelix.ordermgmt.data.local.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import com.valbelix.ordermgmt.data.local.models.Category

import io.reactivex.Single

@Dao
interface CategoryDao {

    @Query("SELECT * FROM catalog_category WHERE cat_collection_uid = :categoryTypeUid " +
            "ORDER BY sequence ASC")
    fun getByCategoryType(categoryTypeUid: String): Single<List<Category>>

    @Query("SELECT * FROM catalog_category WHERE catalog_uid = :categoryUid " +
            "ORDER BY sequence ASC")
    /**
     * A single-row Single fails with Room's EmptyResultSetException when nothing matches; when
     * several rows match, Room takes the first in sequence order.
     */
    fun getByUuid(categoryUid: String): Single<Category>

    @Query("SELECT * FROM catalog_category WHERE catalog_code = :catCode " +
            "ORDER BY sequence ASC")
    fun getByCatCode(catCode: String): Single<Category>

    /**
     * A row counts as a subcategory only if parent_cat_code is both non-null and non-empty, so an
     * empty-string parent means no parent.
     */
    @Query("SELECT * FROM catalog_category WHERE parent_cat_code NOT NULL AND parent_cat_code != '' ORDER BY sequence ASC")
    fun getSubCategory(): Single<List<Category>>

    @Query("SELECT * FROM catalog_category WHERE parent_cat_uid NOT NULL AND parent_cat_uid != '' ORDER BY sequence ASC")
    fun getCategories(): Single<List<Category>>

    @Query("SELECT * FROM catalog_category WHERE cat_collection_uid = :catCollectionUid ORDER BY sequence ASC")
    fun getCategoryFromCatCollection(catCollectionUid: String): Single<List<Category>>

    @Query("SELECT * FROM catalog_category WHERE catalog_uid = :catCode")
    fun getCategoriesByCode(catCode:String): Single<List<Category>>


    /**
     * Blocking call that returns null when no row matches; Room rejects it on the main thread
     * unless main-thread queries are enabled.
     */
    @Query("SELECT catalog_category.cat_name FROM catalog_category WHERE catalog_uid= :catCode")
    fun getCategoryName(catCode:String):String?

    @Query("SELECT catalog_category.sub_cat_name FROM catalog_category WHERE catalog_uid= :catCode")
    fun getSubCategoryName(catCode:String):String?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(categories: List<Category>)

    @Query("DELETE FROM catalog_category")
    fun clearTable()
}
