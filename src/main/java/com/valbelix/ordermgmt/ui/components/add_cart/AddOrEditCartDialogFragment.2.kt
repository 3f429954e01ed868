package com.valbelix.ordermgmt.ui.components.add_cart

import android.view.View
import android.widget.AdapterView
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.ScrollView
import android.widget.Spinner
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.chip.ChipGroup
import com.valbelix.ordermgmt.R
import com.valbelix.ordermgmt.extensions.setVisible
import com.valbelix.ordermgmt.ui.base.BaseBottomSheetDialog
import com.valbelix.ordermgmt.ui.common.IconTextView
import com.valbelix.ordermgmt.ui.common.Progress
import com.valbelix.ordermgmt.ui.components.multicustomer.MultiCustomerListener
import com.valbelix.ordermgmt.utils.CacheUtils

// Sets up the fragment's views: looks each widget up in the layout, stores it
// in its field, attaches the click listeners and hides the price and drop-down
// sections when the configuration calls for it.
class AddOrEditCartDialogFragment : BaseBottomSheetDialog<AddOrEditCartContract.View, AddOrEditCartContract.Presenter>(),
    AddOrEditCartContract.View, View.OnClickListener, AdapterView.OnItemSelectedListener, View.OnTouchListener, MultiCustomerListener {

    private val enableDrop = false

    private lateinit var progress: Progress
    private lateinit var loadingSpinner: ProgressBar
    private lateinit var tvStockLabel1: TextView
    private lateinit var svChips1: ScrollView
    private lateinit var chipGroup1: ChipGroup
    private lateinit var rcvCartSizeSet: RecyclerView
    private lateinit var totalQty: TextView
    private lateinit var totalQty2: TextView
    private lateinit var tvCustName1: TextView
    private lateinit var tvTotalPrice1: TextView
    private lateinit var tvTotalNetPrice1: TextView
    private lateinit var llTotalNetPriceLbl: LinearLayout
    private lateinit var tvProductCost1: TextView
    private lateinit var tvPriceLabel1: TextView
    private lateinit var llTotalPriceLbl: LinearLayout
    private lateinit var tvCharCount1: TextView
    private lateinit var tvCommentIcon1: TextView
    private lateinit var tvRatingIcon1: TextView
    private lateinit var llUnitMul1: LinearLayout
    private lateinit var tvProductCode1: TextView
    private lateinit var llRatingIcon1: LinearLayout
    private lateinit var llRatingView1: LinearLayout
    private lateinit var llQtyDetails1: LinearLayout
    private lateinit var llSizeSet1: LinearLayout
    private lateinit var etComment1: EditText
    private lateinit var etRatingView1: EditText
    private lateinit var tvRating: TextView
    private lateinit var spUnitUid: Spinner
    private lateinit var btnAdd: Button
    private lateinit var btnAddAndClose: Button
    private lateinit var tvCharLimit1: TextView
    private lateinit var tvCharLimit2: TextView
    private lateinit var tvCharLimit3: TextView
    private lateinit var tvCharLimit4: TextView
    private lateinit var tvA: TextView
    private lateinit var tvB: TextView
    private lateinit var tvC: TextView
    private lateinit var tvD: TextView
    private lateinit var tvManual: TextView
    private lateinit var spDrop: Spinner
    private lateinit var llUnitUid1: LinearLayout
    private lateinit var llDrop: LinearLayout
    private lateinit var tvTargetQty: TextView
    private lateinit var tvAchieveQty: TextView
    private lateinit var tvBalanceQty: TextView
    private lateinit var tvSleeve: TextView
    private lateinit var tvFitType: TextView
    private lateinit var llTargetAchieveBalancQty: LinearLayout
    private lateinit var viewTarget: View

    /**
     * Must run before any other member reads these fields, since each is lateinit and throws
     * UninitializedPropertyAccessException until assigned here. requireContext() also throws
     * unless the fragment is attached.
     */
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
        // The counter starts at the cached character limit, so it reads as the full allowance
        // before anything is typed.
        tvCharCount1.text = CacheUtils.getCharSetLimit().toString()
        // The lookup is typed as IconTextView but stored as a TextView. This compiles only because
        // IconTextView is a subtype of TextView.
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

        // This fragment is the single listener for the limit buttons, the letter buttons, manual,
        // both add buttons and close, so onClick has to tell them apart by view.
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
        // The close icon is never kept in a field; only its click listener is wired.
        v.findViewById<ImageView>(R.id.closeIv).setOnClickListener(this)
        // Only the value 1 hides the price views; any other value leaves them as the layout
        // declares. Nothing here makes them visible again, so a hidden state stays hidden for this
        // view.
        if (CacheUtils.getDisableAmt() == 1) {
            tvPriceLabel1.setVisible(false)
            llTotalPriceLbl.setVisible(false)
            llTotalNetPriceLbl.setVisible(false)
            tvProductCost1.setVisible(false)
        }
        // The drop-down row's visibility depends only on the constant, not on the layout's own
        // default.
        llDrop.setVisible(enableDrop)
    }

}
