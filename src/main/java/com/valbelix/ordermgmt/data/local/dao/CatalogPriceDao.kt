/*
 * Room access to catalog_price: reads one catalog's price rows ordered by sequence as a Single,
 * bulk inserts that replace rows on key clashes, and wipes the table.
 */
package com.valbelix.ordermgmt.data.local.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import com.valbelix.ordermgmt.models.catalogPrice.CatalogPriceItem

import io.reactivex.Single

@Dao
interface CatalogPriceDao {
    @Query("SELECT * FROM catalog_price WHERE catalog_uid = :uuid ORDER BY sequence ASC ")
    fun getCatalogPriceSizeCode(uuid: String):Single<List<CatalogPriceItem>>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(catalogPrice: List<CatalogPriceItem>)

    @Query("DELETE from catalog_price")
    fun clearTable()

}
