/*
 * Hosts the OTP login flow. It sets up a toolbar with a back indicator and a title, then places
 * EnterMobileForOtpFragment in R.id.content. When that fragment reports success,
 * navigateToEnterOtpFragment stores the number on the activity intent and adds VerifyOtpFragment.
 */
package com.valbelix.ordermgmt.ui.components.otp

import androidx.appcompat.widget.Toolbar
import com.valbelix.ordermgmt.R
import com.valbelix.ordermgmt.extensions.addFragment
import com.valbelix.ordermgmt.extensions.replaceFragment
import com.valbelix.ordermgmt.ui.base.BaseActivity
import javax.inject.Inject

class LoginWithOtpActivity : BaseActivity<LoginWithOtpContract.View, LoginWithOtpContract.Presenter>(), LoginWithOtpContract.View {

    @Inject
    lateinit var loginWithOtpPresenter: LoginWithOtpPresenter

    override fun initPresenter(): LoginWithOtpContract.Presenter {
        return loginWithOtpPresenter
    }

    override fun injectDependencies() {
        applicationComponent.inject(this)
    }

    override fun initUI() {
        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        setSupportActionBar(toolbar)
        // The null check guards the assertion, and the safe calls below stay no-ops when there is
        // no action bar.
        if (supportActionBar != null) {
            supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        }
        supportActionBar?.setHomeAsUpIndicator(R.drawable.back)
        supportActionBar?.title = "Login with OTP"
        val homeFragment = EnterMobileForOtpFragment()
        replaceFragment(homeFragment, R.id.content, "HomeFragment")
    }

    override fun getLayoutResId(): Int {
        return R.layout.activity_login_with_otp
    }

    fun navigateToEnterOtpFragment(c: EnterMobileForOtpFragment, mobileNo: String) {
       val verifyOtpFragment = VerifyOtpFragment()
        // The number goes on the activity's own intent under "mobile_no" rather than into fragment
        // arguments, so any fragment of this activity can read it.
        this.intent.putExtra("mobile_no", mobileNo)
        addFragment(verifyOtpFragment, R.id.content,c,1)

    }


}
