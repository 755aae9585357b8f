// Stand-in for Stripe's CreateIntentResult (com.stripe:stripe-android, not served): the intent the
// app's backend made for a payment method, by its client secret, or why it couldn't.
package com.stripe.android.paymentsheet

sealed class CreateIntentResult {
    data class Success(val clientSecret: String) : CreateIntentResult()
    data class Failure(val cause: Exception, val displayMessage: String? = null) : CreateIntentResult()
}
