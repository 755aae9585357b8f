/*
 * Holds a place's point. Its internal constructor limits creation to this module.
 */
package com.brarilia.brarilia.domain.geoservices.entity

public data class PlaceDetailEntity internal constructor(
    val location: PointEntity,
)
