package com.brarilia.brarilia.extensions.widget

import android.view.View
import android.view.ViewGroup

/**
 * If the [index] exists returns the View. Otherwise returns null.
 */
fun ViewGroup.getChildAtOrNull(index: Int): View? = try {
    getChildAt(index)
} catch (e: Exception) {
    // An exception while reading the child also yields null.
    null
}
