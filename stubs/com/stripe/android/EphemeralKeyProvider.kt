// Stand-in for Stripe's ephemeral key provider (com.stripe:stripe-android, not served): the app's
// backend hands the customer's ephemeral key to the SDK through the listener.
package com.stripe.android

fun interface EphemeralKeyProvider {
    fun createEphemeralKey(apiVersion: String, keyUpdateListener: EphemeralKeyUpdateListener)
}

interface EphemeralKeyUpdateListener {
    fun onKeyUpdate(stripeResponseJson: String)
    fun onKeyUpdateFailure(responseCode: Int, message: String)
}
