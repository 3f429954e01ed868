/*
 * Declares the cheque-collection screen's contract: the presenter takes a filled FieldActivity to
 * send, and the view shows progress, errors and messages and can close itself.
 */
package com.valbelix.ordermgmt.ui.components.chequeCollection

import com.valbelix.ordermgmt.models.FieldActivity
import com.valbelix.ordermgmt.ui.base.BaseContract

interface ChequeCollectionContract {
    interface View : BaseContract.View {

        fun initUI()
        fun showProgress()
        fun hideProgress()
        fun showError()
        /**
         * The activity shows a null message as an empty toast.
         */
        fun showToast(message: String?)
        fun navigateBack()

    }

    interface Presenter : BaseContract.Presenter<View> {
        fun sendFeedback(fieldActivity: FieldActivity)
    }
}
