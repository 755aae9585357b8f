/*
 * Lazily supplies the Java class object of Compose's BackwardsCompatNode.
 */
package com.amplitude

import androidx.compose.ui.node.BackwardsCompatNode

internal val BackwardsCompatNodeClass = {
    BackwardsCompatNode::class.java
}
