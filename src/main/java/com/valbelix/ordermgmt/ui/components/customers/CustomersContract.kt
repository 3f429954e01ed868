/*
 * Defines the MVP contract between the customers screens and their presenter. Every View method
 * except initUI has an empty default body, so an implementer overrides only the callbacks it uses,
 * as CustomersActivity does with initUI alone. The Presenter side covers loading customers,
 * check-in and check-out, geotagging and customer click handling.
 */
package com.valbelix.ordermgmt.ui.components.customers

import com.valbelix.ordermgmt.data.remote.models.User
import com.valbelix.ordermgmt.models.CheckIn
import com.valbelix.ordermgmt.models.CheckOut
import com.valbelix.ordermgmt.models.GeoLocation
import com.valbelix.ordermgmt.models.catalog.Target
import com.valbelix.ordermgmt.ui.base.BaseContract

interface CustomersContract {
    interface View : BaseContract.View {
        /**
         * This is the only View method without a body, so every implementer must define it.
         */
        fun initUI()

        fun copyEmail(it: User) {}

        fun openEmail(it: User) {}

        fun showTargetsDialog(target: Target) {}

        fun checkOut(it: User) {}

        fun checkIn(it: User) {}

        fun showCustomers(it: List<User>) {}

        fun showProgress() {}

        fun showError() {}

        fun hideProgress() {}

        fun saveGeoTag(it: User) {}

        fun showRoute(it: User) {}

        fun showDialer(it: User) {}

        fun showOrders(it: User) {}

        fun showShipments(it: User) {}

        fun showCustomerFeedback(it: User) {}

        fun showVisitPlan(it: User) {}

        fun launchWhatsApp(it: User) {}
        fun showFeedbackType(it: User) {}

        fun showUpdateAddressAlert(user: User) {}

        fun hideLocationDialog() {}
        fun showToastAndGetCustomers(message: String?) {}
        fun showToast(it: String?) {}
        fun showChangePass(it: User) {}

        /**
         * The target may be null, but the user is always required.
         */
        fun startHomeActivityForTurtle(it: Target?, user: User) {}

        fun startHomeActivity(it: User) {}

    }

    interface Presenter : BaseContract.Presenter<View> {

        fun getCustomers()
        fun checkOut(checkOut: CheckOut)
        /**
         * Unlike checkOut, check-in also receives the user it applies to.
         */
        fun checkIn(checkIn: CheckIn, user: User)
        fun saveGeoTag(geoLocation: GeoLocation)
        fun onGeoClicked(user: User)
        fun getCategoryList(user: User)
        fun onUserClick(it: User, id: Int)


    }
}
