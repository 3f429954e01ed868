/*
 * Event object that carries a single HomePageConfig to its receivers.
 */
package com.valbelix.ordermgmt.events

import com.valbelix.ordermgmt.data.local.models.HomePageConfig

data class HomePageConfigEvent (
    val homePageConfig: HomePageConfig
)
