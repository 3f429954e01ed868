package com.valbelix.ordermgmt.data.local.dao;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.valbelix.ordermgmt.data.local.models.OrderItem;

/**
 * Room implementation of {@link OrderDao}: holds the database handle, the prepared
 * statements and the insert, clear and delete operations for order items.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class OrderDao_Impl implements OrderDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<OrderItem> __insertionAdapterOfOrderItem;

  // Each SharedSQLiteStatement compiles its query once and reuses it. Every acquire must be paired
  // with a release.
  private final SharedSQLiteStatement __preparedStmtOfClearTable;

  private final SharedSQLiteStatement __preparedStmtOfRemoveItemFromCart;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllOrders;

  private final SharedSQLiteStatement __preparedStmtOfDeleteSyncedOrdersByParent;

  private final SharedSQLiteStatement __preparedStmtOfDeleteSyncedOrdersByCustomer;

  public OrderDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // The adapter binds one OrderItem into the INSERT OR REPLACE statement. Index n in bind
    // matches the n-th column in the query.
    this.__insertionAdapterOfOrderItem = new EntityInsertionAdapter<OrderItem>(__db) {
      @Override
      public String createQuery() {
        // A zero id is written as NULL through nullif, so SQLite picks the key; INSERT OR REPLACE
        // means a row that clashes on a key is replaced rather than rejected. The 49 columns
        // listed here must stay in the same order as the bind indexes below.
        return "INSERT OR REPLACE INTO `OrderItem` (`id`,`accepted`,`catUid`,`catalogUid`,`createdTime`,`customerUid`,`delSchedule`,`distributorUid`,`modifiedTime`,`offerMonth`,`offerMonthUid`,`opMode`,`orderId`,`orderType`,`orderUid`,`parentCustomerUid`,`price`,`qty`,`serialNumber`,`sizeCode`,`sizeRatio`,`sizeRatioUid`,`sleeve`,`status`,`subCatUid`,`subSerialNumber`,`tenantUid`,`operation_type`,`uuid`,`isSynced`,`shortCode`,`rating`,`imageUid`,`drop`,`netPrice`,`comment`,`totalPrice`,`totalNetPrice`,`unitUid`,`allUnitUid`,`minOrderQty`,`stockCheck`,`categorySizeCode`,`code`,`catalogCode`,`multiplier`,`fitType`,`pattern`,`season`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, OrderItem value) {
        // The id has no null branch. A value of 0 becomes NULL through nullif in the query.
        stmt.bindLong(1, value.getId());
        // Each nullable field is bound through an explicit null branch. Unboxing a null wrapper
        // into bindLong or bindDouble would throw a NullPointerException.
        if (value.getAccepted() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getAccepted());
        }
        if (value.getCatUid() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getCatUid());
        }
        if (value.getCatalogUid() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getCatalogUid());
        }
        if (value.getCreatedTime() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.getCreatedTime());
        }
        if (value.getCustomerUid() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getCustomerUid());
        }
        if (value.getDelSchedule() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, value.getDelSchedule());
        }
        if (value.getDistributorUid() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getDistributorUid());
        }
        if (value.getModifiedTime() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, value.getModifiedTime());
        }
        if (value.getOfferMonth() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getOfferMonth());
        }
        if (value.getOfferMonthUid() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getOfferMonthUid());
        }
        if (value.getOpMode() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindLong(12, value.getOpMode());
        }
        if (value.getOrderId() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindLong(13, value.getOrderId());
        }
        if (value.getOrderType() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindLong(14, value.getOrderType());
        }
        if (value.getOrderUid() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getOrderUid());
        }
        if (value.getParentCustomerUid() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getParentCustomerUid());
        }
        if (value.getPrice() == null) {
          // Prices are bound as doubles, so values are stored as floating point.
          stmt.bindNull(17);
        } else {
          stmt.bindDouble(17, value.getPrice());
        }
        if (value.getQty() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindLong(18, value.getQty());
        }
        if (value.getSerialNumber() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindLong(19, value.getSerialNumber());
        }
        if (value.getSizeCode() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getSizeCode());
        }
        if (value.getSizeRatio() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getSizeRatio());
        }
        if (value.getSizeRatioUid() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getSizeRatioUid());
        }
        if (value.getSleeve() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getSleeve());
        }
        if (value.getStatus() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindLong(24, value.getStatus());
        }
        if (value.getSubCatUid() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getSubCatUid());
        }
        if (value.getSubSerialNumber() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindLong(26, value.getSubSerialNumber());
        }
        if (value.getTenantUid() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, value.getTenantUid());
        }
        if (value.getOperation_type() == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindLong(28, value.getOperation_type());
        }
        if (value.getUuid() == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindString(29, value.getUuid());
        }
        // This value is stored as an integer, and the delete queries compare it with 1.
        if (value.isSynced() == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindLong(30, value.isSynced());
        }
        if (value.getShortCode() == null) {
          stmt.bindNull(31);
        } else {
          stmt.bindString(31, value.getShortCode());
        }
        if (value.getRating() == null) {
          stmt.bindNull(32);
        } else {
          stmt.bindString(32, value.getRating());
        }
        if (value.getImageUid() == null) {
          stmt.bindNull(33);
        } else {
          stmt.bindString(33, value.getImageUid());
        }
        if (value.getDrop() == null) {
          stmt.bindNull(34);
        } else {
          stmt.bindString(34, value.getDrop());
        }
        if (value.getNetPrice() == null) {
          stmt.bindNull(35);
        } else {
          stmt.bindDouble(35, value.getNetPrice());
        }
        if (value.getComment() == null) {
          stmt.bindNull(36);
        } else {
          stmt.bindString(36, value.getComment());
        }
        if (value.getTotalPrice() == null) {
          stmt.bindNull(37);
        } else {
          stmt.bindDouble(37, value.getTotalPrice());
        }
        if (value.getTotalNetPrice() == null) {
          stmt.bindNull(38);
        } else {
          stmt.bindDouble(38, value.getTotalNetPrice());
        }
        if (value.getUnitUid() == null) {
          stmt.bindNull(39);
        } else {
          stmt.bindString(39, value.getUnitUid());
        }
        if (value.getAllUnitUid() == null) {
          stmt.bindNull(40);
        } else {
          stmt.bindString(40, value.getAllUnitUid());
        }
        if (value.getMinOrderQty() == null) {
          stmt.bindNull(41);
        } else {
          stmt.bindLong(41, value.getMinOrderQty());
        }
        if (value.getStockCheck() == null) {
          stmt.bindNull(42);
        } else {
          stmt.bindLong(42, value.getStockCheck());
        }
        if (value.getCategorySizeCode() == null) {
          stmt.bindNull(43);
        } else {
          stmt.bindString(43, value.getCategorySizeCode());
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
        if (value.getMultiplier() == null) {
          stmt.bindNull(46);
        } else {
          stmt.bindLong(46, value.getMultiplier());
        }
        if (value.getFitType() == null) {
          stmt.bindNull(47);
        } else {
          stmt.bindString(47, value.getFitType());
        }
        if (value.getPattern() == null) {
          stmt.bindNull(48);
        } else {
          stmt.bindString(48, value.getPattern());
        }
        if (value.getSeason() == null) {
          stmt.bindNull(49);
        } else {
          stmt.bindString(49, value.getSeason());
        }
      }
    };
    this.__preparedStmtOfClearTable = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // This removes every row, whatever its customer or sync state.
        final String _query = "DELETE FROM OrderItem";
        return _query;
      }
    };
    this.__preparedStmtOfRemoveItemFromCart = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // This resets the item instead of deleting it. Setting isSynced to 0 also keeps the row
        // out of deleteSyncedOrdersByParent and deleteSyncedOrdersByCustomer, which only remove
        // rows with isSynced=1.
        final String _query = "UPDATE OrderItem set isSynced= 0, qty = 0, rating = '', delSchedule= 1, categorySizeCode='' where subCatUid = ? and (parentCustomerUid =? OR customerUid =?) and catalogUid = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllOrders = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE from OrderItem WHERE (parentCustomerUid =? OR customerUid =?)";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteSyncedOrdersByParent = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Unsynced rows stay, and so does a row whose isSynced is NULL. A null uid matches no row.
        final String _query = "DELETE from OrderItem where parentCustomerUid=? and isSynced=1";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteSyncedOrdersByCustomer = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Same rule as the parent variant, but filtered on customerUid. Null matches nothing.
        final String _query = "DELETE from OrderItem where customerUid=? and isSynced=1";
        return _query;
      }
    };
  }

  @Override
  public void insert(final OrderItem orderItem) {
    // This call fails fast if made inside a suspending transaction, because this blocking
    // transaction would not join it.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfOrderItem.insert(orderItem);
      // This line is only reached when the insert does not throw. Otherwise endTransaction rolls
      // the write back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void clearTable() {
    __db.assertNotSuspendingTransaction();
    // The shared compiled statement is taken before the transaction. It is handed back in the
    // finally block after endTransaction, so it is released even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearTable.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfClearTable.release(_stmt);
    }
  }

  @Override
  public int removeItemFromCart(final String subcatUID, final String parentCustomerUID,
                                final String catalogUid) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfRemoveItemFromCart.acquire();
    // Slot numbers follow the order of the ? marks in the query: subCatUid, parent, customer,
    // catalogUid.
    int _argIndex = 1;
    if (subcatUID == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, subcatUID);
    }
    _argIndex = 2;
    if (parentCustomerUID == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, parentCustomerUID);
    }
    _argIndex = 3;
    // The same value is bound to slots 2 and 3, so a row matches when either its parentCustomerUid
    // or its customerUid equals it. A null value matches no row, because "= NULL" is never true in
    // SQL.
    if (parentCustomerUID == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, parentCustomerUID);
    }
    _argIndex = 4;
    if (catalogUid == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, catalogUid);
    }
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      // This returns the number of rows updated, which is 0 when nothing matched.
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfRemoveItemFromCart.release(_stmt);
    }
  }

  @Override
  public void deleteAllOrders(final String parentCustomerUid) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllOrders.acquire();
    int _argIndex = 1;
    if (parentCustomerUid == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, parentCustomerUid);
    }
    _argIndex = 2;
    // Both slots get the same value, so rows owned by the uid as parent or as customer are
    // deleted. Passing null deletes nothing.
    if (parentCustomerUid == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, parentCustomerUid);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllOrders.release(_stmt);
    }
  }

  @Override
  public void deleteSyncedOrdersByParent(final String parentCustomerUid) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteSyncedOrdersByParent.acquire();
    int _argIndex = 1;
    if (parentCustomerUid == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, parentCustomerUid);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteSyncedOrdersByParent.release(_stmt);
    }
  }

  @Override
  public void deleteSyncedOrdersByCustomer(final String customerUid) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteSyncedOrdersByCustomer.acquire();
    int _argIndex = 1;
    if (customerUid == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, customerUid);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteSyncedOrdersByCustomer.release(_stmt);
    }
  }

}
