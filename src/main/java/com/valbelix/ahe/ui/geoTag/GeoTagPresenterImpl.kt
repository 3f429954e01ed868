/*
 * Posts a geo location through the customer use case and reports the result to the attached view.
 * onCreated only asks the view to build its UI. sendGeoTag shows progress when the call is
 * subscribed and hides it when the call ends, whether it succeeds or fails. The subscription goes
 * into the inherited disposables; if that is null, Kotlin's safe call skips the argument, so
 * nothing is posted.
 */
package com.valbelix.ahe.ui.geoTag

import com.valbelix.ordermgmt.domain.category.FetchCategoriesFromServerUseCase
import com.valbelix.ordermgmt.domain.category.SaveCategoriesUseCase
import com.valbelix.ordermgmt.domain.customers.CustomerUseCase
import com.valbelix.ordermgmt.extensions.applySchedulers
import com.valbelix.ordermgmt.models.GeoLocation
import com.valbelix.ordermgmt.ui.base.BasePresenter

import javax.inject.Inject

class GeoTagPresenterImpl @Inject constructor(val customerUseCase: CustomerUseCase,
                                              private val fetchCategoriesFromServerUseCase: FetchCategoriesFromServerUseCase,
                                              private val saveCategoriesUseCase: SaveCategoriesUseCase)
    : BasePresenter<GeoTagContract.GeoTagView>(), GeoTagContract.GeoTagPresenter {
    override fun onCreated() {
        view?.initUI()
    }

    override fun sendGeoTag(geoTag: GeoLocation) {
        disposables?.add(customerUseCase.postGeoLocation(geoTag)
                .applySchedulers()
                .doOnSubscribe { view?.showProgress() }
                .doFinally{view?.hideProgress()}
                .subscribe({
                    // Success needs a non-null response whose code is the string "200". Any other
                    // code, such as "201", reaches showError just as a network failure does.
                    if(it != null && it.code == "200" ){
                        view?.showToast("Successfully saved geo Location")
                    } else{
                        view?.showError()
                    }
                },{
                    view?.showError()
                }))
    }
}
