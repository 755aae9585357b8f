/*
 * Waits briefly, then animates the activity's map camera to fit the bounds gathered in the shared
 * builder, with padding around them.
 */
package com.brarilia.brarilia.loadboard

import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.model.LatLngBounds
import kotlinx.coroutines.delay

class CameraFitCoroutine (
    private val activity: LoadDetailsActivity,
    private val boundsBuilder: LatLngBounds.Builder
){
    suspend fun fit() {
        delay(100) // short pause before fitting the camera to the bounds
        // With no map yet nothing moves; build() fails unless the builder holds at least one
        // point.
        activity.googleMap?.let { map ->
            val bounds = boundsBuilder.build()
            map.animateCamera(
                CameraUpdateFactory.newLatLngBounds(
                    bounds,
                    com.facebook.appevents.o.p(60, activity.resources.displayMetrics).toInt()
                )
            )
        }
    }
}
