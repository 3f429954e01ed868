/*
 * Holds two counts for one subCatUid as a mutable record.
 */
package com.valbelix.ordermgmt.models

import java.io.Serializable

/**
 * Serializable, with defaults for every var, so MustBuyItem() also works.
 */
data class MustBuyItem (
        var subCatUid: String? = null,
        var notBookedCount: Int = 0,
        var totalCount: Int = 0
) : Serializable
