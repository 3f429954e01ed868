package com.valbelix.ordermgmt.data.local.models

/**
 * One filter attribute of a sub category with its allowed values; selectedValues holds the
 * values the user picked, keyed by attribute.
 */
data class CatalogFilterOption(
    var name: String? = null,
    var attribute: String? = null,
    var multi: Int = 0,
    var validValues: List<ValidValue>? = null,
    var isSelected: Boolean = false,
    var selectedValues: HashMap<String, ArrayList<ProductFilterValue>> = HashMap()
) {
    @set:JvmName("countValue")
    var count: Int = 0

    fun setCount(count: Int) {
        this.count = count
    }

    data class ValidValue(var value: String? = null)
}
