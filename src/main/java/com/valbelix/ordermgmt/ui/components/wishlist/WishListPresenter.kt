/*
 * Backs the wish list screen: it loads a customer's locally stored wishlist entries for a category
 * and handles clicks on each entry. A click either marks the entry removed and saves it, or starts
 * a chain of calls that ends by opening add-to-cart or product detail. In that chain,
 * getCategoryByUuid loads the subcategory, getCatalogPriceList loads and maybe sorts the prices,
 * and getStyleMasterDetails picks a local or server style master. Each step starts the next from
 * its success callback. Every subscription goes into the shared disposables, and every failure
 * ends in view?.showError().
 */
package com.valbelix.ordermgmt.ui.components.wishlist

import android.content.Context

import androidx.room.EmptyResultSetException

import com.valbelix.ordermgmt.data.local.models.Category
import com.valbelix.ordermgmt.data.local.models.Wishlist
import com.valbelix.ordermgmt.data.remote.models.User
import com.valbelix.ordermgmt.domain.catalogPrice.CatalogPriceUseCase
import com.valbelix.ordermgmt.domain.category.FetchCategoriesUseCase
import com.valbelix.ordermgmt.domain.product.FetchProductsFromServerUseCase
import com.valbelix.ordermgmt.domain.styleMaster.StyleMasterUseCase
import com.valbelix.ordermgmt.domain.wishlist.FetchLocalWishlistUseCase
import com.valbelix.ordermgmt.extensions.applySchedulers
import com.valbelix.ordermgmt.models.catalogPrice.CatalogPriceItem
import com.valbelix.ordermgmt.re.R
import com.valbelix.ordermgmt.ui.base.BasePresenter
import com.valbelix.ordermgmt.utils.AppUtils
import com.valbelix.ordermgmt.utils.CacheUtils

import io.reactivex.Observable

import javax.inject.Inject

/**
 * Each request is added through disposables?.add, so when disposables is null the argument is
 * never evaluated and no request starts.
 */
class WishListPresenter @Inject constructor(
    private val fetchCategoriesUseCase: FetchCategoriesUseCase,
    private val fetchLocalWishlistUseCase: FetchLocalWishlistUseCase,
    private val fetchProductsFromServerUseCase: FetchProductsFromServerUseCase,
    private val styleMasterUseCase: StyleMasterUseCase,
    private val catalogPriceUseCase: CatalogPriceUseCase,
    private val context: Context
) : BasePresenter<WishListContract.View>(), WishListContract.Presenter {

    /**
     * Read once when the presenter is built, and later calls assert customerUid with !!, so a user
     * without one makes those methods throw.
     */
    private val loginUser: User = CacheUtils.getLoginUser()

    override fun onCreated() {
        super.onCreated()
        view?.initUI()
    }

    override fun getWishList(category: Category) {
        // A non-empty code wins, and otherwise the uuid is used. For example, code "" with uuid
        // "a1" gives "a1", and a null code with a null uuid gives "", which shows the empty view.
        val code = if (category.code.isNullOrEmpty()) category.uuid ?: "" else category.code ?: ""
        if (code.isEmpty())
            view?.showEmptyView()
        else {
            disposables?.add(fetchLocalWishlistUseCase.getWishlistListByCategory(loginUser.customerUid!!, code)
                .applySchedulers()
                .subscribe({
                    if (it.isNotEmpty()) {
                        view?.processWishlist(it)
                    } else {
                        view?.showEmptyView()
                    }
                }, {
                    view?.showError()
                })
            )
        }
    }

    /**
     * The id of the clicked view picks the action, and any id other than the two listed opens
     * product detail.
     */
    override fun onAddCartClick(wishList: Wishlist, id: Int) {
        when (id) {
            R.id.ivAddToCart -> {
                getCategoryByUuid(wishList, true)
            }

            R.id.ivAddWishlist -> {
                removeFromWishlist(wishList)
            }

            else -> {
                getCategoryByUuid(wishList, false)
            }
        }
        // This runs right after the action is dispatched, before any of its asynchronous steps
        // finish.
        view?.updateIsItemClicked(false)
    }

    /**
     * Asserts subCatUid with !!, so an entry without a subcategory throws before any request is
     * made.
     */
    private fun getCategoryByUuid(wishList: Wishlist, isAddToCart: Boolean) {
        disposables?.add(
            fetchCategoriesUseCase.getByUuid(wishList.subCatUid!!)
                .applySchedulers()
                .subscribe({
                    getCatalogPriceList(wishList, it, isAddToCart)
                }, { view?.showError() })
        )
    }

    private fun getCatalogPriceList(wishList: Wishlist, category: Category, isAddToCart: Boolean) {
        disposables?.add(
            catalogPriceUseCase.getCatalogPrice(wishList.uuid!!)
                .applySchedulers()
                .subscribe({
                    // Each size code that parses as an integer is ordered by value, and each one
                    // that does not gets a null key, which puts it ahead of the numeric ones. Such
                    // codes are then ordered as text. For example, "10", "8", "XL" becomes "XL",
                    // "8", "10", but only when the first item already holds a digit.
                    val catalogPriceList =
                        if (it.isNotEmpty()) when {
                            it[0].sizeCode.isNullOrEmpty() -> {
                                it
                            }
                            // Sorting only happens when the first item's size code has a digit.
                            // Numeric codes compare by value, others as text, and a null size code
                            // sorts first.
                            it[0].sizeCode!!.contains("\\d".toRegex()) -> {
                                it.sortedWith(compareBy<CatalogPriceItem>({ p -> p.sizeCode?.toIntOrNull() }, { p -> p.sizeCode }))
                            }
                            else -> {
                                it
                            }
                        } else {
                            emptyList()
                        }
                    // The style master is looked up by the wishlist entry's own uuid, and the
                    // price list passed here is used only for add-to-cart.
                    getStyleMasterDetails(wishList.uuid, category, isAddToCart, catalogPriceList)
                }, {
                    view?.showError()
                })
        )
    }

    private fun getStyleMasterDetails(
        uuid: String?,
        cat: Category,
        isAddToCart: Boolean,
        catalogPriceList: List<CatalogPriceItem>
    ) {
        // With a network connection the server is always asked, and offline the local copy is
        // tried first.
        if (!uuid.isNullOrEmpty()) {
            if (AppUtils.isNetworkAvailable(context)) {
                getStyleCodeDetails(uuid, cat, isAddToCart, catalogPriceList)
            } else {
                disposables?.add(
                    styleMasterUseCase.getStyleMasterByUuid(uuid)
                        .applySchedulers()
                        .subscribe({ masterLocal ->
                            masterLocal?.let {
                                if (isAddToCart) {
                                    view?.showAddCart(it, cat, catalogPriceList)
                                } else {
                                    view?.openProductDetail(it, cat, "")
                                }
                            }
                        }, {
                            // Offline with no local style master, this still tries the server. Any
                            // other local error is reported to the view.
                            if (it is EmptyResultSetException) {
                                getStyleCodeDetails(uuid, cat, isAddToCart, catalogPriceList)
                            } else {
                                view?.showError()
                            }
                        })
                )
            }
        } else {
            // A missing uuid stops the chain with a toast instead of an error view.
            view?.showToast("UUID not exist")
        }
    }

    /**
     * Used both online and as the offline fallback, and its result goes to the same two view calls
     * as the local branch.
     */
    private fun getStyleCodeDetails(
        uuid: String,
        cat: Category,
        isAddToCart: Boolean,
        catalogPriceList: List<CatalogPriceItem>
    ) {
        disposables?.add(
            fetchProductsFromServerUseCase.getStyleMaster(uuid)
                .applySchedulers()
                .subscribe({ masterLocal ->
                    if (isAddToCart) {
                        view?.showAddCart(masterLocal, cat, catalogPriceList)
                    } else {
                        view?.openProductDetail(masterLocal, cat, "")
                    }
                }, {
                    view?.showError()
                })
        )
    }

    private fun removeFromWishlist(wishlist: Wishlist) {
        disposables?.add(
            fetchLocalWishlistUseCase.getWishlistByUuid(wishlist.uuid, loginUser.customerUid!!, wishlist.subCatUid)
                .applySchedulers()
                .subscribe({ mWishlist: Wishlist? ->
                    mWishlist?.apply {
                        // Mark the entry as removed and not yet synced
                        opMode = 2
                        // The uuid is copied from the clicked item, so the saved row keeps the
                        // same identity.
                        uuid = wishlist.uuid
                        synced = 0
                        saveWishList(this)
                    }
                }, {
                    // Lookup failures leave the item in the list and are reported to the view.
                    it.printStackTrace()
                    view?.showError()
                })
        )
    }

    private fun saveWishList(wishlist: Wishlist) {
        disposables?.add(
            Observable.fromCallable {
                fetchLocalWishlistUseCase.saveWishList(wishlist)
            }
                .applySchedulers()
                .subscribe({
                    // These steps run only after a successful save: the row leaves the list, the
                    // cache is flagged for refresh, and then postData is called.
                    view?.removeWishListItem(wishlist)
                    CacheUtils.setRefreshRequired(true)
                    view?.postData()
                }, {
                    view?.showError()
                })
        )
    }
}
