/*
 * Sets out the wishlist screen's presenter and view pair. The presenter loads a category's
 * wishlist and handles cart clicks, and the view shows progress, the list, errors, an empty state,
 * toasts, and the add-to-cart and product-detail screens.
 */
package com.valbelix.ordermgmt.ui.components.wishlist

import com.valbelix.ordermgmt.data.local.models.Category
import com.valbelix.ordermgmt.data.local.models.StyleMaster
import com.valbelix.ordermgmt.data.local.models.Wishlist
import com.valbelix.ordermgmt.models.catalogPrice.CatalogPriceItem
import com.valbelix.ordermgmt.ui.base.BaseContract

interface WishListContract {
    interface Presenter : BaseContract.Presenter<View> {
        fun getWishList(category: Category)

        fun onAddCartClick(wishlist: Wishlist, res: Int)
    }

    interface View : BaseContract.View {
        fun showProgress()
        fun initUI()
        fun hideProgress()
        fun postData()
        fun showError()
        fun showEmptyView()
        /**
         * The view receives the style, its category and its catalog prices together to open the
         * add-to-cart flow.
         */
        fun showAddCart(styleMaster: StyleMaster, cat: Category, catalogPrices: List<CatalogPriceItem>)
        fun showToast(message: String)
        fun removeWishListItem(item: Wishlist)
        fun processWishlist(wishlistArray: List<Wishlist>)
        fun updateIsItemClicked(clicked: Boolean)

        /**
         * The collection uid is nullable, so the detail screen can open without one.
         */
        fun openProductDetail(item: StyleMaster, selectedCategory: Category, collectionUid: String?)

    }
}
