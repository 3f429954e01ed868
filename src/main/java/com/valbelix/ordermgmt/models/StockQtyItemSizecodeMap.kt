/*
 * Insertion-ordered LinkedHashMap subclass mapping String keys to StockQtyItems lists.
 */
package com.valbelix.ordermgmt.models

class StockQtyItemSizecodeMap : LinkedHashMap<String, StockQtyItems>()
