// Stand-in for MPAndroidChart's Transformer (not served): maps chart values to pixels in the content
// area; y grows upwards unless the axis is inverted.
package com.github.mikephil.charting.utils

import android.graphics.RectF

class Transformer(private val viewPortHandler: ViewPortHandler) {
    private var xMin = 0f
    private var xRange = 1f
    private var yMin = 0f
    private var yRange = 1f
    private var inverted = false

    fun prepare(xMin: Float, xMax: Float, yMin: Float, yMax: Float, inverted: Boolean) {
        this.xMin = xMin
        xRange = (xMax - xMin).takeIf { it > 0f } ?: 1f
        this.yMin = yMin
        yRange = (yMax - yMin).takeIf { it > 0f } ?: 1f
        this.inverted = inverted
    }

    fun xToPixel(x: Float): Float {
        val r = viewPortHandler.contentRect
        return r.left + (x - xMin) / xRange * r.width()
    }

    fun yToPixel(y: Float): Float {
        val r = viewPortHandler.contentRect
        val share = (y - yMin) / yRange * r.height()
        return if (inverted) r.top + share else r.bottom - share
    }

    fun pixelToX(px: Float): Float {
        val r = viewPortHandler.contentRect
        return xMin + (px - r.left) / r.width() * xRange
    }

    /** Points as x, y pairs. */
    fun pointValuesToPixel(pts: FloatArray) {
        var i = 0
        while (i + 1 < pts.size) {
            pts[i] = xToPixel(pts[i])
            pts[i + 1] = yToPixel(pts[i + 1])
            i += 2
        }
    }

    fun rectValueToPixel(r: RectF) {
        val left = xToPixel(r.left)
        val right = xToPixel(r.right)
        val top = yToPixel(r.top)
        val bottom = yToPixel(r.bottom)
        r.set(minOf(left, right), minOf(top, bottom), maxOf(left, right), maxOf(top, bottom))
    }
}
