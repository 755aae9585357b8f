/*
 * Bundles a route's stops, its polyline point lists and a bounds builder for the search area.
 */
package com.brarilia.brarilia.fuelsearch.fragment.viewsection

import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds

data class OptimizedRouteContent(
    val routeStops: MutableList<RouteStop>,
    val polyline: MutableList<List<LatLng>>,
    val searchBounds: LatLngBounds.Builder,
)
