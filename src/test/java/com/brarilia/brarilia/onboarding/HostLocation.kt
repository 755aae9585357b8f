package com.brarilia.brarilia.onboarding

import android.content.Context
import android.location.Location
import android.location.LocationManager
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.Status
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsResponse
import com.google.android.gms.location.LocationSettingsResult
import com.google.android.gms.location.SettingsClient
import com.google.android.gms.tasks.Tasks
import java.lang.reflect.Proxy
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

/**
 * The host's fused location under Robolectric, which has no Play services: the client answers a current or last
 * location with the platform's latest known one (what a test sets with ShadowLocationManager.simulateLocation on the
 * application's location service: Robolectric keeps one a context), null when there is none; a settings check with the platform's location switch. Tests that use it name [ShadowLocationServices] and instrument com.google.android.gms.location.
 */
@Implements(LocationServices::class, isInAndroidSdk = false)
class ShadowLocationServices {
    companion object {
        @JvmStatic
        @Implementation
        fun getFusedLocationProviderClient(context: Context): FusedLocationProviderClient =
            Proxy.newProxyInstance(FusedLocationProviderClient::class.java.classLoader, arrayOf(FusedLocationProviderClient::class.java)) { self, method, args ->
                when (method.name) {
                    "getCurrentLocation", "getLastLocation" -> Tasks.forResult(latest(context))
                    "hashCode" -> System.identityHashCode(self)
                    "equals" -> self === args?.get(0)
                    "toString" -> "FusedLocationProviderClient"
                    else -> throw UnsupportedOperationException(method.name)
                }
            } as FusedLocationProviderClient

        /** The location settings check answers from the host's location switch. */
        @JvmStatic
        @Implementation
        fun getSettingsClient(context: Context): SettingsClient =
            Proxy.newProxyInstance(SettingsClient::class.java.classLoader, arrayOf(SettingsClient::class.java)) { self, method, args ->
                when (method.name) {
                    "checkLocationSettings" -> if (context.getSystemService(LocationManager::class.java)!!.isLocationEnabled) {
                        Tasks.forResult(LocationSettingsResponse(LocationSettingsResult(Status.RESULT_SUCCESS, null)))
                    } else Tasks.forException(ApiException(Status.RESULT_CANCELED))
                    "hashCode" -> System.identityHashCode(self)
                    "equals" -> self === args?.get(0)
                    else -> throw UnsupportedOperationException(method.name)
                }
            } as SettingsClient

        private fun latest(context: Context): Location? {
            val manager = context.applicationContext.getSystemService(LocationManager::class.java)!!
            return manager.allProviders.mapNotNull { manager.getLastKnownLocation(it) }.maxByOrNull { it.time }
        }
    }
}
