/*
 * Defines both sides of the size-set screen. The view renders size sets, earlier ratios, errors,
 * progress, the update alert and the apply-for-all option. The presenter loads size sets by string
 * or by category and uuid, saves ratios, and handles quantity and apply-all changes.
 */
package com.valbelix.ordermgmt.ui.components.sizeset

import com.valbelix.ordermgmt.data.local.models.Category
import com.valbelix.ordermgmt.data.local.models.SizeRatio
import com.valbelix.ordermgmt.data.remote.models.SubCustomer
import com.valbelix.ordermgmt.ui.base.BaseContract

interface SizeSetContract {
    interface View : BaseContract.View {
        fun updateSizeSet(sizeSets: List<String>)
        fun updateSizeSetPreviousData(sizeRatios: List<SizeRatio>)
        fun showError()
        fun navigateBack(callCloseListener: Boolean = false)
        fun postData()
        fun showUpdateAlert(sizeSetRatios: List<SizeRatio>)
        fun setMultiCustSpData(subCustomerList: List<SubCustomer>, isMultiCust: Boolean)
        fun showProgress()
        fun hideProgress()
        fun showApplyForAll(isShow: Boolean)
    }

    interface Presenter : BaseContract.Presenter<View> {
        fun getSizeSets(sizeSet: String)
        /**
         * isFromAlert defaults to false, so callers outside an alert can leave it out.
         */
        fun saveSizeSet(sizeSetRatios: List<SizeRatio>, isFromAlert: Boolean = false)
        fun getSizeSetsByCategory(category: Category, uuid: String)
        fun getParentSizeSetsByCategory(category: Category, uuid: String)
        fun onSizeSetQuantityChanged(sizeSet: String, category: Category)
        fun loadCartOrderItems(category: Category)
        fun getMultiCustDetails()
        fun onApplyAllUpdated(checked: Boolean)
    }
}
