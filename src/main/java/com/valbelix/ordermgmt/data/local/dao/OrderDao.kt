/*
 * Room access to the order_items cart table, filtered mostly by cust_uid, sub category, catalog,
 * unit and size code. Writes replace rows on conflict, sync_status updates mark groups of items,
 * and the deletes clear either synced orders or all orders for a parent customer. Reads come in
 * three forms: Rx Single, Maybe or Flowable for entity lists; blocking calls that return an
 * entity; and Cursors over aggregated report rows. For those report rows, the aliased columns such
 * as MRPTotal, QtyTotal and totalAmt are the names to read, and each Cursor needs closing.
 */
package com.valbelix.ordermgmt.data.local.dao

import android.database.Cursor

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import com.valbelix.ordermgmt.data.local.models.OrderItem

import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.Single

@Dao
interface OrderDao {

    /**
     * On a primary-key clash the stored row is replaced whole. A caller that re-adds an item must
     * therefore pass its full final state, not a change in quantity.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(orderItem: OrderItem)

    /**
     * Room expands catalogUids into one placeholder per uid; an empty list matches no rows, so
     * nothing is updated.
     */
    @Query("UPDATE order_items set sync_status = :syncStatus WHERE cust_uid = :customerUid AND catalog_uid IN (:catalogUids) AND unit_uid = :unitUid")
    fun updateOrderItemStatus(customerUid: String, catalogUids: List<String>, syncStatus: Int, unitUid: String)

    @Query("select * from order_items where cust_uid = :customerUid and sync_status = :syncStatus and catalog_uid = :catalogUid and unit_uid = :unitUid")
    fun getOrderItemsByStatus(customerUid: String, syncStatus: Int, catalogUid: String, unitUid: String): Single<List<OrderItem>>

    /**
     * Blocking lookup that returns null when the customer has no row for that product and sub
     * category. When several rows match, Room returns the first.
     */
    @Query("select * from order_items where sub_cat_uid = :subCatUid and product_uid = :uuid and cust_uid = :customerUid")
    fun isAddedToCart(subCatUid: String, uuid: String, customerUid: String): OrderItem?

    @Query("delete from order_items where sub_cat_uid = :subCatUid and cust_uid = :customerUid and catalog_uid = :catalog_Uid")
    fun removeItemFromCart(subCatUid: String, customerUid: String, catalog_Uid: String): Int

    /**
     * This overload matches any rel_customer_uid; the overload below adds rel_customer_uid =
     * dropValue to narrow the result.
     */
    @Query("select * from order_items where catalog_uid = :catalogUid and size_code = :sizeCode and cust_uid= :customerUid and unit_uid = :unitUid")
    fun isOrderExist(catalogUid: String, sizeCode: String, customerUid: String, unitUid: String): Single<List<OrderItem>>

    @Query("select * from order_items where catalog_uid = :catalogUid and size_code = :sizeCode and cust_uid= :customerUid and unit_uid = :unitUid and rel_customer_uid = :dropValue")
    fun isOrderExist(catalogUid: String, sizeCode: String, customerUid: String, unitUid: String, dropValue: String): Single<List<OrderItem>>

    /**
     * Same filters as getOrderItemsByProductUid, but with unit_uid > qty instead of < qty. With
     * qty 5, a row whose unit_uid is 5 matches neither query.
     */
    @Query("select * from order_items where cust_uid IN (:customerUids) and product_uid = :productUid and sub_cat_uid = :subCatUid and unit_uid > :qty")
    fun getOrderItemsByProductUidMutliStore(customerUids: List<String>, productUid: String, subCatUid: String, qty: Int): Single<List<OrderItem>>

    @Query("select * from order_items where cust_uid IN (:customerUids) and product_uid = :productUid and sub_cat_uid = :subCatUid and unit_uid < :qty")
    fun getOrderItemsByProductUid(customerUids: List<String>, productUid: String, subCatUid: String, qty: Int): Single<List<OrderItem>>

    @Query("select * from order_items where cust_uid IN (:customerUids) and product_uid = :productUid and sub_cat_uid = :subCatUid and unit_uid < :qty and rel_customer_uid = :dropValue")
    fun getOrderItemsByProductUid(customerUids: List<String>, productUid: String, subCatUid: String, qty: Int, dropValue: String): Single<List<OrderItem>>

    /**
     * limit 1 keeps the result a list of at most one row, so no match yields an empty list rather
     * than an error.
     */
    @Query("select * from order_items where cust_uid = :customerUid and product_uid = :productUid and sub_cat_uid = :subCatUid and unit_uid > :qty limit 1")
    fun getParentOrderByProductUid(customerUid: String, productUid: String, subCatUid: String, qty: Int): Single<List<OrderItem>>

    @Query("select * from order_items where cust_uid = :customerUid and product_uid = :productUid and sub_cat_uid = :subCatUid and unit_uid > :qty and rel_customer_uid = :dropValue limit 1")
    fun getParentOrderByProductUid(customerUid: String, productUid: String, subCatUid: String, qty: Int, dropValue: String): Single<List<OrderItem>>

    /**
     * Scoped by parent_customer_uid rather than cust_uid, so it removes the status-7 rows of every
     * cust_uid under that parent.
     */
    @Query("DELETE from order_items where parent_customer_uid = :customerUid and sync_status = '7'")
    fun deleteSyncedOrdersByCustomer(customerUid: String)

    @Query("DELETE from order_items where parent_customer_uid = :parentCustomerUid and sync_status = '8'")
    fun deleteSyncedOrdersByParent(parentCustomerUid: String)

    /**
     * Removes every row under the parent, whatever its sync_status.
     */
    @Query("DELETE from order_items where parent_customer_uid = :customerUid")
    fun deleteAllOrders(customerUid: String)

    @Query("select * from order_items where cust_uid= :customerUid and sub_cat_uid = :subCatUid and style_code = :styleCode")
    fun getAllBySubCatUidAndStyleCode(customerUid :String, subCatUid : String, styleCode : String) : Single<List<OrderItem>>

    /**
     * Counts rows across all customers rather than summing qty: three rows of qty 4 give 3.
     */
    @Query("select count(uuid) from order_items")
    fun getTotalCartItems(): Single<Int>

    @Query("select * from order_items where catalog_uid = :catUid AND cust_uid= :customerUid")
    fun getByCatUidAndCustomer(catUid:String,customerUid: String):Cursor

    /**
     * Returns all matching rows, not distinct ones, ordered by sub_cat_uid and then catalog_uid,
     * so rows of one catalog sit together.
     */
    @Query("select * from order_items where sync_status = :syncStatus AND cust_uid= :customerUid order by sub_cat_uid , catalog_uid asc ")
    fun getDistinctCatalogAndUnitUid(customerUid: String,syncStatus:Int):Cursor

    /**
     * Returns one row per size_code within the month, and the fitWise column carries month_name.
     * qty and mrp are summed separately: two rows with mrp 500 and qty 3 give qty 6 and MRP 1000,
     * not 3000.
     */
    @Query("select distinct sub_cat_name,month_name as fitWise,sum(qty) as qty,sum(mrp) as MRP ,size_code as SizeCode "
            + " from order_items where sub_cat_uid =:subCatUid AND month_name =:month  AND cust_uid= :customerUid group by month_name, size_code")
    fun getCartItemsByMonth(subCatUid:String,customerUid: String,month: String):Cursor


    @Query("select distinct month_name from order_items where cust_uid= :customerUid")
    fun getMonthWise(customerUid: String):Cursor

    /**
     * Groups by mrp, so MRPTotal is that price times its row count: three rows at 499 give 1497,
     * whatever their qty.
     */
    @Query("select distinct mrp as MRP,sum(mrp) as MRPTotal from order_items where cust_uid= :customerUid group by mrp")
    fun getMrpWise(customerUid: String):Cursor

    /**
     * The sleeve, fit, month and pattern breakdowns share this shape: one row per value, with mrp
     * and qty summed separately.
     */
    @Query("select distinct sleeve as Sleeve,sum(mrp) as MRPTotal,sum(qty) as QtyTotal from order_items where cust_uid= :customerUid group by sleeve")
    fun getSleeveWise(customerUid: String):Cursor

    @Query("select distinct fit_type as fitWise,sum(mrp) as MRPTotal,sum(qty) as QtyTotal from order_items where cust_uid= :customerUid group by fit_type")
    fun getFitWise(customerUid: String):Cursor

    /**
     * Unlike MRPTotal, totalAmt weighs price by quantity: rows (qty 2, mrp 300) and (qty 1, mrp
     * 500) give MRPTotal 800 and totalAmt 1100.
     */
    @Query("select distinct season_name as SeasonWise,sum(mrp) as MRPTotal,sum(qty) as QtyTotal,  sum(qty*mrp) as totalAmt from order_items where cust_uid= :customerUid group by season_name")
    fun getSeasonWise(customerUid: String):Cursor

    @Query("select distinct month_name as monthWise,sum(mrp) as MRPTotal,sum(qty) as QtyTotal from order_items where cust_uid= :customerUid group by month_name")
    fun getAllCartTotal(customerUid: String):Cursor


    /**
     * CatCode, StyleName, SeasonName and MRP are bare columns, so SQLite takes them from one row
     * of each group.
     */
    @Query("select distinct product_uid as style_code, sub_cat_uid as CatCode,style_name as StyleName, season_name as SeasonName,mrp as MRP from order_items where cust_uid= :customerUid group by style_code")
    fun getProductWise(customerUid: String):Cursor

    @Query("select distinct pattern_name as patternWise, sum(mrp) as MRPTotal, sum(qty) as QtyTotal from order_items where cust_uid= :customerUid group by pattern_name")
    fun getPatternWise(customerUid: String):Cursor

    /**
     * Lists only the distinct ratings; the totals per rating come from getRatingWiseAllCartTotal.
     */
    @Query("select distinct starRating as ratingWise from order_items where cust_uid= :customerUid")
    fun getRatingWise(customerUid: String):Cursor

    @Query("select distinct starRating as ratingWise,sum(mrp) as MRPTotal, sum(qty) as QtyTotal, sum(qty*mrp) as totalAmt from order_items where cust_uid= :customerUid group by starRating")
    fun getRatingWiseAllCartTotal(customerUid: String):Cursor



    @Query("select distinct rel_customer_name as SubBrandName from order_items where cust_uid= :customerUid ")
    fun getSubBrandWise(customerUid: String):Cursor

    /**
     * Yields one totalAmt, the sum of qty*mrp, for each distinct show_price value. A customer's
     * overall total is the sum of these rows.
     */
    @Query("select distinct sum(mrp*qty) as totalAmt from order_items where cust_uid= :customerUid group by show_price")
    fun getSubBrandWiseAllCartTotal(customerUid: String):Cursor

    /**
     * catUid binds to sub_cat_uid and subCatUid binds to catalog_uid, so callers must pass them in
     * that crossed order. The result is the summed qty for one catalog.
     */
    @Query("select distinct sum(qty) as available_size from order_items where sub_cat_uid = :catUid AND catalog_uid = :subCatUid and cust_uid= :customerUid group by cust_uid,catalog_uid")
    fun getAvailableSizeCodes(catUid:String,subCatUid: String,customerUid: String):Cursor

    @Query("select * from order_items where cust_uid= :uuid and sync_status = 2 ")
    fun getAddToCartMultiStoreItems(uuid: String):Int


    @Query("select * from order_items where sub_cat_uid = :subCatUid AND cust_uid= :customerUid AND starRating= :rating")
    fun getCartItemsByRating(subCatUid:String,rating:String,customerUid: String):Cursor

    @Query("select * from order_items where sub_cat_uid = :subCatUid AND cust_uid= :customerUid AND  fit_type = :fitType")
    fun getCartItemsByFitType(subCatUid:String,customerUid: String,fitType:String):Cursor

    @Query("select * from order_items where sub_cat_uid = :subCatUid AND cust_uid= :customerUid AND  sleeve = :sleeve")
    fun getCartItemsBySleeve(subCatUid:String,customerUid: String,sleeve:String):Cursor

    @Query("select * from order_items where sub_cat_uid = :subCatUid AND cust_uid= :customerUid AND  season_name = :season")
    fun getCartItemsBySeason(subCatUid:String,customerUid: String,season:String):Cursor

    @Query("select * from order_items where sub_cat_uid = :subCatUid AND cust_uid= :customerUid AND  rel_customer_name = :catUid")
    fun getCartItemsBySubBrand(subCatUid:String,customerUid: String,catUid:String):Cursor

    /**
     * mrp is nullable; binding null produces mrp = NULL, which SQLite never treats as true, so a
     * null price returns no rows.
     */
    @Query("select * from order_items where sub_cat_uid = :subCatUid AND cust_uid= :customerUid AND  mrp = :mrp")
    fun getCartItemsByMrp(subCatUid:String,customerUid: String,mrp:Double?):Cursor

    @Query("select * from order_items where sub_cat_uid = :subCatUid AND cust_uid= :customerUid AND  pattern_name = :pattern")
    fun getCartItemsByPattern(subCatUid:String,customerUid: String,pattern:String):Cursor

    @Query("select * from order_items where sub_cat_uid = :subCatUid AND  cust_uid= :customerUid")
    fun getCartItemsBySubCatUid(subCatUid:String,customerUid: String):Cursor

    @Query("select * from order_items where cust_uid = :customerUid and catalog_uid = :catalogUid and sub_cat_uid = :subCatUid ")
    fun getCartOrderItemsByCatalogUid(customerUid: String, catalogUid: String, subCatUid: String): Single<List<OrderItem>>



    /**
     * When no row matches, the Maybe completes without a value instead of failing as a single-row
     * Single does.
     */
    @Query("select * from order_items where catalog_uid = :catalogUid and size_code = :sizeCode AND cust_uid = :customerUid and sub_cat_uid = :subCatUid")
    fun getOrderItemBySizeCode(customerUid: String, catalogUid: String, subCatUid: String, sizeCode: String): Maybe<OrderItem>

    @Query("select * from order_items order by sub_cat_uid,catalog_uid ASC")
    fun getCartTotalItems(): Single<List<OrderItem>>

    /**
     * The Flowable queries again and emits the full list each time order_items changes, sorted by
     * sub_cat_uid and then uuid.
     */
    @Query("select * from order_items order by sub_cat_uid,uuid ASC")
    fun getCartItems(): Flowable<List<OrderItem>>

    /**
     * Emits a new count whenever order_items is written, including writes for other customers.
     */
    @Query("select count(*) from order_items where cust_uid = :customerUid")
    fun getCartItemCount(customerUid: String): Flowable<Int>

    @Query("select * from order_items where sub_cat_uid = :sub_cat_uid")
    fun getCartItemsByStyleCode(sub_cat_uid: String): Single<List<OrderItem>>

    @Query("select product_uid from order_items where cust_uid=:customerUid")
    fun getActualTargetByCustUid(customerUid: String): Cursor

    /**
     * Same query as getSizeRatioByStyleCodeSingle; this one keeps emitting on table changes, while
     * the Single emits once.
     */
    @Query("select * from order_items where style_code = :style_code order by pre_pack_ratio , order_type")
    fun getSizeRatioByStyleCode(style_code: String): Flowable<List<OrderItem>>

    @Query("select * from order_items where style_code = :style_code order by pre_pack_ratio , order_type")
    fun getSizeRatioByStyleCodeSingle(style_code: String): Single<List<OrderItem>>


    /**
     * Grouping by catalog_uid and unit_name returns one row per pair, with its other columns taken
     * from one row of that group.
     */
    @Query("select * from order_items where unit_uid > :qty and cust_uid = :customerUid and sync_status = :syncStatus group by catalog_uid, unit_name ")
    fun getParentOrderItemsByStatus(customerUid: String, syncStatus: Int): Single<List<OrderItem>>

    @Query("select * from order_items where style_code = :styleCode and size_code= :shortCode and cust_uid=:customerUid and sub_cat_uid = :subCatUid")
    fun getOrderItemByShortCode(styleCode:String, shortCode :String, subCatUid: String, customerUid: String): Single<OrderItem>

    /**
     * The overload below also filters on rel_customer_uid = dropValue; this one covers all
     * rel_customer_uid values.
     */
    @Query("select * from order_items WHERE unit_uid = :unitUid AND catalog_uid = :catalogUid AND cust_uid = :custUid  ")
    fun getMapByStylecodeForSync(catalogUid: String, custUid: String,unitUid: String) : Cursor

    @Query("select * from order_items WHERE unit_uid = :unitUid AND catalog_uid = :catalogUid AND cust_uid = :custUid AND rel_customer_uid = :dropValue ")
    fun getMapByStylecodeForSync(catalogUid: String, custUid: String,unitUid: String,dropValue:String) : Cursor

    @Query("DELETE FROM order_items")
    fun clearTable()
}
