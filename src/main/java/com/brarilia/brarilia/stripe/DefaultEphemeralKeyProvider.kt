package com.brarilia.brarilia.stripe

import com.google.gson.Gson
import com.stripe.android.EphemeralKeyProvider
import com.stripe.android.EphemeralKeyUpdateListener

/**
 * Hands Stripe's customer session the ephemeral key that the app's backend already returned with
 * the payment credentials (their raw key, as its JSON), so the payment-methods screen needs no call
 * of its own.
 */
class DefaultEphemeralKeyProvider(private val rawKey: Any) : EphemeralKeyProvider {
    override fun createEphemeralKey(apiVersion: String, keyUpdateListener: EphemeralKeyUpdateListener) {
        keyUpdateListener.onKeyUpdate(rawKey as? String ?: Gson().toJson(rawKey))
    }
}
