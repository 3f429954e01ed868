/*
 * Implements OrderDetailDao on a RoomDatabase: it writes OrderDetail rows, resets or deletes cart
 * lines, and answers read-only aggregate queries as raw Cursors. Every write follows one sequence:
 * acquire a reusable statement, bind its arguments, run it inside a transaction, then end the
 * transaction and release the statement. Every read builds a RoomSQLiteQuery, binds each ? in
 * order, and hands the open Cursor to the caller, who must close it. Most reads come in pairs: one
 * scoped to a single orderUid, and a "Total" or "ByCust" twin that matches a customer as either
 * parentCustomerUid or customerUid, most of which also keep only status 2 or 3. Every read skips
 * rows whose delSchedule is neither NULL nor 0, which is how removeItemFromCart takes lines out of
 * view.
 */
package com.valbelix.ordermgmt.data.local.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.valbelix.ordermgmt.data.local.models.OrderDetail;

import java.util.Collections;
import java.util.List;

/**
 * The insertion adapter and the three shared statements are built once in the constructor and
 * reused on every call, so each SQL text in a createQuery is fixed for the life of the DAO.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class OrderDetailDao_Impl implements OrderDetailDao {
  // All methods run against this database. Writes open their own transaction on it, while reads
  // call query on it with no transaction.
  private final RoomDatabase __db;

  // Turns each OrderDetail into one INSERT OR REPLACE row. The column order in its SQL must match
  // the bind indexes 1 to 47 used below.
  private final EntityInsertionAdapter<OrderDetail> __insertionAdapterOfOrderDetail;

  // Backs clearOrderDetailsTable. It takes no arguments, so the same compiled statement runs
  // unchanged on every call.
  private final SharedSQLiteStatement __preparedStmtOfClearOrderDetailsTable;

  // Backs removeItemFromCart. It has four placeholders, and the method fills two of them with the
  // same value.
  private final SharedSQLiteStatement __preparedStmtOfRemoveItemFromCart;

  // Backs deleteByOrderUid. Its two placeholders are filled with orderUid and then customerUid.
  private final SharedSQLiteStatement __preparedStmtOfDeleteByOrderUid;

  // Only stores the database and builds statement holders here, so no SQL runs until a method is
  // called.
  public OrderDetailDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // The adapter compiles its statement from createQuery and calls bind once per entity. Adding a
    // column means updating the column list, the placeholder count and bind together.
    this.__insertionAdapterOfOrderDetail = new EntityInsertionAdapter<OrderDetail>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) stores an orderDetailId of 0 as NULL, so an entity whose key is still 0 is
        // written with a NULL key instead of a literal 0. With OR REPLACE, a row that clashes with
        // an existing key or unique constraint replaces the old row rather than failing the
        // insert.
        return "INSERT OR REPLACE INTO `OrderDetail` (`orderDetailId`,`id`,`accepted`,`catUid`,`catalogUid`,`createdTime`,`customerUid`,`delSchedule`,`distributorUid`,`modifiedTime`,`offerMonth`,`offerMonthUid`,`opMode`,`orderId`,`orderType`,`orderUid`,`parentCustomerUid`,`price`,`qty`,`serialNumber`,`sizeCode`,`sizeRatio`,`sizeRatioUid`,`sleeve`,`status`,`subCatUid`,`subSerialNumber`,`tenantUid`,`operation_type`,`uuid`,`isSynced`,`shortCode`,`rating`,`imageUid`,`drop`,`netPrice`,`comment`,`totalPrice`,`totalNetPrice`,`unitUid`,`allUnitUid`,`minOrderQty`,`stockCheck`,`code`,`catalogCode`,`multiplier`,`qtyMultiplied`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, OrderDetail value) {
        // The first two columns are bound with no null check, unlike every column after them, so
        // their getters must yield a number.
        stmt.bindLong(1, value.getOrderDetailId());
        stmt.bindLong(2, value.getId());
        // From here on, each column binds NULL when its getter returns null and otherwise binds
        // the value by type: bindLong for whole numbers, bindString for text and bindDouble for
        // prices. The SQL filters below depend on this, because a NULL column fails comparisons
        // such as qty != 0.
        if (value.getAccepted() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getAccepted());
        }
        if (value.getCatUid() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getCatUid());
        }
        if (value.getCatalogUid() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getCatalogUid());
        }
        if (value.getCreatedTime() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.getCreatedTime());
        }
        if (value.getCustomerUid() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getCustomerUid());
        }
        // delSchedule is stored as written. Every read keeps only rows where it is NULL or 0, so
        // writing any other value hides the row from all queries in this DAO.
        if (value.getDelSchedule() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, value.getDelSchedule());
        }
        if (value.getDistributorUid() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getDistributorUid());
        }
        if (value.getModifiedTime() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindLong(10, value.getModifiedTime());
        }
        if (value.getOfferMonth() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getOfferMonth());
        }
        if (value.getOfferMonthUid() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getOfferMonthUid());
        }
        if (value.getOpMode() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindLong(13, value.getOpMode());
        }
        if (value.getOrderId() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindLong(14, value.getOrderId());
        }
        if (value.getOrderType() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindLong(15, value.getOrderType());
        }
        if (value.getOrderUid() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getOrderUid());
        }
        if (value.getParentCustomerUid() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getParentCustomerUid());
        }
        // price is bound as a double. The read queries multiply it by qty, so a NULL price makes
        // that row's product NULL, and SUM then skips the row.
        if (value.getPrice() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindDouble(18, value.getPrice());
        }
        // qty is bound as a whole number. Most reads keep a row only when qty is non-zero or
        // rating is non-empty, so a NULL qty with no rating drops the row.
        if (value.getQty() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindLong(19, value.getQty());
        }
        if (value.getSerialNumber() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindLong(20, value.getSerialNumber());
        }
        if (value.getSizeCode() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getSizeCode());
        }
        if (value.getSizeRatio() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getSizeRatio());
        }
        if (value.getSizeRatioUid() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getSizeRatioUid());
        }
        if (value.getSleeve() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getSleeve());
        }
        if (value.getStatus() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindLong(25, value.getStatus());
        }
        if (value.getSubCatUid() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.getSubCatUid());
        }
        if (value.getSubSerialNumber() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindLong(27, value.getSubSerialNumber());
        }
        if (value.getTenantUid() == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, value.getTenantUid());
        }
        if (value.getOperation_type() == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindLong(29, value.getOperation_type());
        }
        if (value.getUuid() == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindString(30, value.getUuid());
        }
        // isSynced is stored as a number. removeItemFromCart later writes 0 into this column.
        if (value.isSynced() == null) {
          stmt.bindNull(31);
        } else {
          stmt.bindLong(31, value.isSynced());
        }
        if (value.getShortCode() == null) {
          stmt.bindNull(32);
        } else {
          stmt.bindString(32, value.getShortCode());
        }
        // rating is stored as text. Reads count a rating as present only when it is non-NULL and
        // not the empty string, and removeItemFromCart clears it to ''.
        if (value.getRating() == null) {
          stmt.bindNull(33);
        } else {
          stmt.bindString(33, value.getRating());
        }
        if (value.getImageUid() == null) {
          stmt.bindNull(34);
        } else {
          stmt.bindString(34, value.getImageUid());
        }
        if (value.getDrop() == null) {
          stmt.bindNull(35);
        } else {
          stmt.bindString(35, value.getDrop());
        }
        if (value.getNetPrice() == null) {
          stmt.bindNull(36);
        } else {
          stmt.bindDouble(36, value.getNetPrice());
        }
        if (value.getComment() == null) {
          stmt.bindNull(37);
        } else {
          stmt.bindString(37, value.getComment());
        }
        if (value.getTotalPrice() == null) {
          stmt.bindNull(38);
        } else {
          stmt.bindDouble(38, value.getTotalPrice());
        }
        if (value.getTotalNetPrice() == null) {
          stmt.bindNull(39);
        } else {
          stmt.bindDouble(39, value.getTotalNetPrice());
        }
        if (value.getUnitUid() == null) {
          stmt.bindNull(40);
        } else {
          stmt.bindString(40, value.getUnitUid());
        }
        if (value.getAllUnitUid() == null) {
          stmt.bindNull(41);
        } else {
          stmt.bindString(41, value.getAllUnitUid());
        }
        if (value.getMinOrderQty() == null) {
          stmt.bindNull(42);
        } else {
          stmt.bindLong(42, value.getMinOrderQty());
        }
        if (value.getStockCheck() == null) {
          stmt.bindNull(43);
        } else {
          stmt.bindLong(43, value.getStockCheck());
        }
        if (value.getCode() == null) {
          stmt.bindNull(44);
        } else {
          stmt.bindString(44, value.getCode());
        }
        if (value.getCatalogCode() == null) {
          stmt.bindNull(45);
        } else {
          stmt.bindString(45, value.getCatalogCode());
        }
        // multiplier scales qty in the "Mul"/"Mult" sums and in qtyMultiplied. A NULL here makes
        // those products NULL for this row, even when qty and price are set.
        if (value.getMultiplier() == null) {
          stmt.bindNull(46);
        } else {
          stmt.bindLong(46, value.getMultiplier());
        }
        if (value.getQtyMultiplied() == null) {
          stmt.bindNull(47);
        } else {
          stmt.bindLong(47, value.getQtyMultiplied());
        }
      }
    };
    // Deletes every row in OrderDetail, across all orders and customers.
    this.__preparedStmtOfClearOrderDetailsTable = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "Delete From OrderDetail";
        return _query;
      }
    };
    this.__preparedStmtOfRemoveItemFromCart = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Resets matching lines instead of deleting them. qty becomes 0, rating becomes '' and
        // delSchedule becomes 1, so the rows fail the visibility filters of every read. isSynced
        // is also set to 0. The customer value is compared against both parentCustomerUid and
        // customerUid.
        final String _query = "UPDATE OrderDetail set isSynced= 0, qty = 0, rating = '', delSchedule= 1 where subCatUid = ? and (parentCustomerUid =? OR customerUid =?) and catalogUid = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteByOrderUid = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE from OrderDetail where orderUid=? and customerUid=?";
        return _query;
      }
    };
  }

  // Writes the whole list in one transaction. If any row fails, the transaction is not marked
  // successful and none of the list is kept.
  @Override
  public void insert(final List<OrderDetail> orderDetail) {
    // Throws if called from inside a suspending transaction. This is checked before any work
    // starts.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The adapter binds and executes its statement once per list element. An empty list runs
      // nothing and commits an empty transaction.
      __insertionAdapterOfOrderDetail.insert(orderDetail);
      __db.setTransactionSuccessful();
    } finally {
      // Commits only when setTransactionSuccessful ran. An exception skips that call, so this line
      // rolls back instead.
      __db.endTransaction();
    }
  }

  // Runs the unconditional delete inside its own transaction.
  @Override
  public void clearOrderDetailsTable() {
    __db.assertNotSuspendingTransaction();
    // Takes the shared statement. It must be released afterwards, which the finally block does
    // even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearOrderDetailsTable.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Release comes after endTransaction, so the statement is handed back only once the
      // transaction has closed.
      __preparedStmtOfClearOrderDetailsTable.release(_stmt);
    }
  }

  // Binds subCatUid, parentCustomerUid twice, and catalogUid to placeholders 1 to 4. The single
  // customer argument is matched against either parentCustomerUid or customerUid. A null argument
  // binds NULL, and since NULL = NULL is not true in SQL, no row matches.
  @Override
  public void removeItemFromCart(final String subCatUid, final String parentCustomerUid,
      final String catalogUid) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfRemoveItemFromCart.acquire();
    if (subCatUid == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, subCatUid);
    }
    if (parentCustomerUid == null) {
      _stmt.bindNull(2);
    } else {
      _stmt.bindString(2, parentCustomerUid);
    }
    // Slot 3 is the customerUid side of the OR. It reuses parentCustomerUid, because the method
    // has no separate customer argument.
    if (parentCustomerUid == null) {
      _stmt.bindNull(3);
    } else {
      _stmt.bindString(3, parentCustomerUid);
    }
    if (catalogUid == null) {
      _stmt.bindNull(4);
    } else {
      _stmt.bindString(4, catalogUid);
    }
    // Arguments are bound before the transaction opens. Only the execution happens inside it.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfRemoveItemFromCart.release(_stmt);
    }
  }

  // Deletes the lines of one order for one customer. Both arguments must match, and a null for
  // either one binds NULL, which matches no rows.
  @Override
  public void deleteByOrderUid(final String orderUid, final String customerUid) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByOrderUid.acquire();
    if (orderUid == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, orderUid);
    }
    if (customerUid == null) {
      _stmt.bindNull(2);
    } else {
      _stmt.bindString(2, customerUid);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteByOrderUid.release(_stmt);
    }
  }

  // Returns one row per (catUid, subCatUid) pair in the order, sorted by subCatUid. Example with
  // two lines in a group, qty 3 at price 10 and qty 1 at price 5, both with multiplier 2: quantity
  // 4, totalPrice 35, qtyMultiplied 8, totalPriceMul 70. The "*1" in totalPrice leaves the product
  // unchanged.
  @Override
  public Cursor getProductWise(final String orderUid) {
    // rating is not in the GROUP BY, so SQLite returns the rating of one row from each group. Rows
    // kept with qty 0 because they have a rating add 0 to every sum, but they still count toward
    // options.
    final String _sql = "SELECT SUM(qty) as quantity, count(distinct catalogUid) as options ,catUid, subCatUid,sum(qty*price*1) as totalPrice,sum(qty*netPrice*1) as totalNetPrice,sum(qty*multiplier) as qtyMultiplied,sum(qty*price*multiplier) as totalPriceMul,sum(qty*netPrice*multiplier) as totalNetPriceMul, rating  FROM `OrderDetail` WHERE orderUid =? and (qty !=0 OR (rating is not null AND rating !='')) and (delSchedule is NULL OR delSchedule = 0) group by catUid,subCatUid order by subCatUid ASC";
    // The 1 is the number of placeholders. It must match the count of ? in _sql.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (orderUid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, orderUid);
    }
    // The Cursor stays open and belongs to the caller, who must close it.
    return __db.query(_statement);
  }

  // Same columns and grouping as getProductWise, but scoped to a customer across orders. The
  // customer is matched on parentCustomerUid or customerUid, and only status 2 or 3 is kept.
  @Override
  public Cursor getTotalProductWise(final String customerUid) {
    final String _sql = "SELECT SUM(qty) as quantity, count(distinct catalogUid) as options ,catUid, subCatUid,sum(qty*price*1) as totalPrice,sum(qty*netPrice*1) as totalNetPrice,sum(qty*multiplier) as qtyMultiplied,sum(qty*price*multiplier) as totalPriceMul,sum(qty*netPrice*multiplier) as totalNetPriceMul, rating  FROM `OrderDetail` WHERE (parentCustomerUid =? OR customerUid =?) and (qty !=0 OR (rating is not null AND rating !='')) and status IN (2,3) and (delSchedule is NULL OR delSchedule = 0) group by catUid,subCatUid order by subCatUid ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (customerUid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, customerUid);
    }
    // The same customerUid fills the second placeholder, which is the customerUid side of the OR.
    _argIndex = 2;
    if (customerUid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, customerUid);
    }
    return __db.query(_statement);
  }

  // Groups by catUid only, so all subCatUids under one catUid fold into a single row. Its
  // multiplied totals are named totalPriceMult and totalNetPriceMult rather than "Mul", so readers
  // must use these names.
  @Override
  public Cursor getSubBrandWise(final String orderUid) {
    final String _sql = "SELECT SUM(qty) as quantity, count(distinct catalogUid) as options ,catUid,sum(qty*price*1) as totalPrice,sum(qty*netPrice*1) as totalNetPrice,sum(qty*multiplier) as qtyMultiplied,sum(qty*price*multiplier) as totalPriceMult,sum(qty*netPrice*multiplier) as totalNetPriceMult, rating  FROM OrderDetail WHERE orderUid =? and (qty !=0 OR (rating is not null AND rating !='')) and (delSchedule is NULL OR delSchedule = 0) group by catUid order by catUid ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (orderUid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, orderUid);
    }
    return __db.query(_statement);
  }

  // Customer-scoped twin of getSubBrandWise. It uses the same two-slot customer binding and the
  // status 2 or 3 filter.
  @Override
  public Cursor getTotalSubBrandWise(final String customerUid) {
    final String _sql = "SELECT SUM(qty) as quantity, count(distinct catalogUid) as options ,catUid,sum(qty*price*1) as totalPrice,sum(qty*netPrice*1) as totalNetPrice,sum(qty*multiplier) as qtyMultiplied,sum(qty*price*multiplier) as totalPriceMult,sum(qty*netPrice*multiplier) as totalNetPriceMult, rating  FROM OrderDetail WHERE (parentCustomerUid =? OR customerUid =?) and (qty !=0 OR (rating is not null AND rating !='')) and status IN (2,3) and (delSchedule is NULL OR delSchedule = 0) group by catUid order by catUid ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (customerUid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, customerUid);
    }
    _argIndex = 2;
    if (customerUid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, customerUid);
    }
    return __db.query(_statement);
  }

  // Keeps only rows with a non-empty rating, whatever their qty, and groups by rating, catUid and
  // subCatUid. The same subCatUid can therefore appear once per rating. A rated line with qty 0
  // adds to options but adds 0 to the sums.
  @Override
  public Cursor getRatingWise(final String orderUid) {
    final String _sql = "SELECT SUM(qty) as quantity, count(distinct catalogUid) as options ,catUid, subCatUid,sum(qty*price*1) as totalPrice,sum(qty*netPrice*1) as totalNetPrice,rating,sum(qty*multiplier) as qtyMultiplied,sum(qty*price*multiplier) as totalPriceMul,sum(qty*netPrice*multiplier) as totalNetPriceMul  FROM `OrderDetail` WHERE orderUid =? and ( (rating is not null AND rating !='')) and (delSchedule is NULL OR delSchedule = 0) group by rating,catUid,subCatUid order by subCatUid ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (orderUid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, orderUid);
    }
    return __db.query(_statement);
  }

  // Customer-scoped twin of getRatingWise, limited to status 2 or 3.
  @Override
  public Cursor getTotalRatingWise(final String customerUid) {
    final String _sql = "SELECT SUM(qty) as quantity, count(distinct catalogUid) as options ,catUid, subCatUid,sum(qty*price*1) as totalPrice,sum(qty*netPrice*1) as totalNetPrice,rating,sum(qty*multiplier) as qtyMultiplied,sum(qty*price*multiplier) as totalPriceMul,sum(qty*netPrice*multiplier) as totalNetPriceMul  FROM `OrderDetail` WHERE (parentCustomerUid =? OR customerUid =?) and ( (rating is not null AND rating !='')) and status IN (2,3) and (delSchedule is NULL OR delSchedule = 0) group by rating,catUid,subCatUid order by subCatUid ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (customerUid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, customerUid);
    }
    _argIndex = 2;
    if (customerUid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, customerUid);
    }
    return __db.query(_statement);
  }

  // Has no GROUP BY, so it always yields exactly one row. When nothing matches, every SUM is NULL
  // and both counts are 0, so readers must handle NULL totals. totalItem counts distinct subCatUid
  // values.
  @Override
  public Cursor getAllCartTotal(final String orderUid) {
    final String _sql = "SELECT SUM(qty) as quantity,count(distinct subCatUid) as totalItem,count(distinct catalogUid) totalOptions ,sum(qty*price*1) as totalPrice,sum(qty*netPrice*1) as totalNetPrice,sum(qty*multiplier) as qtyMultiplied,sum(qty*price*multiplier) as totalPriceMult,sum(qty*netPrice*multiplier) as totalNetPriceMult  FROM OrderDetail WHERE orderUid =? and (qty !=0 OR (rating is not null AND rating !='')) and (delSchedule is NULL OR delSchedule = 0)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (orderUid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, orderUid);
    }
    return __db.query(_statement);
  }

  // Customer-scoped twin of getAllCartTotal. It also always returns one row and keeps only status
  // 2 or 3.
  @Override
  public Cursor getAllCartTotalByCust(final String customerUid) {
    final String _sql = "SELECT SUM(qty) as quantity,count(distinct subCatUid) as totalItem,count(distinct catalogUid) totalOptions ,sum(qty*price*1) as totalPrice,sum(qty*netPrice*1) as totalNetPrice,sum(qty*multiplier) as qtyMultiplied,sum(qty*price*multiplier) as totalPriceMult,sum(qty*netPrice*multiplier) as totalNetPriceMult  FROM OrderDetail WHERE (parentCustomerUid =? OR customerUid =?) and (qty !=0 OR (rating is not null AND rating !='')) and status IN (2,3) and (delSchedule is NULL OR delSchedule = 0)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (customerUid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, customerUid);
    }
    _argIndex = 2;
    if (customerUid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, customerUid);
    }
    return __db.query(_statement);
  }

  // Same as getAllCartTotal except that totalItem counts distinct catUid instead of subCatUid,
  // which matches the grouping of getSubBrandWise.
  @Override
  public Cursor getSubBrandWiseAllCartTotal(final String orderUid) {
    final String _sql = "SELECT SUM(qty) as quantity,count(distinct catUid) as totalItem,count(distinct catalogUid) totalOptions ,sum(qty*price*1) as totalPrice,sum(qty*netPrice*1) as totalNetPrice,sum(qty*multiplier) as qtyMultiplied,sum(qty*price*multiplier) as totalPriceMult,sum(qty*netPrice*multiplier) as totalNetPriceMult  FROM OrderDetail WHERE orderUid =? and (qty !=0 OR (rating is not null AND rating !='')) and (delSchedule is NULL OR delSchedule = 0)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (orderUid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, orderUid);
    }
    return __db.query(_statement);
  }

  // Customer-scoped twin of getSubBrandWiseAllCartTotal, limited to status 2 or 3.
  @Override
  public Cursor getSubBrandWiseAllCartTotalByCust(final String customerUid) {
    final String _sql = "SELECT SUM(qty) as quantity,count(distinct catUid) as totalItem,count(distinct catalogUid) totalOptions ,sum(qty*price*1) as totalPrice,sum(qty*netPrice*1) as totalNetPrice,sum(qty*multiplier) as qtyMultiplied,sum(qty*price*multiplier) as totalPriceMult,sum(qty*netPrice*multiplier) as totalNetPriceMult  FROM OrderDetail WHERE (parentCustomerUid =? OR customerUid =?) and (qty !=0 OR (rating is not null AND rating !='')) and status IN (2,3) and (delSchedule is NULL OR delSchedule = 0)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (customerUid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, customerUid);
    }
    _argIndex = 2;
    if (customerUid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, customerUid);
    }
    return __db.query(_statement);
  }

  // The SQL places orderUid before subCatUid, so the binds below use orderUid for slot 1 and
  // sub_cat_uid for slot 2, the reverse of the parameter order. It returns one row per catalogUid.
  // The non-aggregated columns come from one row of each group, and their NULL values are returned
  // as NULL.
  @Override
  public Cursor getOrderDetailsBySubCatUid(final String sub_cat_uid, final String orderUid) {
    final String _sql = "SELECT catalogUid,SUM(qty) as qty,sum(qty*price*1) as totalPrice,customerUid,uuid,sizeRatioUid,catUid,subCatUid,distributorUid,orderId,orderType,sizeCode,isSynced,shortCode,parentCustomerUid,imageUid,sum(qty*netPrice*1) as totalNetPRice,rating,code,catalogCode,sum(qty*multiplier) as qtyMultiplied,sum(qty*price*multiplier) as totalPriceMult,sum(qty*netPrice*multiplier) as totalNetPRiceMult  FROM OrderDetail WHERE orderUid = ?  and (qty !=0 OR (rating is not null AND rating !='')) and subCatUid = ? and (delSchedule is NULL OR delSchedule = 0) GROUP BY catalogUid";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (orderUid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, orderUid);
    }
    _argIndex = 2;
    if (sub_cat_uid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, sub_cat_uid);
    }
    return __db.query(_statement);
  }

  // Customer-scoped twin of getOrderDetailsBySubCatUid. Slots 1 and 2 take customerUid for the OR,
  // and slot 3 takes the sub-category.
  @Override
  public Cursor getTotalOrderDetailsBySubCatUid(final String sub_cat_uid,
      final String customerUid) {
    final String _sql = "SELECT catalogUid,SUM(qty) as qty,sum(qty*price*1) as totalPrice,customerUid,uuid,sizeRatioUid,catUid,subCatUid,distributorUid,orderId,orderType,sizeCode,isSynced,shortCode,parentCustomerUid,imageUid,sum(qty*netPrice*1) as totalNetPRice,rating,code,catalogCode,sum(qty*multiplier) as qtyMultiplied,sum(qty*price*multiplier) as totalPriceMult,sum(qty*netPrice*multiplier) as totalNetPRiceMult  FROM OrderDetail WHERE (parentCustomerUid =? OR customerUid =?)  and (qty !=0 OR (rating is not null AND rating !='')) and subCatUid = ? and status IN (2,3) and (delSchedule is NULL OR delSchedule = 0) GROUP BY catalogUid";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    if (customerUid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, customerUid);
    }
    _argIndex = 2;
    if (customerUid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, customerUid);
    }
    _argIndex = 3;
    if (sub_cat_uid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, sub_cat_uid);
    }
    return __db.query(_statement);
  }

  // Binds orderUid, rating and subCatUid in SQL order, which is not the parameter order. Because
  // it uses rating = ?, a null rating binds NULL and returns no rows, and rows are kept even when
  // qty is 0.
  @Override
  public Cursor getOrderDetailItemsByRating(final String subCatUid, final String rating,
      final String orderUid) {
    final String _sql = "SELECT catalogUid,SUM(qty) as qty,sum(qty*price*1) as totalPrice,customerUid,uuid,sizeRatioUid,catUid,subCatUid,distributorUid,orderId,orderType,sizeCode,isSynced,shortCode,parentCustomerUid,imageUid,sum(qty*netPrice*1) as totalNetPRice,rating,code,catalogCode,sum(qty*multiplier) as qtyMultiplied,sum(qty*price*multiplier) as totalPriceMult,sum(qty*netPrice*multiplier) as totalNetPRiceMult  FROM OrderDetail WHERE orderUid = ?  and rating = ? and subCatUid=? and (delSchedule is NULL OR delSchedule = 0) GROUP BY catalogUid";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    if (orderUid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, orderUid);
    }
    _argIndex = 2;
    if (rating == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, rating);
    }
    _argIndex = 3;
    if (subCatUid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, subCatUid);
    }
    return __db.query(_statement);
  }

  // Customer-scoped twin of getOrderDetailItemsByRating, with four slots: customerUid twice, then
  // rating, then subCatUid.
  @Override
  public Cursor getTotalOrderDetailItemsByRating(final String subCatUid, final String rating,
      final String customerUid) {
    final String _sql = "SELECT catalogUid,SUM(qty) as qty,sum(qty*price*1) as totalPrice,customerUid,uuid,sizeRatioUid,catUid,subCatUid,distributorUid,orderId,orderType,sizeCode,isSynced,shortCode,parentCustomerUid,imageUid,sum(qty*netPrice*1) as totalNetPRice,rating,code,catalogCode,sum(qty*multiplier) as qtyMultiplied,sum(qty*price*multiplier) as totalPriceMult,sum(qty*netPrice*multiplier) as totalNetPRiceMult  FROM OrderDetail WHERE (parentCustomerUid =? OR customerUid =?)  and rating = ? and subCatUid=? and status IN (2,3) and (delSchedule is NULL OR delSchedule = 0) GROUP BY catalogUid";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    if (customerUid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, customerUid);
    }
    _argIndex = 2;
    if (customerUid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, customerUid);
    }
    _argIndex = 3;
    if (rating == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, rating);
    }
    _argIndex = 4;
    if (subCatUid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, subCatUid);
    }
    return __db.query(_statement);
  }

  // Returns one row per matching line, with no grouping, giving sizeCode and qty already
  // multiplied. A catalog with the same sizeCode on two lines yields two rows, and a NULL
  // multiplier yields a NULL qty.
  @Override
  public Cursor getOrderQtyAndSize(final String orderUid, final String catalogUid) {
    final String _sql = "Select sizeCode,(qty*multiplier) as qty from OrderDetail where orderUid=? and catalogUid=? and (delSchedule is NULL OR delSchedule = 0)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (orderUid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, orderUid);
    }
    _argIndex = 2;
    if (catalogUid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, catalogUid);
    }
    return __db.query(_statement);
  }

  // Single-row total over rated lines of one order, ignoring qty. totalItem counts distinct
  // catUid. Sums are NULL when no rated line exists.
  @Override
  public Cursor getRatingWiseAllCartTotal(final String orderUid) {
    final String _sql = "SELECT SUM(qty) as quantity,count(distinct catUid) as totalItem,count(distinct catalogUid) totalOptions ,sum(qty*price*1) as totalPrice,sum(qty*netPrice*1) as totalNetPrice,SUM(qty*multiplier) as qtyMultiplied,sum(qty*price*multiplier) as totalPriceMult,sum(qty*netPrice*multiplier) as totalNetPriceMult FROM OrderDetail WHERE  orderUid =?   and ((rating is not null AND rating !='')) and (delSchedule is NULL OR delSchedule = 0)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (orderUid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, orderUid);
    }
    return __db.query(_statement);
  }

  // Customer-scoped twin of getRatingWiseAllCartTotal, limited to status 2 or 3.
  @Override
  public Cursor getRatingWiseAllCartTotalBYCust(final String customerUid) {
    final String _sql = "SELECT SUM(qty) as quantity,count(distinct catUid) as totalItem,count(distinct catalogUid) totalOptions ,sum(qty*price*1) as totalPrice,sum(qty*netPrice*1) as totalNetPrice,SUM(qty*multiplier) as qtyMultiplied,sum(qty*price*multiplier) as totalPriceMult,sum(qty*netPrice*multiplier) as totalNetPriceMult FROM OrderDetail WHERE  (parentCustomerUid =? OR customerUid =?)   and ((rating is not null AND rating !='')) and status IN (2,3) and (delSchedule is NULL OR delSchedule = 0)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (customerUid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, customerUid);
    }
    _argIndex = 2;
    if (customerUid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, customerUid);
    }
    return __db.query(_statement);
  }

  // Sums the multiplied quantity per sizeCode for one catalog across a customer's lines. Example:
  // size M with qty 2 times multiplier 3 and qty 1 times multiplier 3 gives 9. Unlike most
  // customer-scoped reads, it does not filter on status, and it drops lines whose qty is 0 or
  // NULL.
  @Override
  public Cursor getOrderQtyAndSizeByCatalogUid(final String catalogUid,
      final String customerUid) {
    final String _sql = "Select sizeCode,SUM(qty*multiplier) as qty from OrderDetail where  catalogUid=? and (parentCustomerUid =? OR customerUid =?) and (qty !=0 and qty is not null) and (delSchedule is NULL OR delSchedule = 0) GROUP BY sizeCode";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    if (catalogUid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, catalogUid);
    }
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
    return __db.query(_statement);
  }

  // Returns an empty list, so this DAO depends on no type converters.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
