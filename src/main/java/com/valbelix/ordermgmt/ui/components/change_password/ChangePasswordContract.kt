/*
 * Defines the change-password screen's contract: the presenter takes the three typed passwords, an
 * optional account picked from a list, and sign-out requests, and drives the view through
 * progress, toast, error and navigation callbacks.
 */
package com.valbelix.ordermgmt.ui.components.change_password

import com.valbelix.ordermgmt.data.remote.models.User
import com.valbelix.ordermgmt.models.Status
import com.valbelix.ordermgmt.ui.base.BaseContract

interface ChangePasswordContract {
    interface View : BaseContract.View {

        fun initUI()
        fun proceedChangePass(it: Status?)
        fun showError()
        fun navigateToLogin()
        fun showProgress()
        fun hideProgress()
        fun showToast(textId: Int)
        /**
         * Used instead of proceedChangePass when the password of an account picked from a list has
         * been reset.
         */
        fun showPassChangeFor(selectedUser: User)
        fun navigateToCustomerList()
        fun showErrorMsg(msg: String)

    }

    interface Presenter : BaseContract.Presenter<View> {
        fun verifyDetails(
            oldPassword: String,
            newPassword: String,
            finalPassword: String,
            selectedUser: User?
        )

        fun onSignoutClicked(user: User?)

    }
}
