/*
 * Defines the presenter–view contract for the cart details screen. The View side shows progress,
 * errors, toasts, cart rows and product details. The Presenter side loads cart items, prices,
 * categories and style data, and handles selection, editing and removal of items. Methods taking
 * (CartOrderItem, Int) have the same shape as the adapter's click lambdas.
 */
package com.valbelix.ordermgmt.ui.components.cartView

import com.valbelix.ordermgmt.data.local.models.Category
import com.valbelix.ordermgmt.data.local.models.OrderItem
import com.valbelix.ordermgmt.data.local.models.StyleMaster
import com.valbelix.ordermgmt.models.CartItemObj
import com.valbelix.ordermgmt.models.CartOrderItem
import com.valbelix.ordermgmt.models.CartSizeSet
import com.valbelix.ordermgmt.models.catalogPrice.CatalogPriceItem
import com.valbelix.ordermgmt.ui.base.BaseContract

interface CartDetailsContract {

    interface View : BaseContract.View {
        fun showProgress()
        fun showError()
        fun showNoData()
        fun showToast(msg: String)
       fun updateStyleMasterDetails(it: StyleMaster?)

        fun updateCartProducts(cartProducts: List<StyleMaster>, orderItems: List<OrderItem>)
        fun setCatalogPrice(catalogPrice: List<CatalogPriceItem>)
        fun setCategory(it: Category?)
        fun showDeleteCartAlert()
        fun itemRemoved()

        fun editCart(product: CartOrderItem, position: Int)
       fun onProductSelected(product: CartOrderItem, position: Int)
        fun selectAllForDeletion()
        fun hideProgress()
        fun initUI()
       fun showProductDetailsPage(styleMaster: StyleMaster,it: Category, isFromQrCode: Boolean, input:String)
        fun openBarcodeScanner()

        /**
         * Given empty default bodies, so a View implementation only overrides these when it needs
         * them.
         */
        fun setToAdapter(it: ArrayList<CartOrderItem>) {}
        fun updateSizeSet(sizeSetList:List<CartSizeSet>) {}

    }

    interface Presenter : BaseContract.Presenter<View> {
        fun getProduct(code: String)
        fun getCategory(subCatUid: String?)
        fun getCartItems(cartItemObj: CartItemObj?, selectedType: String?)
       fun onProductSelected(product: CartOrderItem, position: Int)
       fun editCart(product: CartOrderItem, position: Int)
        fun removeFromCart(product: CartOrderItem, position: Int)
        fun getCatalogPrice(catalogUid: String?)

        fun onSelectAll()
        fun onDeletedClicked()
        /**
         * Unlike removeFromCart, this takes the list to act on from the caller rather than one
         * item and position.
         */
        fun removeSelectedFromCart(cartList: ArrayList<CartOrderItem>)
        fun getStylecodeDetails(uuid: String?)
       fun getLocalOrRemoteStyleMasterDetails(catalogUid: String?)
    }
}
