/*
 * Pairs a node's modifier hash codes with a weak reference to its children.
 */
package com.amplitude

import java.lang.ref.WeakReference

internal data class ComposeNodeData(
    val modifierHashCodes: ArrayList<Int>,
    val childrenRef: WeakReference<Any>,
)
