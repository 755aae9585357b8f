/*
 * Modifier element that tags a node with a mode string and always creates a new SessionModifier.
 * Equality and hash use only mode, so two elements with the same mode compare equal, and update
 * leaves an existing node unchanged.
 */
package com.amplitude

import androidx.compose.ui.node.ModifierNodeElement
import androidx.compose.ui.platform.InspectorInfo

internal class MaskElement(val mode: String) : ModifierNodeElement<SessionModifier>() {
    override fun create(): SessionModifier {
        return SessionModifier()
    }

    override fun update(node: SessionModifier) {}

    override fun InspectorInfo.inspectableProperties() {
        name = "ampMask"
        value = mode
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MaskElement) return false
        if (mode != other.mode) return false
        return true
    }

    override fun hashCode(): Int {
        return mode.hashCode()
    }

    override fun toString(): String {
        return "MaskElement(mode=$mode)"
    }
}
