/*
 * Implements the domain geographic calculations as a stateless singleton. Heading and
 * interpolation are delegated to the Maps utility library's spherical helpers. Distance converts
 * both points to LatLng before handing them to GeoUtils. Offset computes the destination point
 * directly with spherical trigonometry.
 */
package com.brarilia.brarilia.geo

import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.SphericalUtil
import com.brarilia.brarilia.data.geoservices.datasource.local.mapper.PointEntityToLatLng
import com.brarilia.brarilia.data.geoservices.utils.GeoUtils
import com.brarilia.brarilia.domain.geo.GeographicalComputations
import com.brarilia.brarilia.domain.geoservices.entity.PointEntity
import kotlin.math.asin
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.sin

internal object GeographicalComputationsImpl : GeographicalComputations {

    override fun computeHeading(
        from: LatLng,
        to: LatLng,
    ): Double {
        // Degrees clockwise from north, in the range -180 to 180.
        return SphericalUtil.computeHeading(
            from,
            to,
        )
    }

    override fun distanceBetween(
        origin: PointEntity,
        destination: PointEntity,
    ): Double {
        return GeoUtils.calculateDistanceMiles(
            from = PointEntityToLatLng.mapFrom(origin),
            to = PointEntityToLatLng.mapFrom(destination),
        )
    }

    override fun interpolate(
        from: LatLng,
        to: LatLng,
        fraction: Double,
    ): LatLng {
        // Follows the great-circle path: fraction 0 gives from, 1 gives to, and 0.5 gives the
        // midpoint.
        return SphericalUtil.interpolate(
            from,
            to,
            fraction,
        )
    }

    override fun offset(
        from: LatLng,
        distance: Double,
        heading: Double,
    ): LatLng {
        // Destination point on a sphere, given a distance in meters and a heading in degrees
        val headingRad = Math.toRadians(heading)
        val startLatRad = Math.toRadians(from.latitude)
        val startLonRad = Math.toRadians(from.longitude)

        val earthRadiusMeter = 6371009.0
        // Arc length over radius gives the central angle. For example, heading 90 from (0, 0) over
        // a quarter circumference of about 10,007,557 m gives pi/2 and lands at (0, 90).
        val angularDistance = distance / earthRadiusMeter

        val endLatRadians: Double = asin(
            sin(startLatRad) * cos(angularDistance) + cos(startLatRad) * sin(angularDistance) * cos(
                headingRad
            )
        )
        // atan2 keeps the longitude change within -pi to pi, but it is added to the start without
        // wrapping, so the result can fall outside -180 to 180 degrees.
        val endLonRadians: Double = startLonRad + atan2(
            sin(headingRad) * sin(angularDistance) * cos(startLatRad),
            cos(angularDistance) - sin(startLatRad) * sin(endLatRadians)
        )

        return LatLng(
            Math.toDegrees(endLatRadians),
            Math.toDegrees(endLonRadians),
        )
    }
}
