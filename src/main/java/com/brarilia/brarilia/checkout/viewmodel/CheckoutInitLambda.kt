/*
 * Runs one of three checkout start-up steps on the shared view model, chosen by variant; any value
 * other than 0 or 1 takes the last branch.
 */
package com.brarilia.brarilia.checkout.viewmodel

internal class CheckoutInitLambda(
    private val viewModel: CheckoutViewModel,
    private val variant: Int,
) {

    suspend operator fun invoke() = when (variant) {
        0 -> {
            // Skipped when no truck stop id is selected, but Google Pay is still signalled.
            viewModel.selectedTruckStopId?.let { viewModel.dependencies.getTruckStopMinimalByIdUseCase.getResult(it) }
            viewModel.googlePayFlow.emit(true)
        }
        1 -> {
            viewModel.buildPaymentMethodList(false)
            viewModel.selectedQuoteState?.let { viewModel.updateSelectedQuote(it) }
        }
        else -> viewModel.getCurrentUser()?.let { user ->
            viewModel.itemsFlow.emit(user.isPro)
        }
    }
}
