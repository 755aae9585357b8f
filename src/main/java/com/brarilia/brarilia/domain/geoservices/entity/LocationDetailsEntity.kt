/*
 * Serializable location details in which only the complete address may be null.
 */
package com.brarilia.brarilia.domain.geoservices.entity

import kotlinx.serialization.Serializable

@Serializable
data class LocationDetailsEntity(
    val completeAddress: String?,
    val city: String,
    val state: String
)
