// Stand-in for Stripe Android's fraud-detection data repository (stripe-core, which no registry
// serves here). Stripe's own server issues the device's identifiers (guid, muid, sid); here they are
// made on the device and kept in the app's preferences under Stripe's key, renewed when older than
// 30 minutes, as the real repository renews them.
package com.stripe.android.core.frauddetection

import android.content.Context
import java.util.UUID
import java.util.concurrent.TimeUnit
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.json.JSONObject

class DefaultFraudDetectionDataRepository(context: Context, private val workContext: CoroutineContext) {

    private val preferences = context.getSharedPreferences("FraudDetectionDataStore", Context.MODE_PRIVATE)

    /** Renews the stored identifiers, off the caller's thread, when none are stored or they expired. */
    fun refresh() {
        CoroutineScope(workContext).launch {
            val stored = preferences.getString(KEY, null)?.let { runCatching { JSONObject(it) }.getOrNull() }
            val now = System.currentTimeMillis()
            if (stored == null || now - stored.optLong("timestamp") > EXPIRY_MILLIS) {
                val data = JSONObject()
                    .put("guid", UUID.randomUUID().toString())
                    .put("muid", stored?.optString("muid")?.takeIf { it.isNotEmpty() } ?: UUID.randomUUID().toString())
                    .put("sid", UUID.randomUUID().toString())
                    .put("timestamp", now)
                preferences.edit().putString(KEY, data.toString()).apply()
            }
        }
    }

    private companion object {
        const val KEY = "key_fraud_detection_data"
        val EXPIRY_MILLIS = TimeUnit.MINUTES.toMillis(30)
    }
}
