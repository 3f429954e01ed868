/*
 * One error entry made of a code, a size code and a message; Jackson skips unknown JSON fields.
 */
package com.valbelix.ordermgmt.models

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import java.io.Serializable

@JsonIgnoreProperties(ignoreUnknown = true)
data class CartErrorMsg(var code: String? = null, var sizeCode: String? = null, var msg: String? = null) : Serializable
