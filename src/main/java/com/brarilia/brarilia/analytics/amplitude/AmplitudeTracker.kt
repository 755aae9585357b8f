/*
 * Forwards app analytics callbacks to Amplitude through Koin services that are looked up lazily.
 * User updates and tracked events go through the analytics manager's runWithAmplitude. Session end
 * runs LambdaDispatcher callback 1 and then starts the experiments client if it is missing. The
 * global Koin context must be started before any of the lazy values is read.
 */
package com.brarilia.brarilia.analytics.amplitude

import androidx.core.app.NotificationManagerCompat
import com.amplitude.core.events.Identify
import com.brarilia.brarilia.amplitude.AmplitudeAnalyticsManager
import com.brarilia.brarilia.amplitude.AmplitudeExperimentsManager
import com.brarilia.brarilia.analytics.AnalyticsEvent2
import com.brarilia.brarilia.analytics.AnalyticsListener
import com.brarilia.brarilia.analytics.KoinServiceLookup
import com.brarilia.brarilia.login.model.UserUIModel
import com.brarilia.brarilia.pushnotification.NotificationDependencies
import org.koin.core.Koin
import org.koin.core.component.KoinComponent

object AmplitudeTracker : AnalyticsListener, KoinComponent {

    /**
     * Each lazy is resolved once, on first read, under a lock. Callers cast the Any? result, so a
     * binding of the wrong type throws ClassCastException at the point of use.
     */
    @JvmField
    val amplitudeClient: Lazy<Any?> = lazy(LazyThreadSafetyMode.SYNCHRONIZED, KoinServiceLookup(this, 1))
    @JvmField
    val amplitudeSetup: Lazy<Any?> = lazy(LazyThreadSafetyMode.SYNCHRONIZED, KoinServiceLookup(this, 2))
    @JvmField
    val notificationManagerProvider: Lazy<Any?> = lazy(LazyThreadSafetyMode.SYNCHRONIZED, KoinServiceLookup(this, 3))
    @JvmField
    val ipAddressProvider: Lazy<Any?> = lazy(LazyThreadSafetyMode.SYNCHRONIZED, KoinServiceLookup(this, 4))

    override fun onUserUpdated(user: UserUIModel) {
        val userId = user.entity.id
        // A null or blank id such as "  " returns before anything is sent.
        if (userId.isNullOrBlank()) return

        (amplitudeClient.value as AmplitudeAnalyticsManager).runWithAmplitude {
            i(userId)
            com.amplitude.android.c.g(this, Identify().l("First name", user.firstName).l("Last name", user.lastName)
                .l("Email", user.email).l("Phone", user.phone).l("User type", user.driverType).l("Brarilia ID", userId))
        }
    }

    override fun onEventTracked(event: AnalyticsEvent2) {
        // runCatching swallows any failure, including a failed lookup or cast, so tracking never
        // throws to the caller.
        runCatching {
            (amplitudeClient.value as AmplitudeAnalyticsManager).runWithAmplitude { track(event.label, event.properties as Map<String, Any?>?) }
        }
    }

    override fun onSessionStart() {
        //no-op
    }

    override fun onSessionEnd() {
        (amplitudeClient.value as AmplitudeAnalyticsManager).runWithAmplitude { LambdaDispatcher(1)(this) }
        // Initialization runs only while the client is null, so later session ends do not start it
        // again.
        if ((amplitudeSetup.value as AmplitudeExperimentsManager).experimentsClient == null) {
            (amplitudeSetup.value as AmplitudeExperimentsManager).initialize()
        }
    }

    override fun getKoin(): Koin = org.koin.core.context.GlobalContext.get()

    @JvmStatic
    fun addNotificationPermission(properties: Identify) {
        val notifSettings = ((notificationManagerProvider.value as NotificationDependencies)
            .notificationManager).areNotificationsEnabled()
        // The enabled flag becomes "YES" or "NO", for example false gives "NO".
        properties.l("Notif permissions accepted", if (notifSettings) "YES" else "NO")
    }
}
