/*
 * Makes the given payment method entity the default one. It emits a loading state on the payment
 * methods flow, then runs the save use case. On success it hands control back to the view model;
 * on failure it logs the error and emits an error state carrying the reported message.
 */
package com.brarilia.brarilia.payment.viewmodel

import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.logger.AppLogger
import com.brarilia.brarilia.domain.payment.methods.entity.PaymentMethodEntity
import com.brarilia.brarilia.payment.viewmodel.state.ErrorState2
import com.brarilia.brarilia.payment.viewmodel.state.LoadingState

internal class SavePrimaryPaymentMethodLambda(
    private val viewModel: PaymentMethodsViewModel,
    private val entity: PaymentMethodEntity
) {
    suspend operator fun invoke() {
        val useCases = viewModel.dependencies
        val paymentMethodsFlow = viewModel.paymentMethodsFlow
        paymentMethodsFlow.emit(LoadingState.INSTANCE)
        when (val result = useCases.saveDefaultPaymentMethodUseCase.getResult(entity)) {
            is Result.Success -> viewModel.onPrimaryPaymentMethodSaved()
            is Result.Failure -> {
                // The same WARNING level goes to both the logger and the error manager, so the log
                // entry and the report agree on severity.
                val level = AppLogger.Level.WARNING
                useCases.appLogger.logCollectingEnvironmentData("Something went wrong when saving bank account", level, error = result.error)
                paymentMethodsFlow.emit(ErrorState2(
                    message = viewModel.errorManager.report(result.error, level).message
                ))
            }
        }
    }
}
