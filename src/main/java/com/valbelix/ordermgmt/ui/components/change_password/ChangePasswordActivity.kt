/*
 * Takes a new password twice and hands it to ChangePasswordPresenter.verifyDetails along with the
 * old password and the optional SELECTED_USER extra. With no user passed in, the old-password
 * field shows and success goes to proceedChangePass, which signs the user out; navigateToLogin
 * then clears the login flag and the back stack. With a user passed in, the old-password field is
 * hidden and success goes to showPassChangeFor, which toasts the retailer's name and closes the
 * screen. selectedUser is set once in initUI and read by the click listener and both result paths.
 */
package com.valbelix.ordermgmt.ui.components.change_password

import android.content.Intent
import android.view.MenuItem
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView

import androidx.appcompat.widget.Toolbar

import com.valbelix.ordermgmt.R
import com.valbelix.ordermgmt.data.remote.models.User
import com.valbelix.ordermgmt.extensions.setVisible
import com.valbelix.ordermgmt.extensions.toast
import com.valbelix.ordermgmt.models.Status
import com.valbelix.ordermgmt.ui.base.BaseActivity
import com.valbelix.ordermgmt.ui.common.Progress
import com.valbelix.ordermgmt.ui.components.customers.CustomersActivity
import com.valbelix.ordermgmt.ui.components.login.LoginActivity
import com.valbelix.ordermgmt.utils.Constants
import com.valbelix.ordermgmt.utils.PreferenceHelper

import javax.inject.Inject

/**
 * Changes the user's own password (then signs out), or, with a retailer passed in
 * (SELECTED_USER), sets a new password for that retailer.
 */
class ChangePasswordActivity : BaseActivity<ChangePasswordContract.View, ChangePasswordContract.Presenter>(),
    ChangePasswordContract.View {

    @Inject
    lateinit var changePasswordPresenter: ChangePasswordPresenter

    private lateinit var progress: Progress
    private var selectedUser: User? = null

    override fun getLayoutResId(): Int = R.layout.activity_change_password

    override fun injectDependencies() {
        applicationComponent.inject(this)
    }

    override fun initPresenter() = changePasswordPresenter

    override fun initUI() {
        // Null when the extra is missing, which selects the own-password mode for everything
        // below.
        selectedUser = intent?.getSerializableExtra(SELECTED_USER) as User?
        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setHomeAsUpIndicator(R.drawable.back)
        supportActionBar?.title = getString(R.string.change_pass_title)
        progress = Progress(this, R.string.please_wait)

        val etOldPassword = findViewById<EditText>(R.id.etOldPassword)
        // A retailer's password is reset without its current one
        etOldPassword.setVisible(selectedUser == null)
        findViewById<TextView>(R.id.tvPassChangeFor).apply {
            setVisible(selectedUser != null)
            // The text is set even in own-password mode, where userName(null) gives "" and the
            // view is hidden anyway.
            text = getString(R.string.change_pass_for, userName(selectedUser))
        }
        findViewById<Button>(R.id.btnChangePassword).setOnClickListener {
            // The old-password text is always sent, even when the field is hidden; in retailer
            // mode it is simply whatever the hidden field holds, normally empty.
            changePasswordPresenter.verifyDetails(
                etOldPassword.text.toString(),
                findViewById<EditText>(R.id.etNewPassword).text.toString(),
                findViewById<EditText>(R.id.etConfirmPassword).text.toString(),
                selectedUser
            )
        }
    }

    /**
     * Falls back to customerUid when the name is null or empty: a user named "" with customerUid
     * "R7" gives "R7"; a null user gives "". The !! is reached only when name is non-empty, so it
     * cannot throw.
     */
    private fun userName(user: User?) = if (user?.name.isNullOrEmpty()) user?.customerUid ?: "" else user?.name!!

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * The own password changed, so the session ends and the user signs in again.
     */
    override fun proceedChangePass(it: Status?) {
        // Prefers the server's message and uses the local string only when the status or its
        // message is null.
        toast(it?.message ?: getString(R.string.change_pass_done))
        // Passes null to the presenter's sign-out method; the screen moves on only when the
        // presenter calls back a navigation method.
        changePasswordPresenter.onSignoutClicked(null)
    }

    override fun showPassChangeFor(selectedUser: User) {
        toast(getString(R.string.change_pass_done_for, userName(selectedUser)))
        finish()
    }

    override fun navigateToLogin() {
        // The flag is cleared before LoginActivity starts, so a later launch does not treat the
        // user as signed in.
        PreferenceHelper.set(PreferenceHelper.customPrefs(this, Constants.USER_PREF), Constants.IS_LOGIN, false)
        val intent = Intent(this, LoginActivity::class.java)
        // NEW_TASK with CLEAR_TASK removes every activity of the task, so back cannot return to
        // screens of the ended session.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        startActivity(intent)
        finish()
    }

    override fun navigateToCustomerList() {
        startActivity(Intent(this, CustomersActivity::class.java))
        // Closes this screen so that back from the customer list does not come back to the
        // password form.
        finish()
    }

    override fun showErrorMsg(msg: String) {
        toast(msg)
    }

    override fun showToast(textId: Int) {
        toast(textId)
    }

    override fun showProgress() {
        progress.show()
    }

    override fun hideProgress() {
        progress.dismiss()
    }

    override fun showError() {
        toast(R.string.something_went_wrong)
    }

    companion object {
        const val SELECTED_USER = "selectedUser"
    }
}
