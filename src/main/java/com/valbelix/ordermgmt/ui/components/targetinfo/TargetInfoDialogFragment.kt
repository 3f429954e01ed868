/*
 * Shows a non-cancelable bottom sheet that totals a list of TargetItem values and lists them
 * through a TargetInfoAdapter. The items travel in the fragment arguments via newInstance.
 * onCreateDialog inflates the layout, computes quantity and amount totals once, and fills the
 * header with the amount totals. The swap icon flips the adapter between amounts and quantities,
 * redraws the rows and rewrites the header from the same precomputed totals, while the close icon
 * dismisses the sheet.
 */
package com.valbelix.ordermgmt.ui.components.targetinfo

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.bottomsheet.BottomSheetDialog
import com.valbelix.ordermgmt.R
import com.valbelix.ordermgmt.extensions.color
import com.valbelix.ordermgmt.extensions.drawable
import com.valbelix.ordermgmt.models.TargetItem
import com.valbelix.ordermgmt.ui.base.BaseBottomSheetDialog

import javax.inject.Inject
import kotlin.math.roundToInt

class TargetInfoDialogFragment : BaseBottomSheetDialog<TargetInfoContract.View, TargetInfoContract.Presenter>(),
    TargetInfoContract.View {

    /** Kept in the arguments, so that a dialog the system recreates shows them again. */
    @Suppress("UNCHECKED_CAST")
    val items get() = requireArguments().getSerializable(ITEMS) as List<TargetItem>

    private lateinit var bottomSheetDialog: BottomSheetDialog
    private lateinit var targetInfoAdapter: TargetInfoAdapter
    @Inject
    lateinit var targetInfoPresenter: TargetInfoPresenter

    override fun initPresenter() = targetInfoPresenter

    override fun injectDependencies() = applicationComponent.inject(this)

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The dialog from the base class is replaced below by one built with
        // BottomSheetDialogTheme, and that one is returned.
        bottomSheetDialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        val rootView = LayoutInflater.from(activity).inflate(R.layout.fragment_target_dialog, null)
        bottomSheetDialog = BottomSheetDialog(requireContext(),R.style.BottomSheetDialogTheme)
        // Both the fragment and the dialog are made non-cancelable, so back presses and outside
        // touches do not close it and only ivClose dismisses.
        isCancelable = false
        bottomSheetDialog.run {
            setContentView(rootView)
            setCancelable(false)
            show()
            window?.setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
            )
        }
        val tvTitle    = rootView.findViewById<TextView>(R.id.tvTitle)
        val tvTarget   = rootView.findViewById<TextView>(R.id.tvTarget)
        val tvActual   = rootView.findViewById<TextView>(R.id.tvActual)
        val tvGap      = rootView.findViewById<TextView>(R.id.tvGap)
        val tvQty      = rootView.findViewById<TextView>(R.id.tvQty)
        val tvMrp      = rootView.findViewById<TextView>(R.id.tvMrp)
        val ivSwap     = rootView.findViewById<ImageView>(R.id.ivSwap)
        val ivClose    = rootView.findViewById<ImageView>(R.id.ivClose)
        val rcvTarget  = rootView.findViewById<RecyclerView>(R.id.rcvTarget)

        tvTitle.text = "Target Information"
        // Totals are computed once here and captured by the swap listener, so they reflect the
        // items as they were when the dialog was created.
        val totalQty = items.sumBy { it.targetQty }
        val actualQty = items.sumBy { it.actualQty }
        // Each amount is rounded before summing, as the rows are. So 10.6 + 10.6
        // gives a header of 22 matching rows of 11 and 11.
        val totalTargetAmount = items.sumBy { it.targetAmount.roundToInt() }
        val totalAmount = items.sumBy { it.actualAmount.roundToInt() }
        // Gaps are target minus actual: target 50 and actual 30 give 20, while actual 60 gives
        // -10.
        val gapQty = totalQty - actualQty
        val gapAmount = totalTargetAmount - totalAmount

        tvTarget.text = "Target\n($totalTargetAmount)"
        tvActual.text = "Actual\n($totalAmount)"
        tvGap.text = "Gap\n($gapAmount)"

        targetInfoAdapter = TargetInfoAdapter()
        rcvTarget.adapter = targetInfoAdapter
        // items is read again from the arguments here; the adapter starts in amount mode, matching
        // the header just set.
        targetInfoAdapter.items = items
        targetInfoAdapter.notifyDataSetChanged()

        ivClose.setOnClickListener {
            dismiss()
        }

        ivSwap.setOnClickListener {
            // Flipping the flag alone does not redraw rows; notifyDataSetChanged makes every
            // visible row rebind in the new mode.
            targetInfoAdapter.isMRP = !targetInfoAdapter.isMRP
            targetInfoAdapter.notifyDataSetChanged()
            if (targetInfoAdapter.isMRP){
                tvTarget.text = "Target\n($totalTargetAmount)"
                tvActual.text = "Actual\n($totalAmount)"
                tvGap.text = "Gap\n($gapAmount)"
                tvMrp.setTextColor(requireContext().color(R.color.colorPrimary))
                tvQty.setTextColor(requireContext().color(R.color.colorGray))
            }
            else{
                tvTarget.text = "Target\n($totalQty)"
                tvActual.text = "Actual\n($actualQty)"
                tvGap.text = "Gap\n($gapQty)"
                tvMrp.setTextColor(requireContext().color(R.color.colorGray))
                tvQty.setTextColor(requireContext().color(R.color.colorPrimary))
            }
            // ic_radio_on marks quantity mode and ic_radio_off marks amount mode.
            ivSwap.setImageDrawable(
                requireContext().drawable(
                    if (targetInfoAdapter.isMRP) R.drawable.ic_radio_off else R.drawable.ic_radio_on
                )
            )
        }

        return bottomSheetDialog
    }

    companion object {
        private const val ITEMS = "items"

        /**
         * The list is copied into an ArrayList so it can be stored as Serializable and cast back
         * to a List when read.
         */
        fun newInstance(items: List<TargetItem>) = TargetInfoDialogFragment().apply {
            arguments = Bundle().apply { putSerializable(ITEMS, ArrayList(items)) }
        }
    }
}
