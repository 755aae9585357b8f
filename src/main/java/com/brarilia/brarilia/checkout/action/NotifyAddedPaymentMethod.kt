/*
 * Records that a payment method was added, as the app's own event and as a standard Facebook
 * add-payment-info event flagged successful.
 */
package com.brarilia.brarilia.checkout.action

import com.brarilia.brarilia.analytics.AnalyticEvent
import com.brarilia.brarilia.analytics.AnalyticsManager

object NotifyAddedPaymentMethod {
    fun notify(userEventsManager: AnalyticsManager) {
        userEventsManager.registerEvent(AnalyticEvent.AddedPaymentFirstTime)
        userEventsManager.registerEvent(
            AnalyticEvent.FacebookStandardEvent(
                "fb_mobile_add_payment_info",
                mapOf("fb_success" to 1)
            )
        )
    }
}
