/*
 * Keeps the OneSignal user in step with the app. It logs out when a session starts, and on a user
 * update it sets the email and language and logs in with the user id. Session end and events do
 * nothing.
 */
package com.brarilia.brarilia.analytics.onesignal

import android.os.LocaleList
import androidx.core.os.LocaleListCompat
import com.brarilia.brarilia.analytics.AnalyticsEvent2
import com.brarilia.brarilia.analytics.AnalyticsListener
import com.brarilia.brarilia.login.model.UserUIModel
import com.onesignal.OneSignal
import java.util.Locale

object OneSignalAnalytics : AnalyticsListener {

    override fun onSessionStart() {
        OneSignal.logout()
    }

    override fun onSessionEnd() = Unit

    override fun onUserUpdated(user: UserUIModel) {
        OneSignal.User.addEmail(user.email)
        // Takes the first default locale, or Locale.US if the list is empty. Only Spanish keeps
        // its code, so "es-MX" gives "es" and "fr-FR" gives "en".
        val language = LocaleListCompat.wrap(LocaleList.getDefault())[0] ?: Locale.US
        OneSignal.User.setLanguage(
            when (language.language) {
                "es" -> "es"
                "en" -> "en"
                else -> "en"
            }
        )

        // Login happens only for a non-null id; with a null id, the email and language are still
        // set.
        user.entity.id?.let {
            OneSignal.login(it)
        }
    }

    override fun onEventTracked(event: AnalyticsEvent2) {
        // no-op
    }
}
