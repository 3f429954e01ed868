/*
 * Shows a product's images, one large and all of them in a horizontal strip. initUI reads the
 * image paths, the subcategory and the start position from the arguments, fills the strip adapter
 * and selects the start image. A tap in the strip goes to the presenter, which calls onImageSelect
 * back; that method flags the tapped entry and either loads it into the large view with Glide, or,
 * for an .mp4 or .html path, shows a fixed icon and a play button. A play tap also goes through
 * the presenter, and ends in playVideo.
 */
package com.valbelix.ordermgmt.ui.components.productimages

import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.valbelix.ordermgmt.R
import com.valbelix.ordermgmt.extensions.setVisible
import com.valbelix.ordermgmt.models.ProductImage
import com.valbelix.ordermgmt.ui.base.BaseFragment
import com.valbelix.ordermgmt.utils.CacheUtils
import javax.inject.Inject

/**
 * One product image large with a strip of all of them; a video or 3-D entry opens in the web
 * view.
 */
class ProductImageFragment : BaseFragment<ProductImageContract.View, ProductImageContract.Presenter>(),
    ProductImageContract.View {

    /**
     * Set by injectDependencies; the adapter lambda below reads it only when an image is tapped,
     * so creating the adapter before injection is fine.
     */
    @Inject
    lateinit var productImagePresenter: ProductImagePresenter

    // Argument keys, read by ProductImageActivity
    val imagePosition = "imagePosition"
    val subcatUID = "subcatUID"
    val productImages = "productImages"

    /**
     * The lambda gets the tapped index and passes it to the presenter, which hands it back to
     * onImageSelect.
     */
    private val productImageAdapter = ProductImageAdapter { productImagePresenter.onImageSelected(it) }

    override fun initPresenter(): ProductImageContract.Presenter {
        return productImagePresenter
    }

    override fun injectDependencies() {
        applicationComponent.inject(this)
    }

    override fun getLayoutResId(): Int {
        return R.layout.fragment_product_image
    }

    override fun initUI() {
        // A missing list gives an empty strip, and no image is selected.
        val images = arguments?.getStringArrayList(productImages) ?: arrayListOf()
        productImageAdapter.subCatUID = arguments?.getString(subcatUID)
        // Every path starts unselected; onImageSelect sets the flags.
        productImageAdapter.mList = ArrayList(images.map { ProductImage(it, false) })
        requireView().findViewById<RecyclerView>(R.id.rcvProductImages).apply {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            adapter = productImageAdapter
        }
        // The start position is clamped into the list: with 3 images, 5 becomes 2 and -1 becomes
        // 0. An empty list skips selection, so the large view keeps its layout default.
        if (images.isNotEmpty()) onImageSelect(arguments?.getInt(imagePosition, 0)?.coerceIn(0, images.size - 1) ?: 0)
    }

    override fun onImageSelect(position: Int) {
        // After this loop exactly the chosen entry is flagged, and the full refresh redraws every
        // strip item.
        productImageAdapter.mList.forEachIndexed { i, image -> image.isSelected = i == position }
        productImageAdapter.notifyDataSetChanged()
        // With a null path the strip is still updated, but the large view stays as it was.
        val url = productImageAdapter.mList[position].productName ?: return
        // Media is told apart by suffix alone, and the match is case-sensitive.
        val isMedia = url.endsWith(".mp4") || url.endsWith(".html")
        val ivLarge = requireView().findViewById<ImageView>(R.id.ivProductLarge)
        val ivPlay = requireView().findViewById<ImageView>(R.id.ivPlay)
        ivPlay.setVisible(isMedia)
        if (isMedia) {
            // An .mp4 path shows the video icon; any other media path (.html) shows the 3-D icon.
            ivLarge.setImageResource(if (url.endsWith(".mp4")) R.drawable.viedeo_play else R.drawable.three_d_view)
            ivLarge.setOnClickListener { productImagePresenter.onPlayVideoClick(url) }
            ivPlay.setOnClickListener { productImagePresenter.onPlayVideoClick(url) }
        } else {
            // Clears a listener left by an earlier media entry, so a tap on a picture does
            // nothing.
            ivLarge.setOnClickListener(null)
            // bg_image is shown while loading and whenever the load fails.
            Glide.with(this).load(imageUrl(url)).placeholder(R.drawable.bg_image).error(R.drawable.bg_image)
                .fitCenter().into(ivLarge)
        }
    }

    /**
     * The host activity must be a ProductImageActivity; any other host makes this cast throw.
     */
    override fun playVideo(url: String) {
        (activity as ProductImageActivity).navigateToWebView(imageUrl(url))
    }

    /**
     * imageUrl is also used by ProductImageViewDialogFragment. A path starting with "http" is
     * returned as is; "img/a.jpg" becomes the base URL followed by "img/a.jpg". With no base URL
     * the path stays relative.
     */
    companion object {
        // A relative path is served from the tenant's image base URL.
        fun imageUrl(path: String): String =
            if (path.startsWith("http")) path else (CacheUtils.baseImageUrl ?: "") + path
    }
}
