/*
 * Bundles the inputs of a stop search: a name, an optional origin point and a list of stop ids.
 */
package com.brarilia.brarilia.domain.truckstops.usecase.params

import com.brarilia.brarilia.domain.geoservices.entity.PointEntity

data class SearchStopsByNameCityStateParams(
    val name: String,
    val from: PointEntity?,
    val excludedTruckStopsIds: List<String>
)
