/*
 * Converts a mixed tree of Android views and Compose layout nodes into ViewNode records, one queue
 * entry at a time. A caller seeds an ArrayDeque with root entries and calls processNextNode
 * repeatedly. Each call removes the head entry, either skips it or builds a node attached to its
 * parent, and appends that node's child entries to the tail, so the tree is walked breadth-first
 * and every parent exists before its children. View entries take position, mask class, background
 * and renderer from the view, and unmasked WebViews get script injection instead of child
 * traversal. Layout entries take bounds, alpha, scroll and masking from their modifier list, and
 * per-root modifier hashes in a node cache decide when a Compose renderer can be reused.
 */
package com.amplitude

import android.graphics.Matrix
import android.graphics.drawable.ColorDrawable
import android.view.SurfaceView
import android.view.TextureView
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.webkit.WebView
import androidx.compose.foundation.ScrollState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.layout.LayoutInfo
import androidx.compose.ui.platform.InspectableValue
import androidx.core.view.children
import com.amplitude.android.sessionreplay.config.MaskLevel
import java.lang.ref.WeakReference
import kotlin.collections.ArrayDeque

/**
 * Keeps the logger, renderer cache and WebView manager for its whole lifetime; the handler objects
 * built from them are created lazily once and then shared by every later call.
 */
internal class ViewHierarchyMapper(
    private val logger: DelegatingLogger,
    private val viewCache: ViewRendererCache,
    private val webViewManager: WebViewJsInterfaceManager,
) {
    /**
     * Node cache handed to the Compose resolver; it is created only when the resolver is first
     * needed.
     */
    private val defaultLazy = lazy { NodeCache() }

    /**
     * Built on the first view entry and reused after that; the view path reads the logger, cache
     * and WebView manager through this object.
     */
    private val viewHandler = lazy {
        RecordingContext(
            logger,
            viewCache,
            webViewManager,
        )
    }

    /**
     * Built on the first layout entry; ComposeNodeResolver receives the node cache created by
     * defaultLazy.
     */
    private val composeHandler = lazy {
        ComposeNodeResolver(
            logger,
            viewCache,
            defaultLazy.value,
        )
    }

    /**
     * Removes the head entry and returns its node, or the node part of MappingResult.SKIPPED when
     * the entry is not shown. The deque must not be empty, because removeFirst throws on an empty
     * ArrayDeque. Child entries are appended before returning, so the caller keeps calling until
     * the deque is empty; blocked nodes, unmasked WebViews and leaf views add nothing.
     */
    fun processNextNode(deque: ArrayDeque<HierarchyNode>): ViewNode? {
        val mapped: Pair<ViewNode?, List<HierarchyNode>> =
            when (val toProcess = deque.removeFirst()) {
                is ViewEntry -> run {
                    val recording = viewHandler.value
                    val webViewManager = recording.webViewManager
                    val webViews = webViewManager.webViews
                    val view = toProcess.view
                    // Every WebView seen gets a state entry keyed by its view id, even if the
                    // visibility check below then skips it; an existing state is left in place so
                    // its injected flag survives between passes.
                    if (view is WebView) {
                        val webViewId = recording.viewCache.getOrCreateId(view) {
                            recording.logger.debug { "Created id for view ${view.javaClass.name}" }
                        }
                        if (!webViews.containsKey(webViewId)) {
                            webViews[webViewId] = webViewManager.createState(view, webViewId)
                        }
                    }
                    // A view is mapped only if it is attached, VISIBLE, has positive width and
                    // height and an alpha of at least 0.001, and is not a ViewStub; failing any of
                    // these drops the view and its whole subtree, since none of its children are
                    // queued.
                    if (!(view.isAttachedToWindow && view.visibility == View.VISIBLE && view.width > 0 &&
                            view.height > 0 && view.alpha >= 0.001 && view !is ViewStub)
                    ) {
                        recording.logger.debug { "View is not visible, skipping: $toProcess" }
                        return@run MappingResult.SKIPPED
                    }
                    val parent = toProcess.parent
                    val location = IntArray(2)
                    // Only the root view needs its absolute position on screen
                    if (view.parent !is View) {
                        // For other views the location stays (0, 0), so left and top stay relative
                        // to the parent; a root with left 0 and top 0 whose on-screen location is
                        // (0, 63) gets x 0 and y 63.
                        view.getLocationOnScreen(location)
                    }
                    val density = view.context.resources.displayMetrics.density
                    val id = recording.viewCache.getOrCreateId(view) {
                        recording.logger.debug { "Created id for view ${view.javaClass.name}" }
                    }
                    val inheritedMask = parent?.maskClass
                    // The first two checks decide explicitly, amp-mask before amp-unmask. An
                    // ordinary view that passes neither yields null and inherits the parent's
                    // class through the elvis below; a TextureView or SurfaceView also inherits,
                    // but defaults to amp-mask when there is nothing to inherit, so such a view at
                    // the root is masked.
                    val maskClass =
                        when {
                            com.bumptech.glide.c.f(view, "amp-mask") -> "amp-mask"
                            com.bumptech.glide.c.f(view, "amp-unmask") -> "amp-unmask"
                            view !is TextureView && view !is SurfaceView -> null
                            else -> inheritedMask ?: "amp-mask"
                        } ?: inheritedMask
                    val isWebView = view is WebView
                    // For example, a WebView 1080 px wide at density 2.75 gets width 392, since
                    // 392.7 is truncated; its frame ignores the screen location, its scroll is
                    // fixed at 0 and the density is stored on the node.
                    val node =
                        if (isWebView) {
                            // WebView content is laid out in dp, so the frame is scaled down by the density
                            ViewNode(
                                id,
                                view.javaClass.name,
                                com.bumptech.glide.c.f(view, "amp-block"),
                                "iframe",
                                (view.left / density).toInt(),
                                (view.top / density).toInt(),
                                view.z,
                                (view.width / density).toInt(),
                                (view.height / density).toInt(),
                                0,
                                0,
                                Matrix(view.matrix),
                                maskClass,
                                null,
                                false,
                                density,
                                view.alpha,
                                0.0f,
                            )
                        } else {
                            // Non-WebView frames stay in pixels: left and top plus the screen
                            // offset, which is non-zero only for a root, the view's own scroll
                            // offsets, and clipChildren only for ViewGroups.
                            ViewNode(
                                id,
                                view.javaClass.name,
                                com.bumptech.glide.c.f(view, "amp-block"),
                                "div",
                                view.left + location[0],
                                view.top + location[1],
                                view.z,
                                view.width,
                                view.height,
                                view.scrollX,
                                view.scrollY,
                                Matrix(view.matrix),
                                maskClass,
                                null,
                                if (view is ViewGroup) view.clipChildren else false,
                                null,
                                view.alpha,
                                0.0f,
                            )
                        }
                    // The node is attached to its parent before any early return, so blocked nodes
                    // and unmasked WebViews still appear in the tree; a root entry has no parent
                    // and is only returned.
                    parent?.addChild(node)
                    // A blocked node gets no renderer and its descendants are never queued.
                    if (node.blocked) {
                        return@run Pair(node, emptyList())
                    }
                    val nodeId = node.id
                    val nodeMask = node.maskClass
                    // Only an unmasked WebView gets the injection script; masked or inheriting
                    // WebViews fall through to the renderer path below.
                    if (isWebView && nodeMask == "amp-unmask") {
                        val webView = view as WebView
                        val state = webViews.getOrPut(nodeId) { webViewManager.createState(webView, nodeId) }
                        // A URL change clears the injected flag so the script runs again for the
                        // new page.
                        if (state.url != webView.url) {
                            state.url = webView.url
                            state.injected = false
                        }
                        if (!state.injected) {
                            webViewManager.logger.debug { "Injecting script into WebView ${webView.url}, state: $state" }
                            // The flag is set before evaluateJavascript so later passes do not
                            // inject again while the callback is pending; the WebView's own child
                            // views are never queued.
                            state.injected = true
                            webView.evaluateJavascript(
                                webViewManager.injectionScript,
                                ScriptInjectionCallback(webViewManager, state, webView),
                            )
                        }
                        return@run Pair(node, emptyList())
                    }
                    val rendererSlot = node.renderer
                    if (view is ViewGroup) {
                        // A ViewGroup whose background is a plain ColorDrawable is recorded only
                        // as a background color and gets no renderer; any other background,
                        // including none, gets a renderer from the cache keyed by mask class and
                        // id.
                        val color = (view.background as? ColorDrawable)?.color
                        if (color == null) {
                            rendererSlot.value = recording.viewCache.rendererFor(view, nodeMask, nodeId)
                        } else {
                            node.backgroundColor = color
                        }
                        // Each child becomes a ViewEntry with this node as its parent, in child
                        // index order.
                        val children = view.children.mapNotNull { child -> ViewEntry(child, node) }
                        Pair(node, children.toList())
                    } else {
                        // Views that are not groups always get a renderer and have no children to
                        // queue.
                        rendererSlot.value = recording.viewCache.rendererFor(view, nodeMask, nodeId)
                        Pair(node, emptyList())
                    }
                }

                is LayoutNodeEntry -> run {
                    val resolver = composeHandler.value
                    val rootId = toProcess.rootId
                    val layoutInfo = toProcess.layoutInfo
                    // Layout nodes that are detached, unplaced, or have zero width or height are
                    // skipped along with their subtree, just like invisible views.
                    if (!(layoutInfo.isAttached && layoutInfo.isPlaced && layoutInfo.width > 0 && layoutInfo.height > 0)) {
                        return@run MappingResult.SKIPPED
                    }
                    val id = resolver.viewCache.getOrCreateId(layoutInfo, null)
                    val parent = toProcess.parent
                    val modifierInfo = layoutInfo.getModifierInfo()
                    val layoutBounds = androidx.compose.ui.layout.a0.d(layoutInfo.coordinates)
                    // When the node has no modifiers, the layout bounds stand in for the first
                    // modifier's bounds.
                    val firstModifierBounds =
                        modifierInfo.firstOrNull()?.let { androidx.compose.ui.layout.a0.d(it.coordinates) } ?: layoutBounds
                    // This offset is passed unchanged to every child entry created at the end.
                    val offset = androidx.compose.ui.geometry.b.f(layoutBounds.d(), firstModifierBounds.d())
                    // The frame uses the first modifier's bounds when there are modifiers and the
                    // layout bounds otherwise, combined with the offset this entry inherited.
                    val bounds = (if (modifierInfo.isEmpty()) layoutBounds else firstModifierBounds).j(toProcess.offset)
                    // Starts from the parent's alpha and is multiplied by each graphics layer
                    // alpha in modifier order; a parent at 0.5 with layers of 0.8 and 0.5 gives
                    // 0.2.
                    var cumulativeAlpha = parent.alpha
                    val modifierDataList = ArrayList<ModifierData>(modifierInfo.size)
                    var label: String? = null
                    var maskOverride: String? = null
                    var scrollX = 0
                    var scrollY = 0
                    for (info in modifierInfo) {
                        val modifier = info.modifier
                        val inspectable = modifier as? InspectableValue
                        val modifierHashCode = modifier.hashCode()
                        // Only the first MaskModifierElement counts; later ones are ignored.
                        if (maskOverride == null && modifier is MaskModifierElement) {
                            maskOverride = modifier.maskClass
                        }
                        var graphicsLayer: GraphicsLayerScope? = null
                        if (inspectable != null) {
                            // Modifiers are recognised by their inspector name; a later layoutId
                            // replaces an earlier label, and a non-String id clears it.
                            when (inspectable.nameFallback) {
                                "layoutId" -> {
                                    label = inspectable.valueOverride as? String
                                }

                                "graphicsLayer" -> {
                                    val properties = inspectable.inspectableElements.associate { it.name to it.value }

                                    @Suppress("UNCHECKED_CAST")
                                    val block = properties["block"] as? (GraphicsLayerScope) -> Unit
                                    graphicsLayer =
                                        if (block != null) {
                                            GraphicsLayerScope().also { block(it) }
                                        } else {
                                            GraphicsLayerScope().apply {
                                                alpha = properties["alpha"] as? Float ?: 1.0f
                                                translationX = properties["translationX"] as? Float ?: 0.0f
                                                translationY = properties["translationY"] as? Float ?: 0.0f
                                            }
                                        }
                                }

                                "scroll", "layoutInScroll" -> {
                                    val properties = inspectable.inspectableElements.associate { it.name to it.value }
                                    // Horizontal is assumed when isVertical is missing; a later
                                    // scroll modifier on the same axis overwrites the earlier
                                    // value, and a missing state leaves both offsets unchanged.
                                    val isVertical = properties["isVertical"] as? Boolean ?: false
                                    val state = properties["state"] as? ScrollState
                                    if (state != null) {
                                        val scrollValue = state.value
                                        if (isVertical) {
                                            scrollY = scrollValue
                                        } else {
                                            scrollX = scrollValue
                                        }
                                    }
                                }
                            }
                        }
                        // One entry is added per modifier, in order, so list indices line up with
                        // the modifier node chain zipped below.
                        modifierDataList.add(ModifierData(info, modifierHashCode, inspectable, graphicsLayer))
                        if (graphicsLayer != null) {
                            cumulativeAlpha *= graphicsLayer.alpha
                        }
                    }
                    val nodeLabel = label ?: "unknown"
                    // Without a mask modifier the parent's class is inherited; only the class
                    // amp-block marks a Compose node as blocked.
                    val maskClass = maskOverride ?: parent.maskClass
                    val blocked = maskClass == "amp-block"
                    val interopView = (layoutInfo as? androidx.compose.ui.node.y)?.getInteropView()
                    val left = bounds.a
                    val top = bounds.b
                    // Compose nodes get z 0 and no matrix or tag name, and keep both the parent's
                    // alpha and the accumulated alpha.
                    val node =
                        ViewNode(
                            id,
                            nodeLabel,
                            blocked,
                            null,
                            left.toInt(),
                            top.toInt(),
                            0.0f,
                            (bounds.c - left).toInt(),
                            (bounds.d - top).toInt(),
                            scrollX,
                            scrollY,
                            null,
                            maskClass,
                            null,
                            false,
                            null,
                            parent.alpha,
                            cumulativeAlpha,
                        )
                    parent.addChild(node)
                    if (node.blocked) {
                        return@run Pair(node, emptyList())
                    }
                    // A node hosting an interop view queues only that view as a ViewEntry, so
                    // Compose children beneath it are not walked and mapping continues on the view
                    // path.
                    if (interopView != null) {
                        return@run Pair(node, listOf(ViewEntry(interopView, node)))
                    }
                    val hashCodes = modifierDataList.map { it.modifierHashCode }
                    val nodeCache = resolver.nodeCache
                    // The cache is keyed first by root id, then by node id. On the first visit it
                    // stores the current hashes, so unchanged is true, and captures the children
                    // list through a weak reference; later visits reuse that same reference.
                    val cachedData =
                        nodeCache.nodes.getOrPut(rootId) { LinkedHashMap() }.getOrPut(id) {
                            ComposeNodeData(hashCodes, WeakReference(ComposeReflection.children(layoutInfo)))
                        }
                    val childrenRef = cachedData.childrenRef
                    val oldHashCodes = cachedData.modifierHashCodes
                    val unchanged = oldHashCodes == hashCodes
                    // The debug scan walks only the old indices and logs once at the first
                    // mismatch, so when new modifiers are merely appended, as with old [a, b] and
                    // new [a, b, c], nothing is logged.
                    if (!unchanged && resolver.logger.isLoggable(com.amplitude.common.a.DEBUG)) {
                        for (index in oldHashCodes.indices) {
                            if (index < hashCodes.size && oldHashCodes[index] == hashCodes[index]) {
                                continue
                            }
                            resolver.logger.debug(
                                "Modifier hash changed for node: $id, layoutInfo: $layoutInfo, " +
                                    "modifiers: ${modifierInfo.map { it.modifier }} ",
                            )
                            break
                        }
                    }
                    // Changed hashes replace the entry but keep the earlier children reference.
                    if (!unchanged) {
                        nodeCache.nodes.getOrPut(rootId) { LinkedHashMap() }[id] = ComposeNodeData(hashCodes, childrenRef)
                    }
                    // The modifier node chain is read reflectively; any failure leaves it empty
                    val nodeChain =
                        try {
                            ComposeReflection.nodeChainField?.get(layoutInfo)
                        } catch (e: Throwable) {
                            null
                        }
                    val head =
                        if (nodeChain != null) {
                            try {
                                ComposeReflection.headNodeField?.get(nodeChain) as? Modifier.Node
                            } catch (e: Throwable) {
                                null
                            }
                        } else {
                            null
                        }
                    // Follows child links from the head to list the chain; the list is empty when
                    // reflection failed.
                    val modifierNodes = generateSequence(head) { it.child }.toList()
                    var hasDrawNodes = false
                    // zip stops at the shorter list, pairing the i-th modifier with the i-th chain
                    // node; with an empty chain there is no draw data.
                    val modifierNodeData =
                        modifierDataList.zip(modifierNodes) { data, modifierNode ->
                            val drawNode = ComposeNodeResolver.drawNodeOf(modifierNode)
                            if (drawNode != null) {
                                hasDrawNodes = true
                            }
                            ModifierNodeData(data, drawNode)
                        }
                    // Only nodes with at least one draw node get a Compose renderer here; the
                    // others get none from this path.
                    if (hasDrawNodes) {
                        val compositionData =
                            CompositionData(
                                node.label,
                                node.width,
                                node.height,
                                layoutInfo.density,
                                layoutInfo.layoutDirection,
                                firstModifierBounds.d(),
                                modifierNodeData,
                                parent.alpha,
                            )
                        val nodeId = node.id
                        val cached = resolver.viewCache.composeRenderers[nodeId] as? ComposeRenderer
                        // A cached renderer is reused only while its size and modifiers are unchanged
                        val renderer =
                            if (cached != null && cached.width == node.width && cached.height == node.height && unchanged) {
                                cached
                            } else {
                                // A missing mask level in the config falls back to LIGHT, and the
                                // new renderer replaces any cached one for this id.
                                val maskLevel = resolver.viewCache.config.maskLevel ?: MaskLevel.LIGHT
                                ComposeRenderer(compositionData, maskLevel, resolver.viewCache.logger).also {
                                    resolver.viewCache.composeRenderers.put(nodeId, it)
                                }
                            }
                        node.renderer.value = renderer
                    }
                    // If the weakly held children list has been collected, the node is treated as
                    // a leaf; each child entry carries the same root id and this node's offset.
                    val children =
                        childrenRef.get()?.map { child ->
                            LayoutNodeEntry(child as LayoutInfo, node, toProcess.rootId, offset)
                        }?.toList() ?: emptyList()
                    Pair(node, children)
                }
            }

        // New entries go to the tail, which makes the walk breadth-first.
        val (result, newNodes) = mapped
        deque.addAll(newNodes)
        return result
    }
}
