package com.amplitude

import androidx.compose.ui.node.OwnedLayer

/**
 * Supplies the Compose OwnedLayer class object each time it is invoked as a function.
 */
object OwnedLayerClassProvider : () -> Class<*> {
    override fun invoke(): Class<*> = OwnedLayer::class.java
}
