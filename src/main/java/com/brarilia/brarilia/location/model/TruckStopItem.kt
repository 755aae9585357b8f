/*
 * Describes a truck stop entry as a LocationModel carrying an id, name, description, distance text
 * and the truck stop model. Equality compares all five fields in order, and the display name is
 * the id.
 */
package com.brarilia.brarilia.location.model

import com.brarilia.brarilia.truckstop.model.TruckStopMinimalUiModel

class TruckStopItem(
    val id: String,
    val name: String,
    val description: String,
    val distance: String,
    val truckStop: TruckStopMinimalUiModel,
) : LocationModel() {

    override fun toString(): String {
        return "TruckStop(id=$id, name=$name, description=$description, distance=$distance, truckStop=$truckStop)"
    }

    override fun getDisplayName(): String =
        id

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TruckStopItem) return false

        if (id != other.id) return false
        if (name != other.name) return false
        if (description != other.description) return false
        if (distance != other.distance) return false
        if (truckStop != other.truckStop) return false

        return true
    }

    override fun hashCode(): Int {
        // Uses the same 31-multiplier scheme as PlaceItem, with distance in the fourth slot. Equal
        // items share a hash because the same five fields feed both equals and hashCode.
        var result = id.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + description.hashCode()
        result = 31 * result + distance.hashCode()
        result = 31 * result + truckStop.hashCode()
        return result
    }
}
