/*
 * A mutable, serializable record that holds one catalog style's data: ids, image and media
 * references, classification codes, size lists, prices, stock counts, flags and cart or wishlist
 * state. It has no logic beyond one explicit setter. Most properties are nullable and start as
 * null. A few start with concrete defaults instead, so reads of those fields never return null.
 */
package com.valbelix.ordermgmt.data.local.models

import java.io.Serializable

/**
 * Implementing Serializable lets instances go through Java object serialization. For that to
 * succeed, every object reachable from the fields, including the values in the prices map, must
 * also be serializable.
 */
class StyleMaster : Serializable {

    /**
     * id and orderId are non-null Ints, so an unset value reads as 0 rather than null.
     */
    var id: Int = 0
    var orderId: Int = 0

    var uuid: String? = null
    var imageUid: String? = null
    var imageUid3D: String? = null
    var thumbnailImageUid: String? = null
    var swatchCode: String? = null
    var videoUid: String? = null
    var shortCode: String? = null
    var tenantUid: String? = null
    var collectionUid: String? = null
    var siblings: String? = null
    var availableSizeCodes: String? = null
    var catalogPriceSizeCodes: String? = null
    var catalogPriceSizeCodes2: String? = null
    var catUid: String? = null
    var subCatUid: String? = null
    var fitType: String? = null
    var season: String? = null
    var occasion: String? = null
    var fabricType: String? = null
    var fabricComposition: String? = null
    var garmentTreatment: String? = null
    var neckType: String? = null
    var sleeve: String? = null
    var pattern: String? = null
    var category: String? = null
    var color: String? = null
    var gender: String? = null
    var image_loc: String? = null
    /**
     * Because the name starts with "is", Kotlin generates JVM accessors isAddedToCart() and
     * setAddedToCart() for this property.
     */
    var isAddedToCart: Boolean = false
    var price: Double? = null
    var netPrice: Double? = null
    var minOrderQty: Int? = null
    var mustBuy: Int? = null
    var stockCheck: Int? = null
    var title: String? = null
    var warehouseStockQty: Int? = null
    var distributorStockQty: Int? = null
    var categoryType: String? = null
    /**
     * unitUid and unitUids are separate non-null properties, and both start as "Pc".
     */
    var unitUid: String = "Pc"
    var nextStyleUuid: String? = null
    var previousStyleUuid: String? = null
    var brief: String? = null
    /**
     * The type is nullable but starts at 0, so a null here only appears if it is assigned
     * explicitly.
     */
    var addedToWishList: Int? = 0
    /**
     * Non-null colour string in #RRGGBB hex form, with a fixed default.
     */
    var ivBgColor: String = "#F4D7D0"
    var description: String? = null
    var highlight: String? = null
    var status: Int? = null
    var offerMonth: String? = null
    var offerMonthUid: String? = null
    var designGroup: String? = null
    var unitUids: String = "Pc"
    var catCode: String? = null
    var subCatCode: String? = null
    var code: String? = null
    var dropCodes: String? = null
    var ValidSizes: Double? = null
    var UptoSize1: String? = null
    var UptoSize2: String? = null
    var UptoSize3: String? = null
    var UptoSize4: String? = null
    var Ordbkgflag: Double? = null
    var QtyPlanned: Double? = null
    var FWBookingFlag: Int? = null
    var PrePrdnStDate: Double? = null
    var TicketNo: String? = null
    var ColorApp: Int? = null
    var SizeCategory: Double? = null
    var PrePackFlag: Double? = null
    var StyleCode: String? = null
    var RetailPrice1: Double? = null
    var InvPrice1: Double? = null
    var RetailPrice2: Double? = null
    var InvPrice2: Double? = null
    var RetailPrice3: Double? = null
    var InvPrice3: Double? = null
    var RetailPrice4: Double? = null
    var InvPrice4: Double? = null
    var AnalCode1: String? = null
    var Aln_Flag: String? = null
    var BarCodeNo: String? = null
    var LastUpdtDate: Double? = null
    var ProdType: String? = null
    var CurStat: String? = null
    var Odd_Dis_Flag: String? = null
    var Action: String? = null
    var AnalCode2: String? = null
    var AnalCode3: String? = null
    var AnalCode4: String? = null
    var BaseValue: Double? = null
    var DollarPrice: Double? = null
    var AlcnFlg: Double? = null
    var MfgDate: Double? = null
    var MatStat: String? = null
    var OriginalStatus: String? = null
    var ChannelType: String? = null
    var ProdFlag: String? = null
    var DesignValue: String? = null
    var HighRunner: String? = null
    var MinColors: String? = null
    var FabricCode: String? = null
    var isNew: Int? = null
    var eanCode: String? = null
    var likeCount: Int? = null
    /**
     * Keyed by string. It stays null until assigned, which is distinct from an empty map.
     */
    var prices: Map<String, CatalogPrice>? = null

    /**
     * The isNew property gets JVM accessors isNew() and setNew(), so this adds a separate
     * setIsNew(Integer) entry point for callers that use that name. A null argument clears the
     * value.
     */
    fun setIsNew(name: Int?) {
        isNew = name
    }
}
