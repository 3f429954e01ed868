/*
 * A bottom sheet with two options and a close button. Only the category and the tag of the opening
 * ProductsFragment are kept in the arguments; the fragment is looked up by that tag each time an
 * option is tapped, so no reference to it is held across recreation. open closes the sheet first
 * and then, if the fragment and its ProductContract.View activity are found, lets that activity
 * navigate.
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
import com.valbelix.ordermgmt.data.local.models.Category
import com.valbelix.ordermgmt.extensions.fragmentByTagOrActivity
import com.valbelix.ordermgmt.extensions.setVisible
import com.valbelix.ordermgmt.utils.CacheUtils

/**
 * Offers the category's fit chart and the user's video conference, each shown only when its URL
 * is set; the pick goes to the products screen's activity. The category is kept in the arguments
 * with the products fragment's tag, so that a sheet the system recreates works as before.
 */
class MoreOptionsFragment : BottomSheetDialogFragment() {

    /**
     * A null category is allowed: the fit chart option is then hidden, and a null category is
     * passed on to the video conference navigation.
     */
    private val category get() = requireArguments().getSerializable(CATEGORY) as Category?
    private val productsFragment get() = fragmentByTagOrActivity(requireArguments().getString(LISTENER_TAG)) as? ProductsFragment

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        BottomSheetDialog(requireContext(), R.style.BottomSheetDialogTheme)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.layout_more_options_bottom_sheet, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<TextView>(R.id.tvFitChart).apply {
            // isNullOrEmpty covers both a null category and a null or empty URL.
            setVisible(!category?.fitChartUrl.isNullOrEmpty())
            // The listener is set even while the view is hidden; a hidden view gets no taps.
            setOnClickListener { open { fragment, host -> host.navigateToFitChart(fragment, category) } }
        }
        view.findViewById<TextView>(R.id.tvVideoConference).apply {
            setVisible(!CacheUtils.getLoginUser().videoConfUrl.isNullOrEmpty())
            setOnClickListener { open { fragment, host -> host.navigateToVideoConf(fragment, category) } }
        }
        view.findViewById<ImageView>(R.id.btnClose).setOnClickListener { dismiss() }
    }

    /**
     * open decides whether the option opens anything; the sheet closes in every case.
     */
    private fun open(action: (ProductsFragment, ProductContract.View) -> Unit) {
        // The fragment and host are read before dismiss, and the action runs after it.
        val fragment = productsFragment
        val host = fragment?.activity as? ProductContract.View
        dismiss()
        // If either one cannot be found, the tap only closes the sheet.
        if (fragment != null && host != null) action(fragment, host)
    }

    companion object {
        private const val CATEGORY = "category"
        private const val LISTENER_TAG = "listenerTag"

        /** [productsFragment]'s activity opens the picked option. */
        fun newInstance(category: Category?, productsFragment: ProductsFragment) = MoreOptionsFragment().apply {
            // A fragment added without a tag stores null here.
            arguments = Bundle().apply {
                putSerializable(CATEGORY, category)
                putString(LISTENER_TAG, productsFragment.tag)
            }
        }
    }
}
