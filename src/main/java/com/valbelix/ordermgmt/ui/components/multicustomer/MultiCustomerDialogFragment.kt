/*
 * Shows a multi-choice list of stores and returns the pick to a listener. The Done button's
 * handler is replaced once the dialog is shown, so an empty pick keeps the dialog open with a
 * hint. When "All Stores" is among the picks, it wins over the others. The list labels and the
 * pick are both built from subCustomers, so row positions line up with list indexes.
 */
package com.valbelix.ordermgmt.ui.components.multicustomer

import android.app.Dialog
import android.os.Bundle
import android.widget.ArrayAdapter
import android.widget.ListView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import com.valbelix.ordermgmt.R
import com.valbelix.ordermgmt.data.remote.models.SubCustomer
import com.valbelix.ordermgmt.extensions.fragmentByTagOrActivity
import com.valbelix.ordermgmt.extensions.toast
import com.valbelix.ordermgmt.ui.base.BaseDialogFragment
import com.valbelix.ordermgmt.utils.Constants
import javax.inject.Inject

/**
 * Picks one or more stores of a multi-store customer; "All Stores" stands for every one of them.
 * The stores are kept in the arguments, and the pick goes to the fragment, or else the activity,
 * that showed the dialog, so that a dialog the system recreates works as before.
 */
class MultiCustomerDialogFragment : BaseDialogFragment<MultiCustomerContract.View, MultiCustomerContract.Presenter>(), MultiCustomerContract.View {

    /**
     * Read from the arguments on each access, so it needs newInstance to have set them.
     */
    @Suppress("UNCHECKED_CAST")
    private val subCustomers get() = requireArguments().getSerializable(SUB_CUSTOMERS) as ArrayList<SubCustomer>
    /**
     * Resolved again on each use; the host must implement MultiCustomerListener, or the cast
     * fails.
     */
    private val listener get() = fragmentByTagOrActivity(requireArguments().getString(LISTENER_TAG)) as MultiCustomerListener

    @Inject
    lateinit var multiCustomerPresenter: MultiCustomerPresenter

    override fun initPresenter(): MultiCustomerContract.Presenter {
        return multiCustomerPresenter
    }

    override fun injectDependencies() {
        getApplicationComponent().inject(this)
    }

    // The list is built in onCreateDialog.
    override fun initUI() {}

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        super.onCreateDialog(savedInstanceState)
        val listView = ListView(requireContext())
        listView.choiceMode = ListView.CHOICE_MODE_MULTIPLE
        listView.adapter = ArrayAdapter(requireContext(), android.R.layout.simple_list_item_multiple_choice,
            subCustomers.map { if (it.name == Constants.ALL_STORES) it.name else "${it.uuid} - ${it.name}" })
        val dialog = AlertDialog.Builder(requireContext())
            .setTitle(R.string.select_stores)
            .setView(listView)
            .setPositiveButton(R.string.done, null)
            .setNegativeButton(R.string.cancel, null)
            .create()
        // The buttons exist only once the dialog is shown. Setting the click listener directly
        // also stops AlertDialog from dismissing by itself.
        dialog.setOnShowListener {
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener {
                val checked = listView.checkedItemPositions
                // checkedItemPositions is false for unchecked rows, so only the ticked stores are
                // kept, in list order.
                val picked = subCustomers.filterIndexed { i, _ -> checked.get(i) }
                if (picked.isEmpty()) {
                    activity?.toast(getString(R.string.select_stores))
                    return@setOnClickListener
                }
                // Picking "All Stores" together with single stores still sends every real store,
                // with the "All Stores" entry left out.
                if (picked.any { it.name == Constants.ALL_STORES }) {
                    listener.onCustomerSelected(Constants.ALL_STORES, subCustomers.filter { it.name != Constants.ALL_STORES })
                } else {
                    // For example, North and South give "North,South"; a null name leaves an empty
                    // segment.
                    listener.onCustomerSelected(picked.joinToString(",") { it.name ?: "" }, picked)
                }
                dismiss()
            }
        }
        return dialog
    }

    companion object {
        private const val SUB_CUSTOMERS = "subCustomers"
        private const val LISTENER_TAG = "listenerTag"

        fun newInstance(subCustomers: ArrayList<SubCustomer>, listener: MultiCustomerListener) = MultiCustomerDialogFragment().apply {
            arguments = Bundle().apply {
                putSerializable(SUB_CUSTOMERS, subCustomers)
                // The tag is null when the listener is an activity rather than a fragment.
                putString(LISTENER_TAG, (listener as? Fragment)?.tag)
            }
        }
    }
}
