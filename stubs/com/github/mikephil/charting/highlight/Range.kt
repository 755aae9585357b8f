// Stand-in for MPAndroidChart's Range (not served): the span of one segment of a stacked bar.
package com.github.mikephil.charting.highlight

class Range(@JvmField val from: Float, @JvmField val to: Float) {
    fun contains(value: Float): Boolean = value > from && value <= to
}
