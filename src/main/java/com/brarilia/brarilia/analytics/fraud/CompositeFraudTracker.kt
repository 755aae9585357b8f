/*
 * Fans a single fraud report out to every wrapped callback, in list order.
 */
package com.brarilia.brarilia.analytics.fraud

class CompositeFraudTracker(
    private val eventTrackers: List<FraudCallback>
) : FraudCallback {

    override fun onFraudDetected() {
        eventTrackers.forEach {
            it.onFraudDetected()
        }
    }
}
