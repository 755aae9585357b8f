package com.brarilia.brarilia.data.geoservices.utils

import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.SphericalUtil

/**
 * Distances on the Earth's surface, in the miles the app shows.
 */
object GeoUtils {
    private const val MILES_PER_METER = 0.00062137119

    /** Great-circle distance between the two points, in miles. */
    fun calculateDistanceMiles(from: LatLng, to: LatLng): Double =
        SphericalUtil.computeDistanceBetween(from, to) * MILES_PER_METER
}
