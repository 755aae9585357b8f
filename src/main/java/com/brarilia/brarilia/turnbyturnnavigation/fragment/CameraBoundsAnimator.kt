/*
 * Waits briefly, then animates the fragment's map camera to fit every point in the bounds builder;
 * nothing moves while the map is null.
 */
package com.brarilia.brarilia.turnbyturnnavigation.fragment

import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.model.LatLngBounds
import kotlinx.coroutines.delay

class CameraBoundsAnimator(
    private val fragment: TurnByTurnPreviewFragment,
    private val boundsBuilder: LatLngBounds.Builder,
) {

    suspend fun animate() {
        delay(100)
        fragment.map?.animateCamera(
            CameraUpdateFactory.newLatLngBounds(
                boundsBuilder.build(),
                100,
            )
        )
    }
}
