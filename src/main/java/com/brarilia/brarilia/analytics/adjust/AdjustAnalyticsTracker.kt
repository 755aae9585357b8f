/*
 * Forwards tracked analytics events to the Adjust SDK. onUserUpdated stores the user's email, and
 * later events attach it as their callback id. Events tracked before any user update carry no
 * callback id. Session callbacks do nothing.
 */
package com.brarilia.brarilia.analytics.adjust

import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustEvent
import com.brarilia.brarilia.analytics.AnalyticsEvent2
import com.brarilia.brarilia.analytics.AnalyticsListener
import com.brarilia.brarilia.login.model.UserUIModel

object AdjustAnalyticsTracker : AnalyticsListener {

    @JvmField
    var userId: String? = null

    override fun onUserUpdated(user: UserUIModel) {
        userId = user.email
    }

    override fun onSessionStart() = Unit

    override fun onEventTracked(event: AnalyticsEvent2) {
        // The event's category is passed as the Adjust event token.
        val adjustEvent = AdjustEvent(event.category)

        event.properties?.let {
            // Each value is turned into a string, so a null value is sent as the text "null".
            for ((key, value) in it as Map<String, Any?>) {
                adjustEvent.addCallbackParameter(key, value.toString())
            }
        }

        userId?.let { adjustEvent.setCallbackId(it) }

        Adjust.trackEvent(adjustEvent)
    }

    override fun onSessionEnd() = Unit
}
