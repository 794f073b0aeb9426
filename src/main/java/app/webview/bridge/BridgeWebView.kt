package app.webview.bridge

import android.content.Context
import android.webkit.WebView

/** The tracked web view; WebView's own destroy() frees it on removal. */
class BridgeWebView(context: Context) : WebView(context), DestroyableInstance
