package com.brarilia.brarilia.common.location

import com.google.android.gms.common.api.ResolvableApiException

/**
 * Wraps a ResolvableApiException, which can start a dialog letting the user change the settings.
 */
data class LocationRequestResolver(val exception : ResolvableApiException)
