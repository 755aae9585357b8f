package com.brarilia.brarilia.loadboard

import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

// Resumes the suspended caller with the map once it is ready

class MapReadyResumer(
    private val continuation: Continuation<GoogleMap>
) : OnMapReadyCallback {
    override fun onMapReady(map: GoogleMap) {
        continuation.resume(map)
    }
}
