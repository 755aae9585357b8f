/*
 * Declares geographic computations: distance between two PointEntity values, and offset,
 * interpolation and heading on LatLng points, so callers must convert between the two types.
 */
package com.brarilia.brarilia.domain.geo

import com.google.android.gms.maps.model.LatLng
import com.brarilia.brarilia.domain.geoservices.entity.PointEntity

interface GeographicalComputations {
    fun distanceBetween(origin: PointEntity, destination: PointEntity): Double

    fun offset(from: LatLng, distanceMeters: Double, bearingDegrees: Double): LatLng

    fun interpolate(from: LatLng, to: LatLng, fraction: Double): LatLng

    fun computeHeading(from: LatLng, to: LatLng): Double
}
