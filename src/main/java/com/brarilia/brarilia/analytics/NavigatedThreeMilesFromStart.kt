/*
 * Builds an analytics event that holds the start and end coordinates as text properties.
 */
package com.brarilia.brarilia.analytics

import com.google.android.gms.maps.model.LatLng

data class NavigatedThreeMilesFromStart(
    val startLocation: LatLng?,
    val endLocation: LatLng?
) : AnalyticsEvent2(
    1,
    null,
    "Navigated three miles from origin",
    mapOf(
        "start point" to (startLocation?.toString() ?: "N/D"),
        "end point" to (endLocation?.toString() ?: "N/D")
    )
)
