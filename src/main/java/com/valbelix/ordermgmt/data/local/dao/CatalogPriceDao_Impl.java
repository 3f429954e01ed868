/*
 * Stores and reads CatalogPriceItem rows in the CatalogPriceItem table through Room. The
 * constructor builds two reusable statements on the same database: an INSERT OR REPLACE adapter
 * used by insert() and a DELETE used by clearTable(). Both writes run synchronously inside a
 * transaction on the calling thread. getCatalogPriceSizeCode() instead returns a Single that runs
 * its SELECT only when subscribed and maps each cursor row back into a CatalogPriceItem, keeping
 * SQL NULLs as Java nulls. The column order in the insert SQL, the bind indexes and the
 * constructor argument order used when reading must stay aligned.
 */
package com.valbelix.ordermgmt.data.local.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.valbelix.ordermgmt.models.catalogPrice.CatalogPriceItem;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings("unchecked")
public final class CatalogPriceDao_Impl implements CatalogPriceDao {
    /**
     * Database that every statement and query here runs against; it also supplies the transaction
     * calls the write methods wrap around their work.
     */
    private final RoomDatabase __db;

    /**
     * Reusable insert statement that compiles the SQL once and binds each entity of a list in
     * turn.
     */
    private final EntityInsertionAdapter<CatalogPriceItem> __insertionAdapterOfCatalogPriceItem;

    private final SharedSQLiteStatement __preparedStmtOfClearTable;

    public CatalogPriceDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfCatalogPriceItem = new EntityInsertionAdapter<CatalogPriceItem>(__db) {
            @Override
            public String createQuery() {
                // OR REPLACE makes a row that collides with an existing one on a unique or primary
                // key overwrite it instead of failing, so reinserting the same items updates them.
                // The fourteen placeholders are numbered 1 to 14 in this column order, which
                // bind() below follows index by index.
                return "INSERT OR REPLACE INTO `CatalogPriceItem` (`id`,`catalogUid`,`sizeCode`,`unitUid`,`eanCode`,`customerGroup`,`tenantUid`,`parentTenantUid`,`createdTime`,`multiplier`,`priceCode`,`tax`,`price`,`netPrice`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, CatalogPriceItem value) {
                // Each nullable field is bound as SQL NULL when absent, because the typed bind
                // calls take primitives and unboxing a null wrapper would throw
                // NullPointerException.
                if (value.getId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindLong(1, value.getId());
                }
                if (value.getCatalogUid() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, value.getCatalogUid());
                }
                if (value.getSizeCode() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, value.getSizeCode());
                }
                if (value.getUnitUid() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, value.getUnitUid());
                }
                if (value.getEanCode() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, value.getEanCode());
                }
                if (value.getCustomerGroup() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, value.getCustomerGroup());
                }
                if (value.getTenantUid() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, value.getTenantUid());
                }
                if (value.getParentTenantUid() == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, value.getParentTenantUid());
                }
                // Integer-valued fields such as createdTime and multiplier are widened to long for
                // bindLong, so a value of 42 is bound as the integer 42.
                if (value.getCreatedTime() == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindLong(9, value.getCreatedTime());
                }
                if (value.getMultiplier() == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindLong(10, value.getMultiplier());
                }
                if (value.getPriceCode() == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindString(11, value.getPriceCode());
                }
                if (value.getTax() == null) {
                    statement.bindNull(12);
                } else {
                    statement.bindDouble(12, value.getTax());
                }
                if (value.getPrice() == null) {
                    statement.bindNull(13);
                } else {
                    statement.bindDouble(13, value.getPrice());
                }
                if (value.getNetPrice() == null) {
                    statement.bindNull(14);
                } else {
                    statement.bindDouble(14, value.getNetPrice());
                }
            }
        };
        // Shared DELETE statement: Room hands out its one compiled instance through acquire() and
        // takes it back through release(), so repeated clears reuse it.
        this.__preparedStmtOfClearTable = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM CatalogPriceItem";
            }
        };
    }

    @Override
    public void insert(final List<CatalogPriceItem> catalogPrice) {
        // Fails fast when this blocking write is called from inside a coroutine-suspending Room
        // transaction.
        __db.assertNotSuspendingTransaction();
        // All items go in one transaction. If any insert throws, setTransactionSuccessful is
        // skipped and endTransaction rolls the whole batch back, so a list of 100 that fails at
        // item 60 leaves none of them written. An empty list commits with no change.
        __db.beginTransaction();
        try {
            __insertionAdapterOfCatalogPriceItem.insert(catalogPrice);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void clearTable() {
        __db.assertNotSuspendingTransaction();
        // The statement is acquired before the transaction and released in finally after
        // endTransaction, so it returns to Room even when the delete throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfClearTable.acquire();
        __db.beginTransaction();
        try {
            // Removes every row in the table; the statement has no filter.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfClearTable.release(_stmt);
        }
    }

    /**
     * The argument is bound now, at call time, but the SELECT only runs when the Single is
     * subscribed, and it runs again on each subscription. A null uuid binds NULL, and catalogUid =
     * NULL is never true in SQL, so the Single then emits an empty list rather than an error.
     */
    @Override
    public Single<List<CatalogPriceItem>> getCatalogPriceSizeCode(final String uuid) {
        // COLLATE NOCASE makes the comparison ignore ASCII letter case, so a stored catalogUid of
        // 'AB12' matches an argument of 'ab12'.
        final String _sql = "SELECT * FROM CATALOGPRICEITEM where catalogUid=? COLLATE NOCASE";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (uuid == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, uuid);
        }
        return RxRoom.createSingle(new Callable<List<CatalogPriceItem>>() {
            @Override
            public List<CatalogPriceItem> call() throws Exception {
                // Runs the query on whichever thread subscribes. The cursor is closed in finally
                // whether the mapping succeeds or throws.
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    // Column positions are looked up by name once, before the loop.
                    // getColumnIndexOrThrow raises IllegalArgumentException if the result lacks a
                    // column, and that would reach subscribers as an error on the Single.
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfCatalogUid = CursorUtil.getColumnIndexOrThrow(_cursor, "catalogUid");
                    final int _cursorIndexOfSizeCode = CursorUtil.getColumnIndexOrThrow(_cursor, "sizeCode");
                    final int _cursorIndexOfUnitUid = CursorUtil.getColumnIndexOrThrow(_cursor, "unitUid");
                    final int _cursorIndexOfEanCode = CursorUtil.getColumnIndexOrThrow(_cursor, "eanCode");
                    final int _cursorIndexOfCustomerGroup = CursorUtil.getColumnIndexOrThrow(_cursor, "customerGroup");
                    final int _cursorIndexOfTenantUid = CursorUtil.getColumnIndexOrThrow(_cursor, "tenantUid");
                    final int _cursorIndexOfParentTenantUid = CursorUtil.getColumnIndexOrThrow(_cursor, "parentTenantUid");
                    final int _cursorIndexOfCreatedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createdTime");
                    final int _cursorIndexOfMultiplier = CursorUtil.getColumnIndexOrThrow(_cursor, "multiplier");
                    final int _cursorIndexOfPriceCode = CursorUtil.getColumnIndexOrThrow(_cursor, "priceCode");
                    final int _cursorIndexOfTax = CursorUtil.getColumnIndexOrThrow(_cursor, "tax");
                    final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
                    final int _cursorIndexOfNetPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "netPrice");
                    // Sized to the row count up front so the list does not have to grow while it
                    // fills.
                    final List<CatalogPriceItem> _result = new ArrayList<CatalogPriceItem>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final CatalogPriceItem _item;
                        final Integer _tmpId;
                        // Every column is tested with isNull before its getter, because getInt or
                        // getDouble on a NULL cell returns 0. This keeps a missing price as null
                        // instead of turning it into 0.0.
                        if (_cursor.isNull(_cursorIndexOfId)) {
                            _tmpId = null;
                        } else {
                            _tmpId = _cursor.getInt(_cursorIndexOfId);
                        }
                        final String _tmpCatalogUid;
                        if (_cursor.isNull(_cursorIndexOfCatalogUid)) {
                            _tmpCatalogUid = null;
                        } else {
                            _tmpCatalogUid = _cursor.getString(_cursorIndexOfCatalogUid);
                        }
                        final String _tmpSizeCode;
                        if (_cursor.isNull(_cursorIndexOfSizeCode)) {
                            _tmpSizeCode = null;
                        } else {
                            _tmpSizeCode = _cursor.getString(_cursorIndexOfSizeCode);
                        }
                        final String _tmpUnitUid;
                        if (_cursor.isNull(_cursorIndexOfUnitUid)) {
                            _tmpUnitUid = null;
                        } else {
                            _tmpUnitUid = _cursor.getString(_cursorIndexOfUnitUid);
                        }
                        final String _tmpEanCode;
                        if (_cursor.isNull(_cursorIndexOfEanCode)) {
                            _tmpEanCode = null;
                        } else {
                            _tmpEanCode = _cursor.getString(_cursorIndexOfEanCode);
                        }
                        final String _tmpCustomerGroup;
                        if (_cursor.isNull(_cursorIndexOfCustomerGroup)) {
                            _tmpCustomerGroup = null;
                        } else {
                            _tmpCustomerGroup = _cursor.getString(_cursorIndexOfCustomerGroup);
                        }
                        final String _tmpTenantUid;
                        if (_cursor.isNull(_cursorIndexOfTenantUid)) {
                            _tmpTenantUid = null;
                        } else {
                            _tmpTenantUid = _cursor.getString(_cursorIndexOfTenantUid);
                        }
                        final String _tmpParentTenantUid;
                        if (_cursor.isNull(_cursorIndexOfParentTenantUid)) {
                            _tmpParentTenantUid = null;
                        } else {
                            _tmpParentTenantUid = _cursor.getString(_cursorIndexOfParentTenantUid);
                        }
                        final Integer _tmpCreatedTime;
                        if (_cursor.isNull(_cursorIndexOfCreatedTime)) {
                            _tmpCreatedTime = null;
                        } else {
                            _tmpCreatedTime = _cursor.getInt(_cursorIndexOfCreatedTime);
                        }
                        final Integer _tmpMultiplier;
                        if (_cursor.isNull(_cursorIndexOfMultiplier)) {
                            _tmpMultiplier = null;
                        } else {
                            _tmpMultiplier = _cursor.getInt(_cursorIndexOfMultiplier);
                        }
                        final String _tmpPriceCode;
                        if (_cursor.isNull(_cursorIndexOfPriceCode)) {
                            _tmpPriceCode = null;
                        } else {
                            _tmpPriceCode = _cursor.getString(_cursorIndexOfPriceCode);
                        }
                        final Double _tmpTax;
                        if (_cursor.isNull(_cursorIndexOfTax)) {
                            _tmpTax = null;
                        } else {
                            _tmpTax = _cursor.getDouble(_cursorIndexOfTax);
                        }
                        final Double _tmpPrice;
                        if (_cursor.isNull(_cursorIndexOfPrice)) {
                            _tmpPrice = null;
                        } else {
                            _tmpPrice = _cursor.getDouble(_cursorIndexOfPrice);
                        }
                        final Double _tmpNetPrice;
                        if (_cursor.isNull(_cursorIndexOfNetPrice)) {
                            _tmpNetPrice = null;
                        } else {
                            _tmpNetPrice = _cursor.getDouble(_cursorIndexOfNetPrice);
                        }
                        // Arguments follow the same fourteen-column order as the insert statement.
                        // Swapping two arguments of the same type here would still compile but
                        // would silently put values in the wrong fields.
                        _item = new CatalogPriceItem(_tmpId, _tmpCatalogUid, _tmpSizeCode, _tmpUnitUid, _tmpEanCode, _tmpCustomerGroup, _tmpTenantUid, _tmpParentTenantUid, _tmpCreatedTime, _tmpMultiplier, _tmpPriceCode, _tmpTax, _tmpPrice, _tmpNetPrice);
                        _result.add(_item);
                    }
                    // When no rows match, the result is an empty list, never null.
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                // Returns the pooled query object to Room only once this callable is
                // garbage-collected. It cannot be released after a single call, because each new
                // subscription runs the same bound statement again.
                _statement.release();
            }
        });
    }

    /**
     * Reports that this DAO needs no Room type converters, since every column maps directly to a
     * String, Integer or Double.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
