/*
 * Declares the screen and presenter contract for sending feedback. Every View method has an empty
 * default body except initUI, which each implementation must supply.
 */
package com.valbelix.ordermgmt.ui.components.feedback

import android.net.Uri

import com.valbelix.ordermgmt.models.FieldActivity
import com.valbelix.ordermgmt.ui.base.BaseContract

interface FeedbackContract {
    interface View : BaseContract.View {
        fun showProgress() {}
        fun hideProgress() {}
        fun initUI()
        fun showToast(message: String?) {}
        fun navigateBack() {}
        fun showError() {}
    }

    interface Presenter : BaseContract.Presenter<View> {
        fun sendFeedback(
            fieldActivity: FieldActivity,
            listPhotoUrl: ArrayList<Uri>
        )
    }
}
