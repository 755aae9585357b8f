package unnamed

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Dots under a horizontal list, one a page of items: the dot of the first visible item is filled,
 * the others are outlined. The list leaves room for them below its items.
 */
class DotIndicatorDecoration(private val radius: Int, color: Int) : RecyclerView.ItemDecoration() {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { this.color = color }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        outRect.bottom = radius * 4
    }

    override fun onDrawOver(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val count = parent.adapter?.itemCount ?: 0
        // A single item needs no indicator.
        if (count < 2) return
        val active = (parent.layoutManager as? LinearLayoutManager)?.findFirstVisibleItemPosition() ?: 0
        val step = radius * 4f
        val start = (parent.width - step * (count - 1)) / 2f
        val y = parent.height - radius * 2f
        for (index in 0 until count) {
            paint.style = if (index == active) Paint.Style.FILL else Paint.Style.STROKE
            canvas.drawCircle(start + index * step, y, radius.toFloat(), paint)
        }
    }
}
