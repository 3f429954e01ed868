/*
 * Drives the shipments screen: each load method asks a use case for data, runs it through
 * applySchedulers, and passes the result or an error to the attached view. Subscriptions go into
 * the base presenter's disposables, and when that is null the safe call skips evaluating its
 * argument, so no request starts. The three load methods show progress on subscribe and hide it in
 * doFinally, which runs after success and after error. Click handlers only forward to view
 * methods, and getPiGenerated and showOrderStatusItem pick a target by view id.
 */
package com.valbelix.ordermgmt.ui.components.shipments

import com.valbelix.ordermgmt.domain.payment.PaymentUseCase
import com.valbelix.ordermgmt.domain.shipments.ShipmentUseCase
import com.valbelix.ordermgmt.enums.StringResourceEnum
import com.valbelix.ordermgmt.extensions.applySchedulers
import com.valbelix.ordermgmt.models.OrderShipment
import com.valbelix.ordermgmt.models.OrderShipmentItem
import com.valbelix.ordermgmt.re.R
import com.valbelix.ordermgmt.ui.base.BasePresenter
import com.valbelix.ordermgmt.ui.components.shipments.shipments.actualJson.ShipmentDetail
import com.valbelix.ordermgmt.utils.FormatUtils

import javax.inject.Inject

class ShipmentsPresenter @Inject constructor(
    private val shipmentUseCase: ShipmentUseCase,
    private val paymentUseCase: PaymentUseCase,
    private val formatUtils: FormatUtils
) : BasePresenter<ShipmentsContract.View>(), ShipmentsContract.Presenter {

    /**
     * Request map shared across payment calls; each getPaymentDue call overwrites the same three
     * keys, so after a call it holds that click's values.
     */
    val payment = HashMap<String, String>()
    override fun onCreated() {
        super.onCreated()
        view?.initUI()
    }

    override fun getOrderStatus(orderUid: String) {
        disposables?.add(shipmentUseCase.getOrderStatusItems(orderUid)
            .applySchedulers()
            .doOnSubscribe { view?.showProgress() }
            .doFinally { view?.hideProgress() }
            .subscribe({
                // A null result shows the generic failure text plus a trailing space as a toast,
                // while the other loaders ignore a null result.
                if (it != null) view?.setOrdersStatus(it) else view?.showToast(formatUtils.getMessage(
                    StringResourceEnum.SOMETHING_WENT_WRONG.resId) + " ")
            }, {
                view?.showError()
            })
        )
    }

    override fun getShipmentItems(orderUid: String, shipmentUid: String) {
        disposables?.add(shipmentUseCase.getShipmentItems(orderUid, shipmentUid)
            .applySchedulers()
            .doOnSubscribe { view?.showProgress() }
            .doFinally { view?.hideProgress() }
            .subscribe({
                    if (it != null) view?.setShipmentItems(it)
            }, {
                view?.showError()
            })
        )
    }

    override fun orderShipmentItemClick(it: OrderShipmentItem) {
       // Hands the tapped item straight to the view; nothing is fetched here.
       view?.showShipmentItemStatus(it)
    }


    override fun getShipmentItemsStatus(orderUid: String, shipmentUid: String) {

        disposables?.add(shipmentUseCase.getShipmentItemsStatus(orderUid, shipmentUid)
            .applySchedulers()
            .doOnSubscribe { view?.showProgress() }
            .doFinally { view?.hideProgress() }
            .subscribe({
                if (it != null) view?.setShipmentItemsStatus(it)
            }, {
                view?.showError()
            })
        )
    }


    override fun getPiGenerated(
        id: Int,
        shipmentDetails: List<ShipmentDetail>,
        orderUid: String,
        orderRefUid: String,
        ordinal: Int,
        piNo: String, orderQty: String,
        piValue: String
        ){
        // Ids other than the two buttons below are ignored.
        when(id) {
            R.id.btnOrderStatus ->{
                showShipmentPacking(piNo,orderQty,piValue, shipmentDetails)
            }

            R.id.btnPaymentDue -> {
                getPaymentDue(orderUid, orderRefUid, ordinal)
            }
        }
    }

    private fun getPaymentDue(orderUid: String, orderRefUid: String, ordinal: Int) {

        payment["orderUid"] = orderUid
        payment["orderRefUid"] = orderRefUid
        // The map holds only strings, so the ordinal is stored as text, for example 3 becomes "3".
        payment["ordinal"] = ordinal.toString()

        // Unlike the loaders above, this request shows no progress indicator.
        disposables?.add(paymentUseCase.getShipmentPayment(payment)!!
            .applySchedulers()
            .subscribe({
                if (it != null) view?.setPayment(it)
            }, {
                view?.showError()
            }))
    }

    override fun showShipmentItem(it: OrderShipment) {
        view?.showShipmentItemFragment(it)
    }

    override fun showOrderStatusItem(viewId: Int, path: String) {
        // Invoice and packing list rows both open the invoice fragment with the given path, and
        // unmatched ids do nothing.
        when(viewId)
        {
            R.id.llInvoice -> {
                view?.navigateToInvoiceFragment(path)
            }

            R.id.llPackingList -> {
                view?.navigateToInvoiceFragment(path)
            }

            R.id.llCourier -> {
                view?.navigateToCourier(path)
            }
        }
    }


    /**
     * Also reached from getPiGenerated when the order status button is pressed.
     */
    override fun showShipmentPacking(piNo: String, orderQty: String, piValue: String, shipmentDetails: List<ShipmentDetail>) {
        view?.showShipmentPacking(piNo, orderQty, piValue, shipmentDetails)
    }



}
