/*
 * Registers a JavaScript bridge on a WebView and returns the ReplayState tied to it. An attached
 * WebView gets the bridge at once, with JavaScript enabled, while a detached one gets a mode 0
 * WebViewAttachListener instead. A second check then adds a mode 1 listener to an attached
 * WebView, or removes the interface, drops the node id's entry and marks the state inactive for a
 * detached one.
 */
package com.amplitude

import android.content.Context
import android.webkit.WebView

class WebViewJsInterfaceManager(
    val storeEvents: androidx.compose.foundation.c,
    val logger: DelegatingLogger,
    context: Context
) {
    val lazyInitializer = lazy(ResourceProvider(context, 0))
    val webViewStates = LinkedHashMap<Int, ReplayState>()

    fun attachWebView(webView: WebView, nodeId: Int): ReplayState {
        val initialWebViewState = ReplayState()
        if (webView.isAttachedToWindow) {
            logger.debugLazy(WebViewJsInterfaceLog(webView, nodeId, 0))
            // Page scripts can only call the bridge when JavaScript is enabled, so it is switched
            // on before the interface is added.
            webView.settings.javaScriptEnabled = true
            webView.addJavascriptInterface(
                WebViewEventBridge(
                    initialWebViewState,
                    androidx.compose.foundation.c(
                        this,
                        5
                    ),
                    logger
                ),
                "AmplitudeNativeSessionReplay"
            )
        } else {
            val webViewAttachListener = WebViewAttachListener(
                nodeId,
                webView,
                webView,
                initialWebViewState,
                this,
                0
            )
            webView.addOnAttachStateChangeListener(webViewAttachListener)
        }
        // The attachment is checked again after the first branch, so an attached WebView ends up
        // with both the bridge and a mode 1 listener, and a detached one with a mode 0 listener
        // plus an immediate removal.
        if (!webView.isAttachedToWindow) {
            logger.debugLazy(WebViewJsInterfaceLog(webView, nodeId, 1))
            webView.removeJavascriptInterface("AmplitudeNativeSessionReplay")
            webViewStates.remove(nodeId)
            initialWebViewState.active = false
        } else {
            val removeListener = WebViewAttachListener(
                nodeId,
                webView,
                webView,
                initialWebViewState,
                this,
                1
            )
            webView.addOnAttachStateChangeListener(removeListener)
        }
        return initialWebViewState
    }
}
