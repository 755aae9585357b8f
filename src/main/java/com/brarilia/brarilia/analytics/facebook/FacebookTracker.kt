/*
 * Sends user data and events to the Facebook App Events SDK. onUserUpdated passes the user's
 * contact and birth-date fields to UserDataStore. onEventTracked builds a parameter Bundle from
 * the event's properties and then picks a purchase call, a summed-value call or a plain event call
 * based on the event's type. Session start and end both clear stored user data, so data set
 * between them does not carry over into the next session. hashSha256 supplies the hex digest used
 * for email parameters.
 */
package com.brarilia.brarilia.analytics.facebook

import android.content.Context
import android.os.Bundle
import com.facebook.appevents.AppEventsLogger
import com.facebook.appevents.UserDataStore
import com.facebook.internal.instrument.crashshield.CrashShieldHandler
import com.brarilia.brarilia.analytics.AnalyticsEvent2
import com.brarilia.brarilia.analytics.AnalyticsListener
import com.brarilia.brarilia.analytics.CustomValueEvent
import com.brarilia.brarilia.analytics.FacebookPurchaseEvent
import com.brarilia.brarilia.login.model.UserUIModel
import java.security.MessageDigest
import java.util.Currency
import java.util.Locale

class FacebookTracker(private val context: Context) : AnalyticsListener {
    override fun onUserUpdated(user: UserUIModel) {
        // Returns early when the guard check on UserDataStore's class is true. Any throwable from the call
        // goes to the same guard and is not rethrown.
        if (CrashShieldHandler.isObjectCrashing(UserDataStore::class.java)) {
            return
        }
        try {
            // Only the first five fields come from the user; the remaining five positions are
            // passed as null.
            UserDataStore.setUserDataAndHash(
                user.email,
                user.firstName,
                user.lastName,
                user.phone,
                user.dateOfBirth,
                null, null, null, null, null
            )
        } catch (e: Throwable) {
            CrashShieldHandler.handleThrowable(e, UserDataStore::class.java)
        }
    }

    override fun onEventTracked(event: AnalyticsEvent2) {
        // Any exception thrown while building or sending the event is caught by runCatching and
        // discarded, so tracking failures do not reach the caller.
        runCatching {
            val logger = AppEventsLogger.newLogger(context)
            val params = event.properties
            val eventName = event.label
            // An empty map takes the same path as a null one, and the event is sent without a
            // Bundle.
            if (params != null && params.isNotEmpty()) {
                val parametersBundle = Bundle()
                // The unchecked cast assumes String keys, and the loop below puts only String and
                // Int values into the Bundle, so values of other types are silently left out.
                val iterator: Iterator<Map.Entry<String, Any>> = (params as Map<String, Any>).entries.iterator()
                while (iterator.hasNext()) {
                    val pair = iterator.next()
                    val key = pair.key
                    val value = pair.value
                    if (value is String) {
                        // Only a String value under the exact key "email" is hashed, so the
                        // address is sent as a 64-character SHA-256 hex digest instead of plain
                        // text.
                        if (key == "email") {
                            parametersBundle.putString(key, hashSha256(value))
                        } else {
                            parametersBundle.putString(key, value as String?)
                        }
                    } else if (value is Int) {
                        parametersBundle.putInt(key, value)
                    }
                }
                // Purchase events are checked before custom-value events, and the purchase amount
                // is always reported in US dollars because the currency comes from Locale.US.
                if (event is FacebookPurchaseEvent) {
                    logger.logPurchase(
                        event.amount,
                        Currency.getInstance(Locale.US),
                        parametersBundle
                    )
                } else if (event is CustomValueEvent && event.valueToSum != null) {
                    logger.logEvent(eventName, event.valueToSum!!, parametersBundle)
                } else {
                    logger.logEvent(eventName, parametersBundle)
                }
            } else {
                // Calls without parameters are guarded by the SDK's crash shield
                if (event is FacebookPurchaseEvent) {
                    val amount = event.amount
                    val currency = Currency.getInstance(Locale.US)
                    if (!CrashShieldHandler.isObjectCrashing(logger)) {
                        try {
                            logger.logPurchase(amount, currency, null)
                        } catch (e: Throwable) {
                            CrashShieldHandler.handleThrowable(e, logger)
                        }
                    }
                } else if (event is CustomValueEvent && event.valueToSum != null) {
                    val valueToSum = event.valueToSum!!
                    if (!CrashShieldHandler.isObjectCrashing(logger)) {
                        try {
                            logger.logEvent(eventName, valueToSum, null)
                        } catch (e: Throwable) {
                            CrashShieldHandler.handleThrowable(e, logger)
                        }
                    }
                } else {
                    if (!CrashShieldHandler.isObjectCrashing(logger)) {
                        try {
                            logger.logEvent(eventName, null)
                        } catch (e: Throwable) {
                            CrashShieldHandler.handleThrowable(e, logger)
                        }
                    }
                }
            }
        }
    }

    override fun onSessionStart() {
        AppEventsLogger.clearUserData()
    }

    override fun onSessionEnd() {
        AppEventsLogger.clearUserData()
    }

    companion object {
        @JvmStatic
        fun hashSha256(input: String): String {
            val md = MessageDigest.getInstance("SHA-256")
            md.reset()
            // Kotlin's toByteArray() encodes the string as UTF-8 by default, so the digest is
            // taken over the input's UTF-8 bytes.
            val buffer: ByteArray = input.toByteArray()
            val digest: ByteArray = md.digest(buffer)
            val hexStr = StringBuffer()
            for (i in digest.indices) {
                // Adding 0x100 forces a three-digit hex string, and dropping its first digit keeps
                // leading zeros. For example, byte 0x0a gives 10 + 256 = 266, which is "10a" and
                // becomes "0a". The result is always 64 lowercase hex characters.
                hexStr.append(
                    Integer.toString((digest[i].toInt() and 0xff) + 0x100, 16)
                        .substring(1)
                )
            }
            return hexStr.toString()
        }
    }
}
