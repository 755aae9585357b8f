package com.brarilia.brarilia.analytics.amplitude

import androidx.compose.material.a4
import androidx.compose.runtime.e2
import androidx.core.app.NotificationManagerCompat
import androidx.work.impl.model.e
import com.brarilia.brarilia.amplitude.AmplitudeAnalyticsManager
import com.brarilia.brarilia.amplitude.AmplitudeExperimentsManager
import com.brarilia.brarilia.analytics.AnalyticsEvent2
import com.brarilia.brarilia.analytics.AnalyticsListener
import com.brarilia.brarilia.analytics.KoinServiceLookup
import com.brarilia.brarilia.login.model.UserUIModel
import com.brarilia.brarilia.pushnotification.NotificationDependencies
import org.koin.core.Koin
import org.koin.core.component.KoinComponent

/**
 * Each dependency is resolved from Koin on first access. SYNCHRONIZED ensures that concurrent
 * first calls resolve it only once.
 */
object AmplitudeTracker : AnalyticsListener, KoinComponent {

    @JvmField
    val amplitudeClient: Lazy<Any?> = lazy(LazyThreadSafetyMode.SYNCHRONIZED, KoinServiceLookup(this, 1))
    @JvmField
    val amplitudeSetup: Lazy<Any?> = lazy(LazyThreadSafetyMode.SYNCHRONIZED, KoinServiceLookup(this, 2))
    @JvmField
    val notificationManagerProvider: Lazy<Any?> = lazy(LazyThreadSafetyMode.SYNCHRONIZED, KoinServiceLookup(this, 3))
    @JvmField
    val ipAddressProvider: Lazy<Any?> = lazy(LazyThreadSafetyMode.SYNCHRONIZED, KoinServiceLookup(this, 4))

    override fun onUserUpdated(user: UserUIModel) {
        val userId = user.userEntity.id
        // A null or blank user id skips identification entirely.
        if (userId.isNullOrBlank()) return

        (amplitudeClient.value as AmplitudeAnalyticsManager).runWithAmplitude(a4(16, userId, user))
    }

    override fun onEventTracked(event: AnalyticsEvent2) {
        // Failures while tracking an event are swallowed so they never reach the caller.
        // onUserUpdated and onSessionEnd have no such guard.
        runCatching {
            (amplitudeClient.value as AmplitudeAnalyticsManager).runWithAmplitude(e2(event, 16))
        }
    }

    override fun onSessionStart() {
        //no-op
    }

    override fun onSessionEnd() {
        (amplitudeClient.value as AmplitudeAnalyticsManager).runWithAmplitude(LambdaDispatcher(1))
        // The experiments client is created at session end only if it does not already exist, so
        // later sessions reuse it.
        if ((amplitudeSetup.value as AmplitudeExperimentsManager).experimentsClient == null) {
            (amplitudeSetup.value as AmplitudeExperimentsManager).initialize()
        }
    }

    override fun getKoin(): Koin = org.koin.core.context.GlobalContext.get()

    @JvmStatic
    fun addNotificationPermission(properties: e) {
        // The current system setting is read on every call and recorded as "YES" or "NO".
        val notifSettings = ((notificationManagerProvider.value as NotificationDependencies)
            .notificationManagerLazy.value as NotificationManagerCompat).areNotificationsEnabled()
        properties.l("Notif permissions accepted", if (notifSettings) "YES" else "NO")
    }
}
