package com.valbelix.ordermgmt.models

/**
 * One uploaded order line: q maps size code to quantity, sc is the catalog uid, sr the size ratio.
 */
data class OrderOption(
    var q: Map<String, Int>? = null,
    var sc: String? = null,
    var sr: String? = null,
    var rtg: String? = null,
    var shtc: String? = null,
    var img: String? = null,
    var cmnt: String? = null,
    var unitUid: String? = null,
    var drop: String? = null,
    var sizecode: String? = null
)
