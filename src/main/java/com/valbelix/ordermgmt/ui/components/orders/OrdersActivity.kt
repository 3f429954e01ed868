/*
 * Hosts the order list screen by giving its base activity the layout and the injected presenter,
 * then setting up the toolbar and placing an OrdersFragment in the content container. Dependency
 * injection has to fill ordersPresenter before initPresenter reads it, since a lateinit property
 * throws if read unset.
 */
package com.valbelix.ordermgmt.ui.components.orders

import android.view.Menu
import com.valbelix.ordermgmt.R
import com.valbelix.ordermgmt.extensions.replaceFragment
import com.valbelix.ordermgmt.ui.base.BaseActivity
import javax.inject.Inject

class OrdersActivity : BaseActivity<OrdersContract.View, OrdersContract.Presenter>(), OrdersContract.View {

    /**
     * Filled by getApplicationComponent().inject(this) in injectDependencies; initPresenter
     * returns this same instance.
     */
    @Inject
    lateinit var ordersPresenter: OrdersPresenter


    override fun initPresenter(): OrdersContract.Presenter {
        return ordersPresenter
    }

    override fun injectDependencies() {
        getApplicationComponent().inject(this)
    }

    override fun getLayoutResId(): Int {
        return R.layout.activity_orders
    }

    override fun initUI() {
        val cid: String?
        val uid: String?
        setSupportActionBar(findViewById(R.id.toolbar))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setHomeAsUpIndicator(R.drawable.back)
        supportActionBar?.title = "Order List"
        // Either extra can be null when the launching intent did not set it.
        cid = intent?.getStringExtra("UUID")
        uid = intent?.getStringExtra("orderUid")
        intent.putExtra("UUID", cid)
        intent.putExtra("orderUid", uid)
        // The fragment goes into R.id.content under the tag "HomeFragment", which is how it can be
        // found again by tag.
        replaceFragment(OrdersFragment(), R.id.content, "HomeFragment")
    }

    override fun onPrepareOptionsMenu(menu: Menu?): Boolean {
        // The safe calls skip a null menu or a missing item, and both items are hidden each time
        // the menu is prepared.
        menu?.findItem(R.id.action_cart)?.isVisible = false
        menu?.findItem(R.id.actionWishlist)?.isVisible = false
        return super.onPrepareOptionsMenu(menu)
    }
}
