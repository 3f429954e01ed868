/*
 * Collects a mobile number and asks the presenter to generate an OTP for it. The presenter reports
 * back through this view: it shows and hides progress, reports errors as toasts, and finally calls
 * showEnterOtp. That moves the flow to the verification screen through the host activity. The
 * fragment must therefore live inside LoginWithOtpActivity.
 */
package com.valbelix.ordermgmt.ui.components.otp

import android.widget.Button
import com.google.android.material.textfield.TextInputEditText
import com.valbelix.ordermgmt.R
import com.valbelix.ordermgmt.extensions.toast
import com.valbelix.ordermgmt.ui.base.BaseFragment
import com.valbelix.ordermgmt.ui.common.Progress
import javax.inject.Inject

class EnterMobileForOtpFragment : BaseFragment<LoginWithOtpContract.View, LoginWithOtpContract.Presenter>(), LoginWithOtpContract.View {

    @Inject
    lateinit var loginWithOtpPresenter: LoginWithOtpPresenter
    private lateinit var progress: Progress

    override fun initPresenter(): LoginWithOtpPresenter {
        return loginWithOtpPresenter
    }

    override fun injectDependencies() {
        applicationComponent.inject(this)
    }

    override fun initUI() {
        // The text is read at click time and passed on unchanged, even when it is empty.
        requireView().findViewById<Button>(R.id.btn_submit).setOnClickListener {
            loginWithOtpPresenter.generateOtpFor(
                requireView().findViewById<TextInputEditText>(
                    R.id.etMobileNo
                ).text.toString()
            )
        }
    }

    override fun getLayoutResId(): Int {
        return R.layout.fragment_enter_mobile_for_otp
    }

    override fun showError(s: String) {
        activity?.toast(s)
    }

    override fun showProgress() {
        // Each call creates a new Progress, and hideProgress dismisses only the latest one.
        // Calling hideProgress before any showProgress throws, because the field is lateinit.
        progress = Progress(context = context, titleRes = R.string.please_wait)
        progress.show()
    }

    override fun hideProgress() {
        progress.dismiss()
    }

    override fun showError() {
        activity?.toast(requireContext().getString(R.string.something_went_wrong))
    }

    /**
     * The cast throws a ClassCastException if the hosting activity is a different class.
     */
    override fun showEnterOtp(mobileNo: String) {
        (activity as LoginWithOtpActivity).navigateToEnterOtpFragment(this, mobileNo)
    }
}
