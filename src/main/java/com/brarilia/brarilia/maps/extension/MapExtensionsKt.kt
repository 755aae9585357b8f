/*
 * Map helpers: turn on the my-location layer only when every location permission is granted, and
 * read the center of the visible area.
 */
package com.brarilia.brarilia.maps.extension

import android.content.Context
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLng
import com.brarilia.brarilia.common.utils.AppUtils

val DEFAULT_US_CENTER = LatLng(39.8283459, -98.5794797)

fun enableMyLocationIfPermitted(context: Context, map: GoogleMap?) {
    if (AppUtils.locationPermissions.all { AppUtils.hasPermission(context, it) }) {
        map?.isMyLocationEnabled = true
    }
}

/**
 * Returns null when the map, or any step of its projection chain, is null.
 */
fun GoogleMap?.getVisibleBoundsCenter(): LatLng? = this?.projection?.visibleRegion?.latLngBounds?.center
