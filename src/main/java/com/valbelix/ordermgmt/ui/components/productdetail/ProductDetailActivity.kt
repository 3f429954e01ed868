/*
 * Sets up the product toolbar, shows the product from the intent's productKey extra and puts
 * ProductDetailFragment into the content area. Moving to another product writes it back onto this
 * same intent and replaces the fragment, so the new fragment reads the new product in its initUI.
 * Image requests from the fragment start ProductImageActivity with the list, subcategory and
 * position.
 */
package com.valbelix.ordermgmt.ui.components.productdetail

import android.content.Intent
import android.view.View
import com.valbelix.ordermgmt.R
import com.valbelix.ordermgmt.data.local.models.StyleMaster
import com.valbelix.ordermgmt.extensions.replaceFragment
import com.valbelix.ordermgmt.extensions.toast
import com.valbelix.ordermgmt.ui.base.BaseActivity
import com.valbelix.ordermgmt.ui.common.CustomToolbar
import com.valbelix.ordermgmt.ui.common.Progress
import com.valbelix.ordermgmt.ui.components.cart.CartActivity
import com.valbelix.ordermgmt.ui.components.productimages.ProductImageActivity
import com.valbelix.ordermgmt.utils.Constants
import java.io.Serializable
import javax.inject.Inject

/**
 * Hosts ProductDetailFragment, which reads the extras product, category, addToCartStatus,
 * searchInput and isFromQrCode from this activity's intent, and opens the screens it asks for.
 */
class ProductDetailActivity : BaseActivity<ProductDetailContract.View, ProductDetailContract.Presenter>(),
    ProductDetailContract.View {

    @Inject
    lateinit var productDetailPresenter: ProductDetailPresenter

    /**
     * Created on the first showProgress and reused; hideProgress does nothing while it is null.
     */
    private var progress: Progress? = null

    override fun initPresenter(): ProductDetailContract.Presenter {
        return productDetailPresenter
    }

    override fun injectDependencies() {
        applicationComponent.inject(this)
    }

    override fun getLayoutResId(): Int {
        return R.layout.activity_product_detail
    }

    override fun initUI() {
        val toolbar = findViewById<CustomToolbar>(R.id.toolbar)
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayShowTitleEnabled(false)
        // Back simply finishes this activity; the cart icon opens the cart screen on top of it.
        toolbar.findViewById<View>(R.id.ivBack).setOnClickListener { finish() }
        toolbar.findViewById<View>(R.id.rlCart).setOnClickListener {
            startActivity(Intent(this, CartActivity::class.java))
        }
        // A missing extra gives null, which showProduct turns into blank toolbar text.
        showProduct(intent.getSerializableExtra(Constants.productKey) as StyleMaster?)
    }

    private fun showProduct(product: StyleMaster?) {
        // Code and description fall back to empty strings when there is no product.
        findViewById<CustomToolbar>(R.id.toolbar).updateToolbar(Constants.PRODUCT_DETAILS_FRAGMENT, product?.code ?: "", product?.description ?: "")
        // A fresh fragment under the same tag replaces the old one and reads the intent's extras
        // again in its initUI.
        replaceFragment(ProductDetailFragment(), R.id.content, Constants.PRODUCT_DETAILS_FRAGMENT)
    }

    override fun navigateToProductDetailScreen(productDetailFragment: ProductDetailFragment, product: StyleMaster) {
        // The new product replaces the old one on the intent the fragment reads.
        intent.putExtra(Constants.productKey, product as Serializable)
        // The scan flag is cleared, so the new fragment passes false to getCatalogPriceList for a
        // product reached from here.
        intent.putExtra(Constants.isFromQrCodeKey, false)
        showProduct(product)
    }

    override fun navigateToProductImageScreen(
        productDetailFragment: ProductDetailFragment, position: Int, products: MutableList<String>, subcatUID: String
    ) {
        // The image uids are copied into an ArrayList, as putStringArrayListExtra needs, and the
        // position goes under imagePosition.
        startActivity(Intent(this, ProductImageActivity::class.java)
            .putStringArrayListExtra("productImages", ArrayList(products))
            .putExtra("subcatUID", subcatUID)
            .putExtra("imagePosition", position))
    }

    override fun showProgress() {
        if (progress == null) progress = Progress(this, R.string.please_wait)
        progress?.show()
    }

    override fun hideProgress() {
        progress?.dismiss()
    }

    override fun showError() {
        toast(getString(R.string.something_went_wrong))
    }
}
