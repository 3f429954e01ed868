/*
 * Event wrapping a mutable CatalogFilter for product list requests.
 */
package com.valbelix.ordermgmt.events

import com.valbelix.ordermgmt.models.CatalogFilter

data class ProductFilterEvent(
    var productListRequest: CatalogFilter,

)
