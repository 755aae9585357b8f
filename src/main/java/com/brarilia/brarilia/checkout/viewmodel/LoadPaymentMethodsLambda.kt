/*
 * Fetches the payment methods and reports them on the view model's event flow, not its state flow,
 * as a loaded list or an empty state.
 */
package com.brarilia.brarilia.checkout.viewmodel

import com.brarilia.brarilia.checkout.adapter.model.PaymentMethodItemFactory
import com.brarilia.brarilia.checkout.viewmodel.state.PaymentMethodsEmptyState
import com.brarilia.brarilia.checkout.viewmodel.state.PaymentMethodsLoaded
import com.brarilia.brarilia.domain.base.Result

internal class LoadPaymentMethodsLambda(private val viewModel: CheckoutViewModel) {

    suspend operator fun invoke() {
        when (val result = viewModel.dependencies.getAllPaymentMethodsUseCase.getResult()) {
            is Result.Success -> {
                if (result.data.isNotEmpty()) {
                    // Boolean ordering puts false first, so unmasked items lead, and the stable
                    // sort keeps the use case's order within each group.
                    val items = result.data.map(PaymentMethodItemFactory::fromEntity).sortedWith(compareBy { item ->
                        item.isMasked()
                    })
                    viewModel.eventFlow.emit(PaymentMethodsLoaded(items, null))
                } else {
                    viewModel.eventFlow.emit(PaymentMethodsEmptyState)
                }
            }

            is Result.Failure -> viewModel.eventFlow.emit(PaymentMethodsEmptyState)
        }
    }
}
