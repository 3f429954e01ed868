package com.valbelix.ordermgmt.ui.components.add_cart

import android.content.DialogInterface
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.PopupMenu
import android.widget.Spinner
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.valbelix.ordermgmt.R
import com.valbelix.ordermgmt.data.local.models.Category
import com.valbelix.ordermgmt.data.local.models.StyleMaster
import com.valbelix.ordermgmt.data.local.models.Wishlist
import com.valbelix.ordermgmt.data.remote.models.User
import com.valbelix.ordermgmt.extensions.color
import com.valbelix.ordermgmt.extensions.toast
import com.valbelix.ordermgmt.models.CartSizeSet
import com.valbelix.ordermgmt.models.StockQtyItems
import com.valbelix.ordermgmt.models.catalogPrice.CatalogPriceItem
import com.valbelix.ordermgmt.service.DataPostIntentService
import com.valbelix.ordermgmt.ui.base.BaseBottomSheetDialog
import com.valbelix.ordermgmt.ui.common.Progress
import com.valbelix.ordermgmt.ui.components.listeners.MyDialogCloseListener
import com.valbelix.ordermgmt.ui.components.multicustomer.MultiCustomerListener
import com.valbelix.ordermgmt.utils.CacheUtils
import io.github.douglasjunior.androidSimpleTooltip.SimpleTooltip
import javax.inject.Inject

class AddOrEditCartDialogFragment(
    private var product: StyleMaster?,
    private val category: Category,
    private val catalogPriceList: List<CatalogPriceItem>,
    private var wishList: List<Wishlist>,
    private val dialogCloseListener: MyDialogCloseListener?,
    private val loginUser: User,
    internal val loginType: String
) : BaseBottomSheetDialog<AddOrEditCartContract.View?, AddOrEditCartContract.Presenter?>(),
    AddOrEditCartContract.View, View.OnClickListener, AdapterView.OnItemSelectedListener, View.OnTouchListener,
    MultiCustomerListener {

    @Inject
    lateinit var addOrEditCartPresenter: AddOrEditCartPresenter

    private lateinit var tvRatingIcon1: TextView
    private lateinit var tvCommentIcon1: TextView
    private lateinit var spUnitUid: Spinner
    private lateinit var spDrop: Spinner
    private lateinit var etRatingView1: EditText

    private lateinit var tvRating: TextView
    private lateinit var progress: Progress
    internal lateinit var cartSizeSetAdapter: AddEditCartSizeSetAdapter

    private lateinit var bottomSheetDialog: BottomSheetDialog
    private var prodRating: String? = null
    private lateinit var llRatingIcon1: LinearLayout
    private lateinit var ratingPopUp: PopupMenu

    internal var isFromClose = false
    private var isProductAdded = false
    private var isAddCloseVisible = false
    private var isAllStoresSelected = false
    internal var isFirstTime = false
    internal var selectedSizeRatio: String = ""

    private fun showAddDialog() {
        val builder = AlertDialog.Builder(requireActivity())
        builder.setTitle("Add quantity")
        builder.setMessage("Please click on add button to add quantity entered before proceeding..")
        builder.setPositiveButton("OK") { dialogInterface: DialogInterface, which: Int -> dialogInterface.dismiss() }
        val alertDialog = builder.create()
        alertDialog.show()
    }

    private fun showWareHouseWiseStock(stockQtyItems: StockQtyItems?, llStockInfo: View) {
        var msg = ""
        // With several warehouses each line ends in a newline; a single warehouse gives one line
        // with none. A null list leaves the message empty.
        if (stockQtyItems != null && stockQtyItems.size > 1) {
            for (item in stockQtyItems) {
                msg += "Warehouse: ${item.warehouseUid} | Qty: ${item.qty}" + "\n"
            }
        } else if (stockQtyItems != null) {
            for (item in stockQtyItems) {
                msg += "Warehouse: ${item.warehouseUid} | Qty: ${item.qty}"
            }
        }
        // Stock is shown only for distributor logins or when stock display to retailers is
        // enabled.
        if (CacheUtils.isDistLogin || CacheUtils.displayStockToRetailer) {
            showToolTip(llStockInfo, msg, arrowDirection = 3, gravity = Gravity.TOP)
        }
    }

    private fun showToolTip(view: View?, text: String, arrowDirection: Int = 2, gravity: Int = Gravity.START) {
        if (view == null) return
        val toolTip = SimpleTooltip.Builder(context)
                .anchorView(view)
                .text(text)
                .gravity(gravity)
                .textColor(Color.WHITE)
                .arrowDirection(arrowDirection)
                .maxWidth(R.dimen.dp_300)
                .animated(true)
                .transparentOverlay(true)
                .build()
        toolTip.show()
    }

    private fun showRatingPopup() {
        addRatingPopup(llRatingIcon1)
        ratingPopUp.setOnMenuItemClickListener {
            saveRating(it.toString())
            false
        }
        ratingPopUp.show()
    }

    private fun addRatingPopup(v: LinearLayout) {
        ratingPopUp = PopupMenu(activity, v)
        var sizeStr = loginUser.validRatings
        // Distributor logins take valid ratings from the authenticated user, not the login user.
        if (CacheUtils.isDistLogin) {
            sizeStr = CacheUtils.authUser.validRatings
        }
        if (sizeStr != null && sizeStr.isNotEmpty()) {
            // Ratings are comma separated, so "A,B,C" gives three menu items.
            val sizeArr = sizeStr.split(",").toTypedArray()
            for ((i, s) in sizeArr.withIndex()) {
                val item = ratingPopUp.menu.add(s)
                // Highlight the rating currently set on the product
                if (prodRating != "NA" && prodRating == s) {
                    val spanString = SpannableString(item.title.toString())
                    spanString.setSpan(ForegroundColorSpan(requireActivity().color(R.color.colorPrimary)), 0, spanString.length, 0)
                    item.setTitle(spanString)
                }
            }
        }
    }

    private fun saveRating(rating: String) {
        // Ratings are stored upper-cased; "NA" turns the rating icon off, anything else turns it
        // on.
        prodRating = rating.uppercase()
        if (prodRating == "NA") {
            setIconActive(tvRatingIcon1, 0)
        } else {
            setIconActive(tvRatingIcon1, 1)
        }
        tvRating.text = prodRating
        etRatingView1.setText(prodRating)
    }

    override fun getSelectedUnitUid(): String {
        if (::spUnitUid.isInitialized) {
            return try {
                val selectedUnitUid: String = spUnitUid.selectedItem as String? ?: ""
                // A "Set" unit on a READYSTOCK login clears the size ratio code and sets
                // isFirstTime; any other unit restores selectedSizeRatio.
                if (selectedUnitUid == "Set" && loginType == "READYSTOCK") {
                    updateSizeRatioCode("", false)
                    isFirstTime = true
                } else {
                    updateSizeRatioCode(selectedSizeRatio)
                }
                selectedUnitUid
            } catch (e: Exception) {
                // Falls back to "Pc" when the selected item can't be read as a String, the same
                // value returned before the spinner is built.
                e.printStackTrace()
                "Pc"
            }
        }
        return "Pc"
    }

    override fun getSelectedDrop(): String {
        if (::spDrop.isInitialized) {
            return try {
                val selectedDrop: String? = spDrop.selectedItem as String?
                selectedDrop ?: ""
            } catch (e: Exception) {
                e.printStackTrace()
                ""
            }
        }
        return ""
    }

    override fun syncDataAndCloseDialog() {
        try {
            // UI work is posted to the main thread; when activity is null the block never runs, so
            // no sync starts and the dialog stays open.
            activity?.runOnUiThread {
                // A finishing activity gets only the close callback and dismissal, with no reset
                // or toast.
                if (activity?.isFinishing == false) {
                    hideProgress()
                    syncPostData()
                    // Rating and comment markers are cleared so the next entry starts blank.
                    prodRating = ""
                    setIconActive(tvRatingIcon1, 0)
                    setIconActive(tvCommentIcon1, 0)

                    // Keep the dialog open for the next entry when adding with "add and close" visible
                    if (!isFromClose && isAddCloseVisible) {
                        // The form is reset to all stores and multi-customer details are reloaded
                        // for the same product.
                        resetQty()
                        setMultiCustText("All Stores")
                        isAllStoresSelected = true
                        addOrEditCartPresenter.getMultiCustDetails(product, category, catalogPriceList)
                        isProductAdded = true
                    } else {
                        dialogCloseListener?.handleDialogClose()
                        bottomSheetDialog.dismiss()
                    }
                    showToast("Order saved successfully")
                    val enableTargetActualAttribute = CacheUtils.enableTargetActualAttribute
                    // Cart items are refetched only when the target/actual attribute is on (1) and
                    // the dialog is not closing.
                    if (enableTargetActualAttribute == 1 && !isFromClose)
                        addOrEditCartPresenter.getAddToCartItems()
                } else {
                    dialogCloseListener?.handleDialogClose()
                    bottomSheetDialog.dismiss()
                }
            }
        } catch (e: Exception) {
            // If posting to the UI thread throws, the data is still synced and the dialog closed.
            syncPostData()
            dialogCloseListener?.handleDialogClose()
            bottomSheetDialog.dismiss()
        }
    }

    override fun removeFromWishList() {
        // A non-empty wishList is removed by its entries; otherwise removal goes by product, which
        // must then be non-null.
        if (!wishList.isEmpty())
            addOrEditCartPresenter.addRemoveFromWishlist(wishList)
        else
            addOrEditCartPresenter.removeWishlist(product!!)
    }

    override fun syncPostData() {
        // The refresh flag is set before the post service starts.
        CacheUtils.refreshRequired = true
        // From Android O, starting a service from the background needs startForegroundService.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            activity?.startForegroundService(Intent(context, DataPostIntentService::class.java))
        } else {
            activity?.startService(Intent(context, DataPostIntentService::class.java))
        }
    }

    override fun onStart() {
        super.onStart()
        // The sheet fills the whole screen.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    private fun showDummySizeSet() {
        var dummySizeCode = ""
        for (item in catalogPriceList) {
            // getSelectedUnitUid runs once per price row and updates the size ratio code on every
            // call, not just once.
            if (getSelectedUnitUid() == item.unitUid && item.sizeCode != "false") {
                dummySizeCode = dummySizeCode + item.sizeCode + ","
            }
        }
        // Size codes are joined and then cut into three-character codes
        dummySizeCode = dummySizeCode.replace(",", "")
        // When no price row matches the selected unit, the category's size codes are used instead,
        // and that value must be non-null.
        if (dummySizeCode.isEmpty()) {
            dummySizeCode = category.sizeCode!!
        }
        // Joined size codes are cut every three characters, so "038040042" becomes "038", "040"
        // and "042", each starting at quantity 0.
        val sizeSplit = dummySizeCode.chunked(3)
        val cartSizeSetList = ArrayList<CartSizeSet>()
        for (s in sizeSplit) {
            cartSizeSetList.add(CartSizeSet(s, 0))
        }
        cartSizeSetAdapter.setSizeSetList(cartSizeSetList)
        cartSizeSetAdapter.notifyDataSetChanged()
        updateStock()
    }

    override fun showProgress() {
        progress.show()
    }

    override fun hideProgress() {
        progress.dismiss()
    }

    override fun showError() {
        requireActivity().toast(getString(R.string.something_went_wrong))
    }

    override fun showToast(message: String?) {
        // The message must be non-null.
        requireActivity().toast(message!!)
    }

}
