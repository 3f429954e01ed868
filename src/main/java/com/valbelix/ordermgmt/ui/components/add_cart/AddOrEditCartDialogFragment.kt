package com.valbelix.ordermgmt.ui.components.add_cart

import android.app.Dialog
import android.content.DialogInterface
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.AdapterView
import android.widget.Button
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.PopupMenu
import android.widget.ProgressBar
import android.widget.ScrollView
import android.widget.Spinner
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.chip.ChipGroup
import com.google.firebase.analytics.FirebaseAnalytics
import com.valbelix.ordermgmt.R
import com.valbelix.ordermgmt.data.local.models.Category
import com.valbelix.ordermgmt.data.local.models.StyleMaster
import com.valbelix.ordermgmt.data.local.models.Wishlist
import com.valbelix.ordermgmt.data.remote.models.SubCustomer
import com.valbelix.ordermgmt.data.remote.models.User
import com.valbelix.ordermgmt.extensions.setVisible
import com.valbelix.ordermgmt.models.StockQtyItemSizecodeMap
import com.valbelix.ordermgmt.models.catalogPrice.CatalogPriceItem
import com.valbelix.ordermgmt.ui.base.BaseBottomSheetDialog
import com.valbelix.ordermgmt.ui.common.Progress
import com.valbelix.ordermgmt.ui.components.listeners.MyDialogCloseListener
import com.valbelix.ordermgmt.ui.components.multicustomer.MultiCustomerListener
import com.valbelix.ordermgmt.utils.AppUtils
import com.valbelix.ordermgmt.utils.CacheUtils

import javax.inject.Inject

/**
 * Bottom sheet for adding a product to the cart or editing it. The wish list, category and catalog
 * prices are passed in through the constructor.
 */
class AddOrEditCartDialogFragment(var product: StyleMaster?,
                                  val category: Category,
                                  private val catalogPriceList: List<CatalogPriceItem>,
                                  private var wishList: MutableList<Wishlist>,
                                  private val dialogCloseListener: MyDialogCloseListener?,
                                  var isAutoAdd: Boolean = false) :
        BaseBottomSheetDialog<AddOrEditCartContract.View, AddOrEditCartContract.Presenter>(),
        AddOrEditCartContract.View, View.OnClickListener, AdapterView.OnItemSelectedListener,
        View.OnTouchListener, MultiCustomerListener {

    var isFromClose: Boolean = false
    var isMultiStore: Boolean = false
    private var progress: Progress? = null
    private var isProductAdded: Boolean = false
    private var btnAdd: Button? = null
    private var btnAddAndClose: Button? = null

    var cartSizeSetAdapter: AddEditCartSizeSetAdapter? = null
    private var firebaseAnalytics: FirebaseAnalytics? = null

    private lateinit var chipGroup1: ChipGroup
    private lateinit var etComment1: EditText
    private lateinit var etRatingView1: EditText
    private var isAddCloseVisible: Boolean = false
    private var isShowAddDialog: Boolean = false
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
    private var prevUnitUidPos: Int = 0
    private lateinit var ratingPopUp: PopupMenu
    private lateinit var rcvCartSizeSet: RecyclerView
    private lateinit var spDrop: Spinner
    private lateinit var spUnitUid: Spinner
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
    private var userSelectUnitUid: Boolean = false
    private lateinit var viewTarget: View

    @Inject
    lateinit var addOrEditCartPresenter: AddOrEditCartPresenter
    private lateinit var bottomSheetDialog: BottomSheetDialog
    /**
     * Read from the cache once, when the fragment is constructed. Later cache changes are not seen
     * by this instance.
     */
    private val loginUser: User = CacheUtils.getLoginUser()
    val loginType: String = CacheUtils.getLoginType()
    /**
     * Drop stays enabled unless the cached hide-drop flag is exactly 1.
     */
    private val enableDrop = CacheUtils.getHideDrop() != 1
    var selectedSizeRatio = CacheUtils.getSelectedSizeRatio()
    private var prodRating = ""
    private var prevSizeRatioCode = ""
    private var isAllStoresSelected = true
    var isFirstTime = true

    private var selectedCustomerCount = 1
    private var selectedCustomers: MutableList<SubCustomer> = mutableListOf()


    override fun initPresenter(): AddOrEditCartPresenter {
        return addOrEditCartPresenter
    }

    override fun injectDependencies() {
        applicationComponent.inject(this)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        bottomSheetDialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        val inflater = LayoutInflater.from(activity)
        val view = inflater.inflate(R.layout.fragment_add_edit_cart, null)
        bottomSheetDialog = BottomSheetDialog(requireActivity(), R.style.BottomSheetDialogTheme)
        bottomSheetDialog.setContentView(view)
        // Neither the back button nor a tap outside closes the sheet. It must be closed from its
        // own controls.
        bottomSheetDialog.setCancelable(false)
        bottomSheetDialog.show()
        bottomSheetDialog.setOnShowListener(DialogInterface.OnShowListener { _ ->
            val d = dialog as? BottomSheetDialog
            val bottomSheet = d?.findViewById<View>(R.id.design_bottom_sheet) as? FrameLayout
            if (bottomSheet != null) {
                val behaviour = BottomSheetBehavior.from(bottomSheet as View)
                // Opens at full height instead of the collapsed peek height.
                behaviour.state = BottomSheetBehavior.STATE_EXPANDED
            }
        })
        // Resizes the window when the keyboard opens so the input fields below stay visible.
        bottomSheetDialog.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        (view.getParent() as View).setBackgroundColor(Color.TRANSPARENT)
        // Cart items are requested only when the target/actual attribute flag is 1.
        if (CacheUtils.getEnableTargetActualAttribute() == 1){
            addOrEditCartPresenter.getAddToCartItems()
        }
        initViews(view)
        clicks(view)
        loadData()
        logFirebaseEvent()
        return bottomSheetDialog
    }

    /**
     * Achieved is the login user's actual plus the items now in the cart. Balance is target minus
     * achieved, and it is never negative. For example, target 100, actual 40 and 25 cart items
     * give achieved 65 and balance 35. If achieved is at least the target, balance stays 0.
     */
    override fun setCartTotalItems(totalItems: Int) {
        llTargetAchieveBalancQty.setVisible(true)
        viewTarget.setVisible(true)
        val target = if (loginUser.target == 0.0) 0.0 else loginUser.target
        val achieved = if (loginUser.actual == 0.0) totalItems.plus(0.0) else loginUser.actual.plus(totalItems)
        var balance = 0.0
        // Balance stays 0 when achieved reaches or passes the target.
        if (target > achieved) {
            balance = target.minus(achieved)
        }

        // A zero is shown as a plain "0". Other values go through the price formatter.
        tvTargetQty.text = if (target == 0.0) "0" else AppUtils.getFormattedPrice(target)
        tvAchieveQty.text = if (achieved == 0.0) "0" else AppUtils.getFormattedPrice(achieved)
        tvBalanceQty.text = if (balance == 0.0) "0" else AppUtils.getFormattedPrice(balance)
    }

    /**
     * Sums target and actual over the selected sub-customers, then adds the cart items to
     * achieved. For example, targets 50 and 30, actuals 10 and 5, and 20 cart items give target
     * 80, achieved 35 and balance 45. With an empty list the target is 0, achieved is the cart
     * count, and balance is 0.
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

        // Either branch gives the summed actual plus the cart items.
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

}
