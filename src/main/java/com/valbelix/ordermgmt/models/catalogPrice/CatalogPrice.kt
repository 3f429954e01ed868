/*
 * A named ArrayList of price rows; overrides just forward to ArrayList, and searches use the
 * data-class equals of CatalogPriceItem.
 */
package com.valbelix.ordermgmt.models.catalogPrice

import java.util.ArrayList

class CatalogPrice : ArrayList<CatalogPriceItem>() {
    override val size: Int
        get() = super.size

    /**
     * Matches only rows equal in all fourteen fields; a differing createdTime alone makes two rows
     * distinct.
     */
    override fun contains(element: CatalogPriceItem): Boolean {
        return super.contains(element)
    }

    override fun indexOf(element: CatalogPriceItem): Int {
        return super.indexOf(element)
    }

    override fun lastIndexOf(element: CatalogPriceItem): Int {
        return super.lastIndexOf(element)
    }

    override fun remove(element: CatalogPriceItem): Boolean {
        return super.remove(element)
    }

    override fun removeAt(index: Int): CatalogPriceItem {
        return super.removeAt(index)
    }
}
