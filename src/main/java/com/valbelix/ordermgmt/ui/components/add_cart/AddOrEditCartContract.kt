/*
 * Defines the view-presenter contract for the add or edit cart screen. The presenter takes
 * requests to load order items, size ratios and stock for a product in single, parent or
 * multi-customer forms, and to add items to the cart or change the wishlist. The view receives the
 * resulting size sets, totals, stock data, customer data and progress or error states. Both sides
 * declare onQuantityChanged with the same parameters, so a quantity edit can pass from view to
 * presenter unchanged.
 */
package com.valbelix.ordermgmt.ui.components.add_cart

import com.valbelix.ordermgmt.data.local.models.Category
import com.valbelix.ordermgmt.data.local.models.SizeRatio
import com.valbelix.ordermgmt.data.local.models.StyleMaster
import com.valbelix.ordermgmt.data.local.models.Wishlist
import com.valbelix.ordermgmt.data.remote.models.SubCustomer
import com.valbelix.ordermgmt.models.AddOrderItem
import com.valbelix.ordermgmt.models.CartSizeSet
import com.valbelix.ordermgmt.models.StockQtyItemSizecodeMap
import com.valbelix.ordermgmt.models.catalogPrice.CatalogPriceItem
import com.valbelix.ordermgmt.ui.base.BaseContract

import java.util.ArrayList

interface AddOrEditCartContract {

    interface View : BaseContract.View {

        fun setSingleCustData()

        fun setMultiCustData(subCustomerList: java.util.ArrayList<SubCustomer>, custSize: Int)

        fun syncDataAndCloseDialog()
        fun onQuantityChanged(sizeSet: CartSizeSet, isFocused: Boolean)
        fun removeSelectedSizeRatio()
        fun updateRating(rating: String)
        fun updateComment(comment: String)
        fun updateDrop(drop: String)
        fun setPreviousSizeRatio(sizeRatioUid: String)
        /**
         * Takes the same pair of values as SizeSetUpdatedAction, where blockSizeSet controls
         * loading by size ratio on the first update.
         */
        fun updateSizeSet(sizeSetList: List<CartSizeSet>, blockSizeSet: Boolean)
        fun updateCartSizeSetPreviousData(cartSizeSets: List<SizeRatio>)
        fun updateUnitUid(unitUid: String)
        /**
         * A default declared on an interface applies to every call made through it, and
         * implementations cannot redeclare it; notStoreSizeRadioUid is true unless passed.
         */
        fun updateSizeRatioCode(sizeRatioUid: String, notStoreSizeRadioUid: Boolean = true)
        fun getSelectedUnitUid(): String
        fun setAddAndCloseVisibility(isVisible: Boolean)
        fun getSelectedDrop(): String
        fun updateTotalPrice(totalPrice: Double)
        fun updateTotalQty(totalQty: Int)
        fun updateTotalNetPrice(totalNetPrice: Double)
        fun setCartTotalItemsMultiStore(it: Int, subCustomerList: MutableList<SubCustomer>)
        fun setCartTotalItems(it: Int)
        fun showToast(message: String)
        fun removeFromWishList()
        fun hideStock()
        fun syncPostData()
        fun hideProgress()
        fun showProgress()
        fun showError()
        fun processStockData(it: StockQtyItemSizecodeMap)
        fun hideProgressSpinner()
        fun setMultiCustText(selectedNames: String)
        fun resetQty()
    }

    interface Presenter : BaseContract.Presenter<View> {
        fun getMultiCustDetails(
            styleMaster: StyleMaster,
            category: Category,
            catalogPriceList: List<CatalogPriceItem>
        )

        /**
         * drop is an empty string when omitted.
         */
        fun getOrderItems(drop: String = "")
        fun onDropChanged(selectedDrop: String)
        /**
         * Takes a list of customer uids; the parent variant takes none and the multi-customer
         * variant takes SubCustomer objects, and otherwise the parameters match.
         */
        fun getOrderItemsByProductUid(
            custUids: ArrayList<String>,
            product: StyleMaster,
            category: Category,
            selectedUnitUid: String,
            updateUnitUid: Boolean,
            dropValue: String
        )

        /**
         * Takes a list of customer codes and isPrevDataExists, whereas getParentSizeRatio takes
         * one code and isOnLoad.
         */
        fun getSizeRatios(
            custCodes: ArrayList<String>,
            sizeRatioCode: String,
            category: Category,
            prevSizeRatioCode: String,
            selectedUnitUid: String,
            isPrevDataExists: Boolean
        )

        fun getParentOrderItemsByProductUid(
            product: StyleMaster,
            category: Category,
            selectedUnitUid: String,
            updateUnitUid: Boolean,
            dropValue: String
        )

        fun getParentSizeRatio(
            custCode: String,
            sizeRatioCode: String,
            category: Category,
            prevSizeRatioCode: String,
            selectedUnitUid: String,
            isOnLoad: Boolean
        )

        fun getStockDetails(uuid: String)
        fun onQuantityChanged(sizeSet: CartSizeSet, isFocused: Boolean)
        fun getMultiCustOrderItemsByProductUid(
            selectedCustomers: List<SubCustomer>,
            product: StyleMaster,
            category: Category,
            selectedUnitUid: String,
            updateUnitUid: Boolean,
            dropValue: String
        )
        fun addAllItemsToCart(orderItems: List<AddOrderItem>)
        /**
         * isAllStoresSelected is nullable, so a caller may pass no selection state.
         */
        fun getAddToCartMultiStoreItems(isAllStoresSelected: Boolean?, subCustomerList: List<SubCustomer>)
        fun getAddToCartItems()
        /**
         * selectedNames is a single String, the same type that setMultiCustText on the view takes.
         */
        fun onMultiStoreDoneClicked(selectedNames: String, selectedCustomers: List<SubCustomer>)
        fun removeWishlist(product: StyleMaster)
        fun addRemoveFromWishlist(products: List<Wishlist>)
    }

}
