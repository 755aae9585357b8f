/*
 * Handles the result of a script run in a WebView. Only the exact string "true" marks the
 * ReplayState active and logs at debug level; anything else, null included, marks it inactive and
 * logs an error.
 */
package com.amplitude

import android.webkit.ValueCallback
import android.webkit.WebView

class WebViewValueCallback(
    val manager: WebViewJsInterfaceManager,
    val webViewData: ReplayState,
    val webView: WebView
) : ValueCallback<String?> {
    override fun onReceiveValue(value: String?) {
        if (value == "true") {
            manager.logger.debugLazy(RrwebInjectionMessage(webView, value, 0))
            webViewData.active = true
        } else {
            manager.logger.errorLazy(RrwebInjectionMessage(webView, value, 1))
            webViewData.active = false
        }
    }
}
