// Stand-in for Stripe's ConfirmPaymentIntentParams (com.stripe:stripe-android, not served): which
// payment intent to confirm (by its client secret) with which payment method.
package com.stripe.android.model

data class ConfirmPaymentIntentParams(
    val clientSecret: String,
    val paymentMethodId: String?,
) {
    /** The intent's id, the part of the client secret before "_secret_". */
    val paymentIntentId: String
        get() = clientSecret.substringBefore("_secret_")

    companion object {
        @JvmStatic
        fun createWithPaymentMethodId(paymentMethodId: String, clientSecret: String): ConfirmPaymentIntentParams {
            require(clientSecret.contains("_secret_")) { "Invalid client secret" }
            return ConfirmPaymentIntentParams(clientSecret, paymentMethodId)
        }
    }
}
