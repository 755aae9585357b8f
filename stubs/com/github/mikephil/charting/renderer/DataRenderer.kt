// Stand-in for MPAndroidChart's DataRenderer (not served): draws a chart's data and its highlights.
package com.github.mikephil.charting.renderer

import android.graphics.Canvas
import com.github.mikephil.charting.highlight.Highlight

abstract class DataRenderer {
    abstract fun drawData(c: Canvas)
    abstract fun drawHighlighted(c: Canvas, indices: Array<Highlight?>)
}
