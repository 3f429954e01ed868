/*
 * Declares the Room access points for order lines: one batch insert, three deletes of differing
 * scope, and cursor queries grouped by product, sub brand, rating and catalogue item. Each query
 * comes as a pair, one taking an orderUid and one taking a customerUid, with the same grouping.
 */
package com.valbelix.ordermgmt.data.local.dao

import android.database.Cursor
import androidx.room.Dao
import com.valbelix.ordermgmt.data.local.models.OrderDetail

/**
 * Lines of placed orders. Queries by orderUid read one order, the "Total"/"ByCust" ones every
 * submitted order of a customer. Each Cursor belongs to the caller, who must close it.
 */
@Dao
interface OrderDetailDao {
    fun insert(orderDetail: List<OrderDetail>)

    fun clearOrderDetailsTable()

    fun removeItemFromCart(subCatUid: String, parentCustomerUid: String, catalogUid: String)

    fun deleteByOrderUid(orderUid: String, customerUid: String)

    fun getProductWise(orderUid: String): Cursor

    fun getTotalProductWise(customerUid: String): Cursor

    fun getSubBrandWise(orderUid: String): Cursor

    fun getTotalSubBrandWise(customerUid: String): Cursor

    fun getRatingWise(orderUid: String): Cursor

    fun getTotalRatingWise(customerUid: String): Cursor

    fun getAllCartTotal(orderUid: String): Cursor

    fun getAllCartTotalByCust(customerUid: String): Cursor

    fun getSubBrandWiseAllCartTotal(orderUid: String): Cursor

    fun getSubBrandWiseAllCartTotalByCust(customerUid: String): Cursor

    /**
     * The first argument is the sub category and the second the order; both are Strings, so
     * swapped arguments still compile.
     */
    fun getOrderDetailsBySubCatUid(sub_cat_uid: String, orderUid: String): Cursor

    fun getTotalOrderDetailsBySubCatUid(sub_cat_uid: String, customerUid: String): Cursor

    /**
     * Rating is passed as a String, between subCatUid and orderUid.
     */
    fun getOrderDetailItemsByRating(subCatUid: String, rating: String, orderUid: String): Cursor

    fun getTotalOrderDetailItemsByRating(subCatUid: String, rating: String, customerUid: String): Cursor

    /**
     * Argument order is orderUid then catalogUid, while getOrderQtyAndSizeByCatalogUid takes
     * catalogUid first, so copying a call between the two can silently swap uids.
     */
    fun getOrderQtyAndSize(orderUid: String, catalogUid: String): Cursor

    fun getRatingWiseAllCartTotal(orderUid: String): Cursor

    fun getRatingWiseAllCartTotalBYCust(customerUid: String): Cursor

    fun getOrderQtyAndSizeByCatalogUid(catalogUid: String, customerUid: String): Cursor
}
