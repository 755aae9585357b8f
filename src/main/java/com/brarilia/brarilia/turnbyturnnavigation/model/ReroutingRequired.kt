/*
 * Signals that a new route is needed, carrying only the triggering position.
 */
package com.brarilia.brarilia.turnbyturnnavigation.model

import com.google.android.gms.maps.model.LatLng

data class ReroutingRequired(
    val currentLocation: LatLng
) : LatLngProvider() {
    override fun getLocation(): LatLng = currentLocation
}
