/*
 * Declares the view and presenter types for the quantity dialog, with nothing added to the base
 * contract.
 */
package com.valbelix.ordermgmt.ui.components.orders.order_qty_view

import com.valbelix.ordermgmt.ui.base.BaseContract

interface OrderQtyViewDialogContract {

    interface View : BaseContract.View
    interface Presenter : BaseContract.Presenter<View>
}
