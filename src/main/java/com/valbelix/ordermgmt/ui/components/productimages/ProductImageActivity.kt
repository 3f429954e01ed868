/*
 * Hosts the full-screen product image viewer. initUI reads the image list, subcatUID and start
 * position from the launching intent. It sets up the toolbar with a cancel icon and an empty
 * title, then places a ProductImageFragment in R.id.content with those values as arguments.
 * navigateToWebView puts a WebViewFragment into the same container. The presenter comes from
 * applicationComponent in injectDependencies, and initPresenter returns it, so injection must
 * happen before initPresenter is called.
 */
package com.valbelix.ordermgmt.ui.components.productimages

import android.os.Bundle
import androidx.appcompat.widget.Toolbar
import com.valbelix.ordermgmt.R
import com.valbelix.ordermgmt.extensions.addFragment
import com.valbelix.ordermgmt.extensions.replaceFragment
import com.valbelix.ordermgmt.ui.base.BaseActivity
import com.valbelix.ordermgmt.ui.components.stream.WebViewFragment
import javax.inject.Inject

class ProductImageActivity : BaseActivity<ProductImageContract.View, ProductImageContract.Presenter>(),
    ProductImageContract.View {

    @Inject
    lateinit var productImagePresenter: ProductImagePresenter

    override fun initPresenter(): ProductImageContract.Presenter {
        return productImagePresenter
    }

    override fun injectDependencies() {
        applicationComponent.inject(this)
    }

    override fun getLayoutResId() = R.layout.activity_product_images

    override fun initUI() {

        val productImages = intent.getStringArrayListExtra("productImages")
        val subcatUID = intent.getStringExtra("subcatUID")
        // Falls back to 0 when the extra is missing. productImages and subcatUID may be null and
        // are passed on unchanged.
        val currentPosition = intent.getIntExtra("imagePosition", 0)

        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))

        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_cancel_2)
        supportActionBar?.title = ""

        val mFragment = ProductImageFragment()

        val bundle = Bundle()
        // The keys are the fragment's own properties, so the writer and the reader of the bundle
        // use the same names.
        bundle.putInt(mFragment.imagePosition, currentPosition)
        bundle.putString(mFragment.subcatUID, subcatUID)
        bundle.putStringArrayList(mFragment.productImages, productImages)
        mFragment.arguments = bundle

        replaceFragment(
            this, mFragment, R.id.content,
            "ProductDetailFragment"
        )
    }

    fun navigateToWebView(url: String) {
        val fragment = WebViewFragment()
        // The URL travels in this activity's intent rather than in fragment arguments, and it
        // overwrites any earlier "WebViewUrl" value.
        intent.putExtra("WebViewUrl", url)
        addFragment(this, fragment, R.id.content)
    }
}
