/*
 * Shows a bottom sheet where the user enters quantities per size for one product, or for every
 * wishlist entry at once, and saves them as cart items through the presenter. onCreateDialog
 * builds the sheet, initViews and clicks look up widgets and attach listeners, and loadData either
 * loads the product's units, drops and stock or shows placeholder sizes for wishlist chips. The
 * presenter then calls back into View methods such as updateSizeSet, processStockData,
 * updateRating and setMultiCustData. Quantities and prices live only in the adapter's row views,
 * so totals and saves read them back from displayed text after removing the "/" separator and the
 * currency symbol. A save runs performSaveAction, then a getValuesAndSave method, then
 * addAllItemsToCart, and ends in syncDataAndCloseDialog, which starts DataPostIntentService and
 * either resets the sheet or dismisses it.
 */
package com.valbelix.ordermgmt.ui.components.add_cart

import android.app.Dialog
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.AdapterView
import android.widget.Button
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupMenu
import android.widget.ProgressBar
import android.widget.ScrollView
import android.widget.Spinner
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import com.google.firebase.analytics.FirebaseAnalytics
import com.valbelix.ordermgmt.R
import com.valbelix.ordermgmt.data.local.models.CatalogPrice
import com.valbelix.ordermgmt.data.local.models.Category
import com.valbelix.ordermgmt.data.local.models.SizeRatio
import com.valbelix.ordermgmt.data.local.models.StyleMaster
import com.valbelix.ordermgmt.data.local.models.Wishlist
import com.valbelix.ordermgmt.data.remote.models.SubCustomer
import com.valbelix.ordermgmt.data.remote.models.User
import com.valbelix.ordermgmt.extensions.color
import com.valbelix.ordermgmt.extensions.filterEmojisAndDigits
import com.valbelix.ordermgmt.extensions.fragmentByTagOrActivity
import com.valbelix.ordermgmt.extensions.getVisible
import com.valbelix.ordermgmt.extensions.setVisible
import com.valbelix.ordermgmt.extensions.toast
import com.valbelix.ordermgmt.extensions.withDelay
import com.valbelix.ordermgmt.models.AddOrderItem
import com.valbelix.ordermgmt.models.CartSizeSet
import com.valbelix.ordermgmt.models.StockQtyItemSizecodeMap
import com.valbelix.ordermgmt.models.StockQtyItems
import com.valbelix.ordermgmt.models.catalogPrice.CatalogPriceItem
import com.valbelix.ordermgmt.service.DataPostIntentService
import com.valbelix.ordermgmt.ui.base.BaseBottomSheetDialog
import com.valbelix.ordermgmt.ui.common.IconTextView
import com.valbelix.ordermgmt.ui.common.Progress
import com.valbelix.ordermgmt.ui.components.listeners.MyDialogCloseListener
import com.valbelix.ordermgmt.ui.components.multicustomer.MultiCustomerDialogFragment
import com.valbelix.ordermgmt.ui.components.multicustomer.MultiCustomerListener
import com.valbelix.ordermgmt.utils.AppUtils
import com.valbelix.ordermgmt.utils.CacheUtils
import com.valbelix.ordermgmt.utils.CustomSpinner
import io.github.douglasjunior.androidSimpleTooltip.SimpleTooltip

import java.util.Locale
import javax.inject.Inject

/**
 * Bottom sheet for adding or editing one cart product. It picks the size ratio, unit, drop, rating
 * and comment, for either the logged-in customer or a set of sub-customers in multi-store mode.
 * The wish list, category and catalog prices are passed in through newInstance.
 */
class AddOrEditCartDialogFragment :
        BaseBottomSheetDialog<AddOrEditCartContract.View, AddOrEditCartContract.Presenter>(),
        AddOrEditCartContract.View, View.OnClickListener, AdapterView.OnItemSelectedListener,
        View.OnTouchListener, MultiCustomerListener {

    // Kept in the arguments, so that a sheet the system recreates shows the same product.
    var product: StyleMaster?
        get() = requireArguments().getSerializable(PRODUCT) as StyleMaster?
        set(value) = requireArguments().putSerializable(PRODUCT, value)
    /**
     * Cast as non-null, so every caller must go through newInstance, whose category parameter is
     * non-null.
     */
    val category get() = requireArguments().getSerializable(CATEGORY) as Category
    @Suppress("UNCHECKED_CAST")
    private val catalogPriceList get() = requireArguments().getSerializable(CATALOG_PRICES) as List<CatalogPriceItem>
    @Suppress("UNCHECKED_CAST")
    private val wishList get() = requireArguments().getSerializable(WISH_LIST) as MutableList<Wishlist>
    // The fragment, or else the activity, that showed the sheet.
    private val dialogCloseListener get() =
        fragmentByTagOrActivity(requireArguments().getString(LISTENER_TAG)) as? MyDialogCloseListener
    val isAutoAdd get() = requireArguments().getBoolean(IS_AUTO_ADD)

    /**
     * True for Add and Close, false for Add; syncDataAndCloseDialog uses it to choose between
     * keeping the sheet open and dismissing it.
     */
    var isFromClose: Boolean = false
    /**
     * Set true by setMultiCustData and false by setSingleCustData; it selects which presenter
     * queries run and whether quantity boxes may be edited.
     */
    var isMultiStore: Boolean = false
    private lateinit var progress: Progress
    /**
     * Set once a save leaves the sheet open, so the close icon then tells dialogCloseListener that
     * the cart changed.
     */
    private var isProductAdded: Boolean = false
    private lateinit var btnAdd: Button
    private lateinit var btnAddAndClose: Button

    lateinit var cartSizeSetAdapter: AddEditCartSizeSetAdapter
    private lateinit var firebaseAnalytics: FirebaseAnalytics

    private lateinit var chipGroup1: ChipGroup
    private lateinit var etComment1: EditText
    private lateinit var etRatingView1: EditText
    /**
     * Remembers setAddAndCloseVisibility's value, because syncDataAndCloseDialog keeps the sheet
     * open only while the Add and Close button is shown.
     */
    private var isAddCloseVisible: Boolean = false
    /**
     * True while the unit is "Set" and the rows hold a positive total, which makes onItemSelected
     * refuse a unit change until the user adds the quantities.
     */
    private var isShowAddDialog: Boolean = false
    /**
     * Computed in clicks from product.stockCheck; it turns on the stock checks in getValuesAndSave
     * and the warehouse tooltip on row taps.
     */
    private var isStockCheckEnabled: Boolean = false
    private lateinit var llDrop: LinearLayout
    private lateinit var llQtyDetails1: LinearLayout
    private lateinit var llRatingIcon1: LinearLayout
    private lateinit var llRatingView1: LinearLayout
    private lateinit var llSizeSet1: LinearLayout
    private lateinit var llTargetAchieveBalancQty: LinearLayout
    private lateinit var llTotalNetPriceLbl: LinearLayout
    private lateinit var llTotalPriceLbl: LinearLayout
    private lateinit var llUnitMul1: LinearLayout
    private lateinit var llUnitUid1: LinearLayout
    private lateinit var loadingSpinner: ProgressBar
    /**
     * The last accepted unit spinner position, restored when a unit change is refused.
     */
    private var prevUnitUidPos: Int = 0
    private lateinit var ratingPopUp: PopupMenu
    private lateinit var rcvCartSizeSet: RecyclerView
    private lateinit var spDrop: Spinner
    private lateinit var spUnitUid: Spinner
    // stock
    private var stockQtyItemSizecodeMap: StockQtyItemSizecodeMap? = null
    private lateinit var svChips1: ScrollView
    private lateinit var totalQty: TextView
    private lateinit var totalQty2: TextView
    private lateinit var tvA: TextView
    private lateinit var tvAchieveQty: TextView
    private lateinit var tvB: TextView
    private lateinit var tvBalanceQty: TextView
    private lateinit var tvC: TextView
    private lateinit var tvCharCount1: TextView
    private lateinit var tvCharLimit1: TextView
    private lateinit var tvCharLimit2: TextView
    private lateinit var tvCharLimit3: TextView
    private lateinit var tvCharLimit4: TextView
    private lateinit var tvCommentIcon1: TextView
    private lateinit var tvCustName1: TextView
    private lateinit var tvD: TextView
    private lateinit var tvFitType: TextView
    private lateinit var tvManual: TextView
    private lateinit var tvPriceLabel1: TextView
    private lateinit var tvProductCode1: TextView
    private lateinit var tvProductCost1: TextView
    private lateinit var tvRating: TextView
    private lateinit var tvRatingIcon1: TextView
    private lateinit var tvSleeve: TextView
    private lateinit var tvStockLabel1: TextView
    private lateinit var tvTargetQty: TextView
    private lateinit var tvTotalNetPrice1: TextView
    private lateinit var tvTotalPrice1: TextView
    /**
     * Set by onTouch and cleared in onItemSelected, so selections made in code, such as
     * updateUnitUid's setSelection, do not reload order items.
     */
    private var userSelectUnitUid: Boolean = false
    private lateinit var viewTarget: View

    @Inject
    lateinit var addOrEditCartPresenter: AddOrEditCartPresenter
    private lateinit var bottomSheetDialog: BottomSheetDialog
    /**
     * Read once when the fragment is constructed; ratings, targets, customer uid and format all
     * come from this snapshot.
     */
    private val loginUser: User = CacheUtils.getLoginUser()
    val loginType: String = CacheUtils.getLoginType()
    /**
     * The drop row is shown unless the cached hide-drop setting equals 1.
     */
    private val enableDrop = CacheUtils.getHideDrop() != 1
    /**
     * Starts from the last ratio stored in CacheUtils; empty means no ratio, and
     * updateSizeRatioCode writes every new value back to the cache.
     */
    var selectedSizeRatio = CacheUtils.getSelectedSizeRatio()
    /**
     * Empty means no rating chosen, "NA" means the rating was cleared; getValuesAndSave turns "NA"
     * into an empty rating.
     */
    private var prodRating = ""
    /**
     * The ratio code last sent to the presenter; updateSizeSet syncs it to selectedSizeRatio, and
     * clearing a ratio resets it to empty.
     */
    private var prevSizeRatioCode = ""
    /**
     * True until onCustomerSelected receives a selection other than "All Stores";
     * syncDataAndCloseDialog sets it back to true.
     */
    private var isAllStoresSelected = true
    var isFirstTime = true

    /**
     * With more than one selected customer, updateStock disables the quantity boxes and
     * performSaveAction requires a size ratio.
     */
    private var selectedCustomerCount = 1
    /**
     * Customers picked in the multi-customer dialog; getDataBasedOnSizeRatio sends their uuids
     * when not all stores are selected.
     */
    private var selectedCustomers: List<SubCustomer> = mutableListOf()


    /**
     * Returns the field that injectDependencies fills, so the presenter is only usable after
     * injection has run.
     */
    override fun initPresenter(): AddOrEditCartPresenter {
        return addOrEditCartPresenter
    }

    override fun injectDependencies() {
        applicationComponent.inject(this)
    }

    /**
     * Builds a themed BottomSheetDialog around fragment_add_edit_cart and prepares all content
     * before returning it; initViews must run before clicks and loadData, because both use
     * lateinit fields that initViews assigns.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        bottomSheetDialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        val inflater = LayoutInflater.from(activity)
        val view = inflater.inflate(R.layout.fragment_add_edit_cart, null)
        bottomSheetDialog = BottomSheetDialog(requireActivity(), R.style.BottomSheetDialogTheme)
        bottomSheetDialog.setContentView(view)
        // Back presses and outside taps do not dismiss the sheet; it closes only through the close
        // icon or after a save.
        isCancelable = false
        // When the sheet appears it opens at full height instead of the collapsed peek height.
        bottomSheetDialog.setOnShowListener(DialogInterface.OnShowListener { _ ->
            val d = dialog as? BottomSheetDialog
            val bottomSheet = d?.findViewById<View>(R.id.design_bottom_sheet) as? FrameLayout
            if (bottomSheet != null) {
                val behaviour = BottomSheetBehavior.from(bottomSheet)
                behaviour.state = BottomSheetBehavior.STATE_EXPANDED
            }
        })
        // Resize mode lets the keyboard shrink the sheet so the focused quantity box stays
        // visible.
        bottomSheetDialog.show()
        bottomSheetDialog.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        (view.getParent() as View).setBackgroundColor(Color.TRANSPARENT)
        // The target, achieved and balance panel is filled only when this setting is 1; the
        // presenter replies through setCartTotalItems.
        if (CacheUtils.getEnableTargetActualAttribute() == 1){
            addOrEditCartPresenter.getAddToCartItems()
        }
        // Order matters: clicks reads llUnitMul1 and the rating views, and loadData fills
        // chipGroup1 and the adapter, all assigned in initViews.
        initViews(view)
        clicks(view)
        loadData()
        logFirebaseEvent()
        return bottomSheetDialog
    }

    /**
     * Adds the cart item count to the user's recorded actual and shows what is still missing from
     * the target; with target 100, actual 30 and 20 items in the cart, achieved is 50 and balance
     * is 50. When achieved reaches or passes the target, balance stays 0.
     */
    override fun setCartTotalItems(totalItems: Int) {
        llTargetAchieveBalancQty.setVisible(true)
        viewTarget.setVisible(true)
        val target = if (loginUser.target == 0.0) 0.0 else loginUser.target
        val achieved = if (loginUser.actual == 0.0) totalItems.plus(0.0) else loginUser.actual.plus(totalItems)
        var balance = 0.0
        if (target > achieved) {
            balance = target.minus(achieved)
        }

        tvTargetQty.text = if (target == 0.0) "0" else AppUtils.getFormattedPrice(target)
        tvAchieveQty.text = if (achieved == 0.0) "0" else AppUtils.getFormattedPrice(achieved)
        tvBalanceQty.text = if (balance == 0.0) "0" else AppUtils.getFormattedPrice(balance)
    }

    /**
     * Sums targets and actuals over the selected sub-customers before adding the cart count;
     * stores with targets 40 and 60, actuals 10 and 5 and 15 items in the cart give target 100,
     * achieved 30 and balance 70.
     */
    override fun setCartTotalItemsMultiStore(totalItems: Int, selectedList: MutableList<SubCustomer>) {
        llTargetAchieveBalancQty.setVisible(true)
        viewTarget.setVisible(true)

        var target = 0.0
        var achieved = 0.0
        selectedList.forEach {
            target += it.target
            achieved += it.actual
        }

        if (achieved == 0.0) {
            achieved = totalItems.plus(0.0)
        } else {
            achieved += totalItems
        }

        var balance = 0.0
        if (target > achieved) {
            balance = target.minus(achieved)
        }

        tvTargetQty.text = if (target == 0.0) "0" else AppUtils.getFormattedPrice(target)
        tvAchieveQty.text = if (achieved == 0.0) "0" else AppUtils.getFormattedPrice(achieved)
        tvBalanceQty.text = if (balance == 0.0) "0" else AppUtils.getFormattedPrice(balance)
    }

    // Sets up the fragment's views: looks each widget up in the layout, stores it
    // in its field, attaches the click listeners and hides the price and drop-down
    // sections when the configuration calls for it.
    private fun initViews(v: View) {
        progress = Progress(requireContext(), R.string.please_wait)
        loadingSpinner = v.findViewById(R.id.loadingSpinner)
        btnAdd = v.findViewById(R.id.btnAdd)
        btnAddAndClose = v.findViewById(R.id.btnAddAndClose)
        tvStockLabel1 = v.findViewById(R.id.tvStockLabel)
        svChips1 = v.findViewById(R.id.svChips)
        chipGroup1 = v.findViewById(R.id.chipGroup)
        rcvCartSizeSet = v.findViewById(R.id.rcvCartSizeSet)
        totalQty = v.findViewById(R.id.tvTotalQuantity)
        totalQty2 = v.findViewById(R.id.tvTotalQuantity2)
        tvCustName1 = v.findViewById(R.id.tvCustName)
        tvTotalPrice1 = v.findViewById(R.id.tvTotalMrp)
        tvTotalNetPrice1 = v.findViewById(R.id.tvTotalNetPrice)
        llTotalNetPriceLbl = v.findViewById(R.id.llTotalNetPriceLbl)
        tvProductCost1 = v.findViewById(R.id.tvProductCost)
        tvPriceLabel1 = v.findViewById(R.id.tvPriceLabel)
        llTotalPriceLbl = v.findViewById(R.id.llTotalPriceLbl)
        tvCharCount1 = v.findViewById(R.id.tvCharCount)
        // Shows the stored quantity character limit before any circle is tapped.
        tvCharCount1.text = CacheUtils.getCharSetLimit().toString()
        tvCommentIcon1 = v.findViewById<IconTextView>(R.id.tvCommentIcon)
        tvRatingIcon1 = v.findViewById<IconTextView>(R.id.tvRatingIcon)
        llUnitMul1 = v.findViewById(R.id.ll_unit_mul)
        tvProductCode1 = v.findViewById(R.id.tvProductCode)
        llRatingIcon1 = v.findViewById(R.id.ll_ratingIcon)
        llRatingView1 = v.findViewById(R.id.llRatingView)
        llQtyDetails1 = v.findViewById(R.id.llQtyDetails)
        llSizeSet1 = v.findViewById(R.id.llSizeSet)
        etComment1 = v.findViewById(R.id.etComment)
        etRatingView1 = v.findViewById(R.id.etRating)
        tvRating = v.findViewById(R.id.tvRating)
        spUnitUid = v.findViewById(R.id.spUnitUid)
        spDrop = v.findViewById(R.id.spDrop)
        llUnitUid1 = v.findViewById(R.id.llUnitUid)
        llDrop = v.findViewById(R.id.llDrop)
        tvSleeve = v.findViewById(R.id.tvSleeve)
        tvFitType = v.findViewById(R.id.tvFitType)
        llTargetAchieveBalancQty = v.findViewById(R.id.llTargetAchieveBalancQty)
        tvTargetQty = v.findViewById(R.id.tvTargetQty)
        tvAchieveQty = v.findViewById(R.id.tvAchieveQty)
        tvBalanceQty = v.findViewById(R.id.tvBalanceQty)
        viewTarget = v.findViewById(R.id.viewTarget)
        tvCharLimit1 = v.findViewById(R.id.tvCharLimit1)
        tvCharLimit2 = v.findViewById(R.id.tvCharLimit2)
        tvCharLimit3 = v.findViewById(R.id.tvCharLimit3)
        tvCharLimit4 = v.findViewById(R.id.tvCharLimit4)
        tvA = v.findViewById(R.id.tvA)
        tvB = v.findViewById(R.id.tvB)
        tvC = v.findViewById(R.id.tvC)
        tvD = v.findViewById(R.id.tvD)
        tvManual = v.findViewById(R.id.tvManual)

        tvCharLimit1.setOnClickListener(this)
        tvCharLimit2.setOnClickListener(this)
        tvCharLimit3.setOnClickListener(this)
        tvCharLimit4.setOnClickListener(this)
        tvA.setOnClickListener(this)
        tvB.setOnClickListener(this)
        tvC.setOnClickListener(this)
        tvD.setOnClickListener(this)
        tvManual.setOnClickListener(this)
        btnAdd.setOnClickListener(this)
        btnAddAndClose.setOnClickListener(this)
        v.findViewById<ImageView>(R.id.closeIv).setOnClickListener(this)
        if (CacheUtils.getDisableAmt() == 1) {
            tvPriceLabel1.setVisible(false)
            llTotalPriceLbl.setVisible(false)
            llTotalNetPriceLbl.setVisible(false)
            tvProductCost1.setVisible(false)
        }
        llDrop.setVisible(enableDrop)
    }

    private fun clicks(view: View) {
        // Only a product whose stockCheck equals 1 turns stock checks on; a null product or a null
        // flag leaves them off.
        isStockCheckEnabled = if (product != null) product?.stockCheck != null && product?.stockCheck == 1 else false
        val llCharSetIcon1 = view.findViewById<LinearLayout>(R.id.llCharSetIcon)
        val tvSize = view.findViewById<TextView>(R.id.tvSize)
        val btnAddRating = view.findViewById<Button>(R.id.btnAddRating)

        val btnCloseRating = view.findViewById<Button>(R.id.btnCloseRating)
        val btnCloseComment = view.findViewById<Button>(R.id.btnCloseComment)
        val llCommentIcon = view.findViewById<LinearLayout>(R.id.llCommentIcon)
        val btnAddComment = view.findViewById<Button>(R.id.btnAddComment)
        val llCommentView = view.findViewById<LinearLayout>(R.id.llCommentView)


        llUnitMul1.setOnClickListener(this)

        // Builds the popup up front when ratings are configured, so ratingPopUp is initialized
        // before the first tap.
        if (loginUser.validRatings != null) {
            addRatingPopup(llRatingIcon1)
        }
        llRatingIcon1.setOnClickListener {
            // Without configured ratings the free-text rating view is shown instead of the popup
            if (loginUser.validRatings == null) {

                llRatingView1.setVisible(true)
                llQtyDetails1.setVisible(false)
                llCommentView.setVisible(false)
            } else showRatingPopup()
            // Whichever path ran, the rating icon turns active only when the rating box holds
            // text.
            setIconActive(
                tvRatingIcon1,
                if (etRatingView1.text.isNotEmpty()) 1 else 0
            )
        }
        // Confirming a typed rating uppercases it and stores it through saveRating, which also
        // updates tvRating and the icon color.
        btnAddRating.setOnClickListener {
            llRatingView1.setVisible(false)
            llQtyDetails1.setVisible(true)
            checkAndSetIconColor(etRatingView1, tvRatingIcon1)
            checkAndSetIconColor(etComment1, tvCommentIcon1)
            saveRating(etRatingView1.text.toString().uppercase(Locale.ROOT))

        }
        // Closing leaves the typed text in etRatingView1, and getValuesAndSave still reads it when
        // prodRating is empty.
        btnCloseRating.setOnClickListener {
            llRatingView1.setVisible(false)
            llQtyDetails1.setVisible(true)
            checkAndSetIconColor(etRatingView1, tvRatingIcon1)
            checkAndSetIconColor(etComment1, tvCommentIcon1)
        }

        // Acts as a toggle: opening the comment panel hides the quantity rows and marks the icon
        // active, and closing restores the rows and colors the icon by whether text was entered.
        llCommentIcon.setOnClickListener {
            llRatingView1.setVisible(false)
            if (llCommentView.getVisible()) {

                llCommentView.setVisible(false)
                setIconActive(
                    tvCommentIcon1,
                    if (etComment1.text.isNotEmpty()) 1 else 0
                )
                llQtyDetails1.setVisible(true)
            } else {
                setIconActive(tvCommentIcon1, 1)
                llCommentView.setVisible(true)
                llQtyDetails1.setVisible(false)
            }
            checkAndSetIconColor(etComment1, tvCommentIcon1)

        }


        // The comment text is not copied anywhere here; both save methods read it from etComment1
        // at save time.
        btnAddComment.setOnClickListener {
            llCommentView.setVisible(false)
            llQtyDetails1.setVisible(true)
            checkAndSetIconColor(etComment1, tvCommentIcon1)
            checkAndSetIconColor(etRatingView1, tvRatingIcon1)
        }


        btnCloseComment.setOnClickListener {
            llCommentView.setVisible(false)
            llQtyDetails1.setVisible(true)
            checkAndSetIconColor(etComment1, tvCommentIcon1)
            checkAndSetIconColor(etRatingView1, tvRatingIcon1)
        }

        llCharSetIcon1.setOnClickListener(this)
        // Both spinners report to onItemSelected, which tells them apart by parent id.
        spUnitUid.onItemSelectedListener = this
        spDrop.onItemSelectedListener = this
        // The touch listener marks unit changes the user started, which onItemSelected requires
        // before it reloads items.
        spUnitUid.setOnTouchListener(this)

        // When size codes are hidden, the size-set row disappears and the size column header reads
        // as stock.
        if (CacheUtils.hideSizeCode == 1) {
            llSizeSet1.setVisible(false)
            tvSize.text = getString(R.string.stock)
        }
        // An id of -1 reports a quantity change; any other id asks for the warehouse stock of the tapped view
        cartSizeSetAdapter = AddEditCartSizeSetAdapter { sizeSet: CartSizeSet, isFocused: Boolean, id: Int, holder: Any? ->
            when (id) {
                -1 -> {
                    addOrEditCartPresenter.onQuantityChanged(sizeSet, isFocused)
                }
                else -> {
                    if (isStockCheckEnabled) {
                        // The tapped view carries the StockQtyItems tag that updateStock put on
                        // llStockInfo; an untagged view yields null and an empty tooltip message.
                        val v = holder as View?
                        val stockQtyItems = v?.tag as StockQtyItems?
                        showWareHouseWiseStock(stockQtyItems, v)

                    }
                }
            }
        }

        rcvCartSizeSet.let {
            it.adapter = cartSizeSetAdapter
        }

    }

    /**
     * A null product skips the multi-customer request; it also sends loadData to the chip branch
     * even with an empty wishlist, which then shows placeholder sizes and no chips.
     */
    private fun loadData() {
        product?.let { addOrEditCartPresenter.getMultiCustDetails(it, category, catalogPriceList) }
        if (wishList.isEmpty() && product != null) {
            updateStyleMasterDetails(product!!)
        } else {

            // Placeholder rows come from catalog prices because no single product supplies units
            // or stock in this branch.
            showDummySizeSet()
            var wl: Wishlist
            chipGroup1.removeAllViews()

            // One chip per wishlist entry
            for (i in wishList.indices) {
                wl = wishList[i]
                val chip = Chip(chipGroup1.context)
                chip.isSelected = true
                chip.isClickable = true
                chip.isEnabled = true
                chip.text = wl.uuid
                chip.setChipBackgroundColorResource(R.color.colorPrimary)
                chip.setTextColor(requireActivity().color(R.color.white))
                chipGroup1.addView(chip)
                chip.setOnClickListener {

                }
            }
            svChips1.setVisible(true)
        }

        // Highlights the circle that matches the stored character limit.
        updateCharLimit(CacheUtils.getCharSetLimit())

    }

    /**
     * The value is kept because syncDataAndCloseDialog reads it after a save.
     */
    override fun setAddAndCloseVisibility(isVisible: Boolean) {
        isAddCloseVisible = isVisible
        ((btnAddAndClose)?.setVisible(isVisible))
    }

    /**
     * Logs an ADD_TO_CART analytics event with the product uuid each time the sheet is created,
     * not when items are saved; any failure is printed and the sheet still opens.
     */
    private fun logFirebaseEvent() {
        try {
            firebaseAnalytics = FirebaseAnalytics.getInstance(requireContext())
            val bundle = Bundle()
            bundle.putString(FirebaseAnalytics.Param.ITEM_ID, product?.uuid)
            firebaseAnalytics.logEvent(FirebaseAnalytics.Event.ADD_TO_CART, bundle)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    /**
     * A multi-store order for all stores or for several customers must have a size ratio, because
     * updateStock disables quantity boxes in that case; with ratio "" and two customers selected,
     * only the toast appears, while a single chosen customer proceeds to a save method.
     */
    internal fun performSaveAction() {
        if (isMultiStore && selectedSizeRatio.isEmpty() && (isAllStoresSelected || selectedCustomerCount > 1)) {
            showToast("Please select Size Set for multi store selection")
        } else
            if (wishList.isNotEmpty())
                getValuesAndSaveForWishList()
            else
                getValuesAndSave()
    }


    /**
     * Builds one cart item for every wishlist entry and size row. For example, 3 wishlist entries
     * and 4 size rows give 12 items. Each item is built from its wishlist entry, not product.
     */
    private fun getValuesAndSaveForWishList() {

        val items = cartSizeSetAdapter.getItems()
        // Read once before the loops; calling getSelectedUnitUid also re-applies the size ratio
        // highlight as a side effect.
        val unitUid = getSelectedUnitUid()
        if (items.isNotEmpty()) {
            val listToSave = mutableListOf<AddOrderItem>()
            var size = ""
            var qty = ""
            var mrp = ""
            var netPrice = ""
            // The outer loop runs per wishlist entry and the inner loop re-reads the same row
            // views, so every entry gets the same sizes, quantities and prices.
            for (i in 0 until wishList.size) {

                for (view in items) {
                    size = view.findViewById<TextView>(R.id.tvSize).text.toString()
                    qty = view.findViewById<EditText>(R.id.etQty1).text.trim().toString()
                    mrp = view.findViewById<TextView>(R.id.tvMrp).text.toString()
                    netPrice = view.findViewById<TextView>(R.id.tvNetPrice).text.toString()
                    // The multiplier text must parse as an integer; updatePrices writes it,
                    // defaulting to 1 when no catalog price matches.
                    val mult = view.findViewById<TextView>(R.id.tvMul).text.toString().toInt()
                    val selectedDrop = getSelectedDrop()

                    // Strip the "/" separator and the currency symbol from the displayed prices
                    if (mrp.isNotEmpty())
                        mrp = mrp.replace("/", "").trim().replace(CacheUtils.getCurrencySymbol(), "").trim()

                    if (netPrice.isNotEmpty())
                        netPrice = netPrice.replace("/", "").trim().replace(CacheUtils.getCurrencySymbol(), "").trim()



                    // A non-zero quantity below minOrderQty is rejected only if the summed
                    // quantity times multiplier in totalQty2 is also below it: with a minimum of
                    // 6, rows of 2 and 1 at multiplier 3 give 9 and pass, while a single row of 2
                    // at multiplier 1 gives 2 and fails. The first branch applies when the unit
                    // equals the product's own unit, the second when the product lists no units.
                    if (qty.isEmpty())
                        qty = "0"
                    else if (qty != "0" && product?.minOrderQty != null && unitUid == product?.unitUid && qty.toInt() < product?.minOrderQty!!) {
                        val confirmedPriceListTotalItems = totalQty2.text.trim().toString().toInt()

                        if (confirmedPriceListTotalItems < product?.minOrderQty!!) {
                            val etQuantity = view.findViewById<EditText>(R.id.etQty1)
                            showMinQtyError(etQuantity)
                            // Returning abandons the whole save, including items already built for
                            // earlier rows and entries.
                            return
                        }
                    } else if (qty != "0" && (product?.unitUids == null || product?.unitUids!!.isEmpty()) && product?.minOrderQty != null && qty.toInt() < product?.minOrderQty!!) {
                        val confirmedPriceListTotalItems = totalQty2.text.trim().toString().toInt()

                        if (confirmedPriceListTotalItems < product?.minOrderQty!!) {
                            val etQuantity = view.findViewById<EditText>(R.id.etQty1)
                            showMinQtyError(etQuantity)
                            return
                        }
                    }

                    // Each entry gets a fresh StyleMaster with only these fields copied from the
                    // wishlist entry; all other fields keep StyleMaster's defaults.
                    val master = StyleMaster()
                    master.uuid = wishList.get(i).uuid
                    master.catUid = wishList.get(i).catUid
                    master.price = wishList.get(i).price
                    master.netPrice = wishList.get(i).netPrice
                    master.subCatUid = wishList.get(i).subCatUid
                    master.shortCode = wishList.get(i).shortCode
                    master.imageUid = wishList.get(i).imageUid


                    // Here the rating is taken straight from the rating box, without the
                    // prodRating handling used in getValuesAndSave.
                    val item = AddOrderItem(master, size, qty, selectedSizeRatio,
                            etRatingView1.text.toString(), selectedDrop, etComment1.text.toString(),
                            mrp, unitUid, netPrice, category, mult)
                    listToSave.add(item)

                }
            }
            // Runs only when rows exist, so an empty adapter saves nothing and shows no message.
            addOrEditCartPresenter.addAllItemsToCart(listToSave)
        }
    }

    /**
     * Builds one item per size row of the current product, including rows left at "0", and sends
     * them all to the presenter in one call; the first row that fails a stock or minimum check
     * shows a tooltip and stops the save, so no item is added.
     */
    private fun getValuesAndSave() {
        val items = cartSizeSetAdapter.getItems()
        val unitUid = getSelectedUnitUid()

        val listToSave = mutableListOf<AddOrderItem>()
        var size = ""
        var qty = ""
        var mrp = ""
        var netPrice = ""
        var stock = ""

        for (view in items) {
            size = view.findViewById<TextView>(R.id.tvSize).text.toString()
            qty = view.findViewById<EditText>(R.id.etQty1).text.trim().toString()
            mrp = view.findViewById<TextView>(R.id.tvMrp).text.toString()
            netPrice = view.findViewById<TextView>(R.id.tvNetPrice).text.toString()
            stock = view.findViewById<TextView>(R.id.tvStock).text.toString()
            val mult = view.findViewById<TextView>(R.id.tvMul).text.toString().toInt()
            val selectedDrop = getSelectedDrop()

            // Strip the "/" separator and the currency symbol from the displayed prices
            if (mrp.isNotEmpty())
                mrp = mrp.replace("/", "").trim().replace(CacheUtils.getCurrencySymbol(), "").trim()

            if (netPrice.isNotEmpty())
                netPrice = netPrice.replace("/", "").trim().replace(CacheUtils.getCurrencySymbol(), "").trim()

            // A row whose price and quantity area is hidden always counts as zero, whatever its
            // box holds.
            if (view.findViewById<LinearLayout>(R.id.llPriceQty).visibility == View.GONE) {
                qty = "0"
            }

            // updateStock writes "NA" for missing or non-positive stock, and an empty stock text
            // is treated the same way.
            if (stock.isEmpty())
                stock = "NA"

            if (qty.isEmpty())
                qty = "0"
            // With stock "5" and quantity "7", the tooltip names 5 as the maximum; with stock "NA"
            // and quantity "3", it reports that the size is out of stock.
            if (isStockCheckEnabled) {
                if (stock == "NA" && qty != null && qty.toInt() > 0) {
                    val etQuantity = view.findViewById<EditText>(R.id.etQty1)
                    showOOSErrorForSize(etQuantity, size)
                    return
                } else if (stock != "NA" && qty != "0" && qty.toInt() > stock.toInt()) {
                    val etQuantity = view.findViewById<EditText>(R.id.etQty1)
                    showOOSError(etQuantity, stock.toInt())
                    return
                }
            }

            // Same minimum rule as the wishlist save, except the second branch needs unitUids to
            // be non-null and empty, so a null unitUids skips it.
            if (qty != "0" && product?.minOrderQty != null && unitUid == product?.unitUid && qty.toInt() < product?.minOrderQty!!) {
                val confirmedPriceListTotalItems = totalQty2.text.trim().toString().toInt()

                if (confirmedPriceListTotalItems < product?.minOrderQty!!) {
                    val etQuantity = view.findViewById<EditText>(R.id.etQty1)
                    showMinQtyError(etQuantity)
                    return
                }
            } else if (qty != "0"
                && product?.unitUids?.isEmpty() == true
                && product?.minOrderQty != null && qty.toInt() < product?.minOrderQty!!) {
                val confirmedPriceListTotalItems = totalQty2.text.trim().toString().toInt()

                if (confirmedPriceListTotalItems < product?.minOrderQty!!) {
                    val etQuantity = view.findViewById<EditText>(R.id.etQty1)
                    showMinQtyError(etQuantity)
                    return
                }
            }


            // Resolves the rating: typed "b" with an empty prodRating gives "B", prodRating "A"
            // overrides the box, and prodRating "NA" gives an empty rating.
            var prating = etRatingView1.text.toString().uppercase(Locale.ROOT)

            if (prodRating.isNotEmpty() && prodRating != "NA")
                prating = prodRating

            if (prodRating == "NA")
                prating = ""

            // This path expects product to be set, as it is when loadData took the single-product
            // branch.
            val item = AddOrderItem(product!!, size, qty, selectedSizeRatio,
                    prating, selectedDrop, etComment1.text.toString(),
                    mrp, unitUid, netPrice, category, mult)
            listToSave.add(item)

        }
        addOrEditCartPresenter.addAllItemsToCart(listToSave)
    }

    /**
     * Shown when the user tries to change the unit while "Set" quantities are entered but not yet
     * added.
     */
    private fun showAddDialog() {
        val builder = AlertDialog.Builder(requireActivity())
        builder.setTitle("Add quantity")
        builder.setMessage("Please click on add button to add quantity entered before proceeding..")
        builder.setPositiveButton("OK") { dialogInterface: DialogInterface, which: Int -> dialogInterface.dismiss() }
        val alertDialog = builder.create()
        alertDialog.show()
    }

    /**
     * Builds one line per warehouse; with two warehouses holding 3 and 2 pieces, each line ends
     * with a newline, and a single warehouse gets no newline.
     */
    private fun showWareHouseWiseStock(stockQtyItems: StockQtyItems?, llStockInfo: View?) {
        var msg = ""
        if (stockQtyItems != null && stockQtyItems.size > 1) {
            for (item in stockQtyItems) {
                msg += "Warehouse: ${item.warehouseUid} | Qty: ${item.qty}" + "\n"
            }
        } else if (stockQtyItems != null) {
            for (item in stockQtyItems) {
                msg += "Warehouse: ${item.warehouseUid} | Qty: ${item.qty}"
            }
        }
        // The message is built either way but shown only to distributor logins or when stock
        // display to retailers is on.
        if (CacheUtils.isDistLogin || CacheUtils.displayStockToRetailer) {
            showToolTip(llStockInfo, msg, arrowDirection = 3, gravity = Gravity.TOP)
        }
    }

    /**
     * A null anchor shows nothing; callers override the default arrow and gravity, as the stock
     * tooltip does to place it above the row.
     */
    private fun showToolTip(view: View?, text: String, arrowDirection: Int = 2, gravity: Int = Gravity.START) {
        if (view == null) return
        val toolTip = SimpleTooltip.Builder(context)
                .anchorView(view)
                .text(text)
                .gravity(gravity)
                .textColor(Color.WHITE)
                .arrowDirection(arrowDirection)
                .maxWidth(R.dimen.dp_300)
                .animated(true)
                .transparentOverlay(true)
                .build()
        toolTip.show()
    }

    /**
     * Rebuilds the popup on each open so the highlight follows the current prodRating; the picked
     * title becomes the rating through saveRating.
     */
    private fun showRatingPopup() {
        addRatingPopup(llRatingIcon1)
        ratingPopUp.setOnMenuItemClickListener {
            saveRating(it.toString())
            false
        }
        ratingPopUp.show()
    }

    private fun addRatingPopup(v: LinearLayout) {
        ratingPopUp = PopupMenu(activity, v)
        var sizeStr = loginUser.validRatings
        // Distributor logins take their ratings from the authenticated user instead of the login
        // user.
        if (CacheUtils.isDistLogin) {
            sizeStr = CacheUtils.authUser.validRatings
        }
        if (sizeStr != null && sizeStr.isNotEmpty()) {
            // Ratings come as a comma-separated list, so "A,B,C" gives three menu items in that
            // order.
            val sizeArr = sizeStr.split(",").toTypedArray()
            for ((i, s) in sizeArr.withIndex()) {
                val item = ratingPopUp.menu.add(s)
                // Highlight the rating currently set on the product
                if (prodRating != "NA" && prodRating == s) {
                    val spanString = SpannableString(item.title.toString())
                    spanString.setSpan(ForegroundColorSpan(requireActivity().color(R.color.colorPrimary)), 0, spanString.length, 0)
                    item.setTitle(spanString)
                }
            }
        }
    }

    /**
     * Stores the rating uppercased, grays the icon for "NA" and activates it otherwise, and writes
     * the value to both tvRating and the rating box so the save reads one consistent value.
     */
    private fun saveRating(rating: String) {
        prodRating = rating.uppercase()
        if (prodRating == "NA") {
            setIconActive(tvRatingIcon1, 0)
        } else {
            setIconActive(tvRatingIcon1, 1)
        }
        tvRating.text = prodRating
        etRatingView1.setText(prodRating)
    }

    /**
     * Returns the spinner's current text, or "" when nothing is selected, such as in wishlist mode
     * where setUnits never gives the spinner an adapter. Each call re-applies the ratio highlight;
     * a "Set" unit under READYSTOCK clears and stores an empty ratio.
     */
    override fun getSelectedUnitUid(): String {
        if (::spUnitUid.isInitialized) {
            return try {
                val selectedUnitUid: String = spUnitUid.selectedItem as String? ?: ""
                if (selectedUnitUid == "Set" && loginType == "READYSTOCK") {
                    updateSizeRatioCode("", false)
                    isFirstTime = true
                } else {
                    updateSizeRatioCode(selectedSizeRatio)
                }
                selectedUnitUid
            } catch (e: Exception) {
                e.printStackTrace()
                "Pc"
            }
        }
        // Also returned when reading the spinner throws, so callers always receive a unit string.
        return "Pc"
    }

    /**
     * Returns the selected drop code, or "" when the spinner has no selection or reading it
     * throws.
     */
    override fun getSelectedDrop(): String {
        if (::spDrop.isInitialized) {
            return try {
                val selectedDrop: String? = spDrop.selectedItem as String?
                selectedDrop ?: ""
            } catch (e: Exception) {
                e.printStackTrace()
                ""
            }
        }
        return ""
    }

    /**
     * Runs its work on the UI thread and only while the activity is not finishing; a finishing
     * activity or any exception while posting still notifies the listener and dismisses the sheet.
     */
    override fun syncDataAndCloseDialog() {
        try {
            // The multi-customer reload after a kept-open save uses product!!, so that branch
            // expects a product.
            activity?.runOnUiThread {
                if (activity?.isFinishing == false) {
                    hideProgress()
                    syncPostData()
                    prodRating = ""
                    setIconActive(tvRatingIcon1, 0)
                    setIconActive(tvCommentIcon1, 0)

                    // Keep the dialog open for the next entry when adding with "add and close" visible
                    if (!isFromClose && isAddCloseVisible) {
                        resetQty()
                        setMultiCustText("All Stores")
                        isAllStoresSelected = true
                        addOrEditCartPresenter.getMultiCustDetails(product!!, category, catalogPriceList)
                        isProductAdded = true
                    } else {
                        // Taken for Add and Close, and also for Add whenever the Add and Close
                        // button is hidden.
                        dialogCloseListener?.handleDialogClose()
                        bottomSheetDialog.dismiss()
                    }
                    showToast("Order saved successfully")
                    // The target panel is refreshed after every save except Add and Close, when
                    // this setting is 1.
                    val enableTargetActualAttribute = CacheUtils.enableTargetActualAttribute
                    if (enableTargetActualAttribute == 1 && !isFromClose)
                        addOrEditCartPresenter.getAddToCartItems()
                } else {
                    dialogCloseListener?.handleDialogClose()
                    bottomSheetDialog.dismiss()
                }
            }
        } catch (e: Exception) {
            syncPostData()
            dialogCloseListener?.handleDialogClose()
            bottomSheetDialog.dismiss()
        }
    }

    /**
     * Wishlist mode removes all its entries in one call; otherwise only the current product is
     * removed.
     */
    override fun removeFromWishList() {
        if (!wishList.isEmpty())
            addOrEditCartPresenter.addRemoveFromWishlist(wishList)
        else
            addOrEditCartPresenter.removeWishlist(product!!)
    }

    /**
     * Flags that cached data needs refreshing, then starts the posting service.
     */
    override fun syncPostData() {
        CacheUtils.refreshRequired = true
        // From Android O on the service is started as a foreground service, which the platform
        // requires when a start may happen while the app is not in the foreground.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            activity?.startForegroundService(Intent(context, DataPostIntentService::class.java))
        } else {
            activity?.startService(Intent(context, DataPostIntentService::class.java))
        }
    }

    /**
     * Stretches the dialog window to the full screen width and height each time the fragment
     * starts.
     */
    override fun onStart() {
        super.onStart()
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    /**
     * Builds zero-quantity rows from catalog size codes for the selected unit, each code expected
     * to be three characters long; entries "030" and "032" join to "030,032,", lose the commas and
     * split into "030" and "032".
     */
    private fun showDummySizeSet() {
        var dummySizeCode = ""
        for (item in catalogPriceList) {
            if (getSelectedUnitUid() == item.unitUid && item.sizeCode != "false") {
                dummySizeCode = dummySizeCode + item.sizeCode + ","
            }
        }
        // Size codes are joined and then cut into three-character codes
        dummySizeCode = dummySizeCode.replace(",", "")
        // When no catalog entry matches the unit, the category's own size codes are used, and the
        // category must then have them.
        if (dummySizeCode.isEmpty()) {
            dummySizeCode = category.sizeCode!!
        }
        // chunked(3) gives "030032034" three rows; a shorter trailing piece becomes its own row.
        val sizeSplit = dummySizeCode.chunked(3)
        val cartSizeSetList = ArrayList<CartSizeSet>()
        for (s in sizeSplit) {
            cartSizeSetList.add(CartSizeSet(s, 0))
        }
        cartSizeSetAdapter.sizeSetList = cartSizeSetList
        cartSizeSetAdapter.notifyDataSetChanged()
        updateStock()
    }

    override fun showProgress() {
        progress.show()
    }

    override fun hideProgress() {
        progress.dismiss()
    }

    override fun showError() {
        requireActivity().toast(getString(R.string.something_went_wrong))
    }

    override fun showToast(message: String) {
        requireActivity().toast(message!!)
    }

    /**
     * Fills the quantity boxes by position from the presenter's list, so there must be at least as
     * many entries as rows and no null quantities; quantities 2, 0 and 3 show "2", an empty box
     * and "3", with a total of 5.
     */
    override fun updateCartSizeSetPreviousData(cartSizeSets: List<SizeRatio>) {
        val views = cartSizeSetAdapter.getItems()
        if (cartSizeSets.isNotEmpty()) {
            var count = 0
            var totalQuantity = 0
            cartSizeSets.map { it.qty }.forEach { totalQuantity += it!! }
            setTotalQuantity(totalQuantity)
            views.forEach { result ->
                result.findViewById<EditText>(R.id.etQty1).clearFocus()
                if (cartSizeSets[count].qty != 0) {
                    result.findViewById<EditText>(R.id.etQty1)
                        .setText(cartSizeSets[count].qty.toString())
                } else {
                    result.findViewById<EditText>(R.id.etQty1).setText("")
                }
                count++
            }
        }
    }

    /**
     * Stored so the next getDataBasedOnSizeRatio call passes it to the presenter as the previous
     * ratio.
     */
    override fun setPreviousSizeRatio(sizeRatioUid: String) {
        prevSizeRatioCode = sizeRatioUid
    }

    /**
     * Replaces the rows with the presenter's list on the UI thread; the list must be an ArrayList,
     * because the adapter field takes one.
     */
    override fun updateSizeSet(sizeSetList: List<CartSizeSet>, blockSizeSet: Boolean) {
        try {
            // Syncs the previous ratio with the current selection before the rows are rebuilt.
            if (prevSizeRatioCode.isEmpty() || prevSizeRatioCode != selectedSizeRatio) {
                prevSizeRatioCode = selectedSizeRatio
            }
            activity?.runOnUiThread {
                // During the rebind the quantity boxes are given a limit of 4 and text watching is
                // off, so filling rows does not count as user edits.
                setCharSetToEditTexts(4)
                cartSizeSetAdapter.isWatchTextChange = false
                cartSizeSetAdapter.sizeSetList = sizeSetList as ArrayList<CartSizeSet>
                cartSizeSetAdapter.dataNotifySetChanged()
                hideProgressSpinner()
                // Watchers and the normal limit come back only after the 300 ms delay, once the
                // rebind has settled. Prices are recomputed then as well.
                withDelay(300, SizeSetUpdatedAction(this, blockSizeSet, sizeSetList))
            }
        } catch (e: Exception) {
            hideProgressSpinner()
            e.printStackTrace()
        }
    }

    override fun hideProgressSpinner() {
        loadingSpinner.setVisible(false)
    }

    /**
     * Grays all four limit circles, then highlights the one for the given value; any value other
     * than 1 to 3, such as 0 or 5, highlights the fourth.
     */
    private fun updateCharLimit(clickPosition: Int) {
        tvCharLimit1.setBackgroundResource(R.drawable.ic_ellipse_gray)
        tvCharLimit2.setBackgroundResource(R.drawable.ic_ellipse_gray)
        tvCharLimit3.setBackgroundResource(R.drawable.ic_ellipse_gray)
        tvCharLimit4.setBackgroundResource(R.drawable.ic_ellipse_gray)
        tvCharLimit1.setTextColor(requireActivity().color(R.color.colorNeutral2))
        tvCharLimit2.setTextColor(requireActivity().color(R.color.colorNeutral2))
        tvCharLimit3.setTextColor(requireActivity().color(R.color.colorNeutral2))
        tvCharLimit4.setTextColor(requireActivity().color(R.color.colorNeutral2))
        when (clickPosition) {
            1 -> {
                tvCharLimit1.setBackgroundResource(R.drawable.ic_ellipse)
                tvCharLimit1.setTextColor(requireActivity().color(R.color.white))
            }
            2 -> {
                tvCharLimit2.setBackgroundResource(R.drawable.ic_ellipse)
                tvCharLimit2.setTextColor(requireActivity().color(R.color.white))
            }
            3 -> {
                tvCharLimit3.setBackgroundResource(R.drawable.ic_ellipse)
                tvCharLimit3.setTextColor(requireActivity().color(R.color.white))
            }
            else -> {
                tvCharLimit4.setBackgroundResource(R.drawable.ic_ellipse)
                tvCharLimit4.setTextColor(requireActivity().color(R.color.white))
            }
        }
    }

    /**
     * Writes price, net price and multiplier into each row from a map keyed by size then unit, so
     * size "030" with unit "Pc" looks up "030Pc". The product's own prices win over the catalog
     * list when present, and the method ends by recomputing totals.
     */
    internal fun updatePrices() {
        try {
            if (activity != null) if (requireActivity().isFinishing) return
            val views = cartSizeSetAdapter.getItems()
            // Catalog prices keyed by size code followed by unit uid
            val priceInfoMap = mutableMapOf<String, CatalogPrice>()
            catalogPriceList.forEach {
                val priceInfo = CatalogPrice()
                // An entry with no prices is still stored empty, so a later lookup finds it and
                // falls back to the product's price through the elvis operators.
                if (it.netPrice != null || it.price != null) {
                    priceInfo.netPrice = it.netPrice
                    priceInfo.price = it.price
                }
                priceInfoMap[it.sizeCode + it.unitUid] = priceInfo
            }

            var catalogPriceMap: Map<String, CatalogPrice>? = null

            // A null product also uses the catalog map, but then neither price branch below writes
            // any row.
            if (product != null) {
                if (!product?.prices.isNullOrEmpty()) {
                    catalogPriceMap = product?.prices
                } else {
                    catalogPriceMap = priceInfoMap
                }
            } else {
                catalogPriceMap = priceInfoMap
            }

            if (null != product && null != catalogPriceMap && !catalogPriceMap.isNullOrEmpty()) {
                val builder = StringBuilder()
                builder.append(getSelectedUnitUid())
                val priceMap = mutableMapOf<String, CatalogPrice?>()
                catalogPriceMap.forEach { (key, value) ->
                    priceMap[key.trim()] = value
                }

                if (::tvPriceLabel1.isInitialized) tvPriceLabel1.setVisible(true)
                views.forEach { result ->
                    if (activity != null) if (requireActivity().isFinishing) return
                    result.findViewById<LinearLayout>(R.id.llPriceNetPrice).setVisible(true)
                    if (CacheUtils.disableAmt == 1) {
                        result.findViewById<LinearLayout>(R.id.llPriceNetPrice).setVisible(false)
                    }
                    val size = result.findViewById<TextView>(R.id.tvSize).text.toString().trim()
                    val catPrice = priceMap[("$size${builder}")]
                    // A missing key or null fields fall back to the product's price and net price,
                    // and the multiplier falls back to 1.
                    val priceString = (catPrice?.price ?: product!!.price)?.toString() ?: ""
                    val netPriceString = (catPrice?.netPrice ?: product!!.netPrice)?.toString() ?: ""
                    val multiplier = catPrice?.multiplier ?: 1
                    result.findViewById<TextView>(R.id.tvMrp).text = priceString
                    if (netPriceString.isEmpty()) {
                        result.findViewById<TextView>(R.id.tvNetPrice).text = ""
                    } else {
                        // The " / " prefix is display only; the total and save methods remove "/"
                        // and the currency symbol before parsing.
                        result.findViewById<TextView>(R.id.tvNetPrice).text = " / $netPriceString"
                    }
                    result.findViewById<TextView>(R.id.tvMul).text = multiplier.toString()
                }
            } else {
                // With no usable map, every row shows the product price, or 0.0 without one, and
                // the header label switches between MRP and price with net price depending on
                // whether a net price exists.
                if (null != product) {
                    views.forEach { result ->
                        result.findViewById<LinearLayout>(R.id.llPriceNetPrice).setVisible(true)
                        if (CacheUtils.disableAmt == 1) {
                            result.findViewById<LinearLayout>(R.id.llPriceNetPrice).setVisible(false)
                        }
                        result.findViewById<TextView>(R.id.tvMrp).text = (product?.price ?: 0.0).toString()
                        val netPriceString = (product?.netPrice ?: "")
                        if (netPriceString == "") {
                            tvPriceLabel1.text = StringBuilder().append(context?.getString(R.string.mrp)).append(" (").append(CacheUtils.currencySymbol.trim()).append(')').toString()
                            result.findViewById<TextView>(R.id.tvNetPrice).text = ""
                        } else {
                            tvPriceLabel1.text = StringBuilder().append(context?.getString(R.string.price_net_price)).append(" (").append(CacheUtils.currencySymbol.trim()).append(')').toString()
                            result.findViewById<TextView>(R.id.tvNetPrice).text = "/ $netPriceString"
                        }
                    }
                } else {
                    if (::tvPriceLabel1.isInitialized) tvPriceLabel1.text = ""
                }
            }
            // Totals are recomputed in both branches so they match the prices just written.
            updateTotalQtyAndPrice(views)
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    private fun setTotalQuantity(totalQty: Int) {
        this.totalQty.text = totalQty.toString()
    }

    override fun updateTotalPrice(totalPrice: Double) {
        if (CacheUtils.disableAmt == 1) {
            llTotalPriceLbl.setVisible(false)
        }
        tvTotalPrice1.text = "${CacheUtils.currencySymbol}${AppUtils.getFormattedPrice(totalPrice)}"
    }

    override fun updateTotalNetPrice(totalNetPrice: Double) {
        if (CacheUtils.disableAmt == 1) {
            llTotalNetPriceLbl.setVisible(false)
        }
        tvTotalNetPrice1.text = "${CacheUtils.currencySymbol}${AppUtils.getFormattedPrice(totalNetPrice)}"
    }

    /**
     * The quantity weighted by each row's multiplier; the minimum order checks in both save
     * methods read it back from this text.
     */
    private fun updateTotalQty2(totalQty2: Int) {
        this.totalQty2.text = totalQty2.toString()
    }


    private fun showOOSError(etQuantity: EditText, stockQty: Int) {
        val message =
            "Maximum stock quantity available is $stockQty. Please enter the quantity less than or equal to stock quantity."
        showToolTip(etQuantity, message)
    }

    private fun showOOSErrorForSize(etQuantity: EditText, sizeCode: String) {
        val message = "Stock not available for the size $sizeCode"
        showToolTip(etQuantity, message)
    }

    /**
     * Shows nothing when product is null.
     */
    private fun showMinQtyError(etQuantity: EditText) {
        product?.let {
            val message =
                "Minimum order quantity is ${product?.minOrderQty}. Please enter quantity greater than or equal to minimum order qty"
            showToolTip(etQuantity, message)
        }
    }


    /**
     * Stores the code, in memory and in CacheUtils, when it is non-empty or when the flag asks to
     * store an empty code; otherwise only the highlight changes. The circle whose string resource
     * equals the code turns white on the filled ellipse, and an unmatched code leaves all five
     * gray.
     */
    override fun updateSizeRatioCode(sizeRatioUid: String, notStoreSizeRadioUid: Boolean) {
        if (sizeRatioUid.isNotEmpty() || notStoreSizeRadioUid) {
            this.selectedSizeRatio = sizeRatioUid
            CacheUtils.setSelectedSizeRatio(sizeRatioUid)
        }

        tvA.setBackgroundResource(R.drawable.ic_ellipse_gray)
        tvB.setBackgroundResource(R.drawable.ic_ellipse_gray)
        tvC.setBackgroundResource(R.drawable.ic_ellipse_gray)
        tvD.setBackgroundResource(R.drawable.ic_ellipse_gray)
        tvManual.setBackgroundResource(R.drawable.ic_ellipse_gray)

        val grayColor = requireActivity().color(R.color.colorNeutral2)

        tvA.setTextColor(grayColor)
        tvB.setTextColor(grayColor)
        tvC.setTextColor(grayColor)
        tvD.setTextColor(grayColor)
        tvManual.setTextColor(grayColor)

        val textView: TextView?
        textView = if (sizeRatioUid == getString(R.string.a)) {
            tvA
        } else if (sizeRatioUid == getString(R.string.b)) {
            tvB
        } else if (sizeRatioUid == getString(R.string.c)) {
            tvC
        } else if (sizeRatioUid == getString(R.string.d)) {
            tvD
        } else if (sizeRatioUid == getString(R.string.m)) {
            tvManual
        } else {
            null
        }
        textView?.setBackgroundResource(R.drawable.ic_ellipse)
        textView?.setTextColor(requireActivity().color(R.color.white))


        // The cached manual flag is true only when the code equals the manual resource string.
        CacheUtils.isManualSelected = sizeRatioUid == getString(R.string.m)
    }


    /**
     * Keeps the "Set" pending-add flag in step with the entered quantities and then refreshes
     * totals.
     */
    override fun onQuantityChanged(sizeSet: CartSizeSet, isFocused: Boolean) {
        val list: List<View> = cartSizeSetAdapter.getItems()
        val unitName = getSelectedUnitUid()

        // Rows of 2, empty and 1 give 3, so the flag turns true; for other units the flag keeps
        // its last value.
        if (unitName.equals("Set")) {
            var totalPcs = 0
            for (view: View in list) {
                val qty = view.findViewById<EditText>(R.id.etQty1).text.trim().toString()
                if (qty.isNotEmpty()) totalPcs += qty.toInt()
            }
            isShowAddDialog = totalPcs > 0
        }

        updateTotalQtyAndPrice(list)
    }

    /**
     * Does nothing without a product or rows; otherwise refreshes stock, clears each box's error
     * and sums quantity, weighted quantity, price and net price into the four total views.
     */
    private fun updateTotalQtyAndPrice(list: List<View>) {
        product?.let {
            if (list.isNotEmpty()) {
                updateStock()
                var totalQty = 0
                var totalPrice = 0.0
                var totalNetPrice = 0.0
                var totalQty2 = 0

                var mrpIS = ""
                var netPrice: String
                list.forEach { view ->
                    val qty = view.findViewById<EditText>(R.id.etQty1).text.trim().toString()
                    val mrp = view.findViewById<TextView>(R.id.tvMrp).text.toString()
                    val sizeNetPrice = view.findViewById<TextView>(R.id.tvNetPrice).text.toString()
                    val sizeMultiplier =
                        view.findViewById<TextView>(R.id.tvMul).text.trim().toString().toInt()

                    val tempMrp = if (mrp.isEmpty()) {
                        "${CacheUtils.currencySymbol}0.0"
                    } else {
                        mrp
                    }

                    val tempSizeNetPrice = if (sizeNetPrice.isEmpty()) {
                        "${CacheUtils.currencySymbol}0.0"
                    } else {
                        sizeNetPrice
                    }

                    // Strip the "/" separator and the currency symbol to get plain numbers
                    mrpIS = tempMrp.replace("/", "").trim()
                    mrpIS = mrpIS.replace(CacheUtils.currencySymbol, "").trim()
                    netPrice = tempSizeNetPrice.replace("/", "").trim()
                    netPrice = netPrice.replace(CacheUtils.currencySymbol, "").trim()

                    if (mrpIS.isEmpty()) mrpIS = "0.0"
                    if (netPrice.isEmpty()) netPrice = "0.0"

                    view.findViewById<EditText>(R.id.etQty1).error = null

                    val qtyOfSize = if (qty.isEmpty()) "0" else qty

                    // totalQty counts plain pieces and totalQty2 multiplies by the row multiplier,
                    // so quantity 2 at multiplier 3 adds 2 and 6.
                    totalQty += (qtyOfSize.toInt() * 1)
                    totalQty2 += (qtyOfSize.toInt() * sizeMultiplier)

                    // With the multiplier setting on, or for any login type other than READYSTOCK,
                    // price is quantity times multiplier times price: 2 × 3 × 100.0 gives 600.0,
                    // while READYSTOCK without the setting gives 200.0.
                    totalPrice += if (CacheUtils.enableMultiplier) {
                        (qtyOfSize.toInt() * sizeMultiplier) * (mrpIS?.toDouble()
                            ?: 0.0)
                    } else {
                        if (loginType == "READYSTOCK") {
                            qtyOfSize.toInt() * (mrpIS?.toDouble() ?: 0.0)
                        } else {
                            (qtyOfSize.toInt() * sizeMultiplier) * (mrpIS?.toDouble()
                                ?: 0.0)
                        }
                    }

                    totalNetPrice += if (CacheUtils.enableMultiplier) {
                        (qtyOfSize.toInt() * sizeMultiplier) * (netPrice?.toDouble()
                            ?: 0.0)
                    } else {
                        if (loginType == "READYSTOCK") {
                            qtyOfSize.toInt() * (netPrice?.toDouble() ?: 0.0)
                        } else {
                            (qtyOfSize.toInt() * sizeMultiplier) * (netPrice?.toDouble()
                                ?: 0.0)
                        }
                    }

                }
                updateTotalQty(totalQty)
                updateTotalPrice(totalPrice)
                updateTotalNetPrice(totalNetPrice)
                updateTotalQty2(totalQty2)
            }
        }
    }



    /**
     * Stores the product in the arguments, fills the unit and drop spinners, and asks for stock
     * when stockCheck is 1 or for existing order items otherwise.
     */
    private fun updateStyleMasterDetails(styleMaster: StyleMaster) {
        this.product = styleMaster
        setUnits()
        setDropCodes()
        if (styleMaster.stockCheck != null && styleMaster.stockCheck == 1) {
            addOrEditCartPresenter.getStockDetails(styleMaster.uuid!!)
        } else {
            tvStockLabel1.text = ""
            addOrEditCartPresenter.getOrderItems()
        }

        // The stock label stays empty unless the user is a distributor or stock display to
        // retailers is on.
        if (!CacheUtils.isDistLogin && !CacheUtils.displayStockToRetailer) {
            tvStockLabel1.text = ""
        }


        // Code "AB12" with short code "X1" shows as "AB12 / X1"; without a short code only the
        // code shows.
        val code =
            if (!styleMaster.shortCode.isNullOrEmpty()) " / " + styleMaster.shortCode else ""
        tvProductCode1.text = styleMaster.code + code


        var productCostMrp = ""
        var productCostNetPrice = ""
        if (styleMaster.price != null) productCostMrp =
            "MRP : " + CacheUtils.currencySymbol + AppUtils.getFormattedPrice(styleMaster.price)
        if (styleMaster.netPrice != null) productCostNetPrice =
            "Net Price : " + CacheUtils.currencySymbol + AppUtils.getFormattedPrice(styleMaster.netPrice)

        // Both prices give "MRP : <symbol><price> / Net Price : <symbol><net price>", while only
        // one of them shows just that part and none shows an empty text.
        val productCostText = if (styleMaster.price != null && styleMaster.netPrice != null) {
            "$productCostMrp / $productCostNetPrice"
        } else {
            "$productCostMrp$productCostNetPrice"
        }
        tvProductCost1.text = productCostText

        if (!styleMaster.sleeve.isNullOrEmpty()) {
            tvSleeve.text = "Sleeve: " + styleMaster.sleeve
            tvSleeve.setVisible(true)
        }

        if (!styleMaster.fitType.isNullOrEmpty()) {
            tvFitType.text = "Fit: " + styleMaster.fitType
            tvFitType.setVisible(true)
        }

    }

    override fun hideStock() {
        tvStockLabel1.text = ""
    }

    /**
     * Keeps the stock map for later redraws, since updateStock runs again whenever totals change.
     */
    override fun processStockData(stockData: StockQtyItemSizecodeMap) {
        stockQtyItemSizecodeMap = stockData
        updateStock()
    }

    /**
     * Without a stock map, quantity boxes follow the multi-store rule and the buttons are enabled
     * only when rows exist; with a map, they also need total stock above 0. Every step checks
     * isAdded so a detached fragment makes no view updates.
     */
    private fun updateStock() {
        val hasBeenSet = cartSizeSetAdapter.sizeSetList.isNotEmpty()
        if (stockQtyItemSizecodeMap == null) {
            if (!isAdded) {
                return
            }
            // Quantity is editable unless several customers are selected for a multi store order
            for (view in cartSizeSetAdapter.getItems()) {
                view.findViewById<EditText>(R.id.etQty1).isEnabled = !isMultiStore || isMultiStore && selectedCustomerCount == 1
            }
            enableDisableButtons(hasBeenSet)
            return
        }
        if (!isAdded) {
            return
        }
        val stockQtyItemSizecodeMap = stockQtyItemSizecodeMap!!
        val itemViews = cartSizeSetAdapter.itemViews
        val isDisplayStockToRetailer = CacheUtils.getDisplayStockToRetailer()
        // Sums every warehouse quantity for every size, so stock of 0 everywhere disables the save
        // and ratio controls.
        val totalStock = stockQtyItemSizecodeMap.entries.sumOf {
            it.value.sumOf { it.qty }
        }
        enableDisableButtons(totalStock > 0 && hasBeenSet)

        val grayColor = context?.color(R.color.colorGrayLight)

        val grayLowColor = context?.color(R.color.colorNeutral1)

        // Update stock for each size
        for (view in itemViews) {
            if (!isAdded) {
                return
            }
            // get StockQtyItems using SizeCode
            val stockItems = stockQtyItemSizecodeMap[view.findViewById<TextView>(R.id.tvSize).text.toString()]
            if (stockItems != null) {
                // A row's stock is the sum over its warehouses, with a negative sum shown as 0; 3
                // and 4 give 7, written as "7" but displayed as "> 4".
                val stock = stockItems.sumOf { it.qty }.let { if (it <= 0) 0 else it }
                view.findViewById<TextView>(R.id.tvStock).text = stock.toString()
                if (stock > 4) {
                    view.findViewById<TextView>(R.id.tvStockDisplay).text = "> 4"
                } else {
                    view.findViewById<TextView>(R.id.tvStockDisplay).text = stock.toString()
                }
                // The tag is what the adapter's row tap passes to showWareHouseWiseStock.
                view.findViewById<LinearLayout>(R.id.llStockInfo).setTag(stockItems)
                view.findViewById<TextView>(R.id.tvStockDisplay).setVisible(true)
                view.findViewById<ImageView>(R.id.ivStockInfo).setVisible(true)
                view.findViewById<View>(R.id.ivStockInfoSpace).setVisible(false)
                view.findViewById<EditText>(R.id.etQty1).isEnabled = !isMultiStore || isMultiStore && selectedCustomerCount == 1
                if (grayLowColor != null) {
                    view.findViewById<TextView>(R.id.tvSize)
                        .setTextColor(grayLowColor)
                    view.findViewById<TextView>(R.id.tvMrp).setTextColor(grayLowColor)
                    view.findViewById<TextView>(R.id.tvNetPrice).setTextColor(grayLowColor)
                }
                if (!CacheUtils.isDistLogin() && !isDisplayStockToRetailer) {
                    view.findViewById<TextView>(R.id.tvStockDisplay).setVisible(false)
                    view.findViewById<ImageView>(R.id.ivStockInfo).setVisible(false)
                }
                if (stock <= 0) {
                    view.findViewById<TextView>(R.id.tvStock).text = "NA"
                    view.findViewById<TextView>(R.id.tvStockDisplay).text = "NA"
                    view.findViewById<ImageView>(R.id.ivStockInfo).setVisible(false)
                    view.findViewById<View>(R.id.ivStockInfoSpace).setVisible(true)
                    if (grayColor != null) {
                        view.findViewById<TextView>(R.id.tvSize)
                            .setTextColor(grayColor)
                        view.findViewById<TextView>(R.id.tvMrp).setTextColor(grayColor)
                        view.findViewById<TextView>(R.id.tvNetPrice).setTextColor(grayColor)
                    }
                }
            } else {
                // A size missing from the map is shown as "NA" and grayed, and getValuesAndSave
                // then rejects any quantity for it when stock checks are on.
                view.findViewById<TextView>(R.id.tvStockDisplay).setVisible(true)
                view.findViewById<TextView>(R.id.tvStock).text = "NA"
                view.findViewById<TextView>(R.id.tvStockDisplay).text = "NA"
                view.findViewById<ImageView>(R.id.ivStockInfo).setVisible(false)
                view.findViewById<View>(R.id.ivStockInfoSpace).setVisible(true)
                if (grayColor != null) {
                    view.findViewById<TextView>(R.id.tvSize).setTextColor(grayColor)
                    view.findViewById<TextView>(R.id.tvMrp).setTextColor(grayColor)
                    view.findViewById<TextView>(R.id.tvNetPrice).setTextColor(grayColor)
                    view.findViewById<TextView>(R.id.tvStockDisplay).setTextColor(grayColor)
                }
                if (!CacheUtils.isDistLogin() && !isDisplayStockToRetailer) {
                    view.findViewById<TextView>(R.id.tvStockDisplay).setVisible(false)
                    view.findViewById<ImageView>(R.id.ivStockInfo).setVisible(false)
                }
            }
        }
    }

    /**
     * Enables or disables the add buttons, ratio circles, limit circles and drop spinner together;
     * the unit spinner is not touched, and only the two add buttons are dimmed.
     */
    private fun enableDisableButtons(isEnable:Boolean){
        btnAdd.isEnabled =isEnable
        btnAddAndClose.isEnabled = isEnable
        tvA.isEnabled = isEnable
        tvB.isEnabled = isEnable
        tvC.isEnabled = isEnable
        tvD.isEnabled = isEnable
        tvManual.isEnabled = isEnable
        tvCharLimit1.isEnabled = isEnable
        tvCharLimit2.isEnabled = isEnable
        tvCharLimit3.isEnabled = isEnable
        tvCharLimit4.isEnabled = isEnable
        spDrop.isEnabled = isEnable

        val alphaValue = if (!isEnable) {
            0.3f  // If isEnable is false, alpha should be 0.3 (visible but disabled)
        } else {
            1.0f  // If isEnable is true, alpha should be 1.0 (fully visible)
        }

        btnAdd.alpha = alphaValue
        btnAddAndClose.alpha = alphaValue
    }

    /**
     * Fills the unit spinner: with PC disabled, formats containing MASTERDIST, ASM or DIST get
     * only "Set" and others get "Set" and "Pc"; otherwise the product's comma-separated units are
     * used, and with none the unit row is hidden.
     */
    private fun setUnits() {
        if (activity != null && requireActivity().isFinishing) return

        if (CacheUtils.getDisablePC()) {
            // Requires loginUser.format to be non-null.
            if (loginUser.format!!.contains("MASTERDIST") || loginUser.format!!.contains("ASM") || loginUser.format!!
                    .contains("DIST")
            ) spUnitUid.adapter = CustomSpinner(
                requireActivity(), android.R.layout.simple_list_item_1, arrayOf<String?>(
                    "Set"
                ), "unit_uid_sp"
            )
            else {
                val unitItem = ArrayList<String>()
                unitItem.add("Set")
                unitItem.add("Pc")
                spUnitUid.adapter = CustomSpinner(
                    requireActivity(), android.R.layout.simple_list_item_1, unitItem.toTypedArray<String?>(), "unit_uid_sp"
                )
            }
        } else if (product != null && product!!.unitUids.isNotEmpty()) {
            // Units "Pc,Set" give two spinner entries in that order, which updateUnitUid relies on
            // when it finds a unit's index.
            spUnitUid.adapter = CustomSpinner(
                requireActivity(),
                android.R.layout.simple_list_item_1,
                (product!!.unitUids.split(",")).toTypedArray(),
                "unit_uid_sp"
            )
        } else {
            // With the row hidden, getSelectedUnitUid still reads the spinner, which has no
            // selection and so yields "".
            llUnitUid1.setVisible(false)
        }
    }

    /**
     * Drops "D1,D2" give two spinner entries; with no drop codes the drop row is hidden.
     */
    private fun setDropCodes() {
        if (activity != null && activity?.isFinishing == true) return
        if (product?.dropCodes != null && product?.dropCodes?.isNotEmpty() == true) {
            val dropArr = product!!.dropCodes!!.split(",")
            spDrop.adapter = CustomSpinner(
                requireActivity(),
                android.R.layout.simple_list_item_1, dropArr.toTypedArray(),
                "drop_uid_sp"
            )
        } else {
            llDrop.setVisible(false)
        }
    }

    override fun updateTotalQty(totalQty: Int) {
        if (activity != null && activity?.isFinishing == true) return
        setTotalQuantity(totalQty)
    }

    /**
     * Clears both the current and previous ratio and turns text watching back on, so later edits
     * count as manual entries again.
     */
    override fun removeSelectedSizeRatio() {
        if (activity != null && activity?.isFinishing == true) return
        updateSizeRatioCode("")
        prevSizeRatioCode = ""
        cartSizeSetAdapter.isWatchTextChange = true
    }

    /**
     * Posts to the UI thread and skips work until the rating box exists.
     */
    override fun updateRating(rating: String) {
        try {
            if (activity != null && activity?.isFinishing == true) return
            activity?.runOnUiThread {
                if (this::etRatingView1.isInitialized) {
                    // "*" is shown only as a hint and leaves no chosen rating; any other value
                    // fills the box and becomes prodRating.
                    if (rating == "*") {
                        etRatingView1.setHint(rating)
                        prodRating = ""
                    } else {
                        etRatingView1.setText(rating)
                        prodRating = rating
                    }
                    checkAndSetIconColor(etRatingView1, tvRatingIcon1)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Same as updateRating: "*" becomes the comment hint, anything else becomes the comment text,
     * and the icon color follows.
     */
    override fun updateComment(comment: String) {
        try {
            if (activity != null && activity?.isFinishing == true) return
            activity?.runOnUiThread {
                if (this::etComment1.isInitialized) {
                    if (comment == "*") {
                        etComment1.setHint(comment)
                    } else {
                        etComment1.setText(comment)
                    }
                    checkAndSetIconColor(etComment1, tvCommentIcon1)
                }
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    /**
     * The icon is active when the box has any text and gray when it is empty.
     */
    private fun checkAndSetIconColor(et: EditText, tv: TextView) {
        var status = if (et.text.isEmpty()) {
            0
        } else {
            1
        }
        setIconActive(tv, status)
    }

    /**
     * Active means the primary color and inactive means gray; every call also refreshes tvRating
     * from prodRating, and errors are printed instead of thrown.
     */
    private fun setIconActive(tv: TextView, status: Int) {
        try {
            if (activity != null && activity?.isFinishing == true) return
            val dRes = if (status == 1) {
                R.color.colorPrimary
            } else {
                R.color.colorGray
            }
            tv.setTextColor(requireActivity().color(dRes))
            tvRating.text = prodRating
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Turns on multi-store mode and lets the customer name open the picker, which is refused with
     * a toast when the product has no uuid.
     */
    override fun setMultiCustData(subCustomerList: ArrayList<SubCustomer>, custSize: Int) {
        isMultiStore = true
        selectedCustomerCount = custSize
        tvCustName1.setOnClickListener {
            if (product?.uuid.isNullOrEmpty()) {
                showToast("Product Uid not found, please contact support.")
            } else {
                openMultiCustomerDialog(subCustomerList)
            }
        }
    }

    /**
     * Shows "customer uid - name", falling back to the first name when the name is empty, and
     * removes the compound drawables from the customer text.
     */
    override fun setSingleCustData() {
        isMultiStore = false
        var name = loginUser.name
        if (name.isNullOrEmpty()) {
            name = loginUser.firstName
        }
        tvCustName1.text = "${loginUser.customerUid} - $name"
        tvCustName1.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
    }

    /**
     * Selects the given unit in the spinner by its position in the product's comma list; the
     * programmatic selection is ignored by onItemSelected because no touch preceded it.
     */
    override fun updateUnitUid(unitUid: String) {
        try {
            activity?.runOnUiThread {
                if (product != null && unitUid != null) {
                    if (this::spUnitUid.isInitialized) {
                        val unitUids = listOf(*product?.unitUids?.split(",")!!.toTypedArray())
                        // The index is looked up in the product's units, matching the order
                        // setUnits uses when the product supplies them.
                        val index = unitUids.indexOf(unitUid)
                        spUnitUid.setSelection(index)
                        prevUnitUidPos = index
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Selects the drop by its position in the product's comma-separated drop codes; an empty drop
     * leaves the spinner unchanged.
     */
    override fun updateDrop(drop: String) {
        try {
            if (activity != null && activity?.isFinishing == true) return
            activity?.runOnUiThread {
                if (product != null && drop.isNotEmpty() && this::spDrop.isInitialized) {
                    val drops = product?.dropCodes?.split(",")
                    if (drops != null) {
                        val index = drops.indexOf(drop)
                        spDrop.setSelection(index)
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Routes every click registered with this listener by view id.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            com.valbelix.ordermgmt.re.R.id.llCharSetIcon -> showCharSetPopup(v)
            com.valbelix.ordermgmt.re.R.id.tvCharLimit1, com.valbelix.ordermgmt.re.R.id.tvCharLimit2,
            com.valbelix.ordermgmt.re.R.id.tvCharLimit3, com.valbelix.ordermgmt.re.R.id.tvCharLimit4 -> {
                // Each limit circle's text is its number, stored in the cache and applied to the
                // quantity boxes.
                val limit = (v as TextView).text.toString().toInt()
                CacheUtils.saveCharSetLimit(limit)
                updateCharLimit(limit)
                setCharSetToEditTexts(limit)
            }
            com.valbelix.ordermgmt.re.R.id.tvA, com.valbelix.ordermgmt.re.R.id.tvB, com.valbelix.ordermgmt.re.R.id.tvC,
            com.valbelix.ordermgmt.re.R.id.tvD, com.valbelix.ordermgmt.re.R.id.tvManual -> {
                if ("Royal_Enfield" == "Gaj" && loginType == "READYSTOCK") {
                    if (getSelectedUnitUid() == "Set") {
                        showToast(getString(R.string.size_set_message))
                        return
                    }
                }

                // Tapping the circle that is already selected clears the ratio: with "A" selected,
                // tapping A gives "" and empties the quantities, while tapping B gives "B" and
                // loads that ratio.
                var result = (v as TextView).text.toString()
                if (selectedSizeRatio == result) {
                    result = ""
                    prevSizeRatioCode = ""
                }
                selectedSizeRatio = result
                updateSizeRatioCode(selectedSizeRatio)
                // Text watching is turned off before the load, so the quantities the presenter
                // fills in are not treated as manual entries.
                if (selectedSizeRatio.isEmpty()) {
                    resetQty()
                } else {
                    cartSizeSetAdapter.isWatchTextChange = false
                    getDataBasedOnSizeRatio()
                }
            }
            // Both add buttons run the same save and differ only in isFromClose, which decides
            // what happens after it.
            com.valbelix.ordermgmt.re.R.id.btnAdd -> {
                isFromClose = false
                performSaveAction()
            }
            com.valbelix.ordermgmt.re.R.id.btnAddAndClose -> {
                isFromClose = true
                performSaveAction()
            }
            // The listener is told about changes only when something was added while the sheet
            // stayed open.
            com.valbelix.ordermgmt.re.R.id.closeIv -> {
                if (isProductAdded) {
                    dialogCloseListener?.handleDialogClose()
                }
                bottomSheetDialog.dismiss()
            }
        }
    }

    /**
     * A single customer queries its own uid; multi-store with all stores or nothing picked asks
     * for the parent's ratio; otherwise the picked customers' uuids are sent.
     */
    internal fun getDataBasedOnSizeRatio(isPrevDataExists: Boolean = false) {
        if (!isMultiStore) {
            addOrEditCartPresenter.getSizeRatios(
                arrayListOf(loginUser.customerUid!!),
                selectedSizeRatio,
                category,
                prevSizeRatioCode,
                getSelectedUnitUid(),
                isPrevDataExists
            )
        } else {
            // An empty selection is treated like all stores.
            if (isAllStoresSelected || selectedCustomers.isEmpty()) {
                addOrEditCartPresenter.getParentSizeRatio(
                    loginUser.customerUid!!,
                    selectedSizeRatio,
                    category,
                    prevSizeRatioCode,
                    getSelectedUnitUid(),
                    isPrevDataExists
                )
            } else {
                val list = ArrayList<String>()
                for (subCustomer in selectedCustomers) {
                    // The "All Stores" entry is not a real customer, so its uuid is left out.
                    if (subCustomer.name != "All Stores") {
                        list.add(subCustomer.uuid!!)
                    }
                }
                addOrEditCartPresenter.getSizeRatios(
                    list,
                    selectedSizeRatio,
                    category,
                    prevSizeRatioCode,
                    getSelectedUnitUid(),
                    isPrevDataExists
                )
            }
        }
    }

    /**
     * Maps the chosen menu item to a limit of 2, 3 or 4, defaulting to 1, then stores it and
     * applies it to the quantity boxes.
     */
    private fun showCharSetPopup(v: View) {
        if (activity != null && requireActivity().isFinishing) return
        val menu = PopupMenu(context, v)
        menu.menuInflater.inflate(R.menu.menu_char_limit, menu.menu)
        menu.setOnMenuItemClickListener { item: MenuItem? ->
            var charSet = 1
            when (item!!.itemId) {
                R.id.item_two -> {
                    charSet = 2
                }

                R.id.item_three -> {
                    charSet = 3
                }

                R.id.item_four -> {
                    charSet = 4
                }

                else -> {}
            }
            CacheUtils.saveCharSetLimit(charSet)
            setCharSetToEditTexts(charSet)
            return@setOnMenuItemClickListener true
        }
        menu.show()
    }

    /**
     * Applies the character limit to all four quantity boxes of every row and shows it in
     * tvCharCount1; it stops if the activity starts finishing.
     */
    fun setCharSetToEditTexts(charLimit: Int) {
        try {
            if (activity != null && requireActivity().isFinishing) return
            tvCharCount1.text = charLimit.toString()
            for (view in cartSizeSetAdapter.getItems()) {
                if (activity != null && requireActivity().isFinishing) return
                view.findViewById<EditText>(R.id.etQty1).filterEmojisAndDigits(
                    getString(R.string.only_numbers),
                    charLimit
                )
                view.findViewById<EditText>(R.id.etQty2).filterEmojisAndDigits(
                    getString(R.string.only_numbers),
                    charLimit
                )
                view.findViewById<EditText>(R.id.etQty3).filterEmojisAndDigits(
                    getString(R.string.only_numbers),
                    charLimit
                )
                view.findViewById<EditText>(R.id.etQty4).filterEmojisAndDigits(
                    getString(R.string.only_numbers),
                    charLimit
                )
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * A unit change reloads the product's order items for the new unit, through the parent query
     * in multi-store mode or for the login customer otherwise; a drop change is passed to the
     * presenter.
     */
    override fun onItemSelected(
        parent: AdapterView<*>?,
        view: View?,
        position: Int,
        id: Long
    ) {
        when (parent?.id) {
            com.valbelix.ordermgmt.re.R.id.spUnitUid -> {
                // Only react to unit changes started by a user touch
                if (!userSelectUnitUid) return
                // With "Set" quantities still unadded, the spinner is put back to its previous
                // position and the user is asked to add them first.
                if (isShowAddDialog) {
                    spUnitUid?.setSelection(prevUnitUidPos)
                    showAddDialog()
                    userSelectUnitUid = false
                    return
                }
                prevUnitUidPos = position
                userSelectUnitUid = false
                // The new position is kept before reloading, so a later refused change returns to
                // it.
                product?.let {
                    if (isMultiStore) {
                        addOrEditCartPresenter.getParentOrderItemsByProductUid(
                            it,
                            category,
                            getSelectedUnitUid(),
                            false,
                            getSelectedDrop()
                        )

                    } else {
                        val customerUids = ArrayList<String>()
                        customerUids.add(loginUser.customerUid!!)
                        addOrEditCartPresenter.getOrderItemsByProductUid(
                            customerUids,
                            it,
                            category,
                            getSelectedUnitUid(),
                            false,
                            getSelectedDrop()
                        )

                    }
                }
            }

            com.valbelix.ordermgmt.re.R.id.spDrop -> {
                addOrEditCartPresenter.onDropChanged(getSelectedDrop())
            }
        }
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {}

    /**
     * Empties every quantity box, recomputes totals to zero and turns text watching back on.
     */
    override fun resetQty() {
        val views = cartSizeSetAdapter.itemViews
        val size = views.size
        for (i in 0 until size) {
            val item = views[i]
            item.findViewById<EditText>(R.id.etQty1).setText("")
        }
        updateTotalQtyAndPrice(views)
        cartSizeSetAdapter.isWatchTextChange = true
    }

    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
        when (v?.id) {
            com.valbelix.ordermgmt.re.R.id.spUnitUid -> {
                userSelectUnitUid = true
            }

            else -> {}
        }
        // Returning false lets the spinner handle the touch and open its list.
        return false
    }
    /**
     * Dismisses the progress indicator so it does not outlive the fragment.
     */
    override fun onDestroy() {
        super.onDestroy()
        hideProgress()
    }

    /**
     * Passes this fragment as the listener, so the picker's result arrives in onCustomerSelected.
     */
    private fun openMultiCustomerDialog(subCustomerList: ArrayList<SubCustomer>) {
        val dialog = MultiCustomerDialogFragment.newInstance(subCustomerList, this@AddOrEditCartDialogFragment)
        dialog.show(
            requireActivity().supportFragmentManager, "MultiCustomer"
        )
    }

    /**
     * Records the picked customers, tells the presenter, counts them, refreshes targets when
     * enabled and reloads the product's order items for the selection.
     */
    override fun onCustomerSelected(selectedNames: String, selectedCustomers: List<SubCustomer>) {
        this.selectedCustomers = selectedCustomers
        addOrEditCartPresenter.onMultiStoreDoneClicked(
            selectedNames,
            selectedCustomers
        )
        // Only the exact name "All Stores" counts as selecting every store.
        isAllStoresSelected =
            selectedNames == "All Stores"
        val customers =
            loginUser.subCustomers
        selectedCustomerCount = if (!isAllStoresSelected) {
            selectedCustomers.size
        } else {
            customers.size
        }
        // With all stores selected the count is every sub-customer of the login user, so picking 3
        // of 5 gives 3 and All Stores gives 5.
        when (CacheUtils.getEnableTargetActualAttribute()) {
            1 -> addOrEditCartPresenter.getAddToCartMultiStoreItems(
                isAllStoresSelected,
                selectedCustomers
            )
        }

        // Items are reloaded only when the product has a uuid.
        product?.let {
            if (!it.uuid.isNullOrEmpty())
                addOrEditCartPresenter.getMultiCustOrderItemsByProductUid(
                    selectedCustomers,
                    it,
                    category,
                    getSelectedUnitUid(),
                    true,
                    getSelectedDrop()
                )
        }
    }

    override fun setMultiCustText(selectedNames: String) {
        tvCustName1.text = selectedNames
    }

    /**
     * Bundle keys shared by newInstance and the argument-backed properties.
     */
    companion object {
        private const val PRODUCT = "product"
        private const val CATEGORY = "category"
        private const val CATALOG_PRICES = "catalogPriceList"
        private const val WISH_LIST = "wishList"
        private const val IS_AUTO_ADD = "isAutoAdd"
        private const val LISTENER_TAG = "listenerTag"

        /**
         * Copies both lists into ArrayLists so the Bundle can hold them as Serializable, and keeps
         * only the listener fragment's tag so a recreated sheet can look its listener up again.
         */
        fun newInstance(product: StyleMaster?, category: Category, catalogPriceList: List<CatalogPriceItem>,
                        wishList: MutableList<Wishlist>, dialogCloseListener: MyDialogCloseListener?,
                        isAutoAdd: Boolean = false) = AddOrEditCartDialogFragment().apply {
            arguments = Bundle().apply {
                putSerializable(PRODUCT, product)
                putSerializable(CATEGORY, category)
                putSerializable(CATALOG_PRICES, ArrayList(catalogPriceList))
                putSerializable(WISH_LIST, ArrayList(wishList))
                putBoolean(IS_AUTO_ADD, isAutoAdd)
                // A listener that is not a Fragment is stored as a null tag.
                putString(LISTENER_TAG, (dialogCloseListener as? Fragment)?.tag)
            }
        }
    }
}
