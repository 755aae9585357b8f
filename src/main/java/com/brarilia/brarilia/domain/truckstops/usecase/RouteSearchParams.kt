/*
 * Route search input: the route's stops, a parking flag and an optional reference point for
 * distances.
 */
package com.brarilia.brarilia.domain.truckstops.usecase

import com.brarilia.brarilia.domain.geoservices.entity.PointEntity

data class RouteSearchParams(
    val stops: List<PointEntity>,
    val isParking: Boolean = false,
    val distanceReferencePoint: PointEntity? = null,
)
