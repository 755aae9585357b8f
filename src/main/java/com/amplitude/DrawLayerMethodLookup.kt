/*
 * Calls h.g with LazyDefaults.layerClass, "drawLayer" and Canvas, or yields null without that
 * class.
 */
package com.amplitude

import androidx.compose.ui.graphics.Canvas

internal object DrawLayerMethodLookup : () -> Any? {
    override fun invoke(): Any? = LazyDefaults.layerClass.value?.let { com.facebook.appevents.h.g(it, "drawLayer", Canvas::class.java) }
}
