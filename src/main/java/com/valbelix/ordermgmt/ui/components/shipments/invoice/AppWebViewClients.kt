package com.valbelix.ordermgmt.ui.components.shipments.invoice

import android.webkit.WebViewClient

/**
 * Keeps every page load, including the PDF viewer's redirects, inside the WebView it is set on
 * instead of handing the URL to a browser.
 */
class AppWebViewClients : WebViewClient()
