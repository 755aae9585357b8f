// Stand-in for Stripe's CreateIntentCallback (com.stripe:stripe-android, not served): the sheet asks
// the app for an intent once the user has entered a payment method.
package com.stripe.android.paymentsheet

import com.stripe.android.model.PaymentMethod

fun interface CreateIntentCallback {
    suspend fun onCreateIntent(paymentMethod: PaymentMethod, shouldSavePaymentMethod: Boolean): CreateIntentResult
}
