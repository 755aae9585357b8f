// Stand-in for Stripe's PaymentConfiguration (com.stripe:stripe-android, which no registry serves):
// the publishable key (and connected account) the app's Stripe calls are made with.
package com.stripe.android

import android.content.Context

class PaymentConfiguration private constructor(
    val publishableKey: String,
    val stripeAccountId: String?,
) {
    companion object {
        @Volatile
        private var instance: PaymentConfiguration? = null

        @JvmStatic
        @JvmOverloads
        fun init(context: Context, publishableKey: String, stripeAccountId: String? = null) {
            require(publishableKey.isNotBlank()) { "Invalid Publishable Key: You must use a valid Stripe API key" }
            instance = PaymentConfiguration(publishableKey, stripeAccountId)
        }

        /** The configuration that init set; asking before then is an error, as in the SDK. */
        @JvmStatic
        fun getInstance(context: Context): PaymentConfiguration =
            instance ?: throw IllegalStateException("PaymentConfiguration was not initialized. Call PaymentConfiguration.init().")
    }
}
