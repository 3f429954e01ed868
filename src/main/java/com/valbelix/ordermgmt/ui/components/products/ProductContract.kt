/*
 * Defines the contract between the products screen's view and its presenter. The presenter
 * receives user actions such as product selection, short-code entry, size-set choice, saving,
 * searching, filtering and cart edits. It answers by calling back into View methods to navigate,
 * show data or update counts. Almost every View method has an empty default body, so an
 * implementation overrides only the callbacks its screen uses; showToast and getContext have no
 * body and must be supplied. Presenter methods have no bodies, and several take default arguments
 * so callers can leave out the less common flags.
 */
package com.valbelix.ordermgmt.ui.components.products

import android.content.Context
import androidx.fragment.app.Fragment
import com.valbelix.ordermgmt.data.local.models.Category
import com.valbelix.ordermgmt.data.local.models.StyleMaster
import com.valbelix.ordermgmt.data.local.models.Wishlist
import com.valbelix.ordermgmt.data.remote.models.SubCustomer
import com.valbelix.ordermgmt.data.remote.models.User
import com.valbelix.ordermgmt.models.CartOrderItem
import com.valbelix.ordermgmt.models.CartSizeSet
import com.valbelix.ordermgmt.models.CatalogFilter
import com.valbelix.ordermgmt.models.SizeAndQuantity
import com.valbelix.ordermgmt.models.UserTarget
import com.valbelix.ordermgmt.models.catalogPrice.CatalogPriceItem
import com.valbelix.ordermgmt.ui.base.BaseContract

/**
 * Interface for Products screen with View and Presenter
 */
interface ProductContract {
    /**
     * View callbacks do nothing unless overridden, so a call to one that the implementing screen
     * ignores has no visible effect.
     */
    interface View : BaseContract.View {

        fun navigateToSizeSetScreen() {}

        /**
         * Overloaded by the four-argument navigateToProductDetails below; a screen that overrides
         * only one of them leaves the other doing nothing.
         */
        fun navigateToProductDetails(product: StyleMaster) {}

        fun performSaveClick() {}

        fun setOrderItemDetails(styleMaster: StyleMaster) {}

        fun setCategoryActualAndGap(
            actualQty: String,
            actualTarget: String,
            gap: String
        ) {
        }

        fun setCategoryTargetAndLastSeasonData(
            target: UserTarget,
            isShowTarget: Boolean
        ) {
        }

        fun showError() {}

        fun navigateToVideoConf(fragment: Fragment, category: Category?) {}

        fun navigateToFitChart(fragment: Fragment, category: Category?) {}

        /**
         * Takes the customer target as an Int but the actual value as a String, unlike
         * setCategoryActualAndGap, where every figure is a String.
         */
        fun setTotalTargetAndActual(
            custTarget: Int,
            actualTarget: String,
            isShowTarget: Boolean
        ) {

        }

        fun setMultiCustText(selectedStores: String) {}

        fun showTarget(totalTarget: Int) {}

        fun onQuantityChanged() {

        }

        fun showMultiStyleCodes(it: MutableList<StyleMaster>) {}

        fun clearData() {}

        fun focusShortCode() {}

        fun postData() {

        }

        fun clearShortCode() {

        }

        fun setStyleCode(styleCode: String) {}

        /**
         * Size-set data reaches the view in separate pieces: CartOrderItem rows here, String
         * headers, CartSizeSet input rows and SizeAndQuantity totals through the methods below.
         */
        fun setSizeSetData(list: ArrayList<CartOrderItem>) {

        }

        fun updateSizeRatioCode(sizeRatioCode: String) {

        }

        fun clearInputRowData() {}

        fun setSizeSetHeader(list: ArrayList<String>) {}

        fun clearSizeSet() {
        }

        fun setSizeSetInputRow(list: ArrayList<CartSizeSet>) {}

        fun setSizeSetTotal(list: ArrayList<SizeAndQuantity>) {}

        /**
         * Takes a java.util.ArrayList, while updateProducts below accepts any List; both pair the
         * products with a position.
         */
        fun updateProduct(products: java.util.ArrayList<StyleMaster>, position: Int) {

        }

        fun updateItemClicked(isClicked: Boolean) {

        }

        fun updateTotal(cartSizeSet: CartSizeSet) {
        }

        fun setNoOfOptions(size: Int) {

        }

        fun setSizeRatio(sizeRatioUid: String) {}

        fun clearPreviousAndSave() {}

        fun clearPreviousManuals() {}

        fun setScrollView() {

        }

        fun showAddCart(styleMaster: StyleMaster, it: Category, catalogPriceItem : List<CatalogPriceItem>) {

        }

        fun showEditCartDialogFragment(
            styleMaster: StyleMaster,
            category: Category,
            isAutoAdd: Boolean,
            catalogPriceList : List<CatalogPriceItem>
        ) {

        }

        fun updateProducts(products: List<StyleMaster>, position: Int) {

        }

        /**
         * Fuller overload that adds the category, an optional collection uid and a cart status;
         * the one-argument overload receives none of these.
         */
        fun navigateToProductDetails(
            product: StyleMaster,
            it: Category?,
            collectionUid: String?,
            addToCartStatus: Int
        ) {

        }

        fun navigateToProductsScreen(product: StyleMaster) {

        }

        fun showOptionMenu(cartOrderItem: CartOrderItem, view: android.view.View) {

        }

        fun processWishlist(it: List<Wishlist>, positon: Int) {

        }

        fun showWishListCount(size: Int) {

        }

        fun setGapAndLastSeasonData(subCust: SubCustomer?, gap: String) {

        }

        fun setMultiCustData(
            subCustomersList: ArrayList<SubCustomer>,
            isMultiStore: Boolean
        ) {

        }

        fun showCartCount(it: Int) {

        }

        fun showProgress() {

        }

        fun hideProgress() {

        }

        fun openBarcodeScanner(){

        }

        /**
         * Has no default body, so every View implementation must provide it.
         */
        fun showToast(message: String)

        /**
         * Abstract like showToast, so every implementation must return a Context.
         */
        fun getContext(): Context

        /**
         * Two initUI overloads exist, one taking a User; both default to doing nothing.
         */
        fun initUI() {

        }

        fun initUI(user: User) {

        }

        fun showSpinner(isShow: Boolean) {

        }

    }

    /**
     * Parameterised with this contract's View, which ties a presenter to this screen's callbacks.
     */
    interface Presenter : BaseContract.Presenter<View> {
        fun getSizeSetsAndOrderItems(category: Category?)

        fun onSizeSetSelected(
            sizeRatioCode: String,
            category: Category,
            styleMaster: StyleMaster
        )

        fun onSizeSetClicked()

        fun onProductSelected(product: StyleMaster, viewId: Int, pos: Int)

        /**
         * The three flags default to false, so a call that passes only shortCode and category
         * leaves all of them off.
         */
        fun onShortCodeEntered(
            shortCode: String,
            category: Category,
            isFromQrCode: Boolean = false,
            isFromBTScanner: Boolean = false, isPreviousManual: Boolean = false
        )

        /**
         * isFromPrevious has a default but isManual after it does not, so a caller that omits
         * isFromPrevious must pass isManual by name.
         */
        fun onSaveClicked(
            sizeSetList: ArrayList<CartSizeSet>,
            styleCode: String,
            enteredSizeRatioCode: String,
            category: Category,
            shortCode: String,
            isFromQrCode: Boolean,
            isFromPrevious: Boolean = false,
            isManual: Boolean
        )

        /**
         * isFromSearch is false when omitted.
         */
        fun getProducts(productListRequest: CatalogFilter, isFromSearch: Boolean = false)

        /**
         * forFilter is false when omitted.
         */
        fun checkAddedToCart(styles: List<StyleMaster>, position: Int, forFilter : Boolean = false)

        fun onEditClicked(cartOrderItem: CartOrderItem)

        fun onDeleteClicked(cartOrderItem: CartOrderItem)

        fun onItemClicked(cartOrderItem: CartOrderItem, view: android.view.View)

        fun getWishlist(position: Int)

        fun getCartCount()

        fun setIsAddedToWishList(
            wishlist: List<Wishlist>,
            productList: List<StyleMaster>,
            position: Int
        )

        /**
         * Receives the new quantity as a String, together with the size-set list and the row
         * position it applies to.
         */
        fun onQuantityUpdated(quantity : String, sizeSetList: ArrayList<CartSizeSet>, position : Int)

        /**
         * collectionUid and addToCartStatus match the extra parameters of the four-argument
         * View.navigateToProductDetails.
         */
        fun getCategoryDetails(
            product: StyleMaster,
            subCatUid: String,
            collectionUid: String?,
            addToCartStatus: Int
        )

        /**
         * Takes the joined display names and the chosen SubCustomer list; View.setMultiCustText
         * takes a single String of selected stores.
         */
        fun onMultiStoreDoneClicked(
            selectedNames: String,
            selectedCustomers: MutableList<SubCustomer>
        )

        fun loadUserTarget(category: Category)

        fun onSearch(query: String)

        fun onSearchViewCloseClicked()

        fun getProductsFromLocal(productListReqObj: CatalogFilter)

        fun getWishListCount(category: Category?)

        fun onStyleCodeClicked(styleMaster: StyleMaster)

        fun onManualClicked(
            shortCode: String,
            isFromQrCode: Boolean,
            styleMaster: StyleMaster
        )

        fun onPreviousClicked(shortCode: String, isFromQrCode: Boolean)

        fun getSizeSetDataBySelectedRatio(sizeRatioCode: String)

        fun getProductsByCatCollection(catCollectionUid: String?, categoryName: String?)

        fun getProductsByCategoryType(productListRequest: CatalogFilter)

        fun onScanClicked()

        fun getProductsByFilter(productListRequest: CatalogFilter)
    }
}
