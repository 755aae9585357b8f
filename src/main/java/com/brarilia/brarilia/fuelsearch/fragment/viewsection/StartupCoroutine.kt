/*
 * Startup helpers: one asks OneSignal for notification permission and, on Android 13+, dispatches
 * through the Amplitude client; others check a label, look up the current environment's host and
 * pause briefly. They share no state and need no call order.
 */
package com.brarilia.brarilia.fuelsearch.fragment.viewsection

import android.os.Build
import com.brarilia.brarilia.amplitude.AmplitudeAnalyticsManager
import com.brarilia.brarilia.analytics.amplitude.AmplitudeTracker
import com.brarilia.brarilia.analytics.amplitude.LambdaDispatcher
import com.brarilia.brarilia.share.ShareImageHelper
import com.onesignal.OneSignal
import kotlinx.coroutines.delay

internal object StartupCoroutine {

    /**
     * Requests notification permission from the user via OneSignal.
     * On API 33+ (TIRAMISU) the request is also reported to Amplitude.
     */
    suspend fun requestPermissionAndTrack() {
        OneSignal.Notifications.requestPermission(false)

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            (AmplitudeTracker.amplitudeClient.value as AmplitudeAnalyticsManager).runWithAmplitude { LambdaDispatcher(0)(this) }
        }
    }

    /**
     * Zero and negatives count as no label, so hasLabel(0) is false and hasLabel(1) true.
     */
    fun hasLabel(label: Int) = label > 0

    suspend fun resolveHost() = ShareImageHelper.lazyValue.value.getCurrentEnvironment().host()

    suspend fun waitBriefly() {
        // Suspends for 600 ms without blocking the thread, and ends early if the caller is
        // cancelled.
        delay(600L)
    }
}
