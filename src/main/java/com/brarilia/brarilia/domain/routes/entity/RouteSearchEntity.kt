package com.brarilia.brarilia.domain.routes.entity

import kotlinx.serialization.Serializable

/**
 * Routes with more stops than this threshold display their stop count in the UI.
 */
private const val MINIMUM_ROUTE_STOPS = 2

/**
 * When createdAt is missing from serialized input, decoding falls back to 0L.
 */
@Serializable
data class RouteSearchEntity(
    val id: String,
    val stops: List<RouteStopEntity>,
    val createdAt: Long = 0L
) {
    /**
     * Number of stops in this route, computed lazily.
     */
    val stopsCount by lazy {
        stops.size
    }

    /**
     * Determines whether the stop count should be displayed in UI.
     * Returns true if the stop count is greater than the minimum threshold.
     *
     * @return true if stop count should be shown, false otherwise
     *
     * @see MINIMUM_ROUTE_STOPS for the threshold value
     */
    fun shouldDisplayStopCount(): Boolean {
        // The comparison is strict, so 2 stops gives false and 3 stops gives true.
        return stopsCount > MINIMUM_ROUTE_STOPS
    }
}
