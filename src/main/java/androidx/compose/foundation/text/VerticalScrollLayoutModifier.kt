/*
 * Measures its child with no height limit, then reports a height clamped to the incoming maximum,
 * so tall content is laid out in full but occupies at most the available space. Placement is
 * handed to a block built from this modifier, the placeable and the clamped height. Equality and
 * hashing cover all four constructor values.
 */
package androidx.compose.foundation.text

import androidx.compose.ui.layout.LayoutModifier
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.Constraints

class VerticalScrollLayoutModifier(
    @JvmField val scrollerPosition: z1,
    @JvmField val cursorOffset: Int,
    @JvmField val transformedText: androidx.compose.ui.text.input.e0,
    @JvmField val textLayoutResultProvider: () -> Any?,
) : LayoutModifier {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is VerticalScrollLayoutModifier) return false
        if (this.scrollerPosition != other.scrollerPosition) return false
        if (this.cursorOffset != other.cursorOffset) return false
        if (this.transformedText != other.transformedText) return false
        if (textLayoutResultProvider != other.textLayoutResultProvider) return false
        return true
    }

    override fun hashCode(): Int = ((androidx.privacysandbox.ads.adservices.java.internal.a.d(cursorOffset, scrollerPosition.hashCode() * 31, 31) + transformedText.hashCode()) * 31) + textLayoutResultProvider.hashCode()

    @Suppress("UNCHECKED_CAST")
    override fun MeasureScope.measure(measurable: Measurable, constraints: Constraints): MeasureResult {
        // Only maxHeight is lifted; the width bounds and the minimum height pass through, so the
        // child's width still respects the parent.
        val placeable = measurable.measure(constraints.copy(maxHeight = Int.MAX_VALUE))
        // The visible height never exceeds the incoming max height; the content may be taller.
        val height = Math.min(placeable.height, constraints.maxHeight)
        val placement = androidx.compose.foundation.z1(this@VerticalScrollLayoutModifier, placeable, height) as Placeable.PlacementScope.() -> Unit
        // Example: a child measuring 200 by 900 under maxHeight 300 yields a 200 by 300 layout,
        // while a 200 by 120 child keeps its height of 120.
        return layout(placeable.width, height, placementBlock = placement)
    }

    override fun toString(): String =
        "VerticalScrollLayoutModifier(scrollerPosition=" + scrollerPosition + ", cursorOffset=" + cursorOffset +
            ", transformedText=" + transformedText + ", textLayoutResultProvider=" + textLayoutResultProvider + ")"
}
