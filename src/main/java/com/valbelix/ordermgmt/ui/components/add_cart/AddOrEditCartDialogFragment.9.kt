package com.valbelix.ordermgmt.ui.components.add_cart

import android.view.View
import android.widget.AdapterView
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.Spinner
import android.widget.TextView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.valbelix.ordermgmt.R
import com.valbelix.ordermgmt.data.local.models.Category
import com.valbelix.ordermgmt.data.local.models.StyleMaster
import com.valbelix.ordermgmt.data.remote.models.SubCustomer
import com.valbelix.ordermgmt.data.remote.models.User
import com.valbelix.ordermgmt.extensions.color
import com.valbelix.ordermgmt.extensions.setVisible
import com.valbelix.ordermgmt.ui.base.BaseBottomSheetDialog
import com.valbelix.ordermgmt.ui.components.listeners.MyDialogCloseListener
import com.valbelix.ordermgmt.ui.components.multicustomer.MultiCustomerListener
import com.valbelix.ordermgmt.utils.CacheUtils
import com.valbelix.ordermgmt.utils.CustomSpinner
import javax.inject.Inject

/**
 * Bottom sheet for adding or editing one cart product. It picks the size ratio, unit, drop, rating
 * and comment, for either the logged-in customer or a set of sub-customers in multi-store mode.
 */
class AddOrEditCartDialogFragment() : BaseBottomSheetDialog<AddOrEditCartContract.View, AddOrEditCartContract.Presenter>(),
AddOrEditCartContract.View, View.OnClickListener, AdapterView.OnItemSelectedListener,
View.OnTouchListener, MultiCustomerListener {

    private lateinit var spUnitUid: Spinner
    private lateinit var spDrop: Spinner
    private lateinit var llDrop: LinearLayout
    private lateinit var etRatingView1: EditText
    private lateinit var etComment1: EditText
    internal lateinit var loginType: String
    private lateinit var tvRatingIcon1: TextView
    private lateinit var tvCommentIcon1: TextView
    private lateinit var tvCustName1: TextView
    private lateinit var tvRating: TextView
    private var product: StyleMaster? = null

    @Inject
    lateinit var addOrEditCartPresenter: AddOrEditCartPresenter
    private lateinit var category: Category
    private lateinit var bottomSheetDialog: BottomSheetDialog
    internal lateinit var cartSizeSetAdapter: AddEditCartSizeSetAdapter

    private var dialogCloseListener: MyDialogCloseListener? = null
    private var isProductAdded = false
    private var prodRating: String? = null
    private var prevSizeRatioCode: String? = null
    private var isAllStoresSelected = false
    private var selectedCustomerCount = 0
    private lateinit var selectedCustomers: List<SubCustomer>
    private lateinit var loginUser: User
    private var prevUnitUidPos: Int = 0
    internal var isMultiStore = false
    internal var isFromClose = false
    internal var selectedSizeRatio: String = ""

    /**
     * dropCodes is a comma-separated string, and each part becomes one spinner item. For example,
     * "D1,D2" gives two items. When dropCodes is null or empty, the drop row is hidden.
     */
    private fun setDropCodes() {
        if (activity != null && activity?.isFinishing == true) return
        if (product?.dropCodes != null && product?.dropCodes?.isNotEmpty() == true) {
            val dropArr = product!!.dropCodes!!.split(",")
            spDrop.adapter = CustomSpinner(
                requireActivity(),
                android.R.layout.simple_list_item_1, dropArr.toTypedArray(),
                "drop_uid_sp"
            )
        } else {
            llDrop.setVisible(false)
        }
    }

    override fun updateTotalQty(totalQty: Int) {
        if (activity != null && activity?.isFinishing == true) return
        setTotalQuantity(totalQty)
    }

    override fun removeSelectedSizeRatio() {
        if (activity != null && activity?.isFinishing == true) return
        updateSizeRatioCode("")
        prevSizeRatioCode = ""
        cartSizeSetAdapter.watchTextChange = true
    }

    override fun updateRating(rating: String) {
        try {
            if (activity != null && activity?.isFinishing == true) return
            // View changes are posted to the UI thread. The isInitialized check skips the update
            // when the views are not bound yet.
            activity?.runOnUiThread {
                if (this::etRatingView1.isInitialized) {
                    // "*" is shown only as a hint and clears prodRating, so tvRating shows empty
                    // text.
                    if (rating == "*") {
                        etRatingView1.setHint(rating)
                        prodRating = ""
                    } else {
                        etRatingView1.setText(rating)
                        prodRating = rating
                    }
                    checkAndSetIconColor(etRatingView1, tvRatingIcon1)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun updateComment(comment: String) {
        try {
            if (activity != null && activity?.isFinishing == true) return
            activity?.runOnUiThread {
                if (this::etComment1.isInitialized) {
                    if (comment == "*") {
                        etComment1.setHint(comment)
                    } else {
                        etComment1.setText(comment)
                    }
                    checkAndSetIconColor(etComment1, tvCommentIcon1)
                }
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    /**
     * The icon is tinted colorPrimary when the field has text and colorGray when it is empty.
     */
    private fun checkAndSetIconColor(et: EditText, tv: TextView) {
        var status = if (et.text.isEmpty()) {
            0
        } else {
            1
        }
        setIconActive(tv, status)
    }

    private fun setIconActive(tv: TextView, status: Int) {
        try {
            if (activity != null && activity?.isFinishing == true) return
            val dRes = if (status == 1) {
                R.color.colorPrimary
            } else {
                R.color.colorGray
            }
            tv.setTextColor(requireActivity().color(dRes))
            // Every icon update also copies prodRating into tvRating, including updates from the
            // comment field.
            tvRating.text = prodRating
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun setMultiCustData(subCustomerList: ArrayList<SubCustomer>, custSize: Int) {
        isMultiStore = true
        selectedCustomerCount = custSize
        tvCustName1.setOnClickListener {
            // The multi-customer picker opens only when the product uuid is neither null nor
            // empty. Otherwise a toast is shown.
            if (product?.uuid.isNullOrEmpty()) {
                showToast("Product Uid not found, please contact support.")
            } else {
                openMultiCustomerDialog(subCustomerList)
            }
        }
    }

    override fun setSingleCustData() {
        isMultiStore = false
        // Falls back to firstName when name is null or empty. The label reads "customerUid -
        // name".
        var name = loginUser.name
        if (name.isNullOrEmpty()) {
            name = loginUser.firstName
        }
        tvCustName1.text = "${loginUser.customerUid} - $name"
        tvCustName1.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
    }

    override fun updateUnitUid(unitUid: String?) {
        try {
            activity?.runOnUiThread {
                if (product != null && unitUid != null) {
                    if (this::spUnitUid.isInitialized) {
                        // Maps unitUid to its position in the comma-separated unitUids. For
                        // example, "Pcs,Set" with "Set" gives index 1.
                        val unitUids = listOf(*product?.unitUids?.split(",")!!.toTypedArray())
                        val index = unitUids.indexOf(unitUid)
                        spUnitUid.setSelection(index)
                        prevUnitUidPos = index
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun updateDrop(drop: String) {
        try {
            if (activity != null && activity?.isFinishing == true) return
            activity?.runOnUiThread {
                if (product != null && drop.isNotEmpty() && this::spDrop.isInitialized) {
                    val drops = product?.dropCodes?.split(",")
                    if (drops != null) {
                        val index = drops.indexOf(drop)
                        spDrop.setSelection(index)
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            com.valbelix.ordermgmt.re.R.id.llCharSetIcon -> showCharSetPopup(v)
            com.valbelix.ordermgmt.re.R.id.tvCharLimit1, com.valbelix.ordermgmt.re.R.id.tvCharLimit2,
            com.valbelix.ordermgmt.re.R.id.tvCharLimit3, com.valbelix.ordermgmt.re.R.id.tvCharLimit4 -> {
                // The tapped label's own text is the limit, so it must parse as an Int. It is
                // saved first and then applied to the counter and the edit texts.
                val limit = (v as TextView).text.toString().toInt()
                CacheUtils.saveCharSetLimit(limit)
                updateCharLimit(limit)
                setCharSetToEditTexts(limit)
            }
            com.valbelix.ordermgmt.re.R.id.tvA, com.valbelix.ordermgmt.re.R.id.tvB, com.valbelix.ordermgmt.re.R.id.tvC,
            com.valbelix.ordermgmt.re.R.id.tvD, com.valbelix.ordermgmt.re.R.id.tvManual -> {
                if ("Royal_Enfield" == "Gaj" && loginType == "READYSTOCK") {
                    if (getSelectedUnitUid() == "Set") {
                        showToast(getString(R.string.size_set_message))
                        return
                    }
                }

                // Tapping the size ratio that is already selected toggles it off. This clears both
                // the current and the previous ratio code.
                var result = (v as TextView).text.toString()
                if (selectedSizeRatio == result) {
                    result = ""
                    prevSizeRatioCode = ""
                }
                selectedSizeRatio = result
                updateSizeRatioCode(selectedSizeRatio)
                // With no ratio selected, quantities are reset instead of fetched.
                if (selectedSizeRatio.isEmpty()) {
                    resetQty()
                } else {
                    // Text watching in the adapter is suspended while ratio data loads.
                    // removeSelectedSizeRatio turns it back on.
                    cartSizeSetAdapter.watchTextChange = false
                    getDataBasedOnSizeRatio()
                }
            }
            com.valbelix.ordermgmt.re.R.id.btnAdd -> {
                // isFromClose records which button started the save. Both buttons share
                // performSaveAction.
                isFromClose = false
                performSaveAction()
            }
            com.valbelix.ordermgmt.re.R.id.btnAddAndClose -> {
                isFromClose = true
                performSaveAction()
            }
            com.valbelix.ordermgmt.re.R.id.closeIv -> {
                // The close listener is told only when a product was added in this session. The
                // sheet is dismissed either way.
                if (isProductAdded) {
                    dialogCloseListener?.handleDialogClose()
                }
                bottomSheetDialog.dismiss()
            }
        }
    }

    /**
     * Picks the query by mode. Single store queries with the login customerUid alone. Multi-store
     * with all stores or nothing selected asks for the parent's ratio. Otherwise it queries with
     * the uuids of the selected sub-customers.
     */
    internal fun getDataBasedOnSizeRatio(isPrevDataExists: Boolean = false) {
        if (!isMultiStore) {
            addOrEditCartPresenter.getSizeRatios(
                arrayListOf(loginUser.customerUid!!),
                selectedSizeRatio,
                category,
                prevSizeRatioCode,
                getSelectedUnitUid(),
                isPrevDataExists
            )
        } else {
            if (isAllStoresSelected || selectedCustomers.isEmpty()) {
                addOrEditCartPresenter.getParentSizeRatio(
                    loginUser.customerUid!!,
                    selectedSizeRatio,
                    category,
                    prevSizeRatioCode,
                    getSelectedUnitUid(),
                    isPrevDataExists
                )
            } else {
                val list = ArrayList<String>()
                for (subCustomer in selectedCustomers) {
                    // The "All Stores" entry is not a real customer and is left out of the uuid
                    // list.
                    if (subCustomer.name != "All Stores") {
                        list.add(subCustomer.uuid!!)
                    }
                }
                addOrEditCartPresenter.getSizeRatios(
                    list,
                    selectedSizeRatio,
                    category,
                    prevSizeRatioCode,
                    getSelectedUnitUid(),
                    isPrevDataExists
                )
            }
        }
    }

}
