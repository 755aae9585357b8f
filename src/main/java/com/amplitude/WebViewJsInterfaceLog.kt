/*
 * Builds a log line, only when invoked, for adding (mode 0) or removing (any other mode) the
 * JavaScript interface on a WebView, quoting its URL and node id.
 */
package com.amplitude

import android.webkit.WebView

class WebViewJsInterfaceLog(
    val webView: WebView,
    val nodeId: Int,
    val mode: Int
) : () -> String {
    override fun invoke(): String {
        if (mode == 0) {
            return "[WebView] Adding JS interface to WebView: ${webView.url} with nodeId: $nodeId"
        }
        return "[WebView] Removing JS interface from WebView: ${webView.url} with nodeId: $nodeId"
    }
}
