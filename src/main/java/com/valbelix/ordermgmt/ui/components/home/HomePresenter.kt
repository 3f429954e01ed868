/*
 * Loads and applies everything the home screen shows, and stores the tenant's settings read from
 * the home page config. The config comes either from its own request or from a HomePageConfigEvent
 * on the RxBus. Both paths go through applyConfig, which caches the image base URL, currency,
 * feedback options and feature switches, then pushes images, rebuilds the menu and re-requests
 * targets. Because targets and menu read switches that applyConfig writes, they are requested
 * again after every config. Every request is added to the shared disposables, and the view is
 * asked through null-safe calls, so a missing view just drops the result.
 */
package com.valbelix.ordermgmt.ui.components.home

import android.content.Context
import com.google.gson.Gson
import com.valbelix.ordermgmt.R
import com.valbelix.ordermgmt.data.local.models.HomePageConfig
import com.valbelix.ordermgmt.data.local.models.StyleMaster
import com.valbelix.ordermgmt.domain.auth.UserUseCase
import com.valbelix.ordermgmt.domain.cart.FetchCartItemCountUseCase
import com.valbelix.ordermgmt.domain.cart.OrderItemUseCase
import com.valbelix.ordermgmt.domain.category.FetchCategoriesUseCase
import com.valbelix.ordermgmt.domain.homePage.HomePageUseCase
import com.valbelix.ordermgmt.domain.product.FetchProductsFromServerUseCase
import com.valbelix.ordermgmt.domain.styleMaster.StyleMasterUseCase
import com.valbelix.ordermgmt.events.HomePageConfigEvent
import com.valbelix.ordermgmt.extensions.applySchedulers
import com.valbelix.ordermgmt.models.CatalogFilter
import com.valbelix.ordermgmt.models.DesignFeedbackOption
import com.valbelix.ordermgmt.models.ExpandedMenuModel
import com.valbelix.ordermgmt.models.FeatureSet
import com.valbelix.ordermgmt.ui.base.BasePresenter
import com.valbelix.ordermgmt.utils.CacheUtils
import com.valbelix.ordermgmt.utils.Constants
import com.valbelix.ordermgmt.utils.RxBus
import io.paperdb.Paper
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Function
import javax.inject.Inject

class HomePresenter @Inject constructor(
    private val fetchCategoriesUseCase: FetchCategoriesUseCase,
    private val fetchCartItemCountUseCase: FetchCartItemCountUseCase,
    private val orderItemUseCase: OrderItemUseCase,
    private val fetchProductsFromServerUseCase: FetchProductsFromServerUseCase,
    private val rxBus: RxBus,
    private val homePageUseCase: HomePageUseCase,
    private val styleMasterUseCase: StyleMasterUseCase,
    private val userUseCase: UserUseCase,
    private val context: Context
) : BasePresenter<HomeContract.View>(), HomeContract.Presenter {

    /**
     * The customer orders are placed for: the retailer who logged in, or the customer a field
     * user picked (both are stored under key_user).
     */
    private val customerUid: String
        get() = CacheUtils.getLoginUser().customerUid ?: ""

    override fun onCreated() {
        super.onCreated()
        // initUI starts the first loads, so the view exists before any result comes back.
        view?.initUI()
        // A config loaded elsewhere (the sync service) refreshes the home page too.
        disposables?.add(rxBus.listen(HomePageConfigEvent::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ applyConfig(it.homePageConfig) }, {}))
    }

    override fun getHomePageConfig() {
        // A null view also counts as offline here, so no request is made and no message is shown.
        if (view?.isInternetAvailable() != true) return
        disposables?.add(homePageUseCase.execute(customerUid)
            .applySchedulers()
            .subscribe({ applyConfig(it) }, { view?.showToast(context.getString(R.string.something_went_wrong)) }))
    }

    private fun applyConfig(config: HomePageConfig) {
        // Written only when present, so a config without a URL keeps the one stored earlier.
        config.imageBaseUrl?.let { Paper.book().write(Constants.KEY_BASE_IMAGE_URL, it) }
        // A trailing space separates the symbol from the amount: "Rs" is stored as "Rs ". A null
        // or empty symbol keeps the previous value.
        config.currencySymbol?.let { if (it.isNotEmpty()) CacheUtils.currencySymbol = "$it " }
        // The product detail screen's design feedback choices
        Paper.book().write(Constants.KEY_FEEDBACK_OPTIONS, config.designFeedbackOptions.orEmpty().map { DesignFeedbackOption().apply { option = it } })
        config.featureSet?.let { json ->
            val features = try { Gson().fromJson(json, FeatureSet::class.java) } catch (e: Exception) { null }
            features?.let { applyFeatures(it) }
        }
        // Header images come first, then home images; when both are null the list is empty and the
        // strip is hidden.
        view?.showHomeImages(config.headerImages.orEmpty() + config.homeImages.orEmpty())
        // Rebuilt because the sample tracking entry depends on a switch that may have just
        // changed.
        getMenu()
        // Whether targets show depends on the feature switches just read.
        getTargets()
    }

    // The tenant's feature switches, read by the other screens from CacheUtils
    private fun applyFeatures(f: FeatureSet) {
        // Only a value of exactly 1 turns these switches on; 0 or any other number turns them off.
        // The fields further down are copied as they arrive.
        Paper.book().write(Constants.KEY_MULTI_ROW_SUPPORT, f.enableMultiInputRowSupport == 1)
        CacheUtils.sampleTracking = f.enableSampleSetTracking == 1
        CacheUtils.enforcePayment = f.enforcePayment == 1
        CacheUtils.enableApproval = f.enableApproval == 1
        CacheUtils.disablePC = f.disablePC == 1
        CacheUtils.enableMultiplier = f.enableMultiplier == 1
        CacheUtils.fetchFromAPI = f.fetchFromAPI == 1
        CacheUtils.hideTargets = f.hideTargets
        CacheUtils.enableNotificationQty = f.enableNotificationQty
        CacheUtils.submitText = f.submitText
        CacheUtils.showTargetOnSubmit = f.showTargetOnSubmit
        CacheUtils.showSubmitPassword = f.showSubmitPassword
        CacheUtils.offerMonth = f.offerMonth
        CacheUtils.enableTargetActualAttribute = f.enableTargetActualAttribute
        CacheUtils.showTargetOnHomeScreen = f.showTargetOnHomeScreen
        CacheUtils.enableCatalogPriceGzipApi = f.enableCatalogPriceGzipApi
        CacheUtils.blockSizeSetUpdate = f.blockSizeSetUpdate
        CacheUtils.maxNetPriceValue = f.maxNetPriceValue
        CacheUtils.enableShareLogs = f.enableShareLogs
        CacheUtils.showShipToDetails = f.showShipToDetails
        CacheUtils.showConfirmCheckbox = f.showConfirmCheckbox
        CacheUtils.showSelectedUserRadioButton = f.showSelectedUserRadioButton
    }

    override fun getCategories() {
        disposables?.add(fetchCategoriesUseCase.execute(Unit)
            .applySchedulers()
            .subscribe({ categories ->
                // The top level of the catalogue (brands) opens the category screen.
                val top = categories.minOfOrNull { it.level }
                view?.showCategories(categories.filter { it.level == top })
            }, { view?.showToast(context.getString(R.string.something_went_wrong)) }))
    }

    override fun getTargets() {
        // Three conditions must all hold: the home-screen switch equals 1, targetVisibility() is
        // true, and the device is online.
        if (CacheUtils.showTargetOnHomeScreen != 1 || !CacheUtils.targetVisibility() || view?.isInternetAvailable() != true) return
        disposables?.add(userUseCase.getTargets(customerUid)
            .flatMap { target -> fetchCartItemCountUseCase.getCartTotalItems().map { Pair(target, it) } }
            .applySchedulers()
            .subscribe({ view?.showTargets(it.first, it.second) }, {}))
    }

    override fun getCartCount() {
        disposables?.add(fetchCartItemCountUseCase.execute(customerUid)
            .applySchedulers()
            .subscribe({ view?.showCartCount(it) }, {}))
    }

    override fun getMenu() {
        // The order of this list is the order of the menu rows. For a non-distributor login
        // without sample tracking that gives 7 entries; a distributor with sample tracking gets
        // 10. HomeFragment matches each row by its label text.
        val items = mutableListOf<Int>()
        // Field users came here from their customer list, which also holds the pending orders.
        if (CacheUtils.isDistLogin) items.addAll(listOf(R.string.menu_customers, R.string.menu_pending_orders))
        items.addAll(listOf(R.string.menu_orders, R.string.menu_cart, R.string.menu_wish_list,
            R.string.menu_target_vs_actual, R.string.menu_dashboard))
        if (CacheUtils.sampleTracking) items.add(R.string.menu_sample_tracking)
        items.add(R.string.menu_change_password)
        items.add(R.string.menu_profile)
        view?.showMenu(items.map { ExpandedMenuModel(headerName = context.getString(it)) })
    }

    override fun getWishListCategories() {
        disposables?.add(fetchCategoriesUseCase.execute(Unit)
            .applySchedulers()
            .subscribe({ categories ->
                val sub = categories.maxOfOrNull { it.level }
                view?.chooseWishListCategory(categories.filter { it.level == sub })
            }, { view?.showToast(context.getString(R.string.something_went_wrong)) }))
    }

    override fun getProduct(code: String) {
        disposables?.add(styleMasterUseCase.getStyleMasterByUuid(code)
            // Not stored locally: the server is asked for a product with this EAN code.
            .onErrorResumeNext(Function<Throwable, Single<StyleMaster>> {
                fetchProductsFromServerUseCase.execute(CatalogFilter().apply { eanCode = code }).map { it.first() }
            })
            .flatMap { product -> fetchCategoriesUseCase.getByCatCode(product.subCatUid!!).map { Pair(product, it) } }
            .applySchedulers()
            .doOnSubscribe { view?.showProgress() }
            .doFinally { view?.hideProgress() }
            .subscribe({ view?.navigateToProductDetails(it.first, it.second, code) },
                { view?.showToast(context.getString(R.string.product_not_found, code)) }))
    }
}
