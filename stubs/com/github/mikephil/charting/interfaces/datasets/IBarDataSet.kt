// Stand-in for MPAndroidChart's IBarDataSet (not served): what a bar renderer reads of a data set.
package com.github.mikephil.charting.interfaces.datasets

import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.BarEntry

interface IBarDataSet {
    val entryCount: Int
    val axisDependency: YAxis.AxisDependency
    val isHighlightEnabled: Boolean
    val highLightColor: Int
    val highLightAlpha: Int
    val barBorderColor: Int
    val barShadowColor: Int
    val colors: List<Int>
    val color: Int
    val stackSize: Int
    val isDrawValuesEnabled: Boolean

    fun getColor(index: Int): Int
    fun getEntryForIndex(index: Int): BarEntry
    fun getEntryForXValue(xValue: Float, closestToY: Float): BarEntry?
}
