// Stand-in for MPAndroidChart's AxisBase (not served): an axis's range, labels and lines. By R8 name:
// j = the grid line colour, q = draw grid lines, r = draw the axis line.
package com.github.mikephil.charting.components

import android.graphics.Color
import com.github.mikephil.charting.formatter.ValueFormatter

abstract class AxisBase : ComponentBase() {
    @JvmField
    var j: Int = Color.GRAY

    @JvmField
    var q: Boolean = true

    @JvmField
    var r: Boolean = true

    var valueFormatter: ValueFormatter? = null

    var labelCount: Int = 6
        private set
    var isForceLabelsEnabled: Boolean = false
        private set

    /** NaN while the chart takes the bound from the data. */
    var axisMinimum: Float = Float.NaN
    var axisMaximum: Float = Float.NaN

    /** The chart takes the top bound from the data again. */
    fun resetAxisMaximum() {
        axisMaximum = Float.NaN
    }

    /** At most 25 labels and at least 2, as the chart draws them. */
    fun setLabelCount(count: Int, force: Boolean) {
        labelCount = count.coerceIn(2, 25)
        isForceLabelsEnabled = force
    }
}
