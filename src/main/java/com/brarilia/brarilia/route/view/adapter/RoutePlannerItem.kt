package com.brarilia.brarilia.route.view.adapter

import com.brarilia.brarilia.route.view.NamedItem

/**
 * Display state for one row; edits replace it through copy.
 */
data class RoutePlannerItem(
    val icon: Int,
    val showTopDot: Boolean,
    val showBottomDots: Boolean,
    val showRemoveOption: Boolean,
    val namePlaceHolder: String,
    val stop: NamedItem
) {
    companion object {
        /** The row's look with another stop in it (a drag swaps the stops, not the rows). */
        fun withStop(item: RoutePlannerItem, stop: NamedItem) = item.copy(stop = stop)
    }
}
