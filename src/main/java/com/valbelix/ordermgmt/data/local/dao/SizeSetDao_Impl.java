/*
 * Stores and reads SizeRatio rows in a SQLite table through Room. Writes go through one reusable
 * INSERT OR REPLACE adapter and one shared DELETE statement, each wrapped in a transaction. Reads
 * build their SQL at call time so that each IN list gets exactly one placeholder per supplied
 * code. Methods returning Single bind their arguments when called, but the SELECT runs, and its
 * cursor is mapped column by column into SizeRatio objects, each time the Single is subscribed.
 * The two methods returning Cursor instead run a grouped sum(qty) query at once on the calling
 * thread and hand the open cursor to the caller. Every WHERE clause compares the arguments with =
 * or IN, so an argument bound as SQL NULL matches no row.
 */
package com.valbelix.ordermgmt.data.local.dao;

import android.database.Cursor;

import androidx.room.EmptyResultSetException;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.valbelix.ordermgmt.data.local.models.SizeRatio;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Implements the SizeSetDao queries against the SizeRatio table held by the RoomDatabase given at
 * construction. The insert adapter and the clear statement are built once and reused. Each read
 * method acquires its own RoomSQLiteQuery because its SQL text varies with the size of the list
 * passed in.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class SizeSetDao_Impl implements SizeSetDao {
  // Database every method runs against; transactions, compiled statements and query cursors all
  // come from it.
  private final RoomDatabase __db;

  // Binds one SizeRatio into the 19-placeholder INSERT OR REPLACE. It is shared by insert and
  // save, so a change to the column list must be mirrored in bind and in every cursor mapping
  // below.
  private final EntityInsertionAdapter<SizeRatio> __insertionAdapterOfSizeRatio;

  // Reusable DELETE for the whole table. acquire hands out the compiled statement and release must
  // follow, which clearTable does in its finally block.
  private final SharedSQLiteStatement __preparedStmtOfClearTable;

  // Only stores the database and builds the two statement holders; no SQL is compiled or run until
  // a method is called.
  public SizeSetDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSizeRatio = new EntityInsertionAdapter<SizeRatio>(__db) {
      @Override
      public String createQuery() {
        // Column order here fixes the parameter positions used by bind: 1 is id and 19 is
        // isSynced. nullif(?, 0) turns an id of 0 into NULL before it reaches the table, while any
        // other id is written as given. OR REPLACE means that a new row clashing with an existing
        // one on a unique or primary key deletes the old row instead of failing.
        return "INSERT OR REPLACE INTO `SizeRatio` (`id`,`catUid`,`catTypeUid`,`createdTime`,`customerUid`,`deleted`,`deletedTime`,`modifiedTime`,`orderId`,`orderType`,`orderUid`,`parentCustomerUid`,`qty`,`sizeCode`,`sizeRatioCode`,`storeCode`,`subCatUid`,`uuid`,`isSynced`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Called by the adapter once per entity just before execution; positions here must match the
      // column list in createQuery one for one.
      @Override
      public void bind(SupportSQLiteStatement stmt, SizeRatio value) {
        // id is bound with no null check, unlike all 18 other columns; 0 is the value the nullif
        // in the SQL converts.
        stmt.bindLong(1, value.getId());
        // Each nullable property follows this pattern: a null getter result becomes SQL NULL, and
        // anything else is bound at its fixed position. Strings use bindString; times and
        // integer-valued fields go through bindLong.
        if (value.getCatUid() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getCatUid());
        }
        if (value.getCatTypeUid() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getCatTypeUid());
        }
        if (value.getCreatedTime() == null) {
          stmt.bindNull(4);
        } else {
          // createdTime, deletedTime and modifiedTime are bound as longs and read back with
          // getLong into Long fields.
          stmt.bindLong(4, value.getCreatedTime());
        }
        if (value.getCustomerUid() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getCustomerUid());
        }
        if (value.getDeleted() == null) {
          stmt.bindNull(6);
        } else {
          // deleted, orderId, orderType, qty and isSynced are written with bindLong but read back
          // with getInt into Integer fields.
          stmt.bindLong(6, value.getDeleted());
        }
        if (value.getDeletedTime() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, value.getDeletedTime());
        }
        if (value.getModifiedTime() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, value.getModifiedTime());
        }
        if (value.getOrderId() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, value.getOrderId());
        }
        if (value.getOrderType() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindLong(10, value.getOrderType());
        }
        if (value.getOrderUid() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getOrderUid());
        }
        if (value.getParentCustomerUid() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getParentCustomerUid());
        }
        if (value.getQty() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindLong(13, value.getQty());
        }
        if (value.getSizeCode() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getSizeCode());
        }
        if (value.getSizeRatioCode() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getSizeRatioCode());
        }
        if (value.getStoreCode() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getStoreCode());
        }
        if (value.getSubCatUid() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getSubCatUid());
        }
        if (value.getUuid() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getUuid());
        }
        // isSynced is matched exactly by getSizeRatioListByStatus and rewritten by
        // updateSizeRatioStatus, so the value stored here decides which rows those two methods
        // see.
        if (value.isSynced() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindLong(19, value.isSynced());
        }
      }
    };
    // Holder for the table-wide DELETE; it lets repeated clearTable calls reuse one compiled
    // statement instead of compiling the DELETE each time.
    this.__preparedStmtOfClearTable = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // No WHERE clause, so every row is removed regardless of its isSynced or deleted values.
        final String _query = "DELETE FROM SizeRatio";
        return _query;
      }
    };
  }

  @Override
  public void insert(final List<SizeRatio> sizeRatios) {
    // Room refuses to run this blocking call while a suspending transaction is active on the
    // thread. The check comes first, so nothing is written in that case.
    __db.assertNotSuspendingTransaction();
    // One transaction covers the whole list. If any row fails to insert, setTransactionSuccessful
    // is skipped and endTransaction rolls back the rows already written, so the list is stored
    // completely or not at all. An empty list commits an empty transaction.
    __db.beginTransaction();
    try {
      // The adapter binds and executes its INSERT OR REPLACE once per element, in list order. If
      // two elements clash on a unique or primary key, the later one is left stored.
      __insertionAdapterOfSizeRatio.insert(sizeRatios);
      __db.setTransactionSuccessful();
    } finally {
      // endTransaction always runs, because it sits in finally; it commits only when
      // setTransactionSuccessful was reached.
      __db.endTransaction();
    }
  }

  @Override
  public void save(final SizeRatio sizeRatio) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfSizeRatio.insert(sizeRatio);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void clearTable() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction opens and returned in the finally block
    // after it closes, so it goes back to the holder even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearTable.acquire();
    __db.beginTransaction();
    try {
      // The number of deleted rows is not used; an empty table simply deletes nothing.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfClearTable.release(_stmt);
    }
  }

  // Returns every row whose subCatUid equals catCode and whose customerUid is one of custCodes.
  // The SQL text and bindings are fixed now, but the SELECT runs on each subscription of the
  // returned Single. That Single emits a list that may be empty and is never null.
  @Override
  public Single<List<SizeRatio>> getSizeSetByCategory(final String catCode,
      final List<String> custCodes) {
    // The SQL is assembled in a builder rather than held as a constant because the length of the
    // IN list is known only at call time.
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM SizeRatio WHERE subCatUid=");
    _stringBuilder.append("?");
    _stringBuilder.append(" AND customerUid IN (");
    // custCodes must not be null, because size() is called here, at call time, before any Single
    // exists. Its length decides how many placeholders are written.
    final int _inputSize = custCodes.size();
    // Writes one ? per code, separated by commas. For custCodes of ["A","B","C"] the SQL ends in
    // "customerUid IN (?,?,?)" and _argCount is 4. For an empty list nothing is written, leaving
    // "IN ()", which SQLite treats as an empty set, so no row matches.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 1 + _inputSize;
    // Takes a query object from Room's pool sized for _argCount arguments. Positions must be bound
    // 1 to _argCount in the order the ? marks appear in _sql.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // A null catCode is bound as NULL, and subCatUid = NULL is never true in SQL, so the query
    // then returns no rows instead of failing.
    if (catCode == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, catCode);
    }
    // Codes start at position 2 because position 1 holds the subCatUid value. A null entry binds
    // NULL and can never match inside the IN list.
    _argIndex = 2;
    for (String _item : custCodes) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    // createSingle defers the work: nothing touches the database until subscription, and every new
    // subscription re-runs the same bound query.
    return RxRoom.createSingle(new Callable<List<SizeRatio>>() {
      @Override
      public List<SizeRatio> call() throws Exception {
        // Runs the bound query synchronously on whatever thread subscribes.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name once, before the loop, and reused for every
          // row. getColumnIndexOrThrow throws if the result lacks any of the 19 names, and that
          // exception reaches the subscriber as the Single's error.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfCatUid = CursorUtil.getColumnIndexOrThrow(_cursor, "catUid");
          final int _cursorIndexOfCatTypeUid = CursorUtil.getColumnIndexOrThrow(_cursor, "catTypeUid");
          final int _cursorIndexOfCreatedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createdTime");
          final int _cursorIndexOfCustomerUid = CursorUtil.getColumnIndexOrThrow(_cursor, "customerUid");
          final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
          final int _cursorIndexOfDeletedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "deletedTime");
          final int _cursorIndexOfModifiedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "modifiedTime");
          final int _cursorIndexOfOrderId = CursorUtil.getColumnIndexOrThrow(_cursor, "orderId");
          final int _cursorIndexOfOrderType = CursorUtil.getColumnIndexOrThrow(_cursor, "orderType");
          final int _cursorIndexOfOrderUid = CursorUtil.getColumnIndexOrThrow(_cursor, "orderUid");
          final int _cursorIndexOfParentCustomerUid = CursorUtil.getColumnIndexOrThrow(_cursor, "parentCustomerUid");
          final int _cursorIndexOfQty = CursorUtil.getColumnIndexOrThrow(_cursor, "qty");
          final int _cursorIndexOfSizeCode = CursorUtil.getColumnIndexOrThrow(_cursor, "sizeCode");
          final int _cursorIndexOfSizeRatioCode = CursorUtil.getColumnIndexOrThrow(_cursor, "sizeRatioCode");
          final int _cursorIndexOfStoreCode = CursorUtil.getColumnIndexOrThrow(_cursor, "storeCode");
          final int _cursorIndexOfSubCatUid = CursorUtil.getColumnIndexOrThrow(_cursor, "subCatUid");
          final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
          final int _cursorIndexOfIsSynced = CursorUtil.getColumnIndexOrThrow(_cursor, "isSynced");
          // The list is presized to the cursor's row count, so it does not need to grow while rows
          // are added.
          final List<SizeRatio> _result = new ArrayList<SizeRatio>(_cursor.getCount());
          // moveToNext starts before the first row, so each result row is visited exactly once.
          // The rows come in whatever order SQLite returns them, since the SQL has no ORDER BY.
          while (_cursor.moveToNext()) {
            final SizeRatio _item;
            final int _tmpId;
            // id is read without an isNull check, matching how it is bound. Each remaining column
            // turns SQL NULL into a Java null before the typed getter is called.
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpCatUid;
            if (_cursor.isNull(_cursorIndexOfCatUid)) {
              _tmpCatUid = null;
            } else {
              _tmpCatUid = _cursor.getString(_cursorIndexOfCatUid);
            }
            final String _tmpCatTypeUid;
            if (_cursor.isNull(_cursorIndexOfCatTypeUid)) {
              _tmpCatTypeUid = null;
            } else {
              _tmpCatTypeUid = _cursor.getString(_cursorIndexOfCatTypeUid);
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
            final Integer _tmpDeleted;
            if (_cursor.isNull(_cursorIndexOfDeleted)) {
              _tmpDeleted = null;
            } else {
              _tmpDeleted = _cursor.getInt(_cursorIndexOfDeleted);
            }
            final Long _tmpDeletedTime;
            if (_cursor.isNull(_cursorIndexOfDeletedTime)) {
              _tmpDeletedTime = null;
            } else {
              _tmpDeletedTime = _cursor.getLong(_cursorIndexOfDeletedTime);
            }
            final Long _tmpModifiedTime;
            if (_cursor.isNull(_cursorIndexOfModifiedTime)) {
              _tmpModifiedTime = null;
            } else {
              _tmpModifiedTime = _cursor.getLong(_cursorIndexOfModifiedTime);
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
            final Integer _tmpQty;
            if (_cursor.isNull(_cursorIndexOfQty)) {
              _tmpQty = null;
            } else {
              _tmpQty = _cursor.getInt(_cursorIndexOfQty);
            }
            final String _tmpSizeCode;
            if (_cursor.isNull(_cursorIndexOfSizeCode)) {
              _tmpSizeCode = null;
            } else {
              _tmpSizeCode = _cursor.getString(_cursorIndexOfSizeCode);
            }
            final String _tmpSizeRatioCode;
            if (_cursor.isNull(_cursorIndexOfSizeRatioCode)) {
              _tmpSizeRatioCode = null;
            } else {
              _tmpSizeRatioCode = _cursor.getString(_cursorIndexOfSizeRatioCode);
            }
            final String _tmpStoreCode;
            if (_cursor.isNull(_cursorIndexOfStoreCode)) {
              _tmpStoreCode = null;
            } else {
              _tmpStoreCode = _cursor.getString(_cursorIndexOfStoreCode);
            }
            final String _tmpSubCatUid;
            if (_cursor.isNull(_cursorIndexOfSubCatUid)) {
              _tmpSubCatUid = null;
            } else {
              _tmpSubCatUid = _cursor.getString(_cursorIndexOfSubCatUid);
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
            // Argument order must match the SizeRatio constructor, which follows the column order
            // of the INSERT: id first, isSynced last.
            _item = new SizeRatio(_tmpId,_tmpCatUid,_tmpCatTypeUid,_tmpCreatedTime,_tmpCustomerUid,_tmpDeleted,_tmpDeletedTime,_tmpModifiedTime,_tmpOrderId,_tmpOrderType,_tmpOrderUid,_tmpParentCustomerUid,_tmpQty,_tmpSizeCode,_tmpSizeRatioCode,_tmpStoreCode,_tmpSubCatUid,_tmpUuid,_tmpIsSynced);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closes the cursor whether mapping completed or threw, so a failed subscription does
          // not leave it open.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Hands the bound query back to Room's pool only when this callable is garbage collected,
        // so the bound arguments stay usable for every subscription until then.
        _statement.release();
      }
    });
  }

  // Aggregates rows instead of returning entities. For rows whose subCatUid equals catCode and
  // whose parentCustomerUid is in custCodes, it returns one row per parentCustomerUid,
  // sizeRatioCode and sizeCode group, with the summed qty. The query runs immediately on the
  // calling thread and the open Cursor is returned, so the caller reads it by column and must
  // close it.
  @Override
  public Cursor getParentSizeSetsByCategory(final String catCode,
      final List<String> custCodes) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // The first column is named sum(qty) in the cursor. catUid, customerUid and storeCode are not
    // grouping keys, so SQLite takes each of them from one arbitrary row of the group. For
    // example, two rows for the same parent, ratio and size with qty 2 and 3 give a single row
    // with sum(qty) 5. If every qty in a group is NULL, the sum is NULL.
    _stringBuilder.append("SELECT sum(qty),sizeRatioCode,catUid,subCatUid,sizeCode,customerUid,parentCustomerUid,storeCode ");
    _stringBuilder.append("from sizeRatio ");
    _stringBuilder.append("WHERE subCatUid=");
    _stringBuilder.append("?");
    // Codes are compared with parentCustomerUid here, not customerUid, so rows with different
    // customerUid values that share a parentCustomerUid fall into the same group.
    _stringBuilder.append(" and parentCustomerUid IN (");
    final int _inputSize = custCodes.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    // There is no qty filter here, so rows with zero or negative qty still count in the sum,
    // unlike in getParentSizeRatio.
    _stringBuilder.append(") group by parentCustomerUid,sizeRatioCode,sizeCode");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 1 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Same binding layout as getSizeSetByCategory: catCode at 1 and codes from 2. A null catCode
    // or an empty custCodes gives a cursor with no rows.
    if (catCode == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, catCode);
    }
    _argIndex = 2;
    for (String _item : custCodes) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    // Executes now, unlike the Single-returning methods; a query with no matches yields a cursor
    // with no rows, not an error.
    final Cursor _cursor = __db.query(_statement);
    return _cursor;
  }

  // Like getSizeSetByCategory, but also fixes sizeRatioCode and keeps only rows with qty greater
  // than zero. Rows whose qty is 0, negative or NULL are dropped, because NULL > 0 is not true.
  @Override
  public Single<List<SizeRatio>> getSizeSetByRatio(final String catCode,
      final String sizeRatioCode, final List<String> custCodes) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM SizeRatio WHERE subCatUid=");
    _stringBuilder.append("?");
    _stringBuilder.append(" AND sizeRatioCode=");
    _stringBuilder.append("?");
    _stringBuilder.append(" AND customerUid IN (");
    final int _inputSize = custCodes.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    // qty > 0 has no placeholder, so _argCount counts only the two fixed values plus the codes.
    _stringBuilder.append(") and qty > 0");
    final String _sql = _stringBuilder.toString();
    // For example, three codes give _argCount 5, with catCode at 1, sizeRatioCode at 2 and the
    // codes at 3, 4 and 5.
    final int _argCount = 2 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    if (catCode == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, catCode);
    }
    _argIndex = 2;
    if (sizeRatioCode == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, sizeRatioCode);
    }
    _argIndex = 3;
    for (String _item : custCodes) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    return RxRoom.createSingle(new Callable<List<SizeRatio>>() {
      @Override
      public List<SizeRatio> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfCatUid = CursorUtil.getColumnIndexOrThrow(_cursor, "catUid");
          final int _cursorIndexOfCatTypeUid = CursorUtil.getColumnIndexOrThrow(_cursor, "catTypeUid");
          final int _cursorIndexOfCreatedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createdTime");
          final int _cursorIndexOfCustomerUid = CursorUtil.getColumnIndexOrThrow(_cursor, "customerUid");
          final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
          final int _cursorIndexOfDeletedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "deletedTime");
          final int _cursorIndexOfModifiedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "modifiedTime");
          final int _cursorIndexOfOrderId = CursorUtil.getColumnIndexOrThrow(_cursor, "orderId");
          final int _cursorIndexOfOrderType = CursorUtil.getColumnIndexOrThrow(_cursor, "orderType");
          final int _cursorIndexOfOrderUid = CursorUtil.getColumnIndexOrThrow(_cursor, "orderUid");
          final int _cursorIndexOfParentCustomerUid = CursorUtil.getColumnIndexOrThrow(_cursor, "parentCustomerUid");
          final int _cursorIndexOfQty = CursorUtil.getColumnIndexOrThrow(_cursor, "qty");
          final int _cursorIndexOfSizeCode = CursorUtil.getColumnIndexOrThrow(_cursor, "sizeCode");
          final int _cursorIndexOfSizeRatioCode = CursorUtil.getColumnIndexOrThrow(_cursor, "sizeRatioCode");
          final int _cursorIndexOfStoreCode = CursorUtil.getColumnIndexOrThrow(_cursor, "storeCode");
          final int _cursorIndexOfSubCatUid = CursorUtil.getColumnIndexOrThrow(_cursor, "subCatUid");
          final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
          final int _cursorIndexOfIsSynced = CursorUtil.getColumnIndexOrThrow(_cursor, "isSynced");
          final List<SizeRatio> _result = new ArrayList<SizeRatio>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final SizeRatio _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpCatUid;
            if (_cursor.isNull(_cursorIndexOfCatUid)) {
              _tmpCatUid = null;
            } else {
              _tmpCatUid = _cursor.getString(_cursorIndexOfCatUid);
            }
            final String _tmpCatTypeUid;
            if (_cursor.isNull(_cursorIndexOfCatTypeUid)) {
              _tmpCatTypeUid = null;
            } else {
              _tmpCatTypeUid = _cursor.getString(_cursorIndexOfCatTypeUid);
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
            final Integer _tmpDeleted;
            if (_cursor.isNull(_cursorIndexOfDeleted)) {
              _tmpDeleted = null;
            } else {
              _tmpDeleted = _cursor.getInt(_cursorIndexOfDeleted);
            }
            final Long _tmpDeletedTime;
            if (_cursor.isNull(_cursorIndexOfDeletedTime)) {
              _tmpDeletedTime = null;
            } else {
              _tmpDeletedTime = _cursor.getLong(_cursorIndexOfDeletedTime);
            }
            final Long _tmpModifiedTime;
            if (_cursor.isNull(_cursorIndexOfModifiedTime)) {
              _tmpModifiedTime = null;
            } else {
              _tmpModifiedTime = _cursor.getLong(_cursorIndexOfModifiedTime);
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
            final Integer _tmpQty;
            // Every row reaching this loop passed qty > 0, so this column is never NULL here.
            if (_cursor.isNull(_cursorIndexOfQty)) {
              _tmpQty = null;
            } else {
              _tmpQty = _cursor.getInt(_cursorIndexOfQty);
            }
            final String _tmpSizeCode;
            if (_cursor.isNull(_cursorIndexOfSizeCode)) {
              _tmpSizeCode = null;
            } else {
              _tmpSizeCode = _cursor.getString(_cursorIndexOfSizeCode);
            }
            final String _tmpSizeRatioCode;
            if (_cursor.isNull(_cursorIndexOfSizeRatioCode)) {
              _tmpSizeRatioCode = null;
            } else {
              _tmpSizeRatioCode = _cursor.getString(_cursorIndexOfSizeRatioCode);
            }
            final String _tmpStoreCode;
            if (_cursor.isNull(_cursorIndexOfStoreCode)) {
              _tmpStoreCode = null;
            } else {
              _tmpStoreCode = _cursor.getString(_cursorIndexOfStoreCode);
            }
            final String _tmpSubCatUid;
            if (_cursor.isNull(_cursorIndexOfSubCatUid)) {
              _tmpSubCatUid = null;
            } else {
              _tmpSubCatUid = _cursor.getString(_cursorIndexOfSubCatUid);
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
            _item = new SizeRatio(_tmpId,_tmpCatUid,_tmpCatTypeUid,_tmpCreatedTime,_tmpCustomerUid,_tmpDeleted,_tmpDeletedTime,_tmpModifiedTime,_tmpOrderId,_tmpOrderType,_tmpOrderUid,_tmpParentCustomerUid,_tmpQty,_tmpSizeCode,_tmpSizeRatioCode,_tmpStoreCode,_tmpSubCatUid,_tmpUuid,_tmpIsSynced);
            _result.add(_item);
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

  // Looks up one row matching sizeCode, subCatUid (from catCode), sizeRatioCode and any
  // customerUid in custCodes, with qty above zero. The Single emits the first such row. If none
  // exists it fails with EmptyResultSetException instead of emitting null, so callers learn of
  // absence through onError.
  @Override
  public Single<SizeRatio> sizeRatioExist(final String catCode, final String sizeRatioCode,
      final List<String> custCodes, final String sizeCode) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM SizeRatio WHERE sizeCode=");
    _stringBuilder.append("?");
    _stringBuilder.append(" AND subCatUid=");
    _stringBuilder.append("?");
    _stringBuilder.append(" AND sizeRatioCode=");
    _stringBuilder.append("?");
    _stringBuilder.append(" AND customerUid IN (");
    final int _inputSize = custCodes.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") and qty > 0");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 3 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    // Binding order follows the ? marks in the SQL, not the parameter list: sizeCode is 1, catCode
    // 2, sizeRatioCode 3, and custCodes from 4 on. Swapping any two would silently compare a value
    // against the wrong column.
    int _argIndex = 1;
    if (sizeCode == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, sizeCode);
    }
    _argIndex = 2;
    if (catCode == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, catCode);
    }
    _argIndex = 3;
    if (sizeRatioCode == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, sizeRatioCode);
    }
    // With two codes, _argCount is 5 and the codes occupy positions 4 and 5.
    _argIndex = 4;
    for (String _item : custCodes) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    // Emits one SizeRatio, not a list; the moveToFirst branch below takes the place of the loop
    // used by the list queries.
    return RxRoom.createSingle(new Callable<SizeRatio>() {
      @Override
      public SizeRatio call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfCatUid = CursorUtil.getColumnIndexOrThrow(_cursor, "catUid");
          final int _cursorIndexOfCatTypeUid = CursorUtil.getColumnIndexOrThrow(_cursor, "catTypeUid");
          final int _cursorIndexOfCreatedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createdTime");
          final int _cursorIndexOfCustomerUid = CursorUtil.getColumnIndexOrThrow(_cursor, "customerUid");
          final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
          final int _cursorIndexOfDeletedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "deletedTime");
          final int _cursorIndexOfModifiedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "modifiedTime");
          final int _cursorIndexOfOrderId = CursorUtil.getColumnIndexOrThrow(_cursor, "orderId");
          final int _cursorIndexOfOrderType = CursorUtil.getColumnIndexOrThrow(_cursor, "orderType");
          final int _cursorIndexOfOrderUid = CursorUtil.getColumnIndexOrThrow(_cursor, "orderUid");
          final int _cursorIndexOfParentCustomerUid = CursorUtil.getColumnIndexOrThrow(_cursor, "parentCustomerUid");
          final int _cursorIndexOfQty = CursorUtil.getColumnIndexOrThrow(_cursor, "qty");
          final int _cursorIndexOfSizeCode = CursorUtil.getColumnIndexOrThrow(_cursor, "sizeCode");
          final int _cursorIndexOfSizeRatioCode = CursorUtil.getColumnIndexOrThrow(_cursor, "sizeRatioCode");
          final int _cursorIndexOfStoreCode = CursorUtil.getColumnIndexOrThrow(_cursor, "storeCode");
          final int _cursorIndexOfSubCatUid = CursorUtil.getColumnIndexOrThrow(_cursor, "subCatUid");
          final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
          final int _cursorIndexOfIsSynced = CursorUtil.getColumnIndexOrThrow(_cursor, "isSynced");
          final SizeRatio _result;
          // Only the first row is mapped. When there are several matches, such as one per customer
          // in custCodes, the rest are ignored, and with no ORDER BY it is not specified which one
          // comes first.
          if(_cursor.moveToFirst()) {
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpCatUid;
            if (_cursor.isNull(_cursorIndexOfCatUid)) {
              _tmpCatUid = null;
            } else {
              _tmpCatUid = _cursor.getString(_cursorIndexOfCatUid);
            }
            final String _tmpCatTypeUid;
            if (_cursor.isNull(_cursorIndexOfCatTypeUid)) {
              _tmpCatTypeUid = null;
            } else {
              _tmpCatTypeUid = _cursor.getString(_cursorIndexOfCatTypeUid);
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
            final Integer _tmpDeleted;
            if (_cursor.isNull(_cursorIndexOfDeleted)) {
              _tmpDeleted = null;
            } else {
              _tmpDeleted = _cursor.getInt(_cursorIndexOfDeleted);
            }
            final Long _tmpDeletedTime;
            if (_cursor.isNull(_cursorIndexOfDeletedTime)) {
              _tmpDeletedTime = null;
            } else {
              _tmpDeletedTime = _cursor.getLong(_cursorIndexOfDeletedTime);
            }
            final Long _tmpModifiedTime;
            if (_cursor.isNull(_cursorIndexOfModifiedTime)) {
              _tmpModifiedTime = null;
            } else {
              _tmpModifiedTime = _cursor.getLong(_cursorIndexOfModifiedTime);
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
            final Integer _tmpQty;
            if (_cursor.isNull(_cursorIndexOfQty)) {
              _tmpQty = null;
            } else {
              _tmpQty = _cursor.getInt(_cursorIndexOfQty);
            }
            final String _tmpSizeCode;
            if (_cursor.isNull(_cursorIndexOfSizeCode)) {
              _tmpSizeCode = null;
            } else {
              _tmpSizeCode = _cursor.getString(_cursorIndexOfSizeCode);
            }
            final String _tmpSizeRatioCode;
            if (_cursor.isNull(_cursorIndexOfSizeRatioCode)) {
              _tmpSizeRatioCode = null;
            } else {
              _tmpSizeRatioCode = _cursor.getString(_cursorIndexOfSizeRatioCode);
            }
            final String _tmpStoreCode;
            if (_cursor.isNull(_cursorIndexOfStoreCode)) {
              _tmpStoreCode = null;
            } else {
              _tmpStoreCode = _cursor.getString(_cursorIndexOfStoreCode);
            }
            final String _tmpSubCatUid;
            if (_cursor.isNull(_cursorIndexOfSubCatUid)) {
              _tmpSubCatUid = null;
            } else {
              _tmpSubCatUid = _cursor.getString(_cursorIndexOfSubCatUid);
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
            _result = new SizeRatio(_tmpId,_tmpCatUid,_tmpCatTypeUid,_tmpCreatedTime,_tmpCustomerUid,_tmpDeleted,_tmpDeletedTime,_tmpModifiedTime,_tmpOrderId,_tmpOrderType,_tmpOrderUid,_tmpParentCustomerUid,_tmpQty,_tmpSizeCode,_tmpSizeRatioCode,_tmpStoreCode,_tmpSubCatUid,_tmpUuid,_tmpIsSynced);
          } else {
            _result = null;
          }
          // _result is null only when moveToFirst found no row. The exception carries the SQL
          // text, and because it is thrown from call(), it becomes the Single's error rather than
          // reaching the code that built the Single.
          if(_result == null) {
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

  // Grouped sum like getParentSizeSetsByCategory, narrowed to one sizeRatioCode and to rows with
  // qty above zero. Because WHERE applies before GROUP BY, only positive quantities enter each
  // sum, and a group whose rows all have qty 0 or less does not appear at all. The Cursor is
  // returned open and must be closed by the caller.
  @Override
  public Cursor getParentSizeRatio(final String catCode, final String sizeRatioCode,
      final List<String> custCodes) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT sum(qty),sizeRatioCode,catUid,subCatUid,sizeCode,customerUid,parentCustomerUid,storeCode from sizeRatio WHERE sizeRatioCode=");
    _stringBuilder.append("?");
    _stringBuilder.append(" and subCatUid=");
    _stringBuilder.append("?");
    _stringBuilder.append(" and parentCustomerUid IN (");
    final int _inputSize = custCodes.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    // sizeRatioCode is already fixed by the WHERE clause, so grouping effectively yields one row
    // per parentCustomerUid and sizeCode.
    _stringBuilder.append(") and qty >0 group by parentCustomerUid,sizeRatioCode,sizeCode");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 2 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    // sizeRatioCode comes first in the SQL, so it takes position 1 and catCode position 2, the
    // reverse of the parameter order; codes start at 3.
    int _argIndex = 1;
    if (sizeRatioCode == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, sizeRatioCode);
    }
    _argIndex = 2;
    if (catCode == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, catCode);
    }
    _argIndex = 3;
    for (String _item : custCodes) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    final Cursor _cursor = __db.query(_statement);
    return _cursor;
  }

  // Returns all rows for one customerUid whose isSynced equals syncStatus, executed on
  // subscription like the other list queries. No list is involved, so the SQL is a constant and
  // the query object is sized for exactly two arguments.
  @Override
  public Single<List<SizeRatio>> getSizeRatioListByStatus(final String customerUid,
      final int syncStatus) {
    final String _sql = "SELECT * FROM SizeRatio WHERE isSynced=? AND customerUid=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // syncStatus is a primitive int, so it is always bound as a number, and rows whose isSynced is
    // NULL never equal it. It takes position 1 because isSynced comes first in the SQL.
    _statement.bindLong(_argIndex, syncStatus);
    _argIndex = 2;
    // A null customerUid binds NULL and yields an empty list rather than every customer's rows.
    if (customerUid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, customerUid);
    }
    return RxRoom.createSingle(new Callable<List<SizeRatio>>() {
      @Override
      public List<SizeRatio> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfCatUid = CursorUtil.getColumnIndexOrThrow(_cursor, "catUid");
          final int _cursorIndexOfCatTypeUid = CursorUtil.getColumnIndexOrThrow(_cursor, "catTypeUid");
          final int _cursorIndexOfCreatedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createdTime");
          final int _cursorIndexOfCustomerUid = CursorUtil.getColumnIndexOrThrow(_cursor, "customerUid");
          final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
          final int _cursorIndexOfDeletedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "deletedTime");
          final int _cursorIndexOfModifiedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "modifiedTime");
          final int _cursorIndexOfOrderId = CursorUtil.getColumnIndexOrThrow(_cursor, "orderId");
          final int _cursorIndexOfOrderType = CursorUtil.getColumnIndexOrThrow(_cursor, "orderType");
          final int _cursorIndexOfOrderUid = CursorUtil.getColumnIndexOrThrow(_cursor, "orderUid");
          final int _cursorIndexOfParentCustomerUid = CursorUtil.getColumnIndexOrThrow(_cursor, "parentCustomerUid");
          final int _cursorIndexOfQty = CursorUtil.getColumnIndexOrThrow(_cursor, "qty");
          final int _cursorIndexOfSizeCode = CursorUtil.getColumnIndexOrThrow(_cursor, "sizeCode");
          final int _cursorIndexOfSizeRatioCode = CursorUtil.getColumnIndexOrThrow(_cursor, "sizeRatioCode");
          final int _cursorIndexOfStoreCode = CursorUtil.getColumnIndexOrThrow(_cursor, "storeCode");
          final int _cursorIndexOfSubCatUid = CursorUtil.getColumnIndexOrThrow(_cursor, "subCatUid");
          final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
          final int _cursorIndexOfIsSynced = CursorUtil.getColumnIndexOrThrow(_cursor, "isSynced");
          final List<SizeRatio> _result = new ArrayList<SizeRatio>(_cursor.getCount());
          // Same column-by-column mapping as the other list queries; an empty result emits an
          // empty list, not an error.
          while (_cursor.moveToNext()) {
            final SizeRatio _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpCatUid;
            if (_cursor.isNull(_cursorIndexOfCatUid)) {
              _tmpCatUid = null;
            } else {
              _tmpCatUid = _cursor.getString(_cursorIndexOfCatUid);
            }
            final String _tmpCatTypeUid;
            if (_cursor.isNull(_cursorIndexOfCatTypeUid)) {
              _tmpCatTypeUid = null;
            } else {
              _tmpCatTypeUid = _cursor.getString(_cursorIndexOfCatTypeUid);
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
            final Integer _tmpDeleted;
            if (_cursor.isNull(_cursorIndexOfDeleted)) {
              _tmpDeleted = null;
            } else {
              _tmpDeleted = _cursor.getInt(_cursorIndexOfDeleted);
            }
            final Long _tmpDeletedTime;
            if (_cursor.isNull(_cursorIndexOfDeletedTime)) {
              _tmpDeletedTime = null;
            } else {
              _tmpDeletedTime = _cursor.getLong(_cursorIndexOfDeletedTime);
            }
            final Long _tmpModifiedTime;
            if (_cursor.isNull(_cursorIndexOfModifiedTime)) {
              _tmpModifiedTime = null;
            } else {
              _tmpModifiedTime = _cursor.getLong(_cursorIndexOfModifiedTime);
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
            final Integer _tmpQty;
            if (_cursor.isNull(_cursorIndexOfQty)) {
              _tmpQty = null;
            } else {
              _tmpQty = _cursor.getInt(_cursorIndexOfQty);
            }
            final String _tmpSizeCode;
            if (_cursor.isNull(_cursorIndexOfSizeCode)) {
              _tmpSizeCode = null;
            } else {
              _tmpSizeCode = _cursor.getString(_cursorIndexOfSizeCode);
            }
            final String _tmpSizeRatioCode;
            if (_cursor.isNull(_cursorIndexOfSizeRatioCode)) {
              _tmpSizeRatioCode = null;
            } else {
              _tmpSizeRatioCode = _cursor.getString(_cursorIndexOfSizeRatioCode);
            }
            final String _tmpStoreCode;
            if (_cursor.isNull(_cursorIndexOfStoreCode)) {
              _tmpStoreCode = null;
            } else {
              _tmpStoreCode = _cursor.getString(_cursorIndexOfStoreCode);
            }
            final String _tmpSubCatUid;
            if (_cursor.isNull(_cursorIndexOfSubCatUid)) {
              _tmpSubCatUid = null;
            } else {
              _tmpSubCatUid = _cursor.getString(_cursorIndexOfSubCatUid);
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
            _item = new SizeRatio(_tmpId,_tmpCatUid,_tmpCatTypeUid,_tmpCreatedTime,_tmpCustomerUid,_tmpDeleted,_tmpDeletedTime,_tmpModifiedTime,_tmpOrderId,_tmpOrderType,_tmpOrderUid,_tmpParentCustomerUid,_tmpQty,_tmpSizeCode,_tmpSizeRatioCode,_tmpStoreCode,_tmpSubCatUid,_tmpUuid,_tmpIsSynced);
            _result.add(_item);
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

  // Fetches one row by exact customerUid, catUid, subCatUid, sizeCode and sizeRatioCode. Unlike
  // sizeRatioExist it has no qty filter, so rows with zero or NULL qty are found too. If no row
  // matches, the Single fails with EmptyResultSetException; if several match, only the first one
  // the cursor returns is emitted.
  @Override
  public Single<SizeRatio> getBySizeCodeAndSizeRatio(final String customerUid,
      final String sizeCode, final String sizeRatioCode, final String catUid,
      final String subCatUid) {
    final String _sql = "SELECT * FROM SizeRatio WHERE  customerUid=? AND catUid =? AND subCatUid=? AND sizeCode=? AND sizeRatioCode=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 5);
    // Positions follow the SQL order customerUid, catUid, subCatUid, sizeCode, sizeRatioCode. This
    // differs from the parameter order, where sizeCode and sizeRatioCode come before catUid and
    // subCatUid.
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
    _argIndex = 3;
    if (subCatUid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, subCatUid);
    }
    _argIndex = 4;
    if (sizeCode == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, sizeCode);
    }
    _argIndex = 5;
    if (sizeRatioCode == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, sizeRatioCode);
    }
    return RxRoom.createSingle(new Callable<SizeRatio>() {
      @Override
      public SizeRatio call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfCatUid = CursorUtil.getColumnIndexOrThrow(_cursor, "catUid");
          final int _cursorIndexOfCatTypeUid = CursorUtil.getColumnIndexOrThrow(_cursor, "catTypeUid");
          final int _cursorIndexOfCreatedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createdTime");
          final int _cursorIndexOfCustomerUid = CursorUtil.getColumnIndexOrThrow(_cursor, "customerUid");
          final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
          final int _cursorIndexOfDeletedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "deletedTime");
          final int _cursorIndexOfModifiedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "modifiedTime");
          final int _cursorIndexOfOrderId = CursorUtil.getColumnIndexOrThrow(_cursor, "orderId");
          final int _cursorIndexOfOrderType = CursorUtil.getColumnIndexOrThrow(_cursor, "orderType");
          final int _cursorIndexOfOrderUid = CursorUtil.getColumnIndexOrThrow(_cursor, "orderUid");
          final int _cursorIndexOfParentCustomerUid = CursorUtil.getColumnIndexOrThrow(_cursor, "parentCustomerUid");
          final int _cursorIndexOfQty = CursorUtil.getColumnIndexOrThrow(_cursor, "qty");
          final int _cursorIndexOfSizeCode = CursorUtil.getColumnIndexOrThrow(_cursor, "sizeCode");
          final int _cursorIndexOfSizeRatioCode = CursorUtil.getColumnIndexOrThrow(_cursor, "sizeRatioCode");
          final int _cursorIndexOfStoreCode = CursorUtil.getColumnIndexOrThrow(_cursor, "storeCode");
          final int _cursorIndexOfSubCatUid = CursorUtil.getColumnIndexOrThrow(_cursor, "subCatUid");
          final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
          final int _cursorIndexOfIsSynced = CursorUtil.getColumnIndexOrThrow(_cursor, "isSynced");
          final SizeRatio _result;
          // moveToFirst returns false on an empty cursor, which leads to the null result and the
          // exception below.
          if(_cursor.moveToFirst()) {
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpCatUid;
            if (_cursor.isNull(_cursorIndexOfCatUid)) {
              _tmpCatUid = null;
            } else {
              _tmpCatUid = _cursor.getString(_cursorIndexOfCatUid);
            }
            final String _tmpCatTypeUid;
            if (_cursor.isNull(_cursorIndexOfCatTypeUid)) {
              _tmpCatTypeUid = null;
            } else {
              _tmpCatTypeUid = _cursor.getString(_cursorIndexOfCatTypeUid);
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
            final Integer _tmpDeleted;
            if (_cursor.isNull(_cursorIndexOfDeleted)) {
              _tmpDeleted = null;
            } else {
              _tmpDeleted = _cursor.getInt(_cursorIndexOfDeleted);
            }
            final Long _tmpDeletedTime;
            if (_cursor.isNull(_cursorIndexOfDeletedTime)) {
              _tmpDeletedTime = null;
            } else {
              _tmpDeletedTime = _cursor.getLong(_cursorIndexOfDeletedTime);
            }
            final Long _tmpModifiedTime;
            if (_cursor.isNull(_cursorIndexOfModifiedTime)) {
              _tmpModifiedTime = null;
            } else {
              _tmpModifiedTime = _cursor.getLong(_cursorIndexOfModifiedTime);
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
            final Integer _tmpQty;
            if (_cursor.isNull(_cursorIndexOfQty)) {
              _tmpQty = null;
            } else {
              _tmpQty = _cursor.getInt(_cursorIndexOfQty);
            }
            final String _tmpSizeCode;
            if (_cursor.isNull(_cursorIndexOfSizeCode)) {
              _tmpSizeCode = null;
            } else {
              _tmpSizeCode = _cursor.getString(_cursorIndexOfSizeCode);
            }
            final String _tmpSizeRatioCode;
            if (_cursor.isNull(_cursorIndexOfSizeRatioCode)) {
              _tmpSizeRatioCode = null;
            } else {
              _tmpSizeRatioCode = _cursor.getString(_cursorIndexOfSizeRatioCode);
            }
            final String _tmpStoreCode;
            if (_cursor.isNull(_cursorIndexOfStoreCode)) {
              _tmpStoreCode = null;
            } else {
              _tmpStoreCode = _cursor.getString(_cursorIndexOfStoreCode);
            }
            final String _tmpSubCatUid;
            if (_cursor.isNull(_cursorIndexOfSubCatUid)) {
              _tmpSubCatUid = null;
            } else {
              _tmpSubCatUid = _cursor.getString(_cursorIndexOfSubCatUid);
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
            _result = new SizeRatio(_tmpId,_tmpCatUid,_tmpCatTypeUid,_tmpCreatedTime,_tmpCustomerUid,_tmpDeleted,_tmpDeletedTime,_tmpModifiedTime,_tmpOrderId,_tmpOrderType,_tmpOrderUid,_tmpParentCustomerUid,_tmpQty,_tmpSizeCode,_tmpSizeRatioCode,_tmpStoreCode,_tmpSubCatUid,_tmpUuid,_tmpIsSynced);
          } else {
            _result = null;
          }
          if(_result == null) {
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

  // Sets isSynced to syncStatus for rows of customerUid whose id is in ids, inside one
  // transaction. The statement is compiled fresh on each call because the number of id
  // placeholders changes with the list.
  @Override
  public void updateSizeRatioStatus(final String customerUid, final List<Integer> ids,
      final int syncStatus) {
    __db.assertNotSuspendingTransaction();
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("UPDATE SizeRatio set  isSynced=");
    _stringBuilder.append("?");
    _stringBuilder.append(" WHERE customerUid=");
    _stringBuilder.append("?");
    _stringBuilder.append(" AND id in (");
    // ids must not be null, since size() is called on it. For example, customerUid "C1", ids [4,
    // 7] and syncStatus 1 build "UPDATE SizeRatio set  isSynced=? WHERE customerUid=? AND id in
    // (?,?)" and bind 1, "C1", 4, 7 at positions 1 to 4. An empty ids list gives "id in ()", which
    // updates nothing.
    final int _inputSize = ids.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // compileStatement prepares this one-off SQL; the statement is used once and is not kept in a
    // holder like the clear statement.
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, syncStatus);
    _argIndex = 2;
    if (customerUid == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, customerUid);
    }
    _argIndex = 3;
    // A null entry binds NULL, which no id equals, so it matches nothing. An id listed twice still
    // updates its row only once.
    for (Integer _item : ids) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindLong(_argIndex, _item);
      }
      _argIndex++;
    }
    // All arguments are bound before the transaction opens, so a failure while binding leaves no
    // transaction to end. The count of changed rows from executeUpdateDelete is discarded, so ids
    // that do not exist or belong to another customer are skipped silently.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Returns an empty list: every column here maps to String, Long, Integer or int, which Room
  // binds and reads without type converters.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
