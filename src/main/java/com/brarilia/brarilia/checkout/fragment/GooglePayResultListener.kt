/*
 * Handles Google Pay callbacks for the payment flow fragment. a() only writes a debug log, while a
 * payment result starts a reservation sync job on IO and marks the result as received.
 */
package com.brarilia.brarilia.checkout.fragment

import androidx.lifecycle.viewModelScope
import com.brarilia.brarilia.checkout.viewmodel.ReservationSyncLambda
import com.stripe.android.googlepaylauncher.e0
import com.stripe.android.payments.paymentlauncher.PaymentResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/** Google Pay readiness and payment result callbacks of [PaymentFlowFragment]. */
class GooglePayResultListener(
    private val fragment: PaymentFlowFragment
) : e0 {

    override fun a() {
        fragment.logger.debug("Device ready to use GPay")
    }

    fun onPaymentResult(result: PaymentResult) {
        val viewModel = fragment.checkoutViewModel
        viewModel.registerJob(
            "triggerFallbackReservationSync",
            viewModel.viewModelScope.launch(Dispatchers.IO, block = ReservationSyncLambda(viewModel, null, 5))
        )

        // launch returns at once, so the flag is set and the result is logged before the sync has
        // necessarily run.
        fragment.pusherEvents.paymentResultReceived = true
        fragment.logger.debug("PaymentIntent confirmation result = $result")
    }
}
