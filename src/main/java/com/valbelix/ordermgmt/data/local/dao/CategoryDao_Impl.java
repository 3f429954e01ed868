/*
 * Stores and reads Category rows in a Room-managed SQLite database, behind the CategoryDao
 * interface. The constructor prepares two reusable statements over the shared RoomDatabase: an
 * insert-or-replace for whole lists and a delete-all, both run inside a transaction. Each read
 * method builds and binds its own query when called. The Single-returning reads wait until
 * subscription, then map every cursor row onto a new Category by looking up all 20 columns by
 * name; they keep the bound query until the callable is finalized. The two name lookups run at
 * once on the caller's thread and release their query before returning.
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

import com.valbelix.ordermgmt.data.local.models.Category;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Every method here reads or writes only the Category table, except getCategoryFromCatCollection,
 * which also reads StyleMaster through a subquery. No state is kept between calls apart from the
 * three final fields, which are all set once in the constructor.
 */
@SuppressWarnings("unchecked")
public final class CategoryDao_Impl implements CategoryDao {
  /**
   * All statements, cursors and transactions go through this database. insert and clearTable use
   * its beginTransaction, setTransactionSuccessful and endTransaction calls to bracket their
   * writes.
   */
  private final RoomDatabase __db;

  /**
   * Holds the upsert SQL and the per-row binding. insert passes it the whole list, so one
   * statement is rebound and executed for each Category instead of being rebuilt per row.
   */
  private final EntityInsertionAdapter<Category> __insertionAdapterOfCategory;

  /**
   * Delete-all statement reused across clearTable calls. Every acquire must be matched by a
   * release, so that a later call can get the cached statement back rather than having a new one
   * built.
   */
  private final SharedSQLiteStatement __preparedStmtOfClearTable;

  /**
   * Only wires the two statement holders to the database. No SQL is executed here, so creating the
   * object does not touch the Category table.
   */
  public CategoryDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCategory = new EntityInsertionAdapter<Category>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE means a row that clashes on the primary key or a unique constraint is removed
        // and the new row inserted. Re-saving a list that overlaps stored data therefore
        // overwrites those rows instead of failing. The column order here fixes the placeholder
        // numbers used in bind: id is 1, name 2, and so on up to sizeCode2 at 20.
        return "INSERT OR REPLACE INTO `Category` (`id`,`name`,`level`,`code`,`category_type`,`categoryTypeUid`,`imageLoc`,`thumbnailLoc`,`brochure_loc`,`brandCode`,`actual`,`target`,`parent`,`sizeCode`,`tenantUid`,`uuid`,`status`,`fitChartUrl`,`count`,`sizeCode2`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Category value) {
        // Placeholders are 1-based and must follow the column list in createQuery exactly. id,
        // level, target and status are bound with bindLong and have no null branch, so a value is
        // always written for them. Each of the other sixteen fields is a String that may be null.
        stmt.bindLong(1, value.getId());
        // A null string goes through bindNull, so a Category without a name is stored with NULL in
        // the name column instead of being passed to bindString.
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        stmt.bindLong(3, value.getLevel());
        if (value.getCode() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getCode());
        }
        if (value.getCategory_type() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getCategory_type());
        }
        if (value.getCategoryTypeUid() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getCategoryTypeUid());
        }
        if (value.getImageLoc() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getImageLoc());
        }
        if (value.getThumbnailLoc() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getThumbnailLoc());
        }
        if (value.getBrochure_loc() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getBrochure_loc());
        }
        if (value.getBrandCode() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getBrandCode());
        }
        // actual is stored as text, even though target, which sits next to it in the column list,
        // is stored as an integer.
        if (value.getActual() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getActual());
        }
        // target uses the integer path, like id, level and status. When read back it goes through
        // getInt with no null test.
        stmt.bindLong(12, value.getTarget());
        if (value.getParent() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getParent());
        }
        if (value.getSizeCode() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getSizeCode());
        }
        if (value.getTenantUid() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getTenantUid());
        }
        if (value.getUuid() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getUuid());
        }
        // status is written as an integer with no null branch, so every stored row carries a
        // status value.
        stmt.bindLong(17, value.getStatus());
        if (value.getFitChartUrl() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getFitChartUrl());
        }
        // count is bound as a string. The read filters in getCategoriesByCode and
        // getCategoryFromCatCollection compare it with the text literals '0' and ''.
        if (value.getCount() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getCount());
        }
        // sizeCode2 fills the last placeholder, 20. Adding a column means changing the column
        // list, this bind method and every row mapper below together; otherwise positions and
        // reads go out of step.
        if (value.getSizeCode2() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getSizeCode2());
        }
      }
    };
    // The query has no placeholders, so the same DELETE statement can be handed out unchanged on
    // every clearTable call.
    this.__preparedStmtOfClearTable = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM Category";
        return _query;
      }
    };
  }

  /**
   * Writes the whole list in one transaction. If any row throws, setTransactionSuccessful is
   * skipped and endTransaction rolls back, so rows already written in the same call are discarded
   * too. An empty list opens and commits a transaction that changes nothing.
   */
  @Override
  public void insert(final List<Category> categories) {
    // Room rejects this blocking call here if the current thread is inside a suspending
    // transaction. The check comes before beginTransaction, so nothing is locked when it fails.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfCategory.insert(categories);
      // Must stay the last step inside try. An exception from any earlier row then leaves the
      // transaction unmarked, and endTransaction rolls it back.
      __db.setTransactionSuccessful();
    } finally {
      // Runs on success and on failure. The changes are committed only if the success mark was
      // set; otherwise they are rolled back.
      __db.endTransaction();
    }
  }

  /**
   * Removes every Category row with one DELETE. The table and its schema stay in place, so insert
   * can refill it straight away.
   */
  @Override
  public void clearTable() {
    __db.assertNotSuspendingTransaction();
    // The shared statement is acquired before the transaction opens. It is released only in
    // finally, after endTransaction, so it is returned even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearTable.acquire();
    __db.beginTransaction();
    try {
      // executeUpdateDelete returns the number of rows removed. That count is discarded, so
      // callers cannot tell an empty table from a full one.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfClearTable.release(_stmt);
    }
  }

  /**
   * Returns every Category row, unfiltered and in whatever order SQLite yields, wrapped in a
   * Single. Nothing touches the database until subscription, and each new subscription runs the
   * query again.
   */
  @Override
  public Single<List<Category>> getCategories() {
    final String _sql = "SELECT * FROM Category";
    // The 0 is the number of placeholders. The query object comes from Room's shared pool and goes
    // back only in finalize below, so it stays available for any resubscription of the returned
    // Single.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The callable runs on the subscribing thread unless the caller applies a scheduler. It opens
    // no transaction and does not call assertNotSuspendingTransaction; the synchronous methods do
    // both.
    return RxRoom.createSingle(new Callable<List<Category>>() {
      @Override
      public List<Category> call() throws Exception {
        // false asks for no in-memory copy of the cursor, and null means there is no cancellation
        // signal. Rows are read straight from the open cursor inside the try block.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // All 20 indices are resolved by name once, before the loop. The position of each column
          // in the SELECT * result therefore does not matter, and a missing column throws here
          // instead of giving misread fields.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "level");
          final int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(_cursor, "code");
          final int _cursorIndexOfCategoryType = CursorUtil.getColumnIndexOrThrow(_cursor, "category_type");
          final int _cursorIndexOfCategoryTypeUid = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryTypeUid");
          final int _cursorIndexOfImageLoc = CursorUtil.getColumnIndexOrThrow(_cursor, "imageLoc");
          final int _cursorIndexOfThumbnailLoc = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnailLoc");
          final int _cursorIndexOfBrochureLoc = CursorUtil.getColumnIndexOrThrow(_cursor, "brochure_loc");
          final int _cursorIndexOfBrandCode = CursorUtil.getColumnIndexOrThrow(_cursor, "brandCode");
          // Only the local variable names carry a Column suffix. The columns looked up are the
          // plain actual and target columns written by bind.
          final int _cursorIndexOfActualColumn = CursorUtil.getColumnIndexOrThrow(_cursor, "actual");
          final int _cursorIndexOfTargetColumn = CursorUtil.getColumnIndexOrThrow(_cursor, "target");
          final int _cursorIndexOfParent = CursorUtil.getColumnIndexOrThrow(_cursor, "parent");
          final int _cursorIndexOfSizeCode = CursorUtil.getColumnIndexOrThrow(_cursor, "sizeCode");
          final int _cursorIndexOfTenantUid = CursorUtil.getColumnIndexOrThrow(_cursor, "tenantUid");
          final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfFitChartUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "fitChartUrl");
          final int _cursorIndexOfCount = CursorUtil.getColumnIndexOrThrow(_cursor, "count");
          final int _cursorIndexOfSizeCode2 = CursorUtil.getColumnIndexOrThrow(_cursor, "sizeCode2");
          // The list is sized to the cursor's row count before any row is read. An empty table
          // gives an empty list, which the Single emits as a normal success.
          final List<Category> _result = new ArrayList<Category>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Category _item;
            // A new Category is built for each row and filled through setters. The four integer
            // columns are read with getInt directly, while each string column is tested with
            // isNull first.
            _item = new Category();
            _item.setId(_cursor.getInt(_cursorIndexOfId));
            final String _tmpName;
            // For a row whose name is NULL, isNull is true and setName(null) is called. For a name
            // of 'Shirts', getString returns 'Shirts' and that value is set.
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            _item.setName(_tmpName);
            _item.setLevel(_cursor.getInt(_cursorIndexOfLevel));
            final String _tmpCode;
            if (_cursor.isNull(_cursorIndexOfCode)) {
              _tmpCode = null;
            } else {
              _tmpCode = _cursor.getString(_cursorIndexOfCode);
            }
            _item.setCode(_tmpCode);
            final String _tmpCategory_type;
            if (_cursor.isNull(_cursorIndexOfCategoryType)) {
              _tmpCategory_type = null;
            } else {
              _tmpCategory_type = _cursor.getString(_cursorIndexOfCategoryType);
            }
            _item.setCategory_type(_tmpCategory_type);
            final String _tmpCategoryTypeUid;
            if (_cursor.isNull(_cursorIndexOfCategoryTypeUid)) {
              _tmpCategoryTypeUid = null;
            } else {
              _tmpCategoryTypeUid = _cursor.getString(_cursorIndexOfCategoryTypeUid);
            }
            _item.setCategoryTypeUid(_tmpCategoryTypeUid);
            final String _tmpImageLoc;
            if (_cursor.isNull(_cursorIndexOfImageLoc)) {
              _tmpImageLoc = null;
            } else {
              _tmpImageLoc = _cursor.getString(_cursorIndexOfImageLoc);
            }
            _item.setImageLoc(_tmpImageLoc);
            final String _tmpThumbnailLoc;
            if (_cursor.isNull(_cursorIndexOfThumbnailLoc)) {
              _tmpThumbnailLoc = null;
            } else {
              _tmpThumbnailLoc = _cursor.getString(_cursorIndexOfThumbnailLoc);
            }
            _item.setThumbnailLoc(_tmpThumbnailLoc);
            final String _tmpBrochure_loc;
            if (_cursor.isNull(_cursorIndexOfBrochureLoc)) {
              _tmpBrochure_loc = null;
            } else {
              _tmpBrochure_loc = _cursor.getString(_cursorIndexOfBrochureLoc);
            }
            _item.setBrochure_loc(_tmpBrochure_loc);
            final String _tmpBrandCode;
            if (_cursor.isNull(_cursorIndexOfBrandCode)) {
              _tmpBrandCode = null;
            } else {
              _tmpBrandCode = _cursor.getString(_cursorIndexOfBrandCode);
            }
            _item.setBrandCode(_tmpBrandCode);
            final String _tmpActual;
            if (_cursor.isNull(_cursorIndexOfActualColumn)) {
              _tmpActual = null;
            } else {
              _tmpActual = _cursor.getString(_cursorIndexOfActualColumn);
            }
            _item.setActual(_tmpActual);
            // target is read as an int with no isNull test, matching the integer bind used for it
            // in insert.
            _item.setTarget(_cursor.getInt(_cursorIndexOfTargetColumn));
            final String _tmpParent;
            if (_cursor.isNull(_cursorIndexOfParent)) {
              _tmpParent = null;
            } else {
              _tmpParent = _cursor.getString(_cursorIndexOfParent);
            }
            _item.setParent(_tmpParent);
            final String _tmpSizeCode;
            if (_cursor.isNull(_cursorIndexOfSizeCode)) {
              _tmpSizeCode = null;
            } else {
              _tmpSizeCode = _cursor.getString(_cursorIndexOfSizeCode);
            }
            _item.setSizeCode(_tmpSizeCode);
            final String _tmpTenantUid;
            if (_cursor.isNull(_cursorIndexOfTenantUid)) {
              _tmpTenantUid = null;
            } else {
              _tmpTenantUid = _cursor.getString(_cursorIndexOfTenantUid);
            }
            _item.setTenantUid(_tmpTenantUid);
            final String _tmpUuid;
            if (_cursor.isNull(_cursorIndexOfUuid)) {
              _tmpUuid = null;
            } else {
              _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
            }
            _item.setUuid(_tmpUuid);
            _item.setStatus(_cursor.getInt(_cursorIndexOfStatus));
            final String _tmpFitChartUrl;
            if (_cursor.isNull(_cursorIndexOfFitChartUrl)) {
              _tmpFitChartUrl = null;
            } else {
              _tmpFitChartUrl = _cursor.getString(_cursorIndexOfFitChartUrl);
            }
            _item.setFitChartUrl(_tmpFitChartUrl);
            final String _tmpCount;
            if (_cursor.isNull(_cursorIndexOfCount)) {
              _tmpCount = null;
            } else {
              _tmpCount = _cursor.getString(_cursorIndexOfCount);
            }
            _item.setCount(_tmpCount);
            final String _tmpSizeCode2;
            if (_cursor.isNull(_cursorIndexOfSizeCode2)) {
              _tmpSizeCode2 = null;
            } else {
              _tmpSizeCode2 = _cursor.getString(_cursorIndexOfSizeCode2);
            }
            _item.setSizeCode2(_tmpSizeCode2);
            // The item is added only after all twenty setters have run, so the list never holds a
            // partly filled Category.
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closing in finally frees the cursor even when a column lookup or setter throws. The
          // pooled query is not released here, because later subscriptions still need it.
          _cursor.close();
        }
      }

      // Hands the pooled query back only when this callable is garbage collected. Until then the
      // same bound query serves every subscription to the Single.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Returns the children of a parent code that carry a usable count. parent is compared with
   * COLLATE NOCASE, so 'abc' matches a stored 'ABC' (ASCII letters only). Rows whose count is
   * NULL, '0' or the empty string are left out.
   */
  @Override
  public Single<List<Category>> getCategoriesByCode(final String catCode) {
    final String _sql = "SELECT * FROM Category WHERE parent COLLATE NOCASE=? and count is NOT NULL and NOT (count = '0') and NOT (count = '')";
    // The argument is bound now, when the method is called, not at subscription. Resubscribing
    // always reuses this catCode.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null catCode is bound as SQL NULL. parent = NULL is never true, so the Single then emits
    // an empty list instead of failing.
    if (catCode == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, catCode);
    }
    return RxRoom.createSingle(new Callable<List<Category>>() {
      @Override
      public List<Category> call() throws Exception {
        // Row mapping is the same as in getCategories. A column added to the entity has to be read
        // in each of these mappers as well as bound in insert.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "level");
          final int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(_cursor, "code");
          final int _cursorIndexOfCategoryType = CursorUtil.getColumnIndexOrThrow(_cursor, "category_type");
          final int _cursorIndexOfCategoryTypeUid = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryTypeUid");
          final int _cursorIndexOfImageLoc = CursorUtil.getColumnIndexOrThrow(_cursor, "imageLoc");
          final int _cursorIndexOfThumbnailLoc = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnailLoc");
          final int _cursorIndexOfBrochureLoc = CursorUtil.getColumnIndexOrThrow(_cursor, "brochure_loc");
          final int _cursorIndexOfBrandCode = CursorUtil.getColumnIndexOrThrow(_cursor, "brandCode");
          final int _cursorIndexOfActualColumn = CursorUtil.getColumnIndexOrThrow(_cursor, "actual");
          final int _cursorIndexOfTargetColumn = CursorUtil.getColumnIndexOrThrow(_cursor, "target");
          final int _cursorIndexOfParent = CursorUtil.getColumnIndexOrThrow(_cursor, "parent");
          final int _cursorIndexOfSizeCode = CursorUtil.getColumnIndexOrThrow(_cursor, "sizeCode");
          final int _cursorIndexOfTenantUid = CursorUtil.getColumnIndexOrThrow(_cursor, "tenantUid");
          final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfFitChartUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "fitChartUrl");
          final int _cursorIndexOfCount = CursorUtil.getColumnIndexOrThrow(_cursor, "count");
          final int _cursorIndexOfSizeCode2 = CursorUtil.getColumnIndexOrThrow(_cursor, "sizeCode2");
          // When no child matches, an empty list is emitted as a success. The single-row lookups
          // getByUuid and getByCatCode instead signal an error when nothing matches.
          final List<Category> _result = new ArrayList<Category>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Category _item;
            _item = new Category();
            _item.setId(_cursor.getInt(_cursorIndexOfId));
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            _item.setName(_tmpName);
            _item.setLevel(_cursor.getInt(_cursorIndexOfLevel));
            final String _tmpCode;
            if (_cursor.isNull(_cursorIndexOfCode)) {
              _tmpCode = null;
            } else {
              _tmpCode = _cursor.getString(_cursorIndexOfCode);
            }
            _item.setCode(_tmpCode);
            final String _tmpCategory_type;
            if (_cursor.isNull(_cursorIndexOfCategoryType)) {
              _tmpCategory_type = null;
            } else {
              _tmpCategory_type = _cursor.getString(_cursorIndexOfCategoryType);
            }
            _item.setCategory_type(_tmpCategory_type);
            final String _tmpCategoryTypeUid;
            if (_cursor.isNull(_cursorIndexOfCategoryTypeUid)) {
              _tmpCategoryTypeUid = null;
            } else {
              _tmpCategoryTypeUid = _cursor.getString(_cursorIndexOfCategoryTypeUid);
            }
            _item.setCategoryTypeUid(_tmpCategoryTypeUid);
            final String _tmpImageLoc;
            if (_cursor.isNull(_cursorIndexOfImageLoc)) {
              _tmpImageLoc = null;
            } else {
              _tmpImageLoc = _cursor.getString(_cursorIndexOfImageLoc);
            }
            _item.setImageLoc(_tmpImageLoc);
            final String _tmpThumbnailLoc;
            if (_cursor.isNull(_cursorIndexOfThumbnailLoc)) {
              _tmpThumbnailLoc = null;
            } else {
              _tmpThumbnailLoc = _cursor.getString(_cursorIndexOfThumbnailLoc);
            }
            _item.setThumbnailLoc(_tmpThumbnailLoc);
            final String _tmpBrochure_loc;
            if (_cursor.isNull(_cursorIndexOfBrochureLoc)) {
              _tmpBrochure_loc = null;
            } else {
              _tmpBrochure_loc = _cursor.getString(_cursorIndexOfBrochureLoc);
            }
            _item.setBrochure_loc(_tmpBrochure_loc);
            final String _tmpBrandCode;
            if (_cursor.isNull(_cursorIndexOfBrandCode)) {
              _tmpBrandCode = null;
            } else {
              _tmpBrandCode = _cursor.getString(_cursorIndexOfBrandCode);
            }
            _item.setBrandCode(_tmpBrandCode);
            final String _tmpActual;
            if (_cursor.isNull(_cursorIndexOfActualColumn)) {
              _tmpActual = null;
            } else {
              _tmpActual = _cursor.getString(_cursorIndexOfActualColumn);
            }
            // actual is copied as stored text. No numeric parsing happens here, even though target
            // next to it is read as an int.
            _item.setActual(_tmpActual);
            _item.setTarget(_cursor.getInt(_cursorIndexOfTargetColumn));
            final String _tmpParent;
            if (_cursor.isNull(_cursorIndexOfParent)) {
              _tmpParent = null;
            } else {
              _tmpParent = _cursor.getString(_cursorIndexOfParent);
            }
            _item.setParent(_tmpParent);
            final String _tmpSizeCode;
            if (_cursor.isNull(_cursorIndexOfSizeCode)) {
              _tmpSizeCode = null;
            } else {
              _tmpSizeCode = _cursor.getString(_cursorIndexOfSizeCode);
            }
            _item.setSizeCode(_tmpSizeCode);
            final String _tmpTenantUid;
            if (_cursor.isNull(_cursorIndexOfTenantUid)) {
              _tmpTenantUid = null;
            } else {
              _tmpTenantUid = _cursor.getString(_cursorIndexOfTenantUid);
            }
            _item.setTenantUid(_tmpTenantUid);
            final String _tmpUuid;
            if (_cursor.isNull(_cursorIndexOfUuid)) {
              _tmpUuid = null;
            } else {
              _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
            }
            _item.setUuid(_tmpUuid);
            _item.setStatus(_cursor.getInt(_cursorIndexOfStatus));
            final String _tmpFitChartUrl;
            if (_cursor.isNull(_cursorIndexOfFitChartUrl)) {
              _tmpFitChartUrl = null;
            } else {
              _tmpFitChartUrl = _cursor.getString(_cursorIndexOfFitChartUrl);
            }
            _item.setFitChartUrl(_tmpFitChartUrl);
            final String _tmpCount;
            if (_cursor.isNull(_cursorIndexOfCount)) {
              _tmpCount = null;
            } else {
              _tmpCount = _cursor.getString(_cursorIndexOfCount);
            }
            // count is read back as stored text, so a value that passed the SQL filter reaches
            // Category unchanged.
            _item.setCount(_tmpCount);
            final String _tmpSizeCode2;
            if (_cursor.isNull(_cursorIndexOfSizeCode2)) {
              _tmpSizeCode2 = null;
            } else {
              _tmpSizeCode2 = _cursor.getString(_cursorIndexOfSizeCode2);
            }
            _item.setSizeCode2(_tmpSizeCode2);
            _result.add(_item);
          }
          // Only children whose count passed the SQL filter are in this list. No further filtering
          // happens in Java.
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The bound catCode stays with the query until this callable is collected, and only then
      // does the query return to the pool.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Synchronous lookup: it runs on the caller's thread and blocks until the row is read. code must
   * match exactly (case-sensitive) and level must be 2. The result is null both when no row
   * matches and when the matching row's name is NULL, so null does not tell these apart.
   */
  @Override
  public String getCategoryName(final String catCode) {
    final String _sql = "SELECT name FROM Category where code=? and level = 2";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (catCode == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, catCode);
    }
    // The guard runs after binding but before the query reaches the database, so a rejected call
    // never opens a cursor.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final String _result;
      // moveToFirst is false for an empty result, giving null. If several level-2 rows share the
      // code, only the first row the cursor returns is used, and with no ORDER BY which row that
      // is is not fixed.
      if(_cursor.moveToFirst()) {
        // Column 0 is name, the only column selected, so no lookup by column name is needed.
        if (_cursor.isNull(0)) {
          _result = null;
        } else {
          _result = _cursor.getString(0);
        }
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Unlike the Single-based reads, this method closes the cursor and returns the query to the
      // pool before it returns. Nothing refers to either afterwards.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Finds one Category by uuid. If none exists the Single fails with EmptyResultSetException,
   * because a Single cannot emit null.
   */
  @Override
  public Single<Category> getByUuid(final String categoryUid) {
    // Both placeholders get the same argument. The first matches the stored uuid exactly; the
    // second matches when the stored uuid, uppercased, equals the argument. For a stored 'ab12',
    // 'ab12' matches through the first and 'AB12' through the second, while 'Ab12' matches
    // neither.
    final String _sql = "SELECT * FROM Category where (uuid=? OR UPPER(uuid)=?)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (categoryUid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, categoryUid);
    }
    // The second placeholder reuses the same value. A null categoryUid binds NULL to both, no
    // comparison is true, and subscribers receive EmptyResultSetException.
    _argIndex = 2;
    if (categoryUid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, categoryUid);
    }
    return RxRoom.createSingle(new Callable<Category>() {
      @Override
      public Category call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "level");
          final int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(_cursor, "code");
          final int _cursorIndexOfCategoryType = CursorUtil.getColumnIndexOrThrow(_cursor, "category_type");
          final int _cursorIndexOfCategoryTypeUid = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryTypeUid");
          final int _cursorIndexOfImageLoc = CursorUtil.getColumnIndexOrThrow(_cursor, "imageLoc");
          final int _cursorIndexOfThumbnailLoc = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnailLoc");
          final int _cursorIndexOfBrochureLoc = CursorUtil.getColumnIndexOrThrow(_cursor, "brochure_loc");
          final int _cursorIndexOfBrandCode = CursorUtil.getColumnIndexOrThrow(_cursor, "brandCode");
          final int _cursorIndexOfActualColumn = CursorUtil.getColumnIndexOrThrow(_cursor, "actual");
          final int _cursorIndexOfTargetColumn = CursorUtil.getColumnIndexOrThrow(_cursor, "target");
          final int _cursorIndexOfParent = CursorUtil.getColumnIndexOrThrow(_cursor, "parent");
          final int _cursorIndexOfSizeCode = CursorUtil.getColumnIndexOrThrow(_cursor, "sizeCode");
          final int _cursorIndexOfTenantUid = CursorUtil.getColumnIndexOrThrow(_cursor, "tenantUid");
          final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfFitChartUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "fitChartUrl");
          final int _cursorIndexOfCount = CursorUtil.getColumnIndexOrThrow(_cursor, "count");
          final int _cursorIndexOfSizeCode2 = CursorUtil.getColumnIndexOrThrow(_cursor, "sizeCode2");
          final Category _result;
          // Only the first row is mapped. If several rows satisfy either condition, the rest are
          // never read.
          if (_cursor.moveToFirst()) {
            _result = new Category();
            _result.setId(_cursor.getInt(_cursorIndexOfId));
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            _result.setName(_tmpName);
            _result.setLevel(_cursor.getInt(_cursorIndexOfLevel));
            final String _tmpCode;
            if (_cursor.isNull(_cursorIndexOfCode)) {
              _tmpCode = null;
            } else {
              _tmpCode = _cursor.getString(_cursorIndexOfCode);
            }
            _result.setCode(_tmpCode);
            final String _tmpCategory_type;
            if (_cursor.isNull(_cursorIndexOfCategoryType)) {
              _tmpCategory_type = null;
            } else {
              _tmpCategory_type = _cursor.getString(_cursorIndexOfCategoryType);
            }
            _result.setCategory_type(_tmpCategory_type);
            final String _tmpCategoryTypeUid;
            if (_cursor.isNull(_cursorIndexOfCategoryTypeUid)) {
              _tmpCategoryTypeUid = null;
            } else {
              _tmpCategoryTypeUid = _cursor.getString(_cursorIndexOfCategoryTypeUid);
            }
            _result.setCategoryTypeUid(_tmpCategoryTypeUid);
            final String _tmpImageLoc;
            if (_cursor.isNull(_cursorIndexOfImageLoc)) {
              _tmpImageLoc = null;
            } else {
              _tmpImageLoc = _cursor.getString(_cursorIndexOfImageLoc);
            }
            _result.setImageLoc(_tmpImageLoc);
            final String _tmpThumbnailLoc;
            if (_cursor.isNull(_cursorIndexOfThumbnailLoc)) {
              _tmpThumbnailLoc = null;
            } else {
              _tmpThumbnailLoc = _cursor.getString(_cursorIndexOfThumbnailLoc);
            }
            _result.setThumbnailLoc(_tmpThumbnailLoc);
            final String _tmpBrochure_loc;
            if (_cursor.isNull(_cursorIndexOfBrochureLoc)) {
              _tmpBrochure_loc = null;
            } else {
              _tmpBrochure_loc = _cursor.getString(_cursorIndexOfBrochureLoc);
            }
            _result.setBrochure_loc(_tmpBrochure_loc);
            final String _tmpBrandCode;
            if (_cursor.isNull(_cursorIndexOfBrandCode)) {
              _tmpBrandCode = null;
            } else {
              _tmpBrandCode = _cursor.getString(_cursorIndexOfBrandCode);
            }
            _result.setBrandCode(_tmpBrandCode);
            final String _tmpActual;
            if (_cursor.isNull(_cursorIndexOfActualColumn)) {
              _tmpActual = null;
            } else {
              _tmpActual = _cursor.getString(_cursorIndexOfActualColumn);
            }
            _result.setActual(_tmpActual);
            _result.setTarget(_cursor.getInt(_cursorIndexOfTargetColumn));
            final String _tmpParent;
            if (_cursor.isNull(_cursorIndexOfParent)) {
              _tmpParent = null;
            } else {
              _tmpParent = _cursor.getString(_cursorIndexOfParent);
            }
            _result.setParent(_tmpParent);
            final String _tmpSizeCode;
            if (_cursor.isNull(_cursorIndexOfSizeCode)) {
              _tmpSizeCode = null;
            } else {
              _tmpSizeCode = _cursor.getString(_cursorIndexOfSizeCode);
            }
            _result.setSizeCode(_tmpSizeCode);
            final String _tmpTenantUid;
            if (_cursor.isNull(_cursorIndexOfTenantUid)) {
              _tmpTenantUid = null;
            } else {
              _tmpTenantUid = _cursor.getString(_cursorIndexOfTenantUid);
            }
            _result.setTenantUid(_tmpTenantUid);
            final String _tmpUuid;
            if (_cursor.isNull(_cursorIndexOfUuid)) {
              _tmpUuid = null;
            } else {
              _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
            }
            _result.setUuid(_tmpUuid);
            _result.setStatus(_cursor.getInt(_cursorIndexOfStatus));
            final String _tmpFitChartUrl;
            if (_cursor.isNull(_cursorIndexOfFitChartUrl)) {
              _tmpFitChartUrl = null;
            } else {
              _tmpFitChartUrl = _cursor.getString(_cursorIndexOfFitChartUrl);
            }
            _result.setFitChartUrl(_tmpFitChartUrl);
            final String _tmpCount;
            if (_cursor.isNull(_cursorIndexOfCount)) {
              _tmpCount = null;
            } else {
              _tmpCount = _cursor.getString(_cursorIndexOfCount);
            }
            _result.setCount(_tmpCount);
            final String _tmpSizeCode2;
            if (_cursor.isNull(_cursorIndexOfSizeCode2)) {
              _tmpSizeCode2 = null;
            } else {
              _tmpSizeCode2 = _cursor.getString(_cursorIndexOfSizeCode2);
            }
            _result.setSizeCode2(_tmpSizeCode2);
          } else {
            _result = null;
          }
          // Turns the no-row case into an error signal. The message includes the SQL text but not
          // the bound uuid.
          if(_result == null) {
            throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
          }
          return _result;
        } finally {
          // The cursor is closed whether the row was mapped or the exception was thrown. The query
          // stays bound for resubscription.
          _cursor.close();
        }
      }

      // Releases the pooled query once the callable is collected. Until then, each resubscription
      // looks up the same uuid.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Same single-row contract as getByUuid, with one placeholder and an exact, case-sensitive match
   * on code. If categories at different levels share a code, whichever row SQLite yields first is
   * returned.
   */
  @Override
  public Single<Category> getByCatCode(final String catCode) {
    final String _sql = "SELECT * FROM Category where code=?";
    // Only one argument is needed, since there is no uppercase alternative as in getByUuid.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null catCode matches nothing, because code = NULL is never true, so the Single fails with
    // EmptyResultSetException.
    if (catCode == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, catCode);
    }
    return RxRoom.createSingle(new Callable<Category>() {
      @Override
      public Category call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "level");
          final int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(_cursor, "code");
          final int _cursorIndexOfCategoryType = CursorUtil.getColumnIndexOrThrow(_cursor, "category_type");
          final int _cursorIndexOfCategoryTypeUid = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryTypeUid");
          final int _cursorIndexOfImageLoc = CursorUtil.getColumnIndexOrThrow(_cursor, "imageLoc");
          final int _cursorIndexOfThumbnailLoc = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnailLoc");
          final int _cursorIndexOfBrochureLoc = CursorUtil.getColumnIndexOrThrow(_cursor, "brochure_loc");
          final int _cursorIndexOfBrandCode = CursorUtil.getColumnIndexOrThrow(_cursor, "brandCode");
          final int _cursorIndexOfActualColumn = CursorUtil.getColumnIndexOrThrow(_cursor, "actual");
          final int _cursorIndexOfTargetColumn = CursorUtil.getColumnIndexOrThrow(_cursor, "target");
          final int _cursorIndexOfParent = CursorUtil.getColumnIndexOrThrow(_cursor, "parent");
          final int _cursorIndexOfSizeCode = CursorUtil.getColumnIndexOrThrow(_cursor, "sizeCode");
          final int _cursorIndexOfTenantUid = CursorUtil.getColumnIndexOrThrow(_cursor, "tenantUid");
          final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfFitChartUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "fitChartUrl");
          final int _cursorIndexOfCount = CursorUtil.getColumnIndexOrThrow(_cursor, "count");
          final int _cursorIndexOfSizeCode2 = CursorUtil.getColumnIndexOrThrow(_cursor, "sizeCode2");
          final Category _result;
          // With no ORDER BY, the row picked among duplicate codes depends on SQLite's scan order.
          if (_cursor.moveToFirst()) {
            _result = new Category();
            _result.setId(_cursor.getInt(_cursorIndexOfId));
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            _result.setName(_tmpName);
            _result.setLevel(_cursor.getInt(_cursorIndexOfLevel));
            final String _tmpCode;
            if (_cursor.isNull(_cursorIndexOfCode)) {
              _tmpCode = null;
            } else {
              _tmpCode = _cursor.getString(_cursorIndexOfCode);
            }
            _result.setCode(_tmpCode);
            final String _tmpCategory_type;
            if (_cursor.isNull(_cursorIndexOfCategoryType)) {
              _tmpCategory_type = null;
            } else {
              _tmpCategory_type = _cursor.getString(_cursorIndexOfCategoryType);
            }
            _result.setCategory_type(_tmpCategory_type);
            final String _tmpCategoryTypeUid;
            if (_cursor.isNull(_cursorIndexOfCategoryTypeUid)) {
              _tmpCategoryTypeUid = null;
            } else {
              _tmpCategoryTypeUid = _cursor.getString(_cursorIndexOfCategoryTypeUid);
            }
            _result.setCategoryTypeUid(_tmpCategoryTypeUid);
            final String _tmpImageLoc;
            if (_cursor.isNull(_cursorIndexOfImageLoc)) {
              _tmpImageLoc = null;
            } else {
              _tmpImageLoc = _cursor.getString(_cursorIndexOfImageLoc);
            }
            _result.setImageLoc(_tmpImageLoc);
            final String _tmpThumbnailLoc;
            if (_cursor.isNull(_cursorIndexOfThumbnailLoc)) {
              _tmpThumbnailLoc = null;
            } else {
              _tmpThumbnailLoc = _cursor.getString(_cursorIndexOfThumbnailLoc);
            }
            _result.setThumbnailLoc(_tmpThumbnailLoc);
            final String _tmpBrochure_loc;
            if (_cursor.isNull(_cursorIndexOfBrochureLoc)) {
              _tmpBrochure_loc = null;
            } else {
              _tmpBrochure_loc = _cursor.getString(_cursorIndexOfBrochureLoc);
            }
            _result.setBrochure_loc(_tmpBrochure_loc);
            final String _tmpBrandCode;
            if (_cursor.isNull(_cursorIndexOfBrandCode)) {
              _tmpBrandCode = null;
            } else {
              _tmpBrandCode = _cursor.getString(_cursorIndexOfBrandCode);
            }
            _result.setBrandCode(_tmpBrandCode);
            final String _tmpActual;
            if (_cursor.isNull(_cursorIndexOfActualColumn)) {
              _tmpActual = null;
            } else {
              _tmpActual = _cursor.getString(_cursorIndexOfActualColumn);
            }
            _result.setActual(_tmpActual);
            _result.setTarget(_cursor.getInt(_cursorIndexOfTargetColumn));
            final String _tmpParent;
            if (_cursor.isNull(_cursorIndexOfParent)) {
              _tmpParent = null;
            } else {
              _tmpParent = _cursor.getString(_cursorIndexOfParent);
            }
            _result.setParent(_tmpParent);
            final String _tmpSizeCode;
            if (_cursor.isNull(_cursorIndexOfSizeCode)) {
              _tmpSizeCode = null;
            } else {
              _tmpSizeCode = _cursor.getString(_cursorIndexOfSizeCode);
            }
            _result.setSizeCode(_tmpSizeCode);
            final String _tmpTenantUid;
            if (_cursor.isNull(_cursorIndexOfTenantUid)) {
              _tmpTenantUid = null;
            } else {
              _tmpTenantUid = _cursor.getString(_cursorIndexOfTenantUid);
            }
            _result.setTenantUid(_tmpTenantUid);
            final String _tmpUuid;
            if (_cursor.isNull(_cursorIndexOfUuid)) {
              _tmpUuid = null;
            } else {
              _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
            }
            _result.setUuid(_tmpUuid);
            _result.setStatus(_cursor.getInt(_cursorIndexOfStatus));
            final String _tmpFitChartUrl;
            if (_cursor.isNull(_cursorIndexOfFitChartUrl)) {
              _tmpFitChartUrl = null;
            } else {
              _tmpFitChartUrl = _cursor.getString(_cursorIndexOfFitChartUrl);
            }
            _result.setFitChartUrl(_tmpFitChartUrl);
            final String _tmpCount;
            if (_cursor.isNull(_cursorIndexOfCount)) {
              _tmpCount = null;
            } else {
              _tmpCount = _cursor.getString(_cursorIndexOfCount);
            }
            _result.setCount(_tmpCount);
            final String _tmpSizeCode2;
            if (_cursor.isNull(_cursorIndexOfSizeCode2)) {
              _tmpSizeCode2 = null;
            } else {
              _tmpSizeCode2 = _cursor.getString(_cursorIndexOfSizeCode2);
            }
            _result.setSizeCode2(_tmpSizeCode2);
          } else {
            _result = null;
          }
          // A missing code reaches subscribers through onError rather than as an empty value.
          // Callers that treat absence as normal must handle EmptyResultSetException.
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

  /**
   * Has no WHERE clause, so it yields every Category row at every level. This is the same set
   * getCategories returns, including level-2 rows.
   */
  @Override
  public Single<List<Category>> getSubCategory() {
    final String _sql = "SELECT * FROM Category ";
    // No placeholders are bound. The trailing space in the SQL text does not change what the query
    // returns.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createSingle(new Callable<List<Category>>() {
      @Override
      public List<Category> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "level");
          final int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(_cursor, "code");
          final int _cursorIndexOfCategoryType = CursorUtil.getColumnIndexOrThrow(_cursor, "category_type");
          final int _cursorIndexOfCategoryTypeUid = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryTypeUid");
          final int _cursorIndexOfImageLoc = CursorUtil.getColumnIndexOrThrow(_cursor, "imageLoc");
          final int _cursorIndexOfThumbnailLoc = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnailLoc");
          final int _cursorIndexOfBrochureLoc = CursorUtil.getColumnIndexOrThrow(_cursor, "brochure_loc");
          final int _cursorIndexOfBrandCode = CursorUtil.getColumnIndexOrThrow(_cursor, "brandCode");
          final int _cursorIndexOfActualColumn = CursorUtil.getColumnIndexOrThrow(_cursor, "actual");
          final int _cursorIndexOfTargetColumn = CursorUtil.getColumnIndexOrThrow(_cursor, "target");
          final int _cursorIndexOfParent = CursorUtil.getColumnIndexOrThrow(_cursor, "parent");
          final int _cursorIndexOfSizeCode = CursorUtil.getColumnIndexOrThrow(_cursor, "sizeCode");
          final int _cursorIndexOfTenantUid = CursorUtil.getColumnIndexOrThrow(_cursor, "tenantUid");
          final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfFitChartUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "fitChartUrl");
          final int _cursorIndexOfCount = CursorUtil.getColumnIndexOrThrow(_cursor, "count");
          final int _cursorIndexOfSizeCode2 = CursorUtil.getColumnIndexOrThrow(_cursor, "sizeCode2");
          // The list size matches the whole table, as no filter narrows the rows.
          final List<Category> _result = new ArrayList<Category>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Category _item;
            _item = new Category();
            _item.setId(_cursor.getInt(_cursorIndexOfId));
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            _item.setName(_tmpName);
            _item.setLevel(_cursor.getInt(_cursorIndexOfLevel));
            final String _tmpCode;
            if (_cursor.isNull(_cursorIndexOfCode)) {
              _tmpCode = null;
            } else {
              _tmpCode = _cursor.getString(_cursorIndexOfCode);
            }
            _item.setCode(_tmpCode);
            final String _tmpCategory_type;
            if (_cursor.isNull(_cursorIndexOfCategoryType)) {
              _tmpCategory_type = null;
            } else {
              _tmpCategory_type = _cursor.getString(_cursorIndexOfCategoryType);
            }
            _item.setCategory_type(_tmpCategory_type);
            final String _tmpCategoryTypeUid;
            if (_cursor.isNull(_cursorIndexOfCategoryTypeUid)) {
              _tmpCategoryTypeUid = null;
            } else {
              _tmpCategoryTypeUid = _cursor.getString(_cursorIndexOfCategoryTypeUid);
            }
            _item.setCategoryTypeUid(_tmpCategoryTypeUid);
            final String _tmpImageLoc;
            if (_cursor.isNull(_cursorIndexOfImageLoc)) {
              _tmpImageLoc = null;
            } else {
              _tmpImageLoc = _cursor.getString(_cursorIndexOfImageLoc);
            }
            _item.setImageLoc(_tmpImageLoc);
            final String _tmpThumbnailLoc;
            if (_cursor.isNull(_cursorIndexOfThumbnailLoc)) {
              _tmpThumbnailLoc = null;
            } else {
              _tmpThumbnailLoc = _cursor.getString(_cursorIndexOfThumbnailLoc);
            }
            _item.setThumbnailLoc(_tmpThumbnailLoc);
            final String _tmpBrochure_loc;
            if (_cursor.isNull(_cursorIndexOfBrochureLoc)) {
              _tmpBrochure_loc = null;
            } else {
              _tmpBrochure_loc = _cursor.getString(_cursorIndexOfBrochureLoc);
            }
            _item.setBrochure_loc(_tmpBrochure_loc);
            final String _tmpBrandCode;
            if (_cursor.isNull(_cursorIndexOfBrandCode)) {
              _tmpBrandCode = null;
            } else {
              _tmpBrandCode = _cursor.getString(_cursorIndexOfBrandCode);
            }
            _item.setBrandCode(_tmpBrandCode);
            final String _tmpActual;
            if (_cursor.isNull(_cursorIndexOfActualColumn)) {
              _tmpActual = null;
            } else {
              _tmpActual = _cursor.getString(_cursorIndexOfActualColumn);
            }
            _item.setActual(_tmpActual);
            _item.setTarget(_cursor.getInt(_cursorIndexOfTargetColumn));
            final String _tmpParent;
            if (_cursor.isNull(_cursorIndexOfParent)) {
              _tmpParent = null;
            } else {
              _tmpParent = _cursor.getString(_cursorIndexOfParent);
            }
            _item.setParent(_tmpParent);
            final String _tmpSizeCode;
            if (_cursor.isNull(_cursorIndexOfSizeCode)) {
              _tmpSizeCode = null;
            } else {
              _tmpSizeCode = _cursor.getString(_cursorIndexOfSizeCode);
            }
            _item.setSizeCode(_tmpSizeCode);
            final String _tmpTenantUid;
            if (_cursor.isNull(_cursorIndexOfTenantUid)) {
              _tmpTenantUid = null;
            } else {
              _tmpTenantUid = _cursor.getString(_cursorIndexOfTenantUid);
            }
            _item.setTenantUid(_tmpTenantUid);
            final String _tmpUuid;
            if (_cursor.isNull(_cursorIndexOfUuid)) {
              _tmpUuid = null;
            } else {
              _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
            }
            _item.setUuid(_tmpUuid);
            _item.setStatus(_cursor.getInt(_cursorIndexOfStatus));
            final String _tmpFitChartUrl;
            if (_cursor.isNull(_cursorIndexOfFitChartUrl)) {
              _tmpFitChartUrl = null;
            } else {
              _tmpFitChartUrl = _cursor.getString(_cursorIndexOfFitChartUrl);
            }
            _item.setFitChartUrl(_tmpFitChartUrl);
            final String _tmpCount;
            if (_cursor.isNull(_cursorIndexOfCount)) {
              _tmpCount = null;
            } else {
              _tmpCount = _cursor.getString(_cursorIndexOfCount);
            }
            _item.setCount(_tmpCount);
            final String _tmpSizeCode2;
            if (_cursor.isNull(_cursorIndexOfSizeCode2)) {
              _tmpSizeCode2 = null;
            } else {
              _tmpSizeCode2 = _cursor.getString(_cursorIndexOfSizeCode2);
            }
            _item.setSizeCode2(_tmpSizeCode2);
            // Rows of every level are added alike. A caller that needs only one level must filter
            // the list itself.
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed here, and the query's release is left to finalize.
          _cursor.close();
        }
      }

      // The pooled query returns once the callable is collected, as in the other Single reads.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Level-3 counterpart of getCategoryName, with the same blocking, caller-thread execution and
   * exact code match. For a code that exists only at level 2, this returns null.
   */
  @Override
  public String getSubCategoryName(final String catCode) {
    final String _sql = "SELECT name FROM Category where code=? and level = 3";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (catCode == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, catCode);
    }
    // The suspending-transaction check also applies to this blocking read.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final String _result;
      // An empty result and a NULL name both give null, so callers cannot tell them apart.
      if(_cursor.moveToFirst()) {
        if (_cursor.isNull(0)) {
          _result = null;
        } else {
          _result = _cursor.getString(0);
        }
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      // The cursor is closed, then the query is returned to the pool at once; this method keeps no
      // reference to either.
      _statement.release();
    }
  }

  /**
   * Returns level-3 rows whose categoryTypeUid, uppercased, equals the argument. The argument
   * itself is not uppercased: 'AB-1' finds a stored 'ab-1' or 'AB-1', but 'ab-1' finds neither.
   * Any lowercase ASCII letter in the argument therefore means no match.
   */
  @Override
  public Single<List<Category>> getByCategoryType(final String categoryTypeUid) {
    final String _sql = "SELECT * FROM Category where UPPER(categoryTypeUid)=? and level = 3";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (categoryTypeUid == null) {
      // A null categoryTypeUid compares as NULL, so no row matches and an empty list is emitted.
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, categoryTypeUid);
    }
    return RxRoom.createSingle(new Callable<List<Category>>() {
      @Override
      public List<Category> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "level");
          final int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(_cursor, "code");
          final int _cursorIndexOfCategoryType = CursorUtil.getColumnIndexOrThrow(_cursor, "category_type");
          final int _cursorIndexOfCategoryTypeUid = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryTypeUid");
          final int _cursorIndexOfImageLoc = CursorUtil.getColumnIndexOrThrow(_cursor, "imageLoc");
          final int _cursorIndexOfThumbnailLoc = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnailLoc");
          final int _cursorIndexOfBrochureLoc = CursorUtil.getColumnIndexOrThrow(_cursor, "brochure_loc");
          final int _cursorIndexOfBrandCode = CursorUtil.getColumnIndexOrThrow(_cursor, "brandCode");
          final int _cursorIndexOfActualColumn = CursorUtil.getColumnIndexOrThrow(_cursor, "actual");
          final int _cursorIndexOfTargetColumn = CursorUtil.getColumnIndexOrThrow(_cursor, "target");
          final int _cursorIndexOfParent = CursorUtil.getColumnIndexOrThrow(_cursor, "parent");
          final int _cursorIndexOfSizeCode = CursorUtil.getColumnIndexOrThrow(_cursor, "sizeCode");
          final int _cursorIndexOfTenantUid = CursorUtil.getColumnIndexOrThrow(_cursor, "tenantUid");
          final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfFitChartUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "fitChartUrl");
          final int _cursorIndexOfCount = CursorUtil.getColumnIndexOrThrow(_cursor, "count");
          final int _cursorIndexOfSizeCode2 = CursorUtil.getColumnIndexOrThrow(_cursor, "sizeCode2");
          // The list is sized to the level-3 rows that matched, which may be zero.
          final List<Category> _result = new ArrayList<Category>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Category _item;
            _item = new Category();
            _item.setId(_cursor.getInt(_cursorIndexOfId));
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            _item.setName(_tmpName);
            _item.setLevel(_cursor.getInt(_cursorIndexOfLevel));
            final String _tmpCode;
            if (_cursor.isNull(_cursorIndexOfCode)) {
              _tmpCode = null;
            } else {
              _tmpCode = _cursor.getString(_cursorIndexOfCode);
            }
            _item.setCode(_tmpCode);
            final String _tmpCategory_type;
            if (_cursor.isNull(_cursorIndexOfCategoryType)) {
              _tmpCategory_type = null;
            } else {
              _tmpCategory_type = _cursor.getString(_cursorIndexOfCategoryType);
            }
            _item.setCategory_type(_tmpCategory_type);
            final String _tmpCategoryTypeUid;
            if (_cursor.isNull(_cursorIndexOfCategoryTypeUid)) {
              _tmpCategoryTypeUid = null;
            } else {
              _tmpCategoryTypeUid = _cursor.getString(_cursorIndexOfCategoryTypeUid);
            }
            _item.setCategoryTypeUid(_tmpCategoryTypeUid);
            final String _tmpImageLoc;
            if (_cursor.isNull(_cursorIndexOfImageLoc)) {
              _tmpImageLoc = null;
            } else {
              _tmpImageLoc = _cursor.getString(_cursorIndexOfImageLoc);
            }
            _item.setImageLoc(_tmpImageLoc);
            final String _tmpThumbnailLoc;
            if (_cursor.isNull(_cursorIndexOfThumbnailLoc)) {
              _tmpThumbnailLoc = null;
            } else {
              _tmpThumbnailLoc = _cursor.getString(_cursorIndexOfThumbnailLoc);
            }
            _item.setThumbnailLoc(_tmpThumbnailLoc);
            final String _tmpBrochure_loc;
            if (_cursor.isNull(_cursorIndexOfBrochureLoc)) {
              _tmpBrochure_loc = null;
            } else {
              _tmpBrochure_loc = _cursor.getString(_cursorIndexOfBrochureLoc);
            }
            _item.setBrochure_loc(_tmpBrochure_loc);
            final String _tmpBrandCode;
            if (_cursor.isNull(_cursorIndexOfBrandCode)) {
              _tmpBrandCode = null;
            } else {
              _tmpBrandCode = _cursor.getString(_cursorIndexOfBrandCode);
            }
            _item.setBrandCode(_tmpBrandCode);
            final String _tmpActual;
            if (_cursor.isNull(_cursorIndexOfActualColumn)) {
              _tmpActual = null;
            } else {
              _tmpActual = _cursor.getString(_cursorIndexOfActualColumn);
            }
            _item.setActual(_tmpActual);
            // target is read as an int with no null test, as in every mapper here.
            _item.setTarget(_cursor.getInt(_cursorIndexOfTargetColumn));
            final String _tmpParent;
            if (_cursor.isNull(_cursorIndexOfParent)) {
              _tmpParent = null;
            } else {
              _tmpParent = _cursor.getString(_cursorIndexOfParent);
            }
            _item.setParent(_tmpParent);
            final String _tmpSizeCode;
            if (_cursor.isNull(_cursorIndexOfSizeCode)) {
              _tmpSizeCode = null;
            } else {
              _tmpSizeCode = _cursor.getString(_cursorIndexOfSizeCode);
            }
            _item.setSizeCode(_tmpSizeCode);
            final String _tmpTenantUid;
            if (_cursor.isNull(_cursorIndexOfTenantUid)) {
              _tmpTenantUid = null;
            } else {
              _tmpTenantUid = _cursor.getString(_cursorIndexOfTenantUid);
            }
            _item.setTenantUid(_tmpTenantUid);
            final String _tmpUuid;
            if (_cursor.isNull(_cursorIndexOfUuid)) {
              _tmpUuid = null;
            } else {
              _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
            }
            _item.setUuid(_tmpUuid);
            _item.setStatus(_cursor.getInt(_cursorIndexOfStatus));
            final String _tmpFitChartUrl;
            if (_cursor.isNull(_cursorIndexOfFitChartUrl)) {
              _tmpFitChartUrl = null;
            } else {
              _tmpFitChartUrl = _cursor.getString(_cursorIndexOfFitChartUrl);
            }
            _item.setFitChartUrl(_tmpFitChartUrl);
            final String _tmpCount;
            if (_cursor.isNull(_cursorIndexOfCount)) {
              _tmpCount = null;
            } else {
              _tmpCount = _cursor.getString(_cursorIndexOfCount);
            }
            _item.setCount(_tmpCount);
            final String _tmpSizeCode2;
            if (_cursor.isNull(_cursorIndexOfSizeCode2)) {
              _tmpSizeCode2 = null;
            } else {
              _tmpSizeCode2 = _cursor.getString(_cursorIndexOfSizeCode2);
            }
            _item.setSizeCode2(_tmpSizeCode2);
            // Every row here has level 3, because the SQL filter already removed the others.
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed in finally even if a setter throws. The bound type uid stays with
          // the query.
          _cursor.close();
        }
      }

      // The query and its bound argument go back to the pool only when the callable is collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Finds the categories that StyleMaster rows of one collection point to. The subquery takes
   * subCatUid from StyleMaster rows with the given collectionUid that pass the count filter.
   * Category rows whose uuid is in that set are returned.
   */
  @Override
  public Single<List<Category>> getCategoryFromCatCollection(final String catCollectionUid) {
    // GROUP BY name leaves one row per name, and SQLite fills the other columns from one row of
    // that group. Two categories that share a name therefore come back as a single Category, and
    // all NULL names form one group. The uuid match here is exact, unlike in getByUuid.
    final String _sql = "select DISTINCT * from Category where uuid in  (select subCatUid from StyleMaster where collectionUid=? and count is NOT NULL and NOT (count = '0') and NOT (count = '')) Group By name";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null collectionUid makes the subquery empty, because collectionUid = NULL is never true,
    // so an empty list is emitted.
    if (catCollectionUid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, catCollectionUid);
    }
    return RxRoom.createSingle(new Callable<List<Category>>() {
      @Override
      public List<Category> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "level");
          final int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(_cursor, "code");
          final int _cursorIndexOfCategoryType = CursorUtil.getColumnIndexOrThrow(_cursor, "category_type");
          final int _cursorIndexOfCategoryTypeUid = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryTypeUid");
          final int _cursorIndexOfImageLoc = CursorUtil.getColumnIndexOrThrow(_cursor, "imageLoc");
          final int _cursorIndexOfThumbnailLoc = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnailLoc");
          final int _cursorIndexOfBrochureLoc = CursorUtil.getColumnIndexOrThrow(_cursor, "brochure_loc");
          final int _cursorIndexOfBrandCode = CursorUtil.getColumnIndexOrThrow(_cursor, "brandCode");
          final int _cursorIndexOfActualColumn = CursorUtil.getColumnIndexOrThrow(_cursor, "actual");
          final int _cursorIndexOfTargetColumn = CursorUtil.getColumnIndexOrThrow(_cursor, "target");
          final int _cursorIndexOfParent = CursorUtil.getColumnIndexOrThrow(_cursor, "parent");
          final int _cursorIndexOfSizeCode = CursorUtil.getColumnIndexOrThrow(_cursor, "sizeCode");
          final int _cursorIndexOfTenantUid = CursorUtil.getColumnIndexOrThrow(_cursor, "tenantUid");
          final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfFitChartUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "fitChartUrl");
          final int _cursorIndexOfCount = CursorUtil.getColumnIndexOrThrow(_cursor, "count");
          final int _cursorIndexOfSizeCode2 = CursorUtil.getColumnIndexOrThrow(_cursor, "sizeCode2");
          // The row count here is the number of distinct names, not the number of matching
          // StyleMaster rows.
          final List<Category> _result = new ArrayList<Category>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Category _item;
            _item = new Category();
            _item.setId(_cursor.getInt(_cursorIndexOfId));
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            _item.setName(_tmpName);
            _item.setLevel(_cursor.getInt(_cursorIndexOfLevel));
            final String _tmpCode;
            if (_cursor.isNull(_cursorIndexOfCode)) {
              _tmpCode = null;
            } else {
              _tmpCode = _cursor.getString(_cursorIndexOfCode);
            }
            _item.setCode(_tmpCode);
            final String _tmpCategory_type;
            if (_cursor.isNull(_cursorIndexOfCategoryType)) {
              _tmpCategory_type = null;
            } else {
              _tmpCategory_type = _cursor.getString(_cursorIndexOfCategoryType);
            }
            _item.setCategory_type(_tmpCategory_type);
            final String _tmpCategoryTypeUid;
            if (_cursor.isNull(_cursorIndexOfCategoryTypeUid)) {
              _tmpCategoryTypeUid = null;
            } else {
              _tmpCategoryTypeUid = _cursor.getString(_cursorIndexOfCategoryTypeUid);
            }
            _item.setCategoryTypeUid(_tmpCategoryTypeUid);
            final String _tmpImageLoc;
            if (_cursor.isNull(_cursorIndexOfImageLoc)) {
              _tmpImageLoc = null;
            } else {
              _tmpImageLoc = _cursor.getString(_cursorIndexOfImageLoc);
            }
            _item.setImageLoc(_tmpImageLoc);
            final String _tmpThumbnailLoc;
            if (_cursor.isNull(_cursorIndexOfThumbnailLoc)) {
              _tmpThumbnailLoc = null;
            } else {
              _tmpThumbnailLoc = _cursor.getString(_cursorIndexOfThumbnailLoc);
            }
            _item.setThumbnailLoc(_tmpThumbnailLoc);
            final String _tmpBrochure_loc;
            if (_cursor.isNull(_cursorIndexOfBrochureLoc)) {
              _tmpBrochure_loc = null;
            } else {
              _tmpBrochure_loc = _cursor.getString(_cursorIndexOfBrochureLoc);
            }
            _item.setBrochure_loc(_tmpBrochure_loc);
            final String _tmpBrandCode;
            if (_cursor.isNull(_cursorIndexOfBrandCode)) {
              _tmpBrandCode = null;
            } else {
              _tmpBrandCode = _cursor.getString(_cursorIndexOfBrandCode);
            }
            _item.setBrandCode(_tmpBrandCode);
            final String _tmpActual;
            if (_cursor.isNull(_cursorIndexOfActualColumn)) {
              _tmpActual = null;
            } else {
              _tmpActual = _cursor.getString(_cursorIndexOfActualColumn);
            }
            _item.setActual(_tmpActual);
            _item.setTarget(_cursor.getInt(_cursorIndexOfTargetColumn));
            final String _tmpParent;
            if (_cursor.isNull(_cursorIndexOfParent)) {
              _tmpParent = null;
            } else {
              _tmpParent = _cursor.getString(_cursorIndexOfParent);
            }
            _item.setParent(_tmpParent);
            final String _tmpSizeCode;
            if (_cursor.isNull(_cursorIndexOfSizeCode)) {
              _tmpSizeCode = null;
            } else {
              _tmpSizeCode = _cursor.getString(_cursorIndexOfSizeCode);
            }
            _item.setSizeCode(_tmpSizeCode);
            final String _tmpTenantUid;
            if (_cursor.isNull(_cursorIndexOfTenantUid)) {
              _tmpTenantUid = null;
            } else {
              _tmpTenantUid = _cursor.getString(_cursorIndexOfTenantUid);
            }
            _item.setTenantUid(_tmpTenantUid);
            final String _tmpUuid;
            if (_cursor.isNull(_cursorIndexOfUuid)) {
              _tmpUuid = null;
            } else {
              _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
            }
            _item.setUuid(_tmpUuid);
            _item.setStatus(_cursor.getInt(_cursorIndexOfStatus));
            final String _tmpFitChartUrl;
            if (_cursor.isNull(_cursorIndexOfFitChartUrl)) {
              _tmpFitChartUrl = null;
            } else {
              _tmpFitChartUrl = _cursor.getString(_cursorIndexOfFitChartUrl);
            }
            _item.setFitChartUrl(_tmpFitChartUrl);
            final String _tmpCount;
            if (_cursor.isNull(_cursorIndexOfCount)) {
              _tmpCount = null;
            } else {
              _tmpCount = _cursor.getString(_cursorIndexOfCount);
            }
            _item.setCount(_tmpCount);
            final String _tmpSizeCode2;
            if (_cursor.isNull(_cursorIndexOfSizeCode2)) {
              _tmpSizeCode2 = null;
            } else {
              _tmpSizeCode2 = _cursor.getString(_cursorIndexOfSizeCode2);
            }
            _item.setSizeCode2(_tmpSizeCode2);
            // Each Category added here stands for one name group, so its id and uuid belong to one
            // chosen row of that group.
            _result.add(_item);
          }
          // Returns an empty list when the collection has no StyleMaster rows with a usable count.
          return _result;
        } finally {
          // Closing in finally frees the cursor on both the success path and the failure path.
          _cursor.close();
        }
      }

      // Releases the pooled query when the callable is collected. Until then, each resubscription
      // runs the subquery again with the same collectionUid.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Lists no type converters. Every column is written by bind with bindString, bindNull or
   * bindLong and read back with getString or getInt, so none is needed.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
