/*
 * Pairs the OTP screens with their presenter. Every View callback except initUI has an empty
 * default body, so implementers override only what they use. The presenter covers requesting an
 * OTP and verifying one.
 */
package com.valbelix.ordermgmt.ui.components.otp

import com.valbelix.ordermgmt.ui.base.BaseContract

interface LoginWithOtpContract {
    interface View: BaseContract.View {
        fun showError(s: String)  {

        }
        fun showProgress()  {

        }
        fun hideProgress() {

        }
        fun showError() {

        }
        fun showEnterOtp(mobileNo: String) {

        }

     /**
      * This has no default body, so every implementer must supply it.
      */
     fun initUI()
        fun showErrorText(errorText: String?){

        }

        fun navigateToCustomerActivity() {

        }

        fun navigateToHomeScreen() {

        }
    }

    interface Presenter: BaseContract.Presenter<View> {
        fun generateOtpFor(etMobileNo: String)
        fun verifyOtp(s: String, mobileNo: String?)

    }
}
