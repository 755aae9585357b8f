package com.brarilia.brarilia.domain.weighstations.repository

import com.brarilia.brarilia.domain.geoservices.entity.PointEntity

/**
 * Defines the area of interest in map coordinates.
 */
data class SearchBounds(
    val northEast: PointEntity,
    val southWest: PointEntity
)
