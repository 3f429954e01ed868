/*
 * Has no behaviour of its own beyond the base lifecycle; once created, it asks the view to build
 * its UI.
 */
package com.valbelix.ordermgmt.ui.components.multicustomer

import com.valbelix.ordermgmt.ui.base.BasePresenter
import javax.inject.Inject

class MultiCustomerPresenter @Inject constructor() : BasePresenter<MultiCustomerContract.View>(),
    MultiCustomerContract.Presenter {

    override fun onCreated() {
        super.onCreated()
        view?.initUI()
    }
}
