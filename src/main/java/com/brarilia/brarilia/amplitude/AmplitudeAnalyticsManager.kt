/*
 * Builds the Amplitude instance from the default environment's API key and keeps it privately.
 * Other code acts on it only through runWithAmplitude or reset. Until initialize has run, those
 * calls log a warning and do nothing. Initialisation also registers activity lifecycle callbacks
 * when configured elements call for it, sets DEBUG log mode, and reads the session-replay flag in
 * the application scope only to log it.
 */
package com.brarilia.brarilia.amplitude

import android.app.Application
import android.util.Log
import androidx.lifecycle.LifecycleCoroutineScope
import com.brarilia.brarilia.common.timeutils.TimeDurations
import com.brarilia.brarilia.domain.featureflag.usecase.GetAmplitudeSessionReplayEnabledUseCase
import com.brarilia.brarilia.domain.platform.EnvironmentManager
import java.util.concurrent.Executors
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.launch

class AmplitudeAnalyticsManager(
    private val application: Application,
    private val environmentManager: EnvironmentManager,
    private val applicationScope: LifecycleCoroutineScope,
    val getAmplitudeSessionReplayEnabledUseCase: GetAmplitudeSessionReplayEnabledUseCase
) {

    /**
     * Stays null until initialize completes. It is assigned only after all setup steps, so
     * runWithAmplitude never sees a half-configured instance.
     */
    private var amplitude: com.amplitude.android.c? = null

    /** The client once initialize() has built it (the Application builds it only once). */
    val amplitudeClient: com.amplitude.android.c? get() = amplitude

    fun initialize() {
        // The key always comes from the default environment, not from the environment the user has
        // selected.
        val apiKey = environmentManager.defaultEnvironment.amplitudeCredentials.amplitudeApiKey
        val environmentConfiguration = com.amplitude.android.e(
            application.applicationContext,
            apiKey,
            TimeDurations.THIRTY_MINUTES
        )
        // Each call creates its own SupervisorJob scope, a cached thread pool and two
        // single-thread executors as dispatchers.
        val amplitude = com.amplitude.android.c(
            environmentConfiguration,
            com.amplitude.android.migration.e(),
            CoroutineScope(SupervisorJob()),
            Executors.newCachedThreadPool().asCoroutineDispatcher(),
            Executors.newSingleThreadExecutor().asCoroutineDispatcher(),
            Executors.newSingleThreadExecutor().asCoroutineDispatcher(),
        )

        // The shutdown hook only writes a debug message through k.
        Runtime.getRuntime().addShutdownHook(Thread { amplitude.k.debug("Amplitude shut down") })

        val elementsToAutoTrack = environmentConfiguration.u
        // Callbacks are registered if any element of u is in d.b. An empty u registers nothing.
        val isElementsAutoTracked = elementsToAutoTrack.any {
            it in com.amplitude.android.d.b
        }
        if (isElementsAutoTracked) {
            (environmentConfiguration.b_3 as Application).registerActivityLifecycleCallbacks(
                amplitude.activityLifecycleCallbacks
            )
        }
        // DEBUG is set unconditionally, whatever the environment.
        amplitude.k.setLogMode(com.amplitude.common.a.DEBUG)
        this.amplitude = amplitude
        // Launched in the application scope
        applicationScope.launch {
            // No session-replay plugin is stood in; the flag is only read and reported.
            if (getAmplitudeSessionReplayEnabledUseCase.getResult().isDataTrue()) amplitude.k.debug("Session replay enabled")
        }
        Log.w("AmplitudeAnalyticsManager", "Amplitude analytics initialized")
    }

    /**
     * Since func returns Unit, which is never null, the warning is logged only when amplitude is
     * still null.
     */
    fun runWithAmplitude(func: com.amplitude.android.c.() -> Unit) {
        amplitude?.func() ?: Log.w(
            "AmplitudeAnalyticsManager",
            "Amplitude analytics hasn't been initialized yet"
        )
    }

    /** Forgets the user (log-out, environment change): later events belong to a new anonymous user. */
    fun reset() = runWithAmplitude { reset() }

}
