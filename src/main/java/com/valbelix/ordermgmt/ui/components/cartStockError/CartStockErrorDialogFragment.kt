/*
 * Shows in a bottom sheet the cart lines refused for stock. newInstance stores the list in the
 * fragment arguments, and onCreateDialog reads it back through items, inflates the layout and
 * gives the list to a CartStockErrorAdapter on the RecyclerView. The close icon and the OK button
 * both only dismiss the sheet, and the presenter is injected before use.
 */
package com.valbelix.ordermgmt.ui.components.cartStockError

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.widget.Button
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.bottomsheet.BottomSheetDialog
import com.valbelix.ordermgmt.R
import com.valbelix.ordermgmt.models.CartErrorMsg
import com.valbelix.ordermgmt.ui.base.BaseBottomSheetDialog

import javax.inject.Inject

/**
 * Lists the cart lines the server refused for want of stock after a submit.
 */
class CartStockErrorDialogFragment : BaseBottomSheetDialog<CartStockErrorContract.View, CartStockErrorContract.Presenter>(),
    CartStockErrorContract.View {

    /** Kept in the arguments, so that a sheet the system recreates lists them again. */
    @Suppress("UNCHECKED_CAST")
    private val items get() = requireArguments().getSerializable(ITEMS) as List<CartErrorMsg?>

    @Inject
    lateinit var cartStockErrorPresenter: CartStockErrorPresenter
    private lateinit var bottomSheetDialog: BottomSheetDialog

    override fun initPresenter(): CartStockErrorPresenter = cartStockErrorPresenter

    override fun injectDependencies() {
        getApplicationComponent().inject(this)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The dialog from the base class is not the one returned: the next lines build a new
        // BottomSheetDialog with BottomSheetDialogTheme, and the content view and both dismiss
        // listeners belong to that one.
        bottomSheetDialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        val view = LayoutInflater.from(activity).inflate(R.layout.fragment_cart_stock_error_dialog, null)
        bottomSheetDialog = BottomSheetDialog(requireContext(), R.style.BottomSheetDialogTheme)
        bottomSheetDialog.setContentView(view)

        view.findViewById<ImageView>(R.id.ivClose).setOnClickListener { bottomSheetDialog.dismiss() }
        view.findViewById<Button>(R.id.btnOk).setOnClickListener { bottomSheetDialog.dismiss() }
        // The adapter's callback drops its three arguments, so nothing happens when the adapter
        // reports an action on a row.
        val adapter = CartStockErrorAdapter { _, _, _ -> }
        // Reads the arguments, so this must run after newInstance has set them; requireArguments
        // throws on a fragment created without them.
        adapter.sizeSetList = items
        view.findViewById<RecyclerView>(R.id.rcvStockError).adapter = adapter
        return bottomSheetDialog
    }

    companion object {
        private const val ITEMS = "items"

        fun newInstance(items: List<CartErrorMsg?>) = CartStockErrorDialogFragment().apply {
            // Copied into an ArrayList because putSerializable needs a Serializable and the List
            // interface is not one; the copy also keeps later changes to the caller's list out of
            // the sheet, and null entries are kept as they are.
            arguments = Bundle().apply { putSerializable(ITEMS, ArrayList(items)) }
        }
    }
}
