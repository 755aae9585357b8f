/*
 * Collects a required center and radius, plus an optional distance origin, result limit, amenity
 * filters and a parking flag.
 */
package com.brarilia.brarilia.domain.truckstops.usecase.params

import com.brarilia.brarilia.domain.amenities.entity.AmenityEntity
import com.brarilia.brarilia.domain.base.DataSourceType
import com.brarilia.brarilia.domain.geoservices.entity.PointEntity

/**
 * loadStrategy alone is a var, so the data source can be switched after the object is built.
 */
data class GetTruckStopsByLocationParams(
    val location: PointEntity,
    val distanceFrom: PointEntity? = null,
    val radius: Double,
    var loadStrategy: DataSourceType = DataSourceType.Remote,
    val limit: Int? = null,
    val filters: List<AmenityEntity>? = null,
    val isParking: Boolean = false
)
