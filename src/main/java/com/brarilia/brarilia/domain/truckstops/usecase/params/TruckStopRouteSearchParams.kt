/*
 * Wraps route points with a parking flag that defaults to false.
 */
package com.brarilia.brarilia.domain.truckstops.usecase.params

import com.brarilia.brarilia.domain.geoservices.repository.params.RoutePointsParams

data class TruckStopRouteSearchParams(val route: RoutePointsParams, val isParking: Boolean = false)
