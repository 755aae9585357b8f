package com.amplitude

/**
 * ModifierData class to wrap the data of a modifier.
 */
data class ModifierData(
    val info: androidx.compose.ui.layout.x0,
    val hashCode: Int,
    val inspectableValue: androidx.compose.ui.platform.f2?,
    val graphicsLayerScope: androidx.compose.ui.graphics.t0?,
)
