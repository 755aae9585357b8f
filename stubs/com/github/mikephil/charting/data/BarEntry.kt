// Stand-in for MPAndroidChart's BarEntry (not served): a bar, plain or stacked from several values;
// its y is the sum, and each segment's span is one of its ranges.
package com.github.mikephil.charting.data

import com.github.mikephil.charting.highlight.Range

class BarEntry : Entry {
    val yVals: FloatArray?
    val positiveSum: Float
    val negativeSum: Float
    val ranges: Array<Range>

    constructor(x: Float, y: Float) : super(x, y) {
        yVals = null
        positiveSum = if (y > 0f) y else 0f
        negativeSum = if (y < 0f) -y else 0f
        ranges = emptyArray()
    }

    constructor(x: Float, vals: FloatArray) : super(x, vals.sum()) {
        yVals = vals
        positiveSum = vals.filter { it > 0f }.sum()
        negativeSum = -vals.filter { it < 0f }.sum()
        // Positive segments stack up from 0, negative ones down from 0.
        var pos = 0f
        var neg = -negativeSum
        ranges = Array(vals.size) { i ->
            val v = vals[i]
            if (v < 0f) {
                Range(neg, neg - v).also { neg -= v }
            } else {
                Range(pos, pos + v).also { pos += v }
            }
        }
    }

    val isStacked: Boolean
        get() = yVals != null

    val stackSize: Int
        get() = yVals?.size ?: 1
}
