/*
 * Persists Wishlist entities in the SQLite table Wishlist via Room and reads them back, either as
 * full rows or as a count of distinct catalogs. Writes go through one INSERT OR REPLACE statement
 * whose 28 placeholders are filled from the entity's getters, and a shared DELETE statement
 * empties the table; both run synchronously inside a transaction on the calling thread. Each read
 * binds its arguments when it is called and returns an RxJava Single whose Callable runs the query
 * only on subscription. The four full-row reads look up column positions by name and copy every
 * column into a fresh Wishlist, keeping SQL NULL as a null wrapper except for isAddedToCart.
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

import com.valbelix.ordermgmt.data.local.models.Wishlist;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Implements WishlistDao against one RoomDatabase. Its only state is the three final fields set in
 * the constructor, and each read call acquires its own query object to hold its arguments.
 */
@SuppressWarnings("unchecked")
public final class WishlistDao_Impl implements WishlistDao {
  /**
   * Shared by every method: the writes open transactions on it, the reads pass it to DBUtil.query,
   * and the two statement helpers below are built against this same instance.
   */
  private final RoomDatabase __db;

  /**
   * Built once in the constructor and used by both insert and save, so the list path and the
   * single-entity path always write the same 28 columns with the same binding rules.
   */
  private final EntityInsertionAdapter<Wishlist> __insertionAdapterOfWishlist;

  /**
   * Used only by clearTable; acquire and release let repeated clears reuse one compiled DELETE
   * instead of compiling the SQL on every call.
   */
  private final SharedSQLiteStatement __preparedStmtOfClearTable;

  /**
   * Runs no SQL. It only stores the database and builds the two statement helpers, whose
   * createQuery methods supply the SQL text when a statement is compiled.
   */
  public WishlistDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfWishlist = new EntityInsertionAdapter<Wishlist>(__db) {
      @Override
      public String createQuery() {
        // If a new row conflicts with an existing row on the primary key or a unique constraint,
        // OR REPLACE makes SQLite delete that row and insert the new one, so saving the same
        // entity twice leaves one row with the later values. The order of the column list fixes
        // the placeholder numbers used in bind: the n-th column is placeholder n, so a column
        // added here must also be bound at the matching index.
        return "INSERT OR REPLACE INTO `Wishlist` (`id`,`uuid`,`code`,`wishlistUid`,`catalogUid`,`title`,`description`,`shortCode`,`bucket`,`userUid`,`customerUid`,`parentCustomerUid`,`offerMonth`,`offerMonthUid`,`catUid`,`subCatUid`,`addedOn`,`price`,`netPrice`,`unitUid`,`imageUid`,`status`,`createdDate`,`opMode`,`synced`,`isNew`,`mustBuy`,`isAddedToCart`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Fills placeholders 1 to 28 in the column order of createQuery; positions are 1-based, so
      // id is 1 and isAddedToCart is 28. Every boxed field is checked for null first and bound as
      // SQL NULL, because passing a null wrapper straight to bindLong or bindDouble would unbox it
      // and throw NullPointerException.
      @Override
      public void bind(SupportSQLiteStatement stmt, Wishlist value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        if (value.getUuid() == null) {
          stmt.bindNull(2);
        } else {
          // Text columns at positions 2 to 16, and unitUid and imageUid at 20 and 21, all follow
          // this pattern: bindString for a value, bindNull otherwise. A later read therefore
          // returns the same String, or null.
          stmt.bindString(2, value.getUuid());
        }
        if (value.getCode() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getCode());
        }
        if (value.getWishlistUid() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getWishlistUid());
        }
        if (value.getCatalogUid() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getCatalogUid());
        }
        if (value.getTitle() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getTitle());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getDescription());
        }
        if (value.getShortCode() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getShortCode());
        }
        if (value.getBucket() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getBucket());
        }
        if (value.getUserUid() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getUserUid());
        }
        if (value.getCustomerUid() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getCustomerUid());
        }
        // Every read filters on parentCustomerUid=?. A row saved with this field null can never be
        // returned by any of them, because an equality test against NULL is never true in SQL.
        if (value.getParentCustomerUid() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getParentCustomerUid());
        }
        if (value.getOfferMonth() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getOfferMonth());
        }
        if (value.getOfferMonthUid() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getOfferMonthUid());
        }
        if (value.getCatUid() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getCatUid());
        }
        // getWishlistByUuid, getWishlistListByCategory and getWishlistCount all require
        // subCatUid=?, so a row saved without subCatUid cannot appear in those three results.
        if (value.getSubCatUid() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getSubCatUid());
        }
        // addedOn is stored as a 64-bit integer with bindLong, and the reads restore it with
        // getLong into a Long.
        if (value.getAddedOn() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindLong(17, value.getAddedOn());
        }
        if (value.getPrice() == null) {
          stmt.bindNull(18);
        } else {
          // price and netPrice are bound as REAL values through bindDouble. The reads restore them
          // with getDouble, so they round-trip as doubles.
          stmt.bindDouble(18, value.getPrice());
        }
        if (value.getNetPrice() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindDouble(19, value.getNetPrice());
        }
        if (value.getUnitUid() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getUnitUid());
        }
        if (value.getImageUid() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getImageUid());
        }
        // status and createdDate are boxed integers written through bindLong; the reads restore
        // both as Long.
        if (value.getStatus() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindLong(22, value.getStatus());
        }
        if (value.getCreatedDate() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindLong(23, value.getCreatedDate());
        }
        // The reads use opMode as a filter. getWishList, getWishlistListByCategory and
        // getWishlistCount keep only rows where it is NULL, so any non-null value saved here hides
        // the row from them. getNonSyncedWishlist and getWishlistByUuid still return the row.
        if (value.getOpMode() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindLong(24, value.getOpMode());
        }
        if (value.getSynced() == null) {
          stmt.bindNull(25);
        } else {
          // getNonSyncedWishlist selects rows whose synced is NULL or 0. Binding 1 here removes
          // the row from that result; binding 0, or leaving the field null, keeps it in.
          stmt.bindLong(25, value.getSynced());
        }
        // The isNew accessor returns a boxed value, so it gets the same null check as the getters;
        // only its accessor name differs from the rest.
        if (value.isNew() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindLong(26, value.isNew());
        }
        if (value.getMustBuy() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindLong(27, value.getMustBuy());
        }
        // isAddedToCart is a primitive boolean, so it is never NULL: true is stored as 1 and false
        // as 0. Every read maps any nonzero stored value back to true.
        final int _tmp;
        _tmp = value.isAddedToCart() ? 1 : 0;
        stmt.bindLong(28, _tmp);
      }
    };
    // Helper for wiping the table. clearTable takes its compiled statement with acquire and gives
    // it back with release.
    this.__preparedStmtOfClearTable = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // There is no WHERE clause, so every row is removed, whatever its parentCustomerUid,
        // opMode or synced value.
        final String _query = "DELETE FROM Wishlist";
        return _query;
      }
    };
  }

  /**
   * Writes the whole list in one transaction. If the insert of any element throws, endTransaction
   * runs without the success mark, the transaction rolls back, none of the list's rows are kept,
   * and the exception still reaches the caller. An empty list opens and commits a transaction that
   * writes nothing.
   */
  @Override
  public void insert(final List<Wishlist> wishlist) {
    // Room guard that fails fast if this blocking write is called from inside a suspending
    // transaction. It runs before any transaction is opened, so a failure here leaves nothing to
    // roll back.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Runs the shared compiled INSERT once per element in iteration order. If two elements
      // collide on a key, only the later one remains, because its execution replaces the row the
      // earlier one wrote.
      __insertionAdapterOfWishlist.insert(wishlist);
      // A transaction commits only if it was marked successful before endTransaction. Without this
      // line every insert would be rolled back, even when none failed.
      __db.setTransactionSuccessful();
    } finally {
      // Placed in finally so the transaction is always closed, by commit or by rollback, and the
      // connection is not left inside an open transaction after an exception.
      __db.endTransaction();
    }
  }

  /**
   * Single-entity counterpart of insert with the same transaction handling. The row is committed
   * only if the insert returns normally, and an existing row with the same key is replaced.
   */
  @Override
  public void save(final Wishlist wishlist) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfWishlist.insert(wishlist);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Deletes all rows synchronously on the calling thread inside a transaction, and reuses the
   * shared compiled DELETE across calls.
   */
  @Override
  public void clearTable() {
    __db.assertNotSuspendingTransaction();
    // Acquired before the transaction starts and given back only in the finally after
    // endTransaction. The statement is therefore held for the whole delete and is returned even if
    // the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearTable.acquire();
    __db.beginTransaction();
    try {
      // executeUpdateDelete returns the number of rows removed, and that number is discarded;
      // clearing a table that is already empty is not an error.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Releasing marks the shared statement free, so the next clearTable can reuse it instead of
      // compiling a new one. It comes after endTransaction so it runs on both the commit path and
      // the rollback path.
      __preparedStmtOfClearTable.release(_stmt);
    }
  }

  /**
   * Lists every row for one parentCustomerUid whose opMode is NULL. The query runs only when the
   * returned Single is subscribed, and no match gives an empty list rather than an error. With no
   * ORDER BY, rows come in whatever order SQLite yields them.
   */
  @Override
  public Single<List<Wishlist>> getWishList(final String parentCustomerUid) {
    // parentCustomerUid=? is never true when the argument is NULL. A null parentCustomerUid
    // therefore yields no rows; it does not select the rows whose column is NULL.
    final String _sql = "SELECT * FROM Wishlist WHERE  parentCustomerUid=? AND opMode is null";
    // Takes a pooled query object sized for one argument. It goes back to the pool only in
    // finalize below, not when the query finishes.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Arguments are bound here on the caller's thread; the Callable below reuses these bound
    // values every time it runs.
    if (parentCustomerUid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, parentCustomerUid);
    }
    // RxRoom.createSingle defers call() until subscription and runs it on whichever thread
    // subscribes, unless the caller moves it with subscribeOn. An exception thrown from call, such
    // as a missing column, reaches the subscriber as onError.
    return RxRoom.createSingle(new Callable<List<Wishlist>>() {
      @Override
      public List<Wishlist> call() throws Exception {
        // false asks DBUtil not to copy the cursor into memory, and null passes no cancellation
        // signal. The cursor reads straight from the database and must be closed in the finally
        // below.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name once, before the row loop, so each row is read
          // by index. getColumnIndexOrThrow throws if the result lacks a column, and that fails
          // the Single.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
          final int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(_cursor, "code");
          final int _cursorIndexOfWishlistUid = CursorUtil.getColumnIndexOrThrow(_cursor, "wishlistUid");
          final int _cursorIndexOfCatalogUid = CursorUtil.getColumnIndexOrThrow(_cursor, "catalogUid");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfShortCode = CursorUtil.getColumnIndexOrThrow(_cursor, "shortCode");
          final int _cursorIndexOfBucket = CursorUtil.getColumnIndexOrThrow(_cursor, "bucket");
          final int _cursorIndexOfUserUid = CursorUtil.getColumnIndexOrThrow(_cursor, "userUid");
          final int _cursorIndexOfCustomerUid = CursorUtil.getColumnIndexOrThrow(_cursor, "customerUid");
          final int _cursorIndexOfParentCustomerUid = CursorUtil.getColumnIndexOrThrow(_cursor, "parentCustomerUid");
          final int _cursorIndexOfOfferMonth = CursorUtil.getColumnIndexOrThrow(_cursor, "offerMonth");
          final int _cursorIndexOfOfferMonthUid = CursorUtil.getColumnIndexOrThrow(_cursor, "offerMonthUid");
          final int _cursorIndexOfCatUid = CursorUtil.getColumnIndexOrThrow(_cursor, "catUid");
          final int _cursorIndexOfSubCatUid = CursorUtil.getColumnIndexOrThrow(_cursor, "subCatUid");
          final int _cursorIndexOfAddedOn = CursorUtil.getColumnIndexOrThrow(_cursor, "addedOn");
          final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
          final int _cursorIndexOfNetPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "netPrice");
          final int _cursorIndexOfUnitUid = CursorUtil.getColumnIndexOrThrow(_cursor, "unitUid");
          final int _cursorIndexOfImageUid = CursorUtil.getColumnIndexOrThrow(_cursor, "imageUid");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "createdDate");
          final int _cursorIndexOfOpMode = CursorUtil.getColumnIndexOrThrow(_cursor, "opMode");
          final int _cursorIndexOfSynced = CursorUtil.getColumnIndexOrThrow(_cursor, "synced");
          final int _cursorIndexOfIsNew = CursorUtil.getColumnIndexOrThrow(_cursor, "isNew");
          final int _cursorIndexOfMustBuy = CursorUtil.getColumnIndexOrThrow(_cursor, "mustBuy");
          final int _cursorIndexOfIsAddedToCart = CursorUtil.getColumnIndexOrThrow(_cursor, "isAddedToCart");
          // Sized from the cursor's row count so the list never needs to grow. Zero rows gives an
          // empty list, returned as a normal success.
          final List<Wishlist> _result = new ArrayList<Wishlist>(_cursor.getCount());
          // The cursor starts before the first row, so moveToNext both advances and reports
          // whether a row exists; the loop ends after the last row.
          while(_cursor.moveToNext()) {
            final Wishlist _item;
            // Each row gets a new Wishlist filled through setters. No instance is shared between
            // rows, so a caller can change one item without affecting another.
            _item = new Wishlist();
            final Long _tmpId;
            // isNull is checked before each read because getLong returns a primitive and cannot
            // give null. The wrapper is null exactly when the column is NULL.
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getLong(_cursorIndexOfId);
            }
            _item.setId(_tmpId);
            final String _tmpUuid;
            if (_cursor.isNull(_cursorIndexOfUuid)) {
              _tmpUuid = null;
            } else {
              _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
            }
            _item.setUuid(_tmpUuid);
            final String _tmpCode;
            if (_cursor.isNull(_cursorIndexOfCode)) {
              _tmpCode = null;
            } else {
              _tmpCode = _cursor.getString(_cursorIndexOfCode);
            }
            _item.setCode(_tmpCode);
            final String _tmpWishlistUid;
            if (_cursor.isNull(_cursorIndexOfWishlistUid)) {
              _tmpWishlistUid = null;
            } else {
              _tmpWishlistUid = _cursor.getString(_cursorIndexOfWishlistUid);
            }
            _item.setWishlistUid(_tmpWishlistUid);
            final String _tmpCatalogUid;
            if (_cursor.isNull(_cursorIndexOfCatalogUid)) {
              _tmpCatalogUid = null;
            } else {
              _tmpCatalogUid = _cursor.getString(_cursorIndexOfCatalogUid);
            }
            _item.setCatalogUid(_tmpCatalogUid);
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            _item.setTitle(_tmpTitle);
            final String _tmpDescription;
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null;
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            }
            _item.setDescription(_tmpDescription);
            final String _tmpShortCode;
            if (_cursor.isNull(_cursorIndexOfShortCode)) {
              _tmpShortCode = null;
            } else {
              _tmpShortCode = _cursor.getString(_cursorIndexOfShortCode);
            }
            _item.setShortCode(_tmpShortCode);
            final String _tmpBucket;
            if (_cursor.isNull(_cursorIndexOfBucket)) {
              _tmpBucket = null;
            } else {
              _tmpBucket = _cursor.getString(_cursorIndexOfBucket);
            }
            _item.setBucket(_tmpBucket);
            final String _tmpUserUid;
            if (_cursor.isNull(_cursorIndexOfUserUid)) {
              _tmpUserUid = null;
            } else {
              _tmpUserUid = _cursor.getString(_cursorIndexOfUserUid);
            }
            _item.setUserUid(_tmpUserUid);
            final String _tmpCustomerUid;
            if (_cursor.isNull(_cursorIndexOfCustomerUid)) {
              _tmpCustomerUid = null;
            } else {
              _tmpCustomerUid = _cursor.getString(_cursorIndexOfCustomerUid);
            }
            _item.setCustomerUid(_tmpCustomerUid);
            final String _tmpParentCustomerUid;
            if (_cursor.isNull(_cursorIndexOfParentCustomerUid)) {
              _tmpParentCustomerUid = null;
            } else {
              _tmpParentCustomerUid = _cursor.getString(_cursorIndexOfParentCustomerUid);
            }
            // parentCustomerUid is non-null for every item here, because NULL never satisfies the
            // query's parentCustomerUid=? test.
            _item.setParentCustomerUid(_tmpParentCustomerUid);
            final String _tmpOfferMonth;
            if (_cursor.isNull(_cursorIndexOfOfferMonth)) {
              _tmpOfferMonth = null;
            } else {
              _tmpOfferMonth = _cursor.getString(_cursorIndexOfOfferMonth);
            }
            _item.setOfferMonth(_tmpOfferMonth);
            final String _tmpOfferMonthUid;
            if (_cursor.isNull(_cursorIndexOfOfferMonthUid)) {
              _tmpOfferMonthUid = null;
            } else {
              _tmpOfferMonthUid = _cursor.getString(_cursorIndexOfOfferMonthUid);
            }
            _item.setOfferMonthUid(_tmpOfferMonthUid);
            final String _tmpCatUid;
            if (_cursor.isNull(_cursorIndexOfCatUid)) {
              _tmpCatUid = null;
            } else {
              _tmpCatUid = _cursor.getString(_cursorIndexOfCatUid);
            }
            _item.setCatUid(_tmpCatUid);
            final String _tmpSubCatUid;
            if (_cursor.isNull(_cursorIndexOfSubCatUid)) {
              _tmpSubCatUid = null;
            } else {
              _tmpSubCatUid = _cursor.getString(_cursorIndexOfSubCatUid);
            }
            _item.setSubCatUid(_tmpSubCatUid);
            // addedOn comes back as a 64-bit value through getLong, matching bindLong in the
            // insert adapter.
            final Long _tmpAddedOn;
            if (_cursor.isNull(_cursorIndexOfAddedOn)) {
              _tmpAddedOn = null;
            } else {
              _tmpAddedOn = _cursor.getLong(_cursorIndexOfAddedOn);
            }
            _item.setAddedOn(_tmpAddedOn);
            // Prices are read with getDouble into Double, mirroring bindDouble in the insert
            // adapter.
            final Double _tmpPrice;
            if (_cursor.isNull(_cursorIndexOfPrice)) {
              _tmpPrice = null;
            } else {
              _tmpPrice = _cursor.getDouble(_cursorIndexOfPrice);
            }
            _item.setPrice(_tmpPrice);
            final Double _tmpNetPrice;
            if (_cursor.isNull(_cursorIndexOfNetPrice)) {
              _tmpNetPrice = null;
            } else {
              _tmpNetPrice = _cursor.getDouble(_cursorIndexOfNetPrice);
            }
            _item.setNetPrice(_tmpNetPrice);
            final String _tmpUnitUid;
            if (_cursor.isNull(_cursorIndexOfUnitUid)) {
              _tmpUnitUid = null;
            } else {
              _tmpUnitUid = _cursor.getString(_cursorIndexOfUnitUid);
            }
            _item.setUnitUid(_tmpUnitUid);
            final String _tmpImageUid;
            if (_cursor.isNull(_cursorIndexOfImageUid)) {
              _tmpImageUid = null;
            } else {
              _tmpImageUid = _cursor.getString(_cursorIndexOfImageUid);
            }
            _item.setImageUid(_tmpImageUid);
            final Long _tmpStatus;
            if (_cursor.isNull(_cursorIndexOfStatus)) {
              _tmpStatus = null;
            } else {
              _tmpStatus = _cursor.getLong(_cursorIndexOfStatus);
            }
            _item.setStatus(_tmpStatus);
            final Long _tmpCreatedDate;
            if (_cursor.isNull(_cursorIndexOfCreatedDate)) {
              _tmpCreatedDate = null;
            } else {
              _tmpCreatedDate = _cursor.getLong(_cursorIndexOfCreatedDate);
            }
            _item.setCreatedDate(_tmpCreatedDate);
            // The query kept only rows whose opMode is NULL, so in this method the isNull branch
            // is always taken and every item's opMode is null.
            final Integer _tmpOpMode;
            if (_cursor.isNull(_cursorIndexOfOpMode)) {
              _tmpOpMode = null;
            } else {
              _tmpOpMode = _cursor.getInt(_cursorIndexOfOpMode);
            }
            _item.setOpMode(_tmpOpMode);
            // synced is read as an Integer through getInt. Values written as 0, 1 or null
            // round-trip unchanged.
            final Integer _tmpSynced;
            if (_cursor.isNull(_cursorIndexOfSynced)) {
              _tmpSynced = null;
            } else {
              _tmpSynced = _cursor.getInt(_cursorIndexOfSynced);
            }
            _item.setSynced(_tmpSynced);
            final Integer _tmpIsNew;
            if (_cursor.isNull(_cursorIndexOfIsNew)) {
              _tmpIsNew = null;
            } else {
              _tmpIsNew = _cursor.getInt(_cursorIndexOfIsNew);
            }
            _item.setIsNew(_tmpIsNew);
            final Integer _tmpMustBuy;
            if (_cursor.isNull(_cursorIndexOfMustBuy)) {
              _tmpMustBuy = null;
            } else {
              _tmpMustBuy = _cursor.getInt(_cursorIndexOfMustBuy);
            }
            _item.setMustBuy(_tmpMustBuy);
            final boolean _tmpIsAddedToCart;
            // isAddedToCart has no isNull check and is decoded as "nonzero means true": a stored 1
            // or 5 gives true, and 0 gives false.
            _tmpIsAddedToCart = _cursor.getInt(_cursorIndexOfIsAddedToCart) != 0;
            _item.setAddedToCart(_tmpIsAddedToCart);
            _result.add(_item);
          }
          // The returned list is a new ArrayList owned by the caller; this class keeps no
          // reference to it.
          return _result;
        } finally {
          // Closed in finally, so the cursor is released whether the mapping succeeds or a column
          // lookup throws.
          _cursor.close();
        }
      }

      // The pooled query is released only when this Callable is garbage-collected, not after call
      // returns. The same bound statement therefore serves every subscription: subscribing to the
      // Single twice runs the query twice with the original arguments.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Fetches one row matching uuid, parentCustomerUid and subCatUid together. There is no opMode
   * filter, so unlike the list reads it can return a row whose opMode is set. If nothing matches,
   * the Single fails with EmptyResultSetException instead of emitting a value.
   */
  @Override
  public Single<Wishlist> getWishlistByUuid(final String uuid, final String parentCustomerUid,
      final String subCatUid) {
    // All three tests are plain equality, so a null for any argument matches no row and leads to
    // the empty-result error below.
    final String _sql = "SELECT * FROM Wishlist WHERE uuid=? and parentCustomerUid=? and subCatUid=?";
    // Pooled query object sized for three arguments, one per ? marker in the SQL.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    if (uuid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, uuid);
    }
    // _argIndex is set explicitly for each position: 1 for uuid, 2 for parentCustomerUid, 3 for
    // subCatUid, matching the order of the ? markers.
    _argIndex = 2;
    if (parentCustomerUid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, parentCustomerUid);
    }
    _argIndex = 3;
    if (subCatUid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, subCatUid);
    }
    return RxRoom.createSingle(new Callable<Wishlist>() {
      @Override
      public Wishlist call() throws Exception {
        // Runs at subscription time, with the arguments that were bound when getWishlistByUuid was
        // called.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column lookups happen even though at most one row is mapped; a missing column throws
          // here, before any row is read.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
          final int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(_cursor, "code");
          final int _cursorIndexOfWishlistUid = CursorUtil.getColumnIndexOrThrow(_cursor, "wishlistUid");
          final int _cursorIndexOfCatalogUid = CursorUtil.getColumnIndexOrThrow(_cursor, "catalogUid");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfShortCode = CursorUtil.getColumnIndexOrThrow(_cursor, "shortCode");
          final int _cursorIndexOfBucket = CursorUtil.getColumnIndexOrThrow(_cursor, "bucket");
          final int _cursorIndexOfUserUid = CursorUtil.getColumnIndexOrThrow(_cursor, "userUid");
          final int _cursorIndexOfCustomerUid = CursorUtil.getColumnIndexOrThrow(_cursor, "customerUid");
          final int _cursorIndexOfParentCustomerUid = CursorUtil.getColumnIndexOrThrow(_cursor, "parentCustomerUid");
          final int _cursorIndexOfOfferMonth = CursorUtil.getColumnIndexOrThrow(_cursor, "offerMonth");
          final int _cursorIndexOfOfferMonthUid = CursorUtil.getColumnIndexOrThrow(_cursor, "offerMonthUid");
          final int _cursorIndexOfCatUid = CursorUtil.getColumnIndexOrThrow(_cursor, "catUid");
          final int _cursorIndexOfSubCatUid = CursorUtil.getColumnIndexOrThrow(_cursor, "subCatUid");
          final int _cursorIndexOfAddedOn = CursorUtil.getColumnIndexOrThrow(_cursor, "addedOn");
          final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
          final int _cursorIndexOfNetPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "netPrice");
          final int _cursorIndexOfUnitUid = CursorUtil.getColumnIndexOrThrow(_cursor, "unitUid");
          final int _cursorIndexOfImageUid = CursorUtil.getColumnIndexOrThrow(_cursor, "imageUid");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "createdDate");
          final int _cursorIndexOfOpMode = CursorUtil.getColumnIndexOrThrow(_cursor, "opMode");
          final int _cursorIndexOfSynced = CursorUtil.getColumnIndexOrThrow(_cursor, "synced");
          final int _cursorIndexOfIsNew = CursorUtil.getColumnIndexOrThrow(_cursor, "isNew");
          final int _cursorIndexOfMustBuy = CursorUtil.getColumnIndexOrThrow(_cursor, "mustBuy");
          final int _cursorIndexOfIsAddedToCart = CursorUtil.getColumnIndexOrThrow(_cursor, "isAddedToCart");
          final Wishlist _result;
          // Only the first row is mapped. If several rows share all three values, the others are
          // ignored, and without ORDER BY it is not fixed which of them comes first.
          if (_cursor.moveToFirst()) {
            _result = new Wishlist();
            final Long _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getLong(_cursorIndexOfId);
            }
            _result.setId(_tmpId);
            final String _tmpUuid;
            if (_cursor.isNull(_cursorIndexOfUuid)) {
              _tmpUuid = null;
            } else {
              _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
            }
            _result.setUuid(_tmpUuid);
            final String _tmpCode;
            if (_cursor.isNull(_cursorIndexOfCode)) {
              _tmpCode = null;
            } else {
              _tmpCode = _cursor.getString(_cursorIndexOfCode);
            }
            _result.setCode(_tmpCode);
            final String _tmpWishlistUid;
            if (_cursor.isNull(_cursorIndexOfWishlistUid)) {
              _tmpWishlistUid = null;
            } else {
              _tmpWishlistUid = _cursor.getString(_cursorIndexOfWishlistUid);
            }
            _result.setWishlistUid(_tmpWishlistUid);
            final String _tmpCatalogUid;
            if (_cursor.isNull(_cursorIndexOfCatalogUid)) {
              _tmpCatalogUid = null;
            } else {
              _tmpCatalogUid = _cursor.getString(_cursorIndexOfCatalogUid);
            }
            _result.setCatalogUid(_tmpCatalogUid);
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            _result.setTitle(_tmpTitle);
            final String _tmpDescription;
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null;
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            }
            _result.setDescription(_tmpDescription);
            final String _tmpShortCode;
            if (_cursor.isNull(_cursorIndexOfShortCode)) {
              _tmpShortCode = null;
            } else {
              _tmpShortCode = _cursor.getString(_cursorIndexOfShortCode);
            }
            _result.setShortCode(_tmpShortCode);
            final String _tmpBucket;
            if (_cursor.isNull(_cursorIndexOfBucket)) {
              _tmpBucket = null;
            } else {
              _tmpBucket = _cursor.getString(_cursorIndexOfBucket);
            }
            _result.setBucket(_tmpBucket);
            final String _tmpUserUid;
            if (_cursor.isNull(_cursorIndexOfUserUid)) {
              _tmpUserUid = null;
            } else {
              _tmpUserUid = _cursor.getString(_cursorIndexOfUserUid);
            }
            _result.setUserUid(_tmpUserUid);
            final String _tmpCustomerUid;
            if (_cursor.isNull(_cursorIndexOfCustomerUid)) {
              _tmpCustomerUid = null;
            } else {
              _tmpCustomerUid = _cursor.getString(_cursorIndexOfCustomerUid);
            }
            _result.setCustomerUid(_tmpCustomerUid);
            final String _tmpParentCustomerUid;
            if (_cursor.isNull(_cursorIndexOfParentCustomerUid)) {
              _tmpParentCustomerUid = null;
            } else {
              _tmpParentCustomerUid = _cursor.getString(_cursorIndexOfParentCustomerUid);
            }
            _result.setParentCustomerUid(_tmpParentCustomerUid);
            final String _tmpOfferMonth;
            if (_cursor.isNull(_cursorIndexOfOfferMonth)) {
              _tmpOfferMonth = null;
            } else {
              _tmpOfferMonth = _cursor.getString(_cursorIndexOfOfferMonth);
            }
            _result.setOfferMonth(_tmpOfferMonth);
            final String _tmpOfferMonthUid;
            if (_cursor.isNull(_cursorIndexOfOfferMonthUid)) {
              _tmpOfferMonthUid = null;
            } else {
              _tmpOfferMonthUid = _cursor.getString(_cursorIndexOfOfferMonthUid);
            }
            _result.setOfferMonthUid(_tmpOfferMonthUid);
            final String _tmpCatUid;
            if (_cursor.isNull(_cursorIndexOfCatUid)) {
              _tmpCatUid = null;
            } else {
              _tmpCatUid = _cursor.getString(_cursorIndexOfCatUid);
            }
            _result.setCatUid(_tmpCatUid);
            final String _tmpSubCatUid;
            if (_cursor.isNull(_cursorIndexOfSubCatUid)) {
              _tmpSubCatUid = null;
            } else {
              _tmpSubCatUid = _cursor.getString(_cursorIndexOfSubCatUid);
            }
            _result.setSubCatUid(_tmpSubCatUid);
            final Long _tmpAddedOn;
            if (_cursor.isNull(_cursorIndexOfAddedOn)) {
              _tmpAddedOn = null;
            } else {
              _tmpAddedOn = _cursor.getLong(_cursorIndexOfAddedOn);
            }
            _result.setAddedOn(_tmpAddedOn);
            final Double _tmpPrice;
            if (_cursor.isNull(_cursorIndexOfPrice)) {
              _tmpPrice = null;
            } else {
              _tmpPrice = _cursor.getDouble(_cursorIndexOfPrice);
            }
            _result.setPrice(_tmpPrice);
            final Double _tmpNetPrice;
            if (_cursor.isNull(_cursorIndexOfNetPrice)) {
              _tmpNetPrice = null;
            } else {
              _tmpNetPrice = _cursor.getDouble(_cursorIndexOfNetPrice);
            }
            _result.setNetPrice(_tmpNetPrice);
            final String _tmpUnitUid;
            if (_cursor.isNull(_cursorIndexOfUnitUid)) {
              _tmpUnitUid = null;
            } else {
              _tmpUnitUid = _cursor.getString(_cursorIndexOfUnitUid);
            }
            _result.setUnitUid(_tmpUnitUid);
            final String _tmpImageUid;
            if (_cursor.isNull(_cursorIndexOfImageUid)) {
              _tmpImageUid = null;
            } else {
              _tmpImageUid = _cursor.getString(_cursorIndexOfImageUid);
            }
            _result.setImageUid(_tmpImageUid);
            final Long _tmpStatus;
            if (_cursor.isNull(_cursorIndexOfStatus)) {
              _tmpStatus = null;
            } else {
              _tmpStatus = _cursor.getLong(_cursorIndexOfStatus);
            }
            _result.setStatus(_tmpStatus);
            final Long _tmpCreatedDate;
            if (_cursor.isNull(_cursorIndexOfCreatedDate)) {
              _tmpCreatedDate = null;
            } else {
              _tmpCreatedDate = _cursor.getLong(_cursorIndexOfCreatedDate);
            }
            _result.setCreatedDate(_tmpCreatedDate);
            final Integer _tmpOpMode;
            // This query does not require opMode to be NULL, so unlike the list reads, opMode may
            // come back with a value here.
            if (_cursor.isNull(_cursorIndexOfOpMode)) {
              _tmpOpMode = null;
            } else {
              _tmpOpMode = _cursor.getInt(_cursorIndexOfOpMode);
            }
            _result.setOpMode(_tmpOpMode);
            final Integer _tmpSynced;
            if (_cursor.isNull(_cursorIndexOfSynced)) {
              _tmpSynced = null;
            } else {
              _tmpSynced = _cursor.getInt(_cursorIndexOfSynced);
            }
            _result.setSynced(_tmpSynced);
            final Integer _tmpIsNew;
            if (_cursor.isNull(_cursorIndexOfIsNew)) {
              _tmpIsNew = null;
            } else {
              _tmpIsNew = _cursor.getInt(_cursorIndexOfIsNew);
            }
            _result.setIsNew(_tmpIsNew);
            final Integer _tmpMustBuy;
            if (_cursor.isNull(_cursorIndexOfMustBuy)) {
              _tmpMustBuy = null;
            } else {
              _tmpMustBuy = _cursor.getInt(_cursorIndexOfMustBuy);
            }
            _result.setMustBuy(_tmpMustBuy);
            final boolean _tmpIsAddedToCart;
            _tmpIsAddedToCart = _cursor.getInt(_cursorIndexOfIsAddedToCart) != 0;
            _result.setAddedToCart(_tmpIsAddedToCart);
          } else {
            // With no row, _result stays null, and the check that follows turns that into an
            // error.
            _result = null;
          }
          // A null here means the cursor had no row, so the Single fails with
          // EmptyResultSetException instead of emitting. Subscribers see onError, for example when
          // no row has the given uuid.
          if(_result == null) {
            // The message carries the SQL text from getSql, not the bound values, so the arguments
            // that matched nothing do not appear in it.
            throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The same delayed release as in getWishList: the pooled query stays bound until this
      // Callable is collected, so re-subscribing repeats the lookup.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Lists rows for one parentCustomerUid and one subCatUid whose opMode is NULL. This is
   * getWishList's filter with an added subCatUid test, so for the same parentCustomerUid its
   * result is always a subset of getWishList's.
   */
  @Override
  public Single<List<Wishlist>> getWishlistListByCategory(final String parentCustomerUid,
      final String subCatUid) {
    // A null parentCustomerUid or subCatUid matches nothing, because an equality test against NULL
    // is never true; the Single then emits an empty list.
    final String _sql = "SELECT * FROM Wishlist WHERE parentCustomerUid=? and subCatUid=? AND opMode is null";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (parentCustomerUid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, parentCustomerUid);
    }
    _argIndex = 2;
    if (subCatUid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, subCatUid);
    }
    return RxRoom.createSingle(new Callable<List<Wishlist>>() {
      @Override
      public List<Wishlist> call() throws Exception {
        // Executed once per subscription and reads the two arguments bound above.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
          final int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(_cursor, "code");
          final int _cursorIndexOfWishlistUid = CursorUtil.getColumnIndexOrThrow(_cursor, "wishlistUid");
          final int _cursorIndexOfCatalogUid = CursorUtil.getColumnIndexOrThrow(_cursor, "catalogUid");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfShortCode = CursorUtil.getColumnIndexOrThrow(_cursor, "shortCode");
          final int _cursorIndexOfBucket = CursorUtil.getColumnIndexOrThrow(_cursor, "bucket");
          final int _cursorIndexOfUserUid = CursorUtil.getColumnIndexOrThrow(_cursor, "userUid");
          final int _cursorIndexOfCustomerUid = CursorUtil.getColumnIndexOrThrow(_cursor, "customerUid");
          final int _cursorIndexOfParentCustomerUid = CursorUtil.getColumnIndexOrThrow(_cursor, "parentCustomerUid");
          final int _cursorIndexOfOfferMonth = CursorUtil.getColumnIndexOrThrow(_cursor, "offerMonth");
          final int _cursorIndexOfOfferMonthUid = CursorUtil.getColumnIndexOrThrow(_cursor, "offerMonthUid");
          final int _cursorIndexOfCatUid = CursorUtil.getColumnIndexOrThrow(_cursor, "catUid");
          final int _cursorIndexOfSubCatUid = CursorUtil.getColumnIndexOrThrow(_cursor, "subCatUid");
          final int _cursorIndexOfAddedOn = CursorUtil.getColumnIndexOrThrow(_cursor, "addedOn");
          final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
          final int _cursorIndexOfNetPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "netPrice");
          final int _cursorIndexOfUnitUid = CursorUtil.getColumnIndexOrThrow(_cursor, "unitUid");
          final int _cursorIndexOfImageUid = CursorUtil.getColumnIndexOrThrow(_cursor, "imageUid");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "createdDate");
          final int _cursorIndexOfOpMode = CursorUtil.getColumnIndexOrThrow(_cursor, "opMode");
          final int _cursorIndexOfSynced = CursorUtil.getColumnIndexOrThrow(_cursor, "synced");
          final int _cursorIndexOfIsNew = CursorUtil.getColumnIndexOrThrow(_cursor, "isNew");
          final int _cursorIndexOfMustBuy = CursorUtil.getColumnIndexOrThrow(_cursor, "mustBuy");
          final int _cursorIndexOfIsAddedToCart = CursorUtil.getColumnIndexOrThrow(_cursor, "isAddedToCart");
          // Capacity comes from getCount. With no matches the method still succeeds with an empty
          // list, unlike getWishlistByUuid, which fails.
          final List<Wishlist> _result = new ArrayList<Wishlist>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Wishlist _item;
            _item = new Wishlist();
            final Long _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getLong(_cursorIndexOfId);
            }
            _item.setId(_tmpId);
            final String _tmpUuid;
            if (_cursor.isNull(_cursorIndexOfUuid)) {
              _tmpUuid = null;
            } else {
              _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
            }
            _item.setUuid(_tmpUuid);
            final String _tmpCode;
            if (_cursor.isNull(_cursorIndexOfCode)) {
              _tmpCode = null;
            } else {
              _tmpCode = _cursor.getString(_cursorIndexOfCode);
            }
            _item.setCode(_tmpCode);
            final String _tmpWishlistUid;
            if (_cursor.isNull(_cursorIndexOfWishlistUid)) {
              _tmpWishlistUid = null;
            } else {
              _tmpWishlistUid = _cursor.getString(_cursorIndexOfWishlistUid);
            }
            _item.setWishlistUid(_tmpWishlistUid);
            final String _tmpCatalogUid;
            if (_cursor.isNull(_cursorIndexOfCatalogUid)) {
              _tmpCatalogUid = null;
            } else {
              _tmpCatalogUid = _cursor.getString(_cursorIndexOfCatalogUid);
            }
            _item.setCatalogUid(_tmpCatalogUid);
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            _item.setTitle(_tmpTitle);
            final String _tmpDescription;
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null;
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            }
            _item.setDescription(_tmpDescription);
            final String _tmpShortCode;
            if (_cursor.isNull(_cursorIndexOfShortCode)) {
              _tmpShortCode = null;
            } else {
              _tmpShortCode = _cursor.getString(_cursorIndexOfShortCode);
            }
            _item.setShortCode(_tmpShortCode);
            final String _tmpBucket;
            if (_cursor.isNull(_cursorIndexOfBucket)) {
              _tmpBucket = null;
            } else {
              _tmpBucket = _cursor.getString(_cursorIndexOfBucket);
            }
            _item.setBucket(_tmpBucket);
            final String _tmpUserUid;
            if (_cursor.isNull(_cursorIndexOfUserUid)) {
              _tmpUserUid = null;
            } else {
              _tmpUserUid = _cursor.getString(_cursorIndexOfUserUid);
            }
            _item.setUserUid(_tmpUserUid);
            final String _tmpCustomerUid;
            if (_cursor.isNull(_cursorIndexOfCustomerUid)) {
              _tmpCustomerUid = null;
            } else {
              _tmpCustomerUid = _cursor.getString(_cursorIndexOfCustomerUid);
            }
            _item.setCustomerUid(_tmpCustomerUid);
            final String _tmpParentCustomerUid;
            if (_cursor.isNull(_cursorIndexOfParentCustomerUid)) {
              _tmpParentCustomerUid = null;
            } else {
              _tmpParentCustomerUid = _cursor.getString(_cursorIndexOfParentCustomerUid);
            }
            _item.setParentCustomerUid(_tmpParentCustomerUid);
            final String _tmpOfferMonth;
            if (_cursor.isNull(_cursorIndexOfOfferMonth)) {
              _tmpOfferMonth = null;
            } else {
              _tmpOfferMonth = _cursor.getString(_cursorIndexOfOfferMonth);
            }
            _item.setOfferMonth(_tmpOfferMonth);
            final String _tmpOfferMonthUid;
            if (_cursor.isNull(_cursorIndexOfOfferMonthUid)) {
              _tmpOfferMonthUid = null;
            } else {
              _tmpOfferMonthUid = _cursor.getString(_cursorIndexOfOfferMonthUid);
            }
            _item.setOfferMonthUid(_tmpOfferMonthUid);
            final String _tmpCatUid;
            if (_cursor.isNull(_cursorIndexOfCatUid)) {
              _tmpCatUid = null;
            } else {
              _tmpCatUid = _cursor.getString(_cursorIndexOfCatUid);
            }
            _item.setCatUid(_tmpCatUid);
            // Every returned row satisfied subCatUid=?, so this column is non-null for each item.
            final String _tmpSubCatUid;
            if (_cursor.isNull(_cursorIndexOfSubCatUid)) {
              _tmpSubCatUid = null;
            } else {
              _tmpSubCatUid = _cursor.getString(_cursorIndexOfSubCatUid);
            }
            _item.setSubCatUid(_tmpSubCatUid);
            final Long _tmpAddedOn;
            if (_cursor.isNull(_cursorIndexOfAddedOn)) {
              _tmpAddedOn = null;
            } else {
              _tmpAddedOn = _cursor.getLong(_cursorIndexOfAddedOn);
            }
            _item.setAddedOn(_tmpAddedOn);
            final Double _tmpPrice;
            if (_cursor.isNull(_cursorIndexOfPrice)) {
              _tmpPrice = null;
            } else {
              _tmpPrice = _cursor.getDouble(_cursorIndexOfPrice);
            }
            _item.setPrice(_tmpPrice);
            final Double _tmpNetPrice;
            if (_cursor.isNull(_cursorIndexOfNetPrice)) {
              _tmpNetPrice = null;
            } else {
              _tmpNetPrice = _cursor.getDouble(_cursorIndexOfNetPrice);
            }
            _item.setNetPrice(_tmpNetPrice);
            final String _tmpUnitUid;
            if (_cursor.isNull(_cursorIndexOfUnitUid)) {
              _tmpUnitUid = null;
            } else {
              _tmpUnitUid = _cursor.getString(_cursorIndexOfUnitUid);
            }
            _item.setUnitUid(_tmpUnitUid);
            final String _tmpImageUid;
            if (_cursor.isNull(_cursorIndexOfImageUid)) {
              _tmpImageUid = null;
            } else {
              _tmpImageUid = _cursor.getString(_cursorIndexOfImageUid);
            }
            _item.setImageUid(_tmpImageUid);
            final Long _tmpStatus;
            if (_cursor.isNull(_cursorIndexOfStatus)) {
              _tmpStatus = null;
            } else {
              _tmpStatus = _cursor.getLong(_cursorIndexOfStatus);
            }
            _item.setStatus(_tmpStatus);
            final Long _tmpCreatedDate;
            if (_cursor.isNull(_cursorIndexOfCreatedDate)) {
              _tmpCreatedDate = null;
            } else {
              _tmpCreatedDate = _cursor.getLong(_cursorIndexOfCreatedDate);
            }
            _item.setCreatedDate(_tmpCreatedDate);
            // The query's filter guarantees opMode is NULL in every returned row, so this always
            // sets null.
            final Integer _tmpOpMode;
            if (_cursor.isNull(_cursorIndexOfOpMode)) {
              _tmpOpMode = null;
            } else {
              _tmpOpMode = _cursor.getInt(_cursorIndexOfOpMode);
            }
            _item.setOpMode(_tmpOpMode);
            final Integer _tmpSynced;
            if (_cursor.isNull(_cursorIndexOfSynced)) {
              _tmpSynced = null;
            } else {
              _tmpSynced = _cursor.getInt(_cursorIndexOfSynced);
            }
            _item.setSynced(_tmpSynced);
            final Integer _tmpIsNew;
            if (_cursor.isNull(_cursorIndexOfIsNew)) {
              _tmpIsNew = null;
            } else {
              _tmpIsNew = _cursor.getInt(_cursorIndexOfIsNew);
            }
            _item.setIsNew(_tmpIsNew);
            final Integer _tmpMustBuy;
            if (_cursor.isNull(_cursorIndexOfMustBuy)) {
              _tmpMustBuy = null;
            } else {
              _tmpMustBuy = _cursor.getInt(_cursorIndexOfMustBuy);
            }
            _item.setMustBuy(_tmpMustBuy);
            final boolean _tmpIsAddedToCart;
            _tmpIsAddedToCart = _cursor.getInt(_cursorIndexOfIsAddedToCart) != 0;
            _item.setAddedToCart(_tmpIsAddedToCart);
            // Items are appended in the order the cursor returns rows.
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Releases the two-argument query only at garbage collection, so each subscription reruns it
      // with the same bound values.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Lists rows for one parentCustomerUid whose synced is NULL or 0. There is no opMode condition,
   * so rows that getWishList hides because of a non-null opMode still appear here.
   */
  @Override
  public Single<List<Wishlist>> getNonSyncedWishlist(final String parentCustomerUid) {
    // The parentheses keep the OR inside the parentCustomerUid test. For example, with rows whose
    // synced is NULL, 0, 1 and 2, only the first two are returned. Without the parentheses, AND
    // binds tighter, and every row with synced=0 would match whatever its parentCustomerUid.
    final String _sql = "SELECT * FROM Wishlist WHERE  parentCustomerUid=? AND (synced is null or synced=0)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // As in the other reads, a null argument makes parentCustomerUid=? fail for every row, so the
    // result is an empty list.
    if (parentCustomerUid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, parentCustomerUid);
    }
    return RxRoom.createSingle(new Callable<List<Wishlist>>() {
      @Override
      public List<Wishlist> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Looking columns up by name keeps the mapping independent of the table's column order;
          // only the names have to exist in the result.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
          final int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(_cursor, "code");
          final int _cursorIndexOfWishlistUid = CursorUtil.getColumnIndexOrThrow(_cursor, "wishlistUid");
          final int _cursorIndexOfCatalogUid = CursorUtil.getColumnIndexOrThrow(_cursor, "catalogUid");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfShortCode = CursorUtil.getColumnIndexOrThrow(_cursor, "shortCode");
          final int _cursorIndexOfBucket = CursorUtil.getColumnIndexOrThrow(_cursor, "bucket");
          final int _cursorIndexOfUserUid = CursorUtil.getColumnIndexOrThrow(_cursor, "userUid");
          final int _cursorIndexOfCustomerUid = CursorUtil.getColumnIndexOrThrow(_cursor, "customerUid");
          final int _cursorIndexOfParentCustomerUid = CursorUtil.getColumnIndexOrThrow(_cursor, "parentCustomerUid");
          final int _cursorIndexOfOfferMonth = CursorUtil.getColumnIndexOrThrow(_cursor, "offerMonth");
          final int _cursorIndexOfOfferMonthUid = CursorUtil.getColumnIndexOrThrow(_cursor, "offerMonthUid");
          final int _cursorIndexOfCatUid = CursorUtil.getColumnIndexOrThrow(_cursor, "catUid");
          final int _cursorIndexOfSubCatUid = CursorUtil.getColumnIndexOrThrow(_cursor, "subCatUid");
          final int _cursorIndexOfAddedOn = CursorUtil.getColumnIndexOrThrow(_cursor, "addedOn");
          final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
          final int _cursorIndexOfNetPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "netPrice");
          final int _cursorIndexOfUnitUid = CursorUtil.getColumnIndexOrThrow(_cursor, "unitUid");
          final int _cursorIndexOfImageUid = CursorUtil.getColumnIndexOrThrow(_cursor, "imageUid");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "createdDate");
          final int _cursorIndexOfOpMode = CursorUtil.getColumnIndexOrThrow(_cursor, "opMode");
          final int _cursorIndexOfSynced = CursorUtil.getColumnIndexOrThrow(_cursor, "synced");
          final int _cursorIndexOfIsNew = CursorUtil.getColumnIndexOrThrow(_cursor, "isNew");
          final int _cursorIndexOfMustBuy = CursorUtil.getColumnIndexOrThrow(_cursor, "mustBuy");
          final int _cursorIndexOfIsAddedToCart = CursorUtil.getColumnIndexOrThrow(_cursor, "isAddedToCart");
          // Sized from the row count; no unsynced rows gives an empty list, not an error.
          final List<Wishlist> _result = new ArrayList<Wishlist>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Wishlist _item;
            _item = new Wishlist();
            final Long _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getLong(_cursorIndexOfId);
            }
            _item.setId(_tmpId);
            final String _tmpUuid;
            if (_cursor.isNull(_cursorIndexOfUuid)) {
              _tmpUuid = null;
            } else {
              _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
            }
            _item.setUuid(_tmpUuid);
            final String _tmpCode;
            if (_cursor.isNull(_cursorIndexOfCode)) {
              _tmpCode = null;
            } else {
              _tmpCode = _cursor.getString(_cursorIndexOfCode);
            }
            _item.setCode(_tmpCode);
            final String _tmpWishlistUid;
            if (_cursor.isNull(_cursorIndexOfWishlistUid)) {
              _tmpWishlistUid = null;
            } else {
              _tmpWishlistUid = _cursor.getString(_cursorIndexOfWishlistUid);
            }
            _item.setWishlistUid(_tmpWishlistUid);
            final String _tmpCatalogUid;
            if (_cursor.isNull(_cursorIndexOfCatalogUid)) {
              _tmpCatalogUid = null;
            } else {
              _tmpCatalogUid = _cursor.getString(_cursorIndexOfCatalogUid);
            }
            _item.setCatalogUid(_tmpCatalogUid);
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            _item.setTitle(_tmpTitle);
            final String _tmpDescription;
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null;
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            }
            _item.setDescription(_tmpDescription);
            final String _tmpShortCode;
            if (_cursor.isNull(_cursorIndexOfShortCode)) {
              _tmpShortCode = null;
            } else {
              _tmpShortCode = _cursor.getString(_cursorIndexOfShortCode);
            }
            _item.setShortCode(_tmpShortCode);
            final String _tmpBucket;
            if (_cursor.isNull(_cursorIndexOfBucket)) {
              _tmpBucket = null;
            } else {
              _tmpBucket = _cursor.getString(_cursorIndexOfBucket);
            }
            _item.setBucket(_tmpBucket);
            final String _tmpUserUid;
            if (_cursor.isNull(_cursorIndexOfUserUid)) {
              _tmpUserUid = null;
            } else {
              _tmpUserUid = _cursor.getString(_cursorIndexOfUserUid);
            }
            _item.setUserUid(_tmpUserUid);
            final String _tmpCustomerUid;
            if (_cursor.isNull(_cursorIndexOfCustomerUid)) {
              _tmpCustomerUid = null;
            } else {
              _tmpCustomerUid = _cursor.getString(_cursorIndexOfCustomerUid);
            }
            _item.setCustomerUid(_tmpCustomerUid);
            final String _tmpParentCustomerUid;
            if (_cursor.isNull(_cursorIndexOfParentCustomerUid)) {
              _tmpParentCustomerUid = null;
            } else {
              _tmpParentCustomerUid = _cursor.getString(_cursorIndexOfParentCustomerUid);
            }
            _item.setParentCustomerUid(_tmpParentCustomerUid);
            final String _tmpOfferMonth;
            if (_cursor.isNull(_cursorIndexOfOfferMonth)) {
              _tmpOfferMonth = null;
            } else {
              _tmpOfferMonth = _cursor.getString(_cursorIndexOfOfferMonth);
            }
            _item.setOfferMonth(_tmpOfferMonth);
            final String _tmpOfferMonthUid;
            if (_cursor.isNull(_cursorIndexOfOfferMonthUid)) {
              _tmpOfferMonthUid = null;
            } else {
              _tmpOfferMonthUid = _cursor.getString(_cursorIndexOfOfferMonthUid);
            }
            _item.setOfferMonthUid(_tmpOfferMonthUid);
            final String _tmpCatUid;
            if (_cursor.isNull(_cursorIndexOfCatUid)) {
              _tmpCatUid = null;
            } else {
              _tmpCatUid = _cursor.getString(_cursorIndexOfCatUid);
            }
            _item.setCatUid(_tmpCatUid);
            final String _tmpSubCatUid;
            if (_cursor.isNull(_cursorIndexOfSubCatUid)) {
              _tmpSubCatUid = null;
            } else {
              _tmpSubCatUid = _cursor.getString(_cursorIndexOfSubCatUid);
            }
            _item.setSubCatUid(_tmpSubCatUid);
            final Long _tmpAddedOn;
            if (_cursor.isNull(_cursorIndexOfAddedOn)) {
              _tmpAddedOn = null;
            } else {
              _tmpAddedOn = _cursor.getLong(_cursorIndexOfAddedOn);
            }
            _item.setAddedOn(_tmpAddedOn);
            final Double _tmpPrice;
            if (_cursor.isNull(_cursorIndexOfPrice)) {
              _tmpPrice = null;
            } else {
              _tmpPrice = _cursor.getDouble(_cursorIndexOfPrice);
            }
            _item.setPrice(_tmpPrice);
            final Double _tmpNetPrice;
            if (_cursor.isNull(_cursorIndexOfNetPrice)) {
              _tmpNetPrice = null;
            } else {
              _tmpNetPrice = _cursor.getDouble(_cursorIndexOfNetPrice);
            }
            _item.setNetPrice(_tmpNetPrice);
            final String _tmpUnitUid;
            if (_cursor.isNull(_cursorIndexOfUnitUid)) {
              _tmpUnitUid = null;
            } else {
              _tmpUnitUid = _cursor.getString(_cursorIndexOfUnitUid);
            }
            _item.setUnitUid(_tmpUnitUid);
            final String _tmpImageUid;
            if (_cursor.isNull(_cursorIndexOfImageUid)) {
              _tmpImageUid = null;
            } else {
              _tmpImageUid = _cursor.getString(_cursorIndexOfImageUid);
            }
            _item.setImageUid(_tmpImageUid);
            final Long _tmpStatus;
            if (_cursor.isNull(_cursorIndexOfStatus)) {
              _tmpStatus = null;
            } else {
              _tmpStatus = _cursor.getLong(_cursorIndexOfStatus);
            }
            _item.setStatus(_tmpStatus);
            final Long _tmpCreatedDate;
            if (_cursor.isNull(_cursorIndexOfCreatedDate)) {
              _tmpCreatedDate = null;
            } else {
              _tmpCreatedDate = _cursor.getLong(_cursorIndexOfCreatedDate);
            }
            _item.setCreatedDate(_tmpCreatedDate);
            // opMode is copied as stored; this query can return rows with any opMode, including
            // non-null ones.
            final Integer _tmpOpMode;
            if (_cursor.isNull(_cursorIndexOfOpMode)) {
              _tmpOpMode = null;
            } else {
              _tmpOpMode = _cursor.getInt(_cursorIndexOfOpMode);
            }
            _item.setOpMode(_tmpOpMode);
            // Because of the WHERE clause, synced here is always null or 0 for every item.
            final Integer _tmpSynced;
            if (_cursor.isNull(_cursorIndexOfSynced)) {
              _tmpSynced = null;
            } else {
              _tmpSynced = _cursor.getInt(_cursorIndexOfSynced);
            }
            _item.setSynced(_tmpSynced);
            final Integer _tmpIsNew;
            if (_cursor.isNull(_cursorIndexOfIsNew)) {
              _tmpIsNew = null;
            } else {
              _tmpIsNew = _cursor.getInt(_cursorIndexOfIsNew);
            }
            _item.setIsNew(_tmpIsNew);
            final Integer _tmpMustBuy;
            if (_cursor.isNull(_cursorIndexOfMustBuy)) {
              _tmpMustBuy = null;
            } else {
              _tmpMustBuy = _cursor.getInt(_cursorIndexOfMustBuy);
            }
            _item.setMustBuy(_tmpMustBuy);
            final boolean _tmpIsAddedToCart;
            _tmpIsAddedToCart = _cursor.getInt(_cursorIndexOfIsAddedToCart) != 0;
            _item.setAddedToCart(_tmpIsAddedToCart);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Same late release of the pooled query as the other reads, so repeated subscriptions
      // re-read the unsynced rows.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Counts the distinct non-null catalogUid values among rows that match the given
   * parentCustomerUid and subCatUid and have a NULL opMode. The first argument is bound to the
   * parentCustomerUid column and the second to the subCatUid column.
   */
  @Override
  public Single<Integer> getWishlistCount(final String customerUid, final String subCatCode) {
    // COUNT(DISTINCT catalogUid) ignores NULL and counts duplicates once: rows with catalogUid A,
    // A, B and NULL give 2. An aggregate without GROUP BY always returns exactly one row, so a
    // filter that matches nothing gives 0.
    final String _sql = "SELECT COUNT(DISTINCT  catalogUid) as count  FROM Wishlist WHERE parentCustomerUid=? AND subCatUid=? AND opMode is null";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (customerUid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, customerUid);
    }
    _argIndex = 2;
    if (subCatCode == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, subCatCode);
    }
    return RxRoom.createSingle(new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          // moveToFirst succeeds because the aggregate returns one row; the else branch handles a
          // cursor with no rows.
          if (_cursor.moveToFirst()) {
            final Integer _tmp;
            // The count is read from position 0, the only column, rather than by its alias. COUNT
            // never produces NULL, so the value is filled from getInt.
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(0);
            }
            _result = _tmp;
          } else {
            _result = null;
          }
          // The Single fails with EmptyResultSetException only if no value was read. A filter that
          // matches nothing still yields 0 and emits normally.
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
   * Lists the type converter classes this DAO needs. The list is empty because every column maps
   * directly to SQLite INTEGER, REAL or TEXT through the String, Long, Integer, Double and boolean
   * fields that are bound and read above.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
