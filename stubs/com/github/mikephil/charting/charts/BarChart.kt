// Stand-in for MPAndroidChart's BarChart (com.github.PhilJay:MPAndroidChart, which no registry
// serves): a view that lays its bar data out in a content area, draws the bars through its renderer,
// the x labels below (or above), the right axis's labels, and a legend of the stack labels; a tap
// highlights the bar under it. `c` is the R8 name of highlightValues.
package com.github.mikephil.charting.charts

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import com.github.mikephil.charting.animation.ChartAnimator
import com.github.mikephil.charting.components.Description
import com.github.mikephil.charting.components.Legend
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.renderer.BarChartRenderer
import com.github.mikephil.charting.renderer.DataRenderer
import com.github.mikephil.charting.utils.Transformer
import com.github.mikephil.charting.utils.Utils
import com.github.mikephil.charting.utils.ViewPortHandler
import kotlin.math.abs

open class BarChart @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : View(context, attrs) {

    val animator = ChartAnimator()
    val viewPortHandler = ViewPortHandler()
    val xAxis = XAxis()
    val axisLeft = YAxis(YAxis.AxisDependency.LEFT)
    val axisRight = YAxis(YAxis.AxisDependency.RIGHT)
    val legend = Legend()
    val description = Description()

    private val leftTransformer = Transformer(viewPortHandler)
    private val rightTransformer = Transformer(viewPortHandler)
    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val gridPaint = Paint()

    var renderer: DataRenderer = BarChartRenderer(this, animator, viewPortHandler)

    /** Draws the bars growing from the axis over [durationMillis]. */
    fun animateY(durationMillis: Int) {
        android.animation.ValueAnimator.ofFloat(0f, 1f).apply {
            duration = durationMillis.toLong()
            addUpdateListener { animator.phaseY = it.animatedValue as Float; invalidate() }
            start()
        }
    }

    var data: BarData? = null
        set(value) {
            field = value
            highlighted = null
            invalidate()
        }

    /** The data to draw; it is an error to ask before data is set. */
    val barData: BarData
        get() = data ?: throw IllegalStateException("No chart data set")

    var highlighted: Array<Highlight?>? = null
        private set

    var isHighlightFullBarEnabled: Boolean = false
        private set
    var isDrawBarShadowEnabled: Boolean = false
    var isDragEnabled: Boolean = true
    var isScaleXEnabled: Boolean = true
    var isScaleYEnabled: Boolean = true
    var extraBottomOffset: Float = 0f
    var isDrawBordersEnabled: Boolean = false
        private set
    var isDrawGridBackgroundEnabled: Boolean = false
        private set

    fun setHighlightFullBarEnabled(enabled: Boolean) {
        isHighlightFullBarEnabled = enabled
    }

    fun setDrawBorders(enabled: Boolean) {
        isDrawBordersEnabled = enabled
    }

    fun setDrawGridBackground(enabled: Boolean) {
        isDrawGridBackgroundEnabled = enabled
    }

    /** Highlights these values, or clears the highlight with null. */
    fun c(highs: Array<Highlight?>?) {
        highlighted = highs?.takeIf { it.isNotEmpty() }
        invalidate()
    }

    fun getTransformer(axis: YAxis.AxisDependency): Transformer =
        if (axis == YAxis.AxisDependency.LEFT) leftTransformer else rightTransformer

    fun isInverted(axis: YAxis.AxisDependency): Boolean =
        if (axis == YAxis.AxisDependency.LEFT) axisLeft.isInverted else axisRight.isInverted

    private fun axisRange(axis: YAxis, data: BarData): Pair<Float, Float> {
        val min = if (axis.axisMinimum.isNaN()) minOf(0f, data.yMin) else axis.axisMinimum
        val max = if (axis.axisMaximum.isNaN()) data.yMax else axis.axisMaximum
        return min to if (max > min) max else min + 1f
    }

    /** Lays out the content area and the value-to-pixel mapping of both axes. */
    private fun prepare(data: BarData) {
        val labelHeight = xAxis.textSize * 1.5f
        val legendHeight = if (legend.isEnabled) legend.textSize * 1.5f else 0f
        val rightWidth = if (axisRight.isEnabled) axisRight.textSize * 3f else 0f
        val leftWidth = if (axisLeft.isEnabled) axisLeft.textSize * 3f else 0f
        val bottomX = xAxis.isEnabled && xAxis.position == XAxis.XAxisPosition.BOTTOM
        val topX = xAxis.isEnabled && xAxis.position == XAxis.XAxisPosition.TOP
        viewPortHandler.setChartDimens(
            width.toFloat(), height.toFloat(),
            paddingLeft + leftWidth,
            paddingTop + if (topX) labelHeight else 0f,
            paddingRight + rightWidth,
            paddingBottom + legendHeight + extraBottomOffset + if (bottomX) labelHeight else 0f,
        )
        val half = data.barWidth / 2f
        val (lMin, lMax) = axisRange(axisLeft, data)
        val (rMin, rMax) = axisRange(axisRight, data)
        leftTransformer.prepare(data.xMin - half, data.xMax + half, lMin, lMax, axisLeft.isInverted)
        rightTransformer.prepare(data.xMin - half, data.xMax + half, rMin, rMax, axisRight.isInverted)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val data = data ?: return
        prepare(data)
        val content = viewPortHandler.contentRect
        if (axisRight.isEnabled) drawValueAxis(canvas, axisRight, content.right + axisRight.textSize / 2f, Paint.Align.LEFT)
        if (axisLeft.isEnabled) drawValueAxis(canvas, axisLeft, content.left - axisLeft.textSize / 2f, Paint.Align.RIGHT)
        renderer.drawData(canvas)
        highlighted?.let { renderer.drawHighlighted(canvas, it) }
        if (xAxis.isEnabled) drawXLabels(canvas, data)
        if (legend.isEnabled) drawLegend(canvas, data)
    }

    private fun drawValueAxis(canvas: Canvas, axis: YAxis, x: Float, align: Paint.Align) {
        val trans = getTransformer(axis.axisDependency)
        val (min, max) = axisRange(axis, barData)
        textPaint.set(axis, align)
        gridPaint.color = axis.j
        val steps = axis.labelCount - 1
        for (i in 0..steps) {
            val value = min + (max - min) * i / steps
            val y = trans.yToPixel(value)
            if (axis.q) canvas.drawLine(viewPortHandler.contentLeft(), y, viewPortHandler.contentRight(), y, gridPaint)
            val label = axis.valueFormatter?.getFormattedValue(value) ?: value.toInt().toString()
            canvas.drawText(label, x, y + axis.textSize / 3f, textPaint)
        }
        if (axis.r) canvas.drawLine(x, viewPortHandler.contentTop(), x, viewPortHandler.contentBottom(), gridPaint)
    }

    private fun drawXLabels(canvas: Canvas, data: BarData) {
        val trans = leftTransformer
        textPaint.set(xAxis, Paint.Align.CENTER)
        val y = if (xAxis.position == XAxis.XAxisPosition.BOTTOM) {
            viewPortHandler.contentBottom() + xAxis.textSize * 1.2f
        } else {
            viewPortHandler.contentTop() - xAxis.textSize * 0.3f
        }
        val first = Math.round(data.xMin)
        val last = Math.round(data.xMax)
        val count = last - first + 1
        val step = maxOf(1, Math.ceil(count.toDouble() / xAxis.labelCount).toInt())
        for (x in first..last step step) {
            val label = xAxis.valueFormatter?.getFormattedValue(x.toFloat()) ?: x.toString()
            canvas.drawText(label, trans.xToPixel(x.toFloat()), y, textPaint)
        }
    }

    private fun drawLegend(canvas: Canvas, data: BarData) {
        textPaint.set(legend, Paint.Align.LEFT)
        val swatch = legend.textSize
        var x = paddingLeft.toFloat()
        val y = height - paddingBottom - swatch / 2f
        for (set in data.dataSets.filterIsInstance<BarDataSet>()) {
            val labels = set.stackLabels.takeIf { it.isNotEmpty() } ?: arrayOf(set.label)
            labels.forEachIndexed { i, label ->
                if (legend.h != 0) {
                    gridPaint.color = set.getColor(i)
                    canvas.drawRect(x, y - swatch, x + swatch, y, gridPaint)
                    x += swatch * 1.5f
                }
                canvas.drawText(label, x, y, textPaint)
                x += textPaint.measureText(label) + Utils.convertDpToPixel(legend.o)
            }
        }
    }

    private fun Paint.set(component: com.github.mikephil.charting.components.ComponentBase, align: Paint.Align) {
        color = component.textColor
        textSize = component.textSize
        typeface = component.typeface
        textAlign = align
    }

    /** A tap highlights the bar nearest to it, or clears the highlight when it lands on the same one. */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        val data = data ?: return super.onTouchEvent(event)
        if (event.action != MotionEvent.ACTION_UP) return true
        val x = leftTransformer.pixelToX(event.x)
        var best: Highlight? = null
        for (i in 0 until data.dataSetCount) {
            val set = data.getDataSetByIndex(i) ?: continue
            val e = set.getEntryForXValue(x, 0f) ?: continue
            if (abs(e.x - x) > data.barWidth / 2f) continue
            best = Highlight(e.x, e.y, i, if (e.isStacked) 0 else -1)
        }
        val current = highlighted?.firstOrNull()
        c(if (best == null || (current != null && current.x == best.x)) null else arrayOf(best))
        performClick()
        return true
    }

    override fun performClick(): Boolean = super.performClick()
}
