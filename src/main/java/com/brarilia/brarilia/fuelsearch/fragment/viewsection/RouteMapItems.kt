package com.brarilia.brarilia.fuelsearch.fragment.viewsection

import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.Polyline

/**
 * What the map section drew for one route: its pins, its lines and the bounds that frame them, so
 * that a route shown again is only made visible.
 */
data class RouteMapItems(
    val markers: List<Marker>,
    val polylines: List<Polyline>,
    val bounds: LatLngBounds.Builder,
)
