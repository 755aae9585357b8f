package com.brarilia.brarilia.radar

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import com.brarilia.brarilia.domain.notifications.usecase.GetWeighStationVisitPushNotifAvailUseCase
import io.radar.sdk.h
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * Radar's location tracking, which raises the weigh-station geofence events (RadarDependencies
 * hears them): on while the weigh-station visit notification is on and the location permission
 * granted, off otherwise; nothing before Radar is initialized. The Application starts it once it
 * has initialized Radar; the notification settings start it again when that setting is saved.
 */
class RadarClientA(val context: Context) : KoinComponent {

    val scope: CoroutineScope = CoroutineScope(Dispatchers.IO)

    private val visitPushNotifAvailUseCase: GetWeighStationVisitPushNotifAvailUseCase by inject()

    /** [restart] applies the setting even while tracking is already on. */
    suspend fun startTracking(restart: Boolean) {
        if (!h.b_3 || (h.l() && !restart)) return
        val visitNotificationOn = visitPushNotifAvailUseCase.getResult().isDataTrue()
        val locationGranted = ContextCompat.checkSelfPermission(
            context,
            Manifest.permission.ACCESS_FINE_LOCATION
        ) == PackageManager.PERMISSION_GRANTED
        if (visitNotificationOn && locationGranted) h.startTracking() else h.stopTracking()
    }
}
