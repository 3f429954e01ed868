package com.valbelix.ordermgmt.data.local

import androidx.room.RoomDatabase
import com.valbelix.ordermgmt.data.local.dao.CatalogPriceDao
import com.valbelix.ordermgmt.data.local.dao.CategoryDao
import com.valbelix.ordermgmt.data.local.dao.HomePageConfigDao
import com.valbelix.ordermgmt.data.local.dao.OrderDao
import com.valbelix.ordermgmt.data.local.dao.OrderDetailDao
import com.valbelix.ordermgmt.data.local.dao.SizeSetDao
import com.valbelix.ordermgmt.data.local.dao.UserTargetDao
import com.valbelix.ordermgmt.data.local.dao.WishlistDao

/**
 * The app's Room database (file Constants.DATABASE_NAME). No annotation processor runs, so its
 * schema and DAO wiring are written out in AppDatabase_Impl.
 */
abstract class AppDatabase : RoomDatabase() {
    abstract fun orderDao(): OrderDao
    abstract fun orderDetailDao(): OrderDetailDao
    abstract fun sizeSetDao(): SizeSetDao
    abstract fun categoryDao(): CategoryDao
    abstract fun catalogPriceDao(): CatalogPriceDao
    abstract fun homePageConfigDao(): HomePageConfigDao
    abstract fun userTargetDao(): UserTargetDao
    abstract fun wishlistDao(): WishlistDao
}
