/*
 * Room access to one home page config per tenant: a Flowable read that emits again whenever
 * home_page_config changes, a replacing save, and a table wipe.
 */
package com.valbelix.ordermgmt.data.local.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import com.valbelix.ordermgmt.data.local.models.HomePageConfig

import io.reactivex.Flowable

@Dao
interface HomePageConfigDao {

    @Query("SELECT * FROM home_page_config WHERE tenant_id = :tenantUid")
    fun getHomePageConfig(tenantUid: String): Flowable<HomePageConfig>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun save(homePageConfig: HomePageConfig)

    @Query("DELETE FROM home_page_config")
    fun clearTable()
}
