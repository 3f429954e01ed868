/*
 * Shows pending orders in a list under three tabs and sends the user's actions to the injected
 * presenter, which answers through the View methods here. initUI builds the adapter, the search
 * filter and the tabs, then selects the first tab; that selection fires the listener and starts
 * the first load through loadOrders. loadOrders stores the chosen type in both the fragment and
 * the adapter before it asks the presenter for that type's orders, so later clicks carry the type
 * of the list on screen. The presenter's callbacks fill the adapter, toggle the empty-state text,
 * show progress or toasts, copy an order id and open the shipment, summary and target-vs-actual
 * screens.
 */
package com.valbelix.ordermgmt.ui.components.pendingOrder

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.SearchView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.valbelix.ordermgmt.R
import com.valbelix.ordermgmt.extensions.setVisible
import com.valbelix.ordermgmt.extensions.toast
import com.valbelix.ordermgmt.models.Order
import com.valbelix.ordermgmt.models.dashboardModel.ResponseDTO
import com.valbelix.ordermgmt.ui.base.BaseFragment
import com.valbelix.ordermgmt.ui.common.Progress
import com.valbelix.ordermgmt.ui.components.orders.OrderSummaryActivity
import com.valbelix.ordermgmt.ui.components.shipments.ShipmentsActivity
import com.valbelix.ordermgmt.ui.components.targetVsActual.TargetVsActualActivity
import com.valbelix.ordermgmt.utils.Constants
import com.valbelix.ordermgmt.utils.SearchViewUtil
import javax.inject.Inject

/**
 * Submitted, confirmed and in-progress orders, one tab each; the tab position + 1 is the order
 * type the adapter and presenter use.
 */
class PendingOrdersFragment : BaseFragment<PendingOrdersContract.View, PendingOrdersContract.Presenter>(),
    PendingOrdersContract.View {

    /**
     * Filled by applicationComponent.inject(this) in injectDependencies; initPresenter hands this
     * same instance to the base class.
     */
    @Inject
    lateinit var pendingOrdersPresenter: PendingOrdersPresenter

    private lateinit var pendingOrdersAdapter: PendingOrdersAdapter
    /**
     * Created on the first showProgress and reused after that; hideProgress does nothing while it
     * is still null.
     */
    private var progress: Progress? = null
    /**
     * The type of the tab last selected; every order click passes it to the presenter so the
     * action matches the list on screen.
     */
    private var orderType = Constants.ORDER_TYPE_SUBMITTED

    override fun initPresenter(): PendingOrdersContract.Presenter {
        return pendingOrdersPresenter
    }

    override fun injectDependencies() {
        applicationComponent.inject(this)
    }

    override fun getLayoutResId(): Int {
        return R.layout.fragment_pending_orders
    }

    override fun initUI() {
        // The current orderType is read when a click happens, not when the adapter is built, so it
        // follows later tab changes.
        pendingOrdersAdapter = PendingOrdersAdapter { order, id, v ->
            pendingOrdersPresenter.onOrderClicked(order, id, v, orderType)
        }
        requireView().findViewById<RecyclerView>(R.id.rcvOrders).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = pendingOrdersAdapter
        }
        // Each text change reruns the adapter's filter with the whole query; returning true marks
        // the change as handled.
        requireView().findViewById<SearchView>(R.id.svOrders).setOnQueryTextListener(object : SearchViewUtil() {
            override fun onQueryTextChange(newText: String): Boolean {
                pendingOrdersAdapter.filter.filter(newText)
                return true
            }
        })
        val tabs = requireView().findViewById<TabLayout>(R.id.tabLayout)
        // Tabs are added unselected (second argument false), so nothing loads before the listener
        // below is attached.
        listOf(R.string.submitted, R.string.confirmed, R.string.in_progress).forEach {
            tabs.addTab(tabs.newTab().setText(it), false)
        }
        tabs.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            // Positions 0, 1 and 2 give types 1, 2 and 3; for example the confirmed tab at
            // position 1 gives 2, which loadOrders must match to ORDER_TYPE_CONFIRMED.
            override fun onTabSelected(tab: TabLayout.Tab) = loadOrders(tab.position + 1)
            override fun onTabUnselected(tab: TabLayout.Tab) {}
            // Tapping the tab already shown reloads its list.
            override fun onTabReselected(tab: TabLayout.Tab) = loadOrders(tab.position + 1)
        })
        // Selecting tab 0 after the listener is attached fires onTabSelected, so the first load
        // happens here.
        tabs.getTabAt(0)?.select()
    }

    private fun loadOrders(type: Int) {
        orderType = type
        pendingOrdersAdapter.orderType = type
        // Any type that is neither confirmed nor in progress falls back to the submitted list.
        when (type) {
            Constants.ORDER_TYPE_CONFIRMED -> pendingOrdersPresenter.getConfirmedOrders()
            Constants.ORDER_TYPE_IN_PROGRESS -> pendingOrdersPresenter.getInProgressOrders()
            else -> pendingOrdersPresenter.getSubmittedOrders()
        }
    }

    override fun updateOrders(it: List<Order>) {
        // Both adapter lists get the same new list, then the whole list is redrawn and the
        // empty-state text is hidden.
        pendingOrdersAdapter.orders = it
        pendingOrdersAdapter.tempOrders = it
        pendingOrdersAdapter.notifyDataSetChanged()
        requireView().findViewById<TextView>(R.id.tvNoData).setVisible(false)
    }

    override fun showNoData() {
        // Only reveals the empty-state text; the adapter keeps whatever list it last had.
        requireView().findViewById<TextView>(R.id.tvNoData).setVisible(true)
    }

    override fun showProgress() {
        if (progress == null) progress = Progress(context, R.string.please_wait)
        progress?.show()
    }

    override fun hideProgress() {
        progress?.dismiss()
    }

    override fun showError() {
        activity?.toast(getString(R.string.something_went_wrong))
    }

    override fun showToast(it: String?) {
        // A null message is ignored, so no empty toast appears.
        if (it != null) activity?.toast(it)
    }

    override fun copyOrderId(it: Order) {
        val clipboard = requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // Only the order's uid goes on the clipboard, under the label orderUid.
        clipboard.setPrimaryClip(ClipData.newPlainText("orderUid", it.orderUid))
        activity?.toast(getString(R.string.order_id_copied))
    }

    override fun navigateToShipmentScreen(orderUid: String?) {
        // The uid goes under the key UUID; a null uid is passed on as it is.
        startActivity(Intent(requireContext(), ShipmentsActivity::class.java).putExtra("UUID", orderUid))
    }

    override fun showRejectAlert(order: Order, orderType: Int) {
        // Rejecting needs confirmation: only OK calls rejectOrder, with the type the caller
        // passed, and Cancel just closes the dialog.
        AlertDialog.Builder(requireContext())
            .setMessage(getString(R.string.reject_order_confirm, order.orderUid))
            .setPositiveButton(R.string.ok) { _, _ -> pendingOrdersPresenter.rejectOrder(order, orderType) }
            .setNegativeButton(R.string.cancel, null)
            .show()
    }

    override fun showOrderSummary(it: Order) {
        // Uses the same UUID key and sets isOrderSummary to true.
        startActivity(Intent(requireContext(), OrderSummaryActivity::class.java)
            .putExtra("UUID", it.orderUid)
            .putExtra("isOrderSummary", true))
    }

    override fun showTargetVsActual(responseDTO: ResponseDTO, customerName: String?) {
        // putExtra only accepts the DTO if it is Parcelable or Serializable.
        startActivity(Intent(requireContext(), TargetVsActualActivity::class.java)
            .putExtra(TargetVsActualActivity.RESPONSE, responseDTO)
            .putExtra(TargetVsActualActivity.CUSTOMER_NAME, customerName))
    }
}
