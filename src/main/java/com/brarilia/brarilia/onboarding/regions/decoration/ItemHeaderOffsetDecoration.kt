package com.brarilia.brarilia.onboarding.regions.decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Spaces the items of a grid of [spanCount] columns [offset] apart and [offset] from the side
 * edges; an item that spans the whole row (a header) gets no offset.
 */
class ItemHeaderOffsetDecoration(private val spanCount: Int, private val offset: Int) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val params = view.layoutParams as? GridLayoutManager.LayoutParams ?: return
        if (params.spanSize >= spanCount) return
        val half = offset / 2
        outRect.left = if (params.spanIndex == 0) offset else half
        outRect.right = if (params.spanIndex == spanCount - 1) offset else half
        outRect.bottom = offset
    }
}
