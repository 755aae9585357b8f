// Stand-in for MPAndroidChart's BarData (not served): the data sets of a bar chart and the bar width
// in x units.
package com.github.mikephil.charting.data

import com.github.mikephil.charting.interfaces.datasets.IBarDataSet

class BarData(vararg dataSets: IBarDataSet) {
    val dataSets: List<IBarDataSet> = dataSets.toList()

    var barWidth: Float = 0.85f

    val dataSetCount: Int
        get() = dataSets.size

    fun getDataSetByIndex(index: Int): IBarDataSet? = dataSets.getOrNull(index)

    val xMin: Float get() = dataSets.filterIsInstance<BarDataSet>().minOfOrNull { it.xMin } ?: 0f
    val xMax: Float get() = dataSets.filterIsInstance<BarDataSet>().maxOfOrNull { it.xMax } ?: 0f
    val yMin: Float get() = dataSets.filterIsInstance<BarDataSet>().minOfOrNull { it.yMin } ?: 0f
    val yMax: Float get() = dataSets.filterIsInstance<BarDataSet>().maxOfOrNull { it.yMax } ?: 0f
}
