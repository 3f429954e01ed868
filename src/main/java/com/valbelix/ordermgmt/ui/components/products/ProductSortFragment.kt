/*
 * Shows a bottom sheet of sort options for the products list and reports the chosen sort key to a
 * ProductsFragment. newInstance stores that listener in a companion field that every instance
 * shares; without that call the listener stays null and choices are dropped. onViewCreated wires
 * the option views, labels the delivery-month options and highlights the option that matches the
 * sort key in the cached product list request. Tapping an option sends its key, such as
 * "PRICEASC", to the listener, and every click then dismisses the sheet. onDestroy clears the
 * shared listener.
 */
package com.valbelix.ordermgmt.ui.components.products

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.valbelix.ordermgmt.R
import com.valbelix.ordermgmt.extensions.color
import com.valbelix.ordermgmt.utils.AppUtils
import com.valbelix.ordermgmt.utils.CacheUtils

class ProductSortFragment : BottomSheetDialogFragment(), View.OnClickListener {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the dialog fragment adds the view to its own dialog.
        return inflater.inflate(R.layout.layout_product_sort_bottom_sheet, container, false)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Replaces the default dialog so the sheet uses BottomSheetDialogTheme.
        return BottomSheetDialog(requireContext(), R.style.BottomSheetDialogTheme)

    }
    interface ItemClickListener {
        fun onItemClick(item: String)
    }
    /**
     * Stores productsFragment in the companion field shared by all instances, then returns a new
     * fragment; the returned instance holds no listener of its own.
     */
    fun newInstance(productsFragment : ProductsFragment): ProductSortFragment {
        mListener = productsFragment
        return ProductSortFragment()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<TextView>(R.id.tvOfferMonthHTL).setOnClickListener(this)
        requireView().findViewById<TextView>(R.id.tvOfferMonthLTH).setOnClickListener(this)
        requireView().findViewById<TextView>(R.id.tvPriceHighToLow).setOnClickListener(this)
        requireView().findViewById<TextView>(R.id.tvPriceLowToHigh).setOnClickListener(this)
        requireView().findViewById<TextView>(R.id.tvPopularity).setOnClickListener(this)
        requireView().findViewById<TextView>(R.id.tvWhatsNew).setOnClickListener(this)
        // If the cached offer month is null or empty, the label falls back to "Delivery Month".
        // Otherwise the month text is used; if getOfferMonth() returns "Offer", the label reads
        // "Offer - Low to High ".
        requireView().findViewById<TextView>(R.id.tvOfferMonthLTH).text = if(CacheUtils.getOfferMonth()?.isNotEmpty() == true) "${CacheUtils.getOfferMonth()} - Low to High " else "Delivery Month - Low to High "
        requireView().findViewById<TextView>(R.id.tvOfferMonthHTL).text = if(CacheUtils.getOfferMonth()?.isNotEmpty() == true) "${CacheUtils.getOfferMonth()} - High to Low " else "Delivery Month - High to Low "
        // Each key here is the same string onClick sends for that option, so the last chosen sort
        // is highlighted; a null or unrecognised key highlights nothing.
        when (CacheUtils.getProductListRequest().sortBy) {
            "OFFERMONTHASC" -> setTextViewColor(requireView().findViewById<TextView>(R.id.tvOfferMonthLTH))
            "OFFERMONTHDESC" -> setTextViewColor(requireView().findViewById<TextView>(R.id.tvOfferMonthHTL))
            "PRICEDESC" -> setTextViewColor(requireView().findViewById<TextView>(R.id.tvPriceHighToLow))
            "PRICEASC" -> setTextViewColor(requireView().findViewById<TextView>(R.id.tvPriceLowToHigh))
            "POP" -> setTextViewColor(requireView().findViewById<TextView>(R.id.tvPopularity))
            "NEW" -> setTextViewColor(requireView().findViewById<TextView>(R.id.tvWhatsNew))
        }
        requireView().findViewById<ImageView>(R.id.btnClose)
            .setOnClickListener(this)
        // Hides the soft keyboard as the sheet opens.
        AppUtils.hideKeyboard(requireActivity())
    }

    @Suppress("NAME_SHADOWING")
    private fun setTextViewColor(tv: View) {
        val tv = tv as TextView
        // The colour is applied only while the host activity is not finishing.
        if (activity?.isFinishing != true) {
            tv.setTextColor(requireActivity().color(R.color.colorPrimary))
        }
    }


    companion object {
        /**
         * Static, so it outlives individual sheets; onDestroy resets it to null.
         */
        var mListener: ProductsFragment? = null
    }

    override fun onDestroy() {
        // Clearing it drops the reference to the ProductsFragment once this sheet is destroyed; a
        // later sheet needs newInstance again before its choices reach anyone.
        mListener = null
        super.onDestroy()
    }

    override fun onClick(v: View?) {
        when (v!!.id) {
            R.id.btnClose -> dismiss()
            R.id.tvOfferMonthHTL -> mListener?.onItemClick("OFFERMONTHDESC")
            R.id.tvOfferMonthLTH -> mListener?.onItemClick("OFFERMONTHASC")
            R.id.tvPriceHighToLow -> mListener?.onItemClick("PRICEDESC")
            R.id.tvPriceLowToHigh -> mListener?.onItemClick("PRICEASC")
            R.id.tvPopularity -> mListener?.onItemClick("POP")
            R.id.tvWhatsNew -> mListener?.onItemClick("NEW")
            else -> {}
        }
        // Runs after every click, including the close button and ids that fall to else, so the
        // sheet closes after each choice.
        dismiss()
    }
}
