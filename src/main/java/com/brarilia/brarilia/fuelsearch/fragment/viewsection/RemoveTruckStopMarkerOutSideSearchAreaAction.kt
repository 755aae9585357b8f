/*
 * Removes from the section's truck stop marker collection every marker whose position the section
 * reports as outside the search area around center.
 */
package com.brarilia.brarilia.fuelsearch.fragment.viewsection

import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker

internal class RemoveTruckStopMarkerOutSideSearchAreaAction constructor(
    private val section: MapViewSection,
    private val center: LatLng,
) {
    fun perform() {
        val collection = section.truckStopMarkersCollection ?: return
        collection.markers?.let { markers ->
            val outSideMarkers = mutableListOf<Marker>()
            markers.forEach { marker ->
                val pos = marker.position
                if (!section.isPointInSearchArea(center, pos)) outSideMarkers.add(marker)
            }
            outSideMarkers.forEach { marker ->
                collection.remove(marker)
            }
        }
    }
}
