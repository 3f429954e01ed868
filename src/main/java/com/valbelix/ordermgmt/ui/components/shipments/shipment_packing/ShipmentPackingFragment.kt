/*
 * Shows one order's packing progress: order number, quantity, value, and a stage list in which
 * completed stages are highlighted. initUI reads the user type from preferences to pick a stage
 * list from CacheUtils. It takes the order strings and the shipment detail list from the host
 * activity's intent, then hands the list size and the stages to ShipmentPackingAdapter. The
 * remaining methods answer the ShipmentsContract view callbacks with toasts and a progress dialog.
 */
package com.valbelix.ordermgmt.ui.components.shipments.shipment_packing

import android.content.SharedPreferences
import android.widget.Toast

import com.valbelix.ordermgmt.R
import com.valbelix.ordermgmt.extensions.toast
import com.valbelix.ordermgmt.ui.base.BaseFragment
import com.valbelix.ordermgmt.ui.common.Progress
import com.valbelix.ordermgmt.ui.components.shipments.ShipmentsContract
import com.valbelix.ordermgmt.ui.components.shipments.ShipmentsPresenter
import com.valbelix.ordermgmt.ui.components.shipments.shipments.actualJson.ShipmentDetail
import com.valbelix.ordermgmt.utils.CacheUtils
import com.valbelix.ordermgmt.utils.PreferenceHelper

import kotlinx.android.synthetic.main.fragment_shipment_packing.*

import javax.inject.Inject
import com.valbelix.ordermgmt.utils.Constants

class ShipmentPackingFragment : BaseFragment<ShipmentsContract.View,
        ShipmentsContract.Presenter>(), ShipmentsContract.View {

    @Inject
    lateinit var shipmentsPresenter: ShipmentsPresenter

    override fun initPresenter(): ShipmentsContract.Presenter {
        return shipmentsPresenter
    }

    override fun injectDependencies() {
        getApplicationComponent().inject(this)
    }

    override fun getLayoutResId(): Int {
        return R.layout.fragment_shipment_packing
    }

    /**
     * Set in initUI, so showProgress or hideProgress before initUI throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var progress: Progress
    private lateinit var packingAdapter: ShipmentPackingAdapter

    private lateinit var userPrefs: SharedPreferences

    private var piNo = ""
    private var orderQty = ""
    private var piValue = ""

    private var shipmentDetailList = arrayListOf<ShipmentDetail>()
    private var orderStages = arrayListOf<String>()
    var userType: String? = ""

    override fun initUI() {
        progress = Progress(context, R.string.please_wait)

        userPrefs = PreferenceHelper.customPrefs(requireActivity(), Constants.USER_PREF)
        userType =
            userPrefs.getString("userType", "")

        // A user type containing "MASTERDIST" gets msOrderStage; any other value, including null,
        // gets dealerOrderStage.
        orderStages=if (userType?.contains("MASTERDIST") == true)
            CacheUtils.msOrderStage
           else{
            CacheUtils.dealerOrderStage
        }


        // The !! makes a missing extra, or a null activity, throw NullPointerException here,
        // before the list is wired up.
        orderQty = activity?.intent?.getStringExtra("orderQty")!!
        piValue = activity?.intent?.getStringExtra("piValue")!!
        piNo = activity?.intent?.getStringExtra("piNo")!!

        // Casting to a non-null ArrayList fails if the extra is absent.
        shipmentDetailList = activity?.intent?.getCharSequenceArrayListExtra("shipmentDetailsList") as (ArrayList<ShipmentDetail>)

        packingAdapter = ShipmentPackingAdapter()
        rvShipmentPacking.adapter = packingAdapter
        // disable nested scrolling for recyclerView
        rvShipmentPacking.isNestedScrollingEnabled = false

        // Only the size of shipmentDetailList reaches the adapter; its entries are not read here.
        setShipmentPacking(shipmentDetailList,orderStages)

    }

    /**
     * Both adapter fields are set before notifyDataSetChanged, so the rebind sees the new size and
     * stages together.
     */
    fun setShipmentPacking(it: List<ShipmentDetail>, orderStage: List<String>)
    {
        packingAdapter.apply {
            this.shipmentDetailSize=it.size
            this.orderStageList=orderStage
           notifyDataSetChanged()
        }
        tvOrderNo.text = piNo
        tvOrderQty.text = orderQty
        tvOrderValue.text = piValue
    }

    /**
     * activity?.apply skips the toast when the fragment has no activity.
     */
    override fun showToast(s: String) {
        activity?.apply {
            toast(this, s, Toast.LENGTH_LONG)
        }

    }

    /**
     * Shows the generic something_went_wrong message, with no detail about the failure.
     */
    override fun showError() {
        activity?.apply {
            toast(this, getString(R.string.something_went_wrong), Toast.LENGTH_LONG)
        }

    }

    override fun showProgress() {
        progress.show()
    }

    override fun hideProgress() {
        progress.dismiss()

    }
}
