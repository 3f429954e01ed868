/*
 * Runs the order dashboard screen: it shows summary figures, brand, category, zone and state
 * breakdown lists, and a set of filter spinners with a date range. initUI builds the list adapters
 * and the spinner adapters, each spinner starting with a placeholder at index 0, then asks the
 * presenter for unfiltered data. The presenter answers through the contract callbacks, which
 * either refresh the figures and lists or append names to the spinner lists. Picking a spinner
 * item maps the shown name back to a code held in a field. Submit copies the non-null codes and
 * dates into a parameter map and asks again.
 */
package com.valbelix.ordermgmt.ui.components.dashboard

import android.app.AlertDialog
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.TextView
import androidx.recyclerview.widget.DividerItemDecoration
import com.valbelix.ordermgmt.R
import com.valbelix.ordermgmt.data.local.models.Category
import com.valbelix.ordermgmt.data.remote.models.User
import com.valbelix.ordermgmt.extensions.setVisible
import com.valbelix.ordermgmt.extensions.toast
import com.valbelix.ordermgmt.models.catalog.Target
import com.valbelix.ordermgmt.models.dashboardModel.Brand
import com.valbelix.ordermgmt.models.dashboardModel.ResponseDTO
import com.valbelix.ordermgmt.models.dashboardModel.State
import com.valbelix.ordermgmt.models.dashboardModel.Zone
import com.valbelix.ordermgmt.ui.base.BaseActivity
import com.valbelix.ordermgmt.ui.common.Progress
import com.valbelix.ordermgmt.ui.components.dashboard.adapters.BrandAdapter
import com.valbelix.ordermgmt.ui.components.dashboard.adapters.CategoryAdapter
import com.valbelix.ordermgmt.ui.components.dashboard.adapters.StateAdapter
import com.valbelix.ordermgmt.ui.components.dashboard.adapters.ZoneAdapter
import com.valbelix.ordermgmt.ui.components.home.TargetAdapter
import com.valbelix.ordermgmt.utils.AppUtils
import kotlinx.android.synthetic.main.activity_dashboard.*
import kotlinx.android.synthetic.main.target_dialog_for_home_screen.view.*
import javax.inject.Inject

/**
 * Acts as the contract View, click listener and spinner listener at once, so every button and
 * every spinner is routed through the single onClick and onItemSelected methods below,
 * distinguished by view id.
 */
class DashboardActivity : BaseActivity<DashboardContract.View, DashboardContract.Presenter>(),
    View.OnClickListener, DashboardContract.View, AdapterView.OnItemSelectedListener {

    /**
     * Assigned by injectDependencies through applicationComponent; initPresenter hands this same
     * instance back, so it must already be injected when initPresenter is read or the lateinit
     * access throws.
     */
    @Inject
    lateinit var dashboardPresenter: DashboardPresenter

    // properties
    private lateinit var progress: Progress

    // adapters
    private lateinit var brandAdapter: BrandAdapter
    private lateinit var categoryAdapter: CategoryAdapter
    private lateinit var zoneAdapter: ZoneAdapter
    private lateinit var stateAdapter: StateAdapter
    /**
     * Each of these wraps one of the String lists below; the lists are mutated in place and the
     * adapter is then told with notifyDataSetChanged, so a list must never be replaced by a new
     * instance.
     */
    private lateinit var brandAdapterSpinner: ArrayAdapter<String>
    private lateinit var categoryAdapterSpinner: ArrayAdapter<String>
    private lateinit var retailerAdapterSpinner: ArrayAdapter<String>
    private lateinit var asmAdapterSpinner: ArrayAdapter<String>
    private lateinit var distAdapterSpinner: ArrayAdapter<String>

    //List
    private val brandList: ArrayList<String> = ArrayList()
    private val categoryList: ArrayList<String> = ArrayList()
    private val retailerList: ArrayList<String> = ArrayList()
    private val asmList: ArrayList<String> = ArrayList()
    private val distributorList: ArrayList<String> = ArrayList()

    // variables
    private var categoryCode: String? = null
    private var brandCode: String? = null
    private var retailerCode: String? = null
    private var asmCode: String? = null
    private var distCode: String? = null

    private val brandListResponse: ArrayList<Brand> = ArrayList()
    private val categoryListResponse: ArrayList<com.valbelix.ordermgmt.models.dashboardModel.Category> = ArrayList()
    private val stateListResponse: ArrayList<State> = ArrayList()
    private val zoneListResponse: ArrayList<Zone> = ArrayList()
    /**
     * Request parameters for the dashboard call. Keys stay across submits and are removed only
     * when their spinner returns to position 0, or all at once when clearAllSpinnersValues swaps
     * in a new map.
     */
    private var hashMap: HashMap<String, String> = HashMap()
    /**
     * Set by setCategories; the brand and category branches of onItemSelected read it, so a
     * non-placeholder selection before setCategories has run would hit an uninitialised lateinit.
     */
    private lateinit var categories: ArrayList<com.valbelix.ordermgmt.data.local.models.Category>
    /**
     * Full users are kept beside the name lists so that a selected name can be looked up again to
     * get its customerUid.
     */
    private val asms: ArrayList<User> = ArrayList()
    private val distributors: ArrayList<User> = ArrayList()
    private val retailers: ArrayList<User> = ArrayList()

    override fun getLayoutResId(): Int {
        return R.layout.activity_dashboard
    }

    override fun initPresenter(): DashboardPresenter {
        return dashboardPresenter
    }

    override fun injectDependencies() {
        applicationComponent.inject(this)
    }

    /**
     * Adapters and spinner adapters are created before the first presenter request, so the
     * callbacks it triggers always find them initialised; the empty map asks for data with no
     * filters.
     */
    override fun initUI() {
        progress = Progress(this, R.string.please_wait)
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setHomeAsUpIndicator(R.drawable.back)
        supportActionBar?.title = getString(R.string.dashboard)
        initAdapters()
        // setting listeners
        txtFrom.setOnClickListener(this)
        txtTo.setOnClickListener(this)
        txtSubmit.setOnClickListener(this)
        txtClearAll.setOnClickListener(this)
        tvTarget.setOnClickListener(this)
        brandSpinner.onItemSelectedListener = this
        categorySpinner.onItemSelectedListener = this
        retailerSpinner.onItemSelectedListener = this
        distSpinner.onItemSelectedListener = this
        asmSpinner.onItemSelectedListener = this
        // setting adapter
        setSpinnersAdapters()
        // request to fetch data for dashboard
        dashboardPresenter.getDashboardData(HashMap())
    }

    /**
     * Reads the response fields on a new worker thread and posts only the view updates to the UI
     * thread.
     */
    override fun updateDashboard(response: ResponseDTO) {
        Thread(Runnable {
            // data holders
            val submittedOrders = response.submittedOrders
            val pendingOrders = response.pendingOrders
            val netValue = response.netValue
            val pendingNetValue = response.pendingNetValue
            val submittedNetValue = response.submittedNetValue
            val totalTargetOrders = response.totalTargetOrders
            val totalOrders = response.totalOrders
            val submittedMRPValue = response.submittedMRPValue
            val pendingMRPValue = response.pendingMRPValue
            val totalCustomers = response.totalCustomers
            val pendingCustomers = response.pendingCustomers
            val submittedCustomers = response.submittedCustomers
            clearData()
            runOnUiThread {
                // An empty string leaves the label with whatever it showed before; a non-empty one
                // is parsed as a double and passed through AppUtils.getFormattedPrice.
                if (submittedOrders.isNotEmpty()) ordersSubmitted.text =
                    AppUtils.getFormattedPrice(submittedOrders.toDouble())
                if (pendingOrders.isNotEmpty()) ordersPending.text =
                    AppUtils.getFormattedPrice(pendingOrders.toDouble())
                if (netValue.isNotEmpty()) netOrderValue.text =
                    AppUtils.getFormattedPrice(netValue.toDouble())
                if (pendingNetValue.isNotEmpty()) netPendingValue.text =
                    AppUtils.getFormattedPrice(pendingNetValue.toDouble())
                if (submittedNetValue.isNotEmpty()) netBilledValue.text =
                    AppUtils.getFormattedPrice(submittedNetValue.toDouble())
                if (totalTargetOrders.isNotEmpty()) targetValue.text =
                    AppUtils.getFormattedPrice(totalTargetOrders.toDouble())
                if (totalOrders.isNotEmpty()) actualValue.text =
                    AppUtils.getFormattedPrice(totalOrders.toDouble())

                if (submittedMRPValue.isNotEmpty()) tvMrpBilledValue.text =
                    AppUtils.getFormattedPrice(submittedMRPValue.toDouble())
                if (pendingMRPValue.isNotEmpty()) tvMrpPendingValue.text =
                    AppUtils.getFormattedPrice(pendingMRPValue.toDouble())
                // The customer counts are shown as received, with no empty check and no
                // formatting.
                tvTotal.text = totalCustomers
                tvPending.text = pendingCustomers
                tvSubmitted.text = submittedCustomers

            }
            hideProgress()
        }).start()
    }

    /**
     * The header is hidden when the list is empty, and the adapter gets the whole new list,
     * replacing the old one rather than appending to it.
     */
    override fun updateBrand(brands: List<Brand>) {
        brandHeaderLayout.setVisible(brands.isNotEmpty())
        brandAdapter.brands = brands
        brandAdapter.notifyDataSetChanged()
    }

    override fun updateCategory(categories: List<com.valbelix.ordermgmt.models.dashboardModel.Category>) {
        categoryHeaderLayout.setVisible(categories.isNotEmpty())
        categoryAdapter.categories = categories
        categoryAdapter.notifyDataSetChanged()
    }

    override fun updateState(states: List<State>) {
        stateHeaderLayout.setVisible(states.isNotEmpty())
        stateAdapter.states = states
        stateAdapter.notifyDataSetChanged()
    }

    override fun updateZone(zones: List<Zone>) {
        zoneHeaderLayout.setVisible(zones.isNotEmpty())
        zoneAdapter.zones = zones
        zoneAdapter.notifyDataSetChanged()
    }

    override fun showProgress() {
        progress.show()
    }

    /**
     * Level 2 entries are treated as brands here, while setCategoriesByBrandCode treats level 3
     * entries as their categories. A null name is shown as NA. Names are appended after the
     * placeholder, so a second call adds them again.
     */
    override fun setCategories(categories: ArrayList<com.valbelix.ordermgmt.data.local.models.Category>) {
        runOnUiThread {
            this.categories = categories
            val brands = categories.filter { category -> category.level == 2 }
            for (brand in brands) {
                brandList.add(if (brand.name != null) brand.name!! else "NA")
            }
            brandAdapterSpinner.notifyDataSetChanged()
        }
    }

    /**
     * The users and their names are appended in the same order, but selection later looks users up
     * by firstName, not by index. A user with a null name is shown as NA, so picking it matches
     * only a user whose firstName is literally NA and otherwise leaves the code null.
     */
    override fun setDistributors(it: List<User>) {
        runOnUiThread {
            distributors.addAll(it)
            for (distributor in it) {
                distributorList.add(distributor.firstName ?: "NA")
            }
            distAdapterSpinner.notifyDataSetChanged()
        }
    }

    override fun setASMs(it: List<User>) {
        runOnUiThread {
            asms.addAll(it)
            for (asm in it){
                asmList.add(asm.firstName ?: "NA")
            }
            asmAdapterSpinner.notifyDataSetChanged()
        }
    }

    override fun setRetailers(it: List<User>) {
        runOnUiThread {
            retailers.addAll(it)
            for (retailer in it) {
                retailerList.add(retailer.firstName ?: "NA")
            }
            retailerAdapterSpinner.notifyDataSetChanged()
        }
    }

    override fun showToast(message: String) {
        toast(message)
    }

    override fun hideProgress() {
        progress.dismiss()
    }

    /**
     * Clicks from views without a matching id fall through the when and do nothing.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            // The picked date is written into the TextView itself; createRequestAndGetData later
            // reads that text back and compares it with the placeholder string.
            R.id.txtFrom -> AppUtils.getDate(this, txtFrom, false, true)
            R.id.txtTo -> AppUtils.getDate(this, txtTo, false, true)
            R.id.txtSubmit -> createRequestAndGetData()
            R.id.txtClearAll -> clearAllSpinnersValues()
            // Sends the current retailerCode, which is null while the retailer spinner sits on its
            // placeholder.
            R.id.tvTarget -> dashboardPresenter.showTarget(retailerCode)
        }
    }

    /**
     * Treats the last entry of target.categories as the totals row. The entries before it that
     * have a non-empty subCatUid become the dialog rows. The totals row fills the summary labels,
     * and its percent chooses the colour of the achieved label.
     */
    override fun showTargetsDialog(target: Target) {
        val brandAdapter = TargetAdapter()
        val rowList = target.categories
        val inflater = LayoutInflater.from(this)
        val subView = inflater.inflate(R.layout.target_dialog_for_home_screen, null)
        val builder = AlertDialog.Builder(this)
        builder.setView(subView)
        subView.tvDealerName.text = target.dealerName
        subView.rcvHomeTarget.adapter = brandAdapter
        // the last entry holds the totals; rows without a sub-category are skipped
        brandAdapter.categoryList = rowList.dropLast(1).filter { row -> !row.subCatUid.isNullOrEmpty() }
        brandAdapter.notifyDataSetChanged()
        subView.tvTotal.text = target.categories.lastOrNull()?.subCatUid
        subView.tvHbq.text = target.categories.lastOrNull()?.hbq.toString()
        subView.tvTargetTotalValue.text = target.categories.lastOrNull()?.target.toString()
        subView.tvTotalBookQty.text = target.categories.lastOrNull()?.actual.toString()
        // Any percent other than 0.0 is printed with a percent sign; exactly 0.0 prints 0%.
        subView.tvTotalAchieved.text = if (target.categories.lastOrNull()?.percent != 0.toDouble()) {
            "${target.categories.lastOrNull()?.percent}" + "%"
        } else {
            "0%"
        }
        // The background is set only when the totals row has a percent. For example, 96 gives
        // green and 90 gives yellow. At 50 the colour is green if target 100 is below actual 120,
        // and light red if actual is 40.
        if (target.categories.lastOrNull()?.percent != null) {
            val percent = target.categories.last().percent
            val achievedValue = percent!!
            if (achievedValue >= 95.0) {
                subView.tvTotalAchieved.background =
                    resources.getDrawable(R.color.colorSuccessGreen)
            } else if (achievedValue >= 85.0) {
                subView.tvTotalAchieved.background =
                    resources.getDrawable(R.color.gini_jony_yellow)
            } else if (target.categories.last().target!! < target.categories.last().actual!!) {
                subView.tvTotalAchieved.background =
                    resources.getDrawable(R.color.colorSuccessGreen)
            } else {
                subView.tvTotalAchieved.background =
                    resources.getDrawable(R.color.colorLightRedForHomeScreen)
            }
        }
        // The dialog cannot be dismissed by back or an outside tap, so the Close button is the
        // only way out.
        builder.setCancelable(false)
        builder.setPositiveButton("Close") { p0, p1 ->
            p0.dismiss()
        }
        builder.show()
    }

    /**
     * One DividerItemDecoration instance is created and added to all four recycler views; each
     * list gets its own adapter and its header text from string resources.
     */
    private fun initAdapters() {
        // brand adapter
        brandAdapter = BrandAdapter()
        brandHeaderLayout.findViewById<TextView>(R.id.firstHeader).text = getString(R.string.brand)
        val dividerItemDecoration = DividerItemDecoration(this, DividerItemDecoration.VERTICAL)
        brandRecyclerView.adapter = brandAdapter
        brandRecyclerView.addItemDecoration(dividerItemDecoration)
        brandRecyclerView.isNestedScrollingEnabled = false
        // category adapter
        categoryAdapter = CategoryAdapter()
        categoryHeaderLayout.findViewById<TextView>(R.id.firstHeader).text = getString(R.string.category)
        categoryRecyclerView.adapter = categoryAdapter
        categoryRecyclerView.addItemDecoration(dividerItemDecoration)
        categoryRecyclerView.isNestedScrollingEnabled = false
        // zone adapter
        zoneAdapter = ZoneAdapter()
        zoneHeaderLayout.findViewById<TextView>(R.id.firstHeader).text = getString(R.string.zone)
        zoneRecyclerView.adapter = zoneAdapter
        zoneRecyclerView.addItemDecoration(dividerItemDecoration)
        zoneRecyclerView.isNestedScrollingEnabled = false
        // state adapter
        stateAdapter = StateAdapter()
        stateHeaderLayout.findViewById<TextView>(R.id.firstHeader).text = getString(R.string.state)
        stateRecyclerView.adapter = stateAdapter
        stateRecyclerView.addItemDecoration(dividerItemDecoration)
        stateRecyclerView.isNestedScrollingEnabled = false
    }

    /**
     * Empties the four response lists; updateDashboard calls it from its worker thread before
     * posting the view updates.
     */
    private fun clearData() {
        brandListResponse.clear()
        stateListResponse.clear()
        zoneListResponse.clear()
        categoryListResponse.clear()
    }

    /**
     * Replacing the map drops every key at once. Resetting the date labels to their placeholder
     * strings makes createRequestAndGetData skip the dates. When a spinner's selection actually
     * changes to 0, onItemSelected also runs its position 0 branch, and for brand this resets the
     * category list to its placeholder.
     */
    private fun clearAllSpinnersValues() {
        hashMap = HashMap()
        brandCode = null
        categoryCode = null
        distCode = null
        asmCode = null
        retailerCode = null
        txtFrom.text = getString(R.string.from)
        txtTo.text = getString(R.string.to)
        brandSpinner.setSelection(0)
        categorySpinner.setSelection(0)
        retailerSpinner.setSelection(0)
        distSpinner.setSelection(0)
        asmSpinner.setSelection(0)
    }

    /**
     * The placeholders are added before the adapters are built, so each spinner opens at index 0
     * on its placeholder and the data callbacks append after it.
     */
    private fun setSpinnersAdapters() {
        brandList.add("Brand")
        categoryList.add("Category")
        distributorList.add("Distributor")
        asmList.add("Asm")
        retailerList.add("Retailer")
        // brand adapter
        brandAdapterSpinner = ArrayAdapter(this, android.R.layout.simple_spinner_dropdown_item, brandList)
        brandSpinner.adapter = brandAdapterSpinner
        brandSpinner.setTitle("")
        // category adapter
        categoryAdapterSpinner = ArrayAdapter(this, android.R.layout.simple_spinner_dropdown_item, categoryList)
        categorySpinner.adapter = categoryAdapterSpinner
        categorySpinner.setTitle("")
        // retailer adapter
        retailerAdapterSpinner = ArrayAdapter(this, android.R.layout.simple_spinner_dropdown_item, retailerList)
        retailerSpinner.adapter = retailerAdapterSpinner
        retailerSpinner.setTitle("")
        // asm adapter
        asmAdapterSpinner = ArrayAdapter(this, android.R.layout.simple_spinner_dropdown_item, asmList)
        asmSpinner.adapter = asmAdapterSpinner
        asmSpinner.setTitle("")
        // dist adapter
        distAdapterSpinner = ArrayAdapter(this, android.R.layout.simple_spinner_dropdown_item, distributorList)
        distSpinner.adapter = distAdapterSpinner
        distSpinner.setTitle("")
    }

    /**
     * Rebuilds the category list from scratch with its placeholder first. A null or empty brand
     * code leaves only the placeholder; otherwise it adds level 3 entries whose brandCode matches.
     * Called from onItemSelected on the UI thread, runOnUiThread runs the block at once, so the
     * list is already changed when notifyDataSetChanged runs after it.
     */
    private fun setCategoriesByBrandCode(brandCode: String?) {
        runOnUiThread {
            categoryList.clear()
            categoryList.add("Category")
            if (brandCode == null || brandCode.isEmpty()) return@runOnUiThread
            val brands = categories.filter {
                    category -> category.brandCode == brandCode && category.level == 3
            }
            for (brand in brands) {
                categoryList.add(if (brand.name != null) brand.name!! else "NA")
            }
        }
        categoryAdapterSpinner.notifyDataSetChanged()
    }

    /**
     * Adds only the non-null codes, so a filter cleared earlier stays out because onItemSelected
     * removed its key. A date is added only if its label no longer shows the placeholder. A picked
     * from value X becomes X 00:00:00 and a picked to value Y becomes Y 23:59:59, so the whole
     * last day is included.
     */
    private fun createRequestAndGetData() {
        if (brandCode != null) {
            hashMap["bid"] = brandCode!!
        }
        if (categoryCode != null) {
            hashMap["suid"] = categoryCode!!
        }
        if (retailerCode != null) {
            hashMap["cuid"] = retailerCode!!
        }
        if (distCode != null) {
            hashMap["distUid"] = distCode!!
        }
        if (asmCode != null) {
            hashMap["asmUid"] = asmCode!!
        }
        val from = txtFrom.text.toString()
        val to = txtTo.text.toString()
        if (from != getString(R.string.from)) {
            hashMap["from"] = "$from 00:00:00"
        }
        if (to != getString(R.string.to)) {
            hashMap["to"] = "$to 23:59:59"
        }
        // request call
        Log.d("DashboardRequest", hashMap.toString())
        dashboardPresenter.getDashboardData(hashMap)
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {

    }

    /**
     * For every spinner, position 0 is the placeholder. Choosing it nulls the code and removes the
     * matching request key, and any other position looks up its code by name. A duplicated name
     * resolves to the first match, and no match leaves the code null.
     */
    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, rowId: Long) {
        when (parent?.id) {
            R.id.brandSpinner -> {
                if (position != 0) {
                    val brandName = parent.getItemAtPosition(position).toString()
                    // A brand is a level 2 category with this exact name; its code then filters
                    // the category spinner through setCategoriesByBrandCode.
                    val category = categories.firstOrNull { category ->
                        category.name == brandName && category.level == 2
                    }
                    brandCode = category?.code
                    setCategoriesByBrandCode(brandCode)
                } else {
                    // clear data
                    brandCode = null
                    hashMap.remove("bid")
                    setCategoriesByBrandCode(null)
                }
            }
            R.id.categorySpinner -> {
                if (position != 0) {
                    val name = parent.getItemAtPosition(position).toString()
                    // The match also requires the current brandCode, so the same category name
                    // under another brand is never picked.
                    val category = categories.firstOrNull { category ->
                            category.name == name && category.brandCode == brandCode && category.level == 3
                    }
                    categoryCode = category?.code
                } else {
                    categoryCode = null
                    hashMap.remove("suid")
                }
            }
            R.id.retailerSpinner -> {
                if (position != 0) {
                    val retailerName = parent.getItemAtPosition(position).toString()
                    // Retailers, distributors and ASMs are matched by firstName and give their
                    // customerUid, which becomes the cuid, distUid or asmUid request value.
                    val retailer = retailers.firstOrNull { user ->
                        user.firstName == retailerName
                    }
                    retailerCode = retailer?.customerUid
                } else {
                    retailerCode = null
                    hashMap.remove("cuid")
                }
            }
            R.id.distSpinner -> {
                if (position != 0) {
                    val distName = parent.getItemAtPosition(position).toString()
                    val distributor = distributors.firstOrNull { user ->
                        user.firstName == distName
                    }
                    distCode = distributor?.customerUid
                } else {
                    distCode = null
                    hashMap.remove("distUid")
                }
            }
            R.id.asmSpinner -> {
                if (position != 0) {
                    val asmName = parent.getItemAtPosition(position).toString()
                    val asm = asms.firstOrNull { user ->
                        user.firstName == asmName
                    }
                    asmCode = asm?.customerUid
                } else {
                    asmCode = null
                    hashMap.remove("asmUid")
                }
            }
        }
    }
}
