/*
 * Collects credentials and hands them to LoginPresenter, which answers through the view methods:
 * field errors, progress, toasts or one of two navigations. The user name is trimmed and the
 * password is sent as typed. A third argument carries the ready-stock session type. The OTP,
 * sign-up and guest links open their screens and keep the login screen below them. Both successful
 * navigations finish this activity, so Back does not return to the login form.
 */
package com.valbelix.ordermgmt.ui.components.login

import android.content.Intent
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import com.valbelix.ordermgmt.R
import com.valbelix.ordermgmt.extensions.toast
import com.valbelix.ordermgmt.models.catalog.Target
import com.valbelix.ordermgmt.ui.base.BaseActivity
import com.valbelix.ordermgmt.ui.common.CustomToolbar
import com.valbelix.ordermgmt.ui.common.Progress
import com.valbelix.ordermgmt.ui.components.add_customer.AddNewCustomerActivity
import com.valbelix.ordermgmt.ui.components.add_customer.GuestCustomerActivity
import com.valbelix.ordermgmt.ui.components.customers.CustomersActivity
import com.valbelix.ordermgmt.ui.components.home.HomeActivity
import com.valbelix.ordermgmt.ui.components.otp.LoginWithOtpActivity
import com.valbelix.ordermgmt.utils.AppUtils
import javax.inject.Inject

class LoginActivity : BaseActivity<LoginContract.View, LoginContract.Presenter>(), LoginContract.View {

    @Inject
    lateinit var loginPresenter: LoginPresenter

    /**
     * Created on first use and reused afterwards, so repeated showProgress calls show the same
     * dialog.
     */
    private var progress: Progress? = null

    override fun initPresenter(): LoginContract.Presenter {
        return loginPresenter
    }

    override fun injectDependencies() {
        applicationComponent.inject(this)
    }

    override fun getLayoutResId(): Int {
        return R.layout.activity_login
    }

    override fun initUI() {
        findViewById<CustomToolbar>(R.id.toolbar).updateToolbar("LoginActivity", "", "")
        findViewById<Button>(R.id.btnLogin).setOnClickListener {
            // A ticked ready-stock box makes this a READYSTOCK session (unit and price rules).
            val loginType = if (findViewById<CheckBox>(R.id.cbReadyStock).isChecked) "READYSTOCK" else ""
            loginPresenter.onLoginClicked(
                findViewById<EditText>(R.id.etUserName).text.toString().trim(),
                findViewById<EditText>(R.id.etPassword).text.toString(), loginType
            )
        }
        findViewById<TextView>(R.id.tvLoginWithOtp).setOnClickListener {
            startActivity(Intent(this, LoginWithOtpActivity::class.java))
        }
        findViewById<TextView>(R.id.tvSignUp).setOnClickListener {
            startActivity(Intent(this, AddNewCustomerActivity::class.java))
        }
        findViewById<TextView>(R.id.tvGuest).setOnClickListener {
            startActivity(Intent(this, GuestCustomerActivity::class.java))
        }
    }

    /**
     * Finishing after the start takes the login screen off the back stack.
     */
    override fun navigateToHomeScreen(target: Target?) {
        startActivity(Intent(this, HomeActivity::class.java))
        finish()
    }

    /**
     * Opened instead of home when the presenter routes the user to a customer list first.
     */
    override fun navigateToCustomerActivity() {
        startActivity(Intent(this, CustomersActivity::class.java))
        finish()
    }

    override fun showProgress() {
        if (progress == null) progress = Progress(this, R.string.please_wait)
        progress?.show()
    }

    override fun hideProgress() {
        progress?.dismiss()
    }

    override fun errorCopyingData() {
        toast(R.string.something_went_wrong)
    }

    override fun hideKeyboard() {
        AppUtils.hideKeyboard(this)
    }

    override fun errorEnterUserName() {
        // Shown as the field's inline error rather than as a toast.
        findViewById<EditText>(R.id.etUserName).error = getString(R.string.enter_user_name)
    }

    override fun errorEnterPassword() {
        findViewById<EditText>(R.id.etPassword).error = getString(R.string.enter_password)
    }

    override fun showToast(message: String) {
        toast(message)
    }
}
