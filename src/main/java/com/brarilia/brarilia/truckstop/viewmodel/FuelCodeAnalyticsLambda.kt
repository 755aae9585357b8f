/*
 * Sends one "Get fuel code" analytics event through the view model's user events manager,
 * recording whether card payment was chosen and how many credits were involved.
 */
package com.brarilia.brarilia.truckstop.viewmodel

import com.brarilia.brarilia.analytics.GenericEvent
import kotlin.collections.mapOf

class FuelCodeAnalyticsLambda(
    private val viewModel: TruckStopViewModel2,
    private val cardPayment: Boolean,
    private val credits: Double
) {
    suspend operator fun invoke() {
        viewModel.dependencies.userEventsManager.track(
            GenericEvent(
                1,
                null,
                "Get fuel code",
                mapOf(
                    "payment method" to if (cardPayment) "YES" else "NO",
                    "credits" to credits
                )
            )
        )
    }
}
