package com.valbelix.ordermgmt.data.local.dao;

import android.database.Cursor;

import androidx.room.EmptyResultSetException;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.valbelix.ordermgmt.data.local.models.OrderItem;
import io.reactivex.Single;
import java.util.concurrent.Callable;

/**
 * Implements OrderDao over the RoomDatabase held in __db. Each query binds its arguments by
 * position, so the order of binds must follow the order of the ? placeholders in its SQL.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class OrderDao_Impl implements OrderDao {
  private final RoomDatabase __db;


  @Override
  public Cursor getDistinctCatalogAndUnitUid(String customerUid, int syncStatus) {
    // One row per (catalogUid, unitUid) pair, with its row count in the third column. For example,
    // rows (A,u1), (A,u1), (A,u2) give (A,u1,2) and (A,u2,1). count(catalogUid) skips NULLs, so a
    // group whose catalogUid is NULL reports 0.
    final String _sql = "SELECT DISTINCT catalogUid,unitUid,count(catalogUid) from OrderItem where customerUid =? and isSynced=? group by catalogUid,unitUid";
    // The 2 here must equal the number of ? placeholders in _sql.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // A null binds SQL NULL. Because "customerUid = NULL" never matches, a null customerUid always
    // yields an empty cursor rather than rows with a null customer.
    if (customerUid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, customerUid);
    }
    _argIndex = 2;
    // isSynced is compared as an integer, so syncStatus must use the same integer values stored in
    // that column.
    _statement.bindLong(_argIndex, syncStatus);

    // The query runs on the calling thread and the cursor goes straight to the caller. The caller
    // owns it and must close it.
    return __db.query(_statement);
  }

  @Override
  public Single<OrderItem> getOrderItemByShortCode(String styleCode, String shortCode,
                                                   String subCatUid, final String customerUid) {
    // Only rows with a positive qty and no delSchedule (NULL or 0) can match. A row matches the
    // customer whether it is the parentCustomerUid or the customerUid.
    final String _sql = "SELECT * FROM OrderItem WHERE catalogUid=? and subCatUid=? and (shortCode=? OR catalogUid =?) and (parentCustomerUid =? OR customerUid =?) and (delSchedule is NULL OR delSchedule = 0) and qty > 0";
    // There are six placeholders and six binds below. Adding a condition means changing this count
    // and the bind order together.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 6);
    int _argIndex = 1;
    if (styleCode == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, styleCode);
    }
    _argIndex = 2;
    if (subCatUid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, subCatUid);
    }
    _argIndex = 3;
    if (shortCode == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, shortCode);
    }
    _argIndex = 4;
    if (shortCode == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, shortCode);
    }
    _argIndex = 5;
    // customerUid is bound twice because the OR compares it against two columns. A null matches
    // neither of them.
    if (customerUid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, customerUid);
    }
    _argIndex = 6;
    if (customerUid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, customerUid);
    }
    // Nothing runs until subscription. Each subscription reruns the query with the same bound
    // arguments, and failures, including an empty result, reach the subscriber through onError.
    return RxRoom.createSingle(new Callable<OrderItem>() {
      @Override
      public OrderItem call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column indexes are resolved by name once, before any row is read. A column missing
          // from the table throws here instead of reading the wrong column.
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
          final OrderItem _result;
          // Only the first matching row is read and any others are ignored. The SQL has no ORDER
          // BY, so when several rows match, which one is returned is not fixed.
          if(_cursor.moveToFirst()) {
            final int _tmpId;
            // id is read without a null check because OrderItem takes it as a primitive int.
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final Integer _tmpAccepted;
            // Nullable columns are tested with isNull first because getInt, getLong and getDouble
            // cannot return null. The boxed types keep a stored NULL distinct from 0.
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
            // Arguments are passed by position and must follow the OrderItem constructor's
            // parameter order. Swapping two values of the same type would still compile but put
            // data in the wrong fields.
            _result = new OrderItem(_tmpId,_tmpAccepted,_tmpCatUid,_tmpCatalogUid,_tmpCreatedTime,_tmpCustomerUid,_tmpDelSchedule,_tmpDistributorUid,_tmpModifiedTime,_tmpOfferMonth,_tmpOfferMonthUid,_tmpOpMode,_tmpOrderId,_tmpOrderType,_tmpOrderUid,_tmpParentCustomerUid,_tmpPrice,_tmpQty,_tmpSerialNumber,_tmpSizeCode,_tmpSizeRatio,_tmpSizeRatioUid,_tmpSleeve,_tmpStatus,_tmpSubCatUid,_tmpSubSerialNumber,_tmpTenantUid,_tmpOperationType,_tmpUuid,_tmpSynced,_tmpShortCode,_tmpRating,_tmpImageUid,_tmpDrop,_tmpNetPrice,_tmpComment,_tmpTotalPrice,_tmpTotalNetPrice,_tmpUnitUid,_tmpAllUnitUid,_tmpMinOrderQty,_tmpStockCheck,_tmpCategorySizeCode,_tmpCode,_tmpCatalogCode,_tmpMultiplier,_tmpFitType,_tmpPattern,_tmpSeason);
          } else {
            _result = null;
          }
          // A Single cannot emit null, so "no row" is turned into an EmptyResultSetException.
          // Subscribers must handle that error to treat a missing item as a normal case.
          if(_result == null) {
            throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The statement is released only when this Callable is finalized. It stays bound for as long
      // as the Single can be resubscribed.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

}
