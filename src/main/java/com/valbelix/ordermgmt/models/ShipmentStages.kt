package com.valbelix.ordermgmt.models

/**
 * Parsed from HomePageConfig.shipmentStages: stage names per order chain and the stage that pays.
 */
data class ShipmentStages(val masterDist: Stages? = null, val others: Stages? = null, val payOrdinal: Int? = null) {
    data class Stages(
        val firstStage: String? = null,
        val secondStage: String? = null,
        val thirdStage: String? = null,
        val fourthStage: String? = null,
        val fifthStage: String? = null,
        val sixthStage: String? = null
    )
}
