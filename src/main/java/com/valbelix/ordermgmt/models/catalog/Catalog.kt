/*
 * A named ArrayList of catalog items; each override only forwards to ArrayList, so behaviour is
 * unchanged.
 */
package com.valbelix.ordermgmt.models.catalog

import java.util.ArrayList

class Catalog : ArrayList<CatalogItem>() {
    override val size: Int
        get() = super.size

    override fun contains(element: CatalogItem): Boolean {
        return super.contains(element)
    }

    override fun indexOf(element: CatalogItem): Int {
        return super.indexOf(element)
    }

    override fun lastIndexOf(element: CatalogItem): Int {
        return super.lastIndexOf(element)
    }

    /**
     * Removes the first element equal to the argument, unlike removeAt, which takes a position.
     */
    override fun remove(element: CatalogItem): Boolean {
        return super.remove(element)
    }

    override fun removeAt(index: Int): CatalogItem {
        return super.removeAt(index)
    }
}
