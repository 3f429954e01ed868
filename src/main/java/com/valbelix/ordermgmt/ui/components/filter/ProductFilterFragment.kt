/*
 * Shows a bottom sheet where the user narrows a product catalog by price range, net price range
 * and attribute values, then publishes the resulting request. On creation it reads the cached
 * CatalogFilter and cached filter options from CacheUtils and starts the two range seek bars from
 * them. It then either shows the cached options or asks the presenter to load them for the
 * category code. Taps on names and values go to the presenter, and presenter callbacks update the
 * shared tempFilterList and the two adapters. Apply caches that list, writes every selection into
 * productListRequest, publishes a ProductFilterEvent on RxBus and dismisses; Clear resets the
 * request but keeps subcategory, collection and sort.
 */
package com.valbelix.ordermgmt.ui.components.filter

import android.app.Dialog
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.bottomsheet.BottomSheetDialog
import com.valbelix.ordermgmt.R
import com.valbelix.ordermgmt.data.local.models.CatalogFilterOption
import com.valbelix.ordermgmt.data.local.models.Category
import com.valbelix.ordermgmt.data.local.models.ProductFilterValue
import com.valbelix.ordermgmt.events.ProductFilterEvent
import com.valbelix.ordermgmt.extensions.filterEmojisAndDigits
import com.valbelix.ordermgmt.extensions.onTextChanged
import com.valbelix.ordermgmt.extensions.setVisible
import com.valbelix.ordermgmt.extensions.toast
import com.valbelix.ordermgmt.extensions.withDelay
import com.valbelix.ordermgmt.models.CatalogFilter
import com.valbelix.ordermgmt.ui.base.BaseBottomSheetDialog
import com.valbelix.ordermgmt.ui.common.Progress
import com.valbelix.ordermgmt.utils.CacheUtils
import com.valbelix.ordermgmt.utils.MySeekBar
import com.valbelix.ordermgmt.utils.RxBus

import javax.inject.Inject

/**
 * Implements the view side of ProductFilterContract and handles its own click events for the
 * sheet's header and footer controls.
 */
class ProductFilterFragment :
    BaseBottomSheetDialog<ProductFilterContract.View, ProductFilterContract.Presenter>(),
    ProductFilterContract.View, View.OnClickListener {

    /** Kept in the arguments, so that a sheet the system recreates filters the same category. */
    private val category get() = requireArguments().getSerializable(CATEGORY) as Category

    private lateinit var filterValuesAdapter: FilterValuesAdapter
    private lateinit var filterNamesAdapter: FilterNamesAdapter
    private lateinit var productListRequest: CatalogFilter
    /**
     * Filter options shared with filterNamesAdapter; onFilterValueSelected changes counts and
     * selections on these same entries, and Apply caches and reads them; null until
     * showSubCatUidFilter first runs.
     */
    private var tempFilterList: List<CatalogFilterOption>? = null
    private lateinit var priceSeekBar: MySeekBar
    private lateinit var llPrice: LinearLayout
    private lateinit var llNetPrice: LinearLayout
    private lateinit var llmonth: LinearLayout
    private lateinit var rcvFilterValues: RecyclerView
    /**
     * Values of the attribute currently on screen; it is lateinit and assigned only in
     * showFilterOptions with a non-null list, so onFilterValueSelected throws if it runs before
     * that.
     */
    private lateinit var productFilterValues: ArrayList<ProductFilterValue>
    private lateinit var bottomSheetDialog: BottomSheetDialog
    /**
     * Index in the options list of the filter name last tapped; 0 shows the first name when
     * options first arrive.
     */
    private var selectedPosition: Int = 0
    private lateinit var progress: Progress
    /**
     * Latest text of the four price fields, copied into the request on Apply; each stays null
     * until its field's text changes.
     */
    private var fromPrice: String? = null
    private var toPrice: String? = null
    private var fromNetPrice: String? = null
    private var toNetPrice: String? = null

    @Inject
    lateinit var productFilterPresenter: ProductFilterPresenter

    @Inject
    lateinit var rxBus: RxBus

    /**
     * Returns the injected presenter, so injectDependencies must have run first or the lateinit
     * access throws.
     */
    override fun initPresenter() = productFilterPresenter

    override fun injectDependencies() {
        getApplicationComponent().inject(this)
    }

    /**
     * Inflates the filter layout into a themed BottomSheetDialog, shows it and wires the views
     * before handing the dialog back.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        bottomSheetDialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog

        val inflater = LayoutInflater.from(activity)
        val view = inflater.inflate(R.layout.fragment_product_filter, null)

        bottomSheetDialog = BottomSheetDialog(requireContext(), R.style.BottomSheetDialogTheme)
        bottomSheetDialog.setContentView(view)
        // Not cancelable, so the sheet closes only through the dismiss calls in onClick and
        // setAllSelectedFilters.
        isCancelable = false
        bottomSheetDialog.show()

        // Resize mode lets the sheet shrink when the keyboard opens over the price fields.
        bottomSheetDialog.window?.setSoftInputMode(
            WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
        )

        (view.parent as View).setBackgroundColor(Color.TRANSPARENT)

        initUI(view)

        return bottomSheetDialog
    }

    /**
     * Sets up the range bars from the cached request, attaches adapters and field checks, then
     * loads the filter options from cache or from the presenter.
     */
    fun initUI(view: View) {
        progress = Progress(requireContext(), R.string.please_wait)
        llPrice = view.findViewById(R.id.llPrice)
        llNetPrice = view.findViewById(R.id.llNetPrice)
        llmonth = view.findViewById(R.id.llMonth)
        priceSeekBar = view.findViewById(R.id.priceSeekBar)
        rcvFilterValues = view.findViewById(R.id.rcvFilterValues)
        view.findViewById<TextView>(R.id.tvFromPriceLbl).text = CacheUtils.getCurrencySymbol()
        view.findViewById<TextView>(R.id.tvToPriceLbl).text = CacheUtils.getCurrencySymbol()
        view.findViewById<TextView>(R.id.tvFromNetPriceLbl).text = CacheUtils.getCurrencySymbol()
        view.findViewById<TextView>(R.id.tvToNetPriceLbl).text = CacheUtils.getCurrencySymbol()

        // A cached maximum of 0 counts as unset: a cached 0f gives a net price bar of 0 to 10000,
        // a cached 2500f gives 0 to 2500.
        val netPriceValue = if (CacheUtils.getMaxNetPriceValue() == 0f) {
            10000f
        } else {
            CacheUtils.getMaxNetPriceValue()
        }

        // The price bar always spans 1 to 10000, whatever is cached.
        view.findViewById<MySeekBar>(R.id.priceSeekBar).minValue = 1f
        view.findViewById<MySeekBar>(R.id.priceSeekBar).maxValue = 10000f

        view.findViewById<MySeekBar>(R.id.netPriceSeekBar).minValue = 0f
        view.findViewById<MySeekBar>(R.id.netPriceSeekBar).maxValue = netPriceValue

        // Working copy of the request that Apply fills in and Clear replaces.
        productListRequest = CacheUtils.getProductListRequest()

        // Fall back to the seek bar bounds when no range is stored in the request
        val minStartValue =
            if (productListRequest.fromPrice
                    .isNullOrEmpty()
            ) 1f else productListRequest.fromPrice!!.toFloat()
        // A stored toPrice of "750" starts the right thumb at 750f; text that is not a number
        // makes toFloat throw here.
        val maxStartValue =
            if (productListRequest.toPrice.isNullOrEmpty()) 10000f else productListRequest.toPrice!!
                .toFloat()

        val minStartNetValue =
            if (productListRequest.fromNetPrice
                    .isNullOrEmpty()
            ) 0f else productListRequest.fromNetPrice!!.toFloat()
        val maxNetPriceValue =
            if (productListRequest.toNetPrice
                    .isNullOrEmpty()
            ) netPriceValue else productListRequest.toNetPrice!!.toFloat()

        view.findViewById<MySeekBar>(R.id.priceSeekBar).minStartValue = minStartValue
        view.findViewById<MySeekBar>(R.id.priceSeekBar).maxStartValue = maxStartValue
        view.findViewById<MySeekBar>(R.id.priceSeekBar).apply()
        // Moving either thumb overwrites both price text fields with the current range ends.
        view.findViewById<MySeekBar>(R.id.priceSeekBar)
            .setOnRangeSeekbarChangeListener { minValue, maxValue ->
                view.findViewById<EditText>(R.id.etMinPrice).setText(minValue.toString())
                view.findViewById<EditText>(R.id.etMaxPrice).setText(maxValue.toString())
            }

        view.findViewById<MySeekBar>(R.id.netPriceSeekBar).minStartValue = minStartNetValue
        view.findViewById<MySeekBar>(R.id.netPriceSeekBar).maxStartValue = maxNetPriceValue
        view.findViewById<MySeekBar>(R.id.netPriceSeekBar).apply()

        view.findViewById<MySeekBar>(R.id.netPriceSeekBar)
            .setOnRangeSeekbarChangeListener { minValue, maxValue ->
                view.findViewById<EditText>(R.id.etMinNetPrice).setText(minValue.toString())
                view.findViewById<EditText>(R.id.etMaxNetPrice).setText(maxValue.toString())
            }


        // All four controls route to onClick.
        view.findViewById<TextView>(R.id.tvClear).setOnClickListener(this)
        view.findViewById<TextView>(R.id.tvApply).setOnClickListener(this)
        view.findViewById<View>(R.id.emptySpaceView).setOnClickListener(this)
        view.findViewById<ImageView>(R.id.closeIv).setOnClickListener(this)

        // Hands the tapped name to the presenter and remembers its position, which
        // showSubCatUidFilter uses to pick the values to show and the name to highlight.
        filterNamesAdapter = FilterNamesAdapter(listener = { filters, filterName, position ->
            productFilterPresenter.onFilterNameClicked(filters, filterName)
            selectedPosition = position
        })
        view.findViewById<RecyclerView>(R.id.rcvFilterNames).adapter = filterNamesAdapter

        // A tapped value goes to the presenter; the selection comes back through
        // onFilterValueSelected.
        filterValuesAdapter = FilterValuesAdapter(listener = {
            productFilterPresenter.onFilterValueSelect(it)
        })
        view.findViewById<RecyclerView>(R.id.rcvFilterValues).adapter = filterValuesAdapter

        view.findViewById<EditText>(R.id.etMinPrice)
            .filterEmojisAndDigits(getString(R.string.only_numbers), 12)
        view.findViewById<EditText>(R.id.etMaxPrice)
            .filterEmojisAndDigits(getString(R.string.only_numbers), 12)
        view.findViewById<EditText>(R.id.etMinNetPrice)
            .filterEmojisAndDigits(getString(R.string.only_numbers), 12)
        view.findViewById<EditText>(R.id.etMaxNetPrice)
            .filterEmojisAndDigits(getString(R.string.only_numbers), 12)

        // The minimum is only stored here; the order check runs only when the maximum field
        // changes.
        view.findViewById<EditText>(R.id.etMinPrice).onTextChanged {
            fromPrice = it
        }

        view.findViewById<EditText>(R.id.etMaxPrice).onTextChanged {
            toPrice = it
            // The error appears only when both fields have text. For example, min 500 and max 200
            // sets it, and max 800 clears it. Editing the minimum afterwards does not recheck.
            if (!toPrice.isNullOrEmpty() && !fromPrice.isNullOrEmpty()) {
                if (toPrice!!.toFloat() < fromPrice!!.toFloat()) {
                    view.findViewById<EditText>(R.id.etMaxPrice).error =
                        "Enter price more than minimum price"
                } else {
                    view.findViewById<EditText>(R.id.etMaxPrice).error = null
                }
            }
        }

        view.findViewById<EditText>(R.id.etMinNetPrice).onTextChanged {
            fromNetPrice = it
        }

        // Same rule as the price fields, applied to the net price pair.
        view.findViewById<EditText>(R.id.etMaxNetPrice).onTextChanged {
            toNetPrice = it
            if (!toNetPrice.isNullOrEmpty() && !fromNetPrice.isNullOrEmpty()) {
                if (toNetPrice!!.toFloat() < fromNetPrice!!.toFloat()) {
                    view.findViewById<EditText>(R.id.etMaxNetPrice).error =
                        "Enter Net Price more than minimum Net Price"
                } else {
                    view.findViewById<EditText>(R.id.etMaxNetPrice).error = null
                }
            }
        }

        // Options are requested only when the category has a code and nothing is cached; with no
        // code and an empty cache, nothing is loaded.
        category.code?.let { categoryCode ->
            if (CacheUtils.getFilterList().isEmpty()) {
                getSubCatUidFilters(categoryCode)
            }
        }
        // Cached options, including earlier selections, are shown at once with isFromCache set.
        if (CacheUtils.getFilterList().isNotEmpty())
            showSubCatUidFilter(CacheUtils.getFilterList(), true)
    }

    override fun showProgress() {
        progress.show()
    }

    override fun hideProgress() {
        progress.dismiss()
    }

    override fun showToast(msg: String) {
        requireActivity().toast(msg)
    }

    private fun getSubCatUidFilters(subCatUid: String) {
        productFilterPresenter.getSubCatUidFilters(subCatUid)
    }

    /**
     * Puts the same list into the names adapter and tempFilterList, so later selection updates
     * show up in the names list.
     */
    override fun showSubCatUidFilter(filterOptions: List<CatalogFilterOption>, isFromCache: Boolean) {
        filterNamesAdapter.mList = filterOptions

        tempFilterList = filterOptions

        filterNamesAdapter.selectedPosition = selectedPosition
        filterNamesAdapter.notifyDataSetChanged()

        // An empty list leaves the values pane as it was.
        if (!filterOptions.isNullOrEmpty()) {
            // selectedPosition must be a valid index, and that option must have an attribute, or
            // this line throws.
            val attribute = filterOptions[selectedPosition].attribute!!

            // Every cached option goes through showFilterOptions in turn, and each non-null list
            // replaces productFilterValues. The selected option is then shown again so the pane
            // ends on it.
            if (isFromCache) {

                for (position in filterOptions.indices) {
                    val tempAttribute = filterOptions[position].attribute!!
                    val tempfilterValues = filterOptions[position].selectedValues[tempAttribute]
                    showFilterOptions(tempfilterValues, tempAttribute)
                }

                val filterValues = filterOptions[selectedPosition].selectedValues[attribute]
                showFilterOptions(filterValues, attribute)
            } else {
                val filterValues = filterOptions[selectedPosition].selectedValues[attribute]
                showFilterOptions(filterValues, attribute)
            }
        }
    }

    /**
     * Copies the new selection flag onto the value with the same text and takes that value's pos
     * as the index of its option in tempFilterList. It then stores the count of selected values
     * and the whole list on that option. For example, two of three values selected gives
     * setCount(2). With no match, tempPosition stays -1 and no option changes.
     */
    override fun onFilterValueSelected(filterValue: ProductFilterValue) {
        var tempPosition = -1

        productFilterValues.forEachIndexed { index, productFilterValue ->
            if (productFilterValue.value == filterValue.value) {
                productFilterValue.isSelected = filterValue.isSelected
                // When several values share the text, the last one's pos wins.
                tempPosition = productFilterValue.pos
            }
        }
        val isSelectedFilterCount = productFilterValues.filter {
            it.isSelected
        }.size


        if (!tempFilterList.isNullOrEmpty() && tempPosition != -1) {
            tempFilterList!![tempPosition].setCount(isSelectedFilterCount)
            tempFilterList!![tempPosition].isSelected = true
            tempFilterList?.get(tempPosition)?.selectedValues?.put(filterValue.attribute!!, productFilterValues)
        }

        filterNamesAdapter.notifyDataSetChanged()


        // Refreshes the values list after a 30 ms delay and skips it if the activity is finishing
        // by then.
        withDelay(30) {
            if (requireActivity().isFinishing) {
                return@withDelay
            }
            filterValuesAdapter.mList = productFilterValues
            filterValuesAdapter.notifyDataSetChanged()
        }
    }

    /**
     * Shows the price row for "price" (exact match), the net price row for "netPrice" (any case),
     * and the values list for every other attribute.
     */
    override fun showFilterOptions(filterValues: ArrayList<ProductFilterValue>?, attribute: String) {
        llPrice.setVisible(llPrice.visibility != View.VISIBLE)
        llNetPrice.setVisible(llNetPrice.visibility != View.VISIBLE)

        val bool = attribute == "price"
        val netBool = attribute.equals("netPrice", ignoreCase = true)

        llPrice.setVisible(bool)
        llNetPrice.setVisible(netBool)
        rcvFilterValues.setVisible(!(bool || netBool))

        if (!bool || !netBool) {

            // A null list leaves the adapter and productFilterValues unchanged.
            filterValues?.let {
                filterValuesAdapter.mList = filterValues
                productFilterValues = filterValues
                filterValuesAdapter.notifyDataSetChanged()
            }
        }
    }

    /**
     * Turns the selections in tempFilterList into request fields, copies the four price strings
     * in, publishes the request and closes the sheet.
     */
    private fun setAllSelectedFilters() {
        tempFilterList?.let {
            it.forEach {
                // Options without an attribute are skipped.
                it.selectedValues?.get(it.attribute ?: return@forEach)?.let { productFilterValues ->
                    var attributeValue: String? = null

                    // Multi-select values add to a comma-terminated string, while single-select
                    // values replace it, so the last selected value wins. setToAttribute runs
                    // after every value, so the last call for an attribute carries the full
                    // string. For example, red (not selected) then blue (selected) sends ",",
                    // which sets "", and then "blue,", which sets "blue".
                    productFilterValues.forEach { productFilterValue ->

                        if (productFilterValue.isSelected && productFilterValue.multi == 1) {
                            attributeValue = attributeValue?.plus("${productFilterValue.value},")
                                ?: "${productFilterValue.value},"
                        } else if (productFilterValue.isSelected && productFilterValue.multi == 0) {
                            attributeValue = "${productFilterValue.value},"
                        }

                        if (attributeValue != null)
                            setToAttribute(productFilterValue.attribute, attributeValue!!)
                        else setToAttribute(productFilterValue.attribute, ",")
                    }
                }
            }
        }

        productListRequest.fromPrice = fromPrice
        productListRequest.toPrice = toPrice
        productListRequest.fromNetPrice = fromNetPrice
        productListRequest.toNetPrice = toNetPrice

        // The event carries the filled request to subscribers before the sheet closes.
        rxBus.publish(ProductFilterEvent(productListRequest))
        bottomSheetDialog.dismiss()
    }

    /**
     * Expects the trailing comma from setAllSelectedFilters and drops the last character, e.g.
     * "red,blue," becomes "red,blue". Attributes not listed are ignored. An empty or non-numeric
     * pocket value sets pocket to null.
     */
    private fun setToAttribute(attribute: String?, values: String) {
        // An empty values string makes substring throw, which leaves the field unchanged.
        try {
            when (attribute) {
                "occasion" -> productListRequest.occasion = values.substring(0, values.length - 1)
                "pocket" -> productListRequest.pocket = (values.substring(0, values.length - 1)).toIntOrNull()
                "pleatType" -> productListRequest.pleatType = (values.substring(0, values.length - 1))
                "waistRise" -> productListRequest.waistRise = (values.substring(0, values.length - 1))
                "offerMonth" -> productListRequest.offerMonth = (values.substring(0, values.length - 1))
                "waistClosure" -> productListRequest.waistClosure = (
                    (values.substring(
                        0,
                        values.length - 1
                    ))
                )
                "color" -> productListRequest.color = (values.substring(0, values.length - 1))
                "pattern" -> productListRequest.pattern = (values.substring(0, values.length - 1))
                "sleeve" -> productListRequest.sleeve = (values.substring(0, values.length - 1))
                "season" -> productListRequest.season = (values.substring(0, values.length - 1))
                "fit" -> productListRequest.fit = (values.substring(0, values.length - 1))
                "fabric_composition" -> productListRequest.fabric_composition = (
                    (values.substring(
                        0,
                        values.length - 1
                    ))
                )
                "gender" -> productListRequest.gender = (values.substring(0, values.length - 1))
                "origin" -> productListRequest.origin = (values.substring(0, values.length - 1))
                "neckType" -> productListRequest.neckType = (values.substring(0, values.length - 1))
                "trim_type" -> productListRequest.trim_type = (values.substring(0, values.length - 1))
                "collectionUid" -> productListRequest.collectionUid = (
                    (values.substring(
                        0,
                        values.length - 1
                    ))
                )
            }
        } catch (e: Exception) {
            // The exception is printed and not rethrown, so the apply flow goes on.
            e.printStackTrace()
        }
    }

    /**
     * Replaces the request with a default one that keeps only subCatUids, catCollectionUid and
     * sortBy. It then clears the cached options, saves the reset request, and requests options
     * again when the category has a code.
     */
    private fun clearFilters() {
        val subCatUid = productListRequest.subCatUids
        val catCollectionUid = productListRequest.catCollectionUid
        val sortBy = productListRequest.sortBy
        productListRequest = CatalogFilter()
        with(productListRequest) {
            subCatUids = subCatUid
            this.catCollectionUid = catCollectionUid
            this.sortBy = sortBy
        }
        CacheUtils.setFilters(arrayListOf())
        CacheUtils.setProductListRequest(productListRequest)
        if (category.code != null && CacheUtils.getFilterList().isEmpty()) {
            getSubCatUidFilters(category.code!!)
        }
    }

    override fun showError() {
        requireActivity().toast(R.string.something_went_wrong)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            com.valbelix.ordermgmt.re.R.id.tvClear -> {
                priceSeekBar.minStartValue = 1f
                priceSeekBar.maxStartValue = 10000f
                priceSeekBar.apply()
                clearFilters()
            }
            com.valbelix.ordermgmt.re.R.id.tvApply -> {
                // Caches the options with their selections first, so reopening the sheet goes
                // through initUI's cached branch and shows them again.
                tempFilterList?.let {
                    CacheUtils.setFilters(it)
                }
                setAllSelectedFilters()
            }
            // Closes without publishing anything.
            com.valbelix.ordermgmt.re.R.id.emptySpaceView,
            com.valbelix.ordermgmt.re.R.id.closeIv -> bottomSheetDialog.dismiss()
        }
    }

    /**
     * newInstance puts the category into the arguments under CATEGORY, where the category getter
     * reads it.
     */
    companion object {
        private const val CATEGORY = "category"

        fun newInstance(category: Category) = ProductFilterFragment().apply {
            arguments = Bundle().apply { putSerializable(CATEGORY, category) }
        }
    }
}
