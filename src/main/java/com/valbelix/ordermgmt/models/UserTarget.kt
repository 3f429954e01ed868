/*
 * Serializable record tying a user, customer, category, distributor and season to target and
 * actual quantities and amounts.
 */
package com.valbelix.ordermgmt.models

import java.io.Serializable

/**
 * Only id is required; every other field but targetOptions is nullable and defaults to null, not
 * zero. Only prevSeasonTotalQty, prevSeasonTotalMrp and targetOptions are var and can be
 * reassigned after construction.
 */
data class UserTarget(
    val id: Int,
    val userUid: String? = null,
    val customerUid: String? = null,
    val customerCode: String? = null,
    val categoryUid: String? = null,
    val categoryName: String? = null,
    val categoryCode: String? = null,
    val subCatUid: String? = null,
    val target: Int? = null,
    val actual: Int? = null,
    val targetAmount: Float? = null,
    val actualAmount: Float? = null,
    val season: String? = null,
    val orderType: Int? = null,
    val customerName: String? = null,
    val tenantUid: String? = null,
    val distributorCode: String? = null,
    val distributorName: String? = null,
    val lastOrderStatus: Int? = null,
    val subCategoryName: String? = null,
    val accTarget: Int? = null,
    val accActual: Int? = null,
    val customerType: Int? = null,
    var prevSeasonTotalQty: Int? = null,
    var prevSeasonTotalMrp: Double? = null,
    var targetOptions: Int = 0
) : Serializable
