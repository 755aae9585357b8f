/*
 * Resolves a node to an r instance. An r is returned as is, except that when its inner node's
 * class is named BackwardsCompatNode it is returned only if a reflected usage field reads 4. An o
 * is unwrapped through its reflected delegate field and resolved recursively. Any other input
 * gives null.
 */
package com.amplitude

import androidx.compose.ui.node.r

internal class ComposeNodeResolver(
    val logger: DelegatingLogger,
    val viewCache: ViewRendererCache,
    val nodeCache: ViewRegistry,
) {
    companion object {
        /**
         * Locates a [androidx.compose.ui.node.r] for the given node, resolving delegating nodes
         * through reflection lookups in [LazyDefaults].
         */
        @JvmStatic
        fun findRenderNode(node: androidx.compose.ui.s): r? {
            var innerNode: r? = null

            if (node is r) {
                if (node.node::class.java.simpleName == "BackwardsCompatNode") {
                    // need to check the node's usage flags
                    val usage: Int? =
                        runCatching {
                            // Any reflection failure or non-Int value leaves usage null, which
                            // fails the check below and yields null.
                            LazyDefaults.usageField.value?.get(node.node) as? Int
                        }.getOrNull()
                    innerNode = node.takeIf { usage == 4 }
                } else {
                    innerNode = node
                }
            } else if (node is androidx.compose.ui.node.o) {
                val compat =
                    runCatching {
                        // A failed read, or a delegate that is not an s, leaves compat null so the
                        // result stays null.
                        LazyDefaults.delegateField.value?.get(node) as? androidx.compose.ui.s
                    }.getOrNull()
                // resolve the delegate node recursively
                if (compat != null) {
                    innerNode = findRenderNode(compat)
                }
            }

            return innerNode
        }
    }
}
