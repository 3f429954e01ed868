/*
 * Plain serializable holder for one category row; every field is mutable, and all except id,
 * level, target and status are nullable.
 */
package com.valbelix.ordermgmt.data.local.models

import java.io.Serializable

/**
 * A catalogue category or sub-category (level tells which); a row of the Category table.
 */
class Category : Serializable {
    var id: Int = 0
    var name: String? = null
    var level: Int = 0
    var code: String? = null
    var category_type: String? = null
    var categoryTypeUid: String? = null
    var imageLoc: String? = null
    var thumbnailLoc: String? = null
    var brochure_loc: String? = null
    var brandCode: String? = null
    var actual: String? = null
    /**
     * target is an Int but actual and count are Strings, so comparing them needs a parse first.
     */
    var target: Int = 0
    var parent: String? = null
    var sizeCode: String? = null
    var tenantUid: String? = null
    var uuid: String? = null
    var status: Int = 0
    var fitChartUrl: String? = null
    var count: String? = null
    var sizeCode2: String? = null
}
