/*
 * Lazily supplies the Java class object of Compose's NodeChain.
 */
package com.amplitude

import androidx.compose.ui.node.NodeChain

internal val NodeChainClass = {
    NodeChain::class.java
}
