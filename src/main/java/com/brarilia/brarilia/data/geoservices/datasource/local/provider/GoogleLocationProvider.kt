/*
 * Answers location questions through the Android fused location client, for a context that may be
 * null. Each public call first needs a non-null context and every permission in
 * AppUtils.locationPermissions, and otherwise reports false or a failure exception at once.
 * Results come back only through the supplied callbacks, never as return values. The companion
 * helpers hold no state and only forward to those callbacks.
 */
package com.brarilia.brarilia.data.geoservices.datasource.local.provider

import android.annotation.SuppressLint
import android.content.Context
import android.location.Location
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.brarilia.brarilia.common.location.LocationSettingsChecker
import com.brarilia.brarilia.common.timeutils.TimeDurations
import com.brarilia.brarilia.common.utils.AppUtils

class GoogleLocationProvider(private val context: Context?): LocationProvider {
    /**
     * Reports true only when the context exists, permissions are granted and
     * LocationSettingsChecker calls its first callback; its other callback reports false.
     */
    override fun isLocationAvailable(onCompleteListener: (Boolean) -> Unit) {
        context?.run {
            return if (isLocationAllowed()) {
                LocationSettingsChecker.requestLocationSettings(this,
                    { notifyLocationAvailable(onCompleteListener) },
                    { notifyLocationUnavailable(onCompleteListener, it) })
            } else {
                onCompleteListener(false)
            }
        }?:run {
            onCompleteListener(false)
        }
    }

    /**
     * Reads the cached last location, and a null cached value becomes a failure in
     * onLastLocationResult. A null context and missing permissions both fall through to the same
     * failure exception below.
     */
    @SuppressLint("MissingPermission")
    override fun getLastKnowLocation(
        onSuccessListener: (Location) -> Unit,
        onFailureListener: ((Exception) -> Unit)?
    ) {
        context?.run {
            if(isLocationAllowed()) {
                val fusedLocationClient = LocationServices.getFusedLocationProviderClient(this)
                fusedLocationClient.lastLocation.addOnSuccessListener { onLastLocationResult(onSuccessListener, onFailureListener, it) }
                    .addOnFailureListener { notifyLocationFailure(onFailureListener, it) }
                return
            }
        }
        onFailureListener?.invoke(Exception("Context not available!"))
    }

    /**
     * Starts a live high-accuracy request and treats it as one-shot: the callback removes itself
     * on its first result, so each call delivers at most one location or one failure.
     */
    @SuppressLint("MissingPermission")
    override fun requestLocation(
        onSuccessListener: (Location) -> Unit,
        onFailureListener: ((Exception) -> Unit)?
    ) {
        context?.run {
            if(isLocationAllowed()) {
                // The update interval comes from TimeDurations.TEN_SECONDS, with FIVE_SECONDS as
                // the shortest gap between updates.
                val locationRequest = LocationRequest.Builder(
                    LocationRequest.PRIORITY_HIGH_ACCURACY,
                    TimeDurations.TEN_SECONDS
                ).setMinUpdateIntervalMillis(TimeDurations.FIVE_SECONDS).build()

                val fusedLocationClient = LocationServices.getFusedLocationProviderClient(context)
                // Passing the context's main looper makes the listeners run on the main thread.
                fusedLocationClient.requestLocationUpdates(
                    locationRequest,
                    object : LocationCallback() {
                        override fun onLocationResult(locationResult: LocationResult) {
                            // Unregistering before delivery stops later batches, which would
                            // otherwise call the listener again at each interval.
                            fusedLocationClient.removeLocationUpdates(this)
                            if (locationResult.locations.isNotEmpty()) {
                                // Returning inside the loop delivers only the first location of
                                // the batch; for example, with three locations only index 0
                                // reaches the listener.
                                for (location in locationResult.locations) {
                                    deliverResult(onSuccessListener, location)
                                    return
                                }
                            } else {
                                onFailureListener?.invoke(Exception("Last location not available!"))
                                return
                            }
                        }
                    },
                    context.mainLooper
                )
                return
            }
        }
        onFailureListener?.invoke(Exception("Context not available!"))
    }

    /**
     * Every listed permission must be granted. A null context gives false, and an empty permission
     * list gives true.
     */
    override fun isLocationAllowed(): Boolean {
        context?.run {
            for(permission in AppUtils.locationPermissions) {
                if(!AppUtils.hasPermission(this, permission)) {
                    return false
                }
            }
            return true
        }?:run {
            return false
        }
    }

    companion object {
        private fun notifyLocationAvailable(response: (Boolean) -> Unit) {
            response(true)
        }

        private fun notifyLocationUnavailable(response: (Boolean) -> Unit, exception: Exception) {
            response(false)
        }

        private fun notifyLocationFailure(listener: ((Exception) -> Unit)?, exception: Exception) {
            listener?.invoke(exception)
        }

        private fun deliverResult(result: (Location) -> Unit, location: Location) {
            result(location)
        }

        /**
         * Sends a non-null cached location to the success listener, and a null one to the failure
         * listener as an exception; with no failure listener, nothing is reported.
         */
        private fun onLastLocationResult(result: (Location) -> Unit, listener: ((Exception) -> Unit)?, location: Location?) {
            location?.run {
                deliverResult(result, this)
            }?: run {
                listener?.invoke(java.lang.Exception("Last location not available!"))
            }
        }
    }
}
