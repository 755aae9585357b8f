package com.brarilia.brarilia.truckstop.extensions

import android.content.Context
import com.google.android.gms.maps.GoogleMap
import com.brarilia.brarilia.common.utils.AppUtils

object SetupMapOptions {

    /**
     * Sets up:
     * 1. Zoom limit,
     * 2. Removes on-map controls,
     * 3. Sets MyLocation feature based on user's permission.
     */
    fun perform(context: Context, googleMap: GoogleMap?, applyMaxPreference: Boolean = true) {
        // Does nothing on a null map.
        googleMap?.apply {

            if (applyMaxPreference) {
                // Caps zoom-in at level 15. Callers pass false to keep the map's own limit.
                setMaxZoomPreference(15f)
            }
            // consume all press-events on marker to prevent tooltip from being shown.
            setOnMarkerClickListener {

                true // consume all press-events on marker
            }
            // Don't show controls
            uiSettings.isCompassEnabled = false
            uiSettings.isMapToolbarEnabled = false
            uiSettings.isMyLocationButtonEnabled = false
            // Show the user's location dot
            if (AppUtils.locationPermissions.all { AppUtils.hasPermission(context, it) }) {
                // Enabled only with location permission, since the Maps SDK throws
                // SecurityException otherwise. It is never switched off here.
                isMyLocationEnabled = true
            }
        }
    }
}
