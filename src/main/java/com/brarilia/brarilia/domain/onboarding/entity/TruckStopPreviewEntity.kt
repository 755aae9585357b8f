/*
 * Holds one truck stop's preview: position, chain, price figures, location text and a pin image
 * URL. Every field is nullable and defaults to null.
 */
package com.brarilia.brarilia.domain.onboarding.entity

data class TruckStopPreviewEntity(
    val id: String? = null,
    val name: String? = null,
    val latitude: Float? = null,
    val longitude: Float? = null,
    val chain: String? = null,
    val featuredPrice: Boolean? = null,
    val totalRetailPrice: Float? = null,
    val driverPrice: Float? = null,
    val discount: Float? = null,
    val locationText: String? = null,
    val smallBrandedPinUrl: String? = null,
)
