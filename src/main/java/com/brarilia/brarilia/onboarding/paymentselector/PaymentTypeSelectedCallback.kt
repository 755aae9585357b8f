/*
 * Wraps another action so that choosing a credit or debit card first builds an event property map
 * naming that card type, then runs the wrapped action.
 */
package com.brarilia.brarilia.onboarding.paymentselector

class PaymentTypeSelectedCallback(
    private val next: PaymentSelectorActionCallback,
    private val kind: PaymentType
) : () -> Unit {
    override fun invoke() {
        // Event properties are built here but not sent anywhere
        when (kind) {
            PaymentType.CREDIT -> {
                mapOf("type" to "Credit card")
            }
            PaymentType.DEBIT -> {
                mapOf("type" to "Debit card")
            }
        }
        next.invoke()
    }

    enum class PaymentType {
        CREDIT, DEBIT
    }
}
