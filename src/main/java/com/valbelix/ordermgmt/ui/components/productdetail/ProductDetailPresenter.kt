/*
 * Loads and saves the data behind the product detail screen through use cases and reports each
 * result to the attached view. Each request is a Single run through applySchedulers and added to
 * the base class's disposables; a failure becomes an empty list, a default state or showError
 * rather than an exception. The only state kept is the parsed sibling list, which
 * getProductDetails fills and onSiblingSelect changes, so selecting a sibling only works after the
 * details have loaded. The logged-in customer's uid is read from CacheUtils each time it is used.
 */
package com.valbelix.ordermgmt.ui.components.productdetail

import android.content.Context
import com.google.gson.Gson
import com.valbelix.ordermgmt.R
import com.valbelix.ordermgmt.data.local.models.Category
import com.valbelix.ordermgmt.data.local.models.OrderDetail
import com.valbelix.ordermgmt.data.local.models.OrderItem
import com.valbelix.ordermgmt.data.local.models.StyleMaster
import com.valbelix.ordermgmt.domain.cart.AddToCartUseCase
import com.valbelix.ordermgmt.domain.cart.OrderItemUseCase
import com.valbelix.ordermgmt.domain.catalogPrice.CatalogPriceUseCase
import com.valbelix.ordermgmt.domain.category.FetchCategoriesUseCase
import com.valbelix.ordermgmt.domain.orders.OrdersUseCase
import com.valbelix.ordermgmt.domain.product.AddCommentUseCase
import com.valbelix.ordermgmt.domain.product.FetchProductsFromServerUseCase
import com.valbelix.ordermgmt.domain.sizeset.FetchCartSizeSetUseCase
import com.valbelix.ordermgmt.domain.styleMaster.StyleMasterUseCase
import com.valbelix.ordermgmt.extensions.applySchedulers
import com.valbelix.ordermgmt.models.CartSizeSet
import com.valbelix.ordermgmt.models.DesignFeedbackOption
import com.valbelix.ordermgmt.models.ProductImageDetail
import com.valbelix.ordermgmt.models.Siblings
import com.valbelix.ordermgmt.models.SizeSetRequest
import com.valbelix.ordermgmt.models.Status
import com.valbelix.ordermgmt.ui.base.BasePresenter
import com.valbelix.ordermgmt.utils.CacheUtils
import com.valbelix.ordermgmt.utils.RxBus
import io.reactivex.Single
import io.reactivex.functions.Function
import javax.inject.Inject

class ProductDetailPresenter @Inject constructor(
    private val context: Context,
    private val addToCartUseCase: AddToCartUseCase,
    private val fetchCartSizeSetUseCase: FetchCartSizeSetUseCase,
    private val orderItemUseCase: OrderItemUseCase,
    private val fetchCategoriesUseCase: FetchCategoriesUseCase,
    private val addCommentUseCase: AddCommentUseCase,
    private val rxBus: RxBus,
    private val fetchProductsFromServerUseCase: FetchProductsFromServerUseCase,
    private val styleMasterUseCase: StyleMasterUseCase,
    private val ordersUseCase: OrdersUseCase,
    private val catalogPriceUseCase: CatalogPriceUseCase
) : BasePresenter<ProductDetailContract.View>(), ProductDetailContract.Presenter {

    /**
     * Filled by getProductDetails from the product's JSON; onSiblingSelect changes the flags on
     * these same objects.
     */
    private var siblings: List<Siblings> = listOf()

    /**
     * An empty string when the logged-in user has no customer uid; it is read again on every
     * access.
     */
    private val customerUid: String
        get() = CacheUtils.getLoginUser().customerUid ?: ""

    override fun onCreated() {
        super.onCreated()
        // The view builds its UI as soon as the presenter is created.
        view?.initUI()
    }

    override fun getCatalogPriceList(uuid: String?, isFromQrCode: Boolean) {
        // With no uuid no request is made. When disposables is null, Kotlin's safe call skips the
        // whole argument, so the request is not even subscribed; the same holds for every request
        // below.
        uuid ?: return
        disposables?.add(catalogPriceUseCase.getCatalogPrice(uuid)
            .applySchedulers()
            .subscribe({ view?.setCatalogPriceList(it) }, { view?.setCatalogPriceList(listOf()) }))
    }

    override fun getProductDetails(product: StyleMaster?) {
        product ?: return
        view?.updateStyleMasterDetails(product)
        // Images first, then the 3-D view and the video, all in one slider
        val urls = product.imageUid.orEmpty().split(",").map { it.trim() }.filter { it.isNotEmpty() } +
                listOfNotNull(product.imageUid3D, product.videoUid).filter { it.isNotEmpty() }
        // For example an imageUid of "a, b,,c" with a 3-D uid and an empty video uid gives four
        // slides: a, b, c and the 3-D one, each with the product's new and must-buy flags.
        view?.updateProducts(urls.map { ProductImageDetail(it, product.isNew, product.mustBuy) }, product.subCatUid)
        // Bad JSON or a null siblings field gives an empty list.
        siblings = try {
            Gson().fromJson(product.siblings, Array<Siblings>::class.java)?.toList() ?: listOf()
        } catch (e: Exception) {
            listOf()
        }
        // The index is -1 when no sibling has isSelected 1; with no siblings the view is not told
        // at all.
        if (siblings.isNotEmpty()) view?.setSiblingsAdapter(siblings, siblings.indexOfFirst { it.isSelected == 1 })
        // Missing neighbours become empty strings, which the fragment treats as no arrow.
        view?.updatePreviousAndNext(Pair(product.previousStyleUuid ?: "", product.nextStyleUuid ?: ""))
    }

    override fun getOrderItemsByProductUid(custUid: String?, productUid: String?, category: Category, opType: Int?) {
        if (custUid == null || productUid == null) return
        // A missing customer or product uid skips the request; a null opType is sent as 0 and a
        // missing category code as an empty string.
        addCartItems(orderItemUseCase.getOrderItemsByProductUid(arrayListOf(custUid), productUid, category.code ?: "", opType ?: 0))
    }

    override fun getParentOrderByProductUid(productUid: String?, category: Category?, opType: Int?) {
        productUid ?: return
        // Uses the cached customer uid, not one passed in.
        addCartItems(orderItemUseCase.getParentOrdersByProductUid(customerUid, productUid, category?.code ?: "", opType ?: 0))
    }

    override fun getCartItems(uuid: String?) {
        uuid ?: return
        addCartItems(orderItemUseCase.getSizeRatioByStyleCodeSingle(uuid))
    }

    // The add button reads "edit" once the product has cart lines
    private fun addCartItems(items: Single<List<OrderItem>>) {
        // An empty result sends 0 and any lines send 1; on error the view gets null and the button
        // text stays as it was.
        disposables?.add(items.applySchedulers()
            .subscribe({
                view?.updateAddItemButton(it)
                view?.updateAddCartBtnText(if (it.isEmpty()) 0 else 1)
            }, { view?.updateAddItemButton(null) }))
    }

    override fun getCartSizeSets(product: StyleMaster?, selectedSizeSet: String?, size_code: String?, productUuid: String?) {
        // The customer list holds just the logged-in customer; on success the view also gets back
        // the requested size-set code, empty if null, and on failure it resets its selection.
        disposables?.add(fetchCartSizeSetUseCase.execute(SizeSetRequest(product?.subCatUid, selectedSizeSet, arrayListOf(customerUid), size_code))
            .applySchedulers()
            .subscribe({
                view?.updateCartSizeSetPreviousData(it)
                view?.updatePrevSizeRatioCode(selectedSizeSet ?: "")
            }, { view?.setSelectionToDefault() }))
    }

    /**
     * The previous and next arrows come here, so they never count as a scan.
     */
    override fun getStylecodeDetails(uuid: String) = getStylecodeDetails(uuid, false)

    override fun getStylecodeDetails(uuid: String, isFromQrCode: Boolean) {
        // A scanned code is always read fresh from the server; otherwise the stored style is used
        // when there is one.
        val server = fetchProductsFromServerUseCase.getStyleMaster(uuid)
        val product = if (isFromQrCode) server
        else styleMasterUseCase.getStyleMasterByUuid(uuid).onErrorResumeNext(Function<Throwable, Single<StyleMaster>> { server })
        // Either path ends in the view's navigateToProductDetails, and the progress dialog shows
        // for the whole call.
        disposables?.add(product.applySchedulers()
            .doOnSubscribe { view?.showProgress() }
            .doFinally { view?.hideProgress() }
            .subscribe({ view?.navigateToProductDetails(it) }, { view?.showError() }))
    }

    override fun getSubCategories(code: String) {
        // Keeps only the subcategories whose parent equals code; an error is ignored.
        disposables?.add(fetchCategoriesUseCase.getSubCategories()
            .applySchedulers()
            .subscribe({ list -> view?.setSubCategoryAdapter(list.filter { it.parent == code }) }, {}))
    }

    override fun onProductSelected(product: StyleMaster?, viewId: Int) {
        product?.let { view?.navigateToProductDetails(it) }
    }

    override fun onRatingUpdated(rating: String?, product: StyleMaster?, category: Category?) {
        // A null rating is shown as empty text.
        view?.updateRating(rating ?: "")
    }

    override fun onQuantityChanged(sizeSet: CartSizeSet?, isFocused: Boolean) {
        sizeSet?.let { view?.onQuantityChanged(it, isFocused) }
    }

    override fun getPrevAndNext(uuid: String?) {
        // A failed lookup sends null, which hides both arrows.
        disposables?.add(styleMasterUseCase.getStyleMasterByUuid(uuid)
            .applySchedulers()
            .subscribe({ view?.updatePreviousAndNext(Pair(it.previousStyleUuid ?: "", it.nextStyleUuid ?: "")) },
                { view?.updatePreviousAndNext(null) }))
    }

    override fun getLikedProducts(uuid: String?) {
        uuid ?: return
        // Liked, bought and similar lists each have their own progress callbacks, and a failure
        // shows an empty list, which hides that section.
        disposables?.add(fetchProductsFromServerUseCase.getLikedProducts(uuid)
            .applySchedulers()
            .doOnSubscribe { view?.showLikedProgress() }
            .doFinally { view?.hideLikedProgress() }
            .subscribe({ view?.updateLikedProducts(it) }, { view?.updateLikedProducts(listOf()) }))
    }

    override fun getBoughtProducts(catalogUid: String?) {
        catalogUid ?: return
        disposables?.add(fetchProductsFromServerUseCase.getBoughtProducts(catalogUid)
            .applySchedulers()
            .doOnSubscribe { view?.showBoughtProgress() }
            .doFinally { view?.hideBoughtProgress() }
            .subscribe({ view?.updateBoughtProducts(it) }, { view?.updateBoughtProducts(listOf()) }))
    }

    override fun getSimilarProducts(catalogUid: String?) {
        catalogUid ?: return
        disposables?.add(fetchProductsFromServerUseCase.getSimilarProducts(catalogUid)
            .applySchedulers()
            .doOnSubscribe { view?.showSimilarProgress() }
            .doFinally { view?.hideSimilarProgress() }
            .subscribe({ view?.updateSimilarProducts(it) }, { view?.updateSimilarProducts(listOf()) }))
    }

    override fun getOrderDetailsByCatalogUid(uuid: String?) {
        uuid ?: return
        // Nothing is shown for an empty result or an error.
        disposables?.add(fetchProductsFromServerUseCase.getOrderDetailsByCatalogUid(uuid)
            .applySchedulers()
            .subscribe({ if (it.isNotEmpty()) view?.showAlreadyOrderedDetails(it) }, {}))
    }

    /**
     * Like, dislike and feedback share postStatus: one progress dialog, then the server's message
     * or the saved text when that message is null.
     */
    override fun setLikedStatus(uuid: String?) = postStatus(fetchProductsFromServerUseCase.setLikedStatus(uuid))

    override fun setDisLikedStatus(uuid: String?) = postStatus(fetchProductsFromServerUseCase.setDisLikedStatus(uuid))

    override fun addFeedback(designFeedbackOption: DesignFeedbackOption?) {
        designFeedbackOption?.let { postStatus(addCommentUseCase.execute(it)) }
    }

    private fun postStatus(request: Single<Status>) {
        disposables?.add(request.applySchedulers()
            .doOnSubscribe { view?.showProgress() }
            .doFinally { view?.hideProgress() }
            .subscribe({ view?.showToast(it.message ?: context.getString(R.string.saved)) }, { view?.showError() }))
    }

    override fun getOrderQtyAndSize(catalogUid: String?, od: OrderDetail?) {
        if (catalogUid == null || od == null) return
        // Sizes are fetched for the whole catalog item for the logged-in customer; od is only
        // passed on to the view.
        disposables?.add(ordersUseCase.getOrderQtyAndSizeByCatalogUid(catalogUid, customerUid)
            .applySchedulers()
            .subscribe({ view?.showSizeAndQty(it, od) }, { view?.showError() }))
    }

    override fun onSiblingSelect(it: Siblings?) {
        it ?: return
        // Matched by identity, so only the exact object from this list is selected; any other
        // object leaves every flag at 0 and the index at -1.
        siblings.forEach { s -> s.isSelected = if (s === it) 1 else 0 }
        view?.setSiblingsAdapter(siblings, siblings.indexOfFirst { s -> s === it })
        view?.showSiblingProduct(it)
    }

    override fun getFeedBackOptions() {
        // The fragment treats spinner position 0 as the placeholder, so the entries from
        // firstFeedbackOptions must come first.
        view?.setFeedbackOptionsSpData(ArrayList(CacheUtils.firstFeedbackOptions + CacheUtils.feedbackOptions))
    }
}
