/*
 * Sets the title and subtitle of the payment-problem panel. By default it shows a payment-failed
 * message that tells the user to contact the card issuer. When the flag is true, it shows a
 * problem message saying the fleet manager was notified.
 */
package com.brarilia.brarilia.checkout.fragment

import com.brarilia.brarilia.R

class PaymentProblemCollector(
    private val fragment: PaymentFlowFragment
) {

    suspend fun emit(it: Boolean) {
        with(fragment) {
            var title = getString(R.string.title_your_payment_failed)
            var subtitle = getString(R.string.title_contact_card_issuer)

            // The defaults are replaced as a pair, so the title and subtitle always match.
            if (it) {
                title = getString(R.string.title_problem_with_your_payment)
                subtitle = getString(R.string.title_fleet_manager_notified)
            }

            with(binding.paymentProblem) {
                this.title.text = title
                this.subtitle.text = subtitle
            }
        }
    }
}
