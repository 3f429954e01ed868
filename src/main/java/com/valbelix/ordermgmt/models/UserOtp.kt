/*
 * A mobile number paired with an OTP, both strings that default to null.
 */
package com.valbelix.ordermgmt.models

data class UserOtp(var mobileNumber: String? = null, var otp: String? = null)
