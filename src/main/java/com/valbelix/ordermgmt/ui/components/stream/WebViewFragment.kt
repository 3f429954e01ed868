/*
 * Fragment driven by WebViewPresenter: on creation the presenter calls initUI, which configures
 * the WebView and loads the URL taken from the host activity's intent.
 */
package com.valbelix.ordermgmt.ui.components.stream

import android.webkit.WebView
import android.webkit.WebViewClient
import com.valbelix.ordermgmt.R
import com.valbelix.ordermgmt.ui.base.BaseFragment
import com.valbelix.ordermgmt.utils.Constants
import javax.inject.Inject

/**
 * Plays a product video or 3-D view: loads the activity's WebViewUrl extra.
 */
class WebViewFragment : BaseFragment<WebViewContract.View, WebViewContract.Presenter>(), WebViewContract.View {

    @Inject
    lateinit var webViewPresenter: WebViewPresenter

    override fun initPresenter(): WebViewContract.Presenter {
        return webViewPresenter
    }

    override fun injectDependencies() {
        applicationComponent.inject(this)
    }

    override fun getLayoutResId(): Int {
        return R.layout.fragment_web_view
    }

    override fun initUI() {
        requireView().findViewById<WebView>(R.id.webView).apply {
            settings.javaScriptEnabled = true
            // Media may start without the user tapping first.
            settings.mediaPlaybackRequiresUserGesture = false
            // A plain WebViewClient keeps navigation inside this WebView instead of opening a
            // browser.
            webViewClient = WebViewClient()
            // With no extra, or no attached activity, an empty string is loaded.
            loadUrl(activity?.intent?.getStringExtra(Constants.WEB_VIEW_URL) ?: "")
        }
    }
}
