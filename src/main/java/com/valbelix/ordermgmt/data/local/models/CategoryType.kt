/*
 * Holds a category type's uuid and name; both start null.
 */
package com.valbelix.ordermgmt.data.local.models

data class CategoryType(var uuid: String? = null, var name: String? = null)
