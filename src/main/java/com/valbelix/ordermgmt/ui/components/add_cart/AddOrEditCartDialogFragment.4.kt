package com.valbelix.ordermgmt.ui.components.add_cart

import android.os.Bundle
import android.view.View
import android.widget.AdapterView
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import com.google.firebase.analytics.FirebaseAnalytics
import com.valbelix.ordermgmt.R
import com.valbelix.ordermgmt.data.local.models.Category
import com.valbelix.ordermgmt.data.local.models.StyleMaster
import com.valbelix.ordermgmt.data.local.models.Wishlist
import com.valbelix.ordermgmt.extensions.color
import com.valbelix.ordermgmt.extensions.setVisible
import com.valbelix.ordermgmt.models.AddOrderItem
import com.valbelix.ordermgmt.models.catalogPrice.CatalogPriceItem
import com.valbelix.ordermgmt.ui.base.BaseBottomSheetDialog
import com.valbelix.ordermgmt.ui.components.multicustomer.MultiCustomerListener
import com.valbelix.ordermgmt.utils.CacheUtils
import java.util.Locale

class AddOrEditCartDialogFragment : BaseBottomSheetDialog<AddOrEditCartContract.View, AddOrEditCartContract.Presenter>(),
        AddOrEditCartContract.View, View.OnClickListener, AdapterView.OnItemSelectedListener, View.OnTouchListener,
    MultiCustomerListener {

    private var isAddCloseVisible = false
    private var isStockCheckEnabled = false

    private lateinit var chipGroup1: ChipGroup
    private lateinit var svChips1: ScrollView
    private lateinit var etRatingView1: EditText
    private lateinit var etComment1: EditText
    lateinit var cartSizeSetAdapter: AddEditCartSizeSetAdapter
    private lateinit var btnAddAndClose: Button
    private var isAllStoresSelected = false
    private var selectedCustomerCount = 0
    private lateinit var totalQty2: TextView

    private lateinit var firebaseAnalytics: FirebaseAnalytics

    private var product: StyleMaster? = null
    private val category: Category? = null
    private val catalogPriceList: List<CatalogPriceItem>? = null
    private var wishList: List<Wishlist> = emptyList()
    private var prodRating = ""
    var selectedSizeRatio = ""
    var isMultiStore = false

    private fun loadData() {
        getAddOrEditCartPresenter().getMultiCustDetails(product, category, catalogPriceList)
        // Without a product, the wishlist branch runs even when the wishlist is empty. It then
        // shows the dummy size set and no chips.
        if (wishList.isEmpty() && product != null) {
            updateStyleMasterDetails(product!!)
        } else {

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

        updateCharLimit(CacheUtils.getCharSetLimit())

    }

    override fun setAddAndCloseVisibility(isVisible: Boolean) {
        // The flag is kept alongside the button state, so the requested visibility is recorded
        // even if the button is not shown.
        isAddCloseVisible = isVisible
        ((btnAddAndClose)?.setVisible(isVisible))
    }

    private fun logFirebaseEvent() {
        // Analytics failures are printed and swallowed, so they never interrupt the caller.
        try {
            firebaseAnalytics = FirebaseAnalytics.getInstance(requireContext())
            val bundle = Bundle()
            bundle.putString(FirebaseAnalytics.Param.ITEM_ID, product?.uuid)
            firebaseAnalytics.logEvent(FirebaseAnalytics.Event.ADD_TO_CART, bundle)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    internal fun performSaveAction() {
        // Multi-store orders need a size set when all stores or more than one customer are picked.
        // A single picked customer can save without one.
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
     * and 4 size rows give 12 items. Each item is built from product, not the wishlist entry.
     */
    private fun getValuesAndSaveForWishList() {

        val items = cartSizeSetAdapter.items
        val unitUid = getSelectedUnitUid()
        if (items.isNotEmpty()) {
            val listToSave1 = mutableListOf<AddOrderItem>()
            var size0_2 = ""
            var qty0 = ""
            var mrp0 = ""
            var netPrice0 = ""
            for (i in 0 until wishList.size) {

                for (view in items) {
                    size0_2 = view.findViewById<TextView>(R.id.tvSize).text.toString()
                    qty0 = view.findViewById<EditText>(R.id.etQty1).text.trim().toString()
                    mrp0 = view.findViewById<TextView>(R.id.tvMrp).text.toString()
                    netPrice0 = view.findViewById<TextView>(R.id.tvNetPrice).text.toString()
                    // tvMul must hold an integer, or toInt throws NumberFormatException and the
                    // save stops.
                    val mult = view.findViewById<TextView>(R.id.tvMul).text.toString().toInt()
                    val selectedDrop = getSelectedDrop()

                    // Strip the "/" separator and the currency symbol from the displayed prices
                    if (mrp0.isNotEmpty())
                        // Removes every "/" and the cached currency symbol, leaving the bare
                        // number. With symbol "$", "$ 120/" becomes "120".
                        mrp0 = mrp0.replace("/", "").trim().replace(CacheUtils.getCurrencySymbol(), "").trim()

                    if (netPrice0.isNotEmpty())
                        netPrice0 = netPrice0.replace("/", "").trim().replace(CacheUtils.getCurrencySymbol(), "").trim()



                    if (qty0.isEmpty())
                        qty0 = "0"
                    else if (qty0 != "0" && product?.minOrderQty != null && unitUid == product?.unitUid && qty0.toInt() < product?.minOrderQty!!) {
                        // A row below minOrderQty is still accepted when the total in totalQty2
                        // reaches the minimum. With minimum 10, row 4 and total 12, it passes;
                        // with total 8, it fails.
                        val confirmedPriceListTotalItems = totalQty2.text.trim().toString().toInt()

                        if (confirmedPriceListTotalItems < product?.minOrderQty!!) {
                            val etQuantity = view.findViewById<EditText>(R.id.etQty1)
                            showMinQtyError(etQuantity)
                            // Returning here drops every item collected so far, so a single
                            // failing row means nothing is saved.
                            return
                        }
                    } else if (qty0 != "0" && (product?.unitUids == null || product?.unitUids!!.isEmpty()) && product?.minOrderQty != null && qty0.toInt() < product?.minOrderQty!!) {
                        // This branch treats a null unitUids the same as an empty list. The other
                        // save path applies the minimum only when the list is empty.
                        val confirmedPriceListTotalItems = totalQty2.text.trim().toString().toInt()

                        if (confirmedPriceListTotalItems < product?.minOrderQty!!) {
                            val etQuantity = view.findViewById<EditText>(R.id.etQty1)
                            showMinQtyError(etQuantity)
                            return
                        }
                    }

                    val master = StyleMaster()
                    master.uuid = wishList.get(i).uuid
                    master.catUid = wishList.get(i).catUid
                    master.price = wishList.get(i).price
                    master.netPrice = wishList.get(i).netPrice
                    master.subCatUid = wishList.get(i).subCatUid
                    master.shortCode = wishList.get(i).shortCode
                    master.imageUid = wishList.get(i).imageUid


                    val item = AddOrderItem(product!!, size0_2, qty0, selectedSizeRatio,
                            etRatingView1.text.toString(), selectedDrop, etComment1.text.toString(),
                            mrp0, unitUid, netPrice0, category, mult)
                    listToSave1.add(item)

                }
            }
            // This is reached only if no row failed the check. It is not called at all when the
            // adapter has no rows.
            getAddOrEditCartPresenter().addAllItemsToCart(listToSave1)
        }
    }

    private fun getValuesAndSave() {
        val items = cartSizeSetAdapter.items
        val unitUid = getSelectedUnitUid()

        val listToSave = mutableListOf<AddOrderItem>()
        var size0_1 = ""
        var qty0_ = ""
        var mrp0_ = ""
        var netPrice0_ = ""
        var stock0 = ""

        for (view in items) {
            size0_1 = view.findViewById<TextView>(R.id.tvSize).text.toString()
            qty0_ = view.findViewById<EditText>(R.id.etQty1).text.trim().toString()
            mrp0_ = view.findViewById<TextView>(R.id.tvMrp).text.toString()
            netPrice0_ = view.findViewById<TextView>(R.id.tvNetPrice).text.toString()
            stock0 = view.findViewById<TextView>(R.id.tvStock).text.toString()
            val mult = view.findViewById<TextView>(R.id.tvMul).text.toString().toInt()
            val selectedDrop = getSelectedDrop()

            // Strip the "/" separator and the currency symbol from the displayed prices
            if (mrp0_.isNotEmpty())
                mrp0_ = mrp0_.replace("/", "").trim().replace(CacheUtils.getCurrencySymbol(), "").trim()

            if (netPrice0_.isNotEmpty())
                netPrice0_ = netPrice0_.replace("/", "").trim().replace(CacheUtils.getCurrencySymbol(), "").trim()

            // A row whose price and quantity block is hidden always saves quantity 0, whatever its
            // field holds.
            if (view.findViewById<LinearLayout>(R.id.llPriceQty).visibility == View.GONE) {
                qty0_ = "0"
            }

            // An empty stock label becomes "NA". With stock checks on, any positive quantity on
            // such a row is rejected as out of stock.
            if (stock0.isEmpty())
                stock0 = "NA"

            if (qty0_.isEmpty())
                qty0_ = "0"
            // A quantity above a numeric stock is rejected. A stock label that is not an integer
            // makes toInt throw.
            if (isStockCheckEnabled) {
                if (stock0 == "NA" && qty0_ != null && qty0_.toInt() > 0) {
                    val etQuantity = view.findViewById<EditText>(R.id.etQty1)
                    showOOSErrorForSize(etQuantity, size0_1)
                    return
                } else if (stock0 != "NA" && qty0_ != "0" && qty0_.toInt() > stock0.toInt()) {
                    val etQuantity = view.findViewById<EditText>(R.id.etQty1)
                    showOOSError(etQuantity, stock0.toInt())
                    return
                }
            }

            // The minimum applies only when the selected unit is the product's own unit, or when
            // the product has an empty unit list.
            if (qty0_ != "0" && product?.minOrderQty != null && unitUid == product?.unitUid && qty0_.toInt() < product?.minOrderQty!!) {
                val confirmedPriceListTotalItems = totalQty2.text.trim().toString().toInt()

                if (confirmedPriceListTotalItems < product?.minOrderQty!!) {
                    val etQuantity = view.findViewById<EditText>(R.id.etQty1)
                    showMinQtyError(etQuantity)
                    return
                }
            } else if (qty0_ != "0"
                && product?.unitUids?.isEmpty() == true
                && product?.minOrderQty != null && qty0_.toInt() < product?.minOrderQty!!) {
                val confirmedPriceListTotalItems = totalQty2.text.trim().toString().toInt()

                if (confirmedPriceListTotalItems < product?.minOrderQty!!) {
                    val etQuantity = view.findViewById<EditText>(R.id.etQty1)
                    showMinQtyError(etQuantity)
                    return
                }
            }


            // The typed rating is uppercased with Locale.ROOT, so the result does not depend on
            // the device language.
            var prating = etRatingView1.text.toString().uppercase(Locale.ROOT)

            // A stored product rating overrides the typed one. A stored "NA" clears the rating to
            // an empty string.
            if (prodRating.isNotEmpty() && prodRating != "NA")
                prating = prodRating

            if (prodRating == "NA")
                prating = ""

            val item = AddOrderItem(product!!, size0_1, qty0_, selectedSizeRatio,
                    prating, selectedDrop, etComment1.text.toString(),
                    mrp0_, unitUid, netPrice0_, category, mult)
            listToSave.add(item)

        }
        // This runs even when the list is empty, so the presenter can receive an empty batch.
        getAddOrEditCartPresenter().addAllItemsToCart(listToSave)
    }

}
