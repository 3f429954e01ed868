package com.valbelix.ordermgmt.models.catalog

import java.io.Serializable

/**
 * A dealer's target against actual per sub category; the last row is the total.
 */
data class Target(val dealerName: String? = null, val categories: List<Category> = ArrayList()) : Serializable
