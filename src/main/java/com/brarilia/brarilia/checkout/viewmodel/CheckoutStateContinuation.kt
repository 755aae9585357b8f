/*
 * Suspends and returns whatever the view model's getAuthenticationContent produces, adding
 * nothing.
 */
package com.brarilia.brarilia.checkout.viewmodel

internal class CheckoutStateContinuation(
    private val viewModel: CheckoutViewModel,
) {

    suspend operator fun invoke() = viewModel.getAuthenticationContent()
}
