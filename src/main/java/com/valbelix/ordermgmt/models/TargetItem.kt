/*
 * Mutable Serializable record pairing a named item's target and actual quantities and amounts,
 * defaulting to zero.
 */
package com.valbelix.ordermgmt.models

import java.io.Serializable

data class TargetItem(
    var name: String = "",
    var targetQty:Int= 0,
    var actualQty:Int = 0,
    var targetAmount:Float = 0f,
    var actualAmount:Float = 0f,
    var targetOptions:Int = 0
) : Serializable
