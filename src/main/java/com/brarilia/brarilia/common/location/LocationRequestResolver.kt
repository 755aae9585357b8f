package com.brarilia.brarilia.common.location

import android.app.Activity
import com.google.android.gms.common.api.ResolvableApiException

/**
 * Wraps a ResolvableApiException, which can start a dialog letting the user change the settings.
 */
data class LocationRequestResolver(val exception : ResolvableApiException) {
    /** Starts that dialog; its outcome comes back to the activity under requestCode. */
    fun resolve(activity: Activity, requestCode: Int) = exception.startResolutionForResult(activity, requestCode)
}
