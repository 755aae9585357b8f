/*
 * Wraps an ordered list of points that form a route line.
 */
package com.brarilia.brarilia.domain.truckstops.entity

import com.brarilia.brarilia.domain.geoservices.entity.PointEntity

data class PolyLineEntity(
    val coordinates: List<PointEntity>
)
