/*
 * Exposes the view model's fetchDataOrNull as a callable object that returns its result.
 */
package com.brarilia.brarilia.payment.viewmodel

class PaymentMethodsContinuation(private val viewModel: PaymentViewModel) {
    suspend operator fun invoke() = viewModel.fetchDataOrNull()
}
