// Stand-in for Stripe's PaymentLauncher (com.stripe:stripe-android, not served): confirms a payment
// intent and runs its next action (3-D Secure). With no Stripe host to reach, a payment isn't
// taken: each confirmation ends Canceled unless a test has set [nextResult]. Results reach the
// callback on the main thread, as they come back from Stripe's screens.
package com.stripe.android.payments.paymentlauncher

import android.os.Handler
import android.os.Looper
import androidx.fragment.app.Fragment
import com.stripe.android.model.ConfirmPaymentIntentParams

class PaymentLauncher private constructor(
    val publishableKey: String,
    val stripeAccountId: String?,
    private val callback: PaymentResultCallback,
) {
    fun interface PaymentResultCallback {
        fun onPaymentResult(paymentResult: PaymentResult)
    }

    /** The intents confirmed so far, oldest first. */
    val confirmed: MutableList<ConfirmPaymentIntentParams> = ArrayList()

    fun confirm(params: ConfirmPaymentIntentParams) {
        confirmed.add(params)
        deliver()
    }

    fun handleNextActionForPaymentIntent(paymentIntentClientSecret: String) {
        require(paymentIntentClientSecret.contains("_secret_")) { "Invalid client secret" }
        deliver()
    }

    private fun deliver() {
        val result = nextResult ?: PaymentResult.Canceled
        nextResult = null
        Handler(Looper.getMainLooper()).post { callback.onPaymentResult(result) }
    }

    companion object {
        /** The result the next confirmation ends with; a test sets it. */
        @JvmStatic
        var nextResult: PaymentResult? = null

        @JvmStatic
        fun create(
            fragment: Fragment,
            publishableKey: String,
            stripeAccountId: String?,
            callback: PaymentResultCallback,
        ): PaymentLauncher = PaymentLauncher(publishableKey, stripeAccountId, callback)
    }
}
