/*
 * Lists orders in three tabs, loading each tab's list from OrdersPresenter when the tab is
 * selected or selected again. A customerUid from the activity intent limits the lists to that
 * customer; without one, every tab loads all orders. Adapter taps go to the presenter, except the
 * details link, which opens OrderSummaryActivity here. The presenter answers with updateOrders,
 * progress and error calls. The search box only filters the adapter's loaded list.
 */
package com.valbelix.ordermgmt.ui.components.orders

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.view.Menu
import android.view.MenuInflater
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.valbelix.ordermgmt.R
import com.valbelix.ordermgmt.extensions.setVisible
import com.valbelix.ordermgmt.extensions.toast
import com.valbelix.ordermgmt.models.Order
import com.valbelix.ordermgmt.ui.base.BaseFragment
import com.valbelix.ordermgmt.ui.common.Progress
import com.valbelix.ordermgmt.ui.components.shipments.ShipmentsActivity
import com.valbelix.ordermgmt.utils.SearchViewUtil
import javax.inject.Inject

/**
 * A customer's orders (intent extra UUID), or every order when no customer is given, in three
 * tabs: all, in progress and completed.
 */
class OrdersFragment : BaseFragment<OrdersContract.View, OrdersContract.Presenter>(), OrdersContract.View {

    @Inject
    lateinit var ordersPresenter: OrdersPresenter

    private lateinit var ordersAdapter: OrdersAdapter
    private var progress: Progress? = null
    /**
     * A null value means every tab shows all orders.
     */
    private var customerUid: String? = null

    override fun initPresenter(): OrdersContract.Presenter {
        return ordersPresenter
    }

    override fun injectDependencies() {
        applicationComponent.inject(this)
    }

    override fun getLayoutResId(): Int {
        return R.layout.fragment_orders
    }

    override fun initUI() {
        setHasOptionsMenu(true)
        // Read on each initUI call from the host activity's "UUID" extra.
        customerUid = activity?.intent?.getStringExtra("UUID")
        ordersAdapter = OrdersAdapter { order, id, view ->
            // The adapter reports the "details" link, which the presenter does not handle.
            if (id == R.id.tvOrderDetails) openOrdersDetails(order)
            else ordersPresenter.onOrderClicked(order, id, view)
        }
        requireView().findViewById<RecyclerView>(R.id.rcvOrders).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = ordersAdapter
        }
        val tabs = requireView().findViewById<TabLayout>(R.id.tabLayout)
        listOf(R.string.all_orders, R.string.in_progress, R.string.completed).forEach {
            // Tabs are added unselected, so no load runs while the tabs are being built.
            tabs.addTab(tabs.newTab().setText(it), false)
        }
        tabs.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) = loadOrders(tab.position)
            override fun onTabUnselected(tab: TabLayout.Tab) {}
            // Reselecting a tab reloads it, which serves as a refresh.
            override fun onTabReselected(tab: TabLayout.Tab) = loadOrders(tab.position)
        })
        // The listener is already attached, so selecting the first tab triggers the first load.
        tabs.getTabAt(0)?.select()
    }

    private fun loadOrders(tab: Int) {
        val uid = customerUid
        // For example, customer "C1" on tab 2 loads completed orders; with no customer, every tab
        // loads all orders.
        when {
            uid == null -> ordersPresenter.getAllOrders()
            tab == 1 -> ordersPresenter.getInProgressOrders(uid)
            tab == 2 -> ordersPresenter.getCompletedOrderByCustUid(uid)
            else -> ordersPresenter.getOrdersByCust(uid)
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_search, menu)
        // The shared search menu has a video conference item that this screen hides.
        menu.findItem(R.id.action_videoConference)?.isVisible = false
        // The summary of all the customer's orders together.
        menu.add(R.string.order_summary).setOnMenuItemClickListener {
            // An order carrying only the customer, and isTotal true, asks the summary for all of
            // the customer's orders.
            openOrdersDetails(Order(customerUid = customerUid), true)
            true
        }
        (menu.findItem(R.id.action_search)?.actionView as? SearchView)?.setOnQueryTextListener(object : SearchViewUtil() {
            override fun onQueryTextChange(newText: String): Boolean {
                ordersAdapter.filter.filter(newText)
                return true
            }
        })
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun updateOrders(it: List<Order>) {
        // Both adapter lists get the new result, and the empty-state text shows only when it has
        // no orders.
        ordersAdapter.orders = it
        ordersAdapter.tempOrders = it
        ordersAdapter.notifyDataSetChanged()
        requireView().findViewById<TextView>(R.id.tvNoData).setVisible(it.isEmpty())
    }

    override fun showErrorText(it: String) {
        activity?.toast(it)
    }

    override fun showError() {
        activity?.toast(getString(R.string.something_went_wrong))
    }

    override fun showProgress() {
        // Created once and reused for later calls.
        if (progress == null) progress = Progress(context, R.string.please_wait)
        progress?.show()
    }

    override fun hideProgress() {
        progress?.dismiss()
    }

    override fun openShipMents(it: Order) {
        startActivity(Intent(requireContext(), ShipmentsActivity::class.java).putExtra("UUID", it.orderUid))
    }

    override fun copyOrderId(it: Order) {
        val clipboard = requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // The clip holds the order's orderUid under the label "orderUid".
        clipboard.setPrimaryClip(ClipData.newPlainText("orderUid", it.orderUid))
        activity?.toast(getString(R.string.order_id_copied))
    }

    override fun openOrdersDetails(it: Order, isTotal: Boolean) {
        // isOrderSummary is always true from here; isTotalOrderSummary tells a single order apart
        // from a whole-customer summary.
        startActivity(Intent(requireContext(), OrderSummaryActivity::class.java)
            .putExtra("UUID", it.orderUid)
            .putExtra("isOrderSummary", true)
            .putExtra("isTotalOrderSummary", isTotal))
    }
}
