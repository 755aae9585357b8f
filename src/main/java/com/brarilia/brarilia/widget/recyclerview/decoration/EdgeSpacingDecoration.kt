/*
 * Gives each item half of spacing above and below, so neighbouring items end up about one spacing
 * apart. With excludeEdges, the first item has no top offset and the last adapter position has no
 * bottom offset.
 */
package com.brarilia.brarilia.widget.recyclerview.decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class EdgeSpacingDecoration(
    private val spacing: Int,
    private val excludeEdges: Boolean
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        val totalItems = parent.adapter?.itemCount
        val position = parent.getChildAdapterPosition(view)
        // Integer division means a spacing of 15 gives 7 per side, so neighbours end up 14 apart.
        val halfSpacing = spacing / 2

        val top = if (excludeEdges && position == 0) 0 else 1
        outRect.top = halfSpacing * top

        val bottom = if (excludeEdges && totalItems != null && totalItems - 1 == position) 0 else 1
        outRect.bottom = halfSpacing * bottom
    }
}
