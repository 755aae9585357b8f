/*
 * Forwards analytics events and account transitions to IntercomHelper through the shared
 * UserAnalyticsTracker contract. Event, guest login and logout calls run inside runCatching, so
 * any exception they throw is swallowed; member login is not wrapped.
 */
package com.brarilia.brarilia.analytics.intercom

import com.brarilia.brarilia.account.model.GuestUIModel
import com.brarilia.brarilia.analytics.AnalyticEvent
import com.brarilia.brarilia.analytics.UserAnalyticsTracker
import com.brarilia.brarilia.intercom.IntercomHelper
import com.brarilia.brarilia.login.model.UserUIModel

/**
 * Class that sends different user actions or life cycle events to Intercom
 */
object IntercomAnalyticsTracker : UserAnalyticsTracker {

    override fun registerEvent(event: AnalyticEvent) {
        kotlin.runCatching {

            // Null attributes become an empty map, so the helper always receives a map.
            val attributes = event.attributes ?: hashMapOf()

            IntercomHelper.registerEvent(event.name, attributes)
        }
    }

    override fun logIn(user: UserUIModel) {
        // Ends any current Intercom session before the new user is registered.
        IntercomHelper.logOut()
        IntercomHelper.register(user)
    }

    override fun logInGuest(guest: GuestUIModel) {
        kotlin.runCatching {
            IntercomHelper.register()
        }
    }

    override fun logOut() {
        kotlin.runCatching {
            IntercomHelper.logOut()
        }
    }


}
