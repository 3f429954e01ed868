package com.valbelix.ordermgmt.data.local.dao;

import android.database.Cursor;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.valbelix.ordermgmt.data.local.models.OrderItem;

import io.reactivex.Flowable;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Room-backed implementation of OrderDao. Every query binds its arguments up front and maps cursor
 * rows into OrderItem instances, keeping nullable columns as null rather than zero.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class OrderDao_Impl implements OrderDao {
    // Database that every query in this class runs against. It is also the invalidation source for
    // the Flowable queries.
    private final RoomDatabase __db;

    // Returns the OrderItem rows whose subCatUid equals the argument and whose qty is non-zero.
    // The Single runs the query once per subscription and does not re-emit when the table changes
    // later. If nothing matches, it emits an empty list, never null.
    @Override
    public Single<List<OrderItem>> getCartItemsByStyleCode(String sub_cat_uid) {
        // A row with a NULL qty is excluded, because NULL != 0 is not true in SQL. A NULL argument
        // matches no rows, because subCatUid = NULL is never true.
        final String _sql = "SELECT * FROM OrderItem WHERE subCatUid=?  and qty != 0";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // A null argument is bound as SQL NULL rather than rejected, so the caller gets an empty
        // list instead of an exception.
        if (sub_cat_uid == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, sub_cat_uid);
        }
        return RxRoom.createSingle(new Callable<List<OrderItem>>() {
            @Override
            public List<OrderItem> call() throws Exception {
                // Runs on whichever scheduler the Single is subscribed on, not on the caller's
                // thread.
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    // Every column is looked up by name and the lookup throws if the column is
                    // absent. Renaming or dropping any of these columns fails the whole query
                    // instead of reading the wrong data.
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
                    // This column name is snake_case, unlike the others. It must match the stored
                    // column exactly, not the Java field name.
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
                    // The list is presized to the row count, so an empty cursor gives an empty
                    // list of capacity 0.
                    final List<OrderItem> _result = new ArrayList<OrderItem>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final OrderItem _item;
                        // id is read without a null check, so the mapping treats id as always
                        // present in a row.
                        final int _tmpId;
                        _tmpId = _cursor.getInt(_cursorIndexOfId);
                        // Each nullable column is tested with isNull before it is read. Otherwise
                        // a NULL would come back as 0, 0L or 0.0, indistinguishable from a stored
                        // zero.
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
                        // Prices are read as double. A stored integer such as 120 comes back as
                        // 120.0.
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
                        // The 49 arguments are positional and must follow the OrderItem
                        // constructor's parameter order exactly. Swapping two neighbours of the
                        // same type, such as _tmpSizeRatio and _tmpSizeRatioUid, still compiles
                        // but silently exchanges their values.
                        _item = new OrderItem(_tmpId,_tmpAccepted,_tmpCatUid,_tmpCatalogUid,_tmpCreatedTime,_tmpCustomerUid,_tmpDelSchedule,_tmpDistributorUid,_tmpModifiedTime,_tmpOfferMonth,_tmpOfferMonthUid,_tmpOpMode,_tmpOrderId,_tmpOrderType,_tmpOrderUid,_tmpParentCustomerUid,_tmpPrice,_tmpQty,_tmpSerialNumber,_tmpSizeCode,_tmpSizeRatio,_tmpSizeRatioUid,_tmpSleeve,_tmpStatus,_tmpSubCatUid,_tmpSubSerialNumber,_tmpTenantUid,_tmpOperationType,_tmpUuid,_tmpIsSynced,_tmpShortCode,_tmpRating,_tmpImageUid,_tmpDrop,_tmpNetPrice,_tmpComment,_tmpTotalPrice,_tmpTotalNetPrice,_tmpUnitUid,_tmpAllUnitUid,_tmpMinOrderQty,_tmpStockCheck,_tmpCategorySizeCode,_tmpCode,_tmpCatalogCode,_tmpMultiplier,_tmpFitType,_tmpPattern,_tmpSeason);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    // The cursor is closed even when mapping throws, for example when a column
                    // lookup fails.
                    _cursor.close();
                }
            }

            // The statement is returned to Room's pool only when this Callable is garbage
            // collected, not after call(). Releasing it earlier would let the pool hand the same
            // bound statement to another query while this one may still run.
            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

    // Emits how many distinct catalogUid values the given customer has in the cart. It re-emits
    // every time the OrderItem table is invalidated.
    @Override
    public Flowable<Integer> getCartItemCount(String customerUid) {
        // A row counts when it belongs to the customer directly or through parentCustomerUid, and
        // has either a non-zero qty or a non-empty rating. A row with qty 0 but a rating such as
        // '4' still counts. Rows that share a catalogUid count once, and rows with a NULL
        // catalogUid are not counted. For example, three rows with catalogUid A, A and B give 2.
        final String _sql = "SELECT  COUNT(DISTINCT  catalogUid) as count  FROM OrderItem WHERE (parentCustomerUid =? OR customerUid =?) and (qty !=0 OR (rating is not null AND rating !=''))";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        // With a null customerUid both placeholders get NULL. Neither equality can hold, so the
        // count is 0.
        if (customerUid == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, customerUid);
        }
        // The same customerUid must be bound to both placeholders: the first is compared with
        // parentCustomerUid, the second with customerUid. Dropping this second bind would leave
        // that comparison against an unbound value.
        _argIndex = 2;
        if (customerUid == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, customerUid);
        }
        // Re-queries only when OrderItem changes. Writes to any other table do not trigger a new
        // emission.
        return RxRoom.createFlowable(__db, false, new String[] {"OrderItem"}, new Callable<Integer>() {
            @Override
            public Integer call() throws Exception {
                // This same bound statement is re-executed on every invalidation, which is why it
                // is released in finalize rather than after the first run.
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final Integer _result;
                    // COUNT always yields exactly one non-null row, so in practice the integer
                    // branch is taken. The null branches only guard a cursor that reports no row
                    // or a NULL value.
                    if(_cursor.moveToFirst()) {
                        if (_cursor.isNull(0)) {
                            _result = null;
                        } else {
                            _result = _cursor.getInt(0);
                        }
                    } else {
                        _result = null;
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            // The statement must stay bound for as long as the Flowable can re-run the query. It
            // is released only once this Callable is collected.
            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

    // Emits the non-zero-qty size rows for the given catalogUid, and re-emits whenever OrderItem
    // changes. Each returned OrderItem is partial: only id, sizeCode, qty and sizeRatioUid are
    // filled, and every other field is null.
    @Override
    public Flowable<List<OrderItem>> getSizeRatioByStyleCode(String style_code) {
        // Only four columns are selected. The mapping below reads them by position, so reordering
        // or extending this column list requires the matching cursor indices to change too. A NULL
        // argument matches nothing, because catalogUid = NULL is never true.
        final String _sql = "SELECT id , sizeCode , qty , sizeRatioUid  FROM `OrderItem` WHERE catalogUid=?  and qty != 0 ";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (style_code == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, style_code);
        }
        return RxRoom.createFlowable(__db, false, new String[] {"OrderItem"}, new Callable<List<OrderItem>>() {
            @Override
            public List<OrderItem> call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    // An empty match gives an empty list, not null, so subscribers always receive
                    // a list.
                    final List<OrderItem> _result = new ArrayList<OrderItem>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final OrderItem _item;
                        final int _tmpId;
                        // Positions 0 to 3 follow the SELECT list order: id, sizeCode, qty,
                        // sizeRatioUid. Unlike the other query, there is no name lookup here to
                        // catch a mismatch.
                        _tmpId = _cursor.getInt(0);
                        final String _tmpSizeCode;
                        if (_cursor.isNull(1)) {
                            _tmpSizeCode = null;
                        } else {
                            _tmpSizeCode = _cursor.getString(1);
                        }
                        final Integer _tmpQty;
                        if (_cursor.isNull(2)) {
                            _tmpQty = null;
                        } else {
                            _tmpQty = _cursor.getInt(2);
                        }
                        final String _tmpSizeRatioUid;
                        if (_cursor.isNull(3)) {
                            _tmpSizeRatioUid = null;
                        } else {
                            _tmpSizeRatioUid = _cursor.getString(3);
                        }
                        // Only arguments 1 (id), 18 (qty), 20 (sizeCode) and 22 (sizeRatioUid)
                        // carry values. They must stay at those positions to land in the right
                        // fields. Callers reading any other field of these items get null, not the
                        // stored value.
                        _item = new OrderItem(_tmpId,
                                null,
                                null,
                                null,
                                null,
                                null,
                                null,
                                null,
                                null,
                                null,
                                null,
                                null,
                                null,
                                null,
                                null,
                                null,
                                null,
                                _tmpQty,
                                null,
                                _tmpSizeCode,
                                null,
                                _tmpSizeRatioUid,
                                null,
                                null,
                                null,
                                null,
                                null,
                                null,
                                null,
                                null,
                                null,
                                null,
                                null,
                                null,
                                null,
                                null,
                                null,
                                null,
                                null,
                                null,
                                null,
                                null,
                                null,
                                null,
                                null,
                                null,
                                null,
                                null,
                                null);
                        // Each row becomes its own OrderItem, so a catalogUid with several sizes
                        // yields one item per size.
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            // The statement is released only when the Callable is collected, because every
            // emission reuses it with the same bound argument.
            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }
}
