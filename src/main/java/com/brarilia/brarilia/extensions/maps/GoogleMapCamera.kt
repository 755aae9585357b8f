/*
 * Moves or animates a GoogleMap camera to fit bounds, and frames a circle of a given number of
 * miles around a point. showRadius converts miles to meters and widens the radius by a fifth. It
 * takes the points that far east and west and animates to bounds through them with no padding.
 * Both bounds helpers print any exception from building or applying the update instead of
 * rethrowing it.
 */
package com.brarilia.brarilia.extensions.maps

import com.google.maps.android.SphericalUtil
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds

fun GoogleMap.moveToBounds(latLngBounds: LatLngBounds, padding: Int) {
    try {
        val cu = CameraUpdateFactory.newLatLngBounds(latLngBounds, padding)
        moveCamera(cu)
    } catch (e: Exception) {
        e.printStackTrace()
    }
}

fun GoogleMap.animateToBounds(latLngBounds: LatLngBounds, padding: Int) {
    try {
        val cu = CameraUpdateFactory.newLatLngBounds(latLngBounds, padding)
        animateCamera(cu)
    } catch (e: Exception) {
        e.printStackTrace()
    }
}

fun GoogleMap.showRadius(location: LatLng, radiusInMiles: Double) {
    // Miles to meters
    val radius = radiusInMiles / 0.00062137119
    // Example: 1 mile is 1/0.00062137119 ≈ 1609.3 m, and widening by 0.2 gives ≈ 1931.2 m from the
    // centre.
    val padding = 0.2f
    val expandRadius = radius + (radius * padding)

    // Only east and west offsets are taken, so the bounds, and with them the zoom, follow the
    // circle's width.
    val upperRight = SphericalUtil.computeOffset(location, expandRadius, 90.0)

    val lowerLeft = SphericalUtil.computeOffset(location, expandRadius, 270.0)

    val bounds =
        boundsOf(lowerLeft, location, upperRight)
    animateToBounds(bounds, 0)
}

fun boundsOf(vararg latLng: LatLng): LatLngBounds {
    return LatLngBounds.builder().apply {
        latLng.forEach { include(it) }
    }.build()
}

/** The name some screens call moveToBounds by. */
fun GoogleMap.moveCameraToBounds(latLngBounds: LatLngBounds, padding: Int) = moveToBounds(latLngBounds, padding)
