/*
 * Presents the customer list and the customer actions by running use-case calls as Rx chains and
 * pushing the results to a view that may be absent, so every view call is null-safe. Each chain
 * goes through applySchedulers, is added to disposables, shows progress on subscribe and hides it
 * in doFinally, whether the chain succeeds or fails. Customers come from the server only when the
 * view reports internet and CacheUtils.customerListFirstTime is true; otherwise they come from the
 * local database. Check-in, check-out and geo-tag results count as success only when the response
 * code is the string "200", and then the view shows a message and reloads customers.
 */
package com.valbelix.ordermgmt.ui.components.customers

import com.valbelix.ordermgmt.data.remote.models.User
import com.valbelix.ordermgmt.domain.auth.UserUseCase
import com.valbelix.ordermgmt.domain.category.FetchCategoriesFromServerUseCase
import com.valbelix.ordermgmt.domain.category.SaveCategoriesUseCase
import com.valbelix.ordermgmt.domain.customers.CustomerUseCase
import com.valbelix.ordermgmt.enums.StringResourceEnum
import com.valbelix.ordermgmt.extensions.applySchedulers
import com.valbelix.ordermgmt.models.CheckIn
import com.valbelix.ordermgmt.models.CheckOut
import com.valbelix.ordermgmt.models.GeoLocation
import com.valbelix.ordermgmt.ui.base.BasePresenter
import com.valbelix.ordermgmt.utils.CacheUtils
import com.valbelix.ordermgmt.utils.FormatUtils

import io.reactivex.Observable

import javax.inject.Inject

class CustomersPresenter @Inject constructor(
    private val customerUseCase: CustomerUseCase,
    private val fetchCategoriesFromServerUseCase: FetchCategoriesFromServerUseCase,
    private val saveCategoriesUseCase: SaveCategoriesUseCase,
    private val userUseCase: UserUseCase,
    private val formatUtils: FormatUtils
) : BasePresenter<CustomersContract.View>(), CustomersContract.Presenter {

    override fun onCreated() {
        super.onCreated()
        getView()?.initUI()
    }

    override fun getCustomers() {
        // Both conditions must hold to call the server; if either fails, the cached list is read
        // straight away.
        if (getView()?.isInternetAvailable() == true && CacheUtils.customerListFirstTime) {
            disposables?.add(
                applySchedulers(Observable.fromCallable {
                    // blockingGet turns the use case's single result into the callable's return
                    // value, so the call runs when the chain is subscribed, and any error it
                    // throws reaches the error handler below.
                    customerUseCase.execute(Unit).blockingGet()
                })
                    .doOnSubscribe {
                        getView()?.showProgress()
                    }
                    .doFinally {
                        getView()?.hideProgress()
                    }
                    .subscribe({
                        getView()?.showCustomers(it)
                    }, {
                        // Connectivity is checked again after a failure: while still online the
                        // user only gets a generic error, but once offline the list falls back to
                        // the database.
                        if (getView()?.isInternetAvailable() == true) {
                            getView()?.hideProgress()
                            getView()?.showToast("${formatUtils.getMessage(StringResourceEnum.SOMETHING_WENT_WRONG.resId)} ")
                        } else {
                            // This starts a separate chain with its own progress handling,
                            // independent of the failed one.
                            getCustomerFromDb()
                            getView()?.showToast("${formatUtils.getMessage(StringResourceEnum.NO_INTERNET.resId)} ")
                        }
                    })
            )
        } else {
            getCustomerFromDb()
        }
    }

    override fun onUserClick(it: User, id: Int) {

    }

    override fun onGeoClicked(user: User) {
        // `or` evaluates both sides and is true if either coordinate is null or empty, e.g.
        // latitude "12.3" with longitude null gives the toast instead of a route.
        if (user.latitude.isNullOrEmpty() or user.longitude.isNullOrEmpty()) {
            getView()?.showToast("Geo Coordinates not found")
        } else {
            getView()?.showRoute(user)
        }
    }

    /**
     * Reads the stored customers, and any failure shows the view's generic error.
     */
    private fun getCustomerFromDb() {
        disposables?.add(
            applySchedulers(customerUseCase.customersFromDb)
                .doOnSubscribe {
                    getView()?.showProgress()
                }
                .doFinally {
                    getView()?.hideProgress()
                }
                .subscribe({
                    getView()?.showCustomers(it)
                }, {
                    getView()?.showError()
                })
        )
    }


    override fun getCategoryList(user: User) {
        if (getView()?.isInternetAvailable() == true) {
            disposables?.add(
                applySchedulers(fetchCategoriesFromServerUseCase.execute(user.uuid!!)
                    .map { categories ->
                        saveCategoriesUseCase.execute(categories)
                    })
                    .doOnSubscribe {
                        getView()?.showProgress()
                    }
                    .doFinally {
                        getView()?.hideProgress()
                    }
                    .subscribe({
                        // The home screen opens only after the categories have been saved.
                        getView()?.startHomeActivity(user)
                    }, {
                        getView()?.showError()
                    })
            )
        } else {
            getView()?.showToast("${formatUtils.getMessage(StringResourceEnum.NO_INTERNET.resId)} ")
        }
    }

    override fun checkIn(checkIn: CheckIn, user: User) {
        disposables?.add(
            applySchedulers(customerUseCase.checkIn(checkIn))
                .doOnSubscribe {
                    getView()?.showProgress()
                }
                .doFinally {
                    getView()?.hideProgress()
                }
                .subscribe({
                    // Success needs a non-null response, code "200" and a non-empty message, and
                    // any other response shows an error.
                    if (it != null && it.code == "200" && it.message?.isNotEmpty() == true) {

                        // The message and the customer reload happen before the address check, so
                        // the alert below can appear on top of the refreshed list.
                        getView()?.showToastAndGetCustomers(it.message)
                        // Builds the address from address1, address2, address3 and cityName, in
                        // that order, adding only the parts that are not blank. Each address line
                        // is followed by ", " and the city is not; a null part gives a null
                        // condition and falls to else. Example: "12 Main", blank, null, "Pune"
                        // gives "12 Main, Pune".
                        var formattedAddress: String = when (user.address1?.trim()?.isNotEmpty()) {
                            true -> "${user.address1}, "
                            else -> ""
                        }
                        formattedAddress = when (user.address2?.trim()?.isNotEmpty()) {
                            true -> "$formattedAddress${user.address2}, "
                            else -> formattedAddress
                        }
                        formattedAddress = when (user.address3?.trim()?.isNotEmpty()) {
                            true -> "$formattedAddress${user.address3}, "
                            else -> formattedAddress
                        }
                        formattedAddress = when (user.cityName?.trim()?.isNotEmpty()) {
                            true -> "$formattedAddress${user.cityName}"
                            else -> formattedAddress
                        }
                        val userGeoAddress = user.geoAddress ?: ""
                        // Trimming drops the trailing space left when cityName is missing, e.g.
                        // "12 Main, " becomes "12 Main,". If nothing remains, geoAddress is used
                        // instead, and an empty string results when that is also missing.
                        formattedAddress = if (formattedAddress.trim().isNotEmpty()) {
                            formattedAddress.trim()
                        } else {
                            if (userGeoAddress.isNotEmpty()) {
                                userGeoAddress
                            } else {
                                ""
                            }
                        }
                        // Ask for an address when neither a postal nor a geo address is known
                        if (formattedAddress.isEmpty()) {
                            getView()?.showUpdateAddressAlert(user)

                        }
                    } else {
                        getView()?.showError()
                    }
                }, {
                    getView()?.showError()
                })
        )
    }

    override fun checkOut(checkOut: CheckOut) {
        disposables?.add(
            applySchedulers(customerUseCase.checkOut(checkOut))
                .doOnSubscribe {
                    getView()?.showProgress()
                }
                .doFinally {
                    getView()?.hideProgress()
                }
                .subscribe({
                    // Uses the same success rule as check-in, without the address check.
                    if (it != null && it.code == "200" && it.message?.isNotEmpty() == true) {
                        getView()?.showToastAndGetCustomers(it.message)

                    } else {
                        getView()?.showError()
                    }
                }, {
                    getView()?.showError()
                })
        )
    }

    override fun saveGeoTag(geoLocation: GeoLocation) {
        disposables?.add(
            applySchedulers(customerUseCase.postGeoLocation(geoLocation))
                .doOnSubscribe {
                    getView()?.showProgress()
                }
                .doFinally {
                    getView()?.hideProgress()
                }
                .subscribe({
                    // Unlike check-in and check-out, only the code is checked, so a null or empty
                    // message still counts as success. The location dialog is closed only on
                    // success.
                    if (it != null && it.code == "200") {
                        getView()?.showToastAndGetCustomers(it.message)
                        getView()?.hideLocationDialog()
                    } else {
                        getView()?.showError()
                    }
                }, {
                    getView()?.showError()
                })
        )
    }

    /**
     * Only runs while the view reports internet; otherwise it shows the no-internet message
     * without calling the use case.
     */
    fun showTarget(customerUid: String?) {
        if (getView()?.isInternetAvailable() == true) {
            disposables?.add(
                applySchedulers(userUseCase.getTargets(customerUid))
                    .doOnSubscribe {
                        getView()?.showProgress()
                    }
                    .doFinally {
                        getView()?.hideProgress()
                    }
                    .subscribe({ target ->
                        if (target != null && !target.categories.isNullOrEmpty()) {
                            getView()?.showTargetsDialog(target)
                        } else {
                            getView()?.showToast("No data found")
                        }
                    }, {
                        getView()?.showToast("${formatUtils.getMessage(StringResourceEnum.SOMETHING_WENT_WRONG.resId)} ")
                    })
            )
        } else {
            getView()?.showToast("${formatUtils.getMessage(StringResourceEnum.NO_INTERNET.resId)} ")
        }
    }
}
