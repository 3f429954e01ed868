package com.valbelix.ordermgmt.ui.components.splash

import com.valbelix.ordermgmt.ui.base.BasePresenter
import com.valbelix.ordermgmt.utils.CacheUtils
import javax.inject.Inject

class SplashPresenter @Inject constructor() : BasePresenter<SplashContract.View>(),
    SplashContract.Presenter {

    override fun onCreated() {
        super.onCreated()
        view?.initUI()
    }

    override fun route(isLogin: Boolean) {
        // A finished login leaves the auth user in Paper; field roles were flagged is_dist_login.
        when {
            !isLogin || CacheUtils.getAuthUser().uuid.isNullOrEmpty() -> view?.navigateToLogin()
            CacheUtils.isDistLogin -> view?.navigateToCustomerActivity()
            else -> view?.navigateToHomeScreen()
        }
    }
}
