/*
 * Caches one ViewBitmapCapture per view id and decides when a cached capture is stale, using a
 * DirtyViewTracker shared per ViewTreeObserver to see whether a view was marked dirty. It also
 * hands out node ids that stay stable per object identity and supplies bitmaps by size from a
 * pool. A background HandlerThread for pixel copies is started during construction.
 */
package com.amplitude

import android.graphics.Bitmap
import android.os.HandlerThread
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.amplitude.android.sessionreplay.config.PrivacyConfig

class ViewRendererCache(
    var privacyConfig: PrivacyConfig,
    val logger: DelegatingLogger
) {
    val rendererCache = androidx.collection.b0<Int, Any>(1000)
    /**
     * Created on first use; both obtainBitmap and PixelCopyListener2 reach the pool through value.
     */
    val bitmapPool = lazy(CacheFactory)
    val preDrawListeners = androidx.lifecycle.viewmodel.e(2)
    /**
     * Started in init, so the thread is already running when the constructor returns.
     */
    val pixelCopyThread = HandlerThread("PixelCopyThread")
    /**
     * Maps an identity hash code to a node id; the map is built lazily by LinkedHashMapFactory.
     */
    val nodeIds = lazy(LinkedHashMapFactory)

    init {
        pixelCopyThread.start()
    }

    /**
     * Returns the same id for the same object on every call by keying on System.identityHashCode.
     * A new id is drawn from IdGenerator, and passed to promise if one is given, only the first
     * time a key is seen.
     */
    fun getNodeId(view: Any, promise: androidx.privacysandbox.ads.adservices.java.internal.b?): Int {
        val identityHashCode = System.identityHashCode(view)
        return nodeIds.value.getOrPut(identityHashCode) {
            val next = IdGenerator.nextId()
            promise?.invoke(next)
            return@getOrPut next
        }
    }

    /**
     * Takes any pooled bitmap of exactly this size and removes it from its set, so two callers
     * never get the same one; when none is pooled it allocates a new ARGB_8888 bitmap. For
     * example, obtainBitmap(100, 50) looks in the "100-50" set.
     */
    fun obtainBitmap(width: Int, height: Int): Bitmap? {
        val pool = bitmapPool.value
        // Locks the pool object, the same lock that the @Synchronized returnBitmap uses.
        return synchronized(pool) {
            val key = "$width-$height"
            val cachedSet = pool.bitmapsBySize.getOrPut(key) { LinkedHashSet() }

            val cachedBitmap = cachedSet.firstOrNull()
            if (cachedBitmap != null) {
                cachedSet.remove(cachedBitmap)
                cachedBitmap
            } else {
                Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
            }
        }
    }

    /**
     * Returns the cached capture for viewId unless the staleness rules below call for a rebuild.
     * Otherwise it builds a capture whose sensitivity comes from the tag or the mask level, caches
     * it under viewId and returns it.
     */
    fun getViewRenderer(
        view: View,
        tag: String?,
        viewId: Int
    ): ViewBitmapCapture {
        val cachedRenderer = rendererCache.get(viewId) as? ViewBitmapCapture

        val target = view.viewTreeObserver
        // There is one tracker per ViewTreeObserver, keyed by its hashCode and shared by every
        // view in that tree.
        val key = target.hashCode()
        val currentViewId = preDrawListeners.a
        val tracker = currentViewId[key] as DirtyViewTracker?
            ?: run {
                val newTracker = DirtyViewTracker(view)
                if (view.isAttachedToWindow) {
                    view.viewTreeObserver.addOnPreDrawListener(newTracker)
                } else {
                    view.addOnAttachStateChangeListener(
                        androidx.compose.ui.platform.n3(view, 1, newTracker)
                    )
                }
                if (!view.isAttachedToWindow) {
                    view.viewTreeObserver.removeOnPreDrawListener(newTracker)
                    currentViewId.remove(key)
                } else {
                    val attachStateListener = PreDrawCleanupListener(
                        view,
                        newTracker,
                        preDrawListeners,
                        key
                    )
                    view.addOnAttachStateChangeListener(attachStateListener)
                }
                newTracker.also { currentViewId[key] = it }
            }
        val hashCode = view.hashCode()
        // remove returns true only if this view's hash was marked dirty, and it also clears the
        // mark, so the next call sees the view as clean unless it is marked again.
        var shouldRebuildRenderer = tracker.dirtyViewHashes.remove(hashCode)
        // With no cached capture, a new one is always built, whatever the dirty flag says.
        if (cachedRenderer != null) {
            // Whether the cached renderer is stale depends on its view type
            val viewType = cachedRenderer.viewType
            // Shifts the ordinal up by one and uses -1 for no type, so the first view type is 1,
            // the second is 2, and so on.
            val viewTypeIndex = viewType?.ordinal?.let { it + 1 } ?: -1
            val time = System.currentTimeMillis() - cachedRenderer.createdAt
            val renderDelay = cachedRenderer.renderDelay

            // Type 1 rebuilds only when dirty and older than its own renderDelay; with a
            // renderDelay of 500, a dirty capture 700 ms old rebuilds, while one 300 ms old is
            // kept.
            if (viewTypeIndex == 1) {
                shouldRebuildRenderer = shouldRebuildRenderer && time > renderDelay
            } else if (viewTypeIndex != 2) {
                shouldRebuildRenderer = (viewTypeIndex == 3 ||
                    viewTypeIndex == 4) &&
                    time > 1000L
            }
            if (!shouldRebuildRenderer) {
                return cachedRenderer
            }
        }

        var containsSensitiveContent = false

        val config = privacyConfig

        // A tag overrides the privacy config: "amp-unmask" forces not sensitive and "amp-mask"
        // forces sensitive.
        if (tag == "amp-unmask") {
            containsSensitiveContent = false
        } else if (tag == "amp-mask") {
            containsSensitiveContent = true
        } else {

            // Shifts the mask level ordinal up by one and uses -1 when unset; each higher level
            // widens the sensitive set, first adding any EditText and then any TextView.
            val maskLevelInt = config.maskLevel?.let { it.ordinal + 1 } ?: -1

            // Values outside 1 to 3 leave the flag false.
            when (maskLevelInt) {
                1 -> {
                    containsSensitiveContent = com.facebook.appevents.j.h(view)
                }

                2 -> {
                    containsSensitiveContent = com.facebook.appevents.j.h(view) || view is EditText
                }

                3 -> {
                    containsSensitiveContent = com.facebook.appevents.j.h(view) ||
                        view is EditText ||
                        view is TextView
                }

                -1 -> {
                    containsSensitiveContent = false
                }
            }
        }

        val newCache = ViewBitmapCapture(
            view,
            logger,
            containsSensitiveContent,
            this
        )

        // Replaces any stale entry for viewId, so later calls return this capture until it is
        // judged stale.
        rendererCache.put(viewId, newCache)
        return newCache
    }
}
