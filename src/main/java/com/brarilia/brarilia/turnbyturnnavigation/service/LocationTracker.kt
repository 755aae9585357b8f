/*
 * Holds app-wide location state in a singleton. startLocationUpdates builds the fused client, a
 * high-accuracy request and a callback, then registers the callback on the main looper. updates is
 * the shared flow that collectors read fixes from.
 */
package com.brarilia.brarilia.turnbyturnnavigation.service

import android.annotation.SuppressLint
import android.content.Context
import android.location.Location
import android.os.Looper

import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.Priority
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow

@SuppressLint("StaticFieldLeak")
object LocationTracker {
    // Shared location state
    lateinit var fusedClient: FusedLocationProviderClient
    private lateinit var locationRequest: LocationRequest
    /**
     * The service passes this exact instance to removeLocationUpdates, so a second
     * startLocationUpdates call replaces the only reference to the earlier registration.
     */
    lateinit var callback: LocationUpdateCallback
    var lastLocation: Location? = null

    /** The fixes as they come; a slow collector sees the latest ones. */
    val updates = MutableSharedFlow<Location>(extraBufferCapacity = 16, onBufferOverflow = BufferOverflow.DROP_OLDEST)

    // Starts receiving location updates on the main looper
    fun startLocationUpdates(context: Context) {
        fusedClient = LocationServices.getFusedLocationProviderClient(context)
        // Requests a fix about every 1000 ms, delivered only after the device has moved at least 3
        // m.
        locationRequest =
            LocationRequest.Builder(Priority.PRIORITY_HIGH_ACCURACY, 1000L)
                .setMinUpdateDistanceMeters(3.0f).build()
        callback = LocationUpdateCallback()
        fusedClient.requestLocationUpdates(
            locationRequest,
            callback,
            Looper.getMainLooper()
        )
    }
}
