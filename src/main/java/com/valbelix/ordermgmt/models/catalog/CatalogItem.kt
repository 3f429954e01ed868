/*
 * Describes one catalog item as an immutable value, where every property is nullable and defaults
 * to null, so an instance can be built from whatever subset of fields a source provides.
 */
package com.valbelix.ordermgmt.models.catalog

import com.valbelix.ordermgmt.data.local.models.CatalogPrice

/**
 * Being a data class, it gets value-based equals, hashCode, toString and copy over all listed
 * properties, so two items compare equal only when every field matches; copy with named arguments
 * is the way to produce a changed item. Callers must null-check each value they read, since no
 * property has a non-null default.
 */
data class CatalogItem(
    val id: Int? = null,
    val uuid: String? = null,
    val catUid: String? = null,
    val subCatUid: String? = null,
    val offerMonthUid: String? = null,
    val offerMonth: String? = null,
    val description: String? = null,
    val code: String? = null,
    val shortCode: String? = null,
    val title: String? = null,
    val price: Double? = null,
    val imageUid: String? = null,
    val siblings: String? = null,
    val fitType: String? = null,
    val color: String? = null,
    val gender: String? = null,
    val fabricComposition: String? = null,
    val occasion: String? = null,
    val pattern: String? = null,
    val isNew: Int? = null,
    val likeCount: Int? = null,
    val stockCheck: Int? = null,
    val neckType: String? = null,
    val status: Int? = null,
    val designGroup: String? = null,
    val tenantUid: String? = null,
    val unitUid: String? = null,
    val unitUids: String? = null,
    val warehouseStockQty: Int? = null,
    val availableSizeCodes: String? = null,
    val catalogPriceSizeCodes: String? = null,
    val catalogPriceSizeCodes2: String? = null,
    val fit: String? = null,
    val netPrice: Double? = null,
    val fabricType: String? = null,
    val season: String? = null,
    val sapCode: String? = null,
    val dropCodes: String? = null,
    val categoryType: String? = null,
    val distributorStockQty: Int? = null,
    val eanCode: String? = null,
    val sleeve: String? = null,
    val collectionUid: String? = null,
    val prices: Map<String, CatalogPrice>? = null,
    val minOrderQty: Int? = null
)
