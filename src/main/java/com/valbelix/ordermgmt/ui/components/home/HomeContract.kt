package com.valbelix.ordermgmt.ui.components.home

import com.valbelix.ordermgmt.data.local.models.Category
import com.valbelix.ordermgmt.data.local.models.OrderItem
import com.valbelix.ordermgmt.data.local.models.StyleMaster
import com.valbelix.ordermgmt.models.ExpandedMenuModel
import com.valbelix.ordermgmt.models.catalog.Target
import com.valbelix.ordermgmt.ui.base.BaseContract

/**
 * HomeActivity (toolbar: search, scan, cart count) and HomeFragment (home page images, targets,
 * categories, menu) share this contract; each overrides what it shows.
 */
interface HomeContract {

    interface View : BaseContract.View {
        fun initUI()
        fun showProgress() {}
        fun hideProgress() {}
        fun showToast(message: String) {}
        fun showCartCount(count: Int) {}
        fun showHomeImages(images: List<String>) {}
        fun showCategories(categories: List<Category>) {}
        /**
         * cartItems are added to each row's booked quantity by TargetAdapter.
         */
        fun showTargets(target: Target, cartItems: List<OrderItem>) {}
        fun showMenu(menu: List<ExpandedMenuModel>) {}
        /**
         * The wish list is kept per sub-category, so one is chosen before it opens.
         */
        fun chooseWishListCategory(categories: List<Category>) {}
        fun navigateToProductDetails(product: StyleMaster, category: Category, code: String) {}
    }

    interface Presenter : BaseContract.Presenter<View> {
        fun getHomePageConfig()
        fun getCategories()
        fun getTargets()
        fun getCartCount()
        fun getMenu()
        fun getWishListCategories()
        /**
         * Looks a scanned or typed code up as a product, locally and then on the server.
         */
        fun getProduct(code: String)
    }
}
