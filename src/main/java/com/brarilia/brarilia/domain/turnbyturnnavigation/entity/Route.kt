/*
 * Describes a whole route with its total distance, duration, legs and geometry; pointsOfInterest
 * may be null, which equality treats as different from an empty list.
 */
package com.brarilia.brarilia.domain.turnbyturnnavigation.entity

data class Route(
    val distance: UnitEntity,
    val duration: UnitEntity,
    var legs: List<Leg>,
    var geometry: Geometry,
    val pointsOfInterest: List<RouteRecommendation>?
)
