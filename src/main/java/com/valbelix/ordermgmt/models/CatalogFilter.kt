/*
 * Holds optional catalog filter values. Each field defaults to null except the sub-category list
 * and the sort key, which start empty. The class is Serializable, and Gson reads and writes its
 * fields by name.
 */
package com.valbelix.ordermgmt.models

import com.google.gson.annotations.SerializedName

import java.io.Serializable
import java.util.ArrayList

class CatalogFilter : Serializable {

    var categoryTypes: String? = null
    var neckType: String? = null
    var sleeve: String? = null
    var pleatType: String? = null
    var pocket: Int? = null
    var waistRise: String? = null
    var waistClosure: String? = null
    var collectionUid: String? = null
    var catCollectionUid: String? = null
    /**
     * Gson uses the JSON key "fabric" for this field instead of the Kotlin property name.
     */
    @SerializedName("fabric")
    var fabric_composition : String? = null
    var trim_type : String? = null
    var gender: String? = null
    var fit: String? = null
    var pattern: String? = null
    var season: String? = null
    var origin: String? = null
    var occasion: String? = null
    var uuid: String? = null
    var fromNetPrice: String? = null
    var toNetPrice: String? = null
    var fromPrice: String? = null
    var toPrice: String? = null
    var bucket: String? = null
    var color: String? = null
    var offerMonth: String? = null
    var eanCode: String? = null
    var subCatUids: ArrayList<String>? = ArrayList()
    var sortBy: String? = ""
    var searchTerm: String? = null
}
