package com.brarilia.brarilia.invite.adapter

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View

import androidx.annotation.ColorInt
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView

import com.brarilia.brarilia.R
import com.brarilia.brarilia.common.extensions.toDpDimension

/**
 * Simple horizontal ItemDecoration which draws a horizontal line between items of RecyclerView
 */
class SimpleHorizontalListDecoration(
    private val drawLast: Boolean = false
) : RecyclerView.ItemDecoration() {

    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val lineColor = parent.context.getColor(R.color.listSeparator)
        // Null when no adapter is attached. Then every child goes to the drawLast branch.
        val childCount = parent.adapter?.itemCount

        parent.children.forEach { child ->
            val positionX = child.bottom.toFloat()
            val right = parent.width.toFloat()

            // The separator is 1 dp tall and starts at the child's bottom edge, spanning the full
            // width.
            val bottom = child.bottom.toFloat() + 1.toDpDimension(parent.context.resources.displayMetrics)

            // The last adapter position gets no separator unless drawLast is set.
            if (childCount != null && parent.getChildAdapterPosition(child) != childCount - 1) {
                // Draw separator
                drawLine(canvas, lineColor, positionX, right, bottom)
            } else if (drawLast) {
                drawLine(canvas, lineColor, positionX, right, bottom)
            }
        }
    }

    private fun drawLine(canvas: Canvas, @ColorInt color: Int, top: Float, right: Float, bottom: Float) {
        val paint = Paint()
        paint.apply {
            style = Paint.Style.FILL
            this.color = color
        }
        canvas.drawRect(
            0f,
            top,
            right,
            bottom,
            paint
        )
    }

    /*
     *  The 0,0 coordinate of the canvas is at the top left of the RecyclerView.
     *  The top * right * bottom * left parameters of the Rect that the decoration supplies in
     *  getItemOffsets must be nonnegative pixels.
     */
    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        outRect.top = 0
        outRect.right = 0
        // Every item, including the last, gets a 2 px bottom offset whatever drawLast says.
        outRect.bottom = 2
        outRect.left = 0
    }
}
