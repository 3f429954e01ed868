package com.valbelix.ordermgmt.data.local.dao;

import android.database.Cursor;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.valbelix.ordermgmt.data.local.models.OrderItem;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Generated DAO implementation for order items. Holds the reactive query that reads the
 * cart's order items and the update that sets the sync status of items for a customer,
 * catalog list and unit, plus a helper listing the converters this DAO needs.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class OrderDao_Impl implements OrderDao {
  private final RoomDatabase __db;

  // Returns a Single that runs the query each time it is subscribed and emits every OrderItem row
  // with a non-zero, non-null quantity.
  @Override
  public Single<List<OrderItem>> getCartTotalItems() {
    // Rows with qty NULL or 0 are excluded; negative quantities still pass.
    final String _sql = "SELECT * FROM OrderItem WHERE (qty !=0 and qty NOT NULL)";
    // The statement is pooled and takes no bind arguments. It is released only in finalize, so
    // every subscription to the returned Single reruns call() on this same statement.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createSingle(new Callable<List<OrderItem>>() {
      @Override
      protected void finalize() {
        _statement.release();
      }

      @Override
      public List<OrderItem> call() throws Exception {
        // The cursor is read directly rather than being copied into memory first, and no
        // cancellation signal is passed.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        // The finally block closes the cursor even when a column lookup throws.
        try {
          // With SELECT *, every name below must exist as a column in the OrderItem table,
          // otherwise this throws IllegalArgumentException at query time. Note that the field
          // operationType is read from the column "operation_type", not from a column named after
          // the field.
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
          // The list is sized to the row count, which avoids regrowing it while rows are added.
          final List<OrderItem> _result = new ArrayList<OrderItem>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final OrderItem _item;
            final int _tmpId;
            // id has no null check, unlike every other column, because it goes into a primitive
            // int.
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final Integer _tmpAccepted;
            // The nullable columns are read into boxed types behind an isNull check, so a stored
            // NULL stays null instead of turning into 0 or 0.0.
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
            // Given the WHERE clause, qty is neither NULL nor 0 for any row returned here.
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
            // The arguments are positional and must follow the OrderItem constructor's parameter
            // order exactly. Swapping two neighbours of the same type, such as two String uids,
            // still compiles but fills the wrong fields.
            _item = new OrderItem(_tmpId,_tmpAccepted,_tmpCatUid,_tmpCatalogUid,_tmpCreatedTime,_tmpCustomerUid,_tmpDelSchedule,_tmpDistributorUid,_tmpModifiedTime,_tmpOfferMonth,_tmpOfferMonthUid,_tmpOpMode,_tmpOrderId,_tmpOrderType,_tmpOrderUid,_tmpParentCustomerUid,_tmpPrice,_tmpQty,_tmpSerialNumber,_tmpSizeCode,_tmpSizeRatio,_tmpSizeRatioUid,_tmpSleeve,_tmpStatus,_tmpSubCatUid,_tmpSubSerialNumber,_tmpTenantUid,_tmpOperationType,_tmpUuid,_tmpIsSynced,_tmpShortCode,_tmpRating,_tmpImageUid,_tmpDrop,_tmpNetPrice,_tmpComment,_tmpTotalPrice,_tmpTotalNetPrice,_tmpUnitUid,_tmpAllUnitUid,_tmpMinOrderQty,_tmpStockCheck,_tmpCategorySizeCode,_tmpCode,_tmpCatalogCode,_tmpMultiplier,_tmpFitType,_tmpPattern,_tmpSeason);
            _result.add(_item);
          }
          // With no matching rows this is an empty list, and the Single emits it rather than an
          // error.
          return _result;
        } finally {
          _cursor.close();
        }
      }
    });
  }

  // Sets isSynced to syncStatus on rows that match customerUid and unitUid and whose catalogUid is
  // any entry of catalogUids. The number of rows changed is not returned.
  @Override
  public void updateOrderItemStatus(final String customerUid, final List<String> catalogUids,
      final int syncStatus, final String unitUid) {
    // Room's guard against running this blocking call inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("UPDATE OrderItem set isSynced= ");
    _stringBuilder.append("?");
    _stringBuilder.append(" where customerUid =");
    _stringBuilder.append("?");
    _stringBuilder.append(" AND catalogUid in (");
    // A null catalogUids throws here, before any SQL runs. An empty list yields "in ()", which
    // SQLite accepts and matches nothing, so no rows change. SQLite caps the number of host
    // parameters, so a very long list can make compileStatement throw.
    final int _inputSize = catalogUids.size();
    // Writes one comma-separated "?" per catalog uid, so the SQL text changes with the list size.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    _stringBuilder.append(" AND unitUid=");
    _stringBuilder.append("?");
    final String _sql = _stringBuilder.toString();
    // The statement is compiled on every call because the number of placeholders depends on
    // catalogUids.
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    // syncStatus is widened to long for binding; SQLite stores it as an integer.
    _stmt.bindLong(_argIndex, syncStatus);
    _argIndex = 2;
    // A null customerUid binds SQL NULL, and "customerUid = NULL" is never true, so the update
    // then changes no rows. The same holds for a null unitUid and for null entries in catalogUids,
    // which never match inside IN.
    if (customerUid == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, customerUid);
    }
    _argIndex = 3;
    for (String _item : catalogUids) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    // Parameter positions are fixed: 1 is syncStatus, 2 is customerUid, 3 to 2+n are the n catalog
    // uids, and 3+n is unitUid. For example, with two catalogUids the uids bind at 3 and 4 and
    // unitUid at 5. Any reordering of the SQL fragments above must move these positions too.
    _argIndex = 3 + _inputSize;
    if (unitUid == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, unitUid);
    }
    // The single update runs in its own transaction. If executeUpdateDelete throws,
    // setTransactionSuccessful is skipped and endTransaction rolls the change back.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // No type converters are needed, since every column maps to a primitive, boxed number or String.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
