/*
 * Redraws truck stop markers: the collection is emptied, then the section adds one marker per
 * truck stop in list order, all with the same state.
 */
package com.brarilia.brarilia.fuelsearch.fragment.viewsection

import com.google.maps.android.collections.MarkerManager
import com.brarilia.brarilia.fuelsearch.fragment.FindFuelFragment
import com.brarilia.brarilia.fuelsearch.model.TruckStopMarkerExtras
import com.brarilia.brarilia.truckstop.model.TruckStopUIModel

internal class DrawTruckStopMarkersAction constructor(
    private val markerCollection: MarkerManager.Collection,
    private val fragment: FindFuelFragment,
    private val section: MapViewSection,
    private val truckStops: List<TruckStopUIModel>,
    private val state: TruckStopMarkerExtras.State,
) {
    fun perform() {
        // Clearing first keeps markers from an earlier list from staying; an empty list leaves
        // none.
        markerCollection.clear()
        truckStops.forEach { truckStop ->
          section.addTruckStopMarker(truckStop, state, markerCollection)
        }
    }
}
