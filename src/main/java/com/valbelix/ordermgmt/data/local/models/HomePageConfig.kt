/*
 * Mutable holder for the tenant configuration with no logic of its own. Almost every setting is
 * nullable, so an absent value stays null rather than taking a default. Most on/off settings are
 * Int?, not Boolean, so readers compare against a number.
 */
package com.valbelix.ordermgmt.data.local.models

/**
 * The tenant's home page and feature settings; one row of the HomePageConfig table per tenant.
 */
class HomePageConfig {
    var id: Int = 0
    var name: String? = null
    var modifiedBy: String? = null
    var uuid: String? = null
    var tenantUid: String? = null
    var modifiedTime: Long? = null
    var headerImages: List<String>? = null
    var firstRowImages: List<String>? = null
    var homeImages: List<String>? = null
    var designFeedbackOptions: List<String>? = null
    var imageBaseUrl: String? = null
    var hideSizecodes: Int? = null
    var disableSizeratio: Int? = null
    var disableDrops: Int? = null
    var enableRecomm: Int? = null
    var enablePayment: Int? = null
    var androidVersion: Int? = null
    var versionReadme: String? = null
    var disableAmt: Int? = null
    var supportNo: String? = null
    /**
     * Held as raw text; any mapping it describes must be parsed by the reader.
     */
    var sizeCodeUnitMap: String? = null
    var displayStockToRetailer: Int? = null
    /**
     * hideSizeratio is a String while disableSizeratio above is Int?, so the two cannot be read
     * the same way; hideShortcode below is a String as well.
     */
    var hideSizeratio: String? = null
    var logoUrl: String? = null
    var profileImageBaseUrl: String? = null
    var gaId: String? = null
    var virtual360Url: String? = null
    var enableMultileWarehouses: Int? = null
    var enableStockcheck: Int? = null
    var disableLoginAfterSubmit: Int? = null
    var enableRetailerStockCheck: Int? = null
    var videoStreamUrl: String? = null
    var videoConfUrl: String? = null
    var videoRoomsUrl: String? = null
    var filters: String? = null
    var enableRetailerStock: Int? = null
    var enableAdvanceFeatures: Int? = null
    var enableMessaging: Int? = null
    var hideShortcode: String? = null
    var virtualTourBaseUrl: String? = null
    var integrationType: String? = null
    var currencySymbol: String? = null
    var saveToDraft: Int? = null
    var notLogoutOnSubmit: Int? = null
    /**
     * These three are non-null Int defaulting to 0, so an absent value reads as 0 and cannot be
     * told apart from an explicit 0.
     */
    var shortCodeLimit: Int = 0
    var shortCodeInputType: Int? = null
    var enableSharing: Int = 0
    var enableOrderExpiryDate: Int = 0
    var featureSet: String? = null
    var shipmentStages: String? = null
    var tenantLocations: String? = null
}
