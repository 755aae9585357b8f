/*
 * Sets horizontal item offsets in one of two modes. MODE_RECYCLERVIEW_PADDING pads both sides of
 * every item by the full spacing. Any other mode value splits spacing between neighbours and
 * leaves the outer edges of the first and last items at zero. Top and bottom offsets are never
 * set.
 */
package com.brarilia.brarilia.widget.recyclerview.decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class SpacingItemDecoration(
    private val spacing: Int,
    private val mode: Int
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        when (mode) {
            MODE_RECYCLERVIEW_PADDING -> {
                outRect.left = spacing
                outRect.right = spacing
            }
            else -> {
                val totalItems = parent.adapter?.itemCount
                val position = parent.getChildAdapterPosition(view)
                // With spacing 16 and 3 items, the left/right offsets are 0/8, 8/8 and 8/0, so
                // each gap between items is 16.
                val halfSpacing = spacing / 2

                val left = if (position == 0) 0 else 1
                outRect.left = halfSpacing * left
                val right = if (totalItems != null && totalItems - 1 == position) 0 else 1
                outRect.right = halfSpacing * right
            }
        }
    }

    companion object {
        const val MODE_RECYCLERVIEW_PADDING = 0
    }
}
