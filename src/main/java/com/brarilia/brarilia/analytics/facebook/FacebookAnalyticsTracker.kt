/*
 * Sends events to Facebook App Events and sets its user ID on login. Each event gets a new logger.
 * Attributes are copied into a Bundle, purchases are logged in US dollars, standard events may
 * carry a value to sum, and other events are logged by name only. Users are identified by email
 * and guests by their guest ID. Sign-out does nothing.
 */
package com.brarilia.brarilia.analytics.facebook

import android.content.Context
import android.os.Bundle
import com.facebook.appevents.AppEventsLogger
import com.brarilia.brarilia.account.model.GuestUIModel
import com.brarilia.brarilia.analytics.AnalyticEvent
import com.brarilia.brarilia.analytics.UserAnalyticsTracker
import com.brarilia.brarilia.login.model.UserUIModel
import java.util.Currency
import java.util.Locale

class FacebookAnalyticsTracker(private val context: Context) : UserAnalyticsTracker {
    override fun registerEvent(event: AnalyticEvent) {
        // Exceptions from the SDK or the currency lookup are caught and dropped.
        runCatching {
            val logger = AppEventsLogger.newLogger(context)
            // Null or empty attributes skip the Bundle and fall through to the parameterless
            // branch after the elvis.
            event.attributes.takeIf { !it.isNullOrEmpty() }
                ?.let { map ->
                    val bundle = Bundle()
                    // Only String and Int values are copied; values of any other type are left out
                    // of the Bundle.
                    map.forEach { (key, value) ->
                        when (value) {
                            is String -> bundle.putString(key, value)
                            is Int -> bundle.putInt(key, value)
                        }
                    }
                    // This dispatch matches the one below but passes the Bundle. valueToSum, when
                    // present, is converted to Double and logged as the summed value.
                    when (event) {
                        is AnalyticEvent.FacebookPurchaseEvent -> logger.logPurchase(
                            event.amount,
                            Currency.getInstance(Locale.US),
                            bundle
                        )
                        is AnalyticEvent.FacebookStandardEvent -> event.valueToSum
                            ?.let { logger.logEvent(event.name, it.toDouble(), bundle) }
                            ?: logger.logEvent(event.name, bundle)
                        else -> logger.logEvent(event.name, bundle)
                    }
                }
                ?: when (event) {
                    is AnalyticEvent.FacebookPurchaseEvent -> logger.logPurchase(
                        event.amount,
                        Currency.getInstance(Locale.US)
                    )
                    is AnalyticEvent.FacebookStandardEvent -> event.valueToSum
                        ?.let { logger.logEvent(event.name, it.toDouble()) }
                        ?: logger.logEvent(event.name)
                    else -> logger.logEvent(event.name)
                }
        }
    }

    override fun logIn(user: UserUIModel) {
        AppEventsLogger.setUserID(user.email)
    }

    override fun logInGuest(guest: GuestUIModel) {
        AppEventsLogger.setUserID(guest.id)
    }

    override fun logOut() {}
}
