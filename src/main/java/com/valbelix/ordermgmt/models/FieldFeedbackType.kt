/*
 * Holds one nullable field string, which defaults to null.
 */
package com.valbelix.ordermgmt.models

data class FieldFeedbackType(var field: String? = null)
