/*
 * Result of getting the current location: Successful holds a LatLng, while Failure holds error
 * text that may be null.
 */
package com.brarilia.brarilia.fuelsearch.viewmodel.state

import com.google.android.gms.maps.model.LatLng

sealed class CurrentLocationState {

    class Successful(val location: LatLng) : CurrentLocationState()
    class Failure(val error: String? = null) : CurrentLocationState()

}
