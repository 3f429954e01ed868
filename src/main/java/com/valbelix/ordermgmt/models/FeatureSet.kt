/*
 * Holds one flat set of settings: mostly Int flags, plus three nullable String fields and one
 * Float value.
 */
package com.valbelix.ordermgmt.models

/**
 * Every field has a default, so FeatureSet() with no arguments is valid: Int flags are 0,
 * maxNetPriceValue is 0f, and the String fields, though nullable, start non-null. Being a data
 * class, two instances are equal when all fields match, and copy() changes single fields.
 */
data class FeatureSet(
    val enableMultiInputRowSupport: Int = 0,
    val enableMargin: Int = 0,
    val enableMoQ: Int = 0,
    val enableSampleSetTracking: Int = 0,
    val filterDistStock: Int = 0,
    val enforcePayment: Int = 0,
    val enableApproval: Int = 0,
    val disablePC: Int = 0,
    val enableMultiplier: Int = 0,
    val fetchFromAPI: Int = 0,
    val hideTargets: String? = "",
    val enableNotificationQty: Int = 0,
    val submitText: String? = "",
    val showTargetOnSubmit: Int = 0,
    val showSubmitPassword: Int = 0,
    val offerMonth: String? = "",
    val enableTargetActualAttribute: Int = 0,
    val showTargetOnHomeScreen: Int = 0,
    val enableCatalogPriceGzipApi: Int = 0,
    val blockSizeSetUpdate: Int = 0,
    val maxNetPriceValue: Float = 0f,
    val enableShareLogs: Int = 0,
    val showShipToDetails: Int = 0,
    val showConfirmCheckbox: Int = 0,
    val showSelectedUserRadioButton: Int = 0
)
