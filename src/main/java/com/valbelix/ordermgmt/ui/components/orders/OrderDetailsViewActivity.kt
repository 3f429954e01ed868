/*
 * Shows the detail lines of one order for a subcategory, with totals for quantity, MRP and net
 * price, and lets the user open a size-and-quantity dialog for a line. The activity reads the cart
 * item, order id, view type and summary flag from the intent, then asks the presenter for the
 * lines, either all of them or filtered by rating. The presenter delivers them through
 * showOrderDetailsBySubCatUid. A row tap goes through the presenter to showOrderQtyDetails, which
 * triggers a size lookup whose result reaches showSizeAndQty. A search view filters the adapter
 * and restores the full list when closed.
 */
package com.valbelix.ordermgmt.ui.components.orders

import android.view.Menu
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import com.valbelix.ordermgmt.R
import com.valbelix.ordermgmt.data.local.models.OrderDetail
import com.valbelix.ordermgmt.extensions.setVisible
import com.valbelix.ordermgmt.models.CartItemObj
import com.valbelix.ordermgmt.models.CartSizeSet
import com.valbelix.ordermgmt.ui.base.BaseActivity
import com.valbelix.ordermgmt.ui.common.Progress
import com.valbelix.ordermgmt.ui.components.orders.order_qty_view.OrderQtyViewDialogFragment
import com.valbelix.ordermgmt.utils.AppUtils
import com.valbelix.ordermgmt.utils.CacheUtils
import com.valbelix.ordermgmt.utils.SearchViewUtil
import javax.inject.Inject

class OrderDetailsViewActivity : BaseActivity<OrdersContract.View, OrdersContract.Presenter>(), OrdersContract.View {

    @Inject
    lateinit var ordersPresenter: OrdersPresenter
    override fun initPresenter(): OrdersContract.Presenter = ordersPresenter
    override fun injectDependencies() {
        applicationComponent.inject(this)
    }

    private lateinit var progress: Progress

    /**
     * A value of 1 loads all detail lines. Any other value loads them by rating, and only when
     * cartItemObj.rating is non-null; otherwise nothing is requested.
     */
    private var viewType = 1
    private var uuid = ""
    private var isTotalOrderSummary = false ;

    private lateinit var cartItemObj: CartItemObj

    private lateinit var viewAdapter: OrderDetailsViewAdapter

    override fun initUI() {
        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setHomeAsUpIndicator(R.drawable.back)
        supportActionBar?.setTitle("Order Details")

        progress = Progress(this, R.string.please_wait)

        // These extras must be present with exactly these types, because a missing or differently
        // typed extra makes the cast throw.
        cartItemObj = intent.getSerializableExtra("cartItem") as CartItemObj
        uuid = intent.getSerializableExtra("UUID") as String
        viewType = intent.getSerializableExtra("viewType") as Int
        isTotalOrderSummary = intent.getBooleanExtra("isTotalOrderSummary", false)

        viewAdapter = OrderDetailsViewAdapter {
            ordersPresenter.showOrderQtyDetails(it)
        }

        findViewById<RecyclerView>(R.id.rcvOrders).adapter = viewAdapter
        if (viewType == 1) ordersPresenter.getOrderDetailItems(cartItemObj.SubcatUID, uuid, isTotalOrderSummary)
        else if (cartItemObj.rating != null) ordersPresenter.getOrderDetailRatingWise(cartItemObj.SubcatUID, uuid,
                cartItemObj.rating!!, isTotalOrderSummary);
    }

    override fun showError() {

    }

    override fun showErrorText(it: String) {

    }

    override fun showOrderDetailsBySubCatUid(ordersBySubCatUid: ArrayList<OrderDetail>) {
        findViewById<TextView>(R.id.tvNoData).setVisible(ordersBySubCatUid.isEmpty())
        findViewById<RecyclerView>(R.id.rcvOrders).setVisible(ordersBySubCatUid.isNotEmpty())

        // tempOrderDetails keeps the unfiltered list, which the search close listener copies back
        // into orderDetails.
        viewAdapter.orderDetails = ordersBySubCatUid
        viewAdapter.tempOrderDetails = ordersBySubCatUid
        viewAdapter.isTotalOrderSummary = isTotalOrderSummary
        viewAdapter.notifyDataSetChanged()

        // Totals are computed from the full list, not the filtered one, and null values count as
        // zero. For example, quantities 3, null and 2 give 5.
        findViewById<TextView>(R.id.tvTotalQty).text = ordersBySubCatUid.sumBy { (it.qtyMultiplied ?: 0) }.toString()

        val totalPrice = ordersBySubCatUid.sumByDouble { (it.totalPrice ?: 0.0) }
        findViewById<TextView>(R.id.tvTotalMrp).text = CacheUtils.getCurrencySymbol() + AppUtils.getFormattedPrice(totalPrice)

        val totalNetPrice = ordersBySubCatUid.sumByDouble { (it.totalNetPrice ?: 0.0) }
        findViewById<TextView>(R.id.tvTotalNetPrice).text = CacheUtils.getCurrencySymbol() + AppUtils.getFormattedPrice(totalNetPrice)
    }

    override fun showOrderQtyDetails(it: OrderDetail) {
        // The tapped line is stamped with this screen's order id before the presenter looks up its
        // sizes.
        it.orderUid = uuid
        ordersPresenter.getOrderQtyAndSize(it)
    }

    override fun showSizeAndQty(orderQtyList: ArrayList<CartSizeSet>, oi: OrderDetail) {
        // In total-summary mode the lookup still runs, but no dialog is shown.
        if (isTotalOrderSummary) return;
        OrderQtyViewDialogFragment.newInstance(orderQtyList, oi)
                .show(supportFragmentManager, "ViewOrders")
    }

    override fun showProgress() {
        progress.show()
    }

    override fun hideProgress() {
        progress.dismiss()
    }

    override fun getLayoutResId() = R.layout.activity_order_details_view

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.menu_search, menu)

        val item = menu?.findItem(R.id.action_search)
        // The search, video conference and wishlist items are hidden, yet the search view below is
        // still wired up.
        item?.isVisible = false

        val menuItem = menu?.findItem(R.id.action_videoConference)
        menuItem?.isVisible = false

        menu?.findItem(R.id.actionWishlist)?.isVisible = false

        // The cast requires the search item's action view to be a SearchView.
        val mSearchView = item?.actionView as SearchView

        mSearchView.setIconified(false);
        mSearchView.setOnCloseListener {
            viewAdapter.orderDetails = viewAdapter.tempOrderDetails
            viewAdapter.notifyDataSetChanged()
            // Returning false leaves the SearchView's default close behaviour in place.
            false
        }

        mSearchView.setOnQueryTextListener(object : SearchViewUtil() {
            override fun onQueryTextChange(newText: String): Boolean {
                // Each keystroke is handed to the adapter's Filter, which narrows orderDetails.
                viewAdapter.filter.filter(newText)
                return false
            }
        })

        return true
    }

    override fun onPrepareOptionsMenu(menu: Menu?): Boolean {
        // The cart item is hidden here because this runs every time before the menu is shown.
        menu?.findItem(R.id.action_cart)?.isVisible = false

        return super.onPrepareOptionsMenu(menu)
    }
}
