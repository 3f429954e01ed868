/*
 * Launch screen that reads the stored login flag and lets SplashPresenter choose the next screen.
 * initUI runs from the presenter's onCreated. It reads IS_LOGIN from the USER_PREF preferences,
 * which is false when absent, and passes it to route. route then calls one of the three navigate
 * methods, each of which opens its screen and closes this one.
 */
package com.valbelix.ordermgmt.ui.components.splash

import android.content.Intent
import com.valbelix.ordermgmt.R
import com.valbelix.ordermgmt.ui.base.BaseActivity
import com.valbelix.ordermgmt.ui.components.customers.CustomersActivity
import com.valbelix.ordermgmt.ui.components.home.HomeActivity
import com.valbelix.ordermgmt.ui.components.login.LoginActivity
import com.valbelix.ordermgmt.utils.Constants
import com.valbelix.ordermgmt.utils.PreferenceHelper
import javax.inject.Inject

class SplashActivity : BaseActivity<SplashContract.View, SplashContract.Presenter>(), SplashContract.View {

    @Inject
    lateinit var splashPresenter: SplashPresenter

    override fun initPresenter(): SplashContract.Presenter {
        return splashPresenter
    }

    override fun injectDependencies() {
        applicationComponent.inject(this)
    }

    override fun getLayoutResId(): Int {
        return R.layout.activity_splash
    }

    override fun initUI() {
        val prefs = PreferenceHelper.customPrefs(this, Constants.USER_PREF)
        splashPresenter.route(prefs.getBoolean(Constants.IS_LOGIN, false))
    }

    override fun navigateToLogin() = open(LoginActivity::class.java)

    override fun navigateToHomeScreen() = open(HomeActivity::class.java)

    override fun navigateToCustomerActivity() = open(CustomersActivity::class.java)

    private fun open(screen: Class<*>) {
        startActivity(Intent(this, screen))
        // finish removes the splash screen, so pressing back on the next screen does not return
        // here.
        finish()
    }
}
