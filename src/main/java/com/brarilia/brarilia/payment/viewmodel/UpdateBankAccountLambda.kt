/*
 * Updates a linked bank account item, then refreshes the payment methods list. Unlike the other
 * payment actions, it publishes on the view model's direct debit state flow. It starts from the
 * idle state and ends in an error state when the update fails.
 */
package com.brarilia.brarilia.payment.viewmodel

import com.brarilia.brarilia.directdebit.viewmodel.state.DirectDebitIdleState
import com.brarilia.brarilia.directdebit.viewmodel.state.ErrorState2
import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.logger.AppLogger
import com.brarilia.brarilia.domain.payment.methods.repository.params.UpdateBankAccountItemParams

internal class UpdateBankAccountLambda(
    private val viewModel: PaymentMethodsViewModel,
    private val rawId: String?,
    private val bankAccountName: String?
) {

    suspend operator fun invoke() {
        val dependencies = viewModel.dependencies
        val directDebitStateFlow = viewModel.state
        directDebitStateFlow.emit(DirectDebitIdleState)
        // The item id is the part after the last underscore of the raw id
        val itemId = rawId?.split("_")?.lastOrNull()
        when (val result = dependencies.updateLinkedBankAccountItemUseCase.getResult(
            UpdateBankAccountItemParams(id = itemId.orEmpty(), verificationStatus = bankAccountName)
        )) {
            is Result.Success -> viewModel.refreshPaymentMethods()
            is Result.Failure -> {
                // Failures are logged at WARNING and reported at the same level before the message
                // is emitted.
                val level = AppLogger.Level.WARNING
                dependencies.appLogger.logCollectingEnvironmentData(
                    message = "Something went wrong when updating bank account",
                    level = level,
                    error = result.error
                )
                directDebitStateFlow.emit(
                    ErrorState2(viewModel.errorManager.report(result.error, level).message)
                )
            }
        }
    }
}
