/*
 * Bundles a required time with an optional location, reference point and radius into one value.
 */
package com.brarilia.brarilia.domain.truckstops.usecase.params

import com.brarilia.brarilia.domain.geoservices.entity.PointEntity

/**
 * Only time must be given; any omitted field stays null.
 */
data class SyncStopsParams(
    val time: Long,
    val location: PointEntity? = null,
    val distanceFrom: PointEntity? = null,
    val radius: Double? = null
)
