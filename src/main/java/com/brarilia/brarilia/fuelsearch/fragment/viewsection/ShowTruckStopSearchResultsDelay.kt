/*
 * Suspends for one second, re-enables search-in-area on the map, hides the truck stop search
 * loading popup, then runs the optional action.
 */
package com.brarilia.brarilia.fuelsearch.fragment.viewsection

import com.google.android.gms.maps.model.LatLng
import com.brarilia.brarilia.fuelsearch.fragment.FindFuelFragment
import kotlinx.coroutines.delay

class ShowTruckStopSearchResultsDelay(
    private val mapViewSection: MapViewSection,
    private val fragment: FindFuelFragment,
    private val truckStops: List<*>,
    private val origin: LatLng,
    private val action: (() -> Unit)?
) {

    suspend fun run() {
        delay(1000)
        mapViewSection.enableSearchInArea()
        fragment.popupsViewSection?.hideTruckStopsSearchLoading()
        // The action runs only after the map and popup are reset; a null action is skipped.
        action?.invoke()
    }
}
