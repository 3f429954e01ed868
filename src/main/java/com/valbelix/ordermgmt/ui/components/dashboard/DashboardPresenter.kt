/*
 * Drives the dashboard screen: on creation it sets up the view, then starts separate Rx loads for
 * local categories, for users of three roles and for unfiltered dashboard data. Each load is added
 * to the shared disposables and hands its result to the view through a callback. Nothing orders
 * these loads against each other, so the view's setters may be called in any order. Target lookup
 * for a retailer runs only on demand through showTarget, after it checks the input and
 * connectivity.
 */
package com.valbelix.ordermgmt.ui.components.dashboard

import com.valbelix.ordermgmt.data.local.models.Category
import com.valbelix.ordermgmt.domain.auth.UserUseCase
import com.valbelix.ordermgmt.domain.category.FetchCategoriesUseCase
import com.valbelix.ordermgmt.domain.dashboard.DashboardUseCase
import com.valbelix.ordermgmt.extensions.applySchedulers
import com.valbelix.ordermgmt.ui.base.BasePresenter
import com.valbelix.ordermgmt.utils.CacheUtils

import javax.inject.Inject

class DashboardPresenter @Inject constructor(
    private val dashboardUseCase: DashboardUseCase,
    private val fetchCategoriesUseCase: FetchCategoriesUseCase,
    private val userUseCase: UserUseCase
) : BasePresenter<DashboardContract.View>(), DashboardContract.Presenter {

    /**
     * Replaced wholesale when the local category load succeeds, and empty until then.
     */
    private var categories = ArrayList<Category>()
    /**
     * Holds the reference read from CacheUtils once, when the presenter is constructed.
     */
    private val loginUser = CacheUtils.loginUser

    override fun onCreated() {
        super.onCreated()
        view?.initUI()

        /*Get categories from local db*/
        getCategoriesFromLocal()

        /*Get users from server*/
        getUserDataFromServer()

        // Passes an empty map, so the first load sends no filter entries.
        getDashboardData(HashMap())
    }

    private fun getUserDataFromServer() {
        getUsersByRole("dist")
        getUsersByRole("asm")
        getUsersByRole("retailer")
    }

    private fun getUsersByRole(role: String) {
        disposables?.add(userUseCase.getUsersByRole(role)
            .applySchedulers()
            .subscribe({
                // The role string that started the request also picks the setter, so a role other
                // than the three below delivers nothing.
                when (role) {
                    "dist" -> view?.setDistributors(it)
                    "asm" -> view?.setASMs(it)
                    "retailer" -> view?.setRetailers(it)
                }
            }, {
                view?.showToast("Something went wrong while getting users by role $role")
            })
        )
    }

    private fun getCategoriesFromLocal() {
        disposables?.add(fetchCategoriesUseCase.execute(Unit)
            .applySchedulers()
            .subscribe({
                // Keeps the fetched list and hands that same list to the view.
                categories = it as ArrayList<Category>
                view?.setCategories(categories)
            }, {
                view?.showToast("Something went wrong while getting categories")
            })
        )
    }

    override fun getDashboardData(hashMap: HashMap<String, String>) {
        disposables?.add(dashboardUseCase.execute(hashMap)
            .applySchedulers()
            .doOnSuccess { view?.hideProgress() }
            .doOnSubscribe { view?.showProgress() }
            .subscribe({
                // A null response only shows a toast. Each optional list is pushed only when it is
                // present, so the matching view update is skipped when a list is missing.
                if (it != null) {
                    view?.updateDashboard(it)
                    if (it.brands != null) view?.updateBrand(it.brands)
                    if (it.categories != null) view?.updateCategory(it.categories)
                    if (it.states != null) view?.updateState(it.states)
                    if (it.zones != null) view?.updateZone(it.zones)
                } else {
                    view?.showToast("No data available")
                }
            }, {
                view?.showToast("Something went wrong")
                // Hides progress here because the doOnSuccess step above runs only on success.
                view?.hideProgress()

            })
        )
    }


    /**
     * Requires a non-empty customerUid and connectivity before it fetches. doFinally hides
     * progress after success, error or disposal.
     */
    fun showTarget(customerUid: String?) {
        if (customerUid.isNullOrEmpty()) {
            view?.showToast("Please select any retailer")
        } else {
            if (view?.isInternetAvailable() == true) {
                disposables?.add(
                    userUseCase.getTargets(customerUid)
                        .applySchedulers()
                        .doOnSubscribe { view?.showProgress() }
                        .doFinally { view?.hideProgress() }
                        .subscribe({
                            // A null target, or one whose categories are null or empty, counts as
                            // no data.
                            if (it?.categories.isNullOrEmpty()) {
                                view?.showToast("No data found")
                            } else {
                                view?.showTargetsDialog(it)
                            }
                        }, {
                            view?.showToast("Something went wrong")
                        })
                )
            } else {
                view?.showToast("Please check your internet connection and try again.")
            }
        }
    }
}
