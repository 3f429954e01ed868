package com.valbelix.ordermgmt.data.local.dao;

import android.database.Cursor;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

/**
 * Every query matches a customer through either parentCustomerUid or customerUid, so the same id
 * is bound to both of the first two placeholders. Each method returns the open Cursor from __db.
 * The caller owns it and must close it.
 */
public final class OrderDao_Impl implements OrderDao {
  private final RoomDatabase __db;

  @Override
  public Cursor getPatternWise(String customerId) {
    // Each row is one (pattern, subCatUid) group. catUid and rating are not in the GROUP BY, so
    // SQLite takes them from one row of the group. The "*1" sums are unscaled: qty 3 at price 100
    // with multiplier 2 gives totalPrice 300 and totalPriceMultiplied 600. Rows with qty 0 still
    // count when rated, so options can include rated items nobody ordered.
    final String _sql = "SELECT SUM(qty) as quantity, count(distinct catalogUid) as options, catUid, subCatUid, sum(qty*price*1) as totalPrice,sum(qty*netPrice*1) as totalNetPrice,SUM(qty*multiplier) as qtyMultiplied,sum(qty*price*multiplier) as totalPriceMultiplied,sum(qty*netPrice*multiplier) as totalNetPriceMultiplied, rating, pattern FROM OrderItem WHERE (parentCustomerUid =? OR customerUid =?) and (qty !=0 OR (rating is not null AND rating !='')) group by pattern, subCatUid order by subCatUid ASC";
    // The second argument is the count of "?" placeholders in _sql, and bind indexes run from 1 to
    // that count.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // A null id is bound as SQL NULL, and "= NULL" is never true. A null customerId therefore
    // returns no rows rather than all rows.
    if (customerId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, customerId);
    }
    _argIndex = 2;
    if (customerId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, customerId);
    }
    // An empty result with GROUP BY is a cursor with zero rows, not a row of zeros.
    final Cursor _result = __db.query(_statement);
    return _result;
  }

  @Override
  public Cursor getSeasonWise(String customerId) {
    // This has the same columns and filter as getPatternWise, but groups by season and subCatUid.
    final String _sql = "SELECT SUM(qty) as quantity, count(distinct catalogUid) as options, catUid, subCatUid, sum(qty*price*1) as totalPrice,sum(qty*netPrice*1) as totalNetPrice,SUM(qty*multiplier) as qtyMultiplied,sum(qty*price*multiplier) as totalPriceMultiplied,sum(qty*netPrice*multiplier) as totalNetPriceMultiplied, rating, season FROM OrderItem WHERE (parentCustomerUid =? OR customerUid =?) and (qty !=0 OR (rating is not null AND rating !='')) group by season, subCatUid order by subCatUid ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (customerId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, customerId);
    }
    _argIndex = 2;
    if (customerId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, customerId);
    }
    final Cursor _result = __db.query(_statement);
    return _result;
  }

  @Override
  public Cursor getFitWise(String customerId) {
    // This has the same columns and filter as getPatternWise, but groups by fitType and subCatUid.
    final String _sql = "SELECT SUM(qty) as quantity, count(distinct catalogUid) as options, catUid, subCatUid, sum(qty*price*1) as totalPrice,sum(qty*netPrice*1) as totalNetPrice,SUM(qty*multiplier) as qtyMultiplied,sum(qty*price*multiplier) as totalPriceMultiplied,sum(qty*netPrice*multiplier) as totalNetPriceMultiplied, rating, fitType FROM OrderItem WHERE (parentCustomerUid =? OR customerUid =?) and (qty !=0 OR (rating is not null AND rating !='')) group by fitType, subCatUid order by subCatUid ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (customerId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, customerId);
    }
    _argIndex = 2;
    if (customerId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, customerId);
    }
    final Cursor _result = __db.query(_statement);
    return _result;
  }

  @Override
  public Cursor getSleeveWise(String customerId) {
    // This has the same columns and filter as getPatternWise, but groups by sleeve and subCatUid.
    final String _sql = "SELECT SUM(qty) as quantity, count(distinct catalogUid) as options, catUid, subCatUid, sum(qty*price*1) as totalPrice,sum(qty*netPrice*1) as totalNetPrice,SUM(qty*multiplier) as qtyMultiplied,sum(qty*price*multiplier) as totalPriceMultiplied,sum(qty*netPrice*multiplier) as totalNetPriceMultiplied, rating, sleeve FROM OrderItem WHERE (parentCustomerUid =? OR customerUid =?) and (qty !=0 OR (rating is not null AND rating !='')) group by sleeve, subCatUid order by subCatUid ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (customerId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, customerId);
    }
    _argIndex = 2;
    if (customerId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, customerId);
    }
    final Cursor _result = __db.query(_statement);
    return _result;
  }

  @Override
  public Cursor getMonthWise(String customerId) {
    // This has the same columns and filter as getPatternWise, but groups by offerMonth and
    // subCatUid.
    final String _sql = "SELECT SUM(qty) as quantity, count(distinct catalogUid) as options, catUid, subCatUid, sum(qty*price*1) as totalPrice,sum(qty*netPrice*1) as totalNetPrice,SUM(qty*multiplier) as qtyMultiplied,sum(qty*price*multiplier) as totalPriceMultiplied,sum(qty*netPrice*multiplier) as totalNetPriceMultiplied, rating, offerMonth FROM OrderItem WHERE (parentCustomerUid =? OR customerUid =?) and (qty !=0 OR (rating is not null AND rating !='')) group by offerMonth, subCatUid order by subCatUid ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (customerId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, customerId);
    }
    _argIndex = 2;
    if (customerId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, customerId);
    }
    final Cursor _result = __db.query(_statement);
    return _result;
  }

  @Override
  public Cursor getRatingWise(String customerId) {
    // Unlike the other grouped summaries, only rated rows count here, including rated rows with
    // qty 0. Groups are also split by catUid. The multiplied columns are named totalPriceMult and
    // totalNetPriceMult rather than the ...Multiplied names, so readers must use these aliases.
    final String _sql = "SELECT SUM(qty) as quantity, count(distinct catalogUid) as options, catUid, subCatUid, sum(qty*price*1) as totalPrice,sum(qty*netPrice*1) as totalNetPrice,rating,SUM(qty*multiplier) as qtyMultiplied,sum(qty*price*multiplier) as totalPriceMult,sum(qty*netPrice*multiplier) as totalNetPriceMult FROM `OrderItem` WHERE (parentCustomerUid =? OR customerUid =?) and ( (rating is not null AND rating !='')) group by rating,catUid,subCatUid order by subCatUid ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (customerId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, customerId);
    }
    _argIndex = 2;
    if (customerId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, customerId);
    }
    final Cursor _result = __db.query(_statement);
    return _result;
  }

  @Override
  public Cursor getAllCartTotal(String customerUid) {
    // Without GROUP BY this always yields exactly one row. When nothing matches, the counts are 0
    // and every SUM column is NULL, so a reader has to check isNull where "no data" and 0 must
    // differ. totalItem counts distinct subCatUid values.
    final String _sql = "SELECT SUM(qty) as quantity,count(distinct subCatUid) as totalItem,count(distinct catalogUid) totalOptions ,sum(qty*price*1) as totalPrice,sum(qty*netPrice*1) as totalNetPrice,SUM(qty*multiplier) as qtyMultiplied,sum(qty*price*multiplier) as totalPriceMult,sum(qty*netPrice*multiplier) as totalNetPriceMult FROM OrderItem WHERE (parentCustomerUid =? OR customerUid =?) and (qty !=0 OR (rating is not null AND rating !=''))";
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
    final Cursor _result = __db.query(_statement);
    return _result;
  }

  @Override
  public Cursor getSubBrandWiseAllCartTotal(String customerUid) {
    // This is the same as getAllCartTotal, except that totalItem counts distinct catUid values
    // instead of distinct subCatUid values.
    final String _sql = "SELECT SUM(qty) as quantity,count(distinct catUid) as totalItem,count(distinct catalogUid) totalOptions ,sum(qty*price*1) as totalPrice,sum(qty*netPrice*1) as totalNetPrice,SUM(qty*multiplier) as qtyMultiplied,sum(qty*price*multiplier) as totalPriceMult,sum(qty*netPrice*multiplier) as totalNetPriceMult FROM OrderItem WHERE (parentCustomerUid =? OR customerUid =?) and (qty !=0 OR (rating is not null AND rating !=''))";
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
    final Cursor _result = __db.query(_statement);
    return _result;
  }

  @Override
  public Cursor getCartItemsBySubCatUid(String subcategId, String customerUid) {
    // Grouping by catalogUid collapses all rows of one catalog item into one row with summed qty
    // and prices. Ungrouped columns such as uuid, sizeCode, isSynced and modifiedTime come from
    // one row of the group. Rows with a non-zero delSchedule are left out, and NULL counts as not
    // scheduled. The net-price aliases are spelled totalNetPRice and totalNetPRiceMult.
    final String _sql = "SELECT catalogUid,SUM(qty) as qty,sum(qty*price*1) as totalPrice,customerUid,uuid,sizeRatioUid,catUid,subCatUid,distributorUid,orderId,orderType,sizeCode,isSynced,shortCode,parentCustomerUid,imageUid,sum(qty*netPrice*1) as totalNetPRice,rating , code,SUM(qty*multiplier) as qtyMultiplied,sum(qty*price*multiplier) as totalPriceMult,sum(qty*netPrice*multiplier) as totalNetPRiceMult, offerMonth, modifiedTime FROM OrderItem WHERE (parentCustomerUid =? OR customerUid =?)  and (qty !=0 OR (rating is not null AND rating !='')) and subCatUid =? and (delSchedule is NULL OR delSchedule = 0)  GROUP BY catalogUid";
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
    // subcategId fills the third slot, after the customer id has been bound twice.
    _argIndex = 3;
    if (subcategId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, subcategId);
    }
    final Cursor _result = __db.query(_statement);
    return _result;
  }

  @Override
  public Cursor getCartItemsBySubBrand(String subCateg, String uid, String catId) {
    // A row matches when either its catUid or its subCatUid equals the given value. The other
    // filters and columns are the same as in getCartItemsBySubCatUid.
    final String _sql = "SELECT catalogUid,SUM(qty) as qty,sum(qty*price*1) as totalPrice,customerUid,uuid,sizeRatioUid,catUid,subCatUid,distributorUid,orderId,orderType,sizeCode,isSynced,shortCode,parentCustomerUid,imageUid,sum(qty*netPrice*1) as totalNetPRice,rating , code,SUM(qty*multiplier) as qtyMultiplied,sum(qty*price*multiplier) as totalPriceMult,sum(qty*netPrice*multiplier) as totalNetPRiceMult, offerMonth, modifiedTime FROM OrderItem WHERE (parentCustomerUid = ? OR customerUid = ?)  and (qty !=0 OR (rating is not null AND rating !='')) and (catUid= ? OR subCatUid= ?) and (delSchedule is NULL OR delSchedule = 0) GROUP BY catalogUid";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    // The binding order differs from the Java parameter order: uid fills slots 1 and 2, catId slot
    // 3 and subCateg slot 4. Swapping catId and subCateg changes which column each value is tested
    // against.
    int _argIndex = 1;
    if (uid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, uid);
    }
    _argIndex = 2;
    if (uid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, uid);
    }
    _argIndex = 3;
    if (catId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, catId);
    }
    _argIndex = 4;
    if (subCateg == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, subCateg);
    }
    final Cursor _result = __db.query(_statement);
    return _result;
  }

  @Override
  public Cursor getCartItemsByMrp(String subcategUid, String customerUid, Double price) {
    // price is compared with "=" against a floating value, so only an exactly equal stored price
    // matches. Both price and subCatUid must match.
    final String _sql = "SELECT catalogUid,SUM(qty) as qty,sum(qty*price*1) as totalPrice,customerUid,uuid,sizeRatioUid,catUid,subCatUid,distributorUid,orderId,orderType,sizeCode,isSynced,shortCode,parentCustomerUid,imageUid,sum(qty*netPrice*1) as totalNetPRice,rating , code,SUM(qty*multiplier) as qtyMultiplied,sum(qty*price*multiplier) as totalPriceMult,sum(qty*netPrice*multiplier) as totalNetPRiceMult, offerMonth, modifiedTime FROM OrderItem WHERE (parentCustomerUid =? OR customerUid =?)  and (qty !=0 OR (rating is not null AND rating !='')) and price =? and subCatUid =? and (delSchedule is NULL OR delSchedule = 0)  GROUP BY catalogUid";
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
    // A null price binds NULL and matches no rows. A non-null price is bound as a REAL, not a
    // string.
    _argIndex = 3;
    if (price == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindDouble(_argIndex, price);
    }
    _argIndex = 4;
    if (subcategUid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, subcategUid);
    }
    final Cursor _result = __db.query(_statement);
    return _result;
  }

  @Override
  public Cursor getCartItemsByPattern(String subCatId, String customerUid, String patternUid) {
    // The column list adds pattern to the per-catalog columns of getCartItemsBySubCatUid.
    final String _sql = "SELECT catalogUid,SUM(qty) as qty,sum(qty*price*1) as totalPrice,customerUid,uuid,sizeRatioUid,catUid,subCatUid,distributorUid,orderId,orderType,sizeCode,isSynced,shortCode,parentCustomerUid,imageUid,sum(qty*netPrice*1) as totalNetPRice,rating , code,SUM(qty*multiplier) as qtyMultiplied,sum(qty*price*multiplier) as totalPriceMult,sum(qty*netPrice*multiplier) as totalNetPRiceMult, offerMonth, modifiedTime ,pattern FROM OrderItem WHERE (parentCustomerUid =? OR customerUid =?)  and (qty !=0 OR (rating is not null AND rating !='')) and pattern =? OR subCatUid =? and (delSchedule is NULL OR delSchedule = 0)  GROUP BY catalogUid";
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
    // patternUid fills slot 3 and subCatId slot 4, although subCatId is the first Java parameter.
    _argIndex = 3;
    if (patternUid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, patternUid);
    }
    _argIndex = 4;
    if (subCatId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, subCatId);
    }
    final Cursor _result = __db.query(_statement);
    return _result;
  }

  @Override
  public Cursor getCartItemsByFitType(String subCatId, String customerUid, String fitTypeUid) {
    // Both fitType and subCatUid must equal the bound values. fitType is added to the per-catalog
    // columns.
    final String _sql = "SELECT catalogUid,SUM(qty) as qty,sum(qty*price*1) as totalPrice,customerUid,uuid,sizeRatioUid,catUid,subCatUid,distributorUid,orderId,orderType,sizeCode,isSynced,shortCode,parentCustomerUid,imageUid,sum(qty*netPrice*1) as totalNetPRice,rating , code,SUM(qty*multiplier) as qtyMultiplied,sum(qty*price*multiplier) as totalPriceMult,sum(qty*netPrice*multiplier) as totalNetPRiceMult, offerMonth, modifiedTime,fitType FROM OrderItem WHERE (parentCustomerUid =? OR customerUid =?)  and (qty !=0 OR (rating is not null AND rating !='')) and fitType =? and subCatUid =? and (delSchedule is NULL OR delSchedule = 0)  GROUP BY catalogUid";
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
    // fitTypeUid fills slot 3 and subCatId slot 4, although subCatId is the first Java parameter.
    _argIndex = 3;
    if (fitTypeUid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, fitTypeUid);
    }
    _argIndex = 4;
    if (subCatId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, subCatId);
    }
    final Cursor _result = __db.query(_statement);
    return _result;
  }

  @Override
  public Cursor getCartItemsBySleeve(String subCatId, String customerUid, String sleeveUid) {
    final String _sql = "SELECT catalogUid,SUM(qty) as qty,sum(qty*price*1) as totalPrice,customerUid,uuid,sizeRatioUid,catUid,subCatUid,distributorUid,orderId,orderType,sizeCode,isSynced,shortCode,parentCustomerUid,imageUid,sum(qty*netPrice*1) as totalNetPRice,rating , code,SUM(qty*multiplier) as qtyMultiplied,sum(qty*price*multiplier) as totalPriceMult,sum(qty*netPrice*multiplier) as totalNetPRiceMult, offerMonth, modifiedTime,sleeve FROM OrderItem WHERE (parentCustomerUid =? OR customerUid =?)  and (qty !=0 OR (rating is not null AND rating !='')) and sleeve =? OR subCatUid =? and (delSchedule is NULL OR delSchedule = 0)  GROUP BY catalogUid";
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
    // sleeveUid fills slot 3 and subCatId slot 4, although subCatId is the first Java parameter.
    _argIndex = 3;
    if (sleeveUid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, sleeveUid);
    }
    _argIndex = 4;
    if (subCatId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, subCatId);
    }
    final Cursor _result = __db.query(_statement);
    return _result;
  }

  @Override
  public Cursor getCartItemsBySeason(final String subCategId, String customerUid, String seasonUid) {
    final String _sql = "SELECT catalogUid,SUM(qty) as qty,sum(qty*price*1) as totalPrice,customerUid,uuid,sizeRatioUid,catUid,subCatUid,distributorUid,orderId,orderType,sizeCode,isSynced,shortCode,parentCustomerUid,imageUid,sum(qty*netPrice*1) as totalNetPRice,rating , code,SUM(qty*multiplier) as qtyMultiplied,sum(qty*price*multiplier) as totalPriceMult,sum(qty*netPrice*multiplier) as totalNetPRiceMult, offerMonth, modifiedTime,sleeve FROM OrderItem WHERE (parentCustomerUid =? OR customerUid =?)  and (qty !=0 OR (rating is not null AND rating !='')) and season =? OR subCatUid =? and (delSchedule is NULL OR delSchedule = 0)  GROUP BY catalogUid";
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
    // seasonUid fills slot 3 and subCategId slot 4, although subCategId is the first Java
    // parameter.
    _argIndex = 3;
    if (seasonUid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, seasonUid);
    }
    _argIndex = 4;
    if (subCategId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, subCategId);
    }
    final Cursor _result = __db.query(_statement);
    return _result;
  }

}
