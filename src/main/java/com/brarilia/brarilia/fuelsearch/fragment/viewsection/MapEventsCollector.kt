package com.brarilia.brarilia.fuelsearch.fragment.viewsection

import android.util.Log
import com.google.android.gms.maps.GoogleMap
import com.google.maps.android.ktx.CameraIdleEvent
import com.google.maps.android.ktx.cameraEvents
import com.brarilia.brarilia.fuelsearch.fragment.FindFuelFragment
import com.brarilia.brarilia.fuelsearch.fragment.state.FindFuelFragmentViewState
import com.brarilia.brarilia.maps.getCenterVisiblePoint
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach

/**
 * Creates a coroutine to collect events that can come from the map. Currently, these are only camera
 * events, which are used to trigger the "Search in area" action when the camera becomes idle.
 */
suspend fun GoogleMap.mapEventsCollector(activity: FindFuelFragment, mapViewSection: MapViewSection) {
    // collect() only drives onEach, so events are handled one at a time in arrival order. This
    // call does not return while the flow stays open, so cancel the calling coroutine to stop
    // listening.
    cameraEvents()
        .onEach {
            when (it) {
                // The only action that will be performed on an idle camera event is a conditional
                // search in area action. This action will only be triggered from the search by
                // location screens.
                CameraIdleEvent -> {
                    // Search in area will only be available on search by location
                    if (activity.viewState is FindFuelFragmentViewState.ShowSearchByLocation &&
                        mapViewSection.searchInAreaEnabled
                    ) {
                        // Find the center visible point
                        val currentAreaPoint = getCenterVisiblePoint() ?: return@onEach
                        // Runs only when the camera settles on the search-by-location screen with
                        // search in area enabled. A null center point skips just this event; later
                        // idle events are still handled.
                        mapViewSection.performTruckStopsSearchInArea(currentAreaPoint)
                    }
                }
                // Log all other events that come from the map
                else -> Log.i("Find fuel map", "Logged event: $it")
            }
        }
        .collect()
}
