/*
 * Stores and reads UserTarget rows in a local SQLite table through Room. A list of UserTarget
 * objects goes in through insert, which binds each object's 26 fields to one INSERT OR REPLACE
 * statement, in column order, inside a single transaction; clearTable empties the table the same
 * way. Two lookups return RxJava Singles whose Callable runs the query only when subscribed and
 * maps each cursor row back into a UserTarget through its 26-argument constructor. Two sum queries
 * hand back an open Cursor straight away. All of them share the one RoomDatabase given to the
 * constructor, and the two statement helpers built there are reused by every later call.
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
import androidx.sqlite.db.SupportSQLiteStatement;

import com.valbelix.ordermgmt.models.UserTarget;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class UserTargetDao_Impl implements UserTargetDao {
  // The database that every query, insert and transaction in this class goes through; its
  // beginTransaction and endTransaction calls bracket insert and clearTable.
  private final RoomDatabase __db;

  // Turns one UserTarget into the bound arguments of the INSERT OR REPLACE statement; built once
  // here and reused by each insert call.
  private final EntityInsertionAdapter<UserTarget> __insertionAdapterOfUserTarget;

  // Holds the DELETE statement so clearTable can acquire a compiled copy and hand it back after
  // use, instead of rebuilding the SQL on every call.
  private final SharedSQLiteStatement __preparedStmtOfClearTable;

  // Builds both statement helpers once; every later insert and clearTable call reuses them against
  // this same database.
  public UserTargetDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfUserTarget = new EntityInsertionAdapter<UserTarget>(__db) {
      @Override
      public String createQuery() {
        // The column list and the 26 placeholders must stay in the same order as the bind indexes
        // below, because placeholder n takes the value bound at index n. With OR REPLACE, a new
        // row whose unique key clashes with an existing row deletes the old row first instead of
        // failing, so inserting targets that are already stored overwrites them.
        return "INSERT OR REPLACE INTO `UserTarget` (`id`,`userUid`,`customerUid`,`customerCode`,`categoryUid`,`categoryName`,`categoryCode`,`subCatUid`,`target`,`actual`,`targetAmount`,`actualAmount`,`season`,`orderType`,`customerName`,`tenantUid`,`distributorCode`,`distributorName`,`lastOrderStatus`,`subCategoryName`,`accTarget`,`accActual`,`customerType`,`prevSeasonTotalQty`,`prevSeasonTotalMrp`,`targetOptions`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Called for each UserTarget in the list against the same compiled statement. Every index
      // from 1 to 26 is bound on every call, one way or the other, so no value carries over from
      // the previous object.
      @Override
      public void bind(SupportSQLiteStatement stmt, UserTarget value) {
        // id and targetOptions (index 26) are bound directly with no null check. Every other
        // column is a nullable wrapper or String, and gets SQL NULL when its getter returns null,
        // so a missing value is stored as NULL rather than as zero or an empty string.
        stmt.bindLong(1, value.getId());
        if (value.getUserUid() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getUserUid());
        }
        if (value.getCustomerUid() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getCustomerUid());
        }
        if (value.getCustomerCode() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getCustomerCode());
        }
        if (value.getCategoryUid() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getCategoryUid());
        }
        if (value.getCategoryName() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getCategoryName());
        }
        if (value.getCategoryCode() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getCategoryCode());
        }
        if (value.getSubCatUid() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getSubCatUid());
        }
        // Integer counts go through bindLong, which widens them without loss; for example, a
        // target of 40 is stored as the integer 40.
        if (value.getTarget() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, value.getTarget());
        }
        if (value.getActual() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindLong(10, value.getActual());
        }
        // Float amounts are bound with bindDouble, so a targetAmount of 12.5f is stored as 12.5.
        // The query methods read these columns back with getFloat.
        if (value.getTargetAmount() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindDouble(11, value.getTargetAmount());
        }
        if (value.getActualAmount() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindDouble(12, value.getActualAmount());
        }
        if (value.getSeason() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getSeason());
        }
        if (value.getOrderType() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindLong(14, value.getOrderType());
        }
        if (value.getCustomerName() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getCustomerName());
        }
        if (value.getTenantUid() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getTenantUid());
        }
        if (value.getDistributorCode() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getDistributorCode());
        }
        if (value.getDistributorName() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getDistributorName());
        }
        if (value.getLastOrderStatus() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindLong(19, value.getLastOrderStatus());
        }
        if (value.getSubCategoryName() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getSubCategoryName());
        }
        if (value.getAccTarget() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindLong(21, value.getAccTarget());
        }
        if (value.getAccActual() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindLong(22, value.getAccActual());
        }
        if (value.getCustomerType() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindLong(23, value.getCustomerType());
        }
        if (value.getPrevSeasonTotalQty() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindLong(24, value.getPrevSeasonTotalQty());
        }
        // prevSeasonTotalMrp is already a Double, so it is bound as is and read back with
        // getDouble.
        if (value.getPrevSeasonTotalMrp() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindDouble(25, value.getPrevSeasonTotalMrp());
        }
        // Bound without the null check used for the wrapper fields above, matching the plain int
        // that the query mappers read back for this column.
        stmt.bindLong(26, value.getTargetOptions());
      }
    };
    // DELETE with no WHERE clause, so each clearTable call removes every row of UserTarget.
    this.__preparedStmtOfClearTable = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM UserTarget";
        return _query;
      }
    };
  }

  @Override
  public void insert(final List<UserTarget> userTargets) {
    // Throws if this thread is inside a suspending Room transaction, because this method opens its
    // own blocking transaction on the calling thread.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfUserTarget.insert(userTargets);
      // Marks the work to commit; endTransaction in the finally block commits only when this line
      // was reached and rolls back otherwise.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void clearTable() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction begins, so the release in the finally block
    // always has a statement to hand back, even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearTable.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Runs in finally after the transaction has ended, so the shared statement is returned on
      // both success and failure; without it the cached statement would stay marked as in use.
      __preparedStmtOfClearTable.release(_stmt);
    }
  }

  @Override
  public Single<List<UserTarget>> getByCategoryCode(final String catCode, final String userUid) {
    final String _sql = "SELECT * FROM UserTarget WHERE categoryUid IN(?) and userUid =?";
    // Statement taken from Room's pool with two argument slots. The Callable below keeps it alive,
    // and it goes back to the pool only in finalize, so each new subscription can rerun the same
    // bound query.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // A null argument is bound as SQL NULL. Since IN (NULL) and = NULL are never true in SQL, a
    // null catCode or userUid always yields an empty list.
    if (catCode == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, catCode);
    }
    _argIndex = 2;
    if (userUid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userUid);
    }
    // Nothing touches the database until the Single is subscribed. call then runs on the
    // subscribing scheduler's thread, and its return value or exception becomes the Single's
    // success or error.
    return RxRoom.createSingle(new Callable<List<UserTarget>>() {
      @Override
      public List<UserTarget> call() throws Exception {
        // false means the cursor is not copied into memory first, so rows are read straight from
        // the query result; null means the query takes no cancellation signal.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name once, before the loop. getColumnIndexOrThrow
          // throws if any of these 26 columns is missing from the result, so the whole Single
          // fails instead of returning partly filled objects.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfUserUid = CursorUtil.getColumnIndexOrThrow(_cursor, "userUid");
          final int _cursorIndexOfCustomerUid = CursorUtil.getColumnIndexOrThrow(_cursor, "customerUid");
          final int _cursorIndexOfCustomerCode = CursorUtil.getColumnIndexOrThrow(_cursor, "customerCode");
          final int _cursorIndexOfCategoryUid = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryUid");
          final int _cursorIndexOfCategoryName = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryName");
          final int _cursorIndexOfCategoryCode = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryCode");
          final int _cursorIndexOfSubCatUid = CursorUtil.getColumnIndexOrThrow(_cursor, "subCatUid");
          final int _cursorIndexOfTarget = CursorUtil.getColumnIndexOrThrow(_cursor, "target");
          final int _cursorIndexOfActual = CursorUtil.getColumnIndexOrThrow(_cursor, "actual");
          final int _cursorIndexOfTargetAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "targetAmount");
          final int _cursorIndexOfActualAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "actualAmount");
          final int _cursorIndexOfSeason = CursorUtil.getColumnIndexOrThrow(_cursor, "season");
          final int _cursorIndexOfOrderType = CursorUtil.getColumnIndexOrThrow(_cursor, "orderType");
          final int _cursorIndexOfCustomerName = CursorUtil.getColumnIndexOrThrow(_cursor, "customerName");
          final int _cursorIndexOfTenantUid = CursorUtil.getColumnIndexOrThrow(_cursor, "tenantUid");
          final int _cursorIndexOfDistributorCode = CursorUtil.getColumnIndexOrThrow(_cursor, "distributorCode");
          final int _cursorIndexOfDistributorName = CursorUtil.getColumnIndexOrThrow(_cursor, "distributorName");
          final int _cursorIndexOfLastOrderStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "lastOrderStatus");
          final int _cursorIndexOfSubCategoryName = CursorUtil.getColumnIndexOrThrow(_cursor, "subCategoryName");
          final int _cursorIndexOfAccTarget = CursorUtil.getColumnIndexOrThrow(_cursor, "accTarget");
          final int _cursorIndexOfAccActual = CursorUtil.getColumnIndexOrThrow(_cursor, "accActual");
          final int _cursorIndexOfCustomerType = CursorUtil.getColumnIndexOrThrow(_cursor, "customerType");
          final int _cursorIndexOfPrevSeasonTotalQty = CursorUtil.getColumnIndexOrThrow(_cursor, "prevSeasonTotalQty");
          final int _cursorIndexOfPrevSeasonTotalMrp = CursorUtil.getColumnIndexOrThrow(_cursor, "prevSeasonTotalMrp");
          final int _cursorIndexOfTargetOptions = CursorUtil.getColumnIndexOrThrow(_cursor, "targetOptions");
          // Sized to the row count up front, so adding each mapped row never makes the list grow.
          final List<UserTarget> _result = new ArrayList<UserTarget>(_cursor.getCount());
          // The cursor starts before the first row, so moveToNext visits each row once and an
          // empty result skips the loop entirely.
          while(_cursor.moveToNext()) {
            final UserTarget _item;
            final int _tmpId;
            // id is read straight with getInt and has no isNull check, unlike the wrapper columns
            // that follow.
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpUserUid;
            if (_cursor.isNull(_cursorIndexOfUserUid)) {
              _tmpUserUid = null;
            } else {
              _tmpUserUid = _cursor.getString(_cursorIndexOfUserUid);
            }
            final String _tmpCustomerUid;
            if (_cursor.isNull(_cursorIndexOfCustomerUid)) {
              _tmpCustomerUid = null;
            } else {
              _tmpCustomerUid = _cursor.getString(_cursorIndexOfCustomerUid);
            }
            final String _tmpCustomerCode;
            if (_cursor.isNull(_cursorIndexOfCustomerCode)) {
              _tmpCustomerCode = null;
            } else {
              _tmpCustomerCode = _cursor.getString(_cursorIndexOfCustomerCode);
            }
            final String _tmpCategoryUid;
            if (_cursor.isNull(_cursorIndexOfCategoryUid)) {
              _tmpCategoryUid = null;
            } else {
              _tmpCategoryUid = _cursor.getString(_cursorIndexOfCategoryUid);
            }
            final String _tmpCategoryName;
            if (_cursor.isNull(_cursorIndexOfCategoryName)) {
              _tmpCategoryName = null;
            } else {
              _tmpCategoryName = _cursor.getString(_cursorIndexOfCategoryName);
            }
            final String _tmpCategoryCode;
            if (_cursor.isNull(_cursorIndexOfCategoryCode)) {
              _tmpCategoryCode = null;
            } else {
              _tmpCategoryCode = _cursor.getString(_cursorIndexOfCategoryCode);
            }
            final String _tmpSubCatUid;
            if (_cursor.isNull(_cursorIndexOfSubCatUid)) {
              _tmpSubCatUid = null;
            } else {
              _tmpSubCatUid = _cursor.getString(_cursorIndexOfSubCatUid);
            }
            // Integer columns are checked with isNull first, so a stored NULL comes back as a null
            // Integer rather than 0.
            final Integer _tmpTarget;
            if (_cursor.isNull(_cursorIndexOfTarget)) {
              _tmpTarget = null;
            } else {
              _tmpTarget = _cursor.getInt(_cursorIndexOfTarget);
            }
            final Integer _tmpActual;
            if (_cursor.isNull(_cursorIndexOfActual)) {
              _tmpActual = null;
            } else {
              _tmpActual = _cursor.getInt(_cursorIndexOfActual);
            }
            final Float _tmpTargetAmount;
            if (_cursor.isNull(_cursorIndexOfTargetAmount)) {
              _tmpTargetAmount = null;
            } else {
              // Amounts come back as Float through getFloat, narrowing the double stored by
              // bindDouble on insert.
              _tmpTargetAmount = _cursor.getFloat(_cursorIndexOfTargetAmount);
            }
            final Float _tmpActualAmount;
            if (_cursor.isNull(_cursorIndexOfActualAmount)) {
              _tmpActualAmount = null;
            } else {
              _tmpActualAmount = _cursor.getFloat(_cursorIndexOfActualAmount);
            }
            final String _tmpSeason;
            if (_cursor.isNull(_cursorIndexOfSeason)) {
              _tmpSeason = null;
            } else {
              _tmpSeason = _cursor.getString(_cursorIndexOfSeason);
            }
            final Integer _tmpOrderType;
            if (_cursor.isNull(_cursorIndexOfOrderType)) {
              _tmpOrderType = null;
            } else {
              _tmpOrderType = _cursor.getInt(_cursorIndexOfOrderType);
            }
            final String _tmpCustomerName;
            if (_cursor.isNull(_cursorIndexOfCustomerName)) {
              _tmpCustomerName = null;
            } else {
              _tmpCustomerName = _cursor.getString(_cursorIndexOfCustomerName);
            }
            final String _tmpTenantUid;
            if (_cursor.isNull(_cursorIndexOfTenantUid)) {
              _tmpTenantUid = null;
            } else {
              _tmpTenantUid = _cursor.getString(_cursorIndexOfTenantUid);
            }
            final String _tmpDistributorCode;
            if (_cursor.isNull(_cursorIndexOfDistributorCode)) {
              _tmpDistributorCode = null;
            } else {
              _tmpDistributorCode = _cursor.getString(_cursorIndexOfDistributorCode);
            }
            final String _tmpDistributorName;
            if (_cursor.isNull(_cursorIndexOfDistributorName)) {
              _tmpDistributorName = null;
            } else {
              _tmpDistributorName = _cursor.getString(_cursorIndexOfDistributorName);
            }
            final Integer _tmpLastOrderStatus;
            if (_cursor.isNull(_cursorIndexOfLastOrderStatus)) {
              _tmpLastOrderStatus = null;
            } else {
              _tmpLastOrderStatus = _cursor.getInt(_cursorIndexOfLastOrderStatus);
            }
            final String _tmpSubCategoryName;
            if (_cursor.isNull(_cursorIndexOfSubCategoryName)) {
              _tmpSubCategoryName = null;
            } else {
              _tmpSubCategoryName = _cursor.getString(_cursorIndexOfSubCategoryName);
            }
            final Integer _tmpAccTarget;
            if (_cursor.isNull(_cursorIndexOfAccTarget)) {
              _tmpAccTarget = null;
            } else {
              _tmpAccTarget = _cursor.getInt(_cursorIndexOfAccTarget);
            }
            final Integer _tmpAccActual;
            if (_cursor.isNull(_cursorIndexOfAccActual)) {
              _tmpAccActual = null;
            } else {
              _tmpAccActual = _cursor.getInt(_cursorIndexOfAccActual);
            }
            final Integer _tmpCustomerType;
            if (_cursor.isNull(_cursorIndexOfCustomerType)) {
              _tmpCustomerType = null;
            } else {
              _tmpCustomerType = _cursor.getInt(_cursorIndexOfCustomerType);
            }
            final Integer _tmpPrevSeasonTotalQty;
            if (_cursor.isNull(_cursorIndexOfPrevSeasonTotalQty)) {
              _tmpPrevSeasonTotalQty = null;
            } else {
              _tmpPrevSeasonTotalQty = _cursor.getInt(_cursorIndexOfPrevSeasonTotalQty);
            }
            final Double _tmpPrevSeasonTotalMrp;
            if (_cursor.isNull(_cursorIndexOfPrevSeasonTotalMrp)) {
              _tmpPrevSeasonTotalMrp = null;
            } else {
              // The only amount read as Double, so it keeps the full precision it was bound with.
              _tmpPrevSeasonTotalMrp = _cursor.getDouble(_cursorIndexOfPrevSeasonTotalMrp);
            }
            final int _tmpTargetOptions;
            _tmpTargetOptions = _cursor.getInt(_cursorIndexOfTargetOptions);
            // Constructor arguments follow the same 26-column order as the insert statement, so
            // adding a column means changing the column list, the bind indexes and this call
            // together.
            _item = new UserTarget(_tmpId,_tmpUserUid,_tmpCustomerUid,_tmpCustomerCode,_tmpCategoryUid,_tmpCategoryName,_tmpCategoryCode,_tmpSubCatUid,_tmpTarget,_tmpActual,_tmpTargetAmount,_tmpActualAmount,_tmpSeason,_tmpOrderType,_tmpCustomerName,_tmpTenantUid,_tmpDistributorCode,_tmpDistributorName,_tmpLastOrderStatus,_tmpSubCategoryName,_tmpAccTarget,_tmpAccActual,_tmpCustomerType,_tmpPrevSeasonTotalQty,_tmpPrevSeasonTotalMrp,_tmpTargetOptions);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closes the cursor on success and on any mapping exception; the statement itself stays
          // bound for later subscriptions.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The only place this query's pooled statement is released, which happens when the
        // Callable is garbage collected.
        _statement.release();
      }
    });
  }

  @Override
  public Single<UserTarget> getBySubCatUid(final String subCatUid, final String userUid) {
    final String _sql = "SELECT * FROM UserTarget WHERE subCatUid =? and userUid =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // A null subCatUid or userUid binds NULL, and = NULL matches no row, so that call always ends
    // in the EmptyResultSetException error.
    if (subCatUid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, subCatUid);
    }
    _argIndex = 2;
    if (userUid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userUid);
    }
    return RxRoom.createSingle(new Callable<UserTarget>() {
      @Override
      public UserTarget call() throws Exception {
        // Same uncopied, uncancellable query as the list lookup; this statement also stays alive
        // until finalize.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfUserUid = CursorUtil.getColumnIndexOrThrow(_cursor, "userUid");
          final int _cursorIndexOfCustomerUid = CursorUtil.getColumnIndexOrThrow(_cursor, "customerUid");
          final int _cursorIndexOfCustomerCode = CursorUtil.getColumnIndexOrThrow(_cursor, "customerCode");
          final int _cursorIndexOfCategoryUid = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryUid");
          final int _cursorIndexOfCategoryName = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryName");
          final int _cursorIndexOfCategoryCode = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryCode");
          final int _cursorIndexOfSubCatUid = CursorUtil.getColumnIndexOrThrow(_cursor, "subCatUid");
          final int _cursorIndexOfTarget = CursorUtil.getColumnIndexOrThrow(_cursor, "target");
          final int _cursorIndexOfActual = CursorUtil.getColumnIndexOrThrow(_cursor, "actual");
          final int _cursorIndexOfTargetAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "targetAmount");
          final int _cursorIndexOfActualAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "actualAmount");
          final int _cursorIndexOfSeason = CursorUtil.getColumnIndexOrThrow(_cursor, "season");
          final int _cursorIndexOfOrderType = CursorUtil.getColumnIndexOrThrow(_cursor, "orderType");
          final int _cursorIndexOfCustomerName = CursorUtil.getColumnIndexOrThrow(_cursor, "customerName");
          final int _cursorIndexOfTenantUid = CursorUtil.getColumnIndexOrThrow(_cursor, "tenantUid");
          final int _cursorIndexOfDistributorCode = CursorUtil.getColumnIndexOrThrow(_cursor, "distributorCode");
          final int _cursorIndexOfDistributorName = CursorUtil.getColumnIndexOrThrow(_cursor, "distributorName");
          final int _cursorIndexOfLastOrderStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "lastOrderStatus");
          final int _cursorIndexOfSubCategoryName = CursorUtil.getColumnIndexOrThrow(_cursor, "subCategoryName");
          final int _cursorIndexOfAccTarget = CursorUtil.getColumnIndexOrThrow(_cursor, "accTarget");
          final int _cursorIndexOfAccActual = CursorUtil.getColumnIndexOrThrow(_cursor, "accActual");
          final int _cursorIndexOfCustomerType = CursorUtil.getColumnIndexOrThrow(_cursor, "customerType");
          final int _cursorIndexOfPrevSeasonTotalQty = CursorUtil.getColumnIndexOrThrow(_cursor, "prevSeasonTotalQty");
          final int _cursorIndexOfPrevSeasonTotalMrp = CursorUtil.getColumnIndexOrThrow(_cursor, "prevSeasonTotalMrp");
          final int _cursorIndexOfTargetOptions = CursorUtil.getColumnIndexOrThrow(_cursor, "targetOptions");
          final UserTarget _result;
          // moveToFirst instead of a loop, so at most one object is built; it returns false on an
          // empty result and sends control to the null branch.
          if(_cursor.moveToFirst()) {
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpUserUid;
            if (_cursor.isNull(_cursorIndexOfUserUid)) {
              _tmpUserUid = null;
            } else {
              _tmpUserUid = _cursor.getString(_cursorIndexOfUserUid);
            }
            final String _tmpCustomerUid;
            if (_cursor.isNull(_cursorIndexOfCustomerUid)) {
              _tmpCustomerUid = null;
            } else {
              _tmpCustomerUid = _cursor.getString(_cursorIndexOfCustomerUid);
            }
            final String _tmpCustomerCode;
            if (_cursor.isNull(_cursorIndexOfCustomerCode)) {
              _tmpCustomerCode = null;
            } else {
              _tmpCustomerCode = _cursor.getString(_cursorIndexOfCustomerCode);
            }
            final String _tmpCategoryUid;
            if (_cursor.isNull(_cursorIndexOfCategoryUid)) {
              _tmpCategoryUid = null;
            } else {
              _tmpCategoryUid = _cursor.getString(_cursorIndexOfCategoryUid);
            }
            final String _tmpCategoryName;
            if (_cursor.isNull(_cursorIndexOfCategoryName)) {
              _tmpCategoryName = null;
            } else {
              _tmpCategoryName = _cursor.getString(_cursorIndexOfCategoryName);
            }
            final String _tmpCategoryCode;
            if (_cursor.isNull(_cursorIndexOfCategoryCode)) {
              _tmpCategoryCode = null;
            } else {
              _tmpCategoryCode = _cursor.getString(_cursorIndexOfCategoryCode);
            }
            final String _tmpSubCatUid;
            if (_cursor.isNull(_cursorIndexOfSubCatUid)) {
              _tmpSubCatUid = null;
            } else {
              _tmpSubCatUid = _cursor.getString(_cursorIndexOfSubCatUid);
            }
            final Integer _tmpTarget;
            if (_cursor.isNull(_cursorIndexOfTarget)) {
              _tmpTarget = null;
            } else {
              _tmpTarget = _cursor.getInt(_cursorIndexOfTarget);
            }
            final Integer _tmpActual;
            if (_cursor.isNull(_cursorIndexOfActual)) {
              _tmpActual = null;
            } else {
              _tmpActual = _cursor.getInt(_cursorIndexOfActual);
            }
            final Float _tmpTargetAmount;
            if (_cursor.isNull(_cursorIndexOfTargetAmount)) {
              _tmpTargetAmount = null;
            } else {
              _tmpTargetAmount = _cursor.getFloat(_cursorIndexOfTargetAmount);
            }
            final Float _tmpActualAmount;
            if (_cursor.isNull(_cursorIndexOfActualAmount)) {
              _tmpActualAmount = null;
            } else {
              _tmpActualAmount = _cursor.getFloat(_cursorIndexOfActualAmount);
            }
            final String _tmpSeason;
            if (_cursor.isNull(_cursorIndexOfSeason)) {
              _tmpSeason = null;
            } else {
              _tmpSeason = _cursor.getString(_cursorIndexOfSeason);
            }
            final Integer _tmpOrderType;
            if (_cursor.isNull(_cursorIndexOfOrderType)) {
              _tmpOrderType = null;
            } else {
              _tmpOrderType = _cursor.getInt(_cursorIndexOfOrderType);
            }
            final String _tmpCustomerName;
            if (_cursor.isNull(_cursorIndexOfCustomerName)) {
              _tmpCustomerName = null;
            } else {
              _tmpCustomerName = _cursor.getString(_cursorIndexOfCustomerName);
            }
            final String _tmpTenantUid;
            if (_cursor.isNull(_cursorIndexOfTenantUid)) {
              _tmpTenantUid = null;
            } else {
              _tmpTenantUid = _cursor.getString(_cursorIndexOfTenantUid);
            }
            final String _tmpDistributorCode;
            if (_cursor.isNull(_cursorIndexOfDistributorCode)) {
              _tmpDistributorCode = null;
            } else {
              _tmpDistributorCode = _cursor.getString(_cursorIndexOfDistributorCode);
            }
            final String _tmpDistributorName;
            if (_cursor.isNull(_cursorIndexOfDistributorName)) {
              _tmpDistributorName = null;
            } else {
              _tmpDistributorName = _cursor.getString(_cursorIndexOfDistributorName);
            }
            final Integer _tmpLastOrderStatus;
            if (_cursor.isNull(_cursorIndexOfLastOrderStatus)) {
              _tmpLastOrderStatus = null;
            } else {
              _tmpLastOrderStatus = _cursor.getInt(_cursorIndexOfLastOrderStatus);
            }
            final String _tmpSubCategoryName;
            if (_cursor.isNull(_cursorIndexOfSubCategoryName)) {
              _tmpSubCategoryName = null;
            } else {
              _tmpSubCategoryName = _cursor.getString(_cursorIndexOfSubCategoryName);
            }
            final Integer _tmpAccTarget;
            if (_cursor.isNull(_cursorIndexOfAccTarget)) {
              _tmpAccTarget = null;
            } else {
              _tmpAccTarget = _cursor.getInt(_cursorIndexOfAccTarget);
            }
            final Integer _tmpAccActual;
            if (_cursor.isNull(_cursorIndexOfAccActual)) {
              _tmpAccActual = null;
            } else {
              _tmpAccActual = _cursor.getInt(_cursorIndexOfAccActual);
            }
            final Integer _tmpCustomerType;
            if (_cursor.isNull(_cursorIndexOfCustomerType)) {
              _tmpCustomerType = null;
            } else {
              _tmpCustomerType = _cursor.getInt(_cursorIndexOfCustomerType);
            }
            final Integer _tmpPrevSeasonTotalQty;
            if (_cursor.isNull(_cursorIndexOfPrevSeasonTotalQty)) {
              _tmpPrevSeasonTotalQty = null;
            } else {
              _tmpPrevSeasonTotalQty = _cursor.getInt(_cursorIndexOfPrevSeasonTotalQty);
            }
            final Double _tmpPrevSeasonTotalMrp;
            if (_cursor.isNull(_cursorIndexOfPrevSeasonTotalMrp)) {
              _tmpPrevSeasonTotalMrp = null;
            } else {
              _tmpPrevSeasonTotalMrp = _cursor.getDouble(_cursorIndexOfPrevSeasonTotalMrp);
            }
            final int _tmpTargetOptions;
            _tmpTargetOptions = _cursor.getInt(_cursorIndexOfTargetOptions);
            _result = new UserTarget(_tmpId,_tmpUserUid,_tmpCustomerUid,_tmpCustomerCode,_tmpCategoryUid,_tmpCategoryName,_tmpCategoryCode,_tmpSubCatUid,_tmpTarget,_tmpActual,_tmpTargetAmount,_tmpActualAmount,_tmpSeason,_tmpOrderType,_tmpCustomerName,_tmpTenantUid,_tmpDistributorCode,_tmpDistributorName,_tmpLastOrderStatus,_tmpSubCategoryName,_tmpAccTarget,_tmpAccActual,_tmpCustomerType,_tmpPrevSeasonTotalQty,_tmpPrevSeasonTotalMrp,_tmpTargetOptions);
          } else {
            _result = null;
          }
          // The empty case becomes an error because a Single cannot succeed with null. Subscribers
          // must handle EmptyResultSetException to treat "no target" as a normal outcome.
          if (_result == null) {
            throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
          }
          return _result;
        } finally {
          // Closed in finally, whether the row mapped, the result was empty or the error was
          // thrown.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Returns the pooled statement once the Callable is garbage collected; this is the only
        // release for this query.
        _statement.release();
      }
    });
  }

  @Override
  public Cursor getByCategoryType(final String catType, final String userUid) {
    // Only the column is upper-cased, not the argument: a categoryTypeUid of "Seed" becomes
    // "SEED", which matches a catType of "SEED" but not "seed". SUM skips NULL targets, and when
    // no row matches it yields NULL in the single row rather than 0, so check isNull before
    // getInt.
    final String _sql = "SELECT sum(target) from UserTarget where subCatUid in (select uuid from Category where UPPER(categoryTypeUid)=?) and userUid =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (catType == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, catType);
    }
    _argIndex = 2;
    if (userUid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userUid);
    }
    // Unlike the Single lookups, this query runs right here; the returned cursor is the only
    // result.
    return __db.query(_statement);
  }

  @Override
  public Cursor getTargetForAllCats(final String customerUid) {
    final String _sql = "SELECT sum(target) from UserTarget where userUid =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null argument binds NULL, so no row matches and the single result row holds NULL.
    if (customerUid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, customerUid);
    }
    return __db.query(_statement);
  }

  // Reports that this DAO needs no type converters: each column maps directly to a primitive, a
  // numeric wrapper or a String.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
