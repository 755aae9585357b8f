/*
 * Serializable location made of a point and optional details. The address and city accessors
 * return null when details are absent.
 */
package com.brarilia.brarilia.domain.geoservices.entity

import kotlinx.serialization.Serializable

@Serializable
public data class LocationEntity(
    val coordinates: PointEntity,
    val details: LocationDetailsEntity? = null,
) {
    public fun completeAddress(): String? {
        return details?.completeAddress
    }

    public fun city(): String? {
        return details?.city
    }

    /**
     * Joins latitude and longitude with a comma, so two locations at the same point share an id.
     */
    public fun id(): String = "${coordinates.latitude},${coordinates.longitude}"
}
