/*
 * Waits 100 ms, then animates the map camera to the given target using the activity's current zoom
 * level, driver bearing and tilt.
 */
package com.brarilia.brarilia.turnbyturnnavigation

import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import kotlinx.coroutines.delay

internal class AnimateCameraToLocationLambda(
    private val target: LatLng,
    private val activity: TurnByTurnNavigationActivity
) {
    suspend operator fun invoke() {
        delay(100)
        val updateCamera = CameraUpdateFactory.newCameraPosition(
            CameraPosition.Builder()
                .target(target)
                .zoom(activity.zoomLevel)
                .bearing(activity.driverBearing)
                .tilt(activity.cameraTilt)
                .build()
        )
        // The animation runs for 1000 ms with no callback; if the map is still null, the move is
        // skipped without error.
        activity.googleMap?.animateCamera(updateCamera, 1000, null)
    }
}
