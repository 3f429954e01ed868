/*
 * Second step of OTP login: it shows the number that was sent, passes the entered code to
 * LoginWithOtpPresenter, and lets the user resend the code. The presenter answers with errors,
 * progress, a resend confirmation or one of two navigations. Both navigations go through open,
 * which clears the task and finishes this activity. The number is read from the host activity's
 * intent on each use.
 */
package com.valbelix.ordermgmt.ui.components.otp

import android.content.Intent
import android.widget.Button
import android.widget.TextView
import com.google.android.material.textfield.TextInputEditText
import com.valbelix.ordermgmt.R
import com.valbelix.ordermgmt.extensions.setVisible
import com.valbelix.ordermgmt.extensions.toast
import com.valbelix.ordermgmt.ui.base.BaseFragment
import com.valbelix.ordermgmt.ui.common.Progress
import com.valbelix.ordermgmt.ui.components.customers.CustomersActivity
import com.valbelix.ordermgmt.ui.components.home.HomeActivity
import com.valbelix.ordermgmt.utils.Constants
import javax.inject.Inject

class VerifyOtpFragment : BaseFragment<LoginWithOtpContract.View, LoginWithOtpContract.Presenter>(), LoginWithOtpContract.View {

    @Inject
    lateinit var otpPresenter: LoginWithOtpPresenter
    private var progress: Progress? = null

    override fun initPresenter(): LoginWithOtpPresenter {
        return otpPresenter
    }

    override fun injectDependencies() {
        applicationComponent.inject(this)
    }

    override fun getLayoutResId(): Int {
        return R.layout.fragment_verify_otp
    }

    // The number was put on the activity's intent by LoginWithOtpActivity.navigateToEnterOtpFragment
    private fun mobileNo(): String? = requireActivity().intent.getStringExtra(Constants.MOBILE_NO)

    override fun initUI() {
        requireView().findViewById<TextView>(R.id.tvMobileNo).text = mobileNo()
        requireView().findViewById<Button>(R.id.btnVerify).setOnClickListener {
            // The code is passed as typed, without trimming; a missing number is sent as "".
            otpPresenter.verifyOtp(
                requireView().findViewById<TextInputEditText>(R.id.etOtp).text.toString(), mobileNo() ?: ""
            )
        }
        requireView().findViewById<TextView>(R.id.tvResendOtp).setOnClickListener {
            // Resends to the same number; the presenter's reply arrives in showEnterOtp.
            otpPresenter.generateOtpFor(mobileNo() ?: "")
        }
    }

    override fun showError(s: String) {
        activity?.toast(s)
    }

    override fun showError() {
        activity?.toast(requireContext().getString(R.string.something_went_wrong))
    }

    override fun showErrorText(errorText: String?) {
        requireView().findViewById<TextView>(R.id.tvError).apply {
            // A null message falls back to the generic error text.
            text = errorText ?: getString(R.string.something_went_wrong)
            setVisible(true)
        }
    }

    override fun showProgress() {
        // Created once and reused for later calls.
        if (progress == null) progress = Progress(context, R.string.please_wait)
        progress?.show()
    }

    override fun hideProgress() {
        progress?.dismiss()
    }

    // A resent OTP keeps this screen; the user enters the new code here.
    override fun showEnterOtp(mobileNo: String) {
        activity?.toast(getString(R.string.otp_sent))
    }

    override fun navigateToCustomerActivity() {
        open(CustomersActivity::class.java)
    }

    override fun navigateToHomeScreen() {
        open(HomeActivity::class.java)
    }

    private fun open(screen: Class<*>) {
        // The login screens stay below, so the task is cleared.
        startActivity(Intent(requireContext(), screen).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK))
        requireActivity().finish()
    }
}
