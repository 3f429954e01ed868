/*
 * A dialog that loads, through SizeSetPresenter, the size codes of a category, the stored A to D
 * ratio quantities for the selected store, and the category's cart items, then writes edited
 * quantities back through it. The view keeps the last loaded ratios in previousRatios, so saving
 * updates those entries instead of creating new ones. It also holds customerUid and
 * parentCustomerUid, which the store spinner changes and which are stamped on every saved ratio.
 * The presenter answers through the View callbacks: first the size list, then the previous
 * quantities, and an optional confirmation before it saves and closes the dialog.
 */
package com.valbelix.ordermgmt.ui.components.sizeset

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.AdapterView
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.valbelix.ordermgmt.R
import com.valbelix.ordermgmt.data.local.models.Category
import com.valbelix.ordermgmt.data.local.models.SizeRatio
import com.valbelix.ordermgmt.data.remote.models.SubCustomer
import com.valbelix.ordermgmt.extensions.setVisible
import com.valbelix.ordermgmt.extensions.toast
import com.valbelix.ordermgmt.service.DataPostIntentService
import com.valbelix.ordermgmt.ui.base.BaseDialogFragment
import com.valbelix.ordermgmt.ui.common.Progress
import com.valbelix.ordermgmt.ui.components.listeners.SizeSetDialogCloseListener
import com.valbelix.ordermgmt.utils.CacheUtils
import com.valbelix.ordermgmt.utils.Constants
import com.valbelix.ordermgmt.utils.CustomSpinner
import javax.inject.Inject

/**
 * Quantities per size for the size ratios A to D of [category], for one store at a time. Saving
 * also rewrites the cart lines ordered with those ratios (see [SizeSetPresenter]). The category is
 * kept in the arguments, so that a dialog the system recreates shows it again.
 */
class SizeSetFragment : BaseDialogFragment<SizeSetContract.View, SizeSetContract.Presenter>(), SizeSetContract.View {

    /**
     * Evaluated on every access rather than stored. requireArguments throws if the fragment was
     * created without newInstance.
     */
    private val category get() = requireArguments().getSerializable(CATEGORY) as Category

    @Inject
    lateinit var sizeSetPresenter: SizeSetPresenter

    private lateinit var rootView: View
    private lateinit var progress: Progress
    private lateinit var sizeSetAdapter: SizeSetAdapter
    /**
     * The ratios most recently shown. collectRatios matches against these, so they must be
     * reloaded whenever another store is chosen.
     */
    private var previousRatios: List<SizeRatio> = emptyList()
    /**
     * Read once when the fragment is constructed. Both uids start as the login customer, and only
     * the store spinner changes them.
     */
    private val loginUser = CacheUtils.getLoginUser()
    private var customerUid: String? = loginUser.customerUid
    private var parentCustomerUid: String? = loginUser.customerUid
    /**
     * Starts false. onViewCreated checks it right after getMultiCustDetails, so the direct load
     * there depends on whether setMultiCustSpData has already run.
     */
    private var isMultiCust = false

    override fun initPresenter(): SizeSetContract.Presenter = sizeSetPresenter

    override fun injectDependencies() {
        getApplicationComponent().inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        rootView = inflater.inflate(R.layout.fragment_size_set, container, false)
        return rootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        progress = Progress(activity, R.string.please_wait)
        view.findViewById<TextView>(R.id.tvTitle).text = getString(R.string.size_set_title, category.name?.trim() ?: "")
        // Each row change is passed to the presenter together with the category. This path is
        // separate from the fields that are read on save.
        sizeSetAdapter = SizeSetAdapter { sizeSet -> sizeSetPresenter.onSizeSetQuantityChanged(sizeSet, category) }
        view.findViewById<RecyclerView>(R.id.rcvSizeSet).apply {
            adapter = sizeSetAdapter
            isNestedScrollingEnabled = false
        }
        view.findViewById<CheckBox>(R.id.cbApplyForAll).setOnCheckedChangeListener { _, checked ->
            sizeSetPresenter.onApplyAllUpdated(checked)
        }
        view.findViewById<Button>(R.id.btnCancel).setOnClickListener { dismiss() }
        // Sends the collected ratios without a second argument. The confirmed retry from
        // showUpdateAlert passes true.
        view.findViewById<Button>(R.id.btnSave).setOnClickListener { sizeSetPresenter.saveSizeSet(collectRatios()) }

        // A null size code is sent as an empty string. The rows this load produces are what the
        // ratio loads below fill in.
        sizeSetPresenter.getSizeSets(category.sizeCode ?: "")
        // A multi-store login loads the ratios of the store picked in the spinner.
        sizeSetPresenter.getMultiCustDetails()
        if (!isMultiCust) sizeSetPresenter.getSizeSetsByCategory(category, customerUid ?: "")
        sizeSetPresenter.loadCartOrderItems(category)
    }

    override fun onStart() {
        super.onStart()
        // Set in onStart, once the dialog's window exists, so the dialog spans the screen width
        // and wraps its height.
        dialog?.window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
    }

    override fun updateSizeSet(sizeSets: List<String>) {
        // Replaces the list with a new mutable copy, then refreshes every row.
        sizeSetAdapter.sizeSetList = sizeSets.toMutableList()
        sizeSetAdapter.notifyDataSetChanged()
    }

    /**
     * The rows are bound after the list is set, so the quantities are written once they exist.
     */
    override fun updateSizeSetPreviousData(sizeRatios: List<SizeRatio>) {
        previousRatios = sizeRatios
        val rcv = rootView.findViewById<RecyclerView>(R.id.rcvSizeSet)
        rcv.post {
            sizeSetAdapter.sizeSetList.forEachIndexed { position, sizeCode ->
                val row = rcv.findViewHolderForAdapterPosition(position)?.itemView ?: return@forEachIndexed
                RATIO_FIELDS.forEach { (ratioCode, fieldId) ->
                    val qty = sizeRatios.firstOrNull { it.sizeCode?.trim() == sizeCode.trim() && it.sizeRatioCode == ratioCode }?.qty
                    // A missing or zero quantity leaves the field empty, so zero and "not set"
                    // look the same.
                    row.findViewById<EditText>(fieldId).setText(if (qty != null && qty != 0) qty.toString() else "")
                }
            }
        }
    }

    /**
     * One ratio per size and code: stored ones keep their row and take the new quantity, new ones
     * are added only when a quantity is entered.
     */
    private fun collectRatios(): List<SizeRatio> {
        val rcv = rootView.findViewById<RecyclerView>(R.id.rcvSizeSet)
        val ratios = ArrayList<SizeRatio>()
        sizeSetAdapter.sizeSetList.forEachIndexed { position, sizeCode ->
            val row = rcv.findViewHolderForAdapterPosition(position)?.itemView ?: return@forEachIndexed
            RATIO_FIELDS.forEach { (ratioCode, fieldId) ->
                val qty = row.findViewById<EditText>(fieldId).text.toString().trim().toIntOrNull() ?: 0
                val stored = previousRatios.firstOrNull { it.sizeCode?.trim() == sizeCode.trim() && it.sizeRatioCode == ratioCode }
                // An unstored ratio left at 0 is skipped. A stored ratio is still sent with qty 0,
                // which is how a quantity gets cleared.
                if (stored == null && qty == 0) return@forEach
                // copy keeps the stored entry's other fields and overrides the quantity, the store
                // and category uids and the timestamp. isSynced is reset to 0 on every saved
                // ratio.
                ratios.add((stored ?: SizeRatio(sizeCode = sizeCode, sizeRatioCode = ratioCode)).copy(
                    qty = qty, isSynced = 0, customerUid = customerUid, parentCustomerUid = parentCustomerUid,
                    subCatUid = category.code, catUid = category.parent, catTypeUid = category.categoryTypeUid,
                    modifiedTime = System.currentTimeMillis()
                ))
            }
        }
        return ratios
    }

    override fun setMultiCustSpData(subCustomerList: List<SubCustomer>, isMultiCust: Boolean) {
        this.isMultiCust = isMultiCust
        val spinner = rootView.findViewById<Spinner>(R.id.spStore)
        rootView.findViewById<View>(R.id.llStore).setVisible(isMultiCust)
        spinner.adapter = CustomSpinner(requireContext(), R.layout.item_spinner, ArrayList<Any>(subCustomerList).toTypedArray(), Constants.MULTI_CUST)
        // Preselects the login customer's store. If it is absent, indexOfFirst gives -1, which is
        // clamped to 0 so the first entry is selected.
        spinner.setSelection(subCustomerList.indexOfFirst { it.uuid == loginUser.customerUid }.coerceAtLeast(0))
        spinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                val store = subCustomerList[position]
                customerUid = store.uuid
                // A store without its own parent falls back to the login customer as its parent.
                parentCustomerUid = store.parentCustomerUid ?: loginUser.customerUid
                // Reloads the ratios for the chosen store's uuid, or for an empty string when the
                // store has none.
                sizeSetPresenter.getSizeSetsByCategory(category, store.uuid ?: "")
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }
    }

    override fun showApplyForAll(isShow: Boolean) {
        rootView.findViewById<CheckBox>(R.id.cbApplyForAll).setVisible(isShow)
    }

    override fun showUpdateAlert(sizeSetRatios: List<SizeRatio>) {
        AlertDialog.Builder(requireContext())
            .setMessage(R.string.size_set_update_alert)
            .setPositiveButton(R.string.size_set_update_yes) { _, _ -> sizeSetPresenter.saveSizeSet(sizeSetRatios, true) }
            .setNegativeButton(R.string.cancel, null)
            .show()
    }

    override fun navigateBack(callCloseListener: Boolean) {
        // The host is told only when asked, and only if it implements the listener.
        // dismissAllowingStateLoss lets this run even after the activity's state has been saved.
        if (callCloseListener) (activity as? SizeSetDialogCloseListener)?.onSizeSetDialogClose()
        dismissAllowingStateLoss()
    }

    override fun postData() {
        // Does nothing once the fragment is detached.
        val context = activity ?: return
        val intent = Intent(context, DataPostIntentService::class.java)
        // From Android O a service started while the app may be in the background must use
        // startForegroundService, and the service must then call startForeground promptly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            context.startForegroundService(intent)
        } else {
            context.startService(intent)
        }
    }

    override fun showError() {
        activity?.toast(getString(R.string.something_went_wrong))
    }

    override fun showProgress() {
        progress.show()
    }

    override fun hideProgress() {
        progress.dismiss()
    }

    companion object {
        private const val CATEGORY = "category"
        /**
         * Maps each ratio code to its EditText in a row. Both loading and saving iterate this
         * list, so adding a code here extends both.
         */
        private val RATIO_FIELDS = listOf("A" to R.id.etA, "B" to R.id.etB, "C" to R.id.etC, "D" to R.id.etD)

        /**
         * The only way to supply the category. With the plain constructor the arguments stay empty
         * and reading category throws.
         */
        fun newInstance(category: Category) = SizeSetFragment().apply {
            arguments = Bundle().apply { putSerializable(CATEGORY, category) }
        }
    }
}
