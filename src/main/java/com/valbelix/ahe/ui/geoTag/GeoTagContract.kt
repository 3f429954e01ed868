/*
 * Defines the view and presenter pair for sending a geo location; the view's progress, finish and
 * toast hooks default to doing nothing.
 */
package com.valbelix.ahe.ui.geoTag

import com.valbelix.ordermgmt.models.GeoLocation
import com.valbelix.ordermgmt.ui.base.BaseContract

interface GeoTagContract {

    interface GeoTagView :BaseContract.View {

        fun initUI()
        fun showProgress() {}
        fun hideProgress() {}
        fun showError()
        fun finishView() {}
        fun showToast(toast: String) {}
    }

    interface GeoTagPresenter : BaseContract.Presenter<GeoTagView> {
        fun sendGeoTag(geoTag: GeoLocation)
    }
}
