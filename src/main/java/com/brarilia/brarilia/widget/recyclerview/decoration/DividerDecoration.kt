/*
 * Paints horizontal dividers in the list's canvas as filled rectangles in colorRes, each
 * divider_height tall and as wide as the parent. Every attached child gets a strip under its
 * bottom edge, except the child at the last adapter position, which gets one only when
 * drawBottomDivider is set. A top strip is added with the first child, and every item reserves 2
 * px below it.
 */
package com.brarilia.brarilia.widget.recyclerview.decoration

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.annotation.ColorRes
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import com.brarilia.brarilia.R

class DividerDecoration(
    @ColorRes private val colorRes: Int,
    private val drawTopDivider: Boolean,
    private val drawBottomDivider: Boolean
) : RecyclerView.ItemDecoration() {

    /**
     * gap is a bit set. Gap 2 or 3 contains GAP_BOTTOM and turns the bottom divider off, while gap
     * 0 or 1 keeps it on. The top divider is always drawn.
     */
    constructor(
        gap: Int
    ) : this(
        colorRes = R.color.colors_border_default_primary,
        drawTopDivider = true,
        drawBottomDivider = (gap and GAP_BOTTOM) == 0
    )

    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val dividerColor = parent.context.getColor(colorRes)
        val totalItems = parent.adapter?.itemCount
        var childIndex = 0

        parent.children.forEach { view ->
            val right = parent.width.toFloat()
            val dividerHeight = parent.resources.getDimension(R.dimen.divider_height)

            // childIndex counts attached children, not adapter positions, so the top strip is
            // painted from y 0 to dividerHeight of the parent, whichever item is first on screen.
            if (childIndex == 0 && drawTopDivider) {
                drawDivider(canvas, dividerColor, 0f, right, dividerHeight)
            }

            val top = view.bottom.toFloat()
            val bottom = view.bottom + dividerHeight

            // With 5 items, positions 0 to 3 always get a divider. Position 4, or any child when
            // the list has no adapter, gets one only if drawBottomDivider is set.
            if (totalItems != null && parent.getChildAdapterPosition(view) != totalItems - 1) {
                drawDivider(canvas, dividerColor, top, right, bottom)
            } else if (drawBottomDivider) {
                drawDivider(canvas, dividerColor, top, right, bottom)
            }

            childIndex += 1
        }
    }

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        outRect.top = 0
        outRect.right = 0
        // The 2 px offset does not depend on divider_height, so a taller divider overlaps the next
        // item.
        outRect.bottom = 2
        outRect.left = 0
    }

    companion object {

        const val GAP_BOTTOM: Int = 2

        fun drawDivider(
            canvas: Canvas,
            color: Int,
            top: Float,
            right: Float,
            bottom: Float
        ) {
            // A new Paint is allocated on every call, once per divider.
            val paint = Paint().apply {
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
    }
}
