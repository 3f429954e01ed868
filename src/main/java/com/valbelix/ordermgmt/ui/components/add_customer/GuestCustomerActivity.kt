/*
 * Collects a guest's name, mobile number and e-mail from three fields and passes them as a
 * CustomerProfile to AddCustomerPresenter.addGuestUser. The presenter answers through the
 * AddCustomerContract.View callbacks: guestRegistered shows a confirmation, navigateToHomeScreen
 * opens the home screen as a fresh task, and showProgress and hideProgress surround the request.
 * The progress dialog is built in initUI, so those callbacks depend on initUI having run first.
 */
package com.valbelix.ordermgmt.ui.components.add_customer

import android.content.Intent
import android.view.MenuItem
import android.widget.Button
import android.widget.EditText

import androidx.appcompat.widget.Toolbar

import com.valbelix.ordermgmt.R
import com.valbelix.ordermgmt.extensions.toast
import com.valbelix.ordermgmt.models.CustomerProfile
import com.valbelix.ordermgmt.ui.base.BaseActivity
import com.valbelix.ordermgmt.ui.common.Progress
import com.valbelix.ordermgmt.ui.components.home.HomeActivity

import javax.inject.Inject

/**
 * Registers a guest by name, mobile and optional e-mail, then signs the guest in.
 */
class GuestCustomerActivity : BaseActivity<AddCustomerContract.View, AddCustomerContract.Presenter>(),
    AddCustomerContract.View {

    @Inject
    lateinit var addCustomerPresenter: AddCustomerPresenter

    private lateinit var progress: Progress

    override fun getLayoutResId(): Int = R.layout.activity_guest_customer

    override fun injectDependencies() {
        applicationComponent.inject(this)
    }

    override fun initPresenter() = addCustomerPresenter

    override fun initUI() {
        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setHomeAsUpIndicator(R.drawable.back)
        supportActionBar?.title = getString(R.string.guest_title)
        progress = Progress(this, R.string.please_wait)
        findViewById<Button>(R.id.btnRegisterGuest).setOnClickListener {
            // The e-mail is trimmed once and written to both email and mailId, so both fields
            // always carry the same value; it is an empty string when left blank.
            val email = findViewById<EditText>(R.id.etGuestEmail).text.toString().trim()
            // Values are trimmed but not checked here; an empty name or mobile number reaches the
            // presenter as an empty string.
            val cpObj = CustomerProfile(
                firstName = findViewById<EditText>(R.id.etGuestName).text.toString().trim(),
                mobileNumber = findViewById<EditText>(R.id.etGuestMobile).text.toString().trim(),
                email = email,
                mailId = email
            )
            addCustomerPresenter.addGuestUser(cpObj)
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar's up arrow closes the screen without registering anyone.
        if (item.itemId == android.R.id.home) {
            finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun guestRegistered(entityUid: String) {
        // Only shows a confirmation; leaving the screen is left to navigateToHomeScreen.
        toast(getString(R.string.guest_registered))
    }

    override fun navigateToHomeScreen() {
        val intent = Intent(this, HomeActivity::class.java)
        // NEW_TASK with CLEAR_TASK empties the task first, so Back from the home screen cannot
        // return to this form.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        startActivity(intent)
        finish()
    }

    override fun finishView() {
        finish()
    }

    override fun showToast(message: String) {
        toast(message)
    }

    override fun showProgress() {
        progress.show()
    }

    override fun hideProgress() {
        progress.dismiss()
    }
}
