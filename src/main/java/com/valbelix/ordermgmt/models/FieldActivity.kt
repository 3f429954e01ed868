/*
 * One field activity entry: customer and contact, location, remarks and comments, cheque details,
 * action and feedback types, and a check-in id. The cheque date and amount are Long and the rest
 * are String, all null by default.
 */
package com.valbelix.ordermgmt.models

data class FieldActivity(
    var category: String? = null,
    var customerUid: String? = null,
    var customerContact: String? = null,
    var latitude: String? = null,
    var longitude: String? = null,
    var userType: String? = null,
    var remarks: String? = null,
    var comments: String? = null,
    var chequeNumber: String? = null,
    var chequeDated: Long? = null,
    var chequeAmount: Long? = null,
    var chequeCollected: String? = null,
    var actionType: String? = null,
    var feedbackType: String? = null,
    var checkInId: String? = null
)
