/*
 * Defines callback-based location access: availability and permission checks, the cached last
 * location, and a fresh fix. Failure listeners are optional and default to null.
 */
package com.brarilia.brarilia.data.geoservices.datasource.local.provider

import android.location.Location

interface LocationProvider {
    fun isLocationAvailable(onCompleteListener: (Boolean) -> Unit)
    fun getLastKnowLocation(onSuccessListener: (Location) -> Unit, onFailureListener: ((Exception) -> Unit)? = null)
    fun requestLocation(onSuccessListener: (Location) -> Unit, onFailureListener: ((Exception) -> Unit)? = null)
    fun isLocationAllowed(): Boolean
}
