/*
 * Holds a categorised point for a route; id defaults to null, and both id and coordinates can be
 * reassigned later.
 */
package com.brarilia.brarilia.domain.turnbyturnnavigation.entity

data class RouteRecommendation(
    var id: String? = null,
    val category: String,
    var coordinates: Coordinate
)
