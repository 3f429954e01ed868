/*
 * Holds an integer icon value and a header name, defaulting to -1 and an empty string.
 */
package com.valbelix.ordermgmt.models

data class ExpandedMenuModel(var iconImg: Int = -1, var headerName: String = "")
