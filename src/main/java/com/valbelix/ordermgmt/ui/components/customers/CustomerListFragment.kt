/*
 * Lists the customers of a field login and sends every row action either to CustomersPresenter or
 * to an intent started here. initUI builds the adapter, wires the search box to the adapter's
 * filter and asks the presenter for customers; showCustomers fills the list, and
 * showToastAndGetCustomers forces a fresh load after a change. Row taps go through
 * onCustomerAction, keyed by the id of the view tapped. CacheUtils.customerListFirstTime is shared
 * with the presenter's loading and is set false after a load and true after a change. Dial, mail,
 * map and WhatsApp intents go through startView, which turns a missing handler app into a toast.
 */
package com.valbelix.ordermgmt.ui.components.customers

import android.content.ActivityNotFoundException
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.SearchView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.valbelix.ordermgmt.R
import com.valbelix.ordermgmt.data.remote.models.User
import com.valbelix.ordermgmt.extensions.setVisible
import com.valbelix.ordermgmt.extensions.toast
import com.valbelix.ordermgmt.models.CheckIn
import com.valbelix.ordermgmt.models.CheckOut
import com.valbelix.ordermgmt.models.GeoLocation
import com.valbelix.ordermgmt.models.catalog.Target
import com.valbelix.ordermgmt.ui.base.BaseFragment
import com.valbelix.ordermgmt.ui.common.Progress
import com.valbelix.ordermgmt.ui.components.add_customer.AddNewCustomerActivity
import com.valbelix.ordermgmt.ui.components.change_password.ChangePasswordActivity
import com.valbelix.ordermgmt.ui.components.chequeCollection.ChequeCollectionActivity
import com.valbelix.ordermgmt.ui.components.customer_feedback.CustomerFeedbackActivity
import com.valbelix.ordermgmt.ui.components.feedback.SelectFeedbackTypeActivity
import com.valbelix.ordermgmt.ui.components.geoTag.GeoTagActivity
import com.valbelix.ordermgmt.ui.components.home.HomeActivity
import com.valbelix.ordermgmt.ui.components.home.TargetAdapter
import com.valbelix.ordermgmt.ui.components.orders.OrdersActivity
import com.valbelix.ordermgmt.ui.components.visit_plan.NewVisitPlanActivity
import com.valbelix.ordermgmt.utils.CacheUtils
import com.valbelix.ordermgmt.utils.Constants
import com.valbelix.ordermgmt.utils.GPSTracker

import io.paperdb.Paper

import javax.inject.Inject

/**
 * The customers of a field login: search, call/mail/WhatsApp, route, check in and out, geo tag,
 * targets, and the screens that act for one customer (order, orders, visit plan, feedback,
 * password).
 */
class CustomerListFragment : BaseFragment<CustomersContract.View, CustomersContract.Presenter>(),
    CustomersContract.View {

    @Inject
    lateinit var customersPresenter: CustomersPresenter

    private lateinit var progress: Progress
    private lateinit var customerAdapter: CustomerAdapter
    /**
     * Kept so that hideLocationDialog can close the no-address alert once the presenter has saved
     * the geo tag.
     */
    private var locationDialog: AlertDialog? = null

    override fun getLayoutResId(): Int = R.layout.fragment_customer_list

    override fun injectDependencies() {
        applicationComponent.inject(this)
    }

    override fun initPresenter() = customersPresenter

    override fun initUI() {
        progress = Progress(context, R.string.please_wait)
        // The adapter reports both the customer and the id of the view tapped; onCustomerAction
        // chooses the action from that id.
        customerAdapter = CustomerAdapter { user, id -> onCustomerAction(user, id) }
        requireView().findViewById<RecyclerView>(R.id.rcvCustomers).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = customerAdapter
        }
        requireView().findViewById<SearchView>(R.id.searchView).setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextChange(newText: String): Boolean {
                // Filtering runs on each keystroke; returning false leaves the SearchView's
                // default handling in place.
                customerAdapter.filter.filter(newText)
                return false
            }

            override fun onQueryTextSubmit(query: String): Boolean = false
        })
        requireView().findViewById<View>(R.id.tvAddCustomer).setOnClickListener {
            startActivity(Intent(context, AddNewCustomerActivity::class.java))
        }
        // The presenter reads customerListFirstTime to decide how to load, and answers with
        // showCustomers.
        customersPresenter.getCustomers()
    }

    /**
     * Ids not listed here, such as a tap on the row itself, go to onUserClick with the id, so the
     * presenter decides what they do.
     */
    private fun onCustomerAction(user: User, id: Int) {
        when (id) {
            R.id.llGeoAddress -> customersPresenter.onGeoClicked(user)
            R.id.ivWhatsapp -> launchWhatsApp(user)
            R.id.tvContactNo -> showDialer(user)
            R.id.tvEmail, R.id.ivEmail -> openEmail(user)
            R.id.ivCopyEmail -> copyEmail(user)
            R.id.ivPlaceOrder -> customersPresenter.getCategoryList(user)
            R.id.ivVisitPlan -> showVisitPlan(user)
            R.id.llOrders -> showOrders(user)
            R.id.ivChangePass -> showChangePass(user)
            R.id.ivFeedbackType -> showFeedbackType(user)
            R.id.ivTarget -> customersPresenter.showTarget(user.customerUid)
            R.id.ivCheckIn -> checkIn(user)
            R.id.ivCheckout -> checkOut(user)
            else -> customersPresenter.onUserClick(user, id)
        }
    }

    override fun showCustomers(it: List<User>) {
        // The list came in; later visits read the saved copy until something changes it
        CacheUtils.customerListFirstTime = false
        // users and tempUser both get the new list, so the filter and the shown rows start from
        // the same data.
        customerAdapter.users = it
        customerAdapter.tempUser = it
        customerAdapter.notifyDataSetChanged()
        requireView().findViewById<View>(R.id.tvNoData).setVisible(it.isEmpty())
    }

    /**
     * Shows the message first, then sets the flag before getCustomers, so the reload cannot be
     * served from the older saved list.
     */
    override fun showToastAndGetCustomers(message: String?) {
        showToast(message)
        // A check in/out or geo tag changed the customer on the server
        CacheUtils.customerListFirstTime = true
        customersPresenter.getCustomers()
    }

    /**
     * Any ACTION_VIEW, DIAL or SENDTO without a matching app throws ActivityNotFoundException; it
     * becomes a toast of failureRes instead of a crash.
     */
    private fun startView(intent: Intent, failureRes: Int = R.string.customer_list_no_app) {
        try {
            startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            showToast(getString(failureRes))
        }
    }

    override fun showRoute(it: User) {
        // A geo URI with origin 0,0 and a query of the form lat,lng(label) opens the map at the
        // customer's point with the name as label; Uri.encode keeps spaces or brackets in the name
        // from breaking the query, and a null name gives an empty label.
        startView(Intent(Intent.ACTION_VIEW, Uri.parse("geo:0,0?q=${it.latitude},${it.longitude}(${Uri.encode(it.name ?: "")})")))
    }

    override fun showDialer(it: User) {
        // ACTION_DIAL only opens the dialer with the number filled in; no call starts without the
        // user.
        startView(Intent(Intent.ACTION_DIAL, Uri.parse("tel:${it.mobileNumber}")))
    }

    override fun launchWhatsApp(it: User) {
        startView(Intent(Intent.ACTION_VIEW, Uri.parse("https://api.whatsapp.com/send?phone=${it.mobileNumber}")))
    }

    override fun openEmail(it: User) {
        startView(Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:${it.mailId}")))
    }

    override fun copyEmail(it: User) {
        val clipboard = requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // The clip label is "email"; the mail id itself is the copied text.
        clipboard.setPrimaryClip(ClipData.newPlainText("email", it.mailId))
        showToast(getString(R.string.customer_list_email_copied))
    }

    /**
     * Orders are then placed as this customer: it becomes the session's customer.
     */
    override fun startHomeActivity(it: User) {
        // Written under KEY_USER before HomeActivity starts, because HomeActivity reads the login
        // user from the store when it builds its toolbar.
        Paper.book().write(Constants.KEY_USER, it)
        startActivity(Intent(context, HomeActivity::class.java))
    }

    override fun showOrders(it: User) {
        startActivity(Intent(context, OrdersActivity::class.java).putExtra(Constants.UUID, it.customerUid))
    }

    override fun showVisitPlan(it: User) {
        startActivity(Intent(context, NewVisitPlanActivity::class.java).putExtra(Constants.VISIT_USER, it))
    }

    override fun showChangePass(it: User) {
        startActivity(Intent(context, ChangePasswordActivity::class.java).putExtra(ChangePasswordActivity.SELECTED_USER, it))
    }

    override fun showFeedbackType(it: User) {
        // Indexed by the dialog's choice, so R.array.customer_feedback_types must list its entries
        // in this same order and hold no more than three, or screens[which] throws.
        val screens = listOf(CustomerFeedbackActivity::class.java, SelectFeedbackTypeActivity::class.java, ChequeCollectionActivity::class.java)
        AlertDialog.Builder(requireContext())
            .setTitle(R.string.customer_list_feedback)
            .setItems(R.array.customer_feedback_types) { _, which ->
                startActivity(Intent(context, screens[which]).putExtra(Constants.VISIT_USER, it))
            }
            .setNegativeButton(R.string.cancel, null)
            .show()
    }

    /**
     * Returns null and shows a toast when location is unavailable; callers then stop without
     * calling the presenter.
     */
    private fun currentLocation(): GPSTracker? {
        val gps = GPSTracker(requireContext())
        if (!gps.canGetLocation()) {
            showToast(getString(R.string.unable_to_fetch_gps_location))
            return null
        }
        return gps
    }

    override fun checkIn(it: User) {
        val gps = currentLocation() ?: return
        // Latitude and longitude are sent as strings together with the user, so the presenter can
        // act on the customer once the check-in succeeds.
        customersPresenter.checkIn(CheckIn(it.customerUid, gps.latitude.toString(), gps.longitude.toString()), it)
    }

    override fun checkOut(it: User) {
        // Check-out needs only the check-in record's uid, with no location.
        customersPresenter.checkOut(CheckOut(it.checkinCheckoutUid))
    }

    /**
     * The checked-in customer has no address: tag where the user stands, or pick it on the map.
     */
    override fun showUpdateAddressAlert(user: User) {
        // Stored in locationDialog so that hideLocationDialog can close it after the tag is saved.
        locationDialog = AlertDialog.Builder(requireContext())
            .setTitle(R.string.customer_list_no_address)
            .setMessage(R.string.customer_list_update_address)
            .setPositiveButton(R.string.customer_list_use_location) { _, _ ->
                currentLocation()?.let { gps ->
                    val address = gps.getAddress(requireContext(), gps.latitude, gps.longitude)?.joinAddress
                    customersPresenter.saveGeoTag(
                        GeoLocation(user.customerUid, gps.latitude.toString(), gps.longitude.toString(), address)
                    )
                }
            }
            .setNeutralButton(R.string.customer_list_open_map) { _, _ -> saveGeoTag(user) }
            .setNegativeButton(R.string.cancel, null)
            .show()
    }

    /**
     * The map screen is given the customer and does its own saving.
     */
    override fun saveGeoTag(it: User) {
        startActivity(Intent(context, GeoTagActivity::class.java).putExtra(Constants.VISIT_USER, it))
    }

    override fun hideLocationDialog() {
        locationDialog?.dismiss()
        locationDialog = null
    }

    override fun showTargetsDialog(target: Target) {
        val targetAdapter = TargetAdapter()
        // The last category is always left out, then rows with a null or empty subCatUid are
        // removed: with categories A, B(no subCatUid), C, D the list shown is A and C.
        targetAdapter.categoryList = target.categories.dropLast(1).filter { !it.subCatUid.isNullOrEmpty() }
        val list = RecyclerView(requireContext())
        list.layoutManager = LinearLayoutManager(requireContext())
        list.adapter = targetAdapter
        AlertDialog.Builder(requireContext())
            .setTitle(target.dealerName)
            .setView(list)
            .setPositiveButton(R.string.cart_close, null)
            .show()
    }

    override fun showProgress() {
        progress.show()
    }

    override fun hideProgress() {
        progress.dismiss()
    }

    override fun showToast(it: String?) {
        // Null or empty messages are dropped, and context is null-checked because the presenter
        // can answer after the fragment has detached.
        if (!it.isNullOrEmpty()) context?.toast(it)
    }

    override fun showError() {
        context?.toast(R.string.something_went_wrong)
    }
}
