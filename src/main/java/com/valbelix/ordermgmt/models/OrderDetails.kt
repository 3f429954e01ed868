/*
 * Pairs an order header with its option lines; either may be null.
 */
package com.valbelix.ordermgmt.models

data class OrderDetails(var order: Order? = null, var options: List<OrderOption>? = null)
