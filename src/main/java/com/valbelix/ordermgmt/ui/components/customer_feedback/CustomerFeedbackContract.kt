/*
 * Pairs the customer feedback screen with its presenter. The presenter loads feedback types and
 * sends a FieldActivity, while the view shows types, progress, toasts and errors and closes
 * itself.
 */
package com.valbelix.ordermgmt.ui.components.customer_feedback

import com.valbelix.ordermgmt.models.FieldActivity
import com.valbelix.ordermgmt.models.FieldFeedbackType
import com.valbelix.ordermgmt.ui.base.BaseContract

interface CustomerFeedbackContract {
    interface View : BaseContract.View {
        fun showProgress()
        fun initUI()
        fun hideProgress()
        fun showError()
        fun showToast(message: String?)
        fun navigateBack()
        fun showFeedbackTypes(it: List<FieldFeedbackType>)

    }

    interface Presenter : BaseContract.Presenter<View> {
        fun getFeedbackTypes()
        fun sendFeedback(fieldActivity: FieldActivity)

    }
}
