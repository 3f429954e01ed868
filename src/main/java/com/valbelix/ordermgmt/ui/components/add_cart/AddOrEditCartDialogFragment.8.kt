package com.valbelix.ordermgmt.ui.components.add_cart

import android.view.View
import android.widget.AdapterView
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Spinner
import android.widget.TextView
import com.valbelix.ordermgmt.R
import com.valbelix.ordermgmt.data.local.models.StyleMaster
import com.valbelix.ordermgmt.data.remote.models.User
import com.valbelix.ordermgmt.extensions.color
import com.valbelix.ordermgmt.extensions.setVisible
import com.valbelix.ordermgmt.models.StockQtyItemSizecodeMap
import com.valbelix.ordermgmt.ui.base.BaseBottomSheetDialog
import com.valbelix.ordermgmt.ui.components.multicustomer.MultiCustomerListener
import com.valbelix.ordermgmt.utils.CacheUtils
import com.valbelix.ordermgmt.utils.CustomSpinner

class AddOrEditCartDialogFragment : BaseBottomSheetDialog<AddOrEditCartContract.View, AddOrEditCartContract.Presenter>(), AddOrEditCartContract.View, View.OnClickListener, AdapterView.OnItemSelectedListener, View.OnTouchListener, MultiCustomerListener {
    private var product: StyleMaster? = null
    private var selectedCustomerCount = 0
    var isMultiStore: Boolean=false
    lateinit var cartSizeSetAdapter: AddEditCartSizeSetAdapter
    private lateinit var tvD:TextView
    private lateinit var tvC:TextView
    private lateinit var tvB:TextView
    private lateinit var tvA:TextView
    private lateinit var tvManual:TextView
    private lateinit var tvCharLimit1:TextView
    private lateinit var tvCharLimit2:TextView
    private lateinit var tvCharLimit3:TextView
    private lateinit var tvCharLimit4:TextView
    private lateinit var spDrop:Spinner
    private lateinit var spUnitUid:Spinner
    private lateinit var llUnitUid1:LinearLayout
    private lateinit var btnAdd:Button
    private lateinit var btnAddAndClose:Button

    // stock
    private var stockQtyItemSizecodeMap: StockQtyItemSizecodeMap? = null

    private val loginUser: User = CacheUtils.getLoginUser()

    /**
     * Refreshes the per-size stock labels and the add controls. With no stock map, only quantity
     * editing and whether size sets exist are applied.
     */
    private fun updateStock() {
        val hasBeenSet = cartSizeSetAdapter.sizeSetList.isNotEmpty()
        if (stockQtyItemSizecodeMap == null) {
            if (!isAdded) {
                return
            }
            // Quantity is editable unless several customers are selected for a multi store order
            for (view in cartSizeSetAdapter.items) {
                view.findViewById<EditText>(R.id.etQty1).isEnabled = !isMultiStore || isMultiStore && selectedCustomerCount == 1
            }
            // Without stock data, the add controls depend only on whether any size set is loaded.
            enableDisableButtons(hasBeenSet)
            return
        }
        if (!isAdded) {
            return
        }
        val stockQtyItemSizecodeMap = stockQtyItemSizecodeMap!!
        val itemViews = cartSizeSetAdapter.itemViews
        val isDisplayStockToRetailer = CacheUtils.getDisplayStockToRetailer()
        val totalStock = stockQtyItemSizecodeMap.entries.sumOf {
            it.value.sumOf { it.qty }
        }
        // Uses the raw sums, so negative entries offset positive ones. For example, sizes with 3
        // and -3 give 0 and keep the controls disabled.
        enableDisableButtons(totalStock > 0 && hasBeenSet)

        val grayColor = context?.color(R.color.colorGrayLight)

        val grayLowColor = context?.color(R.color.colorNeutral1)

        // Update stock for each size
        for (view in itemViews) {
            // The fragment can detach partway through the loop, so the check is repeated for every
            // row.
            if (!isAdded) {
                return
            }
            // get StockQtyItems using SizeCode
            val stockItems = stockQtyItemSizecodeMap[view.findViewById<TextView>(R.id.tvSize).text.toString()]
            if (stockItems != null) {
                // Negative totals are clamped to 0, so they take the "NA" path below.
                val stock = stockItems.sumOf { it.qty }.let { if (it <= 0) 0 else it }
                view.findViewById<TextView>(R.id.tvStock).text = stock.toString()
                // The label caps at "> 4" while tvStock keeps the exact count. For example, 7
                // shows "> 4" and 3 shows "3".
                if (stock > 4) {
                    view.findViewById<TextView>(R.id.tvStockDisplay).text = "> 4"
                } else {
                    view.findViewById<TextView>(R.id.tvStockDisplay).text = stock.toString()
                }
                view.findViewById<LinearLayout>(R.id.llStockInfo).setTag(stockItems)
                view.findViewById<TextView>(R.id.tvStockDisplay).setVisible(true)
                view.findViewById<ImageView>(R.id.ivStockInfo).setVisible(true)
                view.findViewById<View>(R.id.ivStockInfoSpace).setVisible(false)
                // Same quantity rule as the no-stock branch.
                view.findViewById<EditText>(R.id.etQty1).isEnabled = !isMultiStore || isMultiStore && selectedCustomerCount == 1
                // The colours are null once the context is gone, so the recolouring is skipped
                // then.
                if (grayLowColor != null) {
                    view.findViewById<TextView>(R.id.tvSize)
                        .setTextColor(grayLowColor)
                    view.findViewById<TextView>(R.id.tvMrp).setTextColor(grayLowColor)
                    view.findViewById<TextView>(R.id.tvNetPrice).setTextColor(grayLowColor)
                }
                // Runs after the indicators are made visible, so non-distributor logins hide them
                // unless the display-stock flag is set.
                if (!CacheUtils.isDistLogin() && !isDisplayStockToRetailer) {
                    view.findViewById<TextView>(R.id.tvStockDisplay).setVisible(false)
                    view.findViewById<ImageView>(R.id.ivStockInfo).setVisible(false)
                }
                // Comes last so that "NA" and the gray colour override the text and colours set
                // above.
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

        // Only the two buttons are dimmed. The other controls are just disabled.
        val alphaValue = if (!isEnable) {
            0.3f  // If isEnable is false, alpha should be 0.3 (visible but disabled)
        } else {
            1.0f  // If isEnable is true, alpha should be 1.0 (fully visible)
        }

        btnAdd.alpha = alphaValue
        btnAddAndClose.alpha = alphaValue
    }

    private fun setUnits() {
        // Spinner adapters below need the host activity, so nothing is built while it is
        // finishing.
        if (activity != null && requireActivity().isFinishing) return

        if (CacheUtils.getDisablePC()) {
            // The login format must be non-null whenever the disable-PC flag is set. Matching
            // formats get only "Set", and the rest get "Set" and "Pc".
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
            // unitUids is split on commas without trimming. "Set,Pc" gives two entries, but "Set,
            // Pc" gives " Pc".
            spUnitUid.adapter = CustomSpinner(
                requireActivity(),
                android.R.layout.simple_list_item_1,
                (product!!.unitUids.split(",")).toTypedArray(),
                "unit_uid_sp"
            )
        } else {
            // With no unit options, the whole unit row is hidden instead of showing an empty
            // spinner.
            llUnitUid1.setVisible(false)
        }
    }



}
