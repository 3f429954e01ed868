/*
 * Drives the category screen. It loads categories for a code from local storage, optionally
 * refreshing them from the server first, and passes results, progress and errors to the attached
 * view. Selecting a category resets one cached size ratio, then either opens the products screen
 * directly or first asks the server for the add-to-cart flag. Every subscription is added to the
 * base presenter's disposables; if that set is null, Kotlin's safe call skips evaluating the
 * chain, so nothing subscribes. The customer uid is captured once from the cached login user and
 * reused by the server calls.
 */
package com.valbelix.ordermgmt.ui.components.categories

import android.content.Context

import com.valbelix.ordermgmt.R
import com.valbelix.ordermgmt.data.local.models.Category
import com.valbelix.ordermgmt.domain.auth.UserUseCase
import com.valbelix.ordermgmt.domain.category.FetchCategoriesFromServerUseCase
import com.valbelix.ordermgmt.domain.category.LoadCategoriesByCodeUseCase
import com.valbelix.ordermgmt.domain.category.SaveCategoriesUseCase
import com.valbelix.ordermgmt.domain.product.FetchProductsFromServerUseCase
import com.valbelix.ordermgmt.domain.styleMaster.StyleMasterUseCase
import com.valbelix.ordermgmt.enums.StringResourceEnum
import com.valbelix.ordermgmt.extensions.applySchedulers
import com.valbelix.ordermgmt.models.HomeImages
import com.valbelix.ordermgmt.ui.base.BasePresenter
import com.valbelix.ordermgmt.utils.AppUtils
import com.valbelix.ordermgmt.utils.CacheUtils
import com.valbelix.ordermgmt.utils.FormatUtils

import io.reactivex.Observable

import javax.inject.Inject

class CategoryPresenter @Inject constructor(private val loadCategoriesByCodeUseCase: LoadCategoriesByCodeUseCase,
                                             private val fetchProductsFromServerUseCase: FetchProductsFromServerUseCase,
                                             private val styleMasterUseCase: StyleMasterUseCase,
                                             private val fetchCategoriesFromServerUseCase: FetchCategoriesFromServerUseCase,
                                             private val saveCategoriesUseCase: SaveCategoriesUseCase,
                                             private val userUseCase: UserUseCase,
                                             private val formatUtils: FormatUtils,
                                             private val context: Context)
    : BasePresenter<CategoryContract.View>(), CategoryContract.Presenter {

    /**
     * Read when the presenter is constructed, so a later change to the cached login user is not
     * seen here.
     */
    val customerUid: String? = CacheUtils.getLoginUser().customerUid

    override fun onCreated() {
        super.onCreated()
        view?.initUI()
    }

    override fun getCategories(catCode: String?) {
        // The !! throws before any subscription when catCode is null; getCategoriesFromServer only
        // reaches this with a non-empty code.
        disposables?.add(loadCategoriesByCodeUseCase.execute(catCode!!)
                .applySchedulers()
                .subscribe({ result ->
                    view?.updateCategories(result)
                }, {
                    view?.showError()
                })
        )
    }

    override fun onCategorySelected(category: Category) {
        // Only a cached ratio of exactly "M" is cleared; any other value is left for the products
        // screen.
        if (CacheUtils.getSelectedSizeRatio() == "M") {
            CacheUtils.setSelectedSizeRatio("")
        }

        // With approval enabled the flag comes from getAddToCartStatus; otherwise the products
        // screen opens at once with 0.
        if (CacheUtils.getEnableApproval()){
            getAddToCartStatus(customerUid, category)
        } else {
            view?.navigateToProductsScreen(category,0)
        }
    }

    override fun getStyleMasterByCatCode(catUid: String?) {
        // A null or empty uid does nothing at all, not even a toast.
        if (!catUid.isNullOrEmpty()) {
            if (AppUtils.isNetworkAvailable(context)) {
                disposables?.add(fetchProductsFromServerUseCase.getStyleMasterByCat(catUid)
                        .applySchedulers()
                        .doOnSubscribe {
                            view?.showProgress()
                        }
                        .doFinally {
                            view?.hideProgress()
                        }
                        .subscribe({
                            // On success the fetched list is only saved; the view gets no update
                            // beyond hiding progress.
                            styleMasterUseCase.saveOrUpdateStyleMasterList(it)
                        }, {
                            view?.showError()

                        }))
            } else {
                view?.showToast(context.getString(R.string.please_check_internet))
            }
        }
    }

    override fun onHeaderItemSelected(it: HomeImages) {
        view?.onHeaderItemSelected(it)
    }

    override fun onTargetInfoClicked(catCode: String?) {
        if (catCode == null) return
        // fromCallable defers the lookup until subscription, so it runs inside the chain
        // applySchedulers configures, and any exception it throws reaches the error handler below.
        disposables?.add(Observable.fromCallable {
            userUseCase.getUserTargetByCatCode(catCode)
        }
                .applySchedulers()
                .subscribe({
                    // An empty result is not an error; it shows a toast instead of the dialog.
                    if (it.isNotEmpty()) {
                        view?.showTargetInfoDialog(it)
                    } else {
                        view?.showToast("No target information found")
                    }
                }, {
                    // Errors are logged and an error message is shown.
                    it.printStackTrace()
                    view?.showError()
                }))
    }

    override fun getCategoriesFromServer(code: String?, callCategoryApi: Boolean?) {
        if (!code.isNullOrEmpty()) {
            // The server refresh needs all three conditions, and a null callCategoryApi counts as
            // false. For example, (code "A", callCategoryApi null) skips the network and goes
            // straight to getCategories("A").
            if (view?.isInternetAvailable() == true && !customerUid.isNullOrEmpty() && callCategoryApi == true) {
                disposables?.add(fetchCategoriesFromServerUseCase.execute(customerUid)
                        .map {
                            // Saving inside map keeps it in the chain, so it finishes before the
                            // subscriber calls getCategories to read the local copy.
                            saveCategoriesUseCase.execute(it)
                        }
                        .applySchedulers()
                        .doOnSubscribe {
                            view?.showProgress()
                        }
                        .doFinally {
                            view?.hideProgress()
                        }
                        .subscribe({
                            // Success and failure both end in getCategories, so the view always
                            // gets the local list after the refresh attempt.
                            getCategories(code)
                        }, {
                            // On failure the stack trace is printed and the local list is
                            // loaded.
                            it.printStackTrace()
                            getCategories(code)
                        }))
            } else {
                getCategories(code)
            }
        }
    }

    // Opens the products screen with the add-to-cart flag from the server, falling back to 0
    private fun getAddToCartStatus(loginCustomer: String?, item: Category) {
        // Only an explicit false stops here; a detached view yields null and falls through to the
        // checks below.
        if (view?.isInternetAvailable() == false) {
            view?.showToast(formatUtils.getMessage(StringResourceEnum.NO_INTERNET.resId) + " ")
            return
        }
        // A null customerUid opens the products screen with 0 as the flag.
        if (loginCustomer == null) {
            view?.navigateToProductsScreen(item, 0)
            return
        }
        disposables?.add(saveCategoriesUseCase.getAddToCartStatus(loginCustomer)
                .applySchedulers()
                .subscribe({
                    it?.let {
                        // A non-null result passes its diableAddToCart value as the flag; a null
                        // result, or an error in the handler below, opens the screen with 0.
                        view?.navigateToProductsScreen(item, it.diableAddToCart!!)
                    } ?: view?.navigateToProductsScreen(item,0)
                },{
                    view?.navigateToProductsScreen(item,0)
                }))
    }

    override fun getCategoryFromCatCollection(catCode: String?) {
        // Unlike getCategories, catCode is passed on as given, null included, and progress is
        // shown while loading.
        disposables?.add(
            loadCategoriesByCodeUseCase.getCategoryFromCatCollection(catCode)
                .applySchedulers()
                .doOnSubscribe {
                    view?.showProgress()
                }
                .doFinally {
                    view?.hideProgress()
                }
                .subscribe({
                    view?.updateCategories(it)
                }, {
                    it.printStackTrace()
                    view?.showError()
                })
        )
    }

}
