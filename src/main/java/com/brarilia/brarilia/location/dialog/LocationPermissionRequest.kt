package com.brarilia.brarilia.location.dialog

import android.content.Context
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import com.google.android.gms.common.api.ResolvableApiException
import com.brarilia.brarilia.common.location.LocationSettingsChecker
import com.brarilia.brarilia.common.utils.AppUtils

/**
 * Asks for the location permissions when they are missing; with them granted, asks the system to
 * turn location on when it is off. When location cannot be turned on from the app,
 * [onLocationsDisabled] runs.
 */
fun Context.requestLocationPermission(
    permissionLauncher: ActivityResultLauncher<Array<String>>,
    settingsLauncher: ActivityResultLauncher<IntentSenderRequest>,
    onLocationsDisabled: () -> Unit,
) {
    if (!AppUtils.locationPermissions.all { AppUtils.hasPermission(this, it) }) {
        permissionLauncher.launch(AppUtils.locationPermissions)
        return
    }
    LocationSettingsChecker.requestLocationSettings(this, {}) { error ->
        if (error is ResolvableApiException) {
            settingsLauncher.launch(IntentSenderRequest.Builder(error.resolution).build())
        } else {
            onLocationsDisabled()
        }
    }
}
