/*
 * Fetches a customer's target-versus-actual figures through PendingOrdersUseCase and reports them
 * to the view. Progress shows while the request runs. A non-null ResponseDTO goes to updateTarget,
 * and a null result or an error becomes a toast.
 */
package com.valbelix.ordermgmt.ui.components.targetVsActual

import com.valbelix.ordermgmt.domain.pendingOrders.PendingOrdersUseCase
import com.valbelix.ordermgmt.extensions.applySchedulers
import com.valbelix.ordermgmt.models.dashboardModel.ResponseDTO
import com.valbelix.ordermgmt.ui.base.BasePresenter

import javax.inject.Inject

class TargetVsActualPresenter @Inject constructor(
    private val pendingOrdersUseCase: PendingOrdersUseCase
) : BasePresenter<TargetVsActualContract.View>(),
    TargetVsActualContract.Presenter {

    override fun onCreated() {
        super.onCreated()
        view?.initUI()
    }

    override fun getTargetVsActual(customerUid: String?) {
        // With disposables null, the safe call skips its argument, so no request starts.
        disposables?.add(
            pendingOrdersUseCase.getTargetVsActual(customerUid)
                .applySchedulers()
                .doOnSuccess { view?.hideProgress() }
                .doOnSubscribe { view?.showProgress() }
                .subscribe({ it: ResponseDTO? ->

                    if (it != null) view?.updateTarget(it)
                    else view?.showToast("No Data available")

                }, {
                    // Errors bypass doOnSuccess, so progress is hidden here.
                    view?.showToast("Something went wrong")
                    view?.hideProgress()
                })
        )
    }
}
