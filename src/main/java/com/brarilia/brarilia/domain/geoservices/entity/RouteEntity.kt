/*
 * Holds a route as a list of points in the given order.
 */
package com.brarilia.brarilia.domain.geoservices.entity

data class RouteEntity constructor(
    val points: List<PointEntity>
)
