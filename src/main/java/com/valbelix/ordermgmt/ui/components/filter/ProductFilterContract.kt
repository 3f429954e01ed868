/*
 * Joins the filter screen's view and presenter. The presenter loads options for a sub-category id
 * and hands them to the view along with progress, error and toast calls. Name and value taps pass
 * through the presenter back to the view's showFilterOptions and onFilterValueSelected.
 */
package com.valbelix.ordermgmt.ui.components.filter

import com.valbelix.ordermgmt.data.local.models.CatalogFilterOption
import com.valbelix.ordermgmt.data.local.models.ProductFilterValue
import com.valbelix.ordermgmt.ui.base.BaseContract

interface ProductFilterContract {

    interface View : BaseContract.View {
        fun onFilterValueSelected(mProduct: ProductFilterValue)
        fun showFilterOptions(filterValues: ArrayList<ProductFilterValue>?, attribute: String)
        /**
         * isFromCache defaults to false; the presenter's fetch passes only the list.
         */
        fun showSubCatUidFilter(filterValues: List<CatalogFilterOption>, isFromCache: Boolean = false)
        fun hideProgress()
        fun showProgress()
        fun showToast(msg: String)
        fun showError()
    }

    interface Presenter : BaseContract.Presenter<View> {
        fun onFilterNameClicked(filterValues: ArrayList<ProductFilterValue>?, attribute: String)
        fun getSubCatUidFilters(subCatUid: String)
        fun onFilterValueSelect(filterValue: ProductFilterValue)
    }
}
