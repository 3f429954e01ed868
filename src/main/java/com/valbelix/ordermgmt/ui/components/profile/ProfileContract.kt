/*
 * Links the profile screen and its presenter. The presenter drives progress, toasts, errors, order
 * sync and login navigation through View, and the screen calls image upload and sign-out on
 * Presenter.
 */
package com.valbelix.ordermgmt.ui.components.profile

import com.valbelix.ordermgmt.ui.base.BaseContract

interface ProfileContract {
    interface View : BaseContract.View {
        fun initUI()
        fun showProgress()
        fun hideProgress()
        fun setProfileUrl()
        fun showToast(message: String)
        fun syncOrder()
        fun showError(message: String)
        fun navigateToLogin()
    }

    interface Presenter : BaseContract.Presenter<View> {
        fun uploadUserProfileImg()
        fun onSignoutClicked()
    }
}
