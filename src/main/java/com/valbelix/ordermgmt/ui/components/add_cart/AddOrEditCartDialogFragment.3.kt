package com.valbelix.ordermgmt.ui.components.add_cart

import android.view.View
import android.widget.AdapterView
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.Spinner
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.valbelix.ordermgmt.R
import com.valbelix.ordermgmt.data.local.models.StyleMaster
import com.valbelix.ordermgmt.data.remote.models.User
import com.valbelix.ordermgmt.extensions.getVisible
import com.valbelix.ordermgmt.extensions.setVisible
import com.valbelix.ordermgmt.models.CartSizeSet
import com.valbelix.ordermgmt.models.StockQtyItems
import com.valbelix.ordermgmt.ui.base.BaseBottomSheetDialog
import com.valbelix.ordermgmt.ui.components.multicustomer.MultiCustomerListener
import com.valbelix.ordermgmt.utils.CacheUtils
import java.util.Locale

class AddOrEditCartDialogFragment : BaseBottomSheetDialog<AddOrEditCartContract.View,
        AddOrEditCartContract.Presenter>(), AddOrEditCartContract.View,
    View.OnClickListener, AdapterView.OnItemSelectedListener, View.OnTouchListener,
    MultiCustomerListener {

    private lateinit var llQtyDetails1: LinearLayout
    private lateinit var llUnitMul1: LinearLayout
    private lateinit var rcvCartSizeSet: RecyclerView
    private lateinit var spDrop: Spinner
    private lateinit var spUnitUid: Spinner


    private lateinit var cartSizeSetAdapter: AddEditCartSizeSetAdapter


    private lateinit var llRatingView1: LinearLayout
    private lateinit var llRatingIcon1: LinearLayout
    private lateinit var llSizeSet1: LinearLayout
    private lateinit var etRatingView1: EditText

    private lateinit var tvRatingIcon1: TextView
    private lateinit var etComment1: EditText
    private lateinit var tvCommentIcon1: TextView
    private var isStockCheckEnabled: Boolean = false
    private var product: StyleMaster? = null
    private val loginUser: User = CacheUtils.loginUser

    private fun clicks(view: View) {
        // Read only when this runs, so the stock lookup in the adapter callback follows the
        // product set beforehand; a null product, a null stockCheck or any value but 1 leaves it
        // false.
        isStockCheckEnabled = if (product != null) product?.stockCheck != null && product?.stockCheck == 1 else false
        val llCharSetIcon1 = view.findViewById<LinearLayout>(R.id.llCharSetIcon)
        val tvSize = view.findViewById<TextView>(R.id.tvSize)
        val btnAddRating = view.findViewById<Button>(R.id.btnAddRating)

        val btnCloseRating = view.findViewById<Button>(R.id.btnCloseRating)
        val btnCloseComment = view.findViewById<Button>(R.id.btnCloseComment)
        val llCommentIcon = view.findViewById<LinearLayout>(R.id.llCommentIcon)
        val btnAddComment = view.findViewById<Button>(R.id.btnAddComment)
        val llCommentView = view.findViewById<LinearLayout>(R.id.llCommentView)


        llUnitMul1.setOnClickListener(this)

        // The popup is prepared once here, while the tap handler checks validRatings again at tap
        // time.
        if (loginUser.validRatings != null) {
            addRatingPopup(llRatingIcon1)
        }
        llRatingIcon1.setOnClickListener {
            // Without configured ratings the free-text rating view is shown instead of the popup
            if (loginUser.validRatings == null) {

                llRatingView1.setVisible(true)
                llQtyDetails1.setVisible(false)
                llCommentView.setVisible(false)
            } else showRatingPopup()
            // The icon counts as active only while rating text has been entered, whichever view
            // the tap opened.
            setIconActive(
                tvRatingIcon1,
                if (etRatingView1.text.isNotEmpty()) 1 else 0
            )
        }
        btnAddRating.setOnClickListener {
            llRatingView1.setVisible(false)
            llQtyDetails1.setVisible(true)
            checkAndSetIconColor(etRatingView1, tvRatingIcon1)
            checkAndSetIconColor(etComment1, tvCommentIcon1)
            // Locale.ROOT keeps the upper-casing the same on every device locale, such as the
            // Turkish dotted i.
            saveRating(etRatingView1.text.toString().uppercase(Locale.ROOT))

        }
        // Closing does not save, but the typed text stays in the field and still decides the icon
        // colour.
        btnCloseRating.setOnClickListener {
            llRatingView1.setVisible(false)
            llQtyDetails1.setVisible(true)
            checkAndSetIconColor(etRatingView1, tvRatingIcon1)
            checkAndSetIconColor(etComment1, tvCommentIcon1)
        }

        llCommentIcon.setOnClickListener {
            llRatingView1.setVisible(false)
            // The rating view, the comment view and the quantity details share the space, so only
            // one of them is shown at a time.
            if (llCommentView.getVisible()) {

                llCommentView.setVisible(false)
                setIconActive(
                    tvCommentIcon1,
                    if (etComment1.text.isNotEmpty()) 1 else 0
                )
                llQtyDetails1.setVisible(true)
            } else {
                setIconActive(tvCommentIcon1, 1)
                llCommentView.setVisible(true)
                llQtyDetails1.setVisible(false)
            }
            checkAndSetIconColor(etComment1, tvCommentIcon1)

        }


        btnAddComment.setOnClickListener {
            llCommentView.setVisible(false)
            llQtyDetails1.setVisible(true)
            checkAndSetIconColor(etComment1, tvCommentIcon1)
            checkAndSetIconColor(etRatingView1, tvRatingIcon1)
        }


        btnCloseComment.setOnClickListener {
            llCommentView.setVisible(false)
            llQtyDetails1.setVisible(true)
            checkAndSetIconColor(etComment1, tvCommentIcon1)
            checkAndSetIconColor(etRatingView1, tvRatingIcon1)
        }

        llCharSetIcon1.setOnClickListener(this)
        spUnitUid.onItemSelectedListener = this
        spDrop.onItemSelectedListener = this
        // The unit spinner takes touch events as well as item selections.
        spUnitUid.setOnTouchListener(this)

        // With size codes hidden, the header shows stock instead of size.
        if (CacheUtils.hideSizeCode == 1) {
            llSizeSet1.setVisible(false)
            tvSize.text = getString(R.string.stock)
        }
        // An id of -1 reports a quantity change; any other id asks for the warehouse stock of the tapped view
        cartSizeSetAdapter = AddEditCartSizeSetAdapter { sizeSet: CartSizeSet, isFocused: Boolean, id: Int, holder: Any? ->
            when (id) {
                -1 -> {
                    getAddOrEditCartPresenter().onQuantityChanged(sizeSet, isFocused)
                }
                else -> {
                    if (isStockCheckEnabled) {
                        // A null holder gives a null stock item to the lookup; a tag of any other
                        // non-null type makes the cast throw.
                        val v = holder as View?
                        val stockQtyItems = v?.tag as StockQtyItems?
                        showWareHouseWiseStock(stockQtyItems, v)

                    }
                }
            }
        }

        rcvCartSizeSet.let {
            it.adapter = cartSizeSetAdapter
        }

    }


}
