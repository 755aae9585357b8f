// Stand-in for MPAndroidChart's ChartAnimator (not served): the share of the chart drawn along x and
// y; a chart that isn't animating is drawn whole.
package com.github.mikephil.charting.animation

class ChartAnimator {
    var phaseX: Float = 1f
    var phaseY: Float = 1f
}
