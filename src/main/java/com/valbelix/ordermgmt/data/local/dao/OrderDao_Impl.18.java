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

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * This DAO reads OrderItem rows through the RoomDatabase it holds. Single-returning queries run
 * when subscribed. Methods returning a Cursor or an int run immediately on the calling thread.
 */
public final class OrderDao_Impl implements OrderDao {
  private final RoomDatabase __db;

  @Override
  public Single<List<OrderItem>> getAllBySubCatUidAndStyleCode(final String custUid, final String subCatUid,
      final String catalogUid) {
    // custUid fills two placeholders, so it is bound twice, at indexes 1 and 2. A row matches when
    // either its parentCustomerUid or its customerUid equals it.
    final String _sql = "SELECT * FROM OrderItem WHERE (parentCustomerUid =? OR customerUid =?) and subCatUid=? and catalogUid=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    // A null argument binds SQL NULL, and "= NULL" is never true in SQL. A null custUid, subCatUid
    // or catalogUid therefore matches no rows and yields an empty list.
    if (custUid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, custUid);
    }
    _argIndex = 2;
    if (custUid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, custUid);
    }
    _argIndex = 3;
    if (subCatUid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, subCatUid);
    }
    _argIndex = 4;
    if (catalogUid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, catalogUid);
    }
    // Arguments are bound now, when the method is called, but the query runs only when the Single
    // is subscribed. Each subscription re-runs it with the same bound values. No matching rows
    // emits an empty list, not an error.
    return RxRoom.createSingle(new Callable<List<OrderItem>>() {
      @Override
      public List<OrderItem> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column indexes are looked up by name once, before the loop. If any named column is
          // missing from the table, getColumnIndexOrThrow throws and the Single fails.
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
          // The column name operation_type differs from the field's camel-case name. Renaming
          // either side breaks this lookup.
          final int _cursorIndexOfOperationType = CursorUtil.getColumnIndexOrThrow(_cursor, "operation_type");
          final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
          final int _cursorIndexOfIsSynced = CursorUtil.getColumnIndexOrThrow(_cursor, "isSynced");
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
          // The list is sized from the row count up front, so it never has to grow while rows are
          // added.
          final List<OrderItem> _result = new ArrayList<OrderItem>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final OrderItem _item;
            final int _tmpId;
            // id is read as a primitive without a null check. A NULL id would come back as 0.
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final Integer _tmpAccepted;
            // Every other column is checked with isNull first, so a NULL stays null in the boxed
            // field instead of turning into 0 or 0.0.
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
            // Arguments are positional. Their order must match the OrderItem constructor exactly,
            // and several neighbouring arguments share a type, so a reorder would still compile
            // while silently swapping values.
            _item = new OrderItem(_tmpId,_tmpAccepted,_tmpCatUid,_tmpCatalogUid,_tmpCreatedTime,_tmpCustomerUid,_tmpDelSchedule,_tmpDistributorUid,_tmpModifiedTime,_tmpOfferMonth,_tmpOfferMonthUid,_tmpOpMode,_tmpOrderId,_tmpOrderType,_tmpOrderUid,_tmpParentCustomerUid,_tmpPrice,_tmpQty,_tmpSerialNumber,_tmpSizeCode,_tmpSizeRatio,_tmpSizeRatioUid,_tmpSleeve,_tmpStatus,_tmpSubCatUid,_tmpSubSerialNumber,_tmpTenantUid,_tmpOperationType,_tmpUuid,_tmpIsSynced,_tmpShortCode,_tmpRating,_tmpImageUid,_tmpDrop,_tmpNetPrice,_tmpComment,_tmpTotalPrice,_tmpTotalNetPrice,_tmpUnitUid,_tmpAllUnitUid,_tmpMinOrderQty,_tmpStockCheck,_tmpCategorySizeCode,_tmpCode,_tmpCatalogCode,_tmpMultiplier,_tmpFitType,_tmpPattern,_tmpSeason);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed in finally, so it is released even when mapping a row throws.
          _cursor.close();
        }
      }

      // The statement is kept for as long as the callable is alive so that every resubscription
      // can reuse it. It is returned to Room's pool only when the callable is garbage collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Cursor getActualTargetByCustUid(final String custUid) {
    // Price is summed as stored per row, not multiplied by qty. Two rows with qty 2, price 10 and
    // qty 1, price 5 give actualTarget 3 and actualPrice 15. A delSchedule of NULL or 0 both count
    // as unscheduled.
    final String _sql = "SELECT SUM(qty) as actualTarget, SUM(price) as actualPrice FROM OrderItem WHERE (parentCustomerUid =? OR customerUid =?) and (delSchedule is NULL OR delSchedule = 0)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (custUid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, custUid);
    }
    _argIndex = 2;
    if (custUid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, custUid);
    }
    // The caller owns the returned Cursor and must close it. Its columns are actualTarget and
    // actualPrice. Both are NULL when nothing matches, because the aggregate still returns one
    // row.
    return __db.query(_statement);
  }

  @Override
  public Cursor getByCatUidAndCustomer(final String catUid, final String customerUid) {
    // The totalPrice alias here is computed per subCatUid and is not the stored totalPrice column.
    // For qty 3, price 10, multiplier 2, totalQty is 6 and totalPrice is 60. A NULL in any factor
    // drops that row from both sums.
    final String _sql = "SELECT subCatUid, sum(qty*multiplier) totalQty, sum(qty*price*multiplier) totalPrice from OrderItem where customerUid =? and catUid =? group by subCatUid";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    // Binding order follows the placeholders in the SQL, customerUid first, not the parameter
    // order of this method.
    int _argIndex = 1;
    if (customerUid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, customerUid);
    }
    _argIndex = 2;
    if (catUid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, catUid);
    }
    // The caller owns the returned Cursor and must close it. It has one row per distinct
    // subCatUid, or none when nothing matches.
    return __db.query(_statement);
  }

  @Override
  public Single<Integer> getTotalCartItems() {
    // A row whose multiplier is NULL makes qty * multiplier NULL, and SUM skips it. With qty 2 and
    // multiplier 3 in one row and qty 4 with a NULL multiplier in another, the total is 6.
    final String _sql = "SELECT sum(qty * multiplier) as qty FROM OrderItem WHERE qty !=0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createSingle(new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          // The aggregate always produces a row, so the else branch here is not reached for an
          // empty table. Emptiness instead shows up as the NULL checked below.
          if(_cursor.moveToFirst()) {
            final Integer _tmp;
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(0);
            }
            _result = _tmp;
          } else {
            _result = null;
          }
          // SUM over zero matching rows still yields one row holding NULL, so an empty cart, or
          // one where every qty*multiplier is NULL, reaches this throw. Subscribers then get
          // EmptyResultSetException rather than 0, and an empty cart has to be handled in onError.
          if (_result == null) {
            throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
          }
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

  @Override
  public int getAddToCartMultiStoreItems(final String customerUid) {
    final String _sql = "SELECT sum(qty * multiplier) as qty FROM OrderItem WHERE qty !=0 and customerUid=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (customerUid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, customerUid);
    }
    // This runs the query on the calling thread. Unlike the Single-returning methods, it blocks
    // whatever thread calls it.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      if (_cursor.moveToFirst()) {
        // getInt on the NULL that SUM returns for no matching rows gives 0 on Android cursors, so
        // this method reports 0 where getTotalCartItems throws.
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      // The statement is released here because this query is used only once. The Single-based
      // methods instead release theirs in finalize.
      _statement.release();
    }
  }
}
