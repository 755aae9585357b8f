/*
 * Suspend startup steps that BrariliaApplication launches on applicationScope: one hands the
 * application to an SDK, the other configures Stripe with the default environment's publishable
 * key.
 */
package com.brarilia.brarilia

import com.alvotia.Alvotia
import com.stripe.android.PaymentConfiguration
import com.stripe.android.core.frauddetection.DefaultFraudDetectionDataRepository

import kotlinx.coroutines.Dispatchers

suspend fun BrariliaApplication.initAlvotia() {
    Alvotia.init(this)
}

suspend fun BrariliaApplication.initStripe() {
    val environment = this.environmentProvider.defaultEnvironment

    PaymentConfiguration.init(
        context = this,
        publishableKey = environment.stripeCredentials.publishableKey
    )

    // Stripe's fraud-detection identifiers, renewed off the main thread.
    DefaultFraudDetectionDataRepository(this, Dispatchers.IO).refresh()
}
