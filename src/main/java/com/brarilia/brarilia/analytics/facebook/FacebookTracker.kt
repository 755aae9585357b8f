package com.brarilia.brarilia.analytics.facebook

import android.content.Context
import android.os.Bundle
import com.facebook.appevents.k
import com.facebook.appevents.o
import com.facebook.appevents.y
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
        // Returns early when the guard check on y's class is true. Any throwable from the call
        // goes to the same guard and is not rethrown.
        if (com.facebook.internal.instrument.crashshield.a.b(y::class.java)) {
            return
        }
        try {
            y.d(
                user.email,
                user.firstName,
                user.lastName,
                user.phone,
                user.dateOfBirth
            )
        } catch (e: Throwable) {
            com.facebook.internal.instrument.crashshield.a.a(y::class.java, e)
        }
    }

    override fun onEventTracked(event: AnalyticsEvent2) {
        // runCatching drops any exception from the bundle-building path, so a failing event is
        // lost instead of reaching the caller.
        runCatching {
            val logger = k(context, 0).a
            val params = event.properties
            val eventName = event.label
            // Null and empty property maps take the same path, and the SDK calls get a null
            // bundle.
            if (params != null && params.isNotEmpty()) {
                val parametersBundle = Bundle()
                val iterator: Iterator<Map.Entry<String, Any>> = params.entries.iterator()
                while (iterator.hasNext()) {
                    val pair = iterator.next()
                    val key = pair.key
                    val value = pair.value
                    // Only String and Int values are copied, and values of other types are dropped
                    // without notice.
                    if (value is String) {
                        // The "email" value is sent as its SHA-256 hex, never as plain text.
                        if (key == "email") {
                            parametersBundle.putString(key, hashSha256(value))
                        } else {
                            parametersBundle.putString(key, value as String?)
                        }
                    } else if (value is Int) {
                        parametersBundle.putInt(key, value)
                    }
                }
                // Purchases are always reported in the US locale's currency (USD), whatever the
                // event holds.
                if (event is FacebookPurchaseEvent) {
                    logger.i(
                        event.amount,
                        Currency.getInstance(Locale.US),
                        parametersBundle
                    )
                } else if (event is CustomValueEvent && event.valueToSum != null) {
                    logger.d(eventName, event.valueToSum!!, parametersBundle)
                } else {
                    logger.e(eventName, parametersBundle)
                }
            } else {
                // Calls without parameters are guarded by the SDK's crash shield
                if (event is FacebookPurchaseEvent) {
                    val amount = event.amount
                    val currency = Currency.getInstance(Locale.US)
                    if (!com.facebook.internal.instrument.crashshield.a.b(logger)) {
                        try {
                            logger.i(amount, currency, null)
                        } catch (e: Throwable) {
                            com.facebook.internal.instrument.crashshield.a.a(logger, e)
                        }
                    }
                } else if (event is CustomValueEvent && event.valueToSum != null) {
                    val valueToSum = event.valueToSum!!
                    if (!com.facebook.internal.instrument.crashshield.a.b(logger)) {
                        try {
                            logger.d(eventName, valueToSum, null)
                        } catch (e: Throwable) {
                            com.facebook.internal.instrument.crashshield.a.a(logger, e)
                        }
                    }
                } else {
                    if (!com.facebook.internal.instrument.crashshield.a.b(logger)) {
                        try {
                            logger.e(eventName, null)
                        } catch (e: Throwable) {
                            com.facebook.internal.instrument.crashshield.a.a(logger, e)
                        }
                    }
                }
            }
        }
    }

    override fun onSessionStart() {
        o.m()
    }

    override fun onSessionEnd() {
        o.m()
    }

    companion object {
        @JvmStatic
        fun hashSha256(input: String): String {
            val md = MessageDigest.getInstance("SHA-256")
            md.reset()
            val buffer: ByteArray = input.toByteArray()
            val digest: ByteArray = md.digest(buffer)
            val hexStr = StringBuffer()
            for (i in digest.indices) {
                // Adding 0x100 forces three hex digits, and dropping the first keeps a zero-padded
                // pair. Byte 0x0a gives "10a", then "0a".
                hexStr.append(
                    Integer.toString((digest[i].toInt() and 0xff) + 0x100, 16)
                        .substring(1)
                )
            }
            return hexStr.toString()
        }
    }
}
