package com.brarilia.brarilia.domain.truckstops.usecase.params

import com.brarilia.brarilia.domain.geoservices.entity.PointEntity

/**
 * Encapsulate the request for a search for truck stops by name.
 * @param name one stop name to match against
 * @param from point to navigate from
 * @param excludedStopsId id to exclude from the result
 */
data class SearchStopsByNameParams(val name: String, val from: PointEntity?, val excludedStopsId: List<String>)
