/*
 * Contract for the store-picking dialog; its view only builds its UI.
 */
package com.valbelix.ordermgmt.ui.components.multicustomer

import com.valbelix.ordermgmt.ui.base.BaseContract

interface MultiCustomerContract {

    interface View : BaseContract.View {
        fun initUI()
    }

    interface Presenter : BaseContract.Presenter<View>
}
