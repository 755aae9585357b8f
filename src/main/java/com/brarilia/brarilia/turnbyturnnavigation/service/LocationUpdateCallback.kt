package com.brarilia.brarilia.turnbyturnnavigation.service

import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationResult

/** Keeps each fix the fused provider reports and hands it to the tracking service. */
class LocationUpdateCallback : LocationCallback() {
    override fun onLocationResult(result: LocationResult) {
        val location = result.lastLocation ?: return
        LocationTracker.lastLocation = location
        LocationTracker.updates.tryEmit(location)
    }
}
