/*
 * Copies user identity into the Embrace SDK and forwards logged events to the app logger, tagged
 * for Embrace. Identity set in onUserUpdated is cleared again in onSessionEnd, so the two calls
 * mark the period in which Embrace holds user details.
 */
package com.brarilia.brarilia.analytics.embrace

import com.brarilia.brarilia.analytics.AnalyticsEvent2
import com.brarilia.brarilia.analytics.AnalyticsListener
import com.brarilia.brarilia.analytics.LoggedAnalyticsEvent
import com.brarilia.brarilia.domain.logger.AppLogger
import com.brarilia.brarilia.logger.AppLoggerImpl
import com.brarilia.brarilia.login.model.UserUIModel
import io.embrace.android.embracesdk.Embrace
import io.embrace.android.embracesdk.spans.b
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

object EmbraceTracker : AnalyticsListener, KoinComponent {
    /**
     * The `by inject()` lookup runs on first use, so Koin must have an AppLoggerImpl definition
     * before the first LoggedAnalyticsEvent arrives.
     */
    private val logger: AppLoggerImpl by inject()
    var currentSpan: b? = null
    override fun onUserUpdated(user: UserUIModel) {
        Embrace.getInstance().setUserIdentifier(user.entity.id)
        Embrace.getInstance().setUserEmail(user.email)
        Embrace.getInstance().setUsername(user.fullName)
    }

    override fun onEventTracked(event: AnalyticsEvent2) {
        // Events that are not LoggedAnalyticsEvent are dropped.
        if (event is LoggedAnalyticsEvent) {
            logger.logCollectingEnvironmentData(
                message = event.label,
                level = event.level,
                tool = AppLogger.LoggingTool.EMBRACE,
                extras = event.properties as Map<String, Any?>?
            )
        }
    }

    override fun onSessionStart() {}

    override fun onSessionEnd() {
        Embrace.getInstance().clearUserEmail()
        Embrace.getInstance().clearUserIdentifier()
        Embrace.getInstance().clearUsername()
    }
}
