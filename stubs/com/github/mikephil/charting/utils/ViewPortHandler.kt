// Stand-in for MPAndroidChart's ViewPortHandler (not served): the chart's content area in pixels.
package com.github.mikephil.charting.utils

import android.graphics.RectF

class ViewPortHandler {
    val contentRect = RectF()

    var chartWidth = 0f
        private set
    var chartHeight = 0f
        private set

    fun setChartDimens(width: Float, height: Float, left: Float, top: Float, right: Float, bottom: Float) {
        chartWidth = width
        chartHeight = height
        contentRect.set(left, top, width - right, height - bottom)
    }

    fun contentTop(): Float = contentRect.top
    fun contentBottom(): Float = contentRect.bottom
    fun contentLeft(): Float = contentRect.left
    fun contentRight(): Float = contentRect.right

    /** Within a pixel of the left edge counts as inside, so edge bars aren't dropped by rounding. */
    fun isInBoundsLeft(x: Float): Boolean = contentRect.left <= x + 1f

    fun isInBoundsRight(x: Float): Boolean = contentRect.right >= x - 1f
}
