/*
 * Describes a truck stop search around a location within a radius, with an optional distance
 * point, remote storage as the default source, and a nullable limit.
 */
package com.brarilia.brarilia.domain.truckstops.usecase.params

import com.brarilia.brarilia.domain.base.StorageSource
import com.brarilia.brarilia.domain.geoservices.entity.PointEntity

data class GetStopsByLocationParams(
    val location: PointEntity,
    val distanceFrom: PointEntity? = null,
    val radius: Double,
    val loadStrategy: StorageSource = StorageSource.RemoteStorage(""),
    val limit: Int? = null
)
