/*
 * Start and end points for a route request; distanceFrom is an optional extra point that stays
 * null unless given.
 */
package com.brarilia.brarilia.domain.geoservices.repository.params

import com.brarilia.brarilia.domain.geoservices.entity.PointEntity

data class RoutePointsParams(
    val origin: PointEntity,
    val destination: PointEntity,
    val distanceFrom: PointEntity? = null
)
