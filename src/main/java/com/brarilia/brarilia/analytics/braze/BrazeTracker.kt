/*
 * Forwards analytics callbacks to the Braze SDK: user updates switch the Braze user, tracked
 * events become Braze custom events, and session start and end do nothing.
 */
package com.brarilia.brarilia.analytics.braze

import android.content.Context
import com.braze.Braze
import com.braze.models.outgoing.BrazeProperties
import com.brarilia.brarilia.analytics.AnalyticsEvent2
import com.brarilia.brarilia.analytics.AnalyticsListener
import com.brarilia.brarilia.login.model.UserUIModel

class BrazeTracker(private val context: Context) : AnalyticsListener {

    override fun onUserUpdated(user: UserUIModel) {
        // Users without an external Braze id leave the current Braze user unchanged.
        user.externalBrazeId?.let {
            Braze.getInstance(context).changeUser(it)
        }
    }

    override fun onEventTracked(event: AnalyticsEvent2) {
        // When the properties map is null, the event is logged with null properties.
        Braze.getInstance(context).logCustomEvent(event.label, event.properties?.let { BrazeProperties(it as Map<String, *>) })
    }

    override fun onSessionStart() {}

    override fun onSessionEnd() {}
}
