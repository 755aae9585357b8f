/*
 * Groups the logger, view renderer cache, web view manager and node cache.
 */
package com.amplitude

internal class RecordingContext(
    val logger: DelegatingLogger,
    val viewCache: ViewRendererCache,
    val webViewManager: WebViewJsInterfaceManager,
    val nodeCache: NodeCache2,
)
