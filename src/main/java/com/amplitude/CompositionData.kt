/*
 * Carries one composition's node name, size, density, layout direction, offset, child nodes and
 * content alpha as a single value with data-class equality.
 */
package com.amplitude

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection

internal data class CompositionData(
    val nodeName: String,
    val width: Int,
    val height: Int,
    val density: Density,
    val layoutDirection: LayoutDirection,
    val offset: Offset,
    val nodes: ArrayList<Any>,
    val contentAlpha: Float,
)
