/*
 * Serializable subcategory figures; every field is nullable, so readers must handle missing
 * values.
 */
package com.valbelix.ordermgmt.models.catalog

import java.io.Serializable

data class Category (
        val subCatUid: String?,
        val hbq: Int?,
        val actual: Int?,
        val target: Int?,
        val percent: Double?
) : Serializable
