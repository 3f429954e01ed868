/*
 * Required image URL plus nullable Int values isNew and isMustBuy.
 */
package com.valbelix.ordermgmt.models

data class ProductImageDetail(
    var url: String,
    var isNew: Int?,
    var isMustBuy : Int?
)
