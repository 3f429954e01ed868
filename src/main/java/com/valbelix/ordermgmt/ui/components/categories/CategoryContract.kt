/*
 * Defines the two sides of the category screen: a Presenter typed to this contract's View, and the
 * View it drives. Presenter methods take nullable codes, so implementations must handle null. On
 * the View, only initUI and showError must be implemented. Every other method has an empty default
 * body, so a screen overrides just the callbacks it uses.
 */
package com.valbelix.ordermgmt.ui.components.categories

import com.valbelix.ordermgmt.data.local.models.Category
import com.valbelix.ordermgmt.models.HomeImages
import com.valbelix.ordermgmt.models.TargetItem
import com.valbelix.ordermgmt.ui.base.BaseContract

interface CategoryContract {
    interface Presenter : BaseContract.Presenter<View> {
        fun onTargetInfoClicked(catCode: String?)
        fun getCategories(catCode: String?)
        /**
         * Callers that leave out callCategoryApi pass true.
         */
        fun getCategoriesFromServer(code: String?, callCategoryApi :Boolean?=true)
        fun onCategorySelected(category: Category)
        fun onHeaderItemSelected(it: HomeImages)
        fun getCategoryFromCatCollection(catCode: String?)
        fun getStyleMasterByCatCode(catUid: String?)
    }

    interface View : BaseContract.View {
        fun initUI()

        fun showError()

        /**
         * The default body does nothing, so a View that never overrides this silently ignores
         * category updates.
         */
        fun updateCategories(categories: List<Category>) {}

        fun navigateToProductsScreen(category: Category,cartStatus:Int) {}

        fun onHeaderItemSelected(homeImages: HomeImages) {}

        fun showToast(string: String) {}

        fun navigateToProductListingForTab(category: Category) {}

        fun navigateToProductListingScreen(category: Category,cartStatus:Int) {}

        fun hideProgress() {}

        fun showProgress() {}

        fun showTargetInfoDialog(list: List<TargetItem>) {}
    }
}
