/*
 * Shows a product's catalog id, its total quantity and a list of per-size quantities in a dialog
 * that only its close icon dismisses. newInstance puts the list and the OrderDetail into the
 * arguments bundle, and the getters read them back on each access. onCreateDialog builds the
 * AlertDialog around a custom view and styles its window. It then calls initUI, which fills the
 * texts and attaches the adapter. The presenter is injected into a lateinit field, so
 * injectDependencies must run before initPresenter is called, or the read throws.
 */
package com.valbelix.ordermgmt.ui.components.orders.order_qty_view

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.InsetDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.valbelix.ordermgmt.R
import com.valbelix.ordermgmt.data.local.models.OrderDetail
import com.valbelix.ordermgmt.models.CartSizeSet
import com.valbelix.ordermgmt.ui.base.BaseDialogFragment
import com.valbelix.ordermgmt.ui.common.Progress
import javax.inject.Inject

class OrderQtyViewDialogFragment : BaseDialogFragment<OrderQtyViewDialogContract.View, OrderQtyViewDialogContract.Presenter>() {

    /** Kept in the arguments, so that a dialog the system recreates shows them again. */
    @Suppress("UNCHECKED_CAST")
    private val orderQtyList get() = requireArguments().getSerializable(ORDER_QTY_LIST) as ArrayList<CartSizeSet>
    /**
     * The cast is to a nullable type, so a missing or null entry yields null instead of throwing.
     */
    val orderDetail get() = requireArguments().getSerializable(ORDER_DETAIL) as OrderDetail?


    @Inject
    lateinit var orderQtyViewDialogFragmentPresenter: OrderQtyViewDialogFragmentPresenter
    private lateinit var rcvViewOrderQtyDetails: RecyclerView

    private lateinit var orderQtyViewAdapter: OrderQtyViewAdapter

    private lateinit var alertDialog: AlertDialog

    private lateinit var progress: Progress

    override fun initPresenter(): OrderQtyViewDialogFragmentPresenter {
        return orderQtyViewDialogFragmentPresenter
    }

    override fun injectDependencies() {
        applicationComponent.inject(this)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val builder = super.onCreateDialog(savedInstanceState)
        progress = Progress(context = requireContext(), titleRes = R.string.please_wait)
        val dialogLayoutInflater: LayoutInflater = LayoutInflater.from(activity)
        val dialogView = dialogLayoutInflater.inflate(R.layout.dialog_view_cart, null)
        // setPadding takes pixels, so these values do not scale with screen density.
        dialogView.setPadding(4, 20, 4, 8)
        val closeIv = dialogView.findViewById<ImageView>(com.valbelix.ordermgmt.re.R.id.closeIv)
        alertDialog = AlertDialog.Builder(requireContext())
            .setView(dialogView)
            .setCancelable(false)
            .create()
        // The builder flag, the fragment flag and the outside-touch flag together stop back
        // presses and outside taps from closing the dialog, so dismissal comes only from closeIv.
        isCancelable = false
        alertDialog.setCanceledOnTouchOutside(false)
        alertDialog.setOnShowListener {

        }
        val backgroundColor: ColorDrawable = ColorDrawable(Color.TRANSPARENT)
        // The transparent drawable is inset by 55 pixels on every side, which leaves a transparent
        // margin around the dialog content.
        val inset: InsetDrawable = InsetDrawable(backgroundColor, 55)
        // After create() has run the dialog has a window, so the non-null assertions do not throw
        // here.
        alertDialog.window!!.setBackgroundDrawable(inset)
        alertDialog.window!!.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        // The window is anchored to the top-start corner instead of the default centre.
        alertDialog.window!!.setGravity(Gravity.TOP or Gravity.START)
        closeIv.setOnClickListener {
            dismiss()
        }
        initUI(dialogView)
        return alertDialog
    }

    private fun initUI(view: View?) {
        view?.findViewById<TextView>(com.valbelix.ordermgmt.re.R.id.tvProductCode)?.text = orderDetail?.catalogUid
        // If orderDetail is null, the template renders "Total Qty: null".
        view?.findViewById<TextView>(com.valbelix.ordermgmt.re.R.id.tvTotalQty)?.text = "Total Qty: ${orderDetail?.qtyMultiplied}"
        // This throws a NullPointerException if view is null or if the layout lacks the
        // RecyclerView id.
        rcvViewOrderQtyDetails = view?.findViewById(R.id.rcvViewOrderQtyDetails)!!
        orderQtyViewAdapter = OrderQtyViewAdapter()
        rcvViewOrderQtyDetails.adapter = orderQtyViewAdapter
        // The adapter keeps the list it is given, which here is the arguments' list.
        orderQtyViewAdapter.sizeSetList = orderQtyList
        // Assigning sizeSetList alone does not redraw, so the adapter is notified explicitly.
        orderQtyViewAdapter.notifyDataSetChanged()
    }

    companion object {
        private const val ORDER_QTY_LIST = "orderQtyList"
        private const val ORDER_DETAIL = "orderDetail"

        /**
         * Both values are Serializable, so they survive when the system recreates the fragment
         * from its arguments.
         */
        fun newInstance(orderQtyList: ArrayList<CartSizeSet>, orderDetail: OrderDetail?) = OrderQtyViewDialogFragment().apply {
            arguments = Bundle().apply {
                putSerializable(ORDER_QTY_LIST, orderQtyList)
                putSerializable(ORDER_DETAIL, orderDetail)
            }
        }
    }
}
