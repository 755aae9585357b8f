/*
 * Extensions on a nullable GoogleMap that measure the visible area: the center is the middle of
 * the projection's visible bounds, and the radius is the spherical distance from it to a screen
 * point on the view's edge. The miles variant truncates that meter value.
 */
package com.brarilia.brarilia.maps

import android.graphics.Point
import android.view.View

import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.SphericalUtil
import com.brarilia.brarilia.common.utils.ConversionUtils

const val CONTINENT_ZOOM_LEVEL = 3.5f
val USA_CENTER_POINT = LatLng(39.8283459, -98.5794797)

fun GoogleMap?.getVisibleAreaRadiusInMiles(mapView: View): Int {
    return ConversionUtils.metersToMiles(this.getVisibleAreaRadiusInMeters(mapView)).toInt()
}

fun GoogleMap?.getVisibleAreaRadiusInMeters(mapView: View): Double {
    val projection = this?.projection
    // Right edge at half height, so the radius is measured horizontally; a null map or projection
    // ends in 0.0.
    val farLeft = projection?.fromScreenLocation(Point(mapView.width, mapView.height / 2))
    val center = getCenterVisiblePoint()
    return if (farLeft != null && center != null) {
        SphericalUtil.computeDistanceBetween(center, farLeft)
    } else {
        0.0
    }
}

fun GoogleMap?.getCenterVisiblePoint(): LatLng? {
    return this?.projection?.visibleRegion?.latLngBounds?.center
}
