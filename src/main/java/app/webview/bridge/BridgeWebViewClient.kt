/*
 * Lets Dart set the one answer shouldOverrideUrlLoading gives for every view and request.
 */
package app.webview.bridge

import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

/** WebViewClient whose shouldOverrideUrlLoading answer is set from Dart. */
class BridgeWebViewClient : WebViewClient() {
    /**
     * False until set, so the web view keeps loading each URL itself.
     */
    @JvmField var returnValueForShouldOverrideUrlLoading = false

    override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean =
        returnValueForShouldOverrideUrlLoading
}
