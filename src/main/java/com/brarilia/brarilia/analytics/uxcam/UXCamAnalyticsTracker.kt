/*
 * Sends analytics events and login identity to UXCamHelper through the shared UserAnalyticsTracker
 * contract. Events carry attributes only when there are any. A member is identified by email with
 * name, phone and driver type attached, and a guest by its id.
 */
package com.brarilia.brarilia.analytics.uxcam

import com.brarilia.brarilia.account.model.GuestUIModel
import com.brarilia.brarilia.analytics.AnalyticEvent
import com.brarilia.brarilia.analytics.UserAnalyticsTracker
import com.brarilia.brarilia.login.model.UserUIModel
import com.brarilia.brarilia.uxcam.UXCamHelper

/**
 * Class that sends different user actions or life cycle events to UXCam
 */
object UXCamAnalyticsTracker : UserAnalyticsTracker {

    override fun registerEvent(event: AnalyticEvent) {
        val attributes = event.attributes
        // Null or an empty map sends just the event name; a map like {"k" to "v"} is passed along.
        when {
            !attributes.isNullOrEmpty() -> {
                UXCamHelper.registerEvent(event.name, attributes)
            }
            else -> {
                UXCamHelper.registerEvent(event.name)
            }
        }
    }

    override fun logIn(user: UserUIModel) {
        // Inside apply, email, fullName, phone and driverType resolve to the user's properties.
        user.apply {
            UXCamHelper.setUserIdentity(email)
            UXCamHelper.setUserData(
                hashMapOf(
                    "Name" to fullName,
                    "Phone" to phone,
                    "Driver Type" to driverType
                )
            )
        }
    }

    override fun logInGuest(guest: GuestUIModel) {
        UXCamHelper.setUserIdentity(guest.id)
    }

    override fun logOut() {
    }


}
