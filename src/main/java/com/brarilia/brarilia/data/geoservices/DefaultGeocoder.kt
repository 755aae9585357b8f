/*
 * Reverse-geocodes a latitude/longitude pair into a LocationDetailsEntity through the platform
 * Geocoder, exposing it as one suspend call. The same result handler serves the listener-based API
 * on TIRAMISU and newer and the synchronous call on older releases. Each path resumes the
 * continuation exactly once, either with the entity or with an IllegalStateException.
 */
package com.brarilia.brarilia.data.geoservices

import android.content.Context
import android.location.Address
import android.location.Geocoder
import android.os.Build
import com.brarilia.brarilia.domain.geoservices.entity.LocationDetailsEntity
import java.util.Locale
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

/**
 * Only one match is requested, since the handler reads just the first address.
 */
private const val MAX_REVERSE_GEOCODE_RESULTS = 1

private const val DEFAULT_ADDRESS_LINE = 0

class DefaultGeocoder(
    private val applicationContext: Context
) {

    /**
     * Built on first use, which comes after the isPresent check, so construction is skipped on
     * devices without a Geocoder; results use the US locale.
     */
    private val geocoder by lazy {
        Geocoder(
            applicationContext,
            Locale.US
        )
    }

    suspend fun reserveGeocode(
        latitude: Double,
        longitude: Double
    ): LocationDetailsEntity =
        suspendCoroutine { continuation: Continuation<LocationDetailsEntity> ->
            if (!Geocoder.isPresent()) {
                continuation.resumeWithException(
                    IllegalStateException(
                        "Device does not have a Geocoder implementation"
                    )
                )
                // Stops here so no geocoding call runs and the continuation is not resumed a
                // second time.
                return@suspendCoroutine
            }
            val submitContinuationFromResult = { address: Address? ->
                address?.let {
                    continuation.resume(
                        LocationDetailsEntity(
                            completeAddress = it.getAddressLine(DEFAULT_ADDRESS_LINE),
                            city = it.locality,
                            state = it.adminArea,
                        ),
                    )
                } ?: continuation.resumeWithException(
                    IllegalStateException(
                        "Geocoder didn't provide any match for the given lat/lng"
                    )
                )
            }
            // TIRAMISU and newer deliver results through the listener, so the continuation is
            // resumed from its callbacks.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                geocoder.getFromLocation(
                    latitude,
                    longitude,
                    MAX_REVERSE_GEOCODE_RESULTS,
                    object : Geocoder.GeocodeListener {
                        override fun onError(
                            errorMessage: String?
                        ) = continuation.resumeWithException(
                            IllegalStateException("Geocoder failure $errorMessage")
                        )

                        override fun onGeocode(
                            addresses: MutableList<Address>
                        ) = submitContinuationFromResult(addresses.firstOrNull())
                    }
                )
            } else {
                // On older releases this call returns directly, so it blocks the coroutine's
                // thread; a null list falls through to the no-match failure.
                submitContinuationFromResult(geocoder.getFromLocation(
                    latitude,
                    longitude,
                    MAX_REVERSE_GEOCODE_RESULTS
                )?.firstOrNull())
            }
        }
}
