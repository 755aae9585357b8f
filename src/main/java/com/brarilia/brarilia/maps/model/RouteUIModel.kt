/*
 * Holds marker options for a route's two ends, and optionally a polyline to draw between them.
 */
package com.brarilia.brarilia.maps.model

import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.PolylineOptions

data class RouteUIModel(
    val origin: MarkerOptions,
    val destination: MarkerOptions,
    val polyline: PolylineOptions? = null
)
