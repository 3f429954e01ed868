package com.valbelix.ordermgmt.ui.components.cartMustBuy

import com.valbelix.ordermgmt.ui.base.BasePresenter
import javax.inject.Inject

/**
 * The must-buy sheet builds everything from the items it is given, so the presenter adds nothing.
 */
class CartMustBuyPresenter @Inject constructor() : BasePresenter<CartMustBuyContract.View>(),
    CartMustBuyContract.Presenter
