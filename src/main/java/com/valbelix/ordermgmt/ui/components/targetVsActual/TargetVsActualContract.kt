/*
 * View and presenter for target vs actual figures: getTargetVsActual takes a customer uid that may
 * be null, and results reach the view through updateTarget.
 */
package com.valbelix.ordermgmt.ui.components.targetVsActual

import com.valbelix.ordermgmt.models.dashboardModel.ResponseDTO
import com.valbelix.ordermgmt.ui.base.BaseContract

interface TargetVsActualContract {

    interface View : BaseContract.View {
        fun initUI()
        fun showProgress()
        fun hideProgress()
        fun updateTarget(it: ResponseDTO)
        fun showToast(message: String)
    }

    interface Presenter : BaseContract.Presenter<View> {
        fun getTargetVsActual(customerUid: String?)
    }
}
