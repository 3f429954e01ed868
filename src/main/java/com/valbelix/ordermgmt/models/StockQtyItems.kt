/*
 * Named LinkedList subtype of StockQtyItem entries, kept in list order.
 */
package com.valbelix.ordermgmt.models

import java.util.LinkedList

class StockQtyItems : LinkedList<StockQtyItem>()
