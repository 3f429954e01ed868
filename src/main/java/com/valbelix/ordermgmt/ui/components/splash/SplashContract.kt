package com.valbelix.ordermgmt.ui.components.splash

import com.valbelix.ordermgmt.ui.base.BaseContract

interface SplashContract {

    interface View : BaseContract.View {
        fun initUI()
        fun navigateToLogin()
        fun navigateToHomeScreen()
        fun navigateToCustomerActivity()
    }

    interface Presenter : BaseContract.Presenter<View> {
        /**
         * isLogin is the "isLogin" flag of the USER_INFO preferences, set once a login has
         * finished loading its categories.
         */
        fun route(isLogin: Boolean)
    }
}
