/*
 * Holds a LocationEntity as a LocationModel entry. Equality and hash follow the location alone,
 * while the display name is the same fixed text for every instance.
 */
package com.brarilia.brarilia.location.model

import com.brarilia.brarilia.domain.geoservices.entity.LocationEntity

class MyLocationItem(
    val location: LocationEntity,
) : LocationModel() {
    override fun toString(): String {
        return "MyLocation(location=$location)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MyLocationItem) return false

        if (location != other.location) return false

        return true
    }

    override fun hashCode(): Int {
        return location.hashCode()
    }

    override fun getDisplayName(): String =
        "my-location"
}
