/*
 * Defines the dashboard screen's view–presenter contract: the presenter loads dashboard, user,
 * category and target data and pushes each result to the view through its own setter, while the
 * view also runs the progress indicator and toasts.
 */
package com.valbelix.ordermgmt.ui.components.dashboard

import com.valbelix.ordermgmt.data.local.models.Category
import com.valbelix.ordermgmt.data.remote.models.User
import com.valbelix.ordermgmt.models.catalog.Target
import com.valbelix.ordermgmt.models.dashboardModel.Brand
import com.valbelix.ordermgmt.models.dashboardModel.ResponseDTO
import com.valbelix.ordermgmt.models.dashboardModel.State
import com.valbelix.ordermgmt.models.dashboardModel.Zone
import com.valbelix.ordermgmt.ui.base.BaseContract

interface DashboardContract {

    interface View : BaseContract.View {

        fun initUI()
        fun updateDashboard(response: ResponseDTO)
        fun showProgress()
        fun hideProgress()
        fun setDistributors(distributors: List<User>)

        fun setASMs(asmList: List<User>)

        fun setRetailers(retailerList: List<User>)

        fun updateBrand(brands: List<Brand>)
        /**
         * Takes the dashboard model's Category, which is a different type from the local data
         * Category that setCategories receives.
         */
        fun updateCategory(categories: List<com.valbelix.ordermgmt.models.dashboardModel.Category>)
        fun updateState(states: List<State>)
        fun updateZone(zones: List<Zone>)
        fun setCategories(categories: ArrayList<Category>)
        /**
         * Has an empty default body, so views that never show targets need not override it.
         */
        fun showTargetsDialog(target: Target) {}

        fun showToast(message:String)

    }

    interface Presenter : BaseContract.Presenter<View> {
        fun getDashboardData(hashMap: HashMap<String, String>)

    }
}
