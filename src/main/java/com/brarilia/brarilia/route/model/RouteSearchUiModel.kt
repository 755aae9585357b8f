/*
 * Display data for a route search. It holds a text description, the stops, a stop count and the
 * backing entity. Nothing here ties stopsCount to the size of stops.
 */
package com.brarilia.brarilia.route.model

import com.brarilia.brarilia.domain.routes.entity.RouteSearchEntity

data class RouteSearchUiModel(
    val description: String,
    val stops: ArrayList<RouteStopModel>,
    val stopsCount: Int,
    val entity: RouteSearchEntity
)
