// Stand-in for MPAndroidChart's BarChartRenderer (not served): draws each data set's bars, with
// shadows if the chart asks, and the highlighted bars.
package com.github.mikephil.charting.renderer

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import com.github.mikephil.charting.animation.ChartAnimator
import com.github.mikephil.charting.buffer.BarBuffer
import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet
import com.github.mikephil.charting.utils.Transformer
import com.github.mikephil.charting.utils.ViewPortHandler

open class BarChartRenderer(
    @JvmField protected val mChart: BarChart,
    @JvmField protected val mAnimator: ChartAnimator,
    @JvmField protected val mViewPortHandler: ViewPortHandler,
) : DataRenderer() {

    @JvmField
    protected val mRenderPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.FILL }

    @JvmField
    protected val mHighlightPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.FILL
        color = Color.rgb(0, 0, 0)
        alpha = 120
    }

    @JvmField
    protected val mShadowPaint = Paint().apply { style = Paint.Style.FILL }

    @JvmField
    protected val mBarBorderPaint = Paint().apply { style = Paint.Style.STROKE }

    @JvmField
    protected val mBarRect = RectF()

    @JvmField
    protected var mBarBuffers: Array<BarBuffer> = emptyArray()

    /** One buffer per data set, sized for its bars and their stacked segments. */
    private fun initBuffers() {
        val data = mChart.barData
        mBarBuffers = Array(data.dataSetCount) { i ->
            val set = data.getDataSetByIndex(i)!!
            BarBuffer(set.entryCount * 4 * set.stackSize)
        }
    }

    override fun drawData(c: Canvas) {
        val data = mChart.data ?: return
        initBuffers()
        for (i in 0 until data.dataSetCount) {
            val set = data.getDataSetByIndex(i) ?: continue
            if (set.entryCount > 0) drawDataSet(c, set, i)
        }
    }

    protected open fun drawDataSet(c: Canvas, dataSet: IBarDataSet, index: Int) {
        val trans = mChart.getTransformer(dataSet.axisDependency)
        val buffer = mBarBuffers[index]
        buffer.setPhases(mAnimator.phaseX, mAnimator.phaseY)
        buffer.setInverted(mChart.isInverted(dataSet.axisDependency))
        buffer.setBarWidth(mChart.barData.barWidth)
        buffer.feed(dataSet)
        trans.pointValuesToPixel(buffer.buffer)
        val single = dataSet.colors.size == 1
        if (single) mRenderPaint.color = dataSet.color
        var j = 0
        while (j < buffer.size()) {
            if (!mViewPortHandler.isInBoundsLeft(buffer.buffer[j + 2])) {
                j += 4
                continue
            }
            if (!mViewPortHandler.isInBoundsRight(buffer.buffer[j])) break
            if (!single) mRenderPaint.color = dataSet.getColor(j / 4)
            c.drawRect(buffer.buffer[j], buffer.buffer[j + 1], buffer.buffer[j + 2], buffer.buffer[j + 3], mRenderPaint)
            j += 4
        }
    }

    override fun drawHighlighted(c: Canvas, indices: Array<Highlight?>) {
        val data = mChart.barData
        for (high in indices) {
            high ?: continue
            val set = data.getDataSetByIndex(high.dataSetIndex) ?: continue
            if (!set.isHighlightEnabled) continue
            val e = set.getEntryForXValue(high.x, high.y) ?: continue
            if (!isInBoundsX(e, set)) continue
            val trans = mChart.getTransformer(set.axisDependency)
            mHighlightPaint.color = set.highLightColor
            mHighlightPaint.alpha = set.highLightAlpha
            val stacked = high.stackIndex >= 0 && e.isStacked
            val (y1, y2) = when {
                !stacked -> e.y to 0f
                mChart.isHighlightFullBarEnabled -> e.positiveSum to -e.negativeSum
                else -> e.ranges[high.stackIndex].let { it.from to it.to }
            }
            prepareBarHighlight(e.x, y1, y2, data.barWidth / 2f, trans)
            setHighlightDrawPos(high, mBarRect)
            c.drawRect(mBarRect, mHighlightPaint)
        }
    }

    /** Whether the entry lies within the part of the data set that the x animation has drawn. */
    protected fun isInBoundsX(e: BarEntry, set: IBarDataSet): Boolean {
        var index = -1
        for (i in 0 until set.entryCount) {
            if (set.getEntryForIndex(i) === e) {
                index = i
                break
            }
        }
        return index >= 0 && index < set.entryCount * mAnimator.phaseX
    }

    protected fun prepareBarHighlight(x: Float, y1: Float, y2: Float, barWidthHalf: Float, trans: Transformer) {
        mBarRect.set(x - barWidthHalf, y1, x + barWidthHalf, y2)
        mBarRect.top *= mAnimator.phaseY
        mBarRect.bottom *= mAnimator.phaseY
        trans.rectValueToPixel(mBarRect)
    }

    protected fun setHighlightDrawPos(high: Highlight, bar: RectF) {
        high.setDraw(bar.centerX(), bar.top)
    }
}
