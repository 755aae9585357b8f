package com.brarilia.brarilia.analytics.rollbar

import com.bumptech.glide.load.engine.a0
import com.google.android.material.textfield.v
import com.brarilia.brarilia.analytics.AnalyticsEvent2
import com.brarilia.brarilia.analytics.AnalyticsListener
import com.brarilia.brarilia.login.model.UserUIModel
import org.koin.core.component.KoinComponent

object RollbarAnalytics : AnalyticsListener, KoinComponent {

    /**
     * Session start does nothing. Only session end and user updates reach the Rollbar instance.
     */
    override fun onSessionStart() {

    }

    override fun onSessionEnd() {
        com.rollbar.android.a.i().a_3.b(a0(28))
    }

    override fun onUserUpdated(user: UserUIModel) {
        // Runs on every user update, with the user passed in.
        com.rollbar.android.a.i().a_3.b(v(user, 9))
    }

    override fun onEventTracked(event: AnalyticsEvent2) {
        // no-op
    }
}
