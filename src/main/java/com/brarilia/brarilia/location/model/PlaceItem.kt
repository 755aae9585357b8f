/*
 * Describes a place entry as a LocationModel with an id, name, description, type and PlaceEntity.
 * All five fields take part in equality and hashing, while the display name is the id.
 */
package com.brarilia.brarilia.location.model

import com.brarilia.brarilia.domain.geoservices.entity.PlaceEntity

class PlaceItem(
    val id: String,
    val name: String,
    val description: String,
    val type: LocationType,
    val place: PlaceEntity,
) : LocationModel() {

    override fun toString(): String {
        return "Place(id=$id, name=$name, description=$description, type=$type, place=$place)"
    }

    override fun getDisplayName(): String =
        id

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PlaceItem) return false

        if (id != other.id) return false
        if (name != other.name) return false
        if (description != other.description) return false
        if (type != other.type) return false
        if (place != other.place) return false

        return true
    }

    override fun hashCode(): Int {
        // Each step multiplies the running hash by 31 before adding the next field's hash, so
        // field order matters. With an id hash of 1 and a name hash of 2, the second step gives
        // 33.
        var result = id.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + description.hashCode()
        result = 31 * result + type.hashCode()
        result = 31 * result + place.hashCode()
        return result
    }
}
