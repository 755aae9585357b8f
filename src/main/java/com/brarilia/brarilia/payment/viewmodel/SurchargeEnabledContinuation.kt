/*
 * Exposes the view model's fetchSurchargeEnabled as a callable object that returns its result.
 */
package com.brarilia.brarilia.payment.viewmodel

class SurchargeEnabledContinuation(private val viewModel: PaymentViewModel) {
    suspend operator fun invoke() = viewModel.fetchSurchargeEnabled()
}
