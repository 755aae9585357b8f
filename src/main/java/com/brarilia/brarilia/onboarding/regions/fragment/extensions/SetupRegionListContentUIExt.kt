/*
 * Sets up the region list of RegionsSelectorFragment as a two-column grid. Items of view type 0
 * span the full row and other items take one column each, with an offset decoration built for the
 * same column count.
 */
package com.brarilia.brarilia.onboarding.regions.fragment.extensions

import androidx.recyclerview.widget.GridLayoutManager
import com.brarilia.brarilia.R
import com.brarilia.brarilia.onboarding.regions.decoration.ItemHeaderOffsetDecoration
import com.brarilia.brarilia.onboarding.regions.fragment.RegionsSelectorFragment
import com.brarilia.brarilia.widget.recyclerview.CustomRecyclerView

fun RegionsSelectorFragment.setupRegionChooserList() {
    view!!.requireViewById<CustomRecyclerView>(R.id.list_regions).adapter = regionsChooserAdapter

    // With a null context no layout manager is set, so the grid and its span rule are never
    // applied.
    context?.let { nonNullContext ->
        view!!.requireViewById<CustomRecyclerView>(R.id.list_regions).layoutManager = GridLayoutManager(
            nonNullContext,
            2
        ).also { gridManager ->
            gridManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    // View type 0 takes the whole row, every other type a single span
                    return when (regionsChooserAdapter.getItemViewType(position)) {
                        // Example: a type 0 item followed by three other items gives one
                        // full-width row, then a row of two items, then a row with one item.
                        0 -> gridManager.spanCount
                        else -> 1
                    }
                }
            }
        }
    }

    view!!.requireViewById<CustomRecyclerView>(R.id.list_regions).addItemDecoration(
        ItemHeaderOffsetDecoration(
            2,
            resources.getDimensionPixelSize(R.dimen.DP_16)
        )
    )
}
