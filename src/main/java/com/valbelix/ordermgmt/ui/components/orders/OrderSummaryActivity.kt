/*
 * Shows an order summary screen: it reads the order UUID and two flags from the launching intent,
 * sets up the toolbar and three grouping buttons, and, only when isOrderSummary is set, attaches
 * an OrderSummaryAdapter to the list and asks the presenter for the order's details. The buttons
 * switch selectedType between 1, 2 and 3 and ask the presenter to rebuild the summary for that
 * grouping. showSummary and showAllTotal are the View callbacks that put rows and totals on
 * screen. Tapping a row passes it with selectedType to ordersPresenter.showOrderDetails, and the
 * View method of that name opens OrderDetailsViewActivity. uuid, selectedType and
 * isTotalOrderSummary are shared state reused by the presenter requests and the details launch.
 */
package com.valbelix.ordermgmt.ui.components.orders

import android.content.Intent
import android.view.Gravity
import android.view.Menu
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.valbelix.ordermgmt.R
import com.valbelix.ordermgmt.extensions.color
import com.valbelix.ordermgmt.extensions.setVisible
import com.valbelix.ordermgmt.models.CartItemObj
import com.valbelix.ordermgmt.ui.base.BaseActivity
import com.valbelix.ordermgmt.ui.common.Progress
import com.valbelix.ordermgmt.utils.AppUtils
import com.valbelix.ordermgmt.utils.CacheUtils
import java.io.Serializable
import javax.inject.Inject

/**
 * Acts as its own OrdersContract.View and as the single click listener for all three grouping
 * buttons.
 */
class OrderSummaryActivity : BaseActivity<OrdersContract.View, OrdersContract.Presenter>(),
    OrdersContract.View, View.OnClickListener {

    @Inject
    lateinit var ordersPresenter: OrdersPresenter

    private lateinit var orderSummaryAdapter: OrderSummaryAdapter
    private lateinit var progress: Progress
    /**
     * Stays empty when the intent carries no "UUID" string; it is forwarded unchanged to
     * getOrderDetailsByUid, createSummary and the details screen.
     */
    private var uuid: String = ""
    /**
     * Starts at 1, the product-wise code set in onClick, so getSummary and row taps before any
     * button press use that grouping.
     */
    private var selectedType = 1 // Initialize selectedType to a default value
    /**
     * Read once from the intent and passed to every createSummary request and to the details
     * screen.
     */
    private var isTotalOrderSummary: Boolean = false

    /**
     * BaseActivity receives the injected instance here, so injectDependencies must have run first
     * or the lateinit access throws.
     */
    override fun initPresenter(): OrdersContract.Presenter = ordersPresenter

    override fun getLayoutResId(): Int =
        R.layout.activity_order_summary

    override fun injectDependencies() {
        applicationComponent.inject(this)
    }

    override fun initUI() {
        setSupportActionBar(findViewById(R.id.toolbar))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setHomeAsUpIndicator(R.drawable.back)
        supportActionBar?.title = getString(R.string.order_summary)


        progress = Progress(this, R.string.please_wait)

        val btProductWise: TextView = findViewById(R.id.btProductWise)
        btProductWise.setOnClickListener(this)

        val btSubBrandWise: TextView = findViewById(R.id.btSubBrandWise)
        btSubBrandWise.setOnClickListener(this)

        val btRatingWise: TextView = findViewById(R.id.btRatingWise)
        btRatingWise.setOnClickListener(this)

        // getBoolean returns false for a missing key and the elvis covers a missing extras bundle,
        // so both flags default to false.
        uuid = intent?.extras?.getString("UUID") ?: ""
        val isOrderSummary = intent?.extras?.getBoolean("isOrderSummary") ?: false

        isTotalOrderSummary = intent?.extras?.getBoolean("isTotalOrderSummary") ?: false


        // The adapter and list are set up only in this branch; otherwise the screen shows the
        // toolbar and buttons without loading any details.
        if (isOrderSummary) {
            val llHeaderText: LinearLayout = findViewById(R.id.llHeaderText)
            llHeaderText.setVisible(true)

            // The lambda reads selectedType when a row is tapped, not when the adapter is built,
            // so the request carries whichever grouping is active at that moment.
            orderSummaryAdapter = OrderSummaryAdapter { ordersPresenter.showOrderDetails(it,selectedType) }
            val rcvOrders: RecyclerView = findViewById(R.id.rcvOrders)
            rcvOrders.adapter = orderSummaryAdapter

            // The presenter request comes last because showSummary uses orderSummaryAdapter, which
            // must already be assigned.
            ordersPresenter.getOrderDetailsByUid(uuid, isTotalOrderSummary)

        }
    }

    /**
     * Fills the totals row from one aggregate CartItemObj; each price is CacheUtils.currencySymbol
     * followed by AppUtils.getFormattedPrice output.
     */
    override fun showAllTotal(it: CartItemObj) {

        val totalNoOfOption:TextView=findViewById(R.id.tvNoOfOptions)
        val totalCategory:TextView=findViewById(R.id.tvTotalCategory)
        val totalItemPrice:TextView =findViewById(R.id.tvAllItemPrice)
        val totalItemNetPrice:TextView =findViewById(R.id.tvAllItemNetPrice)
        val totalQty : TextView=findViewById(R.id.tvTotalQty)
        val totalQtyMultiplied:TextView=findViewById(R.id.tvTotalQtyMultiplied)

        totalNoOfOption.text=it.options.toString()
        totalCategory.text=it.catUId
        totalItemPrice.text=CacheUtils.currencySymbol+AppUtils.getFormattedPrice(it.totalPrice)

        // A net total of exactly 0.0 hides the net-price view instead of showing a zero amount;
        // any other value, including a negative one, is shown.
        if(it.totalNetPrice==0.0){
            totalItemNetPrice.setVisible(false)
        }else{
            totalItemNetPrice.setVisible(true)
            totalItemNetPrice.text=CacheUtils.currencySymbol+AppUtils.getFormattedPrice(it.totalNetPrice)
        }
        totalQty.text=it.qty.toString()
        totalQtyMultiplied.text=it.qtyMultiplied.toString()

    }

    /**
     * Makes the same presenter call as onClick, using the current grouping, uuid and total flag.
     */
    override fun getSummary() {
        ordersPresenter.createSummary(selectedType, uuid, isTotalOrderSummary)
    }
    /**
     * Replaces the adapter's whole list and redraws every row; the no-data label is visible
     * exactly when the list is empty.
     */
    override fun showSummary(summaryList: ArrayList<CartItemObj>) {
        orderSummaryAdapter.cartList = summaryList
        orderSummaryAdapter.viewType = selectedType
        orderSummaryAdapter.notifyDataSetChanged()

        val tvNoData: TextView = findViewById(R.id.tvNoData)
        tvNoData.setVisible(summaryList.isEmpty())
    }

    override fun showError() {
    }

    override fun showErrorText(it: String) {
    }
    /**
     * Packs the row, uuid, the given view type and the total flag into extras; the Serializable
     * cast throws ClassCastException at runtime if CartItemObj does not implement it.
     */
    override fun showOrderDetails(it: CartItemObj,viewType:Int) {
        val intent = Intent(this, OrderDetailsViewActivity::class.java)
        intent.putExtra("cartItem", it as Serializable)
        intent.putExtra("UUID", uuid)
        intent.putExtra("viewType", viewType)
        intent.putExtra("isTotalOrderSummary", isTotalOrderSummary)
        startActivity(intent)
    }
    override fun showProgress() {
        progress.show()
    }

    override fun hideProgress() {
        progress.dismiss()
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.menu_search, menu)
        return true
    }

    /**
     * Hides the cart, video conference, search and wishlist entries of the shared menu_search menu
     * on this screen.
     */
    override fun onPrepareOptionsMenu(menu: Menu?): Boolean {
        menu?.findItem(R.id.action_cart)?.isVisible = false
        menu?.findItem(R.id.action_videoConference)?.isVisible = false
        menu?.findItem(R.id.action_search)?.isVisible = false
        menu?.findItem(R.id.actionWishlist)?.isVisible = false
        return super.onPrepareOptionsMenu(menu)
    }
    /**
     * Every tap first resets all three buttons, then highlights the tapped one and stores its
     * code, so exactly one stays highlighted; an unknown id leaves all reset and selectedType
     * unchanged, yet the summary is still requested again.
     */
    override fun onClick(v: View?) {
        val btProductWise: TextView = findViewById(R.id.btProductWise)
        val btSubBrandWise: TextView = findViewById(R.id.btSubBrandWise)
        val btRatingWise: TextView = findViewById(R.id.btRatingWise)

        resetAllButtons(listOf(btProductWise, btSubBrandWise, btRatingWise))

        when (v?.id) {
            R.id.btProductWise -> {
                setButtonSelection(btProductWise)
                selectedType = 1 // Product wise selected
            }
            R.id.btSubBrandWise -> {
                setButtonSelection(btSubBrandWise)
                selectedType = 2 // Sub-brand wise selected
            }
            R.id.btRatingWise -> {
                setButtonSelection(btRatingWise)
                selectedType = 3 // Rating wise selected
            }
        }

        ordersPresenter.createSummary(selectedType, uuid, isTotalOrderSummary)
    }
    /**
     * Selected look: white background, primary-colour text and ic_rectangle_selector drawn below
     * the text.
     */
    private fun setButtonSelection(button: TextView) {
        button.setBackgroundColor(color(R.color.white))
        button.setTextColor(color(R.color.colorPrimary))
        button.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, R.drawable.ic_rectangle_selector)
        button.gravity = Gravity.CENTER
    }

    /**
     * Unselected look: neutral background and text colour with the bottom drawable cleared,
     * undoing setButtonSelection.
     */
    private fun resetAllButtons(buttons: List<TextView>) {
        buttons.forEach { button ->
            button.setBackgroundColor(color(R.color.colorNeutral))
            button.setTextColor(color(R.color.colorNeutral3))
            button.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
            button.gravity = Gravity.CENTER
        }
    }

}
