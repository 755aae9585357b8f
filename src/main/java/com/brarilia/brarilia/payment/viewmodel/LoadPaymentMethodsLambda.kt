/*
 * Loads the payment methods and publishes them through the view model. It emits a loading state on
 * the payment methods flow, syncs, reads all stored methods, then either shows them or falls back
 * to the add-card path. A visibility state carrying the surcharge flag follows a successful read,
 * while a failed read closes the payment screen through the UI state.
 */
package com.brarilia.brarilia.payment.viewmodel

import com.brarilia.brarilia.common.network.DisconnectedState
import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.payment.viewmodel.state.LoadingState
import com.brarilia.brarilia.payment.viewmodel.state.PaymentClosedState
import com.brarilia.brarilia.payment.viewmodel.state.VisibilityState

internal class LoadPaymentMethodsLambda(
    private val viewModel: PaymentMethodsViewModel,
    private val forceRefresh: Boolean
) {

    suspend operator fun invoke() {
        val dependencies = viewModel.dependencies
        val paymentMethodsFlow = viewModel.paymentMethodsFlow
        paymentMethodsFlow.emit(LoadingState.INSTANCE)

        // The sync result is not checked, so the read below runs whether or not the sync
        // succeeded.
        dependencies.syncAllPaymentMethodsUseCase.getResult()
        val getAllPaymentMethodsResult = dependencies.getAllPaymentMethodsUseCase.getResult()
        val surchargesEnable = viewModel.isSurchargeEnabled()
        when (getAllPaymentMethodsResult) {
            is Result.Success -> {
                val paymentMethodItems = getAllPaymentMethodsResult.data
                when {
                    // An empty list takes the add-card path with false and a fresh empty list, and
                    // loadingState is left untouched.
                    paymentMethodItems.isEmpty() -> viewModel.addCardPaymentMethod(false, mutableListOf())
                    else -> {
                        viewModel.loadingState.value = surchargesEnable
                        viewModel.showPaymentMethods(paymentMethodItems, surchargesEnable)
                    }
                }
                // On a forced refresh the state is only published while disconnected
                if (!forceRefresh || viewModel.connectivityChecker.connectionState == DisconnectedState.INSTANCE) {
                    paymentMethodsFlow.emit(VisibilityState(surchargesEnable))
                }
            }
            is Result.Failure -> viewModel.uiState.value = PaymentClosedState
        }
    }
}
