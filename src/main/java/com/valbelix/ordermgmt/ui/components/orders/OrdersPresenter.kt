/*
 * Loads orders and order details through OrdersUseCase as RxJava streams and pushes the results to
 * an OrdersContract.View. Every stream goes through applySchedulers and is added to the
 * disposables held by BasePresenter; because of the `?.`, a null disposables means the stream is
 * never subscribed. Order lists are sorted newest first before reaching the view, and a failed
 * list load shows an empty list. Detail screens chain calls: getOrderDetailsByUid saves the
 * details and then asks the view for a summary, and createSummary loads totals only when product
 * rows exist. Reopening an order puts its items back into the cart.
 */
package com.valbelix.ordermgmt.ui.components.orders

import android.view.View
import com.valbelix.ordermgmt.data.local.models.OrderDetail
import com.valbelix.ordermgmt.domain.cart.AddToCartUseCase
import com.valbelix.ordermgmt.domain.orders.OrdersUseCase
import com.valbelix.ordermgmt.enums.StringResourceEnum
import com.valbelix.ordermgmt.extensions.applySchedulers
import com.valbelix.ordermgmt.extensions.setVisible
import com.valbelix.ordermgmt.models.CartItemObj
import com.valbelix.ordermgmt.models.Order
import com.valbelix.ordermgmt.re.R
import com.valbelix.ordermgmt.ui.base.BasePresenter
import com.valbelix.ordermgmt.utils.FormatUtils
import javax.inject.Inject

class OrdersPresenter @Inject constructor(
        private val ordersUseCase: OrdersUseCase,
        private val addToCartUseCase: AddToCartUseCase,
        private val formatUtils: FormatUtils
) : BasePresenter<OrdersContract.View>(),OrdersContract.Presenter{
    override fun onCreated() {
        super.onCreated()
        // The UI is initialised only after the base presenter's own onCreated has run.
        view?.initUI()
    }

    override fun getAllOrders() {
        // Comparing with `== true` means a null view counts as offline, and the else branch then
        // does nothing because the view is null.
        if(view?.isInternetAvailable()==true) {
            disposables?.add(ordersUseCase.getAllOrders()
                    .applySchedulers()
                    .doOnSubscribe{ view?.showProgress() }
                    .doFinally { view?.hideProgress() }
                    .subscribe({
                        // Newest first by createdTime, so orders created at 5, 9 and 2 arrive as
                        // 9, 5, 2.
                        val newlist: List<Order> = it.sortedWith(compareByDescending { it.createdTime })
                        view?.updateOrders(newlist)
                    },
                            {
                                // The error is dropped, and the view just receives an empty list.
                                view?.updateOrders(arrayListOf()) }))
        }
        else
        {
            // The NO_INTERNET text is shown with one trailing space appended.
            view?.showErrorText(formatUtils.getMessage(StringResourceEnum.NO_INTERNET.resId)+" ")
        }
    }

    override fun getOrdersByCust(customerUid: String?) {
        // A null uid returns silently, and this method makes no connectivity check before loading.
        customerUid?: return
        disposables?.add(ordersUseCase.getOrderItemsByCust(customerUid)
                .applySchedulers()
                .doOnSubscribe{ view?.showProgress() }
                .doFinally { view?.hideProgress() }
                .subscribe({
                    val newlist: List<Order> = it.sortedWith(compareByDescending { it.createdTime })
                    view?.updateOrders(newlist) },
                        {
                            view?.updateOrders(arrayListOf()) })) }

    override fun getInProgressOrders(customerUid: String?) {
        // Unlike getAllOrders, this uses `== false`, so a null view does not stop the request and
        // only a known offline state does.
        if(view?.isInternetAvailable()==false)
        {
            view?.showErrorText(formatUtils.getMessage(StringResourceEnum.NO_INTERNET.resId)+" ")
            return
        }
        // The uid check comes after the connectivity check, so the offline message still appears
        // when the uid is null.
        customerUid?: return
        disposables?.add(ordersUseCase.getInprogressOrders(customerUid)
                .applySchedulers()
                .doOnSubscribe{ view?.showProgress() }
                .doFinally { view?.hideProgress() }
                .subscribe({
                    val newlist: List<Order> = it.sortedWith(compareByDescending { it.createdTime })
                    view?.updateOrders(newlist) },
                        {
                            view?.updateOrders(arrayListOf()) }))}

    override fun getCompletedOrderByCustUid(custUUId: String?) {
        if(view?.isInternetAvailable()==false)
        {
            view?.showErrorText(formatUtils.getMessage(StringResourceEnum.NO_INTERNET.resId)+" ")
            return
        }
        custUUId?:return
        disposables?.add(ordersUseCase.getCompletedOrderByCustUid(custUUId)
                .applySchedulers()
                .doOnSubscribe{ view?.showProgress() }
                .doFinally { view?.hideProgress() }
                .subscribe({
                    val newlist: List<Order> = it.sortedWith(compareByDescending { it.createdTime })
                    view?.updateOrders(newlist) },
                        {
                            view?.updateOrders(arrayListOf()) }))

    }

    override fun onOrderClicked(it: Order, id: Int, view: View) {
        when(id){

            R.id.trackShipments->{
                this.view?.openShipMents(it)
            }
            R.id.orderOpen->{
            // The clicked Android View is passed along so it can be hidden once the order is
            // reopened.
            getOpenOrderCode(it,view)
            }
            R.id.icCopyOrderId->{
                this@OrdersPresenter.view?.copyOrderId(it)
            }
            -1->{
           this.view?.openOrdersDetails(it)
            }
        }
    }

    private fun getOpenOrderCode(order: Order, view: View) {
        // orderUid must be non-null; `!!` throws before anything is subscribed.
        disposables?.add( ordersUseCase.getOpenedOrders(order.orderUid!!)
                .applySchedulers()
                .doOnSubscribe { this.view?.showProgress() }
                .doFinally { this.view?.hideProgress() }
                .subscribe({
                    // The code is trimmed and matched case-sensitively against "200". A null
                    // response or code turns into null here, which never equals "200".
                    if(it?.code?.trim()?.toString().equals("200",false))
                    {
                        this.view?.showErrorText("Order Opened Successfully")
                        // After a successful reopen, the items go back into the cart and the
                        // clicked control is hidden.
                        getOrderItems()
                        view.setVisible(false)
                    }
                    else if(it?.code!=null && it?.code=="500")
                    {
                        // Only an exact "500", with no trimming, reaches this branch.
                        this.view?.showErrorText("Something went wrong")
                    }
                    else
                    {
                        // Any other code lands here, including a null response.
                        this.view?.showErrorText("Not Opened")
                    }
                },
                        {
                            // Failures are printed and a generic message is shown. doFinally
                            // still hides progress.
                            it.printStackTrace()
                            this.view?.showErrorText("Something went wrong")
                        }
                ))

    }

    private fun getOrderItems() {
        if(view?.isInternetAvailable()==true) {
            // execute(Unit) must return a non-null stream. The map calls addToCartUseCase.execute
            // for each item and discards what it returns, so the success message depends only on
            // the stream completing.
            disposables?.add(ordersUseCase.execute(Unit)!!
                    .applySchedulers()
                    .map {
                        if (it.isNotEmpty()) {
                            it.forEach {
                                addToCartUseCase.execute(it)
                            }
                        }
                    }
                    .doOnSubscribe { view?.showProgress() }
                    .doFinally { view?.hideProgress() }
                    .subscribe({
                        // This message is shown even when the list was empty and nothing was
                        // added.
                        view?.showErrorText("Order back to cart")

                    },
                            {
                                it.printStackTrace()
                                view?.showErrorText("Something went wrong")

                            }
                    ))
        }
    else
    {
        view?.showErrorText(formatUtils.getMessage(StringResourceEnum.NO_INTERNET.resId)+" ")
    }
    }

    override fun getOrderDetailsByUid(uuid: String?, isTotalOrderSummary: Boolean) {
        // For a total summary the uuid is ignored and all order details are loaded.
        val single = if(isTotalOrderSummary) ordersUseCase.getTotalOrderDetails() else ordersUseCase.getOrderDetailsByUuid(uuid)
        disposables?.add(single.applySchedulers()
                .doOnSubscribe { view?.showProgress() }
                .doFinally { view?.hideProgress() }
                .subscribe({
                    it?.let {
                        // A null result is skipped. A non-null list is stored before the summary
                        // is requested.
                        saveOrders(it)
                    } },
                        {
                            view?.showError() }))
    }

    /**
     * The items go to the same view method as the rating filter below, so both filters share one
     * display path.
     */
    override fun getOrderDetailItems(subcatUID: String,uuid: String,isTotalOrderSummary:Boolean) {
        disposables?.add(ordersUseCase.getOrderDetailItemsBySubCatUid(subcatUID,uuid,isTotalOrderSummary)
                .applySchedulers()
                .doOnSubscribe{ view?.showProgress() }
                .doFinally {view?.hideProgress() }
                .subscribe({ view?.showOrderDetailsBySubCatUid(it) },
                        {
                            view?.showError() }))
    }

    override fun getOrderDetailRatingWise(subcatUID:String,uuid: String, rating: String,isTotalOrderSummary:Boolean) {
        // The use case takes rating before uuid, which is the reverse of this method's own
        // parameter order.
        disposables?.add(ordersUseCase.getOrderDetailItemsByRating(subcatUID,rating,uuid,isTotalOrderSummary)
                .applySchedulers()
                .doOnSubscribe { view?.showProgress() }
                .doFinally { view?.hideProgress() }
                .subscribe({ view?.showOrderDetailsBySubCatUid(it) },
                        {
                            view?.showError() }))
    }

    private fun saveOrders(ol: List<OrderDetail>) {
        // There is no progress indicator here. The summary is requested only when something was
        // saved, so saving an empty list shows nothing.
        disposables?.add(ordersUseCase.saveOrderDetail(ol).applySchedulers().subscribe(
                {
                    if(ol.isNotEmpty()){
                        view?.getSummary()
                    }
                },
                {
                    view?.showError()
                }
        ))
    }

    /**
     * Passes the item straight to the view, with no use-case call.
     */
    override fun showOrderDetails(it: CartItemObj, viewType:Int) {
        view?.showOrderDetails(it,viewType)

    }

    override fun createSummary(type: Int, uuid: String,isTotalOrderSummary:Boolean) {
        disposables?.add(ordersUseCase.getProductWise(uuid, type,isTotalOrderSummary).applySchedulers().subscribe(
                { it ->
                    if(it!= null && it.isNotEmpty()){
                        // Totals are fetched only when product-wise rows exist. The order in which
                        // showSummary and showAllTotal reach the view depends on which stream
                        // finishes first.
                        getAllTotal(type, uuid, isTotalOrderSummary)
                    }
                    // showSummary is called even when the result is null or empty.
                    view?.showSummary(it) },
                { view?.showError() }))
    }

    private fun getAllTotal(type: Int, orderUid: String, isTotalOrderSummary:Boolean) {
        // getAllCartTotal must return a non-null stream, or `!!` throws. A null total is not
        // forwarded to the view.
        disposables?.add(ordersUseCase.getAllCartTotal(type, orderUid,isTotalOrderSummary)!!.applySchedulers().subscribe(
                {
                    it?.let {
                        view?.showAllTotal(it)
                    }
                },
                {
                    view?.showError()
                }
        ))


    }

    /**
     * This is not part of the contract's overrides; it only forwards to the view.
     */
    fun showOrderQtyDetails(it: OrderDetail) {
        this.view?.showOrderQtyDetails(it)
    }

    override fun getOrderQtyAndSize(od: OrderDetail) {
        disposables?.add(ordersUseCase.getOrderQtyAndSize(od).applySchedulers().subscribe(
                {
                    // The original detail is passed back with the result so the view can match the
                    // size and quantity data to the item.
                    view?.showSizeAndQty(it,od)
                },
                {
                    view?.showError()
                }
        ))
    }

}
