/*
 * Mirrors app session and user changes into Intercom. Session start hides the messenger and logs
 * out, and session end logs in an unidentified user. A user update re-logs in as an identified
 * user with profile attributes. Tracked events are logged with their properties.
 */
package com.brarilia.brarilia.analytics.intercom

import com.brarilia.brarilia.analytics.AnalyticsEvent2
import com.brarilia.brarilia.analytics.AnalyticsListener
import com.brarilia.brarilia.login.model.UserUIModel
import io.intercom.android.sdk.Intercom
import io.intercom.android.sdk.UserAttributes
import io.intercom.android.sdk.identity.Registration

object IntercomAnalytics : AnalyticsListener {

    override fun onSessionStart() {
        // Any exception from these Intercom calls is caught and discarded, so a session change
        // never throws to the caller.
        runCatching {
            Intercom.client().hideIntercom()
            Intercom.client().logout()
        }
    }

    override fun onSessionEnd() {
        runCatching {
            Intercom.client().loginUnidentifiedUser()
        }
    }

    override fun onUserUpdated(user: UserUIModel) {
        val userEntity = user.entity
        val email = user.email
        val registration = Registration.create()
        // The user id is added only when non-null; otherwise the registration carries just the
        // email.
        userEntity.id?.let { userId ->
            registration.withUserId(userId)
        }

        // Hides the messenger and logs out the current user first, the same steps as
        // onSessionStart, before logging in the new identity.
        Intercom.client().hideIntercom()
        Intercom.client().logout()
        // "Driver Type" comes from the entity and "User type" from the UI model. Boolean flags are
        // sent as the strings "YES" or "NO", e.g. a pro user gets Pro = "YES".
        Intercom.client().loginIdentifiedUser(
            registration.withEmail(email).withUserAttributes(
                UserAttributes.Builder()
                    .withName(user.fullName)
                    .withEmail(email)
                    .withPhone(user.phone)
                    .withCustomAttribute("Driver Type", userEntity.driverType)
                    .withCustomAttribute("User type", user.driverType)
                    .withCustomAttribute("Brarilia ID", userEntity.id)
                    .withCustomAttribute(
                        "Referred",
                        if (userEntity.wasReferred()) "YES" else "NO"
                    )
                    .withCustomAttribute(
                        "Pro",
                        if (userEntity.isPro) "YES" else "NO"
                    )
                    .build()
            )
        )
    }

    override fun onEventTracked(event: AnalyticsEvent2) {
        runCatching {
            // Properties are copied into a fresh mutable map, and null properties give an empty
            // map. Failures from logging are swallowed.
            Intercom.client().logEvent(
                event.label,
                mutableMapOf<String, Any?>().apply {
                    (event.properties as Map<String, Any?>?)?.forEach {
                        this[it.key] = it.value
                    }
                }
            )
        }
    }
}
