/*
 * Asks Play services whether the device's location settings satisfy a high-accuracy request with
 * an interval of TimeDurations.TEN_SECONDS. The request is wrapped in a settings request and
 * handed to the settings client. The returned task later calls the success lambda, or passes its
 * exception to the optional failure lambda. When the settings can be fixed by the user, the
 * exception is a ResolvableApiException, which LocationRequestResolver can wrap to show the system
 * dialog.
 */
package com.brarilia.brarilia.common.location

import android.content.Context
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.location.LocationSettingsResponse
import com.google.android.gms.location.Priority
import com.google.android.gms.location.SettingsClient
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.Task
import com.brarilia.brarilia.common.timeutils.TimeDurations

object LocationSettingsChecker {

    /**
     * Returns at once; both callbacks run later on the main thread. Passing null for function
     * drops any failure without notice.
     */
    fun requestLocationSettings(context: Context, onSuccessListener: () -> Unit , function: ((Exception) -> Unit)?){
        val locationRequest: LocationRequest = LocationRequest.Builder(Priority.PRIORITY_HIGH_ACCURACY, TimeDurations.TEN_SECONDS)
                .build()

        val builder : LocationSettingsRequest.Builder = LocationSettingsRequest.Builder().addLocationRequest(locationRequest)

        val client : SettingsClient = LocationServices.getSettingsClient(context)
        val task : Task<LocationSettingsResponse> = client.checkLocationSettings(builder.build())

        task.addOnSuccessListener {
            onSuccessListener()
        }

        task.addOnFailureListener {
            function?.invoke(it)
        }
    }
}

/** The listener form of [LocationSettingsChecker.requestLocationSettings]; the success listener gets no response. */
fun requestLocationSettings(context: Context, onSuccess: OnSuccessListener<LocationSettingsResponse?>, onFailure: OnFailureListener) =
    LocationSettingsChecker.requestLocationSettings(context, { onSuccess.onSuccess(null) }, onFailure::onFailure)
