/*
 * Represents a route stop as either a place or a truck stop; each variant defaults its id and name
 * from the wrapped entity, so callers can handle both alike.
 */
package com.brarilia.brarilia.domain.routes.entity

import com.brarilia.brarilia.domain.geoservices.entity.PlaceEntity
import com.brarilia.brarilia.domain.truckstops.entity.TruckStopMinimalEntity
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
sealed class RouteStopEntity {
    abstract val id: String
    abstract val name: String

    /**
     * The SerialName strings tag each variant in serialized output, so renaming them breaks
     * decoding of data written with the old names.
     */
    @Serializable
    @SerialName("PlaceStopEntity")
    data class Place(
        val place: PlaceEntity,
        override val id: String = place.id,
        override val name: String = place.displayName(),
    ) : RouteStopEntity()

    @Serializable
    @SerialName("TruckStopEntity")
    data class TruckStop(
        val truckStop: TruckStopMinimalEntity,
        override val id: String = truckStop.id,
        override val name: String = truckStop.name,
    ) : RouteStopEntity()
}
