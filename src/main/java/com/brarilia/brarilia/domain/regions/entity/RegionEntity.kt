/*
 * Region model with coordinates, display order and truck stops; equality and hashing use
 * regionType only.
 */
package com.brarilia.brarilia.domain.regions.entity

import com.brarilia.brarilia.domain.geoservices.entity.PointEntity
import com.brarilia.brarilia.domain.truckstops.entity.TruckStopEntity

data class RegionEntity(
    val id: Int,
    val name: String,
    val regionType: RegionTypeEntity,
    val latitude: Double = 0.0,
    val longitude: Double = 0.0,
    val order: Int = 0,
    val truckStops: List<TruckStopEntity> = listOf()
) {
    val point: PointEntity
        get() = PointEntity(latitude, longitude)

    /**
     * Two regions with different ids or names but the same type compare equal, so a set keeps one
     * region per type.
     */
    override fun equals(other: Any?): Boolean = other is RegionEntity && other.regionType == this.regionType

    override fun hashCode(): Int = regionType.hashCode()
}
