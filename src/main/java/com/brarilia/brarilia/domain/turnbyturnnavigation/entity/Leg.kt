/*
 * Describes one leg of a route: its distance, duration, start and end points, its own geometry,
 * and the list of steps, which can be replaced later.
 */
package com.brarilia.brarilia.domain.turnbyturnnavigation.entity

import com.brarilia.brarilia.domain.geoservices.entity.PointEntity

data class Leg(
    val distance: UnitEntity,
    val duration: UnitEntity,
    val startLocation: PointEntity,
    val endLocation: PointEntity,
    var steps: List<Step>,
    val geometry: Geometry
)
