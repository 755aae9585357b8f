package com.brarilia.brarilia.domain.truckstops.usecase.params

import com.brarilia.brarilia.domain.geoservices.repository.params.RoutePointsParams

/**
 * Encapsulate search for truck stops given a route and allowing searching only for brarilia exclusive stops
 * @param route set of points leading from an origin to a destination
 * @param onlyBrarilia if ```true``` only brarilia stops will be returned otherwise every stops will be returned
 */
data class TruckStopSearchByParams(
    val route: RoutePointsParams,
    val onlyBrarilia: Boolean? = null
)
