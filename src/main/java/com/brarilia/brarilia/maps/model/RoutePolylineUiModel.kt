/*
 * Pairs a route's untyped stop list with the polyline options that draw it.
 */
package com.brarilia.brarilia.maps.model

import com.google.android.gms.maps.model.PolylineOptions

data class RoutePolylineUiModel(
    val stops: List<*>,
    val polyline: PolylineOptions,
)
