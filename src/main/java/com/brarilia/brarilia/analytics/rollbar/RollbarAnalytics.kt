/*
 * Sets or clears the person attached to Rollbar reports by passing a builder transform to a_3.b.
 * Session end sets the person to null, and a user update sets a Person built from the user's id
 * and email. Session start and events do nothing.
 */
package com.brarilia.brarilia.analytics.rollbar

import com.brarilia.brarilia.analytics.AnalyticsEvent2
import com.brarilia.brarilia.analytics.AnalyticsListener
import com.brarilia.brarilia.login.model.UserUIModel
import com.rollbar.api.payload.data.Person
import org.koin.core.component.KoinComponent

object RollbarAnalytics : AnalyticsListener, KoinComponent {

    override fun onSessionStart() {

    }

    override fun onSessionEnd() {
        com.rollbar.android.a.i().a_3.b { it.person(null).build() }
    }

    override fun onUserUpdated(user: UserUIModel) {
        // The Person is rebuilt from the entity id and email on each user update.
        com.rollbar.android.a.i().a_3.b { it.person { Person.Builder().id(user.entity.id).email(user.email).build() }.build() }
    }

    override fun onEventTracked(event: AnalyticsEvent2) {
        // no-op
    }
}
