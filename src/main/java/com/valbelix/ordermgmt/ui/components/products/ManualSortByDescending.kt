package com.valbelix.ordermgmt.ui.components.products

import com.valbelix.ordermgmt.models.CartOrderItem
import java.util.Comparator

/** Sorts cart items by modified time in descending order. */
class ManualSortByDescending<T> : Comparator<CartOrderItem> {
    /**
     * The type parameter T is not used in the comparison.
     */
    override fun compare(o1: CartOrderItem, o2: CartOrderItem): Int {
        // The arguments are swapped, so the newest modifiedTime sorts first.
        return compareValues(o2.modifiedTime,o1.modifiedTime)
    }

}
