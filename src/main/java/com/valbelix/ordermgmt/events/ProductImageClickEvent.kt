/*
 * Event carrying a clicked image's position, the image list and a sub-category uid.
 */
package com.valbelix.ordermgmt.events

data class ProductImageClickEvent(
    val position: Int,
    val productImagesList: List<String>,
    val subcatUID : String
    )
