// Stand-in for MPAndroidChart's YAxis (not served): the left or right value axis.
package com.github.mikephil.charting.components

class YAxis(val axisDependency: AxisDependency) : AxisBase() {
    enum class AxisDependency { LEFT, RIGHT }

    var isInverted: Boolean = false
}
