// Stand-in for Stripe's PaymentSheetResult (com.stripe:stripe-android, not served): how the payment
// sheet closed.
package com.stripe.android.paymentsheet

sealed class PaymentSheetResult {
    object Completed : PaymentSheetResult()
    object Canceled : PaymentSheetResult()
    data class Failed(val error: Throwable) : PaymentSheetResult()
}
