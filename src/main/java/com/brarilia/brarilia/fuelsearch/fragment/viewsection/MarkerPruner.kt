/*
 * Removes markers that lie farther than the given radius from a center point. It prunes the
 * cluster manager's single-marker collection first, then its cluster-marker collection, and then
 * asks the manager to cluster again. When the controller has no cluster manager, nothing happens.
 */
package com.brarilia.brarilia.fuelsearch.fragment.viewsection

import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import java.util.Collections

class MarkerPruner(
    private val mapState: MapSectionController,
    private val center: LatLng,
    private val radius: Double,
) {

    fun prune() {
        val manager = mapState.clusterManager
        // filter builds a new list, so removal walks that list rather than the collection being
        // changed; runCatching discards a failure on one marker and moves on to the next.
        manager?.markerCollection?.let { markerCollection ->
            Collections.unmodifiableCollection(markerCollection.markers)
                .filter { marker ->
                    val position = (marker as Marker).position
                    // Distance from the center in miles
                    val distance = androidx.media3.common.audio.c.q(center, position) *
                        6.371009E06 * 0.00062137119
                    // The comparison is strict, so a marker lying exactly on the radius is kept.
                    distance > radius
                }
                .forEach { marker ->
                    runCatching { markerCollection.remove(marker as Marker) }
                }
        }

        manager?.clusterMarkerCollection?.let { clusterCollection ->
            Collections.unmodifiableCollection(clusterCollection.markers)
                .filter { marker ->
                    val position = (marker as Marker).position
                    // Distance from the center in miles
                    val distance = androidx.media3.common.audio.c.q(center, position) *
                        6.371009E06 * 0.00062137119
                    distance > radius
                }
                .forEach { marker ->
                    runCatching { clusterCollection.remove(marker as Marker) }
                }
        }
        manager?.cluster()
    }
}
