/*
 * Stores and reads home-page configuration rows in the Room table HomePageConfig, one entity per
 * row, using a single RoomDatabase handle. save upserts one entity with INSERT OR REPLACE inside a
 * transaction, clearTable deletes every row inside a transaction, and getHomePageConfig returns a
 * Flowable that looks up the row for one tenantUid. Writes go through prebuilt shared statements
 * held in fields, and reads map columns by name back onto a fresh entity. The one Converters
 * instance turns the four list columns into strings on the way in and back into lists on the way
 * out. Because the Flowable watches the table, every save or clearTable makes active subscribers
 * re-run the lookup.
 */
package com.valbelix.ordermgmt.data.local.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.valbelix.ordermgmt.data.local.models.Converters;
import com.valbelix.ordermgmt.data.local.models.HomePageConfig;

import io.reactivex.Flowable;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Suppresses the unchecked and deprecation warnings for the whole class, including the Room
 * helpers and the finalize override used below.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class HomePageConfigDao_Impl implements HomePageConfigDao {
  // Database handle shared by every method. It owns the transactions, the statement compilation
  // and the invalidation tracking that getHomePageConfig depends on to re-query after writes.
  private final RoomDatabase __db;

  // Insert helper built once in the constructor and reused by every save call. Its SQL text and
  // its bind order are defined together below and must stay in step column by column.
  private final EntityInsertionAdapter<HomePageConfig> __insertionAdapterOfHomePageConfig;

  // Single converter instance used in both directions. On write it turns a List<String> into a
  // String column value, and on read it turns the String back into a List<String>, for
  // headerImages, firstRowImages, homeImages and designFeedbackOptions.
  private final Converters __converters = new Converters();

  // Reusable DELETE statement for clearTable. It is acquired and released around each use so one
  // compiled statement can serve repeated calls.
  private final SharedSQLiteStatement __preparedStmtOfClearTable;

  // Builds the two shared statements from their query text. The constructor runs no SQL itself, so
  // it does not need the database to be open yet.
  public HomePageConfigDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfHomePageConfig = new EntityInsertionAdapter<HomePageConfig>(__db) {
      @Override
      public String createQuery() {
        // Lists 51 columns and 51 placeholders. Placeholder n takes the value bound at index n in
        // bind, so adding, removing or reordering a column means changing this list and the bind
        // indexes together. With OR REPLACE, a row that breaks a uniqueness constraint on the
        // table is deleted first and the new one is inserted, so save acts as an upsert rather
        // than failing.
        return "INSERT OR REPLACE INTO `HomePageConfig` (`id`,`name`,`modifiedBy`,`uuid`,`tenantUid`,`modifiedTime`,`headerImages`,`firstRowImages`,`homeImages`,`designFeedbackOptions`,`imageBaseUrl`,`hideSizecodes`,`disableSizeratio`,`disableDrops`,`enableRecomm`,`enablePayment`,`androidVersion`,`versionReadme`,`disableAmt`,`supportNo`,`sizeCodeUnitMap`,`displayStockToRetailer`,`hideSizeratio`,`logoUrl`,`profileImageBaseUrl`,`gaId`,`virtual360Url`,`enableMultileWarehouses`,`enableStockcheck`,`disableLoginAfterSubmit`,`enableRetailerStockCheck`,`videoStreamUrl`,`videoConfUrl`,`videoRoomsUrl`,`filters`,`enableRetailerStock`,`enableAdvanceFeatures`,`enableMessaging`,`hideShortcode`,`virtualTourBaseUrl`,`integrationType`,`currencySymbol`,`saveToDraft`,`notLogoutOnSubmit`,`shortCodeLimit`,`shortCodeInputType`,`enableSharing`,`enableOrderExpiryDate`,`featureSet`,`shipmentStages`,`tenantLocations`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, HomePageConfig value) {
        // id has no null branch and the read side stores it in an int, so an unset id is written
        // as 0 rather than NULL.
        stmt.bindLong(1, value.getId());
        // Each nullable field follows the same pattern: NULL when the getter returns null,
        // otherwise the value at the index of its column in the INSERT list. For example name is
        // the second column, so it binds to index 2.
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        if (value.getModifiedBy() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getModifiedBy());
        }
        if (value.getUuid() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getUuid());
        }
        if (value.getTenantUid() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getTenantUid());
        }
        // modifiedTime is a Long that is bound as a 64-bit integer. The read side gets it back
        // through getLong, so no precision is lost either way.
        if (value.getModifiedTime() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.getModifiedTime());
        }
        final String _tmp;
        // Converts the list to its stored String form before binding. If the converter returns
        // null, the column is written as NULL, and the same null test repeats for the three other
        // list columns that follow.
        _tmp = __converters.forAny(value.getHeaderImages());
        if (_tmp == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, _tmp);
        }
        final String _tmp_1;
        _tmp_1 = __converters.forAny(value.getFirstRowImages());
        if (_tmp_1 == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, _tmp_1);
        }
        final String _tmp_2;
        _tmp_2 = __converters.forAny(value.getHomeImages());
        if (_tmp_2 == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, _tmp_2);
        }
        final String _tmp_3;
        _tmp_3 = __converters.forAny(value.getDesignFeedbackOptions());
        if (_tmp_3 == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, _tmp_3);
        }
        if (value.getImageBaseUrl() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getImageBaseUrl());
        }
        // Integer fields like this one are widened to long for bindLong. SQLite stores them as
        // INTEGER, and they are read back with getInt.
        if (value.getHideSizecodes() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindLong(12, value.getHideSizecodes());
        }
        if (value.getDisableSizeratio() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindLong(13, value.getDisableSizeratio());
        }
        if (value.getDisableDrops() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindLong(14, value.getDisableDrops());
        }
        if (value.getEnableRecomm() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindLong(15, value.getEnableRecomm());
        }
        if (value.getEnablePayment() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindLong(16, value.getEnablePayment());
        }
        if (value.getAndroidVersion() == null) {
          stmt.bindNull(17);
        } else {
          // androidVersion is bound as a number here, while its neighbour versionReadme at index
          // 18 is bound as text. Each bind call has to match the getter's type.
          stmt.bindLong(17, value.getAndroidVersion());
        }
        if (value.getVersionReadme() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getVersionReadme());
        }
        if (value.getDisableAmt() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindLong(19, value.getDisableAmt());
        }
        if (value.getSupportNo() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getSupportNo());
        }
        if (value.getSizeCodeUnitMap() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getSizeCodeUnitMap());
        }
        if (value.getDisplayStockToRetailer() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindLong(22, value.getDisplayStockToRetailer());
        }
        // hideSizeratio is bound as a String, unlike disableSizeratio at index 13, which is an
        // Integer. The read path uses getString for it to match, so changing the type means
        // changing both sides.
        if (value.getHideSizeratio() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getHideSizeratio());
        }
        if (value.getLogoUrl() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getLogoUrl());
        }
        if (value.getProfileImageBaseUrl() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getProfileImageBaseUrl());
        }
        if (value.getGaId() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.getGaId());
        }
        if (value.getVirtual360Url() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, value.getVirtual360Url());
        }
        // enableMultileWarehouses must keep the same spelling in the getter, the column list and
        // the cursor lookup below, because reads find the column by that exact name.
        if (value.getEnableMultileWarehouses() == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindLong(28, value.getEnableMultileWarehouses());
        }
        if (value.getEnableStockcheck() == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindLong(29, value.getEnableStockcheck());
        }
        if (value.getDisableLoginAfterSubmit() == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindLong(30, value.getDisableLoginAfterSubmit());
        }
        if (value.getEnableRetailerStockCheck() == null) {
          stmt.bindNull(31);
        } else {
          stmt.bindLong(31, value.getEnableRetailerStockCheck());
        }
        if (value.getVideoStreamUrl() == null) {
          stmt.bindNull(32);
        } else {
          stmt.bindString(32, value.getVideoStreamUrl());
        }
        if (value.getVideoConfUrl() == null) {
          stmt.bindNull(33);
        } else {
          stmt.bindString(33, value.getVideoConfUrl());
        }
        if (value.getVideoRoomsUrl() == null) {
          stmt.bindNull(34);
        } else {
          stmt.bindString(34, value.getVideoRoomsUrl());
        }
        // filters, featureSet, shipmentStages, tenantLocations and sizeCodeUnitMap are stored as
        // plain strings with no conversion, unlike the four list columns above.
        if (value.getFilters() == null) {
          stmt.bindNull(35);
        } else {
          stmt.bindString(35, value.getFilters());
        }
        if (value.getEnableRetailerStock() == null) {
          stmt.bindNull(36);
        } else {
          stmt.bindLong(36, value.getEnableRetailerStock());
        }
        if (value.getEnableAdvanceFeatures() == null) {
          stmt.bindNull(37);
        } else {
          stmt.bindLong(37, value.getEnableAdvanceFeatures());
        }
        if (value.getEnableMessaging() == null) {
          stmt.bindNull(38);
        } else {
          stmt.bindLong(38, value.getEnableMessaging());
        }
        if (value.getHideShortcode() == null) {
          stmt.bindNull(39);
        } else {
          stmt.bindString(39, value.getHideShortcode());
        }
        if (value.getVirtualTourBaseUrl() == null) {
          stmt.bindNull(40);
        } else {
          stmt.bindString(40, value.getVirtualTourBaseUrl());
        }
        if (value.getIntegrationType() == null) {
          stmt.bindNull(41);
        } else {
          stmt.bindString(41, value.getIntegrationType());
        }
        if (value.getCurrencySymbol() == null) {
          stmt.bindNull(42);
        } else {
          stmt.bindString(42, value.getCurrencySymbol());
        }
        if (value.getSaveToDraft() == null) {
          stmt.bindNull(43);
        } else {
          stmt.bindLong(43, value.getSaveToDraft());
        }
        if (value.getNotLogoutOnSubmit() == null) {
          stmt.bindNull(44);
        } else {
          stmt.bindLong(44, value.getNotLogoutOnSubmit());
        }
        // shortCodeLimit is bound with no null check, and the read side uses a primitive int for
        // it. The same holds for enableSharing and enableOrderExpiryDate at indexes 47 and 48.
        stmt.bindLong(45, value.getShortCodeLimit());
        // shortCodeInputType sits between two primitive columns but is nullable, so it keeps the
        // null branch.
        if (value.getShortCodeInputType() == null) {
          stmt.bindNull(46);
        } else {
          stmt.bindLong(46, value.getShortCodeInputType());
        }
        stmt.bindLong(47, value.getEnableSharing());
        stmt.bindLong(48, value.getEnableOrderExpiryDate());
        if (value.getFeatureSet() == null) {
          stmt.bindNull(49);
        } else {
          stmt.bindString(49, value.getFeatureSet());
        }
        if (value.getShipmentStages() == null) {
          stmt.bindNull(50);
        } else {
          stmt.bindString(50, value.getShipmentStages());
        }
        if (value.getTenantLocations() == null) {
          stmt.bindNull(51);
        } else {
          stmt.bindString(51, value.getTenantLocations());
        }
      }
    };
    // A single compiled DELETE with no WHERE clause and no arguments, so the same statement can be
    // reused across clearTable calls without rebinding.
    this.__preparedStmtOfClearTable = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM HomePageConfig";
        return _query;
      }
    };
  }

  // Writes one entity inside its own transaction. If insert throws, setTransactionSuccessful is
  // skipped and endTransaction in the finally block rolls the write back. Once a write commits,
  // the invalidation tracker tells any Flowable from getHomePageConfig to re-query.
  @Override
  public void save(final HomePageConfig homePageConfig) {
    // Fails fast if the calling thread is inside a suspending Room transaction, where a blocking
    // transaction like this one must not be opened.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Acquiring the shared insert statement also checks the calling thread, so this needs to run
      // off the main thread unless the database allows main-thread queries.
      __insertionAdapterOfHomePageConfig.insert(homePageConfig);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Deletes every row for every tenant, not just one. Observers from getHomePageConfig are
  // invalidated, and their re-query finds no row.
  @Override
  public void clearTable() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction begins and released only after it ends, so
    // no other caller can pick up this compiled statement while the delete is running.
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearTable.acquire();
    __db.beginTransaction();
    try {
      // The number of deleted rows that this returns is ignored, so clearing an empty table
      // behaves the same as clearing a full one.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Releasing in the finally block returns the shared statement even when the delete throws.
      // Without the release, later calls would have to compile a fresh statement instead of
      // reusing this one.
      __preparedStmtOfClearTable.release(_stmt);
    }
  }

  // Builds the query once per call, and the returned Flowable re-runs it each time HomePageConfig
  // changes. The lookup uses tenantUid=?, so a null tenantUid binds NULL, and the comparison never
  // matches in SQL, which gives no row.
  @Override
  public Flowable<HomePageConfig> getHomePageConfig(final String tenantUid) {
    final String _sql = "select * from HomePageConfig where tenantUid=?";
    // Takes a pooled query object with room for one bound argument. The argument is bound once
    // here and reused by every re-run of the Callable.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (tenantUid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, tenantUid);
    }
    // false means the Callable is not wrapped in a transaction. The table array makes any
    // committed write to HomePageConfig, such as save or clearTable, trigger another call. A null
    // return from the Callable becomes no emission rather than a null item.
    return RxRoom.createFlowable(__db, false, new String[]{"HomePageConfig"}, new Callable<HomePageConfig>() {
      @Override
      public HomePageConfig call() throws Exception {
        // Runs the query on the thread where RxRoom schedules the Callable. false turns off cursor
        // copying, and no cancellation signal is passed.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Columns are looked up by name, so the SELECT * order does not matter. A column that is
          // missing from the table makes getColumnIndexOrThrow throw instead of reading the wrong
          // column.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfModifiedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "modifiedBy");
          final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
          final int _cursorIndexOfTenantUid = CursorUtil.getColumnIndexOrThrow(_cursor, "tenantUid");
          final int _cursorIndexOfModifiedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "modifiedTime");
          final int _cursorIndexOfHeaderImages = CursorUtil.getColumnIndexOrThrow(_cursor, "headerImages");
          final int _cursorIndexOfFirstRowImages = CursorUtil.getColumnIndexOrThrow(_cursor, "firstRowImages");
          final int _cursorIndexOfHomeImages = CursorUtil.getColumnIndexOrThrow(_cursor, "homeImages");
          final int _cursorIndexOfDesignFeedbackOptions = CursorUtil.getColumnIndexOrThrow(_cursor, "designFeedbackOptions");
          final int _cursorIndexOfImageBaseUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "imageBaseUrl");
          final int _cursorIndexOfHideSizecodes = CursorUtil.getColumnIndexOrThrow(_cursor, "hideSizecodes");
          final int _cursorIndexOfDisableSizeratio = CursorUtil.getColumnIndexOrThrow(_cursor, "disableSizeratio");
          final int _cursorIndexOfDisableDrops = CursorUtil.getColumnIndexOrThrow(_cursor, "disableDrops");
          final int _cursorIndexOfEnableRecomm = CursorUtil.getColumnIndexOrThrow(_cursor, "enableRecomm");
          final int _cursorIndexOfEnablePayment = CursorUtil.getColumnIndexOrThrow(_cursor, "enablePayment");
          final int _cursorIndexOfAndroidVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "androidVersion");
          final int _cursorIndexOfVersionReadme = CursorUtil.getColumnIndexOrThrow(_cursor, "versionReadme");
          final int _cursorIndexOfDisableAmt = CursorUtil.getColumnIndexOrThrow(_cursor, "disableAmt");
          final int _cursorIndexOfSupportNo = CursorUtil.getColumnIndexOrThrow(_cursor, "supportNo");
          final int _cursorIndexOfSizeCodeUnitMap = CursorUtil.getColumnIndexOrThrow(_cursor, "sizeCodeUnitMap");
          final int _cursorIndexOfDisplayStockToRetailer = CursorUtil.getColumnIndexOrThrow(_cursor, "displayStockToRetailer");
          final int _cursorIndexOfHideSizeratio = CursorUtil.getColumnIndexOrThrow(_cursor, "hideSizeratio");
          final int _cursorIndexOfLogoUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "logoUrl");
          final int _cursorIndexOfProfileImageBaseUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "profileImageBaseUrl");
          final int _cursorIndexOfGaId = CursorUtil.getColumnIndexOrThrow(_cursor, "gaId");
          final int _cursorIndexOfVirtual360Url = CursorUtil.getColumnIndexOrThrow(_cursor, "virtual360Url");
          final int _cursorIndexOfEnableMultileWarehouses = CursorUtil.getColumnIndexOrThrow(_cursor, "enableMultileWarehouses");
          final int _cursorIndexOfEnableStockcheck = CursorUtil.getColumnIndexOrThrow(_cursor, "enableStockcheck");
          final int _cursorIndexOfDisableLoginAfterSubmit = CursorUtil.getColumnIndexOrThrow(_cursor, "disableLoginAfterSubmit");
          final int _cursorIndexOfEnableRetailerStockCheck = CursorUtil.getColumnIndexOrThrow(_cursor, "enableRetailerStockCheck");
          final int _cursorIndexOfVideoStreamUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "videoStreamUrl");
          final int _cursorIndexOfVideoConfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "videoConfUrl");
          final int _cursorIndexOfVideoRoomsUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "videoRoomsUrl");
          final int _cursorIndexOfFilters = CursorUtil.getColumnIndexOrThrow(_cursor, "filters");
          final int _cursorIndexOfEnableRetailerStock = CursorUtil.getColumnIndexOrThrow(_cursor, "enableRetailerStock");
          final int _cursorIndexOfEnableAdvanceFeatures = CursorUtil.getColumnIndexOrThrow(_cursor, "enableAdvanceFeatures");
          final int _cursorIndexOfEnableMessaging = CursorUtil.getColumnIndexOrThrow(_cursor, "enableMessaging");
          final int _cursorIndexOfHideShortcode = CursorUtil.getColumnIndexOrThrow(_cursor, "hideShortcode");
          final int _cursorIndexOfVirtualTourBaseUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "virtualTourBaseUrl");
          final int _cursorIndexOfIntegrationType = CursorUtil.getColumnIndexOrThrow(_cursor, "integrationType");
          final int _cursorIndexOfCurrencySymbol = CursorUtil.getColumnIndexOrThrow(_cursor, "currencySymbol");
          final int _cursorIndexOfSaveToDraft = CursorUtil.getColumnIndexOrThrow(_cursor, "saveToDraft");
          final int _cursorIndexOfNotLogoutOnSubmit = CursorUtil.getColumnIndexOrThrow(_cursor, "notLogoutOnSubmit");
          final int _cursorIndexOfShortCodeLimit = CursorUtil.getColumnIndexOrThrow(_cursor, "shortCodeLimit");
          final int _cursorIndexOfShortCodeInputType = CursorUtil.getColumnIndexOrThrow(_cursor, "shortCodeInputType");
          final int _cursorIndexOfEnableSharing = CursorUtil.getColumnIndexOrThrow(_cursor, "enableSharing");
          final int _cursorIndexOfEnableOrderExpiryDate = CursorUtil.getColumnIndexOrThrow(_cursor, "enableOrderExpiryDate");
          final int _cursorIndexOfFeatureSet = CursorUtil.getColumnIndexOrThrow(_cursor, "featureSet");
          final int _cursorIndexOfShipmentStages = CursorUtil.getColumnIndexOrThrow(_cursor, "shipmentStages");
          final int _cursorIndexOfTenantLocations = CursorUtil.getColumnIndexOrThrow(_cursor, "tenantLocations");
          final HomePageConfig _result;
          // Only the first matching row is mapped. If several rows share a tenantUid, the others
          // are ignored, and with no ORDER BY the chosen row is not fixed.
          if(_cursor.moveToFirst()) {
            // Starts from a new entity for each run, so a subscriber never sees an object changed
            // by a later re-query.
            _result = new HomePageConfig();
            final int _tmpId;
            // id is read with no isNull check, matching the write side, which always binds a
            // number.
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            _result.setId(_tmpId);
            final String _tmpName;
            // Nullable columns are checked with isNull first, so a stored NULL comes back as null
            // instead of a default such as an empty string or 0.
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            _result.setName(_tmpName);
            final String _tmpModifiedBy;
            if (_cursor.isNull(_cursorIndexOfModifiedBy)) {
              _tmpModifiedBy = null;
            } else {
              _tmpModifiedBy = _cursor.getString(_cursorIndexOfModifiedBy);
            }
            _result.setModifiedBy(_tmpModifiedBy);
            final String _tmpUuid;
            if (_cursor.isNull(_cursorIndexOfUuid)) {
              _tmpUuid = null;
            } else {
              _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
            }
            _result.setUuid(_tmpUuid);
            final String _tmpTenantUid;
            if (_cursor.isNull(_cursorIndexOfTenantUid)) {
              _tmpTenantUid = null;
            } else {
              _tmpTenantUid = _cursor.getString(_cursorIndexOfTenantUid);
            }
            _result.setTenantUid(_tmpTenantUid);
            // A Long keeps the difference between a NULL column and a stored 0.
            final Long _tmpModifiedTime;
            if (_cursor.isNull(_cursorIndexOfModifiedTime)) {
              _tmpModifiedTime = null;
            } else {
              _tmpModifiedTime = _cursor.getLong(_cursorIndexOfModifiedTime);
            }
            _result.setModifiedTime(_tmpModifiedTime);
            final List<String> _tmpHeaderImages;
            // The list columns are read as raw strings, and the converter rebuilds the lists. A
            // NULL column is handed to the converter as null, and whatever it returns goes
            // straight into the setter.
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfHeaderImages)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfHeaderImages);
            }
            _tmpHeaderImages = __converters.forAny(_tmp);
            _result.setHeaderImages(_tmpHeaderImages);
            final List<String> _tmpFirstRowImages;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfFirstRowImages)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfFirstRowImages);
            }
            _tmpFirstRowImages = __converters.forAny(_tmp_1);
            _result.setFirstRowImages(_tmpFirstRowImages);
            final List<String> _tmpHomeImages;
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfHomeImages)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfHomeImages);
            }
            _tmpHomeImages = __converters.forAny(_tmp_2);
            _result.setHomeImages(_tmpHomeImages);
            final List<String> _tmpDesignFeedbackOptions;
            final String _tmp_3;
            if (_cursor.isNull(_cursorIndexOfDesignFeedbackOptions)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfDesignFeedbackOptions);
            }
            _tmpDesignFeedbackOptions = __converters.forAny(_tmp_3);
            _result.setDesignFeedbackOptions(_tmpDesignFeedbackOptions);
            final String _tmpImageBaseUrl;
            if (_cursor.isNull(_cursorIndexOfImageBaseUrl)) {
              _tmpImageBaseUrl = null;
            } else {
              _tmpImageBaseUrl = _cursor.getString(_cursorIndexOfImageBaseUrl);
            }
            _result.setImageBaseUrl(_tmpImageBaseUrl);
            // Integer rather than int keeps a NULL flag distinct from a stored 0 for this and the
            // other Integer flags below.
            final Integer _tmpHideSizecodes;
            if (_cursor.isNull(_cursorIndexOfHideSizecodes)) {
              _tmpHideSizecodes = null;
            } else {
              _tmpHideSizecodes = _cursor.getInt(_cursorIndexOfHideSizecodes);
            }
            _result.setHideSizecodes(_tmpHideSizecodes);
            final Integer _tmpDisableSizeratio;
            if (_cursor.isNull(_cursorIndexOfDisableSizeratio)) {
              _tmpDisableSizeratio = null;
            } else {
              _tmpDisableSizeratio = _cursor.getInt(_cursorIndexOfDisableSizeratio);
            }
            _result.setDisableSizeratio(_tmpDisableSizeratio);
            final Integer _tmpDisableDrops;
            if (_cursor.isNull(_cursorIndexOfDisableDrops)) {
              _tmpDisableDrops = null;
            } else {
              _tmpDisableDrops = _cursor.getInt(_cursorIndexOfDisableDrops);
            }
            _result.setDisableDrops(_tmpDisableDrops);
            final Integer _tmpEnableRecomm;
            if (_cursor.isNull(_cursorIndexOfEnableRecomm)) {
              _tmpEnableRecomm = null;
            } else {
              _tmpEnableRecomm = _cursor.getInt(_cursorIndexOfEnableRecomm);
            }
            _result.setEnableRecomm(_tmpEnableRecomm);
            final Integer _tmpEnablePayment;
            if (_cursor.isNull(_cursorIndexOfEnablePayment)) {
              _tmpEnablePayment = null;
            } else {
              _tmpEnablePayment = _cursor.getInt(_cursorIndexOfEnablePayment);
            }
            _result.setEnablePayment(_tmpEnablePayment);
            final Integer _tmpAndroidVersion;
            if (_cursor.isNull(_cursorIndexOfAndroidVersion)) {
              _tmpAndroidVersion = null;
            } else {
              _tmpAndroidVersion = _cursor.getInt(_cursorIndexOfAndroidVersion);
            }
            _result.setAndroidVersion(_tmpAndroidVersion);
            final String _tmpVersionReadme;
            if (_cursor.isNull(_cursorIndexOfVersionReadme)) {
              _tmpVersionReadme = null;
            } else {
              _tmpVersionReadme = _cursor.getString(_cursorIndexOfVersionReadme);
            }
            _result.setVersionReadme(_tmpVersionReadme);
            final Integer _tmpDisableAmt;
            if (_cursor.isNull(_cursorIndexOfDisableAmt)) {
              _tmpDisableAmt = null;
            } else {
              _tmpDisableAmt = _cursor.getInt(_cursorIndexOfDisableAmt);
            }
            _result.setDisableAmt(_tmpDisableAmt);
            final String _tmpSupportNo;
            if (_cursor.isNull(_cursorIndexOfSupportNo)) {
              _tmpSupportNo = null;
            } else {
              _tmpSupportNo = _cursor.getString(_cursorIndexOfSupportNo);
            }
            _result.setSupportNo(_tmpSupportNo);
            final String _tmpSizeCodeUnitMap;
            if (_cursor.isNull(_cursorIndexOfSizeCodeUnitMap)) {
              _tmpSizeCodeUnitMap = null;
            } else {
              _tmpSizeCodeUnitMap = _cursor.getString(_cursorIndexOfSizeCodeUnitMap);
            }
            _result.setSizeCodeUnitMap(_tmpSizeCodeUnitMap);
            final Integer _tmpDisplayStockToRetailer;
            if (_cursor.isNull(_cursorIndexOfDisplayStockToRetailer)) {
              _tmpDisplayStockToRetailer = null;
            } else {
              _tmpDisplayStockToRetailer = _cursor.getInt(_cursorIndexOfDisplayStockToRetailer);
            }
            _result.setDisplayStockToRetailer(_tmpDisplayStockToRetailer);
            // Read as a string to match how bind writes hideSizeratio at index 23.
            final String _tmpHideSizeratio;
            if (_cursor.isNull(_cursorIndexOfHideSizeratio)) {
              _tmpHideSizeratio = null;
            } else {
              _tmpHideSizeratio = _cursor.getString(_cursorIndexOfHideSizeratio);
            }
            _result.setHideSizeratio(_tmpHideSizeratio);
            final String _tmpLogoUrl;
            if (_cursor.isNull(_cursorIndexOfLogoUrl)) {
              _tmpLogoUrl = null;
            } else {
              _tmpLogoUrl = _cursor.getString(_cursorIndexOfLogoUrl);
            }
            _result.setLogoUrl(_tmpLogoUrl);
            final String _tmpProfileImageBaseUrl;
            if (_cursor.isNull(_cursorIndexOfProfileImageBaseUrl)) {
              _tmpProfileImageBaseUrl = null;
            } else {
              _tmpProfileImageBaseUrl = _cursor.getString(_cursorIndexOfProfileImageBaseUrl);
            }
            _result.setProfileImageBaseUrl(_tmpProfileImageBaseUrl);
            final String _tmpGaId;
            if (_cursor.isNull(_cursorIndexOfGaId)) {
              _tmpGaId = null;
            } else {
              _tmpGaId = _cursor.getString(_cursorIndexOfGaId);
            }
            _result.setGaId(_tmpGaId);
            final String _tmpVirtual360Url;
            if (_cursor.isNull(_cursorIndexOfVirtual360Url)) {
              _tmpVirtual360Url = null;
            } else {
              _tmpVirtual360Url = _cursor.getString(_cursorIndexOfVirtual360Url);
            }
            _result.setVirtual360Url(_tmpVirtual360Url);
            // Looked up by the same spelling used in the INSERT column list at position 28.
            final Integer _tmpEnableMultileWarehouses;
            if (_cursor.isNull(_cursorIndexOfEnableMultileWarehouses)) {
              _tmpEnableMultileWarehouses = null;
            } else {
              _tmpEnableMultileWarehouses = _cursor.getInt(_cursorIndexOfEnableMultileWarehouses);
            }
            _result.setEnableMultileWarehouses(_tmpEnableMultileWarehouses);
            final Integer _tmpEnableStockcheck;
            if (_cursor.isNull(_cursorIndexOfEnableStockcheck)) {
              _tmpEnableStockcheck = null;
            } else {
              _tmpEnableStockcheck = _cursor.getInt(_cursorIndexOfEnableStockcheck);
            }
            _result.setEnableStockcheck(_tmpEnableStockcheck);
            final Integer _tmpDisableLoginAfterSubmit;
            if (_cursor.isNull(_cursorIndexOfDisableLoginAfterSubmit)) {
              _tmpDisableLoginAfterSubmit = null;
            } else {
              _tmpDisableLoginAfterSubmit = _cursor.getInt(_cursorIndexOfDisableLoginAfterSubmit);
            }
            _result.setDisableLoginAfterSubmit(_tmpDisableLoginAfterSubmit);
            final Integer _tmpEnableRetailerStockCheck;
            if (_cursor.isNull(_cursorIndexOfEnableRetailerStockCheck)) {
              _tmpEnableRetailerStockCheck = null;
            } else {
              _tmpEnableRetailerStockCheck = _cursor.getInt(_cursorIndexOfEnableRetailerStockCheck);
            }
            _result.setEnableRetailerStockCheck(_tmpEnableRetailerStockCheck);
            final String _tmpVideoStreamUrl;
            if (_cursor.isNull(_cursorIndexOfVideoStreamUrl)) {
              _tmpVideoStreamUrl = null;
            } else {
              _tmpVideoStreamUrl = _cursor.getString(_cursorIndexOfVideoStreamUrl);
            }
            _result.setVideoStreamUrl(_tmpVideoStreamUrl);
            final String _tmpVideoConfUrl;
            if (_cursor.isNull(_cursorIndexOfVideoConfUrl)) {
              _tmpVideoConfUrl = null;
            } else {
              _tmpVideoConfUrl = _cursor.getString(_cursorIndexOfVideoConfUrl);
            }
            _result.setVideoConfUrl(_tmpVideoConfUrl);
            final String _tmpVideoRoomsUrl;
            if (_cursor.isNull(_cursorIndexOfVideoRoomsUrl)) {
              _tmpVideoRoomsUrl = null;
            } else {
              _tmpVideoRoomsUrl = _cursor.getString(_cursorIndexOfVideoRoomsUrl);
            }
            _result.setVideoRoomsUrl(_tmpVideoRoomsUrl);
            final String _tmpFilters;
            if (_cursor.isNull(_cursorIndexOfFilters)) {
              _tmpFilters = null;
            } else {
              _tmpFilters = _cursor.getString(_cursorIndexOfFilters);
            }
            _result.setFilters(_tmpFilters);
            final Integer _tmpEnableRetailerStock;
            if (_cursor.isNull(_cursorIndexOfEnableRetailerStock)) {
              _tmpEnableRetailerStock = null;
            } else {
              _tmpEnableRetailerStock = _cursor.getInt(_cursorIndexOfEnableRetailerStock);
            }
            _result.setEnableRetailerStock(_tmpEnableRetailerStock);
            final Integer _tmpEnableAdvanceFeatures;
            if (_cursor.isNull(_cursorIndexOfEnableAdvanceFeatures)) {
              _tmpEnableAdvanceFeatures = null;
            } else {
              _tmpEnableAdvanceFeatures = _cursor.getInt(_cursorIndexOfEnableAdvanceFeatures);
            }
            _result.setEnableAdvanceFeatures(_tmpEnableAdvanceFeatures);
            final Integer _tmpEnableMessaging;
            if (_cursor.isNull(_cursorIndexOfEnableMessaging)) {
              _tmpEnableMessaging = null;
            } else {
              _tmpEnableMessaging = _cursor.getInt(_cursorIndexOfEnableMessaging);
            }
            _result.setEnableMessaging(_tmpEnableMessaging);
            // hideShortcode is text on both sides, unlike the Integer flags around it.
            final String _tmpHideShortcode;
            if (_cursor.isNull(_cursorIndexOfHideShortcode)) {
              _tmpHideShortcode = null;
            } else {
              _tmpHideShortcode = _cursor.getString(_cursorIndexOfHideShortcode);
            }
            _result.setHideShortcode(_tmpHideShortcode);
            final String _tmpVirtualTourBaseUrl;
            if (_cursor.isNull(_cursorIndexOfVirtualTourBaseUrl)) {
              _tmpVirtualTourBaseUrl = null;
            } else {
              _tmpVirtualTourBaseUrl = _cursor.getString(_cursorIndexOfVirtualTourBaseUrl);
            }
            _result.setVirtualTourBaseUrl(_tmpVirtualTourBaseUrl);
            final String _tmpIntegrationType;
            if (_cursor.isNull(_cursorIndexOfIntegrationType)) {
              _tmpIntegrationType = null;
            } else {
              _tmpIntegrationType = _cursor.getString(_cursorIndexOfIntegrationType);
            }
            _result.setIntegrationType(_tmpIntegrationType);
            final String _tmpCurrencySymbol;
            if (_cursor.isNull(_cursorIndexOfCurrencySymbol)) {
              _tmpCurrencySymbol = null;
            } else {
              _tmpCurrencySymbol = _cursor.getString(_cursorIndexOfCurrencySymbol);
            }
            _result.setCurrencySymbol(_tmpCurrencySymbol);
            final Integer _tmpSaveToDraft;
            if (_cursor.isNull(_cursorIndexOfSaveToDraft)) {
              _tmpSaveToDraft = null;
            } else {
              _tmpSaveToDraft = _cursor.getInt(_cursorIndexOfSaveToDraft);
            }
            _result.setSaveToDraft(_tmpSaveToDraft);
            final Integer _tmpNotLogoutOnSubmit;
            if (_cursor.isNull(_cursorIndexOfNotLogoutOnSubmit)) {
              _tmpNotLogoutOnSubmit = null;
            } else {
              _tmpNotLogoutOnSubmit = _cursor.getInt(_cursorIndexOfNotLogoutOnSubmit);
            }
            _result.setNotLogoutOnSubmit(_tmpNotLogoutOnSubmit);
            // Primitive int with no null branch. The write side binds this value without a null
            // check as well.
            final int _tmpShortCodeLimit;
            _tmpShortCodeLimit = _cursor.getInt(_cursorIndexOfShortCodeLimit);
            _result.setShortCodeLimit(_tmpShortCodeLimit);
            // Nullable on both sides, so the null branch is needed even though its neighbours are
            // primitives.
            final Integer _tmpShortCodeInputType;
            if (_cursor.isNull(_cursorIndexOfShortCodeInputType)) {
              _tmpShortCodeInputType = null;
            } else {
              _tmpShortCodeInputType = _cursor.getInt(_cursorIndexOfShortCodeInputType);
            }
            _result.setShortCodeInputType(_tmpShortCodeInputType);
            // enableSharing and enableOrderExpiryDate, which follows, are read as plain ints,
            // matching their unconditional binds at indexes 47 and 48.
            final int _tmpEnableSharing;
            _tmpEnableSharing = _cursor.getInt(_cursorIndexOfEnableSharing);
            _result.setEnableSharing(_tmpEnableSharing);
            final int _tmpEnableOrderExpiryDate;
            _tmpEnableOrderExpiryDate = _cursor.getInt(_cursorIndexOfEnableOrderExpiryDate);
            _result.setEnableOrderExpiryDate(_tmpEnableOrderExpiryDate);
            final String _tmpFeatureSet;
            if (_cursor.isNull(_cursorIndexOfFeatureSet)) {
              _tmpFeatureSet = null;
            } else {
              _tmpFeatureSet = _cursor.getString(_cursorIndexOfFeatureSet);
            }
            _result.setFeatureSet(_tmpFeatureSet);
            final String _tmpShipmentStages;
            if (_cursor.isNull(_cursorIndexOfShipmentStages)) {
              _tmpShipmentStages = null;
            } else {
              _tmpShipmentStages = _cursor.getString(_cursorIndexOfShipmentStages);
            }
            _result.setShipmentStages(_tmpShipmentStages);
            // Last of the 51 columns. Any column added to the INSERT list needs a matching index
            // lookup and a read step here.
            final String _tmpTenantLocations;
            if (_cursor.isNull(_cursorIndexOfTenantLocations)) {
              _tmpTenantLocations = null;
            } else {
              _tmpTenantLocations = _cursor.getString(_cursorIndexOfTenantLocations);
            }
            _result.setTenantLocations(_tmpTenantLocations);
          } else {
            // No matching row, for example after clearTable, for an unknown tenant or for a null
            // tenantUid, gives null, and the Flowable then emits nothing for that run.
            _result = null;
          }
          return _result;
        } finally {
          // Closing the cursor in the finally block frees it even when a column lookup or a
          // converter throws.
          _cursor.close();
        }
      }

      // The bound query is kept for the Flowable's whole life because each re-run reuses it. It
      // goes back to the RoomSQLiteQuery pool only when this Callable is garbage collected, so it
      // must not be released after the first call.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Returns an empty list, so the database needs no converter instances supplied from outside for
  // this DAO. Converters is built directly in the field above instead.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
