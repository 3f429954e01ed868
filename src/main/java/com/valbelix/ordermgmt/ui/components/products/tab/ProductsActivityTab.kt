/*
 * Quick order entry screen driven by a presenter that does the loading and saving. The activity
 * sends input events to it: a short code typed or scanned, a ratio letter, Previous, Manual, Save,
 * size set, row taps and search. The presenter answers through the ProductContract.View callbacks,
 * which fill the four grid adapters (header, input row, saved rows, totals), the target figures
 * and the cart badge. selectedStyle, styleCode, copyMode and isFromQrCode record the current entry
 * between these calls and go out with Save. The loads that need the user start only from
 * initUI(user).
 */
package com.valbelix.ordermgmt.ui.components.products.tab

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Build
import android.view.KeyEvent
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.PopupMenu
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.vision.barcode.Barcode
import com.valbelix.ordermgmt.R
import com.valbelix.ordermgmt.barcodeScanner.BarcodeReaderActivity
import com.valbelix.ordermgmt.data.local.models.Category
import com.valbelix.ordermgmt.data.local.models.StyleMaster
import com.valbelix.ordermgmt.data.remote.models.SubCustomer
import com.valbelix.ordermgmt.data.remote.models.User
import com.valbelix.ordermgmt.extensions.onTextChanged
import com.valbelix.ordermgmt.extensions.setVisible
import com.valbelix.ordermgmt.extensions.toast
import com.valbelix.ordermgmt.models.CartOrderItem
import com.valbelix.ordermgmt.models.CartSizeSet
import com.valbelix.ordermgmt.models.SizeAndQuantity
import com.valbelix.ordermgmt.models.UserTarget
import com.valbelix.ordermgmt.models.catalogPrice.CatalogPriceItem
import com.valbelix.ordermgmt.service.DataPostIntentService
import com.valbelix.ordermgmt.ui.base.BaseActivity
import com.valbelix.ordermgmt.ui.common.Progress
import com.valbelix.ordermgmt.ui.components.add_cart.AddOrEditCartDialogFragment
import com.valbelix.ordermgmt.ui.components.cart.CartActivity
import com.valbelix.ordermgmt.ui.components.listeners.MyDialogCloseListener
import com.valbelix.ordermgmt.ui.components.listeners.SizeSetDialogCloseListener
import com.valbelix.ordermgmt.ui.components.multicustomer.MultiCustomerDialogFragment
import com.valbelix.ordermgmt.ui.components.multicustomer.MultiCustomerListener
import com.valbelix.ordermgmt.ui.components.products.ProductContract
import com.valbelix.ordermgmt.ui.components.products.ProductPresenter
import com.valbelix.ordermgmt.ui.components.sizeset.SizeSetFragment
import com.valbelix.ordermgmt.utils.Constants
import com.valbelix.ordermgmt.utils.SearchViewUtil
import javax.inject.Inject

/**
 * Quick order entry for one category (the "category" extra): a style is entered by short code or
 * barcode, its quantities come from a size ratio (A to D), the previous or manual entry, or are
 * typed per size, and every saved style shows as a row of the size grid below.
 */
class ProductsActivityTab : BaseActivity<ProductContract.View, ProductContract.Presenter>(),
    ProductContract.View, MyDialogCloseListener, SizeSetDialogCloseListener, MultiCustomerListener {

    /**
     * Returned by initPresenter as this screen's presenter.
     */
    @Inject
    lateinit var productPresenterTab: ProductPresenter

    /**
     * Set in initUI from the intent; a missing extra gives an empty Category.
     */
    private lateinit var category: Category
    private lateinit var progress: Progress
    private lateinit var etShortCode: EditText
    private lateinit var etSizeRatio: EditText
    /**
     * These adapters are created with the activity; their lambdas use the presenter only when a
     * row is tapped.
     */
    private val styleCodeAdapter = StyleCodeAdapter { presenter.onStyleCodeClicked(it) }
    private val headerAdapter = SizeSetHeaderAdapter()
    /**
     * lateinit because its callback refers to inputAdapter itself, which a property initializer
     * cannot do.
     */
    private lateinit var inputAdapter: SizeSetInputRowAdapter
    private val dataAdapter = SizeSetDataAdapter { item, view -> presenter.onItemClicked(item, view) }
    private val totalAdapter = SizeSetTotalAdapter()

    /**
     * Null until the presenter resolves a style; Manual needs it, and applySizeRatio branches on
     * it.
     */
    private var selectedStyle: StyleMaster? = null
    /**
     * Holds the style's uuid from setOrderItemDetails, or the value from setStyleCode; it is sent
     * with Save.
     */
    private var styleCode = ""
    /**
     * True after a camera scan and false after a typed or hardware-scanner entry; passed with
     * Previous, Manual and Save.
     */
    private var isFromQrCode = false
    /**
     * COPY_NONE, COPY_PREVIOUS or COPY_MANUAL. Save reports isFromPrevious for either copy mode
     * and isManual for COPY_MANUAL only; the clear callbacks reset it to COPY_NONE.
     */
    private var copyMode = COPY_NONE
    /**
     * True only while code writes the ratio field, so the text watcher does not take that text for
     * user input.
     */
    private var isSettingRatio = false
    private var subCustomers = ArrayList<SubCustomer>()
    /**
     * The cart count may arrive before the menu exists; cartCount keeps it until
     * onCreateOptionsMenu finds the badge.
     */
    private var countTextView: TextView? = null
    private var cartCount: String? = null
    // Target figures: overall (target, actual, gap, last season) and category (target, qty, actual, gap)
    private val overall = arrayOf("-", "-", "-", "-")
    /**
     * Both arrays show "-" until their data arrive; index meanings are in the comment above.
     */
    private val categoryFigures = arrayOf("-", "-", "-", "-")

    override fun initPresenter(): ProductContract.Presenter = productPresenterTab

    override fun injectDependencies() {
        applicationComponent.inject(this)
    }

    override fun getLayoutResId(): Int = R.layout.activity_products_tab

    override fun getContext(): Context = this

    override fun initUI() {
        // A missing or wrong extra falls back to an empty Category.
        category = intent?.getSerializableExtra(Constants.categoryKey) as Category? ?: Category()
        progress = Progress(this, R.string.please_wait)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setHomeAsUpIndicator(R.drawable.back)
        // The category name in capitals, or the generic products title when the name is null.
        supportActionBar?.title = category.name?.uppercase() ?: getString(R.string.products)
        findViewById<RecyclerView>(R.id.rcvStyleCodes).adapter = styleCodeAdapter
        findViewById<RecyclerView>(R.id.rcvSizeSetHeader).adapter = headerAdapter
        // The callback reads inputAdapter.sizeSetList when it is called, so it sees the list set
        // later by setSizeSetInputRow.
        inputAdapter = SizeSetInputRowAdapter { quantity, position ->
            presenter.onQuantityUpdated(quantity, inputAdapter.sizeSetList, position)
        }
        findViewById<RecyclerView>(R.id.rcvSizeSetInput).adapter = inputAdapter
        findViewById<RecyclerView>(R.id.rcvSizeSetData).adapter = dataAdapter
        findViewById<RecyclerView>(R.id.rcvSizeSetTotal).adapter = totalAdapter

        etShortCode = findViewById<EditText>(R.id.etShortCode)
        etShortCode.setOnEditorActionListener { _, actionId, event ->
            // A hardware (Bluetooth) scanner ends its code with Enter, which comes as a down and an up.
            val isEnter = event?.keyCode == KeyEvent.KEYCODE_ENTER
            // Done, or Enter on key-down, starts one lookup. The key-up of the same Enter returns
            // true with no second lookup, and any other action returns false. A scanner sending a
            // code plus Enter thus looks the code up once.
            if (actionId == EditorInfo.IME_ACTION_DONE || (isEnter && event?.action == KeyEvent.ACTION_DOWN)) {
                isFromQrCode = false
                // A typed or hardware-scanned code replaces a camera-scanned one, so the flag is
                // cleared.
                presenter.onShortCodeEntered(etShortCode.text.toString().trim(), category,
                    isFromQrCode = false, isFromBTScanner = isEnter)
                true
            } else isEnter
        }
        etSizeRatio = findViewById<EditText>(R.id.etSizeRatio)
        etSizeRatio.onTextChanged {
            val code = it.trim().uppercase()
            // Only a single letter A to D is applied: "b" becomes "B"; "AB", "E" or text written
            // by setRatioText are ignored.
            if (!isSettingRatio && code.length == 1 && "ABCD".contains(code)) applySizeRatio(code)
        }
        findViewById<ImageView>(R.id.ivScan).setOnClickListener { presenter.onScanClicked() }
        findViewById<Button>(R.id.btnSave).setOnClickListener { performSaveClick() }
        findViewById<Button>(R.id.btnSizeSet).setOnClickListener { presenter.onSizeSetClicked() }
        findViewById<Button>(R.id.btnPrevious).setOnClickListener {
            // Set before the presenter call, so a Save after Previous reports isFromPrevious.
            copyMode = COPY_PREVIOUS
            presenter.onPreviousClicked(etShortCode.text.toString(), isFromQrCode)
        }
        findViewById<Button>(R.id.btnManual).setOnClickListener {
            // With no style entered, Manual shows a message and copyMode is left unchanged.
            val style = selectedStyle ?: return@setOnClickListener showToast(getString(R.string.enter_valid_code))
            copyMode = COPY_MANUAL
            presenter.onManualClicked(etShortCode.text.toString(), isFromQrCode, style)
        }
        findViewById<TextView>(R.id.tvStores).setOnClickListener {
            // The dialog gets the current sub-customers and this activity as listener; the choice
            // returns through onCustomerSelected.
            MultiCustomerDialogFragment.newInstance(subCustomers, this).show(supportFragmentManager, "MultiCustomer")
        }
    }

    /**
     * Called once the presenter has the login user, so the loads that read it can start.
     */
    override fun initUI(user: User) {
        // Both loads need the signed-in user, so they wait for this call.
        presenter.getSizeSetsAndOrderItems(category)
        presenter.loadUserTarget(category)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so cart changes made in CartActivity show on the badge when this
        // screen comes back.
        presenter.getCartCount()
    }

    /**
     * A ratio typed once applies to the entered style, or, with no style yet, to each style
     * entered after it.
     */
    private fun applySizeRatio(code: String) {
        val style = selectedStyle
        // With a style, the ratio is applied to it at once; otherwise the presenter only loads the
        // ratio's data, and setOrderItemDetails applies the ratio once a style is entered.
        if (style != null) presenter.onSizeSetSelected(code, category, style)
        else presenter.getSizeSetDataBySelectedRatio(code)
    }

    override fun performSaveClick() {
        // The ratio is sent trimmed and in capitals, so "b " goes out as "B".
        presenter.onSaveClicked(inputAdapter.sizeSetList, styleCode, etSizeRatio.text.toString().trim().uppercase(),
            category, etShortCode.text.toString(), isFromQrCode, isFromPrevious = copyMode != COPY_NONE,
            isManual = copyMode == COPY_MANUAL)
    }

    override fun setOrderItemDetails(styleMaster: StyleMaster) {
        selectedStyle = styleMaster
        styleCode = styleMaster.uuid ?: ""
        findViewById<TextView>(R.id.tvStyleDetails).text =
            listOfNotNull(styleMaster.code, styleMaster.title).joinToString(" - ")
        // The input row is editable only while a style is selected; clearData turns it off again.
        inputAdapter.isEnableView = true
        inputAdapter.notifyData()
        val ratio = etSizeRatio.text.toString().trim().uppercase()
        // A valid ratio already in the field is applied to the new style at once; otherwise focus
        // moves to the ratio field for one.
        if (ratio.length == 1 && "ABCD".contains(ratio)) applySizeRatio(ratio) else etSizeRatio.requestFocus()
    }

    override fun setStyleCode(styleCode: String) {
        this.styleCode = styleCode
    }

    override fun showMultiStyleCodes(it: MutableList<StyleMaster>) {
        styleCodeAdapter.mList = it
        styleCodeAdapter.notifyDataSetChanged()
        // An empty list hides the style picker.
        findViewById<View>(R.id.rcvStyleCodes).setVisible(it.isNotEmpty())
    }

    override fun showEditCartDialogFragment(styleMaster: StyleMaster, category: Category, isAutoAdd: Boolean,
                                            catalogPriceList: List<CatalogPriceItem>) {
        // No dialog is shown once the activity is finishing.
        if (isFinishing) return
        // This activity is the close listener, so handleDialogClose reloads the grid after an add
        // or edit.
        AddOrEditCartDialogFragment.newInstance(styleMaster, category, catalogPriceList, ArrayList(), this, isAutoAdd)
            .show(supportFragmentManager, "AddCart")
    }

    override fun handleDialogClose() {
        // Reloads the size sets and saved rows, so the grid and totals show what the dialog
        // changed.
        presenter.getSizeSetsAndOrderItems(category)
    }

    override fun onSizeSetDialogClose() {
        // Same reload as handleDialogClose, after the size set screen closes.
        presenter.getSizeSetsAndOrderItems(category)
    }

    override fun showOptionMenu(cartOrderItem: CartOrderItem, view: View) {
        PopupMenu(this, view).apply {
            menu.add(0, MENU_EDIT, 0, R.string.tab_edit)
            menu.add(0, MENU_DELETE, 1, R.string.tab_delete)
            setOnMenuItemClickListener {
                // MENU_EDIT opens the edit; any other item, which here is delete, deletes the row.
                if (it.itemId == MENU_EDIT) presenter.onEditClicked(cartOrderItem)
                else presenter.onDeleteClicked(cartOrderItem)
                true
            }
        }.show()
    }

    override fun setSizeSetHeader(list: ArrayList<String>) {
        headerAdapter.sizeSetList = list
        headerAdapter.notifyDataSetChanged()
    }

    override fun setSizeSetInputRow(list: ArrayList<CartSizeSet>) {
        inputAdapter.sizeSetList = list
        inputAdapter.notifyData()
    }

    override fun setSizeSetData(list: ArrayList<CartOrderItem>) {
        dataAdapter.mList = list
        dataAdapter.notifyDataSetChanged()
    }

    override fun setSizeSetTotal(list: ArrayList<SizeAndQuantity>) {
        totalAdapter.totalSizeSetList = list
        totalAdapter.notifyDataSetChanged()
    }

    override fun setNoOfOptions(size: Int) {
        findViewById<TextView>(R.id.tvNoOfOptions).text = size.toString()
    }

    override fun updateTotal(cartSizeSet: CartSizeSet) {
        // Only the input row's last item is redrawn, which assumes the total sits in the last
        // cell.
        inputAdapter.notifyItemChanged(inputAdapter.sizeSetList.size - 1)
    }

    override fun updateSizeRatioCode(sizeRatioCode: String) = setRatioText(sizeRatioCode)

    override fun setSizeRatio(sizeRatioUid: String) = setRatioText(sizeRatioUid)

    /**
     * The flag stays true only during setText, so onTextChanged sees it and does not apply the
     * ratio again.
     */
    private fun setRatioText(code: String) {
        isSettingRatio = true
        etSizeRatio.setText(code)
        isSettingRatio = false
    }

    override fun clearInputRowData() {
        // Quantities are zeroed in place; the sizes in the row stay.
        inputAdapter.sizeSetList.forEach { it.quantity = 0 }
        inputAdapter.notifyData()
    }

    override fun clearSizeSet() = setRatioText("")

    override fun clearPreviousAndSave() {
        copyMode = COPY_NONE
    }

    override fun clearPreviousManuals() {
        copyMode = COPY_NONE
    }

    /**
     * Returns the screen to its no-style state: copy mode off, details blank, input row disabled
     * and emptied.
     */
    override fun clearData() {
        selectedStyle = null
        styleCode = ""
        copyMode = COPY_NONE
        findViewById<TextView>(R.id.tvStyleDetails).text = ""
        inputAdapter.isEnableView = false
        clearInputRowData()
    }

    override fun clearShortCode() {
        etShortCode.setText("")
    }

    override fun focusShortCode() {
        etShortCode.requestFocus()
    }

    override fun setScrollView() {
        findViewById<NestedScrollView>(R.id.scrollView).smoothScrollTo(0, 0)
    }

    override fun showSpinner(isShow: Boolean) {
        findViewById<ProgressBar>(R.id.pbSpinner).setVisible(isShow)
    }

    override fun setMultiCustData(subCustomersList: ArrayList<SubCustomer>, isMultiStore: Boolean) {
        subCustomers = subCustomersList
        // The store chooser row is shown only for a multi-store user.
        findViewById<View>(R.id.llStores).setVisible(isMultiStore)
    }

    override fun onCustomerSelected(selectedNames: String, selectedCustomers: List<SubCustomer>) {
        presenter.onMultiStoreDoneClicked(selectedNames, selectedCustomers.toMutableList())
    }

    override fun setMultiCustText(selectedStores: String) {
        findViewById<TextView>(R.id.tvStores).text = selectedStores
    }

    override fun showTarget(totalTarget: Int) {
        // Overwrites the category target slot and redraws both figure lines.
        categoryFigures[0] = totalTarget.toString()
        showFigures()
    }

    override fun setCategoryTargetAndLastSeasonData(target: UserTarget, isShowTarget: Boolean) {
        // With isShowTarget false the category target keeps its old value; a null target shows as
        // 0.
        if (isShowTarget) categoryFigures[0] = (target.target ?: 0).toString()
        // A missing last-season quantity shows as "-".
        overall[3] = target.prevSeasonTotalQty?.toString() ?: "-"
        showFigures()
    }

    override fun setTotalTargetAndActual(custTarget: Int, actualTarget: String, isShowTarget: Boolean) {
        // A hidden target shows "-", while the actual figure is always updated.
        overall[0] = if (isShowTarget) custTarget.toString() else "-"
        overall[1] = actualTarget
        showFigures()
    }

    override fun setGapAndLastSeasonData(subCust: SubCustomer?, gap: String) {
        overall[2] = gap
        showFigures()
    }

    override fun setCategoryActualAndGap(actualQty: String, actualTarget: String, gap: String) {
        categoryFigures[1] = actualQty
        categoryFigures[2] = actualTarget
        categoryFigures[3] = gap
        showFigures()
    }

    private fun showFigures() {
        // Each array fills the format arguments of its string in order, so figures not yet loaded
        // show as "-".
        findViewById<TextView>(R.id.tvOverallTarget).text = getString(R.string.tab_overall_figures, *overall)
        findViewById<TextView>(R.id.tvCategoryTarget).text = getString(R.string.tab_category_figures, *categoryFigures)
    }

    override fun openBarcodeScanner() {
        startActivityForResult(BarcodeReaderActivity.getLaunchIntent(this, true, false), BARCODE_REQUEST)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a result for this request that the scanner accepted is handled; a cancel does
        // nothing.
        if (requestCode != BARCODE_REQUEST || resultCode != Activity.RESULT_OK) return
        val code = data?.getParcelableExtra<Barcode>(BarcodeReaderActivity.KEY_CAPTURED_BARCODE)?.rawValue
        // A missing barcode or an empty raw value only shows the invalid-barcode message.
        if (code.isNullOrEmpty()) {
            showToast(getString(R.string.invalid_barcode))
            return
        }
        isFromQrCode = true
        // setText starts no editor action, so the lookup is started on the next line.
        etShortCode.setText(code)
        presenter.onShortCodeEntered(code, category, isFromQrCode = true)
    }

    override fun navigateToSizeSetScreen() {
        SizeSetFragment.newInstance(category).show(supportFragmentManager, "SizeSet")
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_search, menu)
        // This screen hides the video conference and wishlist entries of the shared search menu.
        menu.findItem(R.id.action_videoConference).isVisible = false
        menu.findItem(R.id.actionWishlist).isVisible = false
        val cartItem = menu.findItem(R.id.action_cart)
        cartItem.actionView?.let { cartView ->
            countTextView = cartView.findViewById<TextView>(R.id.tvCartCount)
            // Applies a count that arrived before the menu was built.
            cartCount?.let { countTextView?.text = it }
            // A custom action view does not pass its clicks to the menu, so the tap is forwarded
            // to onOptionsItemSelected.
            cartView.setOnClickListener { onOptionsItemSelected(cartItem) }
        }
        val searchItem = menu.findItem(R.id.action_search)
        (searchItem.actionView as SearchView).apply {
            queryHint = getString(R.string.search)
            setOnQueryTextListener(object : SearchViewUtil() {
                override fun onQueryTextChange(newText: String): Boolean {
                    // Every text change filters at once; returning false leaves the default
                    // handling in place.
                    presenter.onSearch(newText)
                    return false
                }
            })
        }
        searchItem.setOnActionExpandListener(object : MenuItem.OnActionExpandListener {
            override fun onMenuItemActionExpand(item: MenuItem) = true
            // Closing the search lets the presenter clear the filter; returning true lets the view
            // collapse.
            override fun onMenuItemActionCollapse(item: MenuItem): Boolean {
                presenter.onSearchViewCloseClicked()
                return true
            }
        })
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.action_cart -> startActivity(Intent(this, CartActivity::class.java))
            // The toolbar back arrow closes the screen.
            android.R.id.home -> finish()
            else -> return super.onOptionsItemSelected(item)
        }
        return true
    }

    override fun showCartCount(it: Int) {
        cartCount = it.toString()
        // Before the menu exists countTextView is null, and only cartCount is kept.
        countTextView?.text = cartCount
    }

    override fun postData() {
        val intent = Intent(this, DataPostIntentService::class.java)
        // From API 26, a service started this way must be started as a foreground service.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) startForegroundService(intent) else startService(intent)
    }

    override fun showProgress() {
        progress.show()
    }

    override fun hideProgress() {
        progress.dismiss()
    }

    override fun showError() {
        toast(R.string.something_went_wrong)
    }

    override fun showToast(message: String) {
        toast(message)
    }

    companion object {
        /**
         * Matches the barcode reader's result in onActivityResult.
         */
        private const val BARCODE_REQUEST = 1001
        private const val COPY_NONE = 0
        private const val COPY_PREVIOUS = 1
        private const val COPY_MANUAL = 2
        private const val MENU_EDIT = 1
        private const val MENU_DELETE = 2
    }
}
