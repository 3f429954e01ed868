package com.valbelix.ordermgmt.ui.components.add_cart

import android.view.View
import android.widget.AdapterView
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import com.valbelix.ordermgmt.R
import com.valbelix.ordermgmt.data.local.models.CatalogPrice
import com.valbelix.ordermgmt.data.local.models.SizeRatio
import com.valbelix.ordermgmt.data.local.models.StyleMaster
import com.valbelix.ordermgmt.extensions.color
import com.valbelix.ordermgmt.extensions.setVisible
import com.valbelix.ordermgmt.extensions.withDelay
import com.valbelix.ordermgmt.models.CartSizeSet
import com.valbelix.ordermgmt.models.catalogPrice.CatalogPriceItem
import com.valbelix.ordermgmt.ui.base.BaseBottomSheetDialog
import com.valbelix.ordermgmt.ui.components.multicustomer.MultiCustomerListener
import com.valbelix.ordermgmt.utils.CacheUtils

class AddOrEditCartDialogFragment : BaseBottomSheetDialog<AddOrEditCartContract.View, AddOrEditCartContract.Presenter>(), AddOrEditCartContract.View,
    View.OnClickListener, AdapterView.OnItemSelectedListener, View.OnTouchListener,
    MultiCustomerListener {

    internal lateinit var cartSizeSetAdapter: AddEditCartSizeSetAdapter

    private lateinit var loadingSpinner: ProgressBar

    private lateinit var tvCharLimit1: TextView
    private lateinit var tvCharLimit2: TextView
    private lateinit var tvCharLimit3: TextView
    private lateinit var tvCharLimit4: TextView

    private lateinit var tvPriceLabel1: TextView

    private var product: StyleMaster? = null
    private val catalogPriceList = mutableListOf<CatalogPriceItem>()

    private var prevSizeRatioCode: String = ""
    internal var selectedSizeRatio: String = ""

    /**
     * Rows and size ratios are paired by position, so row n gets cartSizeSets[n]. Every qty must
     * be non-null, and an empty list leaves the fields untouched.
     */
    override fun updateCartSizeSetPreviousData(cartSizeSets: MutableList<SizeRatio>) {
        val views = cartSizeSetAdapter.getItems()
        if (cartSizeSets.isNotEmpty()) {
            var count = 0
            var totalQuantity = 0
            cartSizeSets.map { it.qty }.forEach { totalQuantity += it!! }
            setTotalQuantity(totalQuantity)
            views.forEach { result ->
                result.findViewById<EditText>(R.id.etQty1).clearFocus()
                // A zero quantity is shown as an empty field rather than "0".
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

    override fun setPreviousSizeRatio(sizeRatioUid: String) {
        prevSizeRatioCode = sizeRatioUid
    }

    /**
     * After this runs, prevSizeRatioCode always equals selectedSizeRatio.
     */
    override fun updateSizeSet(sizeSetList: MutableList<CartSizeSet>, blockSizeSet: Boolean) {
        try {
            if (prevSizeRatioCode.isEmpty() || prevSizeRatioCode != selectedSizeRatio) {
                prevSizeRatioCode = selectedSizeRatio
            }
            activity?.runOnUiThread {
                // Text watching is off and the limit is narrowed while the list is rebound, so
                // refilled fields do not fire quantity edits.
                setCharSetToEditTexts(4)
                cartSizeSetAdapter.setWatchTextChange(false)
                cartSizeSetAdapter.setSizeSetList(sizeSetList as ArrayList<CartSizeSet>)
                cartSizeSetAdapter.dataNotifySetChanged()
                hideProgressSpinner()
                // Watchers and the normal limit come back only after the 300 ms delay, once the
                // rebind has settled. Prices are recomputed then, unless blockSizeSet is set.
                withDelay(300) {
                    setCharSetToEditTexts(TEXT_CHANGE_LIMIT)
                    cartSizeSetAdapter.setWatchTextChange(true)
                    if (!blockSizeSet) {
                        updatePrices()
                    }
                }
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
     * All four indicators are reset to gray first, so exactly one ends up highlighted. Any
     * position other than 1 to 3 selects the fourth.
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

    internal fun updatePrices() {
        try {
            // Nothing is touched once the hosting activity is finishing.
            if (activity != null) if (requireActivity().isFinishing) return
            val views = cartSizeSetAdapter.getItems()
            // Catalog prices keyed by size code followed by unit uid
            val priceInfoMap = mutableMapOf<String, CatalogPrice>()
            catalogPriceList.forEach {
                val priceInfo = CatalogPrice()
                // An entry with neither price nor net price is stored as a default CatalogPrice,
                // so lookups still find the key.
                if (it.netPrice != null || it.price != null) {
                    priceInfo.netPrice = it.netPrice
                    priceInfo.price = it.price
                }
                // For example, size code "M" with unit uid "U1" gives the key "MU1".
                priceInfoMap[it.sizeCode + it.unitUid] = priceInfo
            }

            var catalogPriceMap: Map<String, CatalogPrice>? = null

            // The product's own price map wins, and catalogPriceList is used only when that map is
            // null or empty.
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
                // Keys are trimmed so they match the trimmed size text plus the unit uid built
                // above.
                catalogPriceMap.forEach { (key, value) ->
                    priceMap[key.trim()] = value
                }

                if (::tvPriceLabel1.isInitialized) tvPriceLabel1.setVisible(true)
                views.forEach { result ->
                    if (activity != null) if (requireActivity().isFinishing) return
                    result.findViewById<LinearLayout>(R.id.llPriceNetPrice).setVisible(true)
                    // When disableAmt is 1, the price row is hidden but its values are still
                    // filled in.
                    if (CacheUtils.disableAmt == 1) {
                        result.findViewById<LinearLayout>(R.id.llPriceNetPrice).setVisible(false)
                    }
                    val size = result.findViewById<TextView>(R.id.tvSize).text.toString().trim()
                    val catPrice = priceMap[("$size${builder}")]
                    // A size with no matching catalog entry falls back to the product-level price
                    // and net price.
                    val priceString = (catPrice?.price ?: product!!.price)?.toString() ?: ""
                    val netPriceString = (catPrice?.netPrice ?: product!!.netPrice)?.toString() ?: ""
                    // The multiplier shown is 1 when no catalog entry matches.
                    val multiplier = catPrice?.multiplier ?: 1
                    result.findViewById<TextView>(R.id.tvMrp).text = priceString
                    if (netPriceString.isEmpty()) {
                        result.findViewById<TextView>(R.id.tvNetPrice).text = ""
                    } else {
                        result.findViewById<TextView>(R.id.tvNetPrice).text = " / $netPriceString"
                    }
                    result.findViewById<TextView>(R.id.tvMul).text = multiplier.toString()
                }
            } else {
                if (null != product) {
                    views.forEach { result ->
                        result.findViewById<LinearLayout>(R.id.llPriceNetPrice).setVisible(true)
                        if (CacheUtils.disableAmt == 1) {
                            result.findViewById<LinearLayout>(R.id.llPriceNetPrice).setVisible(false)
                        }
                        result.findViewById<TextView>(R.id.tvMrp).text = (product?.price ?: 0.0).toString()
                        val netPriceString = (product?.netPrice ?: "")
                        // The header reads MRP alone when there is no net price, and price/net
                        // price otherwise.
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
            updateTotalQtyAndPrice(views)
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

}
