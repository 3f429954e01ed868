/*
 * Holds one planned visit: customer uid, date as Long, remarks.
 */
package com.valbelix.ordermgmt.data.local.models

data class VisitPlan(var customerUid: String? = null, var visitDate: Long? = null, var remarks: String? = null)
