/*
 * Receives events posted from WebView JavaScript as JSON strings, parses each into a WebViewEvent
 * with a Gson that serializes nulls, and hands the result to the storeEvent callback.
 */
package com.amplitude

import android.webkit.JavascriptInterface
import com.amplitude.android.internal.webview.WebViewEvent
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonParseException
import com.google.gson.JsonSyntaxException

internal class WebViewEventBridge(
    webViewData: ReplayState,
    private val storeEvent: (BaseEvent) -> Unit,
    logger: DelegatingLogger,
) {
    private val logger = logger
    private val gson: Gson = GsonBuilder().serializeNulls().create()

    /**
     * Exposed to page scripts, and called on a WebView background thread rather than the main
     * thread.
     */
    @JavascriptInterface
    fun record(event: String) {
        val log = logger
        try {
            val webViewEvent = gson.fromJson(event, WebViewEvent::class.java) ?: throw NullPointerException()
            storeEvent(webViewEvent)
        } catch (e: JsonSyntaxException) {
            log.d(JsonParseErrorMessage(e, 0))
        } catch (e: JsonParseException) {
            log.b(androidx.compose.animation.e0(e, 26), e)
        }
    }
}
