/*
 * Shows an invoice PDF inside a WebView by wrapping its address in a Google Docs viewer link.
 * initUI reads the file path from the intent and prefixes it with the base URL captured from
 * CacheUtils when the activity is constructed. It then calls getPdf, which URL-encodes the
 * combined address, configures the WebView and loads the viewer link. The presenter is injected
 * and then returned from initPresenter, and the progress and toast callbacks only forward to their
 * helpers.
 */
package com.valbelix.ordermgmt.ui.components.shipments.invoice

import android.webkit.WebSettings
import android.webkit.WebView
import androidx.appcompat.widget.Toolbar
import com.valbelix.ordermgmt.R
import com.valbelix.ordermgmt.extensions.toast
import com.valbelix.ordermgmt.ui.base.BaseActivity
import com.valbelix.ordermgmt.ui.common.Progress
import com.valbelix.ordermgmt.ui.components.shipments.ShipmentsContract
import com.valbelix.ordermgmt.ui.components.shipments.ShipmentsPresenter
import com.valbelix.ordermgmt.utils.CacheUtils
import java.io.UnsupportedEncodingException
import java.net.URLEncoder
import javax.inject.Inject

class InvoiceActivity : BaseActivity<ShipmentsContract.View, ShipmentsContract.Presenter>(), ShipmentsContract.View  {

    private lateinit var progress: Progress

    @Inject lateinit var shipmentsPresenter: ShipmentsPresenter

    /**
     * This is read once, when the activity is constructed, and initUI uses whatever value the
     * field holds at that point.
     */
    var baseImageUrl = CacheUtils.baseImageUrl
    private var pdfUrl: String = ""
    private var pdfView: String = ""
    private var pdfBrowserView: String = ""

    override fun initPresenter(): ShipmentsContract.Presenter {
        return shipmentsPresenter
    }

    override fun injectDependencies() {
        applicationComponent.inject(this)
    }

    override fun showError() {

    }

    override fun initUI() {
        progress = Progress(this@InvoiceActivity, R.string.please_wait)
        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setHomeAsUpIndicator(R.drawable.back)
        supportActionBar?.setTitle(getString(R.string.invoice))

        // The intent must carry invoiceFilePath. Without it, the !! throws NullPointerException
        // and initUI stops before the WebView is set up.
        pdfUrl = intent?.getStringExtra("invoiceFilePath")!!

        pdfView = baseImageUrl + pdfUrl

        getPdf()
    }

    // Shows the invoice PDF through the Google Docs viewer
    fun getPdf(){
        try {
            // The address becomes the value of the viewer's url query parameter, so it is encoded
            // first. ':' becomes %3A and '/' becomes %2F, turning the example into
            // https%3A%2F%2Fhost%2Ffiles%2Finv1.pdf. If encoding fails, pdfView keeps its
            // unencoded value.
            pdfView = URLEncoder.encode(pdfView, "UTF-8")
        } catch (e: UnsupportedEncodingException) {
            e.printStackTrace()
        }


        // Each line looks the WebView up again by id. All settings are applied before loadUrl, so
        // they take effect for the first load.
        findViewById<WebView>(R.id.invoiceWebView).settings.setJavaScriptEnabled(true)
        findViewById<WebView>(R.id.invoiceWebView).settings.setAllowFileAccessFromFileURLs(false)
        findViewById<WebView>(R.id.invoiceWebView).settings.setAllowUniversalAccessFromFileURLs(false)
        findViewById<WebView>(R.id.invoiceWebView).settings.setBuiltInZoomControls(false)
        findViewById<WebView>(R.id.invoiceWebView).settings.setJavaScriptEnabled(true)
        findViewById<WebView>(R.id.invoiceWebView).getSettings().setPluginState(WebSettings.PluginState.ON)
        findViewById<WebView>(R.id.invoiceWebView).settings.setDomStorageEnabled(true)
        findViewById<WebView>(R.id.invoiceWebView).settings.setLoadWithOverviewMode(true)
        findViewById<WebView>(R.id.invoiceWebView).settings.setUseWideViewPort(true)
        findViewById<WebView>(R.id.invoiceWebView).setWebViewClient(AppWebViewClients())
        // The encoded address goes after url=, so the viewer receives it as a single parameter
        // value.
        pdfBrowserView = "https://docs.google.com/gview?embedded=true&url=" + pdfView

        findViewById<WebView>(R.id.invoiceWebView).loadUrl(pdfBrowserView)
    }


    override fun showToast(s: String) {
        toast(s)
    }

    override fun showProgress() {
        progress.show()
    }

    override fun hideProgress() {
        progress.dismiss()
    }

    override fun getLayoutResId(): Int {
        return R.layout.activity_invoice
    }
}
