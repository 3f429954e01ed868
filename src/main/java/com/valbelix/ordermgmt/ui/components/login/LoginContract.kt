/*
 * Pairs the login screen with its presenter: the presenter gets the entered credentials and login
 * type, and drives the view through progress, field errors, toasts and one of two navigation
 * targets.
 */
package com.valbelix.ordermgmt.ui.components.login

import com.valbelix.ordermgmt.models.catalog.Target
import com.valbelix.ordermgmt.ui.base.BaseContract

interface LoginContract {

    interface View : BaseContract.View {

        fun initUI()

        fun navigateToHomeScreen(target: Target? = null)

        fun navigateToCustomerActivity()

        fun showProgress()

        fun hideProgress()

        fun errorCopyingData()

        fun hideKeyboard()

        fun errorEnterUserName()

        fun errorEnterPassword()

        fun showToast(message: String)

    }

    interface Presenter : BaseContract.Presenter<View> {

        fun onLoginClicked(userName: String, password: String, loginType: String)

    }

}
