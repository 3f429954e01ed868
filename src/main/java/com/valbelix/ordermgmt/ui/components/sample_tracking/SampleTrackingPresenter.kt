/*
 * Loads the sample PDF link from OrdersUseCase and passes it to the view. onCreated calls initUI
 * first, and initUI then triggers getSamplePdf.
 */
package com.valbelix.ordermgmt.ui.components.sample_tracking

import com.valbelix.ordermgmt.domain.orders.OrdersUseCase
import com.valbelix.ordermgmt.enums.StringResourceEnum
import com.valbelix.ordermgmt.extensions.applySchedulers
import com.valbelix.ordermgmt.ui.base.BasePresenter
import com.valbelix.ordermgmt.utils.FormatUtils
import javax.inject.Inject

class SampleTrackingPresenter @Inject constructor(private val ordersUseCase: OrdersUseCase,
                                            private val formatUtils: FormatUtils
) : BasePresenter<SampleTrackingContract.View>(), SampleTrackingContract.Presenter {

    override fun onCreated() {
        super.onCreated()
        view?.initUI()
    }

    override fun getSamplePdf() {
        // Runs only when internet is available. If disposables is null, the safe call skips the
        // whole expression and no request starts.
        if (view?.isInternetAvailable() == true) disposables?.add(ordersUseCase.getSamplePdf()
                .applySchedulers()
                .doOnSubscribe { view?.showProgress() }
                .doFinally { view?.hideProgress() }
                .subscribe( {
                    // A null result does nothing. A null pdfFileLink is passed on as "".
                    if (it != null) view?.samplePdf(it.pdfFileLink ?: "")
                }, {
                    // Any failure shows the same generic message, followed by a trailing space.
                    view?.showError(formatUtils.getMessage(StringResourceEnum.SOMETHING_WENT_WRONG.resId) + " ")
                }))
        else view?.showError(formatUtils.getMessage(StringResourceEnum.NO_INTERNET.resId) + " ")
    }


}
