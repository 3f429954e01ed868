package com.valbelix.ordermgmt.ui.components.products

import com.valbelix.ordermgmt.models.CartOrderItem
import java.util.Comparator

/** Sorts cart items by short code in descending order. */
class SearchSortedByDescending<T> : Comparator<CartOrderItem> {
    override fun compare(o1: CartOrderItem, o2: CartOrderItem): Int {
        // Swapping o2 and o1 reverses the natural order, so short codes sort descending.
        return compareValues(o2.shortCode,o1.shortCode)
    }

}
