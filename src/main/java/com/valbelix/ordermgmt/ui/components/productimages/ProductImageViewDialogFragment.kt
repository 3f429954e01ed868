/*
 * Shows a cart item's images in an AlertDialog. newInstance puts the uid string, the code and the
 * subcategory in the arguments, and onCreateDialog builds the whole view from them each time the
 * dialog is created. The uid string is split into strip entries, and the strip is shown only when
 * there are two or more. Taps go through the presenter back to onImageSelect, which flags the
 * entry and loads it into the large view, using the same URL rule as ProductImageFragment.
 */
package com.valbelix.ordermgmt.ui.components.productimages

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.valbelix.ordermgmt.R
import com.valbelix.ordermgmt.extensions.setVisible
import com.valbelix.ordermgmt.models.ProductImage
import com.valbelix.ordermgmt.ui.base.BaseDialogFragment
import javax.inject.Inject

/**
 * A cart item's image(s) in a dialog. imageUid may hold several comma-separated uids. What is
 * shown is kept in the arguments, so that a dialog the system recreates shows it again.
 */
class ProductImageViewDialogFragment : BaseDialogFragment<ProductImageContract.View, ProductImageContract.Presenter>(), ProductImageContract.View {

    /**
     * The !! throws when the arguments lack this key; newInstance always puts it.
     */
    private val imageUid get() = requireArguments().getString(IMAGE_UID)!!
    private val code get() = requireArguments().getString(CODE)
    private val subCatUid get() = requireArguments().getString(SUB_CAT_UID)

    @Inject
    lateinit var productImagePresenter: ProductImagePresenter

    /**
     * Assigned in onCreateDialog; onImageSelect must not run before that.
     */
    private lateinit var ivProduct: ImageView
    private val productImageAdapter = ProductImageAdapter { productImagePresenter.onImageSelected(it) }

    override fun initPresenter(): ProductImageContract.Presenter {
        return productImagePresenter
    }

    override fun injectDependencies() {
        getApplicationComponent().inject(this)
    }

    // The content is built in onCreateDialog, after the presenter's onCreated has run.
    override fun initUI() {}

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The dialog the base class returns is not used; the AlertDialog built below is returned
        // instead.
        super.onCreateDialog(savedInstanceState)
        val dialogView = LayoutInflater.from(activity).inflate(R.layout.dialog_product_image, null)
        ivProduct = dialogView.findViewById<ImageView>(R.id.ivProduct)
        dialogView.findViewById<TextView>(R.id.tvProductCode).text = code
        // Pieces are trimmed and blanks dropped: "a1, ,b2," gives [a1, b2]. A string with no uids
        // gives an empty list.
        val uids = imageUid.split(",").map { it.trim() }.filter { it.isNotEmpty() }
        productImageAdapter.subCatUID = subCatUid
        productImageAdapter.mList = ArrayList(uids.map { ProductImage(it, false) })
        dialogView.findViewById<RecyclerView>(R.id.rcvProductImages).apply {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            adapter = productImageAdapter
            // With a single image the strip is hidden and the large view alone shows it.
            setVisible(uids.size > 1)
        }
        val dialog = AlertDialog.Builder(requireContext()).setView(dialogView).create()
        dialogView.findViewById<ImageView>(R.id.closeIv).setOnClickListener { dismiss() }
        // The first image is selected only when there is one; otherwise ivProduct keeps its layout
        // default.
        if (uids.isNotEmpty()) onImageSelect(0)
        return dialog
    }

    override fun onImageSelect(position: Int) {
        productImageAdapter.mList.forEachIndexed { i, image -> image.isSelected = i == position }
        productImageAdapter.notifyDataSetChanged()
        // Selection flags and the loaded picture change together, so the strip always marks the
        // image that is shown.
        Glide.with(requireContext())
            .load(ProductImageFragment.imageUrl(productImageAdapter.mList[position].productName ?: ""))
            .placeholder(R.drawable.bg_image).error(R.drawable.bg_image).fitCenter().into(ivProduct)
    }

    companion object {
        private const val IMAGE_UID = "imageUid"
        private const val CODE = "code"
        private const val SUB_CAT_UID = "subCatUid"

        /**
         * code and subCatUid may be null; a null code leaves the code text empty.
         */
        fun newInstance(imageUid: String, code: String?, subCatUid: String?) = ProductImageViewDialogFragment().apply {
            arguments = Bundle().apply {
                putString(IMAGE_UID, imageUid)
                putString(CODE, code)
                putString(SUB_CAT_UID, subCatUid)
            }
        }
    }
}
