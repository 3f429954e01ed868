/*
 * Builds the home screen from four lists that arrive asynchronously: page images, top-level
 * categories, the customer's targets and the menu of other areas. initUI wires three RecyclerViews
 * and the menu ListView, then asks the presenter for each list. The presenter answers through the
 * show* callbacks, which replace the adapters' data and refresh them. The menu labels are kept in
 * `menu` so that a tap can be matched back to its area by name in openArea. Most areas open an
 * activity; profile is handed to HomeActivity, and wish list first asks the presenter for
 * categories and shows a picker.
 */
package com.valbelix.ordermgmt.ui.components.home

import android.content.Intent
import android.view.View
import android.widget.ArrayAdapter
import android.widget.ListView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.valbelix.ordermgmt.R
import com.valbelix.ordermgmt.data.local.models.Category
import com.valbelix.ordermgmt.data.local.models.OrderItem
import com.valbelix.ordermgmt.extensions.setVisible
import com.valbelix.ordermgmt.extensions.toast
import com.valbelix.ordermgmt.models.ExpandedMenuModel
import com.valbelix.ordermgmt.models.ProductImage
import com.valbelix.ordermgmt.models.catalog.Target
import com.valbelix.ordermgmt.ui.base.BaseFragment
import com.valbelix.ordermgmt.ui.components.cart.CartActivity
import com.valbelix.ordermgmt.ui.components.categories.CategoryActivity
import com.valbelix.ordermgmt.ui.components.categories.CategoryAdapter
import com.valbelix.ordermgmt.ui.components.change_password.ChangePasswordActivity
import com.valbelix.ordermgmt.ui.components.customers.CustomersActivity
import com.valbelix.ordermgmt.ui.components.dashboard.DashboardActivity
import com.valbelix.ordermgmt.ui.components.orders.OrdersActivity
import com.valbelix.ordermgmt.ui.components.productimages.ProductImageActivity
import com.valbelix.ordermgmt.ui.components.productimages.ProductImageAdapter
import com.valbelix.ordermgmt.ui.components.sample_tracking.SampleTrackingActivity
import com.valbelix.ordermgmt.ui.components.targetVsActual.TargetVsActualActivity
import com.valbelix.ordermgmt.ui.components.wishlist.WishListActivity
import com.valbelix.ordermgmt.utils.CacheUtils
import com.valbelix.ordermgmt.utils.Constants
import java.io.Serializable
import javax.inject.Inject

/**
 * Home page images, the customer's targets, the catalogue's top categories and the menu of the
 * other areas.
 */
class HomeFragment : BaseFragment<HomeContract.View, HomeContract.Presenter>(), HomeContract.View {

    @Inject
    lateinit var homePresenter: HomePresenter

    /**
     * Each tap reports the tapped position, which openImages passes on so the gallery opens at
     * that image.
     */
    private val imageAdapter = ProductImageAdapter { openImages(it) }
    private val categoryAdapter = CategoryAdapter { openCategory(it) }
    /**
     * Filled only by showTargets, which the presenter may never call when targets are switched off
     * or the device is offline.
     */
    private val targetAdapter = TargetAdapter()
    /**
     * The labels of the menu list, in the same order as its rows, so a clicked position maps
     * straight to a label.
     */
    private var menu: List<ExpandedMenuModel> = listOf()

    override fun initPresenter(): HomeContract.Presenter {
        return homePresenter
    }

    override fun injectDependencies() {
        applicationComponent.inject(this)
    }

    override fun getLayoutResId(): Int {
        return R.layout.fragment_home
    }

    override fun initUI() {
        rootView.findViewById<RecyclerView>(R.id.rcvHomeImages).apply {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            adapter = imageAdapter
        }
        rootView.findViewById<RecyclerView>(R.id.rcvCategories).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = categoryAdapter
        }
        rootView.findViewById<RecyclerView>(R.id.rcvHomeTarget).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = targetAdapter
        }
        // showMenu sets the adapter and `menu` from the same list, so `position` always indexes a
        // matching entry.
        rootView.findViewById<ListView>(R.id.lvMenu).setOnItemClickListener { _, _, position, _ ->
            openArea(menu[position].headerName)
        }
        // getMenu answers at once; the other three are asynchronous, and getTargets may be skipped
        // entirely by the presenter's checks.
        homePresenter.getMenu()
        homePresenter.getHomePageConfig()
        homePresenter.getCategories()
        homePresenter.getTargets()
    }

    override fun showHomeImages(images: List<String>) {
        // Each image string becomes a ProductImage, and openImages later reads these same strings
        // back from mList.
        imageAdapter.mList = ArrayList(images.map { ProductImage(it, false) })
        imageAdapter.notifyDataSetChanged()
        // An empty list hides the strip, so a page config without images leaves no blank gap.
        rootView.findViewById<View>(R.id.rcvHomeImages).setVisible(images.isNotEmpty())
    }

    override fun showCategories(categories: List<Category>) {
        categoryAdapter.categoryList = categories
        categoryAdapter.notifyDataSetChanged()
    }

    override fun showTargets(target: Target, cartItems: List<OrderItem>) {
        // The target block is made visible only here, once targets have arrived.
        rootView.findViewById<View>(R.id.llTargets).setVisible(true)
        rootView.findViewById<TextView>(R.id.tvDealerName).text = target.dealerName
        // The last row holds the totals.
        targetAdapter.categoryList = target.categories.dropLast(1).filter { !it.subCatUid.isNullOrEmpty() }
        targetAdapter.cartItems = cartItems
        targetAdapter.notifyDataSetChanged()
    }

    override fun showMenu(menu: List<ExpandedMenuModel>) {
        this.menu = menu
        rootView.findViewById<ListView>(R.id.lvMenu).adapter =
            ArrayAdapter(requireContext(), android.R.layout.simple_list_item_1, menu.map { it.headerName })
    }

    private fun openImages(position: Int) {
        // Every image is passed, with a null productName becoming "", together with the tapped
        // position, so the gallery can page through all of them.
        startActivity(Intent(requireContext(), ProductImageActivity::class.java)
            .putStringArrayListExtra("productImages", ArrayList(imageAdapter.mList.map { it.productName ?: "" }))
            .putExtra("imagePosition", position))
    }

    private fun openCategory(category: Category) {
        startActivity(Intent(requireContext(), CategoryActivity::class.java)
            .putExtra(Constants.categoryKey, category as Serializable))
    }

    private fun openArea(name: String) {
        // The orders and target-versus-actual screens are both opened for this customer.
        val customerUid = CacheUtils.getLoginUser().customerUid
        // Areas are matched by their displayed label; the presenter builds the labels from the
        // same string resources, so they compare equal. A label that matches nothing opens
        // nothing.
        val screen = when (name) {
            getString(R.string.menu_customers) -> Intent(requireContext(), CustomersActivity::class.java)
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            // The same customers screen, with an extra asking it to show pending orders.
            getString(R.string.menu_pending_orders) -> Intent(requireContext(), CustomersActivity::class.java)
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).putExtra("PendingOrdersFragment", "pendingOrderFragment")
            getString(R.string.menu_orders) -> Intent(requireContext(), OrdersActivity::class.java).putExtra(Constants.UUID, customerUid)
            getString(R.string.menu_cart) -> Intent(requireContext(), CartActivity::class.java)
            getString(R.string.menu_target_vs_actual) -> Intent(requireContext(), TargetVsActualActivity::class.java)
                .putExtra(TargetVsActualActivity.CUSTOMER_UID, customerUid)
            getString(R.string.menu_dashboard) -> Intent(requireContext(), DashboardActivity::class.java)
            getString(R.string.menu_sample_tracking) -> Intent(requireContext(), SampleTrackingActivity::class.java)
            getString(R.string.menu_change_password) -> Intent(requireContext(), ChangePasswordActivity::class.java)
            else -> null
        }
        // Profile and wish list have no activity here: profile needs the host to be a
        // HomeActivity, and wish list waits for chooseWishListCategory.
        if (screen != null) startActivity(screen)
        else if (name == getString(R.string.menu_profile)) (activity as HomeActivity).showProfile()
        else if (name == getString(R.string.menu_wish_list)) homePresenter.getWishListCategories()
    }

    override fun chooseWishListCategory(categories: List<Category>) {
        // A null category name shows as an empty row; the index of the tapped row picks the
        // category that is passed to WishListActivity.
        AlertDialog.Builder(requireContext())
            .setTitle(R.string.menu_wish_list)
            .setItems(categories.map { it.name ?: "" }.toTypedArray()) { _, which ->
                startActivity(Intent(requireContext(), WishListActivity::class.java)
                    .putExtra(Constants.categoryKey, categories[which] as Serializable))
            }
            .show()
    }

    override fun showToast(message: String) {
        // Does nothing when the fragment is no longer attached to an activity.
        activity?.toast(message)
    }
}
