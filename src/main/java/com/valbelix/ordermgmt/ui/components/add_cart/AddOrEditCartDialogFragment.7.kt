package com.valbelix.ordermgmt.ui.components.add_cart

import android.view.View
import android.widget.AdapterView
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import com.valbelix.ordermgmt.R
import com.valbelix.ordermgmt.data.local.models.StyleMaster
import com.valbelix.ordermgmt.extensions.color
import com.valbelix.ordermgmt.extensions.setVisible
import com.valbelix.ordermgmt.models.CartSizeSet
import com.valbelix.ordermgmt.models.StockQtyItemSizecodeMap
import com.valbelix.ordermgmt.ui.base.BaseBottomSheetDialog
import com.valbelix.ordermgmt.ui.components.multicustomer.MultiCustomerListener
import com.valbelix.ordermgmt.utils.AppUtils
import com.valbelix.ordermgmt.utils.CacheUtils

class AddOrEditCartDialogFragment : BaseBottomSheetDialog<AddOrEditCartContract.View, AddOrEditCartContract.Presenter>(),
    AddOrEditCartContract.View,
    View.OnClickListener,
    AdapterView.OnItemSelectedListener, View.OnTouchListener,
    MultiCustomerListener {
    lateinit var cartSizeSetAdapter: AddEditCartSizeSetAdapter
    lateinit var loginType: String
    var selectedSizeRatio: String? = null

    private lateinit var llTotalNetPriceLbl: LinearLayout
    private lateinit var llTotalPriceLbl: LinearLayout
    private lateinit var tvStockLabel1: TextView
    private lateinit var tvProductCode1: TextView
    private lateinit var totalQty: TextView
    private lateinit var totalQty2: TextView
    private lateinit var tvProductCost1: TextView
    private lateinit var tvTotalPrice1: TextView
    private lateinit var tvTotalNetPrice1: TextView
    private lateinit var tvA: TextView
    private lateinit var tvB: TextView
    private lateinit var tvC: TextView
    private lateinit var tvD: TextView
    private lateinit var tvManual: TextView
    private lateinit var tvSleeve: TextView
    private lateinit var tvFitType: TextView

    private var product: StyleMaster? = null
    private var stockQtyItemSizecodeMap: StockQtyItemSizecodeMap? = null

    private var isShowAddDialog: Boolean = false


    private fun setTotalQuantity(totalQty: Int) {
        this.totalQty.text = totalQty.toString()
    }

    override fun updateTotalPrice(totalPrice: Double) {
        // The label is only hidden here, never shown again, and the text is still set while it is
        // hidden.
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

    private fun showMinQtyError(etQuantity: EditText) {
        product?.let {
            val message =
                "Minimum order quantity is ${product?.minOrderQty}. Please enter quantity greater than or equal to minimum order qty"
            showToolTip(etQuantity, message)
        }
    }


    override fun updateSizeRatioCode(sizeRatioUid: String, notStoreSizeRadioUid: Boolean) {
        // An empty uid is stored only when notStoreSizeRadioUid is true. The highlight and the
        // manual flag below are updated either way.
        if (sizeRatioUid.isNotEmpty() || notStoreSizeRadioUid) {
            this.selectedSizeRatio = sizeRatioUid
            CacheUtils.setSelectedSizeRatio(sizeRatioUid)
        }

        // All five chips are reset to gray first, so at most one is highlighted. A uid that
        // matches none leaves them all gray.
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


        CacheUtils.isManualSelected = sizeRatioUid == getString(R.string.m)
    }


    override fun onQuantityChanged(sizeSet: CartSizeSet, isFocused: Boolean) {
        val list: List<View> = cartSizeSetAdapter.items
        val unitName = getSelectedUnitUid()

        if (unitName.equals("Set")) {
            var totalPcs = 0
            for (view: View in list) {
                val qty = view.findViewById<EditText>(R.id.etQty1).text.trim().toString()
                if (qty.isNotEmpty()) totalPcs += qty.toInt()
            }
            // Only the "Set" unit updates this flag; for other units it keeps its last value. A
            // non-numeric quantity throws in the toInt above.
            isShowAddDialog = totalPcs > 0
        }

        updateTotalQtyAndPrice(list)
    }

    private fun updateTotalQtyAndPrice(list: List<View>) {
        // Totals are left as they are until a product is loaded or while the list is empty.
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
                    // The multiplier cell must hold an integer; an empty or non-numeric value
                    // throws here.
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

                    // A cell that held only the separator or symbol is counted as 0.0 rather than
                    // failing to parse.
                    if (mrpIS.isEmpty()) mrpIS = "0.0"
                    if (netPrice.isEmpty()) netPrice = "0.0"

                    // Errors on every quantity field are cleared on each recount, so an old error
                    // never outlives the edit that caused it.
                    view.findViewById<EditText>(R.id.etQty1).error = null

                    val qtyOfSize = if (qty.isEmpty()) "0" else qty

                    // totalQty counts entered units; totalQty2 counts units times the size
                    // multiplier, e.g. 3 sets of 4 gives 3 and 12.
                    totalQty += (qtyOfSize.toInt() * 1)
                    totalQty2 += (qtyOfSize.toInt() * sizeMultiplier)

                    // With enableMultiplier on, or for any login type but READYSTOCK, a line costs
                    // qty × multiplier × MRP: qty 3, multiplier 4, MRP "/ 100.0" gives 3 × 4 ×
                    // 100.0 = 1200.0. READYSTOCK without the multiplier gives 3 × 100.0 = 300.0.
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

                    // Net price follows the same multiplier rule as MRP, so both totals stay in
                    // step.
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



    private fun updateStyleMasterDetails(styleMaster: StyleMaster) {
        // The product is stored before setUnits and the stock or order-item requests run, and
        // before the quantity totals, which do nothing while it is null.
        this.product = styleMaster
        setUnits()
        setDropCodes()
        // Stock is fetched only when stockCheck is exactly 1. Otherwise the stock text is cleared
        // and order items are loaded straight away.
        if (styleMaster.stockCheck != null && styleMaster.stockCheck == 1) {
            addOrEditCartPresenter.getStockDetails(styleMaster.uuid)
        } else {
            tvStockLabel1.text = ""
            addOrEditCartPresenter.getOrderItems()
        }

        // This runs after the branch above, so non-distributor logins see no stock text unless
        // displayStockToRetailer is set.
        if (!CacheUtils.isDistLogin && !CacheUtils.displayStockToRetailer) {
            tvStockLabel1.text = ""
        }


        // Shown as "CODE / SHORTCODE", or just the code when shortCode is null or empty.
        val code =
            if (!styleMaster.shortCode.isNullOrEmpty()) " / " + styleMaster.shortCode else ""
        tvProductCode1.text = styleMaster.code + code


        var productCostMrp = ""
        var productCostNetPrice = ""
        if (styleMaster.price != null) productCostMrp =
            "MRP : " + CacheUtils.currencySymbol + AppUtils.getFormattedPrice(styleMaster.price)
        if (styleMaster.netPrice != null) productCostNetPrice =
            "Net Price : " + CacheUtils.currencySymbol + AppUtils.getFormattedPrice(styleMaster.netPrice)

        // The " / " joiner is used only when both prices exist. With one price that one is shown;
        // with none the text is empty.
        val productCostText = if (styleMaster.price != null && styleMaster.netPrice != null) {
            "$productCostMrp / $productCostNetPrice"
        } else {
            "$productCostMrp$productCostNetPrice"
        }
        tvProductCost1.text = productCostText

        // Sleeve and fit are only made visible when present; this method does not hide them again.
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
        // Only the text is cleared; the label view stays visible.
        tvStockLabel1.text = ""
    }

    override fun processStockData(stockData: StockQtyItemSizecodeMap) {
        // The map is kept before updateStock runs, so that call and later recounts both see it.
        stockQtyItemSizecodeMap = stockData
        updateStock()
    }
}
