package com.valbelix.ordermgmt.ui.components.add_cart

import android.view.MenuItem
import android.view.MotionEvent
import android.view.View
import android.widget.AdapterView
import android.widget.EditText
import android.widget.PopupMenu
import android.widget.Spinner
import android.widget.TextView
import com.valbelix.ordermgmt.R
import com.valbelix.ordermgmt.data.local.models.Category
import com.valbelix.ordermgmt.data.local.models.StyleMaster
import com.valbelix.ordermgmt.data.remote.models.SubCustomer
import com.valbelix.ordermgmt.data.remote.models.User
import com.valbelix.ordermgmt.extensions.filterEmojisAndDigits
import com.valbelix.ordermgmt.ui.base.BaseBottomSheetDialog
import com.valbelix.ordermgmt.ui.components.multicustomer.MultiCustomerDialogFragment
import com.valbelix.ordermgmt.ui.components.multicustomer.MultiCustomerListener
import com.valbelix.ordermgmt.utils.CacheUtils
import javax.inject.Inject

class AddOrEditCartDialogFragment() : BaseBottomSheetDialog<AddOrEditCartContract.View, AddOrEditCartContract.Presenter>(), AddOrEditCartContract.View,
    View.OnClickListener, AdapterView.OnItemSelectedListener, View.OnTouchListener,
    MultiCustomerListener {

    private lateinit var tvCustName1: TextView
    private val category: Category

    private lateinit var spUnitUid: Spinner
    private val loginUser: User
    @Inject
    lateinit var addOrEditCartPresenter: AddOrEditCartPresenter
    lateinit var cartSizeSetAdapter: AddEditCartSizeSetAdapter
    private lateinit var tvCharCount1: TextView
    private var prevUnitUidPos = 0
    private var userSelectUnitUid = false
    private var selectedCustomers: List<SubCustomer>? = null
    private var selectedCustomerCount: Int = 0
    private var isAllStoresSelected: Boolean = false
    private var product: StyleMaster? = null
    var isMultiStore = false
    private var isShowAddDialog = false

    private fun showCharSetPopup(v: View) {
        // Skips the popup while the activity is finishing; a detached fragment (null activity) is
        // not stopped here.
        if (activity != null && requireActivity().isFinishing) return
        val menu = PopupMenu(context, v)
        menu.menuInflater.inflate(R.menu.menu_char_limit, menu.menu)
        menu.setOnMenuItemClickListener { item: MenuItem? ->
            var charSet = 1
            when (item!!.itemId) {
                R.id.item_two -> {
                    charSet = 2
                }

                R.id.item_three -> {
                    charSet = 3
                }

                R.id.item_four -> {
                    charSet = 4
                }

                else -> {}
            }
            // Saved before applying, so the chosen limit is kept in the cache.
            CacheUtils.saveCharSetLimit(charSet)
            setCharSetToEditTexts(charSet)
            return@setOnMenuItemClickListener true
        }
        menu.show()
    }

    fun setCharSetToEditTexts(charLimit: Int) {
        try {
            if (activity != null && requireActivity().isFinishing) return
            tvCharCount1.text = charLimit.toString()
            for (view in cartSizeSetAdapter.items) {
                // Checked again per row, since the activity may start finishing during the loop.
                if (activity != null && requireActivity().isFinishing) return
                view.findViewById<EditText>(R.id.etQty1)!!.filterEmojisAndDigits(
                    getString(R.string.only_numbers),
                    charLimit
                )
                view.findViewById<EditText>(R.id.etQty2)!!.filterEmojisAndDigits(
                    getString(R.string.only_numbers),
                    charLimit
                )
                view.findViewById<EditText>(R.id.etQty3)!!.filterEmojisAndDigits(
                    getString(R.string.only_numbers),
                    charLimit
                )
                view.findViewById<EditText>(R.id.etQty4)!!.filterEmojisAndDigits(
                    getString(R.string.only_numbers),
                    charLimit
                )
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onItemSelected(
        parent: AdapterView<*>?,
        view: View?,
        position: Int,
        id: Long
    ) {
        when (parent?.id) {
            com.valbelix.ordermgmt.re.R.id.spUnitUid -> {
                // Only react to unit changes started by a user touch
                if (!userSelectUnitUid) return
                if (isShowAddDialog) {
                    // Put the spinner back on the last accepted unit before showing the add
                    // dialog, so the displayed unit still matches the loaded items.
                    spUnitUid?.setSelection(prevUnitUidPos)
                    showAddDialog()
                    // Cleared after setSelection, so the callback from the reverted selection
                    // returns early instead of being handled as a user change.
                    userSelectUnitUid = false
                    return
                }
                // Remembered so a later blocked change can revert to this position.
                prevUnitUidPos = position
                userSelectUnitUid = false
                product?.let {
                    if (isMultiStore) {
                        addOrEditCartPresenter.getParentOrderItemsByProductUid(
                            it,
                            category,
                            selectedUnitUid,
                            false,
                            selectedDrop
                        )

                    } else {
                        // Single-store mode queries only the logged-in customer; the !! throws if
                        // that user has no customerUid.
                        val customerUids = ArrayList<String>()
                        customerUids.add(loginUser.customerUid!!)
                        addOrEditCartPresenter.getOrderItemsByProductUid(
                            customerUids,
                            it,
                            category,
                            selectedUnitUid,
                            false,
                            selectedDrop
                        )

                    }
                }
            }

            com.valbelix.ordermgmt.re.R.id.spDrop -> {
                addOrEditCartPresenter.onDropChanged(selectedDrop)
            }
        }
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {}

    override fun resetQty() {
        val views = cartSizeSetAdapter.itemViews
        val size = views.size
        // Only the first qty field of each row is cleared.
        for (i in 0 until size) {
            val item = views[i]
            item.findViewById<EditText>(R.id.etQty1)!!.setText("")
        }
        updateTotalQtyAndPrice(views)
        // Text watching is turned on only after the fields are cleared and totals recomputed once.
        cartSizeSetAdapter.setWatchTextChange(true)
    }

    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
        when (v?.id) {
            com.valbelix.ordermgmt.re.R.id.spUnitUid -> {
                userSelectUnitUid = true
            }

            else -> {}
        }
        // Returning false lets the spinner still handle the touch and open its list; the touch
        // only arms the flag.
        return false
    }
    override fun onDestroy() {
        super.onDestroy()
        // Hides the progress indicator so it is not left showing after the dialog is destroyed.
        hideProgress()
    }

    private fun openMultiCustomerDialog(subCustomerList: ArrayList<SubCustomer>) {
        // This fragment is passed as the listener, so the selection comes back through
        // onCustomerSelected.
        val dialog = MultiCustomerDialogFragment(subCustomerList, this@AddOrEditCartDialogFragment)
        dialog.show(
            requireActivity().supportFragmentManager, "MultiCustomer"
        )
    }

    override fun onCustomerSelected(selectedNames: String, selectedCustomers: List<SubCustomer>) {
        this.selectedCustomers = selectedCustomers
        addOrEditCartPresenter.onMultiStoreDoneClicked(
            selectedNames,
            selectedCustomers
        )
        // Only this exact label means all stores; then the count uses every sub-customer of the
        // login user, not the passed list.
        isAllStoresSelected =
            selectedNames == "All Stores"
        val customers =
            loginUser.subCustomers
        selectedCustomerCount = if (!isAllStoresSelected) {
            selectedCustomers.size
        } else {
            customers.size
        }
        // Multi-store items are fetched only when this setting is 1.
        when (CacheUtils.getEnableTargetActualAttribute()) {
            1 -> addOrEditCartPresenter.getAddToCartMultiStoreItems(
                isAllStoresSelected,
                selectedCustomers
            )
        }

        product?.let {
            // A product without a uuid skips the per-customer reload.
            if (!it.uuid.isNullOrEmpty())
                addOrEditCartPresenter.getMultiCustOrderItemsByProductUid(
                    selectedCustomers,
                    it,
                    category,
                    selectedUnitUid,
                    true,
                    selectedDrop
                )
        }
    }

    override fun setMultiCustText(selectedNames: String) {
        tvCustName1.text = selectedNames
    }
}
