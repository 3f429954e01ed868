/*
 * Loads three lists of orders (in progress, submitted, confirmed) and hands them to the view, and
 * turns taps on an order row into approve, reject, open, target-vs-actual or shipment-tracking
 * actions. Each remote call is added to disposables and goes through applySchedulers. Most calls
 * show progress when subscribed and hide it in doFinally. Approve and reject reload a list after
 * 500 ms, and the shipment path fills the cached stage lists once, driven by the
 * CacheUtils.isListSave flag.
 */
package com.valbelix.ordermgmt.ui.components.pendingOrder

import android.view.View
import com.google.gson.Gson
import com.valbelix.ordermgmt.data.remote.models.User
import com.valbelix.ordermgmt.domain.homePage.HomePageUseCase
import com.valbelix.ordermgmt.domain.pendingOrders.PendingOrdersUseCase
import com.valbelix.ordermgmt.enums.StringResourceEnum
import com.valbelix.ordermgmt.extensions.applySchedulers
import com.valbelix.ordermgmt.extensions.setVisible
import com.valbelix.ordermgmt.extensions.withDelay
import com.valbelix.ordermgmt.models.Order
import com.valbelix.ordermgmt.models.ShipmentStages
import com.valbelix.ordermgmt.re.R
import com.valbelix.ordermgmt.ui.base.BasePresenter
import com.valbelix.ordermgmt.utils.CacheUtils
import com.valbelix.ordermgmt.utils.FormatUtils
import javax.inject.Inject

/**
 * ordersUseCase and pendingOrdersUseCase have the same type. The order-list, open, approve and
 * reject calls use the first one; only getTargetVsActual uses the second.
 */
class PendingOrdersPresenter @Inject constructor(
    val ordersUseCase: PendingOrdersUseCase,
    val homePageConfig: HomePageUseCase,
    private val pendingOrdersUseCase: PendingOrdersUseCase,
    private val formatUtils: FormatUtils
) : BasePresenter<PendingOrdersContract.View>(),
    PendingOrdersContract.Presenter {

    /**
     * Read once, when the presenter is constructed. saveMasterList force-unwraps its customerUid,
     * so it must be non-null by the time a tracking tap reaches that path.
     */
    val loginUser: User = CacheUtils.getLoginUser()

    override fun onCreated() {
        super.onCreated()
        // super.onCreated runs before initUI, so the base class is set up before the view builds
        // its UI.
        view?.initUI()
    }

    override fun getInProgressOrders() {
        // Only an explicit false skips the request. If view is null, null == false is false and
        // the call still goes ahead.
        if (view?.isInternetAvailable() == false) {
            view?.showToast(formatUtils.getMessage(StringResourceEnum.NO_INTERNET.resId) + " ")
            return
        }
        disposables?.add(
            ordersUseCase.getInProgressOrders()
                .applySchedulers()
                .doOnSubscribe { view?.showProgress() }
                .doFinally { view?.hideProgress() }
                .subscribe({
                    // A null list and an empty list are handled the same way: the adapter gets an
                    // empty list and the no-data state is shown. Clearing first keeps stale rows
                    // from an earlier tab off the screen.
                    if (it != null && it.isNotEmpty())
                        view?.updateOrders(it)
                    else {
                        view?.updateOrders(arrayListOf())
                        view?.showNoData()
                    }
                }, {
                    // A failed request also clears the list and shows no data; no error message is
                    // shown.
                    view?.updateOrders(arrayListOf())
                    view?.showNoData()
                }))
    }

    /**
     * Same offline check and flow as getInProgressOrders, but for submitted orders. approveOrder
     * and rejectOrder reuse it to refresh when orderType is not 2.
     */
    override fun getSubmittedOrders() {
        if (view?.isInternetAvailable() == false) {
            view?.showToast(formatUtils.getMessage(StringResourceEnum.NO_INTERNET.resId) + " ")
            return
        }
        disposables?.add(
            ordersUseCase.getSubmittedOrders()
                .applySchedulers()
                .doOnSubscribe { view?.showProgress() }
                .doFinally { view?.hideProgress() }
                .subscribe({
                    if (it != null && it.isNotEmpty()) view?.updateOrders(it)
                    else {
                        view?.updateOrders(arrayListOf())
                        view?.showNoData()
                    }
                }, {
                    view?.updateOrders(arrayListOf())
                    view?.showNoData()
                }))
    }

    /**
     * Same flow again, for confirmed orders. It is the refresh target after approve or reject when
     * orderType is 2.
     */
    override fun getConfirmedOrders() {
        if (view?.isInternetAvailable() == false) {
            view?.showToast(formatUtils.getMessage(StringResourceEnum.NO_INTERNET.resId) + " ")
            return
        }
        disposables?.add(
            ordersUseCase.getConfirmedOrders()
                .applySchedulers()
                .doOnSubscribe { view?.showProgress() }
                .doFinally { view?.hideProgress() }
                .subscribe({
                    if (it != null && it.isNotEmpty()) view?.updateOrders(it)
                    else {
                        view?.updateOrders(arrayListOf())
                        view?.showNoData()
                    }
                }, {
                    view?.updateOrders(arrayListOf())
                    view?.showNoData()
                }))
    }

    /**
     * An id of -1 means the row itself was tapped; every other id is a button resource. The
     * parameter named view is the tapped Android View and shadows the presenter's view, which is
     * why this.view is used for the contract.
     */
    override fun onOrderClicked(it: Order, id: Int, view: View, orderType: Int) {
        when (id) {
            -1 -> {
                this.view?.showOrderSummary(it)
            }
            R.id.btnApprove -> {
                approveOrder(it, orderType)
            }
            R.id.btnMsTrackShipments -> {
                // While isListSave is true, the stage cache has to be filled before navigating.
                // Once saveMasterList clears the flag, later taps open the screen directly.
                if (CacheUtils.isListSave) saveMasterList(it.orderUid) else showShipmentScreen(
                    it.orderUid
                )
            }
            // The tapped View is passed along so it can be hidden after a successful open.
            R.id.btnOpen -> getOpenOrderCode(it, view)
            // Only shows a confirmation. The actual request is made in rejectOrder, which is part
            // of the contract.
            R.id.btnReject -> this.view?.showRejectAlert(it, orderType)
            R.id.btnTarget -> getTargetVsActual(it.customerUid, it.customerName)
            R.id.icCopyOrderId -> this.view?.copyOrderId(it)
        }
    }

    override fun getTargetVsActual(customerUid: String?, customerName: String?) {
        // Progress is hidden in doOnSuccess and again in the error handler, not in doFinally.
        disposables?.add(
            this.pendingOrdersUseCase.getTargetVsActual(customerUid)
                .applySchedulers()
                .doOnSuccess { this.view?.hideProgress() }
                .doOnSubscribe { this.view?.showProgress() }
                .subscribe({
                    // The "No Data available" toast appears only when all three collections are
                    // empty; if any one has entries, the target-vs-actual view is shown.
                    if (it.parentBrands.isEmpty() && it.brands.isEmpty() && it.categories.isEmpty())
                        this.view?.showToast("No Data available")
                    else this.view?.showTargetVsActual(it, customerName)
                }, {
                    this.view?.showToast("Something went wrong")
                    this.view?.hideProgress()
                })
        )
    }

    // Caches the shipment stages from the home page config, then opens the shipment screen
    private fun saveMasterList(orderUid: String?) {
        disposables?.add(
            homePageConfig.execute(loginUser.customerUid!!).applySchedulers()
                .doOnSubscribe { view?.showProgress() }
                .doFinally { view?.hideProgress() }
                .subscribe({
                    // If shipmentStages is null or blank, nothing is cached, isListSave stays true
                    // and no navigation happens. The user is left with only the progress indicator
                    // hidden.
                    if (!it.shipmentStages.isNullOrEmpty())
                        // Both cached lists are cleared before filling, so reloading never leaves
                        // duplicate stages.
                        Gson().fromJson(it.shipmentStages, ShipmentStages::class.java).apply {
                            CacheUtils.getMsOrderStage().clear()
                            CacheUtils.getDealerOrderStage().clear()
                            // masterDist stages are appended in order from first to sixth, and
                            // null ones are skipped. For example, if only the first and third are
                            // present, the list ends up with two entries in that order. If
                            // masterDist itself is null, this list stays empty.
                            masterDist?.firstStage?.let { it1 ->
                                CacheUtils.getMsOrderStage().add(
                                    it1
                                )
                            }
                            masterDist?.secondStage?.let { it1 ->
                                CacheUtils.getMsOrderStage().add(
                                    it1
                                )
                            }
                            masterDist?.thirdStage?.let { it1 ->
                                CacheUtils.getMsOrderStage().add(
                                    it1
                                )
                            }
                            masterDist?.fourthStage?.let { it1 ->
                                CacheUtils.getMsOrderStage().add(
                                    it1
                                )
                            }
                            masterDist?.fifthStage?.let { it1 ->
                                CacheUtils.getMsOrderStage().add(
                                    it1
                                )
                            }
                            masterDist?.sixthStage?.let { it1 ->
                                CacheUtils.getMsOrderStage().add(
                                    it1
                                )
                            }
                            // others fills the dealer list the same way, but with at most five
                            // stages.
                            others?.firstStage?.let { it1 ->
                                CacheUtils.getDealerOrderStage().add(
                                    it1
                                )
                            }
                            others?.secondStage?.let { it1 ->
                                CacheUtils.getDealerOrderStage().add(
                                    it1
                                )
                            }
                            others?.thirdStage?.let { it1 ->
                                CacheUtils.getDealerOrderStage().add(
                                    it1
                                )
                            }
                            others?.fourthStage?.let { it1 ->
                                CacheUtils.getDealerOrderStage().add(
                                    it1
                                )
                            }
                            others?.fifthStage?.let { it1 ->
                                CacheUtils.getDealerOrderStage().add(
                                    it1
                                )
                            }
                            // These flags are set only after both lists are filled, so navigation
                            // never sees a half-built cache.
                            CacheUtils.ordinal = payOrdinal
                            CacheUtils.isListSave = false
                            showShipmentScreen(orderUid)
                        }
                }) { e ->
                    e.printStackTrace()
                    view?.showError()
                }
        )
    }

    private fun getOpenOrderCode(order: Order, view: View) {
        disposables?.add(
            ordersUseCase.getOpenedOrders(order.orderUid!!)
                .applySchedulers()
                .doOnSubscribe { this.view?.showProgress() }
                .doFinally { this.view?.hideProgress() }
                .subscribe({
                    when {
                        // The code is trimmed before it is compared with "200", but the "500"
                        // check uses the raw value. A null response, or any other code, shows "Not
                        // Opened".
                        it?.code?.trim() == "200" -> {
                            this.view?.showToast("Order Opened Successfully")
                            // Hides the tapped button so the same order cannot be opened twice
                            // from this row.
                            view.setVisible(false)
                        }
                        it?.code == "500" -> this.view?.showToast("Something went wrong")
                        else -> {
                            this.view?.showToast("Not Opened")
                        }
                    }
                }) {
                    it.printStackTrace()
                    this.view?.showToast("Something went wrong")
                }
        )
    }

    /**
     * Every path to the shipment screen, with or without the cache fill, ends here.
     */
    private fun showShipmentScreen(orderUid: String?) {
        this.view?.navigateToShipmentScreen(orderUid)
    }

    private fun approveOrder(order: Order, orderType: Int) {
        disposables?.add(
            ordersUseCase.approveOrder(order.orderUid)
                .applySchedulers()
                .doOnSubscribe { view?.showProgress() }
                .doFinally { view?.hideProgress() }
                .subscribe({
                    // Any non-null response counts as success, whatever its code. rejectOrder, by
                    // contrast, also requires code "200".
                    if (it != null) {
                        view?.showToast(it.message ?: "Success")
                        // orderType 2 reloads confirmed orders; any other value reloads submitted
                        // orders. Either reload runs after a 500 ms delay via withDelay.
                        if (orderType == 2) withDelay(500) { getConfirmedOrders() }
                        else withDelay(500) { getSubmittedOrders() }
                    } else
                        view?.showError()
                }) {
                    view?.showError()
                })
    }

    override fun rejectOrder(order: Order, orderType: Int) {
        disposables?.add(
            ordersUseCase.rejectOrder(order.orderUid)
                .applySchedulers()
                .doOnSubscribe { view?.showProgress() }
                .doFinally { view?.hideProgress() }
                .subscribe({
                    // The code must equal "200" exactly, with no trimming. A null response or any
                    // other code shows the generic error.
                    if (it != null && it.code == "200") {
                        view?.showToast(it.message ?: "Success")
                        if (orderType == 2) withDelay(500) { getConfirmedOrders() }
                        else withDelay(500) { getSubmittedOrders() }
                    } else
                        view?.showError()
                }) {
                    view?.showError()
                })
    }
}
