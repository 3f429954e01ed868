/*
 * Shows a bottom sheet listing must-buy items under summed not booked and total counts. Close and
 * Cancel only dismiss it, while Submit dismisses it and then notifies the host activity. The
 * injected presenter is what initPresenter returns.
 */
package com.valbelix.ordermgmt.ui.components.cartMustBuy

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.WindowManager
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.bottomsheet.BottomSheetDialog
import com.valbelix.ordermgmt.R
import com.valbelix.ordermgmt.models.MustBuyItem
import com.valbelix.ordermgmt.ui.base.BaseBottomSheetDialog
import com.valbelix.ordermgmt.ui.components.listeners.MyDialogCloseListener
import com.valbelix.ordermgmt.utils.CacheUtils

import javax.inject.Inject

/**
 * `items` is passed in by newInstance and kept in the arguments, so that a sheet the system
 * recreates shows them again. The totals and rows are built from it once, in onCreateDialog.
 * Submit reports to the activity that shows the sheet.
 */
class MustBuyDialogFragment : BaseBottomSheetDialog<CartMustBuyContract.View, CartMustBuyContract.Presenter>(),
	CartMustBuyContract.View
{
	// Read from the arguments on every access, so it throws if the fragment was created without
	// newInstance.
	@Suppress("UNCHECKED_CAST")
	private val items get() = requireArguments().getSerializable(ITEMS) as List<MustBuyItem>
	// The host activity must implement MyDialogCloseListener, or this cast throws when Submit is
	// pressed.
	private val dialogCloseListener get() = activity as MyDialogCloseListener
	@Inject
	lateinit var cartStockErrorPresenter: CartMustBuyPresenter
	private lateinit var bottomSheetDialog: BottomSheetDialog
	lateinit var mustBuyAdapter: CartMustBuyAdapter

	override fun initPresenter(): CartMustBuyPresenter {
		return cartStockErrorPresenter
	}

	override fun injectDependencies() {
		applicationComponent.inject(this)
	}

	override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
		bottomSheetDialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
		val inflater = LayoutInflater.from(activity)
		val view = inflater.inflate(R.layout.fragment_must_buy_dialog, null)
		// The dialog from the base class is replaced by one using the bottom sheet theme
		bottomSheetDialog = BottomSheetDialog(requireContext(), R.style.BottomSheetDialogTheme)
		bottomSheetDialog.setContentView(view)
		// Back presses and outside taps no longer dismiss the sheet, so the three buttons are the
		// only way to close it.
		isCancelable = false
		bottomSheetDialog.show()
		bottomSheetDialog.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)

		val tvTitle = view.findViewById<TextView>(R.id.tvTitle)
		val tvNotBooked = view.findViewById<TextView>(R.id.tvNotBooked)
		val tvOutOf = view.findViewById<TextView>(R.id.tvOutOf)
		val ivClose = view.findViewById<ImageView>(R.id.ivClose)
		val btnSubmit = view.findViewById<Button>(R.id.btnSubmit)
		val btnCancel = view.findViewById<Button>(R.id.btnCancel)
		val rcvMustBuy = view.findViewById<RecyclerView>(R.id.rcvMustBuy)

		tvTitle.text = "Must Buys Not booked, "+ CacheUtils.loginUser.firstName
		// Example: notBooked counts 2 and 3 with totals 5 and 4 give "Not Booked\n(5)" and "Out
		// Of\n(9)"; an empty list shows 0 for both.
		var notBoughtTotal = 0
		for(item in items)
			notBoughtTotal = notBoughtTotal.plus(item.notBookedCount)
		var mustBuyTotal = 0
		for(item in items)
			mustBuyTotal = mustBuyTotal.plus(item.totalCount)

		tvNotBooked.text = "Not Booked\n($notBoughtTotal)"
		tvOutOf.text = "Out Of\n($mustBuyTotal)"
		ivClose.setOnClickListener { bottomSheetDialog.dismiss() }
		btnCancel.setOnClickListener { bottomSheetDialog.dismiss() }
		btnSubmit.setOnClickListener {
			// The sheet is asked to close before the listener runs.
			bottomSheetDialog.dismiss()
			dialogCloseListener.handleDialogClose()
		}

		mustBuyAdapter = CartMustBuyAdapter()
		rcvMustBuy.adapter = mustBuyAdapter
		// The list is set after the adapter is attached, so notifyDataSetChanged is needed for the
		// rows to be drawn.
		mustBuyAdapter.items = items
		mustBuyAdapter.notifyDataSetChanged()
		return bottomSheetDialog
	}

	companion object {
		private const val ITEMS = "items"

		/**
		 * The list is copied into an ArrayList because a plain List is not Serializable; each
		 * MustBuyItem must be Serializable too for the bundle to be saved.
		 */
		fun newInstance(items: List<MustBuyItem>) = MustBuyDialogFragment().apply {
			arguments = Bundle().apply { putSerializable(ITEMS, ArrayList(items)) }
		}
	}
}
