/*
 * Runs each analytics callback in a new GlobalScope coroutine on Dispatchers.Default. Each
 * coroutine resolves AndroidAnalytic or FirebaseAnalytic from getSafeScope() and does the tracking
 * away from the caller's thread. Callers return at once, and the launched jobs are not tied to any
 * lifecycle, so their order relative to one another is not guaranteed.
 */
package com.brarilia.brarilia.analytics.firebase

import com.brarilia.brarilia.analytics.AnalyticsEvent2
import com.brarilia.brarilia.analytics.AnalyticsListener
import com.brarilia.brarilia.login.model.UserUIModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent

object CoroutineAnalytics : AnalyticsListener, KoinComponent {
    override fun onUserUpdated(user: UserUIModel) {
        GlobalScope.launch(Dispatchers.Default) {
            val androidAnalytic = getSafeScope().get<AndroidAnalytic>()
            androidAnalytic.trackUser(user)
        }
    }

    override fun onEventTracked(event: AnalyticsEvent2) {
        GlobalScope.launch(Dispatchers.Default) {
            val androidAnalytic = getSafeScope().get<AndroidAnalytic>()
            with (androidAnalytic) {
                // Events of any other type match no branch and are ignored.
                when (event) {
                    is FirebaseEvent -> trackEvent(event)
                    is AppEvent -> trackEvent(event)
                    is FirebaseDynamicLinkEvent -> trackEvent(event)
                    is MessageWorkspaceEvent -> trackEvent(event)
                }
            }
        }
    }

    override fun onSessionStart() {
        GlobalScope.launch(Dispatchers.Default) {
            val firebaseAnalytic = getSafeScope().get<FirebaseAnalytic>()
            firebaseAnalytic.enableAnalytics()
        }
    }
    override fun onSessionEnd() {
    }
}
