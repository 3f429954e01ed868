/*
 * Each constant holds one string resource id; a new message needs a new constant and its string
 * resource.
 */
package com.valbelix.ordermgmt.enums

import androidx.annotation.StringRes
import com.valbelix.ordermgmt.R

/**
 * Messages presenters show, resolved through FormatUtils.getMessage.
 */
enum class StringResourceEnum(@StringRes val resId: Int) {
    NO_INTERNET(R.string.no_internet),
    SOMETHING_WENT_WRONG(R.string.something_went_wrong),
    ADD_TO_CART(R.string.add_to_cart_disabled),
    NO_PRODUCTS_FOUND(R.string.no_products_found)
}
