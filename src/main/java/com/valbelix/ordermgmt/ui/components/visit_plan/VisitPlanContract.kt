/*
 * The view builds a VisitPlan and passes it to addVisitPlan. onVisitPlanAdded is the presenter's
 * signal that the plan was added.
 */
package com.valbelix.ordermgmt.ui.components.visit_plan

import com.valbelix.ordermgmt.data.local.models.VisitPlan
import com.valbelix.ordermgmt.ui.base.BaseContract

interface VisitPlanContract {

    interface View : BaseContract.View {
        fun initUI()
        fun showProgress()
        fun hideProgress()
        fun showToast(message: String)
        fun onVisitPlanAdded()
    }

    interface Presenter : BaseContract.Presenter<View> {
        fun addVisitPlan(visitPlan: VisitPlan)
    }
}
