/*
 * Reports a "Truck stop seen" analytics event the first time each stop id passes through
 * trackStopsSeen. The ids live in a set on this singleton object, so they persist for the life of
 * the process and are shared by every caller. Only events from the call that first adds ids to the
 * empty set are flagged as a first load.
 */
package com.brarilia.brarilia.fuelsearch.fragment.map

import com.brarilia.brarilia.analytics.AnalyticsErrorEvent
import com.brarilia.brarilia.analytics.AnalyticsManager
import com.brarilia.brarilia.analytics.TooltipEvent
import com.brarilia.brarilia.domain.truckstops.entity.TruckStopMinimalEntity

object TruckStopAnalytics {
    private val seenStopIds = mutableSetOf<Any>()

    fun trackStopsSeen(
        stops: List<TruckStopMinimalEntity>,
        zoomLevel: Int,
        viewType: AnalyticsErrorEvent,
        analyticsManager: AnalyticsManager
    ) {
        // Taken before the loop, so every event from the batch that fills the empty set carries
        // true.
        val isFirstLoad = seenStopIds.isEmpty()
        // Counts the whole list, including stops already seen and repeated entries.
        val totalCount = stops.size

        for (stop in stops) {
            if (seenStopIds.add(stop.id)) { // add() returns `true` if the id was *not* already in the set
                val properties = mapOf(
                    "id" to stop.id,
                    "name" to stop.name,
                    "price" to stop.personalPrice(),
                    "zoom level" to zoomLevel,
                    "number of stops" to totalCount,
                    "first load" to isFirstLoad,
                    "view type" to viewType.name
                )

                analyticsManager.track(
                    TooltipEvent(1, null, "Truck stop seen", properties)
                )
            }
        }
    }
}
