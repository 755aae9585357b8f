/*
 * Holds an optional location and optional amenity filters, both null by default.
 */
package com.brarilia.brarilia.domain.truckstops.usecase.params

import com.brarilia.brarilia.domain.amenities.entity.AmenityEntity
import com.brarilia.brarilia.domain.geoservices.entity.PointEntity

data class GetRecentParams(
    val location: PointEntity? = null,
    val filters: List<AmenityEntity>? = null
)
