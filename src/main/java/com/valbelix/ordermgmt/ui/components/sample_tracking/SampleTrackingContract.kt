/*
 * Defines the view–presenter pair for sample tracking: getSamplePdf starts the request, and the
 * view gets either a link through samplePdf or a message through showError.
 */
package com.valbelix.ordermgmt.ui.components.sample_tracking

import com.valbelix.ordermgmt.ui.base.BaseContract

interface SampleTrackingContract {
    interface View : BaseContract.View {
        fun initUI()
        fun samplePdf(link: String)
        fun showError(error: String)
        fun showProgress()
        fun hideProgress()
    }

    interface Presenter : BaseContract.Presenter<View> {
        fun getSamplePdf()
    }
}
