/*
 * Keeps the support SDK's identity in step with the app session. Ending a session resets it to an
 * anonymous identity. Each user update sets an identity built from the user's email and full name,
 * then logs the user in to the messaging SDK when a JWT is present.
 */
package com.brarilia.brarilia.analytics.zendesk

import com.brarilia.brarilia.analytics.AnalyticsEvent2
import com.brarilia.brarilia.analytics.AnalyticsListener
import com.brarilia.brarilia.login.model.UserUIModel
import zendesk.core.AnonymousIdentity
import zendesk.core.Zendesk

object ZendeskIdentityTracker : AnalyticsListener {
    override fun onSessionStart() {}
    override fun onSessionEnd() {
        Zendesk.INSTANCE.setIdentity(AnonymousIdentity())

    }

    override fun onUserUpdated(user: UserUIModel) {
        Zendesk.INSTANCE.setIdentity(
            AnonymousIdentity.Builder()
                .withEmailIdentifier(user.email)
                .withNameIdentifier(user.fullName)
                .build()
        )
        // Login goes through the separate zendesk.android client, with empty success and failure
        // lambdas; without a JWT only the identity above is set.
        user.jwtForZendesk?.let {
            zendesk.android.Zendesk.instance
                .loginUser(it, {}, {})
        }
    }

    override fun onEventTracked(event: AnalyticsEvent2) {}

}
