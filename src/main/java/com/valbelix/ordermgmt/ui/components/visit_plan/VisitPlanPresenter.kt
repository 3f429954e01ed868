/*
 * Sends a visit plan through the customer use case and reports the result to the view. onCreated
 * asks the view to build its UI. Each add call registers its subscription in the base presenter's
 * disposables, showing progress on subscribe and hiding it when the call ends either way.
 */
package com.valbelix.ordermgmt.ui.components.visit_plan

import com.valbelix.ordermgmt.data.local.models.VisitPlan
import com.valbelix.ordermgmt.domain.customers.CustomerUseCase
import com.valbelix.ordermgmt.extensions.applySchedulers
import com.valbelix.ordermgmt.ui.base.BasePresenter
import javax.inject.Inject

class VisitPlanPresenter @Inject constructor(
    private val customerUseCase: CustomerUseCase
) : BasePresenter<VisitPlanContract.View>(), VisitPlanContract.Presenter {

    override fun onCreated() {
        super.onCreated()
        view?.initUI()
    }

    /**
     * Only a "200" reply counts as planned; any other reply shows the server's message.
     */
    override fun addVisitPlan(visitPlan: VisitPlan) {
        // With a null disposables the safe call skips its whole argument, so the chain is never
        // subscribed and no request is made.
        disposables?.add(customerUseCase.addVisitPlan(visitPlan)
            .applySchedulers()
            .doOnSubscribe { view?.showProgress() }
            .doFinally { view?.hideProgress() }
            .subscribe({
                if (it?.code == "200") view?.onVisitPlanAdded()
                else view?.showToast(it?.message ?: "Visit plan not saved")
            }, {
                view?.showToast("Visit plan not saved")
            }))
    }
}
