package com.brarilia.brarilia.turnbyturnnavigation.model

import com.google.android.gms.maps.model.LatLng

/**
 * Signals that a new route is needed, carrying only the current position.
 */
data class ReroutingRequired(
    private val currentLocation: LatLng
) : LatLngProvider() {
    override val location: LatLng
        get() = currentLocation
}
