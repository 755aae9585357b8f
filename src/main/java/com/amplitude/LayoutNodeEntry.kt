/*
 * Holds a layoutNode value together with its optional ViewNode, depth and timestamp, as an
 * EventCallback.
 */
package com.amplitude

import androidx.compose.ui.layout.c0

class LayoutNodeEntry(
    val layoutNode: c0,
    val mobileNode: ViewNode?,
    val depth: Int,
    val timestamp: Long,
) : EventCallback
