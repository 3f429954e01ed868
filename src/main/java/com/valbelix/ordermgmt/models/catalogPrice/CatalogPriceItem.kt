/*
 * One serializable price row with every field nullable; as a data class, its equals, hashCode and
 * copy cover all fourteen properties.
 */
package com.valbelix.ordermgmt.models.catalogPrice

import java.io.Serializable

data class CatalogPriceItem(
    val id:Int?,
    val catalogUid:String?,
    val sizeCode:String?,
    val unitUid:String?,
    val eanCode:String?,
    val customerGroup:String?,
    val tenantUid:String?,
    val parentTenantUid:String?,
    val createdTime:Int?,
    val multiplier:Int?,
    val priceCode:String?,
    val tax:Double?,
    val price:Double?,
    val netPrice:Double?
):Serializable
