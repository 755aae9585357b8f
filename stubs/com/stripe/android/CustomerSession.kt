// Stand-in for Stripe's CustomerSession (com.stripe:stripe-android, not served): the customer whose
// saved payment methods the SDK's screens show, known by the ephemeral key the provider gives.
package com.stripe.android

import android.content.Context
import org.json.JSONObject

class CustomerSession private constructor(private val provider: EphemeralKeyProvider) {

    /** The last ephemeral key the provider gave (its JSON), or null until one arrives. */
    @Volatile
    var ephemeralKeyJson: String? = null
        private set

    /** Why the provider last failed, or null. */
    @Volatile
    var keyError: String? = null
        private set

    /** The customer the ephemeral key is for, read from its associated objects. */
    val customerId: String?
        get() {
            val json = ephemeralKeyJson?.let { runCatching { JSONObject(it) }.getOrNull() } ?: return null
            val objects = json.optJSONArray("associated_objects") ?: return null
            for (i in 0 until objects.length()) {
                val entry = objects.optJSONObject(i) ?: continue
                if (entry.optString("type") == "customer") return entry.optString("id")
            }
            return null
        }

    private fun refreshKey() {
        provider.createEphemeralKey(API_VERSION, object : EphemeralKeyUpdateListener {
            override fun onKeyUpdate(stripeResponseJson: String) {
                ephemeralKeyJson = stripeResponseJson
                keyError = null
            }

            override fun onKeyUpdateFailure(responseCode: Int, message: String) {
                keyError = "$responseCode: $message"
            }
        })
    }

    companion object {
        const val API_VERSION = "2020-03-02"

        @Volatile
        private var instance: CustomerSession? = null

        @JvmStatic
        fun initCustomerSession(context: Context, ephemeralKeyProvider: EphemeralKeyProvider) {
            instance = CustomerSession(ephemeralKeyProvider).also { it.refreshKey() }
        }

        @JvmStatic
        fun getInstance(): CustomerSession =
            instance ?: throw IllegalStateException("Attempted to get instance of CustomerSession without initialization.")
    }
}
