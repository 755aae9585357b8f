/*
 * Identifies one truck stop by id, with an optional origin point.
 */
package com.brarilia.brarilia.domain.truckstops.usecase.params

import com.brarilia.brarilia.domain.geoservices.entity.PointEntity

data class GetStopByIdParams(
    val id: String,
    val from: PointEntity? = null
)
