/*
 * Requires search text; the origin is optional and no stop ids are excluded by default.
 */
package com.brarilia.brarilia.domain.truckstops.usecase.params

import com.brarilia.brarilia.domain.geoservices.entity.PointEntity

data class SearchStopsByTextParams(
    val name: String,
    val from: PointEntity? = null,
    val excludedTruckStopIds: List<String> = listOf()
)
