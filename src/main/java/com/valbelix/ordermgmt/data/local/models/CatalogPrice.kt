package com.valbelix.ordermgmt.data.local.models

import java.io.Serializable

/**
 * Price of one size and unit of a style (StyleMaster.prices is keyed by sizeCode + unitUid).
 */
class CatalogPrice : Serializable {
    var price: Double? = null
    var netPrice: Double? = null
    var multiplier: Int? = null
}
