// Stand-in for Stripe's PaymentResult (com.stripe:stripe-android, not served): how confirming or
// authenticating a payment ended.
package com.stripe.android.payments.paymentlauncher

sealed class PaymentResult {
    object Completed : PaymentResult()
    object Canceled : PaymentResult()
    data class Failed(val throwable: Throwable) : PaymentResult()
}
