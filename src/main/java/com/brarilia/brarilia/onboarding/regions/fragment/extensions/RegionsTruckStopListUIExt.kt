/*
 * Sets up the horizontal details pager and its page indicator. The details list snaps one item at
 * a time, and when scrolling stops the snapped position moves the indicator's selected dot and
 * updates selectedRegion, which the action button later saves. Layout managers, snapping and
 * spacing are set up only when a context is available, while both adapters are always attached.
 * Each call adds another scroll listener and another spacing decoration.
 */
package com.brarilia.brarilia.onboarding.regions.fragment.extensions

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SnapHelper
import com.brarilia.brarilia.R
import com.brarilia.brarilia.widget.recyclerview.decoration.SpacingItemDecoration
import com.brarilia.brarilia.onboarding.regions.fragment.RegionsSelectorFragment
import com.brarilia.brarilia.widget.recyclerview.CustomRecyclerView

internal fun RegionsSelectorFragment.setupRegionTruckStopList() {
    context?.let {
        requireView().requireViewById<RecyclerView>(R.id.list_region_truck_stops).apply {
            layoutManager = LinearLayoutManager(it, LinearLayoutManager.HORIZONTAL, false)

            // Setup horizontal scroll snap
            val snapHelper = PagerSnapHelper()
            // PagerSnapHelper settles the list on a single item after each fling or drag.
            snapHelper.attachToRecyclerView(this)
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    // Acts only once scrolling has fully stopped, so the indicator and selection
                    // change once per settled page rather than on every frame.
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        // This can be RecyclerView.NO_POSITION when no item is snapped; the value
                        // is passed on unchanged.
                        val snappedIndex = snapHelper.getSnapPosition(this@apply)
                        pageIndicatorAdapter.selectItem(snappedIndex)
                        selectedRegion = regionsDetailsAdapter.getRegionItemAt(snappedIndex)
                    }
                }
            })
        }
        requireView().requireViewById<CustomRecyclerView>(R.id.list_page_indicator).apply {
            layoutManager = LinearLayoutManager(it, LinearLayoutManager.HORIZONTAL, false)

            // Setup equal space decorator
            val spaceDecorator = SpacingItemDecoration(it.resources.getDimensionPixelSize(R.dimen.DP_16), 1)
            addItemDecoration(spaceDecorator)
        }
    }
    // The details adapter is given its parent list before it is set as that list's adapter.
    regionsDetailsAdapter.parent = requireView().requireViewById<RecyclerView>(R.id.list_region_truck_stops)
    requireView().requireViewById<RecyclerView>(R.id.list_region_truck_stops).apply {
        adapter = regionsDetailsAdapter
    }
    requireView().requireViewById<CustomRecyclerView>(R.id.list_page_indicator).apply {
        adapter = pageIndicatorAdapter
    }
}

/**
 * Helper method to get the snap position from a snap helper
 */
fun SnapHelper.getSnapPosition(recyclerView: RecyclerView): Int {
    // Returns RecyclerView.NO_POSITION when the list has no layout manager or no view is snapped;
    // otherwise it returns the layout position of the snapped view.
    val layoutManager = recyclerView.layoutManager ?: return RecyclerView.NO_POSITION
    val snapView = findSnapView(layoutManager) ?: return RecyclerView.NO_POSITION
    return layoutManager.getPosition(snapView)
}
