/*
 * Bundles the points and route preferences that getOptimizedRoutes takes to request optimized
 * routes.
 */
package com.brarilia.brarilia.domain.truckstops.usecase

import com.brarilia.brarilia.domain.geoservices.entity.PointEntity
import com.brarilia.brarilia.domain.truckstops.entity.RoutePreferencesEntity

data class GetOptimizedRouteParams(
    val stops: List<PointEntity>,
    val routePreferences: RoutePreferencesEntity
)
