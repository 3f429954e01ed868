package com.valbelix.ordermgmt.ui.components.cartStockError

import com.valbelix.ordermgmt.domain.auth.PasswordUseCase
import com.valbelix.ordermgmt.domain.cart.OrderItemUseCase
import com.valbelix.ordermgmt.ui.base.BasePresenter
import javax.inject.Inject

/**
 * The stock-error sheet only lists the lines it is given; no request is made from here.
 */
class CartStockErrorPresenter @Inject constructor(
    private val passwordUseCase: PasswordUseCase,
    private val orderItemUseCase: OrderItemUseCase
) : BasePresenter<CartStockErrorContract.View>(), CartStockErrorContract.Presenter
