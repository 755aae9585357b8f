/*
 * Camera helpers for GoogleMap: two center on a point at a zoom level and two fit a LatLngBounds
 * with padding, with one of each jumping through moveCamera and the other animating through
 * animateCamera. Each catches and prints any exception, such as bounds used before the map has
 * been laid out, instead of letting it reach the caller. getLatLngBoundsFrom builds the bounds
 * these take.
 */
package com.brarilia.brarilia.extensions.maps

import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds

fun GoogleMap.zoomTo(point: LatLng, zoom: Float) {
    try {
        this.moveCamera(CameraUpdateFactory.newLatLngZoom(point, zoom))
    } catch (e: Exception) {
        e.printStackTrace()
    }
}

fun GoogleMap.animateTo(point: LatLng, zoom: Float) {
    try {
        this.animateCamera(CameraUpdateFactory.newLatLngZoom(point, zoom))
    } catch (e: Exception) {
        e.printStackTrace()
    }
}

fun GoogleMap.zoomToPoint(latLngBounds: LatLngBounds, padding: Int = 0) {
    try {
        this.animateCamera(CameraUpdateFactory.newLatLngBounds(latLngBounds, padding))
    } catch (e: Exception) {
        e.printStackTrace()
    }
}

fun GoogleMap.zoomToArea(latLngBounds: LatLngBounds, padding: Int = 0) {
    try {
        this.moveCamera(CameraUpdateFactory.newLatLngBounds(latLngBounds, padding))
    } catch (e: Exception) {
        e.printStackTrace()
    }
}

/**
 * LatLngBounds.Builder.build throws IllegalStateException when nothing was included, so calling
 * this with no points fails.
 */
fun getLatLngBoundsFrom(vararg latLng: LatLng): LatLngBounds {
    val builder = LatLngBounds.Builder()
    latLng.forEach {
        builder.include(it)
    }
    return builder.build()
}
