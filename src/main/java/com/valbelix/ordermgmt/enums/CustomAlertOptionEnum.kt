package com.valbelix.ordermgmt.enums

import androidx.annotation.ColorInt
import androidx.annotation.StringRes
import com.valbelix.ordermgmt.R

/**
 * Option buttons of CustomAlertDialogFragment; [color] null keeps the default text colour.
 */
enum class CustomAlertOptionEnum(val value: Int, @StringRes val resId: Int, @ColorInt val color: Int? = null) {
    ACTION_UPDATE(1, R.string.action_update),
    ACTION_CALL(2, R.string.action_call),
    ACTION_SMS(3, R.string.action_sms)
}
