package com.brarilia.brarilia.widget.recyclerview

import androidx.recyclerview.widget.RecyclerView

class ScrollListenerAdapter : RecyclerView.OnScrollListener() {

    enum class ScrollAction {
        DRAGGING;

        companion object {
            /** The name some screens match the start of a drag by. */
            val DRAG_STARTED = DRAGGING
        }
    }

    private var onScrollAction: ((ScrollAction) -> Unit)? = null

    /**
     * Replaces any earlier callback, since only one is held.
     */
    fun setOnScrollAction(onScrollAction: (ScrollAction) -> Unit) {
        this.onScrollAction = onScrollAction
    }

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        super.onScrollStateChanged(recyclerView, newState)

        // Only the start of a user drag is reported. Settling and idle states are ignored.
        when (newState) {
            RecyclerView.SCROLL_STATE_DRAGGING -> {
                onScrollAction?.invoke(ScrollAction.DRAGGING)
            }
        }
    }
}

// The names some screens take the drag state by.
typealias RecyclerDragState = ScrollListenerAdapter.ScrollAction
typealias DragState = ScrollListenerAdapter.ScrollAction
