// Stand-in for MPAndroidChart's Highlight (not served): a selected value, its data set and, for a
// stacked bar, the segment; the renderer notes where it drew it.
package com.github.mikephil.charting.highlight

class Highlight @JvmOverloads constructor(
    val x: Float,
    val y: Float,
    val dataSetIndex: Int,
    val stackIndex: Int = -1,
) {
    var drawX: Float = 0f
        private set
    var drawY: Float = 0f
        private set

    fun setDraw(x: Float, y: Float) {
        drawX = x
        drawY = y
    }
}
