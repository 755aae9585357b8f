// Stand-in for MPAndroidChart's BarBuffer (not served): the rectangles of a data set's bars (left,
// top, right, bottom, in values; each stacked segment is its own rectangle).
package com.github.mikephil.charting.buffer

import com.github.mikephil.charting.interfaces.datasets.IBarDataSet

class BarBuffer(capacity: Int) {
    @JvmField
    var buffer = FloatArray(capacity)

    private var index = 0
    private var phaseX = 1f
    private var phaseY = 1f
    private var inverted = false
    private var barWidth = 1f

    fun size(): Int = index

    fun setPhases(phaseX: Float, phaseY: Float) {
        this.phaseX = phaseX
        this.phaseY = phaseY
    }

    fun setInverted(inverted: Boolean) {
        this.inverted = inverted
    }

    fun setBarWidth(barWidth: Float) {
        this.barWidth = barWidth
    }

    private fun add(left: Float, top: Float, right: Float, bottom: Float) {
        if (index + 4 > buffer.size) buffer = buffer.copyOf(buffer.size * 2 + 4)
        buffer[index++] = left
        buffer[index++] = top
        buffer[index++] = right
        buffer[index++] = bottom
    }

    fun feed(data: IBarDataSet) {
        index = 0
        val half = barWidth / 2f
        val count = Math.ceil((data.entryCount * phaseX).toDouble()).toInt().coerceAtMost(data.entryCount)
        for (i in 0 until count) {
            val e = data.getEntryForIndex(i)
            val left = e.x - half
            val right = e.x + half
            if (!e.isStacked) {
                val y = e.y
                val top = if (y >= 0f) y else 0f
                val bottom = if (y <= 0f) y else 0f
                addBar(left, top * phaseY, right, bottom * phaseY)
            } else {
                for (range in e.ranges) {
                    val top = if (range.to >= range.from) range.to else range.from
                    val bottom = if (range.to >= range.from) range.from else range.to
                    addBar(left, top * phaseY, right, bottom * phaseY)
                }
            }
        }
    }

    private fun addBar(left: Float, top: Float, right: Float, bottom: Float) {
        if (inverted) add(left, bottom, right, top) else add(left, top, right, bottom)
    }
}
