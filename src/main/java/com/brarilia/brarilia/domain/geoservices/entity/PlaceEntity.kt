/*
 * Serializable place record. Location is the only mutable field.
 */
package com.brarilia.brarilia.domain.geoservices.entity

import kotlinx.serialization.Serializable

@Serializable
public data class PlaceEntity internal constructor(
    val id: String,
    val name: String,
    val secondaryName: String = "",
    public var location: PointEntity? = null,
    val type: Type? = null,
    val state: String? = null,
) {
    /**
     * Adds ", state" only when state is neither null nor blank. For example, name "Springfield"
     * with state "IL" gives "Springfield, IL", and with a blank state it gives "Springfield".
     */
    public fun displayName(): String {
        return name + if (state.isNullOrBlank()) "" else ", $state"
    }

    public enum class Type {
        CITY,
        ADDRESS,
    }
}
