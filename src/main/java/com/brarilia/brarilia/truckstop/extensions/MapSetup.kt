/*
 * Sets up a Google map after it exists: it caps zoom at 15 when asked, consumes marker taps and
 * hides the compass, toolbar and my-location button. Nothing happens when the map is null.
 */
package com.brarilia.brarilia.truckstop.extensions

import android.content.Context
import com.google.android.gms.maps.GoogleMap
import com.brarilia.brarilia.common.utils.AppUtils

fun configureMap(context: Context, map: GoogleMap?, limitZoom: Boolean) {
    map?.apply {
        if (limitZoom) {
            setMaxZoomPreference(15f)
        }
        // Returning true consumes the tap, so the map's default marker handling does not run.
        setOnMarkerClickListener { true }
        uiSettings.apply {
            isCompassEnabled = false
        }
        uiSettings.isMapToolbarEnabled = false
        uiSettings.isMyLocationButtonEnabled = false
        // The my-location layer is only enabled once every location permission is granted
        AppUtils.locationPermissions.forEach {
            if (!AppUtils.hasPermission(context, it)) {
                // Because forEach is inline, this return leaves configureMap itself, so
                // isMyLocationEnabled is never set.
                return
            }
        }
        isMyLocationEnabled = true
    }
}
