/*
 * Lazily builds a WebView log line with the URL and detail: kind 0 reports a successful rrweb
 * injection, any other kind a failure.
 */
package com.amplitude

import android.webkit.WebView

internal class RrwebInjectionMessage(
    private val webView: WebView,
    private val detail: String?,
    private val kind: Int,
) : () -> String {
    override fun invoke() =
        when (kind) {
            0 -> "[WebView] Injected rrweb script into ${webView.url}: $detail"
            else -> "[WebView] Failed to inject rrweb script into ${webView.url}: $detail"
        }
}
