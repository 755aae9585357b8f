/*
 * Carries an optional origin point and a list of stop ids, empty by default.
 */
package com.brarilia.brarilia.domain.truckstops.usecase.params

import com.brarilia.brarilia.domain.geoservices.entity.PointEntity

data class GetRecentSearchedParams(
    val from: PointEntity? = null,
    val excludedStopsId: List<String> = listOf()
)
