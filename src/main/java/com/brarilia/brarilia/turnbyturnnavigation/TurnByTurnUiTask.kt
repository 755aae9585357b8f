/*
 * Runs one UI step of turn-by-turn navigation, chosen by mode. A location update eases the zoom
 * toward a speed-based target, refreshes the map padding, moves the camera onto the driver when
 * follow mode is on and animates the driver marker. Any other mode shows the rerouting loading
 * view. Location updates are throttled through the activity's shared last update time.
 */
package com.brarilia.brarilia.turnbyturnnavigation

import androidx.lifecycle.lifecycleScope
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.model.CameraPosition
import com.brarilia.brarilia.extensions.widget.visible
import kotlinx.coroutines.launch

class TurnByTurnUiTask(
    private val mode: Int,
    private val activity: TurnByTurnNavigationActivity
) {
    companion object {
        const val MODE_LOCATION_UPDATE = 0
        const val MODE_RESPONSE_RECEIVED = 1
    }

    suspend operator fun invoke() {
        when (mode) {
            MODE_LOCATION_UPDATE -> {
                val currentTime = System.currentTimeMillis()
                // Throttle to one update per 300ms (~3 FPS)
                if (currentTime - activity.lastUpdateTime < 300) return

                // The time is stored before the launched work runs, so a call within 300 ms
                // returns early even if the last update is still pending. For example, calls at
                // 1000 and 1250 ms skip the second, and a call at 1310 runs.
                activity.lastUpdateTime = currentTime

                activity.lifecycleScope.launch {
                    activity.currentLocation?.let { driverPos ->
                        // Dynamic Zoom based on speed
                        var targetZoom = when {
                            // A speed of 10 falls in the second band and targets 18.5; any speed
                            // above 31.29 targets 15.5.
                            activity.speed <= 4.47f -> 19.5f
                            activity.speed <= 13.41f -> 18.5f
                            activity.speed <= 22.35f -> 17.5f
                            activity.speed <= 31.29f -> 16.5f
                            else -> 15.5f
                        }

                        // Move toward target zoom by at most 0.5 per update
                        val zoomDiff = targetZoom - activity.zoomLevel
                        // With a current zoom of 16.5 and a target of 19.5, the difference is 3,
                        // so this update only reaches 17.0.
                        if (zoomDiff > 0.5f) targetZoom = activity.zoomLevel + 0.5f
                        else if (zoomDiff < -0.5f) targetZoom = activity.zoomLevel - 0.5f
                        activity.zoomLevel = targetZoom

                        val padding = activity.computeMapPadding()
                        activity.googleMap?.setPadding(padding[0], padding[1], padding[2], padding[3])

                        val cameraUpdate = CameraUpdateFactory.newCameraPosition(
                            CameraPosition.Builder()
                                .target(driverPos)
                                .zoom(activity.zoomLevel)
                                .bearing(activity.driverBearing)
                                .tilt(activity.cameraTilt)
                                .build()
                        )

                        // When follow mode is off, the camera stays where it is but the marker
                        // still moves.
                        if (activity.followDriver) {
                            // 1. camera moves over 1000ms
                            activity.googleMap?.animateCamera(cameraUpdate, 1000, null)
                        }

                        // 2. Marker is set to move in 1000ms (Matches camera)
                        activity.updateDriverMarker(1000)
                    }
                }
            }
            else -> {
                activity.binding.reroutingLoadingView.visible()
            }
        }
    }
}
