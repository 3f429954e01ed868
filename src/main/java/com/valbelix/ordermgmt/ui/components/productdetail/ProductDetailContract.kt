/*
 * Defines the contract between the product detail screen and its presenter. The presenter takes
 * requests for catalog prices, style details, order and cart data, related product lists, sibling
 * styles and design feedback, and the view receives the results to render. The view gives most
 * callbacks empty default bodies, so an implementer overrides only the ones it uses. Every
 * presenter method is abstract and must be implemented. Both interfaces extend the shared base
 * contract, with the presenter typed to this view.
 */
package com.valbelix.ordermgmt.ui.components.productdetail

import com.valbelix.ordermgmt.data.local.models.Category
import com.valbelix.ordermgmt.data.local.models.OrderDetail
import com.valbelix.ordermgmt.data.local.models.OrderItem
import com.valbelix.ordermgmt.data.local.models.SizeRatio
import com.valbelix.ordermgmt.data.local.models.StyleMaster
import com.valbelix.ordermgmt.events.ProductImageClickEvent
import com.valbelix.ordermgmt.models.CartSizeSet
import com.valbelix.ordermgmt.models.DesignFeedbackOption
import com.valbelix.ordermgmt.models.ProductImageDetail
import com.valbelix.ordermgmt.models.Siblings
import com.valbelix.ordermgmt.models.catalogPrice.CatalogPriceItem
import com.valbelix.ordermgmt.ui.base.BaseContract

interface ProductDetailContract {

    /**
     * Only initUI, showProgress, hideProgress and the no-argument showError lack a default body,
     * so these four are the view methods every implementer must supply.
     */
    interface View : BaseContract.View {
        fun setCatalogPriceList(catalogPriceList: List<CatalogPriceItem>){}
        fun navigateToProductDetails(product: StyleMaster){}
        fun initUI()
        fun showProgress()
        fun hideProgress()
        fun showError()
        /**
         * This overload has an empty default, so a view that overrides only the no-argument
         * showError ignores any message passed here.
         */
        fun showError(msg: String){}
        fun updateAddCartBtnText(opType: Int){}
        fun updateProducts(productImages: List<ProductImageDetail>, subCatUid: String?){}
        fun updateStyleMasterDetails(it: StyleMaster?){}
        fun updateRating(rating: String){}
        fun updateAddItemButton(orderItemList: List<OrderItem>?){}
        fun updateSizeSet(sizeSetList: List<CartSizeSet>){}
        fun onQuantityChanged(sizeSet: CartSizeSet, isFocused:Boolean){}
        fun updateSpinnerWithSizeRatio(sizeRatioUid: String){}
        fun updateCartSizeSetPreviousData(cartSizeSets: List<SizeRatio>){}
        fun setSelectionToDefault(){}
        fun updateComment(comment: String){}
        fun updatePreviousAndNext(it: Pair<String, String>?){}
        fun syncData(){}
        fun updatePrevSizeRatioCode(prevSizeRatioCode: String){}
        fun setSubCategoryAdapter(categoryList: List<Category>){}

        fun showRating(rating: String){}
        fun showToast(s: String){}
        /**
         * Both navigation callbacks receive the ProductDetailFragment as an explicit argument,
         * together with the product, or the image position and list.
         */
        fun navigateToProductDetailScreen(productDetailFragment: ProductDetailFragment, product: StyleMaster){}
        fun navigateToProductImageScreen(productDetailFragment: ProductDetailFragment, position: Int, products: MutableList<String>, subcatUID: String){}
        fun onProductImageClick(productImageClickEvent: ProductImageClickEvent){}
        fun showLikedProgress(){}

        fun hideLikedProgress(){}

        fun updateLikedProducts(it: List<StyleMaster>){}
        fun updateBoughtProducts(it: List<StyleMaster>){}
        fun showBoughtProgress(){}

        fun hideBoughtProgress(){}

        fun updateSimilarProducts(products: List<StyleMaster>){}
        fun showSimilarProgress(){}

        fun hideSimilarProgress(){}

        fun showSizeAndQty(orderQtyList: ArrayList<CartSizeSet>, od: OrderDetail){}

        fun setSiblingsAdapter(siblings: List<Siblings>,selectedPos:Int){}
        fun showSiblingProduct(it: Siblings){}
        fun showEditCartDialogFragment(){}
        /**
         * On the JVM, java.util.ArrayList is the same type as Kotlin's ArrayList alias, so callers
         * can pass either.
         */
        fun setFeedbackOptionsSpData(allFeedBackOptions: java.util.ArrayList<DesignFeedbackOption>){}
        fun showAlreadyOrderedDetails(it: List<OrderDetail>){}
    }

    /**
     * The generic parameter ties the base presenter contract to this contract's View type instead
     * of the base view.
     */
    interface Presenter : BaseContract.Presenter<View> {
        fun getCatalogPriceList(uuid: String?, isFromQrCode: Boolean)
        fun getProductDetails(product: StyleMaster?)
        /**
         * The customer, product and operation type are nullable, but category is not, so a caller
         * needs a Category before requesting order items.
         */
        fun getOrderItemsByProductUid(custUid: String?, productUid: String?, category: Category, opType: Int?)
        fun getCartSizeSets(product: StyleMaster?, selectedSizeSet: String?, size_code: String?, productUuid: String?)
        /**
         * There are two overloads, one with an isFromQrCode flag; both are abstract, so an
         * implementation must provide each.
         */
        fun getStylecodeDetails(uuid: String)
        fun getStylecodeDetails(uuid: String, isFromQrCode: Boolean)
        fun getSubCategories(code: String)
        fun onProductSelected(product: StyleMaster?, viewId: Int)
        fun onRatingUpdated(rating: String?, product: StyleMaster?, category: Category?)
        fun getParentOrderByProductUid(productUid: String?, category: Category?, opType: Int?)
        fun onQuantityChanged(sizeSet: CartSizeSet?, isFocused: Boolean)
        fun getPrevAndNext(uuid: String?)
        fun getLikedProducts(uuid: String?)
        fun getBoughtProducts(catalogUid: String?)
        fun getOrderDetailsByCatalogUid(uuid: String?)
        fun setLikedStatus(uuid: String?)
        fun setDisLikedStatus(uuid: String?)
        fun getSimilarProducts(catalogUid: String?)
        fun getOrderQtyAndSize(catalogUid: String?, od: OrderDetail?)
        fun getCartItems(uuid: String?)
        fun onSiblingSelect(it: Siblings?)
        fun getFeedBackOptions()
        fun addFeedback(designFeedbackOption: DesignFeedbackOption?)
    }

}
