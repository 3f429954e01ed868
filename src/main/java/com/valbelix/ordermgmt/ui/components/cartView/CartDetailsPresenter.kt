/*
 * Loads cart items for a chosen grouping, removes cart items, fetches catalog prices and
 * style-master details, and turns a scanned barcode into a product details page. Each operation
 * wraps a use-case call in an Rx stream, applies applySchedulers, and adds the subscription to the
 * shared disposables; results and errors go back through the nullable view. A scan goes through
 * getProduct, which checks the style master by the scanned code, falls back to
 * getProductFromServer, and ends in the private getCategory before the details page opens. On scan
 * failures the scanner is reopened, and a successful removal sets CacheUtils.refreshRequired.
 */
package com.valbelix.ordermgmt.ui.components.cartView

import android.content.Context

import androidx.room.EmptyResultSetException

import com.valbelix.ordermgmt.R
import com.valbelix.ordermgmt.data.local.models.StyleMaster
import com.valbelix.ordermgmt.domain.cart.OrderItemUseCase
import com.valbelix.ordermgmt.domain.cart.RemoveCartItemUseCase
import com.valbelix.ordermgmt.domain.catalogPrice.CatalogPriceUseCase
import com.valbelix.ordermgmt.domain.category.FetchCategoriesUseCase
import com.valbelix.ordermgmt.domain.product.FetchProductsFromServerUseCase
import com.valbelix.ordermgmt.domain.styleMaster.StyleMasterUseCase
import com.valbelix.ordermgmt.events.BarcodeScanEvent
import com.valbelix.ordermgmt.extensions.applySchedulers
import com.valbelix.ordermgmt.models.CartItemObj
import com.valbelix.ordermgmt.models.CartOrderItem
import com.valbelix.ordermgmt.models.CatalogFilter
import com.valbelix.ordermgmt.ui.base.BasePresenter
import com.valbelix.ordermgmt.utils.AppUtils
import com.valbelix.ordermgmt.utils.CacheUtils
import com.valbelix.ordermgmt.utils.RxBus

import io.reactivex.Observable

import javax.inject.Inject

/**
 * All collaborators come in through the constructor, and the base presenter supplies the view and
 * the disposables the streams are added to.
 */
class CartDetailsPresenter @Inject constructor(
    private val context: Context,
    private val rxBus: RxBus,
    private val removeCartItemUseCase : RemoveCartItemUseCase,
    private val orderItemUseCase : OrderItemUseCase,
    private val fetchCategoriesUseCase: FetchCategoriesUseCase,
    private val fetchProductsFromServerUseCase: FetchProductsFromServerUseCase,
    private val styleMasterUseCase: StyleMasterUseCase,
    private val catalogPriceUseCase: CatalogPriceUseCase
) : BasePresenter<CartDetailsContract.View>(), CartDetailsContract.Presenter {

    /**
     * Read once when the presenter is built, and getRatingWise takes customerUid from this
     * captured value.
     */
    private val loginUser = CacheUtils.loginUser

    /**
     * The UI is initialised before the scan listener is added, so a scan event never asks for the
     * scanner ahead of initUI.
     */
    override fun onCreated() {
        super.onCreated()
        view?.initUI()
        listenToBarcodeScanEvent()
    }

    /**
     * Each BarcodeScanEvent posted on the bus makes the view open the scanner for as long as the
     * subscription stays in disposables.
     */
    private fun listenToBarcodeScanEvent() {
        disposables?.add(
            rxBus.listen(BarcodeScanEvent::class.java).applySchedulers().subscribe {
                view?.openBarcodeScanner()
            }
        )
    }

    /**
     * Only the field that matches the grouping is passed on, and every other filter keeps its
     * default. A null or unknown type matches no branch, so nothing loads and no progress is
     * shown. SUB_BRAND_WISE sends categoryName as catUid.
     */
    override fun getCartItems(cartItemObj : CartItemObj? , selectedType: String?) {
        when (selectedType) {
            "PATTERN_WISE" -> getByCartItems(selectedType , cartItemObj?.SubcatUID , pattern = cartItemObj?.pattern)
            "SEASON" -> getByCartItems(selectedType , cartItemObj?.SubcatUID , season = cartItemObj?.season)
            "RATING_WISE" -> getRatingWise(cartItemObj?.SubcatUID, cartItemObj?.rating)
            "MONTH_WISE" -> getByCartItems(selectedType  , cartItemObj?.SubcatUID , month = cartItemObj?.offerMonth)
            "MRP_WISE" -> getByCartItems(selectedType  , cartItemObj?.SubcatUID , mrp = cartItemObj?.mrp)
            "PRODUCT_WISE" -> getBySubCatUid(cartItemObj?.SubcatUID)
            "SLEEVE_WISE" -> getByCartItems(selectedType  , cartItemObj?.SubcatUID , sleeve = cartItemObj?.sleeve)
            "FIT_WISE" -> getByCartItems(selectedType  , cartItemObj?.SubcatUID , fitType = cartItemObj?.fitType)
            "SUB_BRAND_WISE" -> getByCartItems(selectedType, cartItemObj?.SubcatUID, catUid = cartItemObj?.categoryName)
        }
    }

    /**
     * Unused filters default to empty strings and an mrp of 0.0, so MRP_WISE with mrp 999.0
     * queries with catUid, pattern, fitType, sleeve, month and season all "". The query runs only
     * once the callable is subscribed to. An empty list shows the no-data state, and a thrown
     * exception shows the error.
     */
    private fun getByCartItems(selected: String? , subCatUid:String? , catUid: String? ="" , mrp: Double? = 0.0 ,pattern: String? = "" ,fitType: String? ="" ,sleeve: String? ="",month:String? = "",season: String? = ""){
        disposables?.add(
            Observable.fromCallable {
                orderItemUseCase.getCartItemsByMrp(selected , subCatUid, catUid ,mrp,pattern,fitType ,sleeve,month,season)
            }
                .applySchedulers()
                .doOnSubscribe { view?.showProgress() }
                .doFinally { view?.hideProgress() }
                .subscribe({  list ->
                    if(list.isNotEmpty()){
                        view?.setToAdapter(list)
                    }else{
                        view?.showNoData()
                    }
                }, { ex ->
                    view?.showError()
                })
        )
    }

    private fun getBySubCatUid(subCatUid: String?) {
        disposables?.add(
            Observable.fromCallable {
                // A null subCatUid throws inside the callable, so it reaches the error handler and
                // showError instead of crashing the caller.
                orderItemUseCase.getCartItemsBySubCatUid(subCatUid!!)
            }
                .applySchedulers()
                .doOnSubscribe { view?.showProgress() }
                .doFinally { view?.hideProgress() }
                .subscribe({  list ->
                    if(list.isNotEmpty()){

                        view?.setToAdapter(list)
                    }else{
                        view?.showNoData()
                    }
                }, { ex ->
                    view?.showError()
                })
        )
    }


    private fun getRatingWise(subCatUid: String? , rating: String?) {
        disposables?.add(
            Observable.fromCallable {
                // Read when the stream runs. A null subCatUid, rating or customerUid throws in the
                // next line and ends in showError.
                val customerUid = loginUser.customerUid
                orderItemUseCase.getCartItemsByRating(subCatUid!! , rating!! ,customerUid!!)
            }
                .applySchedulers()
                .doOnSubscribe { view?.showProgress() }
                .doFinally { view?.hideProgress() }
                .subscribe({  list ->
                    if(list.isNotEmpty()){
                        view?.setToAdapter(list)
                    }else{
                        view?.showNoData()
                    }
                }, { ex ->
                    view?.showError()
                })
        )
    }

    /**
     * On success the view drops the row, and the refresh flag is set so other screens that read it
     * can reload the cart.
     */
    override fun removeFromCart(product: CartOrderItem, position: Int) {
        disposables?.add(
            removeCartItemUseCase.execute(product)
                .applySchedulers()
                .doOnSubscribe { view?.showProgress() }
                .doFinally { view?.hideProgress() }
                .subscribe({
                    view?.itemRemoved()
                    CacheUtils.refreshRequired = true
                }, { ex ->
                    view?.showError()
                })
        )
    }

    /**
     * The !! runs while the stream is being built, so a null id throws to the caller instead of
     * reaching showError.
     */
    override fun getCategory(subCatUid:String?){
        disposables?.add(
            fetchCategoriesUseCase.getByUuid(subCatUid!!)
                .applySchedulers()
                .subscribe({
                    view?.setCategory(it)
                }, {
                    it.printStackTrace()
                    view?.showError()
                })
        )
    }

    override fun editCart(product: CartOrderItem, position: Int) {
        view?.editCart(product, position)
    }

    /**
     * A null catalog id is sent as an empty string.
     */
    override fun getCatalogPrice(catalogUid: String?) {
        disposables?.add(
            catalogPriceUseCase.getCatalogPrice(catalogUid ?: "")
                .applySchedulers()
                .subscribe({
                    var result = it
                    if (it.isNotEmpty()) {
                        // Only the first item's sizeCode decides whether to sort. "S","M","L"
                        // keeps the server order, while "40","38" becomes "38","40". Numeric codes
                        // compare by value, so "38" comes before "100".
                        val firstCode = it[0].sizeCode
                        // Size codes containing digits are sorted by size code
                        if (firstCode != null && Regex("\\d").containsMatchIn(firstCode)) {
                            // The primary key is the numeric value, and compareBy puts null keys
                            // first, so any non-numeric code goes ahead of the numbers. For
                            // example "40","38","XL" becomes "XL","38","40". Codes with equal
                            // numeric keys are then ordered by their text.
                            result = it.sortedWith(compareBy({ catalogPriceItem -> catalogPriceItem.sizeCode?.toDoubleOrNull() }, { catalogPriceItem -> catalogPriceItem.sizeCode }))
                        }
                    } else {
                        result = listOf()
                    }
                    view?.setCatalogPrice(result)

                }, {
                    view?.showError()
                })
        )
    }

    /**
     * Always asks the server, with progress shown for the length of the call. Both the local and
     * the remote lookups report to the same updateStyleMasterDetails.
     */
    override fun getStylecodeDetails(uuid: String?) {
        disposables?.add(
            fetchProductsFromServerUseCase.getStyleMaster(uuid)
                .applySchedulers()
                .doOnSubscribe { view?.showProgress() }
                .doFinally { view?.hideProgress() }
                .subscribe({
                    view?.updateStyleMasterDetails(it)
                }, {
                    view?.showError()
                })
        )
    }

    /**
     * A local hit is shown right away. A null result or Room's EmptyResultSetException, which it
     * raises when a query finds no row, falls back to the server fetch. Any other error shows the
     * error state.
     */
    override fun getLocalOrRemoteStyleMasterDetails(catalogUid: String?) {
        disposables?.add(
            styleMasterUseCase.getStyleMasterByUuid(catalogUid)
                .applySchedulers()
                .subscribe({
                    if (it != null)
                        view?.updateStyleMasterDetails(it)
                    else
                        getStylecodeDetails(catalogUid)
                }, {
                    if (it is EmptyResultSetException) {
                        getStylecodeDetails(catalogUid)
                    } else {
                        view?.showError()
                    }
                })
        )
    }

    override fun onProductSelected(product: CartOrderItem, position: Int) {
        // The flag is flipped on the caller's own item, so the list passed later to
        // removeSelectedFromCart sees the change.
        product.isSelected = !product.isSelected
        view?.onProductSelected(product, position)
    }

    override fun onDeletedClicked() {
        view?.showDeleteCartAlert()
    }

    override fun onSelectAll() {
        view?.selectAllForDeletion()
    }

    /**
     * No progress indicator is shown here, unlike the single-item removal.
     */
    override fun removeSelectedFromCart(cartList:ArrayList<CartOrderItem>) {

        // Only items whose isSelected is true are deleted, and an empty selection still reports
        // itemRemoved.
        val deleteList:List<CartOrderItem> = cartList.filter({ it.isSelected == true})

        disposables?.add(
            Observable.fromCallable { deleteList }
                .map {
                    for (list in it){
                        // Each removal is awaited in turn inside map, on whatever thread
                        // applySchedulers assigns to the stream. The first failure stops the loop
                        // and goes to showError, and items deleted before it stay deleted.
                        removeCartItemUseCase.execute(list).blockingGet()
                    }
                }
                .applySchedulers()
                .subscribe({
                    view?.itemRemoved()
                    CacheUtils.refreshRequired = true
                }, { ex ->
                    view?.showError()
                })
        )
    }


    override fun getProduct(code: String) {
        // The scanned code becomes the EAN filter for the server search, while the local lookup
        // below uses the same code as a uuid.
        val filter = CatalogFilter().apply {
            eanCode = code
        }

        disposables?.add(
            styleMasterUseCase.getStyleMasterByUuid(code)
                .applySchedulers()
                .subscribe({
                    if (it != null) {
                        // A stockCheck of 1 sends the lookup to the server even when a local
                        // record exists. Any other value goes straight to the category lookup with
                        // the local record.
                        if (it.stockCheck == 1) {
                            getProductFromServer(filter , code)
                        } else
                            getCategory(it , code)
                    } else {
                        view?.let {view->
                            view.showToast("Product not found")
                            view.openBarcodeScanner()
                        }
                    }
                }, {
                    // No local row means the server is searched by EAN. Other errors show the
                    // error and reopen the scanner.
                    if (it is EmptyResultSetException)
                        getProductFromServer(filter , code)
                    else {
                        view?.let {view->
                            view.showError()
                            view.openBarcodeScanner()
                        }
                    }
                })
        )
    }

    private fun getProductFromServer(filter: CatalogFilter , code:String) {
        // Without a network the call stops here: a message is shown and the scanner reopens so the
        // user can scan again.
        if (!AppUtils.isNetworkAvailable(context))
        {
            view?.let {
                it.showToast(context.getString(R.string.please_check_internet))
                it.openBarcodeScanner()

            }

            return
        }
        disposables?.add(
            fetchProductsFromServerUseCase.execute(filter)
                .applySchedulers()
                .doOnSubscribe {
                    view?.showProgress()
                }
                .doFinally {
                    view?.hideProgress()
                }
                .subscribe({
                    when {
                        it.isNotEmpty() -> {
                            // Only the first match is used. A match with a null or empty uuid
                            // shows its code as the message instead of opening details.
                            val styleMaster = it[0]
                            if (styleMaster.uuid.isNullOrEmpty()) {
                                view?.let {view->
                                    view.showToast(styleMaster.code!!)
                                    view.openBarcodeScanner()
                                }
                            } else
                                getCategory(it[0] , code)
                        }
                        else -> {
                            // An empty result list shows the not-found message and hands control
                            // back to the scanner.
                            view?.let {view->
                                view.showToast("Product not found")
                                view.openBarcodeScanner()
                            }
                        }
                    }
                }, {
                    view?.let {view->
                        view.showError()
                        view.openBarcodeScanner()
                    }
                })
        )
    }
      /**
       * Overloads the public getCategory(String?). It looks the category up by the style master's
       * subCatUid through getByCatCode, then opens the details page with the style master, the
       * category, true and the scanned input. A missing category is reported as an invalid QR code
       * that quotes the input, and other errors show the error; both cases reopen the scanner.
       */
      private fun getCategory(styleMaster: StyleMaster , input : String) {
          disposables?.add(
              fetchCategoriesUseCase.getByCatCode(styleMaster.subCatUid!!)
                  .applySchedulers()
                  .subscribe({
                      view?.showProductDetailsPage(styleMaster , it, true , input)
                  }, {
                      if (it is EmptyResultSetException) {
                          view?.let {view->
                              view.showToast("Invalid QR code: $input")
                              view.openBarcodeScanner()
                          }
                      }
                      else {
                          view?.let {view->
                              view.showError()
                              view.openBarcodeScanner()
                          }

                      }
                  })
          )
    }



}
