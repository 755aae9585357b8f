/*
 * Records submitted trip preferences as an analytics event with three properties.
 */
package com.brarilia.brarilia.analytics

data class SubmitTripPreferences(
    val tankLevel: Int?,
    val hasSelectedBrands: Boolean,
    val hasSelectedAmenities: Boolean
) : AnalyticsEvent2(
    1,
    null,
    "Submit trip preferences",
    mapOf(
        "tank level" to (tankLevel ?: "default"),
        "brands" to (if (hasSelectedBrands) "selected" else "default"),
        "amenities" to (if (hasSelectedAmenities) "selected" else "default")
    )
)
