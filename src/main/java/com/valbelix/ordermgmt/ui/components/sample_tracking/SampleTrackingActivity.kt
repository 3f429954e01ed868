/*
 * Shows a sample-set PDF inside a WebView. The presenter calls initUI when it is created, and
 * initUI asks it for the PDF link. The presenter answers through samplePdf, which URL-encodes the
 * link, places it in a document-viewer URL and loads that URL. Progress is shown and hidden with a
 * Progress dialog, and errors appear as toasts. The presenter is set in injectDependencies and
 * returned by initPresenter, so injection must run first; otherwise reading the lateinit field
 * throws UninitializedPropertyAccessException.
 */
package com.valbelix.ordermgmt.ui.components.sample_tracking

import android.webkit.WebSettings
import android.webkit.WebView
import androidx.appcompat.widget.Toolbar
import com.valbelix.ordermgmt.R
import com.valbelix.ordermgmt.extensions.toast
import com.valbelix.ordermgmt.ui.base.BaseActivity
import com.valbelix.ordermgmt.ui.common.Progress
import com.valbelix.ordermgmt.ui.components.shipments.invoice.AppWebViewClients
import java.io.UnsupportedEncodingException
import java.net.URLEncoder
import javax.inject.Inject

class SampleTrackingActivity : BaseActivity<SampleTrackingContract.View, SampleTrackingContract.Presenter>(), SampleTrackingContract.View {
    /**
     * Created in initUI. showProgress or hideProgress called before initUI would throw on this
     * lateinit field.
     */
    private lateinit var progress: Progress

    @Inject
    lateinit var sampleTrackingPresenter: SampleTrackingPresenter

    /**
     * Written only by samplePdf and holds the most recently loaded viewer URL.
     */
    private var pdfBrowserView: String = ""

    override fun initUI() {
        progress = Progress(this, R.string.please_wait)
        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))

        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setHomeAsUpIndicator(R.drawable.back)
        supportActionBar?.title = "Sample Set Tracking"

        // Must stay after the Progress is created, because the presenter's doOnSubscribe calls
        // showProgress.
        sampleTrackingPresenter.getSamplePdf()
    }
    override fun samplePdf(link: String) {
        var encodedLink = link
        try {
            encodedLink = URLEncoder.encode(link, "UTF-8")
        } catch (e: UnsupportedEncodingException) {
            // If encoding fails, the raw, unencoded link is used.
            e.printStackTrace()
        }

        // The WebView is looked up again for each setting, and all settings are reapplied on every
        // samplePdf call.
        findViewById<WebView>(R.id.invoiceWebView).settings.javaScriptEnabled = true
        findViewById<WebView>(R.id.invoiceWebView).settings.allowFileAccessFromFileURLs = true
        findViewById<WebView>(R.id.invoiceWebView).settings.allowUniversalAccessFromFileURLs = true
        findViewById<WebView>(R.id.invoiceWebView).settings.builtInZoomControls = false
        findViewById<WebView>(R.id.invoiceWebView).settings.javaScriptEnabled = true
        findViewById<WebView>(R.id.invoiceWebView).settings.pluginState = WebSettings.PluginState.ON
        findViewById<WebView>(R.id.invoiceWebView).settings.domStorageEnabled = true
        findViewById<WebView>(R.id.invoiceWebView).settings.loadWithOverviewMode = true
        findViewById<WebView>(R.id.invoiceWebView).settings.useWideViewPort = true
        findViewById<WebView>(R.id.invoiceWebView).webViewClient = AppWebViewClients()

        // The PDF is shown through Google's document viewer
        pdfBrowserView = "https://docs.google.com/gview?embedded=true&url=$encodedLink"
        findViewById<WebView>(R.id.invoiceWebView).loadUrl(pdfBrowserView)
    }

    override fun showError(error: String) {
        toast(error)
    }

    override fun showProgress() {
        progress.show()
    }

    override fun hideProgress() {
        progress.dismiss()
    }

    override fun getLayoutResId(): Int {
        return R.layout.activity_sample_tracking

    }

    override fun initPresenter(): SampleTrackingPresenter {
        return sampleTrackingPresenter
    }

    override fun injectDependencies() {
        applicationComponent.inject(this)
    }
}
