package com.brarilia.brarilia.analytics

import com.brarilia.brarilia.analytics.facebook.FacebookTracker
import com.brarilia.brarilia.base.EnvironmentManager
import com.brarilia.brarilia.login.model.UserUIModel
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class AnalyticsManager(trackersList: List<AnalyticsListener>) : KoinComponent {
    val eventTrackers = trackersList

    private val lazyBase by lazy {
        inject<EnvironmentManager>().value
    }

    private var enabled: Boolean = true

    /**
     * Turns tracking back on before fanning the user out to every tracker.
     */
    fun identify(user: UserUIModel) {
        enabled = true

        eventTrackers.forEach {
            it.onUserUpdated(user)
        }
    }

    /** Ends the session: screen views are not sent again until the next user is identified. */
    fun reset() {
        enabled = false
        eventTrackers.forEach {
            it.onSessionEnd()
        }
    }

    fun track(event: AnalyticsEvent2) {
        // Screen view events are dropped while tracking is disabled
        if (!enabled && event is ScreenViewEvent) {
            return
        }

        eventTrackers.forEach {
            // Custom-value and purchase events reach FacebookTracker instances only; every other
            // tracker skips them.
            if (event is CustomValueEvent || event is FacebookPurchaseEvent) {
                if (it is FacebookTracker) {
                    it.onEventTracked(event)
                }
            } else {
                it.onEventTracked(event)
            }
        }

        // Resolves the injected environment manager
        lazyBase
    }

    // The other names the screens call track by.
    fun trackEvent(event: AnalyticsEvent2) = track(event)
    fun logEvent(event: AnalyticsEvent2) = track(event)
    fun log(event: AnalyticsEvent2) = track(event)

    /**
     * The screens' [AnalyticEvent]s, tracked as their [AnalyticsEvent2] forms: Facebook's purchase and
     * standard events reach the Facebook tracker only, every other event goes to all trackers by its name.
     */
    fun registerEvent(event: AnalyticEvent) = track(
        when (event) {
            is AnalyticEvent.FacebookPurchaseEvent -> FacebookPurchaseEvent(event.amount, event.attributes)
            is AnalyticEvent.FacebookStandardEvent -> CustomValueEvent(event.attributes, event.name, event.valueToSum)
            else -> GenericEvent("", event.name, event.attributes.orEmpty())
        }
    )
}
