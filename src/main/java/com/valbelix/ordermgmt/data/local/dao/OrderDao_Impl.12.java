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
 * Room-backed implementation of OrderDao. Every query runs against __db, and each call builds its
 * own RoomSQLiteQuery, so calls share no statement state.
 */
public final class OrderDao_Impl implements OrderDao {
  private final RoomDatabase __db;

  @Override
  public Single<List<OrderItem>> getCartOrderItemsByCatalogUid(final String customerUid,
      final String catalogUid, final String subCatUid) {
    // qty >= 0 drops rows with a negative qty. It also drops rows whose qty is NULL, because a
    // comparison with NULL is never true in SQL. Likewise, a null argument bound to any "=" test
    // matches no row, so a null catalogUid, customerUid or subCatUid always gives an empty list.
    final String _sql = "SELECT * FROM `OrderItem` WHERE catalogUid=?  and  (parentCustomerUid =? OR customerUid =?) AND subCatUid=? AND qty >=0";
    // The argument count passed here must equal the number of ? placeholders in _sql, which is
    // four. Add or remove a placeholder and this number and the binding below must change with it.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    // Values are bound by placeholder position in _sql, not by the method's parameter order.
    // catalogUid is taken first here even though customerUid comes first in the signature.
    int _argIndex = 1;
    if (catalogUid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, catalogUid);
    }
    // customerUid fills both placeholder 2 and placeholder 3. A row then matches when it belongs
    // to the customer either as parentCustomerUid or as customerUid.
    _argIndex = 2;
    if (customerUid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, customerUid);
    }
    _argIndex = 3;
    if (customerUid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, customerUid);
    }
    _argIndex = 4;
    if (subCatUid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, subCatUid);
    }
    // The query does not run here. It runs when the Single is subscribed, and again on each new
    // subscription. No matching rows gives an empty list, not an error.
    return RxRoom.createSingle(new Callable<List<OrderItem>>() {
      @Override
      public List<OrderItem> call() throws Exception {
        // false means the cursor is used directly instead of being copied first. null means no
        // cancellation signal, so the query cannot be cancelled once started.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name once, before the row loop.
          // getColumnIndexOrThrow throws if a name is absent from the result, so renaming a column
          // in the table breaks this read. Some names differ from the field they fill, such as
          // "operation_type" and "isSynced".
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
          final int _cursorIndexOfOperationType = CursorUtil.getColumnIndexOrThrow(_cursor, "operation_type");
          final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
          final int _cursorIndexOfSynced = CursorUtil.getColumnIndexOrThrow(_cursor, "isSynced");
          final int _cursorIndexOfShortCode = CursorUtil.getColumnIndexOrThrow(_cursor, "shortCode");
          final int _cursorIndexOfRating = CursorUtil.getColumnIndexOrThrow(_cursor, "rating");
          final int _cursorIndexOfImageUid = CursorUtil.getColumnIndexOrThrow(_cursor, "imageUid");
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
          // The list is sized to the row count up front, so adding rows never grows it.
          final List<OrderItem> _result = new ArrayList<OrderItem>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final OrderItem _item;
            final int _tmpId;
            // id fills a primitive int and is read without a null check. Every other column below
            // is checked with isNull first, so that SQL NULL reaches OrderItem as a Java null
            // rather than as a number.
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
            final Integer _tmpSynced;
            if (_cursor.isNull(_cursorIndexOfSynced)) {
              _tmpSynced = null;
            } else {
              _tmpSynced = _cursor.getInt(_cursorIndexOfSynced);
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
            // Arguments are matched to OrderItem's constructor by position only. Many neighbouring
            // arguments are Strings or Integers, so a swapped pair still compiles but puts data in
            // the wrong fields.
            _item = new OrderItem(_tmpId,_tmpAccepted,_tmpCatUid,_tmpCatalogUid,_tmpCreatedTime,_tmpCustomerUid,_tmpDelSchedule,_tmpDistributorUid,_tmpModifiedTime,_tmpOfferMonth,_tmpOfferMonthUid,_tmpOpMode,_tmpOrderId,_tmpOrderType,_tmpOrderUid,_tmpParentCustomerUid,_tmpPrice,_tmpQty,_tmpSerialNumber,_tmpSizeCode,_tmpSizeRatio,_tmpSizeRatioUid,_tmpSleeve,_tmpStatus,_tmpSubCatUid,_tmpSubSerialNumber,_tmpTenantUid,_tmpOperationType,_tmpUuid,_tmpSynced,_tmpShortCode,_tmpRating,_tmpImageUid,_tmpDrop,_tmpNetPrice,_tmpComment,_tmpTotalPrice,_tmpTotalNetPrice,_tmpUnitUid,_tmpAllUnitUid,_tmpMinOrderQty,_tmpStockCheck,_tmpCategorySizeCode,_tmpCode,_tmpCatalogCode,_tmpMultiplier,_tmpFitType,_tmpPattern,_tmpSeason);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed in finally, so it is released even when a column lookup or a row
          // read throws.
          _cursor.close();
        }
      }

      // The statement is released only when this callable is collected, not after call(). This
      // keeps it bound for every later subscription to the same Single.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Runs the query at once on the calling thread and returns the open cursor. The caller owns that
   * cursor and must close it. Columns come in the order of the SELECT: uuid, sizeRatioUid,
   * availableSizeCodes, catalogPriceSizeCodes, catalogPriceSizeCodes2.
   */
  @Override
  public Cursor getAvailableSizeCodes(final String catUid, final String subCatUid,
      final String customerUid) {
    // The inner query keeps this customer's rows for the given catUid and subCatUid. It further
    // limits them to the four listed sizeRatioUid values and to rows with no delSchedule or a
    // delSchedule of 0. Grouping by catalogUid leaves one row per catalog. That row is then joined
    // to StyleMaster where s.uuid equals the catalogUid. sizeRatioUid is neither grouped nor
    // aggregated, so when one catalog has rows with different values, SQLite returns the value
    // from any one of them. A catalog with no StyleMaster row is left out.
    final String _sql = "SELECT s.uuid,o.sizeRatioUid, s.availableSizeCodes, s.catalogPriceSizeCodes, s.catalogPriceSizeCodes2 from (SELECT catalogUid, sizeRatioUid FROM OrderItem WHERE catUid =? and subCatUid=? and sizeRatioUid in (\"A\", \"B\", \"C\", \"D\") and (parentCustomerUid =? OR customerUid =?) and (delSchedule is NULL OR delSchedule = 0) group by catalogUid) o, StyleMaster s where s.uuid = o.catalogUid";
    // Four placeholders are bound in this order: catUid, subCatUid, then customerUid twice. A null
    // argument matches no row in any "=" test.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    if (catUid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, catUid);
    }
    _argIndex = 2;
    if (subCatUid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, subCatUid);
    }
    // customerUid fills placeholders 3 and 4. A row matches as either parentCustomerUid or
    // customerUid, the same rule as in getCartOrderItemsByCatalogUid.
    _argIndex = 3;
    if (customerUid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, customerUid);
    }
    _argIndex = 4;
    if (customerUid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, customerUid);
    }
    return __db.query(_statement);
  }
}
