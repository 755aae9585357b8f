/*
 * Draws the savings bar chart with rounded top corners on bars, bar shadows and highlights, in
 * place of the square rectangles the base renderer draws. drawDataSet fills the inherited
 * per-data-set bar buffer, converts it to pixels and draws each visible bar. drawHighlighted
 * rebuilds the inherited highlight rect for each highlight and rounds it only when it is the top
 * visible segment. Both methods share the inherited paints and pass their rects to the companion
 * extension, which builds the outline path.
 */
package com.brarilia.brarilia.savings.view

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import com.github.mikephil.charting.animation.ChartAnimator
import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.highlight.Range
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet
import com.github.mikephil.charting.renderer.BarChartRenderer
import com.github.mikephil.charting.utils.Utils
import com.github.mikephil.charting.utils.ViewPortHandler

class SavingsBarRenderer(
    chart: BarChart,
    animator: ChartAnimator,
    viewPortHandler: ViewPortHandler
) : BarChartRenderer(chart, animator, viewPortHandler) {
    /**
     * Canvas pixels, passed to drawRoundedRect without dp conversion and shrunk there when a bar
     * is too narrow or too short.
     */
    private val cornerRadius = 8f

    /**
     * Each highlight is skipped when its data set is missing or has highlighting off, when no
     * entry matches its x and y, or when the entry is outside the x bounds.
     */
    override fun drawHighlighted(c: Canvas, indices: Array<Highlight?>) {
        val barData = mChart.barData
        indices.filterNotNull().forEach { high ->
            val dataSetIndex: Int = high.dataSetIndex
            val set = barData.getDataSetByIndex(dataSetIndex) as? IBarDataSet
            if (set == null || !set.isHighlightEnabled) {
                return@forEach
            }
            val e = set.getEntryForXValue(high.x, high.y) as? BarEntry ?: return@forEach
            if (!isInBoundsX(e, set)) return@forEach
            val trans = mChart.getTransformer(set.axisDependency)
            (mHighlightPaint).apply {
                color = set.highLightColor
                alpha = set.highLightAlpha
            }
            // A stack index on an entry that is not stacked still falls back to the plain
            // value-to-zero span.
            val isStack = (high.stackIndex >= 0 && e.isStacked)
            val y1: Float
            val y2: Float
            if (isStack) {
                if (mChart.isHighlightFullBarEnabled) {
                    y1 = e.positiveSum
                    y2 = -e.negativeSum
                } else {
                    val range: Range = e.ranges[high.stackIndex]
                    y1 = range.from
                    y2 = range.to
                }
            } else {
                y1 = e.y
                y2 = 0f
            }
            val x = e.x
            // prepareBarHighlight takes the distance from x to each side, so a bar width of 0.8
            // gives 0.4 on each side.
            prepareBarHighlight(x, y1, y2, barData.barWidth / 2f, trans)
            setHighlightDrawPos(high, mBarRect)
            if (cornerRadius > 0f) {
                // Only the topmost visible segment of the bar gets rounded corners
                val ranges = e.ranges?.toList()
                // For a three-segment entry highlighted at segment 2, nextIndex is 3, which equals
                // the size, so the top is rounded. At segment 0, it is rounded only if ranges[1]
                // has from equal to to.
                val nextIndex = high.stackIndex + 1
                // Rounds when the entry has no segments, when the highlighted segment is the last
                // one, or when the next one up has zero height. A zero-height segment further up is
                // not checked.
                if (ranges == null || ranges.size == nextIndex || ranges[nextIndex].from == ranges[nextIndex].to) {
                    // Returning here keeps the square drawRect below from painting over the
                    // rounded shape.
                    c.drawRoundedRect(mBarRect, cornerRadius, mHighlightPaint)
                    return@forEach
                }
            }
            c.drawRect(mBarRect, mHighlightPaint)
        }
    }

    override fun drawDataSet(c: Canvas, dataSet: IBarDataSet, index: Int) {
        val trans = mChart.getTransformer(dataSet.axisDependency)
        mBarBorderPaint.color = dataSet.barBorderColor
        // Zero dp converts to a zero stroke width.
        mBarBorderPaint.strokeWidth = Utils.convertDpToPixel(0f)
        val bufferIndex = index
        // One buffer per data set index, so index must be within the buffers the base renderer
        // allocated.
        val buffer = mBarBuffers[bufferIndex]

        val phaseX = mAnimator.phaseX
        val phaseY = mAnimator.phaseY

        if (mChart.isDrawBarShadowEnabled) {
            mShadowPaint.color = dataSet.barShadowColor
            val barWidth = mChart.barData.barWidth
            val barWidthHalf = barWidth / 2f

            val entryCount = dataSet.entryCount
            // The shadow count grows with the x animation: 10 entries at phaseX 0.55 give
            // ceil(5.5) = 6 shadows, and the cap keeps it at or below entryCount.
            val roundedEntries = Math.ceil((entryCount * phaseX).toDouble()).toInt()
            val till = roundedEntries.coerceAtMost(entryCount)
            val rect = RectF()
            for (i in 0 until till) {
                val x = dataSet.getEntryForIndex(i).x

                rect.left = x - barWidthHalf
                rect.right = x + barWidthHalf

                trans.rectValueToPixel(rect)

                if (!mViewPortHandler.isInBoundsLeft(rect.right)) continue

                // Stops at the first shadow starting past the right edge, and later entries are
                // not checked.
                if (!mViewPortHandler.isInBoundsRight(rect.left)) break

                // A shadow fills the full content height, whatever the entry's value.
                rect.top = mViewPortHandler.contentTop()
                rect.bottom = mViewPortHandler.contentBottom()

                if (cornerRadius > 0f) {
                    c.drawRoundedRect(rect, cornerRadius, mShadowPaint)
                } else {
                    c.drawRect(rect, mShadowPaint)
                }
            }
        }

        // Phases, inversion and width must be set before feed, which uses them to compute each
        // bar's coordinates.
        buffer.setPhases(phaseX, phaseY)
        buffer.setInverted(mChart.isInverted(dataSet.axisDependency))
        buffer.setBarWidth(mChart.barData.barWidth)

        buffer.feed(dataSet)

        // Converts the buffer in place from chart values to pixels. It holds four floats per bar:
        // left, top, right, bottom.
        trans.pointValuesToPixel(buffer.buffer)

        val isSingleColor = dataSet.colors.size == 1

        if (isSingleColor) {
            mRenderPaint.color = dataSet.color
        }

        var j = 0
        while (j < buffer.size()) {
            if (!mViewPortHandler.isInBoundsLeft(buffer.buffer[j + 2])) {
                j += 4
                continue
            }

            if (!mViewPortHandler.isInBoundsRight(buffer.buffer[j])) break

            if (!isSingleColor) {
                // j / 4 is the bar index: j = 8 is bar 2.
                mRenderPaint.color = dataSet.getColor(j / 4)
            }

            // Create a RectF object to represent the bar
            val rect = RectF(
                buffer.buffer[j], // left
                buffer.buffer[j + 1], // top
                buffer.buffer[j + 2], // right
                buffer.buffer[j + 3] // bottom
            )

            // Every buffered bar, each stacked segment included, gets rounded top corners.
            c.drawRoundedRect(rect, cornerRadius, mRenderPaint)

            j += 4
        }
    }

    companion object {
        /**
         * Draws a rectangle whose top corners are rounded.
         *
         * @receiver the Canvas to draw on
         * @param rect the RectF specifying the bounds of the rectangle
         * @param radius the radius used to round the top corners
         * @param paint the Paint object with the drawing configuration
         */
        private fun Canvas.drawRoundedRect(rect: RectF, radius: Float, paint: Paint) {
            val left = rect.left
            val top = rect.top
            val right = rect.right
            val bottom = rect.bottom

            val path = Path()

            // A negative radius is treated as zero.
            var radiusX = if (radius < 0) 0f else radius
            var radiusY = if (radius < 0) 0f else radius

            val width = right - left
            val height = bottom - top

            // Adjust radii if they're too large for the given width/height
            if (radiusX > width / 2) radiusX = width / 2
            // A 6 px wide bar with radius 8 gets radiusX 3, so both top corners meet and the top
            // edge has zero length.
            if (radiusY > height / 2) radiusY = height / 2

            // The straight lengths between corners are not negative as long as width and height
            // are not.
            val widthMinusCorners = width - (2 * radiusX)
            val heightMinusCorners = height - (2 * radiusY)

            // Start at top right corner
            path.moveTo(right, top + radiusY)

            // Top right corner
            path.rQuadTo(0f, -radiusY, -radiusX, -radiusY)

            // Top side and top left corner
            path.rLineTo(-widthMinusCorners, 0f)
            // The control point sits at the rectangle's corner, so each corner is a quadratic
            // curve rather than a circular arc.
            path.rQuadTo(-radiusX, 0f, -radiusX, radiusY)

            // Left side
            path.rLineTo(0f, heightMinusCorners)
            // The left side drops heightMinusCorners plus radiusY, which is height minus radiusY,
            // and so reaches the bottom, because the corner already descended radiusY.
            path.rLineTo(0f, radiusY)

            // Bottom left corner
            path.rLineTo(radiusX, 0f)

            // Bottom side
            path.rLineTo(widthMinusCorners, 0f)

            // Bottom right corner
            path.rLineTo(radiusX, 0f)
            // The bottom runs radiusX + widthMinusCorners + radiusX = width, and the climb back up
            // ends at the start point, so the bottom corners stay square.
            path.rLineTo(0f, -radiusY)

            // Right side
            path.rLineTo(0f, -heightMinusCorners)

            path.close()

            // Whether the shape is filled or outlined follows the paint's style.
            drawPath(path, paint)
        }
    }
}
