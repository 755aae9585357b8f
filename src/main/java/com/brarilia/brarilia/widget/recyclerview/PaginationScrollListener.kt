/*
 * Fires a load callback once a list laid out by a LinearLayoutManager scrolls within
 * visibleThreshold items of its end. The loading flag blocks repeat calls until the caller clears
 * it with setLoadingState(false) after each load. Other layout managers never trigger it.
 */
package com.brarilia.brarilia.widget.recyclerview

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class PaginationScrollListener : RecyclerView.OnScrollListener() {

    private var visibleThreshold = 1

    private var loadDataAction: (() -> Unit)? = null

    private var loading = false

    fun setLoadDataAction(loadDataAction: () -> Unit) {
        this.loadDataAction = loadDataAction
    }

    fun setLoadingState(loading: Boolean) {
        this.loading = loading
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)

        // Only upward scrolls are skipped, so a dy of 0 still runs the check.
        if (dy < 0) return

        recyclerView.layoutManager.also { manager ->
            if (manager is LinearLayoutManager) {
                val totalItemCount = manager.itemCount
                val lastVisibleItem = manager.findLastVisibleItemPosition()

                // With 20 items and a threshold of 1, last position 19 gives 19 + 1 >= 20, so the
                // load fires.
                if (!loading && lastVisibleItem + visibleThreshold >= totalItemCount) {
                    setLoadingState(true)

                    loadDataAction?.invoke()
                }
            }
        }
    }
}
