/*
 * Chooses a search radius around a map center, draws the search circle, removes markers outside it
 * and asks the view model for truck stops in that area. A reset forces 200.0. Otherwise, a missing
 * stored radius is first filled in: from the visible map region when location permission is
 * granted, or else from the view model's map zoom level. The drawn radius then comes from
 * calculateMapCircleRadius with a minimum of 200.0. The controller's searchRadius persists between
 * calls, so once it is set, later calls reuse it instead of measuring the map again.
 */
package com.brarilia.brarilia.fuelsearch.fragment.viewsection

import android.location.Location
import androidx.lifecycle.lifecycleScope
import com.brarilia.brarilia.extensions.arePermissionsForLocationGranted
import com.facebook.appevents.codeless.i
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLng
import com.brarilia.brarilia.domain.geoservices.entity.PointEntity
import com.brarilia.brarilia.fuelsearch.fragment.FindFuelFragment
import kotlin.math.pow
import kotlin.math.sqrt
import kotlinx.coroutines.launch

class SearchRadiusUpdater(
    private val resetRadius: Boolean,
    private val mapState: MapSectionController,
    private val fragment: FindFuelFragment,
    private val center: LatLng
) {

    suspend fun update() {
        val mapFragment = mapState.fragment
        // The reset branch writes the same 200.0 to the shared searchRadius, so the circle, the
        // pruning and the search request all get one value.
        val radius = if (resetRadius) {
            // Reset the radius to the default value
            mapState.searchRadius = 200.0
            200.0
        } else {
            if (mapState.searchRadius == null) {
                if (mapFragment.arePermissionsForLocationGranted()) {
                    val map: GoogleMap? = mapFragment.map
                    val visibleRegion = map?.projection?.visibleRegion
                    // distanceBetween writes its result in meters into the first slot of each
                    // one-element array.
                    val visibleRadiusMeters: Double = if (visibleRegion != null) {
                        val farLeft = visibleRegion.farLeft
                        val farRight = visibleRegion.farRight
                        val nearLeft = visibleRegion.nearLeft
                        val nearRight = visibleRegion.nearRight

                        // 1. Measure the Horizontal span (Left to Right edge)
                        val horizontalResult = FloatArray(1)
                        // Use the average latitude of each side edge
                        Location.distanceBetween(
                            (farLeft.latitude + nearLeft.latitude) / 2.0,
                            farLeft.longitude,
                            (farRight.latitude + nearRight.latitude) / 2.0,
                            farRight.longitude,
                            horizontalResult
                        )

                        // 2. Measure the Vertical span (Far edge to Near edge)
                        val verticalResult = FloatArray(1)
                        // The vertical span runs from the far right corner's latitude to the near
                        // right corner's latitude, taken at the midpoint longitude of the far and
                        // near edges.
                        Location.distanceBetween(
                            farRight.latitude,
                            (farRight.longitude + farLeft.longitude) / 2.0,
                            nearRight.latitude,
                            (nearRight.longitude + nearLeft.longitude) / 2.0,
                            verticalResult
                        )

                        // 3. Diagonal of the visible region from both spans
                        val horizontalMeters =
                            horizontalResult[0].toString().toDouble().pow(2.0)
                        val verticalMeters =
                            verticalResult[0].toString().toDouble().pow(2.0)
                        // Worked example: spans of 3000 m and 4000 m give a 5000 m diagonal and a
                        // 2500 m radius, which the conversion below stores as about 1.553.
                        val diagonalMeters = sqrt(horizontalMeters + verticalMeters)

                        // 4. The radius is half of the diagonal
                        val radiusMeters = diagonalMeters / 2.0

                        radiusMeters
                    } else 200.0
                    // Meters to miles
                    mapState.searchRadius = visibleRadiusMeters * 0.00062137119
                } else {
                    mapState.searchRadius =
                        fragment.viewModel.getMapZoomLevel() ?: 200.0
                }
            }
            fragment.viewModel.calculateMapCircleRadius(
                minimumRadius = 200.0,
                visibleAreaCircleRadius = mapState.searchRadius
            )
        }
        // The circle and the pruning use the computed radius, while the search request below sends
        // the stored mapState.searchRadius.
        mapState.drawSearchArea(center, radius)
        // Remove the markers outside the new search area
        mapFragment.registerJob(
            "removeTruckStopMarkerOutSideSearchArea",
            mapFragment.lifecycleScope.launch {
                // Pruning runs as a separate job in the fragment's lifecycleScope and is not
                // awaited, so the search request below is made without waiting for it.
                MarkerPruner(mapState, center, radius).prune()
            }
        )
        // Fetch the stops for this radius
        fragment.viewModel.searchTruckStopsInArea(
            PointEntity(center.latitude, center.longitude),
            mapState.searchRadius,
            fragment.currentMapMode()
        )
    }
}
