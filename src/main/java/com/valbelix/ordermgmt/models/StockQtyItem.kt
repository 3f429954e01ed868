package com.valbelix.ordermgmt.models

/**
 * Stock of one size code held in one warehouse.
 */
class StockQtyItem {
    var qty: Int = 0
    var warehouseUid: String? = null
}
