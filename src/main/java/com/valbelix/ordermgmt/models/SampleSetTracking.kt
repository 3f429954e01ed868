/*
 * Immutable single nullable PDF link; callers must pass it explicitly.
 */
package com.valbelix.ordermgmt.models

data class SampleSetTracking(
    val pdfFileLink: String?,
)
