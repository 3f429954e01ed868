package com.valbelix.ordermgmt.data.local.dao;

import android.database.Cursor;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.valbelix.ordermgmt.data.local.models.OrderItem;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Room data access for OrderItem rows. Each query method binds its arguments at once and returns a
 * Single whose callable runs the query against __db.
 */
public final class OrderDao_Impl implements OrderDao {
  private final RoomDatabase __db;

  @Override
  public Single<List<OrderItem>> getSizeRatioByStyleCodeSingle(final String style_code) {
    // Columns are read by position below (0 id, 1 sizeCode, 2 qty, 3 sizeRatioUid), so reordering
    // this select list needs the same change to the getInt/getString indices.
    final String _sql = "SELECT id , sizeCode , qty , sizeRatioUid  FROM `OrderItem` WHERE catalogUid=?";
    // The argument count given to acquire must equal the number of ? placeholders in _sql.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null style_code binds SQL NULL, and catalogUid=NULL is never true, so the Single then
    // emits an empty list rather than failing.
    if (style_code == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, style_code);
    }
    // The query runs on each subscription, not when this method is called. Every run reuses the
    // arguments bound above.
    return RxRoom.createSingle(new Callable<List<OrderItem>>() {
      @Override
      public List<OrderItem> call() throws Exception {
        // The cursor is closed in the finally block even when mapping throws, so a failed read
        // does not leave it open.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Sized from the row count. No matching rows gives an empty list, never null.
          final List<OrderItem> _result = new ArrayList<OrderItem>(_cursor.getCount());
          // In the OrderItem built below, qty goes in the 18th argument, sizeCode in the 20th and
          // sizeRatioUid in the 22nd, the same places they hold in the full constructor call in
          // isOrderExist.
          while(_cursor.moveToNext()) {
            final int _item;
            // id is a primitive int, so it is read without a null check, unlike the other three
            // columns.
            _item = _cursor.getInt(0);
            final String _item_1;
            if (_cursor.isNull(1)) {
              _item_1 = null;
            } else {
              _item_1 = _cursor.getString(1);
            }
            final Integer _item_2;
            if (_cursor.isNull(2)) {
              _item_2 = null;
            } else {
              _item_2 = _cursor.getInt(2);
            }
            final String _item_3;
            if (_cursor.isNull(3)) {
              _item_3 = null;
            } else {
              _item_3 = _cursor.getString(3);
            }
            // Only id, qty, sizeCode and sizeRatioUid are selected; every other field stays null
            _result.add(new OrderItem(_item,
                null,null,null,null,
                null,null,null,null,
                null,null,null,null,
                null,null,null,null,
                _item_2,null,_item_1,null,_item_3,
                null,null,null,null,
                null,null,null,null,
                null,null,null,null,
                null,null,null,null,
                null,null,null,null,
                null,null,null,null,
                null,null,null));
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The pooled statement is released only when the callable is garbage collected, not after a
      // run. A later subscription still needs the same bound statement.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Returns the matching rows rather than a boolean. Callers decide existence from emptiness, and
   * more than one row can match.
   */
  @Override
  public Single<List<OrderItem>> isOrderExist(final String catalogUid, final String sizeCode,
      final String customerUid, final String unitUid) {
    // unitUid is compared with LIKE, so % and _ in the argument act as wildcards. SQLite's default
    // LIKE also ignores ASCII case. The other three columns need an exact match.
    final String _sql = "SELECT * FROM `OrderItem` WHERE catalogUid=? and sizeCode =? and customerUid =? and unitUid LIKE?";
    // Four placeholders, bound below in the order they appear in _sql: catalogUid, sizeCode,
    // customerUid, unitUid.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    // Any null argument binds SQL NULL. Neither = nor LIKE matches NULL, so a null argument always
    // yields an empty list.
    if (catalogUid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, catalogUid);
    }
    // The index is set explicitly for each argument. Moving a placeholder in _sql means changing
    // the matching index here.
    _argIndex = 2;
    if (sizeCode == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, sizeCode);
    }
    _argIndex = 3;
    if (customerUid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, customerUid);
    }
    _argIndex = 4;
    if (unitUid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, unitUid);
    }
    return RxRoom.createSingle(new Callable<List<OrderItem>>() {
      @Override
      public List<OrderItem> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Columns are looked up by name once, before the loop, so the column order of SELECT *
          // does not matter. A column missing from the table makes this throw before any row is
          // read.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfAccepted = CursorUtil.getColumnIndexOrThrow(_cursor, "accepted");
          final int _cursorIndexOfCatUid = CursorUtil.getColumnIndexOrThrow(_cursor, "catUid");
          final int _cursorIndexOfCatalogUid = CursorUtil.getColumnIndexOrThrow(_cursor, "catalogUid");
          final int _cursorIndexOfCreatedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createdTime");
          final int _cursorIndexOfCustomerUid = CursorUtil.getColumnIndexOrThrow(_cursor, "customerUid");
          final int _cursorIndexOfDelSchedule = CursorUtil.getColumnIndexOrThrow(_cursor, "delSchedule");
          final int _cursorIndexOfDistributorUid = CursorUtil.getColumnIndexOrThrow(_cursor, "distributorUid");
          final int _cursorIndexOfModifiedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "modifiedTime");
          final int _cursorIndexOfOfferMonth = CursorUtil.getColumnIndexOrThrow(_cursor, "offerMonth");
          final int _cursorIndexOfOfferMonthUid = CursorUtil.getColumnIndexOrThrow(_cursor, "offerMonthUid");
          final int _cursorIndexOfOpMode = CursorUtil.getColumnIndexOrThrow(_cursor, "opMode");
          final int _cursorIndexOfOrderId = CursorUtil.getColumnIndexOrThrow(_cursor, "orderId");
          final int _cursorIndexOfOrderType = CursorUtil.getColumnIndexOrThrow(_cursor, "orderType");
          final int _cursorIndexOfOrderUid = CursorUtil.getColumnIndexOrThrow(_cursor, "orderUid");
          final int _cursorIndexOfParentCustomerUid = CursorUtil.getColumnIndexOrThrow(_cursor, "parentCustomerUid");
          final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
          final int _cursorIndexOfQty = CursorUtil.getColumnIndexOrThrow(_cursor, "qty");
          final int _cursorIndexOfSerialNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "serialNumber");
          final int _cursorIndexOfSizeCode = CursorUtil.getColumnIndexOrThrow(_cursor, "sizeCode");
          final int _cursorIndexOfSizeRatio = CursorUtil.getColumnIndexOrThrow(_cursor, "sizeRatio");
          final int _cursorIndexOfSizeRatioUid = CursorUtil.getColumnIndexOrThrow(_cursor, "sizeRatioUid");
          final int _cursorIndexOfSleeve = CursorUtil.getColumnIndexOrThrow(_cursor, "sleeve");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfSubCatUid = CursorUtil.getColumnIndexOrThrow(_cursor, "subCatUid");
          final int _cursorIndexOfSubSerialNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "subSerialNumber");
          final int _cursorIndexOfTenantUid = CursorUtil.getColumnIndexOrThrow(_cursor, "tenantUid");
          // This column is named operation_type in the table, unlike the camelCase names around
          // it.
          final int _cursorIndexOfOperationType = CursorUtil.getColumnIndexOrThrow(_cursor, "operation_type");
          final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
          final int _cursorIndexOfIsSynced = CursorUtil.getColumnIndexOrThrow(_cursor, "isSynced");
          final int _cursorIndexOfShortCode = CursorUtil.getColumnIndexOrThrow(_cursor, "shortCode");
          final int _cursorIndexOfRating = CursorUtil.getColumnIndexOrThrow(_cursor, "rating");
          final int _cursorIndexOfImageUid = CursorUtil.getColumnIndexOrThrow(_cursor, "imageUid");
          // drop is an SQL keyword. It is only safe here because it is looked up by name from
          // SELECT *.
          final int _cursorIndexOfDrop = CursorUtil.getColumnIndexOrThrow(_cursor, "drop");
          final int _cursorIndexOfNetPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "netPrice");
          final int _cursorIndexOfComment = CursorUtil.getColumnIndexOrThrow(_cursor, "comment");
          final int _cursorIndexOfTotalPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "totalPrice");
          final int _cursorIndexOfTotalNetPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "totalNetPrice");
          final int _cursorIndexOfUnitUid = CursorUtil.getColumnIndexOrThrow(_cursor, "unitUid");
          final int _cursorIndexOfAllUnitUid = CursorUtil.getColumnIndexOrThrow(_cursor, "allUnitUid");
          final int _cursorIndexOfMinOrderQty = CursorUtil.getColumnIndexOrThrow(_cursor, "minOrderQty");
          final int _cursorIndexOfStockCheck = CursorUtil.getColumnIndexOrThrow(_cursor, "stockCheck");
          final int _cursorIndexOfCategorySizeCode = CursorUtil.getColumnIndexOrThrow(_cursor, "categorySizeCode");
          final int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(_cursor, "code");
          final int _cursorIndexOfCatalogCode = CursorUtil.getColumnIndexOrThrow(_cursor, "catalogCode");
          final int _cursorIndexOfMultiplier = CursorUtil.getColumnIndexOrThrow(_cursor, "multiplier");
          final int _cursorIndexOfFitType = CursorUtil.getColumnIndexOrThrow(_cursor, "fitType");
          final int _cursorIndexOfPattern = CursorUtil.getColumnIndexOrThrow(_cursor, "pattern");
          final int _cursorIndexOfSeason = CursorUtil.getColumnIndexOrThrow(_cursor, "season");
          final List<OrderItem> _result = new ArrayList<OrderItem>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final OrderItem _item;
            // Only id is primitive. Every other field is boxed so that a NULL column stays null
            // instead of becoming 0.
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final Integer _tmpAccepted;
            if (_cursor.isNull(_cursorIndexOfAccepted)) {
              _tmpAccepted = null;
            } else {
              _tmpAccepted = _cursor.getInt(_cursorIndexOfAccepted);
            }
            final String _tmpCatUid;
            if (_cursor.isNull(_cursorIndexOfCatUid)) {
              _tmpCatUid = null;
            } else {
              _tmpCatUid = _cursor.getString(_cursorIndexOfCatUid);
            }
            final String _tmpCatalogUid;
            if (_cursor.isNull(_cursorIndexOfCatalogUid)) {
              _tmpCatalogUid = null;
            } else {
              _tmpCatalogUid = _cursor.getString(_cursorIndexOfCatalogUid);
            }
            // Timestamps are read as long. Reading them with getInt would truncate values above
            // the int range.
            final Long _tmpCreatedTime;
            if (_cursor.isNull(_cursorIndexOfCreatedTime)) {
              _tmpCreatedTime = null;
            } else {
              _tmpCreatedTime = _cursor.getLong(_cursorIndexOfCreatedTime);
            }
            final String _tmpCustomerUid;
            if (_cursor.isNull(_cursorIndexOfCustomerUid)) {
              _tmpCustomerUid = null;
            } else {
              _tmpCustomerUid = _cursor.getString(_cursorIndexOfCustomerUid);
            }
            final Integer _tmpDelSchedule;
            if (_cursor.isNull(_cursorIndexOfDelSchedule)) {
              _tmpDelSchedule = null;
            } else {
              _tmpDelSchedule = _cursor.getInt(_cursorIndexOfDelSchedule);
            }
            final String _tmpDistributorUid;
            if (_cursor.isNull(_cursorIndexOfDistributorUid)) {
              _tmpDistributorUid = null;
            } else {
              _tmpDistributorUid = _cursor.getString(_cursorIndexOfDistributorUid);
            }
            final Long _tmpModifiedTime;
            if (_cursor.isNull(_cursorIndexOfModifiedTime)) {
              _tmpModifiedTime = null;
            } else {
              _tmpModifiedTime = _cursor.getLong(_cursorIndexOfModifiedTime);
            }
            final String _tmpOfferMonth;
            if (_cursor.isNull(_cursorIndexOfOfferMonth)) {
              _tmpOfferMonth = null;
            } else {
              _tmpOfferMonth = _cursor.getString(_cursorIndexOfOfferMonth);
            }
            final String _tmpOfferMonthUid;
            if (_cursor.isNull(_cursorIndexOfOfferMonthUid)) {
              _tmpOfferMonthUid = null;
            } else {
              _tmpOfferMonthUid = _cursor.getString(_cursorIndexOfOfferMonthUid);
            }
            final Integer _tmpOpMode;
            if (_cursor.isNull(_cursorIndexOfOpMode)) {
              _tmpOpMode = null;
            } else {
              _tmpOpMode = _cursor.getInt(_cursorIndexOfOpMode);
            }
            final Integer _tmpOrderId;
            if (_cursor.isNull(_cursorIndexOfOrderId)) {
              _tmpOrderId = null;
            } else {
              _tmpOrderId = _cursor.getInt(_cursorIndexOfOrderId);
            }
            final Integer _tmpOrderType;
            if (_cursor.isNull(_cursorIndexOfOrderType)) {
              _tmpOrderType = null;
            } else {
              _tmpOrderType = _cursor.getInt(_cursorIndexOfOrderType);
            }
            final String _tmpOrderUid;
            if (_cursor.isNull(_cursorIndexOfOrderUid)) {
              _tmpOrderUid = null;
            } else {
              _tmpOrderUid = _cursor.getString(_cursorIndexOfOrderUid);
            }
            final String _tmpParentCustomerUid;
            if (_cursor.isNull(_cursorIndexOfParentCustomerUid)) {
              _tmpParentCustomerUid = null;
            } else {
              _tmpParentCustomerUid = _cursor.getString(_cursorIndexOfParentCustomerUid);
            }
            // Price columns are read as double. Rounding is whatever floating point storage gives.
            final Double _tmpPrice;
            if (_cursor.isNull(_cursorIndexOfPrice)) {
              _tmpPrice = null;
            } else {
              _tmpPrice = _cursor.getDouble(_cursorIndexOfPrice);
            }
            final Integer _tmpQty;
            if (_cursor.isNull(_cursorIndexOfQty)) {
              _tmpQty = null;
            } else {
              _tmpQty = _cursor.getInt(_cursorIndexOfQty);
            }
            final Integer _tmpSerialNumber;
            if (_cursor.isNull(_cursorIndexOfSerialNumber)) {
              _tmpSerialNumber = null;
            } else {
              _tmpSerialNumber = _cursor.getInt(_cursorIndexOfSerialNumber);
            }
            final String _tmpSizeCode;
            if (_cursor.isNull(_cursorIndexOfSizeCode)) {
              _tmpSizeCode = null;
            } else {
              _tmpSizeCode = _cursor.getString(_cursorIndexOfSizeCode);
            }
            final String _tmpSizeRatio;
            if (_cursor.isNull(_cursorIndexOfSizeRatio)) {
              _tmpSizeRatio = null;
            } else {
              _tmpSizeRatio = _cursor.getString(_cursorIndexOfSizeRatio);
            }
            final String _tmpSizeRatioUid;
            if (_cursor.isNull(_cursorIndexOfSizeRatioUid)) {
              _tmpSizeRatioUid = null;
            } else {
              _tmpSizeRatioUid = _cursor.getString(_cursorIndexOfSizeRatioUid);
            }
            final String _tmpSleeve;
            if (_cursor.isNull(_cursorIndexOfSleeve)) {
              _tmpSleeve = null;
            } else {
              _tmpSleeve = _cursor.getString(_cursorIndexOfSleeve);
            }
            final Integer _tmpStatus;
            if (_cursor.isNull(_cursorIndexOfStatus)) {
              _tmpStatus = null;
            } else {
              _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
            }
            final String _tmpSubCatUid;
            if (_cursor.isNull(_cursorIndexOfSubCatUid)) {
              _tmpSubCatUid = null;
            } else {
              _tmpSubCatUid = _cursor.getString(_cursorIndexOfSubCatUid);
            }
            final Integer _tmpSubSerialNumber;
            if (_cursor.isNull(_cursorIndexOfSubSerialNumber)) {
              _tmpSubSerialNumber = null;
            } else {
              _tmpSubSerialNumber = _cursor.getInt(_cursorIndexOfSubSerialNumber);
            }
            final String _tmpTenantUid;
            if (_cursor.isNull(_cursorIndexOfTenantUid)) {
              _tmpTenantUid = null;
            } else {
              _tmpTenantUid = _cursor.getString(_cursorIndexOfTenantUid);
            }
            final Integer _tmpOperationType;
            if (_cursor.isNull(_cursorIndexOfOperationType)) {
              _tmpOperationType = null;
            } else {
              _tmpOperationType = _cursor.getInt(_cursorIndexOfOperationType);
            }
            final String _tmpUuid;
            if (_cursor.isNull(_cursorIndexOfUuid)) {
              _tmpUuid = null;
            } else {
              _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
            }
            // isSynced is kept as a nullable Integer flag, not a boolean, so null, 0 and other
            // values stay distinct.
            final Integer _tmpIsSynced;
            if (_cursor.isNull(_cursorIndexOfIsSynced)) {
              _tmpIsSynced = null;
            } else {
              _tmpIsSynced = _cursor.getInt(_cursorIndexOfIsSynced);
            }
            final String _tmpShortCode;
            if (_cursor.isNull(_cursorIndexOfShortCode)) {
              _tmpShortCode = null;
            } else {
              _tmpShortCode = _cursor.getString(_cursorIndexOfShortCode);
            }
            final String _tmpRating;
            if (_cursor.isNull(_cursorIndexOfRating)) {
              _tmpRating = null;
            } else {
              _tmpRating = _cursor.getString(_cursorIndexOfRating);
            }
            final String _tmpImageUid;
            if (_cursor.isNull(_cursorIndexOfImageUid)) {
              _tmpImageUid = null;
            } else {
              _tmpImageUid = _cursor.getString(_cursorIndexOfImageUid);
            }
            final String _tmpDrop;
            if (_cursor.isNull(_cursorIndexOfDrop)) {
              _tmpDrop = null;
            } else {
              _tmpDrop = _cursor.getString(_cursorIndexOfDrop);
            }
            final Double _tmpNetPrice;
            if (_cursor.isNull(_cursorIndexOfNetPrice)) {
              _tmpNetPrice = null;
            } else {
              _tmpNetPrice = _cursor.getDouble(_cursorIndexOfNetPrice);
            }
            final String _tmpComment;
            if (_cursor.isNull(_cursorIndexOfComment)) {
              _tmpComment = null;
            } else {
              _tmpComment = _cursor.getString(_cursorIndexOfComment);
            }
            final Double _tmpTotalPrice;
            if (_cursor.isNull(_cursorIndexOfTotalPrice)) {
              _tmpTotalPrice = null;
            } else {
              _tmpTotalPrice = _cursor.getDouble(_cursorIndexOfTotalPrice);
            }
            final Double _tmpTotalNetPrice;
            if (_cursor.isNull(_cursorIndexOfTotalNetPrice)) {
              _tmpTotalNetPrice = null;
            } else {
              _tmpTotalNetPrice = _cursor.getDouble(_cursorIndexOfTotalNetPrice);
            }
            final String _tmpUnitUid;
            if (_cursor.isNull(_cursorIndexOfUnitUid)) {
              _tmpUnitUid = null;
            } else {
              _tmpUnitUid = _cursor.getString(_cursorIndexOfUnitUid);
            }
            final String _tmpAllUnitUid;
            if (_cursor.isNull(_cursorIndexOfAllUnitUid)) {
              _tmpAllUnitUid = null;
            } else {
              _tmpAllUnitUid = _cursor.getString(_cursorIndexOfAllUnitUid);
            }
            final Integer _tmpMinOrderQty;
            if (_cursor.isNull(_cursorIndexOfMinOrderQty)) {
              _tmpMinOrderQty = null;
            } else {
              _tmpMinOrderQty = _cursor.getInt(_cursorIndexOfMinOrderQty);
            }
            final Integer _tmpStockCheck;
            if (_cursor.isNull(_cursorIndexOfStockCheck)) {
              _tmpStockCheck = null;
            } else {
              _tmpStockCheck = _cursor.getInt(_cursorIndexOfStockCheck);
            }
            final String _tmpCategorySizeCode;
            if (_cursor.isNull(_cursorIndexOfCategorySizeCode)) {
              _tmpCategorySizeCode = null;
            } else {
              _tmpCategorySizeCode = _cursor.getString(_cursorIndexOfCategorySizeCode);
            }
            final String _tmpCode;
            if (_cursor.isNull(_cursorIndexOfCode)) {
              _tmpCode = null;
            } else {
              _tmpCode = _cursor.getString(_cursorIndexOfCode);
            }
            final String _tmpCatalogCode;
            if (_cursor.isNull(_cursorIndexOfCatalogCode)) {
              _tmpCatalogCode = null;
            } else {
              _tmpCatalogCode = _cursor.getString(_cursorIndexOfCatalogCode);
            }
            final Integer _tmpMultiplier;
            if (_cursor.isNull(_cursorIndexOfMultiplier)) {
              _tmpMultiplier = null;
            } else {
              _tmpMultiplier = _cursor.getInt(_cursorIndexOfMultiplier);
            }
            final String _tmpFitType;
            if (_cursor.isNull(_cursorIndexOfFitType)) {
              _tmpFitType = null;
            } else {
              _tmpFitType = _cursor.getString(_cursorIndexOfFitType);
            }
            final String _tmpPattern;
            if (_cursor.isNull(_cursorIndexOfPattern)) {
              _tmpPattern = null;
            } else {
              _tmpPattern = _cursor.getString(_cursorIndexOfPattern);
            }
            final String _tmpSeason;
            if (_cursor.isNull(_cursorIndexOfSeason)) {
              _tmpSeason = null;
            } else {
              _tmpSeason = _cursor.getString(_cursorIndexOfSeason);
            }
            // The 49 values must follow the OrderItem constructor's parameter order exactly.
            // Swapping two neighbours of the same type, such as two Strings, still compiles but
            // stores each value in the other's field.
            _item = new OrderItem(_tmpId,_tmpAccepted,_tmpCatUid,_tmpCatalogUid,_tmpCreatedTime,_tmpCustomerUid,_tmpDelSchedule,_tmpDistributorUid,_tmpModifiedTime,_tmpOfferMonth,_tmpOfferMonthUid,_tmpOpMode,_tmpOrderId,_tmpOrderType,_tmpOrderUid,_tmpParentCustomerUid,_tmpPrice,_tmpQty,_tmpSerialNumber,_tmpSizeCode,_tmpSizeRatio,_tmpSizeRatioUid,_tmpSleeve,_tmpStatus,_tmpSubCatUid,_tmpSubSerialNumber,_tmpTenantUid,_tmpOperationType,_tmpUuid,_tmpIsSynced,_tmpShortCode,_tmpRating,_tmpImageUid,_tmpDrop,_tmpNetPrice,_tmpComment,_tmpTotalPrice,_tmpTotalNetPrice,_tmpUnitUid,_tmpAllUnitUid,_tmpMinOrderQty,_tmpStockCheck,_tmpCategorySizeCode,_tmpCode,_tmpCatalogCode,_tmpMultiplier,_tmpFitType,_tmpPattern,_tmpSeason);
            _result.add(_item);
          }
          // The list follows the cursor's row order. The query has no ORDER BY, so that order is
          // not guaranteed.
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }
}
