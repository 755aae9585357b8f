/*
 * Contract for analytics backends: record events, identify a signed-in user or a guest, and sign
 * out.
 */
package com.brarilia.brarilia.analytics

import com.brarilia.brarilia.account.model.GuestUIModel
import com.brarilia.brarilia.login.model.UserUIModel

interface UserAnalyticsTracker {
    fun registerEvent(event: AnalyticEvent)
    fun logIn(user: UserUIModel)
    fun logInGuest(guest: GuestUIModel)
    fun logOut()
}
