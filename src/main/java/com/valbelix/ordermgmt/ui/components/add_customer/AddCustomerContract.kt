/*
 * Declares the contract between the add-customer screens and their presenter. The presenter takes
 * a CustomerProfile through verifyData, createCustomer, registerUser and addGuestUser. The view
 * answers with progress, toast, finish and navigation callbacks. Only the last four view methods
 * have empty default bodies, so implementers may skip them.
 */
package com.valbelix.ordermgmt.ui.components.add_customer

import com.valbelix.ordermgmt.models.CustomerProfile
import com.valbelix.ordermgmt.ui.base.BaseContract

interface AddCustomerContract {
    interface View : BaseContract.View {
        fun initUI()

        fun showToast(message: String)

        fun showProgress()

        fun hideProgress()

        fun finishView()

        fun navigateToNextScreen() {}

        fun guestRegistered(entityUid: String) {}


        fun navigateToHomeScreen() {}

        fun setLocationCodeSpinner(locationArray: Array<Any>) {}
    }

    interface Presenter : BaseContract.Presenter<View> {
        fun verifyData(cpObj: CustomerProfile)

        fun createCustomer(customerProfileObj: CustomerProfile)

        fun registerUser(cpObj: CustomerProfile)

        fun addGuestUser(cpObj: CustomerProfile)

        fun uploadCustImg(entityUid: String?)

        fun setLocationCodeSpinnerData()
    }
}
