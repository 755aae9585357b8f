package com.brarilia.brarilia.onboarding

import android.content.Context
import android.location.Location
import android.location.LocationManager
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import com.google.android.gms.tasks.Tasks
import java.lang.reflect.Proxy
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

/**
 * The host's fused location under Robolectric, which has no Play services: the client answers a current or last
 * location with the platform's latest known one (what a test sets with ShadowLocationManager.simulateLocation on the
 * application's location service: Robolectric keeps one a context), null when there is none. Tests that use it name [ShadowLocationServices] and instrument com.google.android.gms.location.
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

        private fun latest(context: Context): Location? {
            val manager = context.applicationContext.getSystemService(LocationManager::class.java)!!
            return manager.allProviders.mapNotNull { manager.getLastKnownLocation(it) }.maxByOrNull { it.time }
        }
    }
}
