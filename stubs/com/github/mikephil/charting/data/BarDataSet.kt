// Stand-in for MPAndroidChart's BarDataSet (not served): the bars of one series with their colours,
// stack labels and highlight look.
package com.github.mikephil.charting.data

import android.graphics.Color
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet
import kotlin.math.abs

class BarDataSet(private val values: List<BarEntry>, val label: String) : IBarDataSet {

    override val entryCount: Int
        get() = values.size

    override var axisDependency: YAxis.AxisDependency = YAxis.AxisDependency.LEFT
    override var isHighlightEnabled: Boolean = true
    override var highLightColor: Int = Color.BLACK
    override var highLightAlpha: Int = 120
    override var barBorderColor: Int = Color.BLACK
    override var barShadowColor: Int = Color.rgb(215, 215, 215)
    private var drawValues = true

    override val isDrawValuesEnabled: Boolean
        get() = drawValues

    var stackLabels: Array<String> = emptyArray()

    private var colorList: List<Int> = listOf(Color.rgb(140, 234, 255))

    override val colors: List<Int>
        get() = colorList

    override val color: Int
        get() = colors[0]

    override val stackSize: Int
        get() = values.maxOfOrNull { it.stackSize } ?: 1

    fun setDrawValues(enabled: Boolean) {
        drawValues = enabled
    }

    fun setColors(vararg colors: Int) {
        colorList = colors.toList()
    }

    override fun getColor(index: Int): Int = colors[index % colors.size]

    override fun getEntryForIndex(index: Int): BarEntry = values[index]

    /** The entry whose x is nearest to [xValue]. */
    override fun getEntryForXValue(xValue: Float, closestToY: Float): BarEntry? =
        values.minByOrNull { abs(it.x - xValue) }

    val xMin: Float get() = values.minOfOrNull { it.x } ?: 0f
    val xMax: Float get() = values.maxOfOrNull { it.x } ?: 0f
    val yMin: Float get() = values.minOfOrNull { -it.negativeSum } ?: 0f
    val yMax: Float get() = values.maxOfOrNull { it.positiveSum } ?: 0f
}
