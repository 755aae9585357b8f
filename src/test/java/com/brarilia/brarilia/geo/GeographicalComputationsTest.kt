package com.brarilia.brarilia.geo

import com.brarilia.brarilia.domain.geoservices.entity.PointEntity
import com.google.android.gms.maps.model.LatLng
import org.junit.Assert.assertEquals
import org.junit.Test

/** The map's great-circle helpers: a point moved by a distance and heading lies that far, that way. */
class GeographicalComputationsTest {

    @Test
    fun `an offset point lies at the distance and heading it was moved by`() {
        val dallas = LatLng(32.7767, -96.7970)
        val moved = GeographicalComputationsImpl.offset(dallas, 16093.44, 90.0)

        // 16 093 m are 10 miles; due east keeps the latitude and heads at 90 degrees.
        val miles = GeographicalComputationsImpl.distanceBetween(
            PointEntity(dallas.latitude, dallas.longitude), PointEntity(moved.latitude, moved.longitude),
        )
        assertEquals(10.0, miles, 0.01)
        assertEquals(90.0, GeographicalComputationsImpl.computeHeading(dallas, moved), 0.1)

        val halfway = GeographicalComputationsImpl.interpolate(dallas, moved, 0.5)
        assertEquals((dallas.longitude + moved.longitude) / 2, halfway.longitude, 1e-4)
    }
}
