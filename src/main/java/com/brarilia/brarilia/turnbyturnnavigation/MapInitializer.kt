package com.brarilia.brarilia.turnbyturnnavigation

import com.google.android.gms.maps.GoogleMap
import com.brarilia.brarilia.loadboard.MapReadyResumer
import com.brarilia.brarilia.truckstop.extensions.MapSetup
import kotlin.coroutines.suspendCoroutine

/**
 * Google Map setup: map view reference, camera-move listener for follow-mode, map configuration
 * and minimal UI settings.
 */
class MapInitializer(
    private val activity: TurnByTurnNavigationActivity
) {
    suspend operator fun invoke() {
        // Wrap callback capture in a suspendCoroutine to ensure GoogleMap reference is assigned.
        activity.googleMap = suspendCoroutine<GoogleMap> { continuation ->
            activity.binding.map.getMapAsync(MapReadyResumer(continuation, 4))
        }
        // This runs only after the map callback resumes the coroutine, so googleMap is already
        // assigned here.
        activity.googleMap?.setOnCameraMoveStartedListener(
            InsetsAndCameraMoveListener(activity)
        )
        MapSetup.configureMap(activity, activity.googleMap, false)
        // These are set after configureMap, so these values override anything it set.
        activity.googleMap?.apply {
            isMyLocationEnabled = false
            uiSettings?.isMyLocationButtonEnabled = false
        }
        // The view model is notified only once the map is fully configured.
        val tmpData = activity.getViewModel()
        tmpData.onMapReady()
    }
}
