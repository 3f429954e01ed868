package com.valbelix.ordermgmt.ui.components.orders.order_qty_view

import com.valbelix.ordermgmt.domain.orders.OrdersUseCase
import com.valbelix.ordermgmt.ui.base.BasePresenter
import javax.inject.Inject

/**
 * The dialog shows a list it is given, so only the base lifecycle is used.
 */
class OrderQtyViewDialogFragmentPresenter @Inject constructor(
    private val ordersUseCase: OrdersUseCase
) : BasePresenter<OrderQtyViewDialogContract.View>(), OrderQtyViewDialogContract.Presenter
