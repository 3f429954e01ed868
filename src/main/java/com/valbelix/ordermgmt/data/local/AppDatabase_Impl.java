/*
 * Builds the SQLite open helper, the invalidation tracker and the DAO instances that RoomDatabase
 * needs for AppDatabase. Room calls createOpenHelper once while building the database. Its
 * RoomOpenHelper delegate creates the ten entity tables and Room's master table on first open. On
 * each open it stores the connection and starts invalidation tracking before it runs the builder
 * callbacks. createInvalidationTracker names the same ten tables, so observable DAO queries hear
 * of writes to them. The DAO getters create each implementation lazily and then reuse it, and
 * clearAllTables empties every table in one transaction.
 */
package com.valbelix.ordermgmt.data.local;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.valbelix.ordermgmt.data.local.dao.OrderDao;
import com.valbelix.ordermgmt.data.local.dao.OrderDao_Impl;
import com.valbelix.ordermgmt.data.local.dao.OrderDetailDao;
import com.valbelix.ordermgmt.data.local.dao.OrderDetailDao_Impl;
import com.valbelix.ordermgmt.data.local.dao.SizeSetDao;
import com.valbelix.ordermgmt.data.local.dao.SizeSetDao_Impl;
import com.valbelix.ordermgmt.data.local.dao.CategoryDao;
import com.valbelix.ordermgmt.data.local.dao.CategoryDao_Impl;
import com.valbelix.ordermgmt.data.local.dao.CatalogPriceDao;
import com.valbelix.ordermgmt.data.local.dao.CatalogPriceDao_Impl;
import com.valbelix.ordermgmt.data.local.dao.HomePageConfigDao;
import com.valbelix.ordermgmt.data.local.dao.HomePageConfigDao_Impl;
import com.valbelix.ordermgmt.data.local.dao.UserTargetDao;
import com.valbelix.ordermgmt.data.local.dao.UserTargetDao_Impl;
import com.valbelix.ordermgmt.data.local.dao.WishlistDao;
import com.valbelix.ordermgmt.data.local.dao.WishlistDao_Impl;

import java.util.HashMap;
import java.util.Set;

/**
 * Room 2.3-shaped implementation of AppDatabase, written by hand since no room-compiler runs (Room's
 * builders find it by the _Impl name). The tables follow the columns the DAO implementations bind
 * and read; StyleMaster and User keep each object as JSON in `data` beside the columns queried.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDatabase_Impl extends AppDatabase {
  // Written into room_master_table on create and passed as both the expected and the legacy hash.
  // When an existing file opens, RoomOpenHelper compares the stored value with it, and a mismatch
  // makes opening fail.
  private static final String IDENTITY_HASH = "ordermgmt-schema-1";

  // Each DAO field is volatile so that the unlocked null check in its getter sees an instance that
  // another thread has fully built and published.
  private volatile OrderDao _orderDao;
  private volatile OrderDetailDao _orderDetailDao;
  private volatile SizeSetDao _sizeSetDao;
  private volatile CategoryDao _categoryDao;
  private volatile CatalogPriceDao _catalogPriceDao;
  private volatile HomePageConfigDao _homePageConfigDao;
  private volatile UserTargetDao _userTargetDao;
  private volatile WishlistDao _wishlistDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Delegate(1) declares schema version 1. RoomOpenHelper compares it with the file's
    // user_version to decide between create, plain open and migration.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration,
        new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // `drop` is an SQL keyword, which is why every name is back-quoted. OrderItem ids are
        // assigned by SQLite under AUTOINCREMENT when a row is inserted without one.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `OrderItem` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `accepted` INTEGER, `catUid` TEXT, `catalogUid` TEXT, `createdTime` INTEGER, `customerUid` TEXT, `delSchedule` INTEGER, `distributorUid` TEXT, `modifiedTime` INTEGER, `offerMonth` TEXT, `offerMonthUid` TEXT, `opMode` INTEGER, `orderId` INTEGER, `orderType` INTEGER, `orderUid` TEXT, `parentCustomerUid` TEXT, `price` REAL, `qty` INTEGER, `serialNumber` INTEGER, `sizeCode` TEXT, `sizeRatio` TEXT, `sizeRatioUid` TEXT, `sleeve` TEXT, `status` INTEGER, `subCatUid` TEXT, `subSerialNumber` INTEGER, `tenantUid` TEXT, `operation_type` INTEGER, `uuid` TEXT, `isSynced` INTEGER, `shortCode` TEXT, `rating` TEXT, `imageUid` TEXT, `drop` TEXT, `netPrice` REAL, `comment` TEXT, `totalPrice` REAL, `totalNetPrice` REAL, `unitUid` TEXT, `allUnitUid` TEXT, `minOrderQty` INTEGER, `stockCheck` INTEGER, `categorySizeCode` TEXT, `code` TEXT, `catalogCode` TEXT, `multiplier` INTEGER, `fitType` TEXT, `pattern` TEXT, `season` TEXT)");
        // OrderDetail has its own generated key, orderDetailId, and keeps the copied `id` as an
        // ordinary NOT NULL column, so nothing here keeps that id unique across rows.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `OrderDetail` (`orderDetailId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `id` INTEGER NOT NULL, `accepted` INTEGER, `catUid` TEXT, `catalogUid` TEXT, `createdTime` INTEGER, `customerUid` TEXT, `delSchedule` INTEGER, `distributorUid` TEXT, `modifiedTime` INTEGER, `offerMonth` TEXT, `offerMonthUid` TEXT, `opMode` INTEGER, `orderId` INTEGER, `orderType` INTEGER, `orderUid` TEXT, `parentCustomerUid` TEXT, `price` REAL, `qty` INTEGER, `serialNumber` INTEGER, `sizeCode` TEXT, `sizeRatio` TEXT, `sizeRatioUid` TEXT, `sleeve` TEXT, `status` INTEGER, `subCatUid` TEXT, `subSerialNumber` INTEGER, `tenantUid` TEXT, `operation_type` INTEGER, `uuid` TEXT, `isSynced` INTEGER, `shortCode` TEXT, `rating` TEXT, `imageUid` TEXT, `drop` TEXT, `netPrice` REAL, `comment` TEXT, `totalPrice` REAL, `totalNetPrice` REAL, `unitUid` TEXT, `allUnitUid` TEXT, `minOrderQty` INTEGER, `stockCheck` INTEGER, `code` TEXT, `catalogCode` TEXT, `multiplier` INTEGER, `qtyMultiplied` INTEGER)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `SizeRatio` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `catUid` TEXT, `catTypeUid` TEXT, `createdTime` INTEGER, `customerUid` TEXT, `deleted` INTEGER, `deletedTime` INTEGER, `modifiedTime` INTEGER, `orderId` INTEGER, `orderType` INTEGER, `orderUid` TEXT, `parentCustomerUid` TEXT, `qty` INTEGER, `sizeCode` TEXT, `sizeRatioCode` TEXT, `storeCode` TEXT, `subCatUid` TEXT, `uuid` TEXT, `isSynced` INTEGER)");
        // Category, HomePageConfig and UserTarget use a plain INTEGER primary key without
        // AUTOINCREMENT. Their ids come from the inserted objects, and a repeated id collides with
        // the row already stored.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Category` (`id` INTEGER NOT NULL, `name` TEXT, `level` INTEGER NOT NULL, `code` TEXT, `category_type` TEXT, `categoryTypeUid` TEXT, `imageLoc` TEXT, `thumbnailLoc` TEXT, `brochure_loc` TEXT, `brandCode` TEXT, `actual` TEXT, `target` INTEGER NOT NULL, `parent` TEXT, `sizeCode` TEXT, `tenantUid` TEXT, `uuid` TEXT, `status` INTEGER NOT NULL, `fitChartUrl` TEXT, `count` TEXT, `sizeCode2` TEXT, PRIMARY KEY(`id`))");
        // CatalogPriceItem and Wishlist leave id nullable. SQLite still assigns a rowid when it is
        // inserted as null.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `CatalogPriceItem` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `catalogUid` TEXT, `sizeCode` TEXT, `unitUid` TEXT, `eanCode` TEXT, `customerGroup` TEXT, `tenantUid` TEXT, `parentTenantUid` TEXT, `createdTime` INTEGER, `multiplier` INTEGER, `priceCode` TEXT, `tax` REAL, `price` REAL, `netPrice` REAL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `HomePageConfig` (`id` INTEGER NOT NULL, `name` TEXT, `modifiedBy` TEXT, `uuid` TEXT, `tenantUid` TEXT, `modifiedTime` INTEGER, `headerImages` TEXT, `firstRowImages` TEXT, `homeImages` TEXT, `designFeedbackOptions` TEXT, `imageBaseUrl` TEXT, `hideSizecodes` INTEGER, `disableSizeratio` INTEGER, `disableDrops` INTEGER, `enableRecomm` INTEGER, `enablePayment` INTEGER, `androidVersion` INTEGER, `versionReadme` TEXT, `disableAmt` INTEGER, `supportNo` TEXT, `sizeCodeUnitMap` TEXT, `displayStockToRetailer` INTEGER, `hideSizeratio` TEXT, `logoUrl` TEXT, `profileImageBaseUrl` TEXT, `gaId` TEXT, `virtual360Url` TEXT, `enableMultileWarehouses` INTEGER, `enableStockcheck` INTEGER, `disableLoginAfterSubmit` INTEGER, `enableRetailerStockCheck` INTEGER, `videoStreamUrl` TEXT, `videoConfUrl` TEXT, `videoRoomsUrl` TEXT, `filters` TEXT, `enableRetailerStock` INTEGER, `enableAdvanceFeatures` INTEGER, `enableMessaging` INTEGER, `hideShortcode` TEXT, `virtualTourBaseUrl` TEXT, `integrationType` TEXT, `currencySymbol` TEXT, `saveToDraft` INTEGER, `notLogoutOnSubmit` INTEGER, `shortCodeLimit` INTEGER NOT NULL, `shortCodeInputType` INTEGER, `enableSharing` INTEGER NOT NULL, `enableOrderExpiryDate` INTEGER NOT NULL, `featureSet` TEXT, `shipmentStages` TEXT, `tenantLocations` TEXT, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `UserTarget` (`id` INTEGER NOT NULL, `userUid` TEXT, `customerUid` TEXT, `customerCode` TEXT, `categoryUid` TEXT, `categoryName` TEXT, `categoryCode` TEXT, `subCatUid` TEXT, `target` INTEGER, `actual` INTEGER, `targetAmount` REAL, `actualAmount` REAL, `season` TEXT, `orderType` INTEGER, `customerName` TEXT, `tenantUid` TEXT, `distributorCode` TEXT, `distributorName` TEXT, `lastOrderStatus` INTEGER, `subCategoryName` TEXT, `accTarget` INTEGER, `accActual` INTEGER, `customerType` INTEGER, `prevSeasonTotalQty` INTEGER, `prevSeasonTotalMrp` REAL, `targetOptions` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Wishlist` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `uuid` TEXT, `code` TEXT, `wishlistUid` TEXT, `catalogUid` TEXT, `title` TEXT, `description` TEXT, `shortCode` TEXT, `bucket` TEXT, `userUid` TEXT, `customerUid` TEXT, `parentCustomerUid` TEXT, `offerMonth` TEXT, `offerMonthUid` TEXT, `catUid` TEXT, `subCatUid` TEXT, `addedOn` INTEGER, `price` REAL, `netPrice` REAL, `unitUid` TEXT, `imageUid` TEXT, `status` INTEGER, `createdDate` INTEGER, `opMode` INTEGER, `synced` INTEGER, `isNew` INTEGER, `mustBuy` INTEGER, `isAddedToCart` INTEGER NOT NULL)");
        // StyleMaster and User are keyed by a TEXT uuid and hold the whole object as JSON in
        // `data`. LocalDataSource writes and reads these two tables directly, not through a DAO.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `StyleMaster` (`uuid` TEXT NOT NULL, `shortCode` TEXT, `catUid` TEXT, `subCatUid` TEXT, `subCatCode` TEXT, `collectionUid` TEXT, `availableSizeCodes` TEXT, `catalogPriceSizeCodes` TEXT, `catalogPriceSizeCodes2` TEXT, `categoryType` TEXT, `designGroup` TEXT, `mustBuy` INTEGER, `data` TEXT, PRIMARY KEY(`uuid`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `User` (`uuid` TEXT NOT NULL, `data` TEXT, PRIMARY KEY(`uuid`))");
        // This is Room's bookkeeping table. INSERT OR REPLACE keeps a single row holding the
        // identity hash, even when createAllTables runs again.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '" + IDENTITY_HASH + "')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Drops only the entity tables. room_master_table stays in place and is rewritten by
        // createAllTables.
        _db.execSQL("DROP TABLE IF EXISTS `OrderItem`");
        _db.execSQL("DROP TABLE IF EXISTS `OrderDetail`");
        _db.execSQL("DROP TABLE IF EXISTS `SizeRatio`");
        _db.execSQL("DROP TABLE IF EXISTS `Category`");
        _db.execSQL("DROP TABLE IF EXISTS `CatalogPriceItem`");
        _db.execSQL("DROP TABLE IF EXISTS `HomePageConfig`");
        _db.execSQL("DROP TABLE IF EXISTS `UserTarget`");
        _db.execSQL("DROP TABLE IF EXISTS `Wishlist`");
        _db.execSQL("DROP TABLE IF EXISTS `StyleMaster`");
        _db.execSQL("DROP TABLE IF EXISTS `User`");
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        // mCallbacks holds the callbacks added through the database builder and is null when none
        // were added.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // mDatabase is set before invalidation tracking starts because the tracker installs its
        // triggers through this connection, and observable DAO queries depend on those triggers.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      // No pre- or post-migration work is done; the schema has no FTS tables and no foreign keys
      // to check.
      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Tables are not compared column by column. Only the version and the identity hash guard
        // an existing file.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, IDENTITY_HASH, IDENTITY_HASH);
    // configuration.name is the file name given to the builder, and SupportSQLiteOpenHelper treats
    // a null name as an in-memory database. The helper comes from the builder's factory.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration
        .builder(configuration.context).name(configuration.name).callback(_openCallback).build();
    return configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // There are no FTS shadow tables and no views, so both maps are empty and only the named
    // tables are watched.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // These names must match the tables that DAO queries use. A write to a table left out here
    // would not notify observers of Flowable queries.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "OrderItem","OrderDetail","SizeRatio","Category","CatalogPriceItem","HomePageConfig","UserTarget","Wishlist","StyleMaster","User");
  }

  // Empties the data without dropping tables, so the schema and the identity hash stay and the
  // file opens as before.
  @Override
  public void clearAllTables() {
    // Throws when called on the main thread, unless the builder allowed main-thread queries.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All ten DELETEs run in one transaction, so a failure part-way through leaves every table
      // as it was.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `OrderItem`");
      _db.execSQL("DELETE FROM `OrderDetail`");
      _db.execSQL("DELETE FROM `SizeRatio`");
      _db.execSQL("DELETE FROM `Category`");
      _db.execSQL("DELETE FROM `CatalogPriceItem`");
      _db.execSQL("DELETE FROM `HomePageConfig`");
      _db.execSQL("DELETE FROM `UserTarget`");
      _db.execSQL("DELETE FROM `Wishlist`");
      _db.execSQL("DELETE FROM `StyleMaster`");
      _db.execSQL("DELETE FROM `User`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // After the transaction ends, a full WAL checkpoint writes the deletions into the main file.
      // The returned cursor is closed at once because only the side effect matters.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction, so it is skipped when the caller holds an outer
      // one. Otherwise it rebuilds the file without the freed pages.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public OrderDao orderDao() {
    // The fast path reads the volatile field without locking. The synchronized block checks again,
    // so only one OrderDao_Impl is built per database even when threads race. Every other DAO
    // getter below follows the same pattern.
    if (_orderDao != null) {
      return _orderDao;
    }
    synchronized (this) {
      if (_orderDao == null) {
        _orderDao = new OrderDao_Impl(this);
      }
      return _orderDao;
    }
  }

  @Override
  public OrderDetailDao orderDetailDao() {
    if (_orderDetailDao != null) {
      return _orderDetailDao;
    }
    synchronized (this) {
      if (_orderDetailDao == null) {
        _orderDetailDao = new OrderDetailDao_Impl(this);
      }
      return _orderDetailDao;
    }
  }

  @Override
  public SizeSetDao sizeSetDao() {
    if (_sizeSetDao != null) {
      return _sizeSetDao;
    }
    synchronized (this) {
      if (_sizeSetDao == null) {
        _sizeSetDao = new SizeSetDao_Impl(this);
      }
      return _sizeSetDao;
    }
  }

  @Override
  public CategoryDao categoryDao() {
    if (_categoryDao != null) {
      return _categoryDao;
    }
    synchronized (this) {
      if (_categoryDao == null) {
        _categoryDao = new CategoryDao_Impl(this);
      }
      return _categoryDao;
    }
  }

  @Override
  public CatalogPriceDao catalogPriceDao() {
    if (_catalogPriceDao != null) {
      return _catalogPriceDao;
    }
    synchronized (this) {
      if (_catalogPriceDao == null) {
        _catalogPriceDao = new CatalogPriceDao_Impl(this);
      }
      return _catalogPriceDao;
    }
  }

  @Override
  public HomePageConfigDao homePageConfigDao() {
    if (_homePageConfigDao != null) {
      return _homePageConfigDao;
    }
    synchronized (this) {
      if (_homePageConfigDao == null) {
        _homePageConfigDao = new HomePageConfigDao_Impl(this);
      }
      return _homePageConfigDao;
    }
  }

  @Override
  public UserTargetDao userTargetDao() {
    if (_userTargetDao != null) {
      return _userTargetDao;
    }
    synchronized (this) {
      if (_userTargetDao == null) {
        _userTargetDao = new UserTargetDao_Impl(this);
      }
      return _userTargetDao;
    }
  }

  @Override
  public WishlistDao wishlistDao() {
    if (_wishlistDao != null) {
      return _wishlistDao;
    }
    synchronized (this) {
      if (_wishlistDao == null) {
        _wishlistDao = new WishlistDao_Impl(this);
      }
      return _wishlistDao;
    }
  }
}
