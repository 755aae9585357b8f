/*
 * Calls loadDataAction once the last item of a linear list is visible, unless the list is
 * scrolling up, and then blocks further calls.
 */
package com.brarilia.brarilia.widget.recyclerview

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class LoadMoreScrollListener(
    val loadDataAction: () -> Unit
) : RecyclerView.OnScrollListener() {

    /**
     * Only the caller can set this back to false, and no further load fires until it does.
     */
    var isLoading = false

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        val layoutManager = recyclerView.layoutManager

        if (dy >= 0 && layoutManager is LinearLayoutManager && !isLoading) {
            // With 20 items and position 19 the last one visible, last is 20, so the load fires.
            val last = layoutManager.findLastVisibleItemPosition() + 1
            if (last >= layoutManager.itemCount) {
                isLoading = true
                loadDataAction()
            }
        }
    }
}
