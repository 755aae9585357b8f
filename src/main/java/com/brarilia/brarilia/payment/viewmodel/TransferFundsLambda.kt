/*
 * It runs a funds transfer of the given amount between the view model's accountId and its selected
 * account. It emits a loading state on cashOutStateFlow and then the use case outcome as a
 * BooleanState.
 */
package com.brarilia.brarilia.payment.viewmodel

import com.brarilia.brarilia.domain.payment.methods.usecase.FundsTransferParams
import com.brarilia.brarilia.payment.viewmodel.state.BalanceLoadingState
import com.brarilia.brarilia.payment.viewmodel.state.BooleanState

class TransferFundsLambda(
    private val viewModel: PaymentMethodsViewModel2,
    private val amount: Double
) {
    suspend operator fun invoke() {
        // With no selected account it returns before any emission, so no loading state is shown.
        val account = viewModel.selectedAccount ?: return
        viewModel.cashOutStateFlow.emit(BalanceLoadingState)
        val params =
            FundsTransferParams(
                viewModel.accountId,
                account.id,
                amount
            )
        viewModel.cashOutStateFlow.emit(
            BooleanState(
                viewModel.addFundsFromAccountUseCase.getResult(params).isDataTrue()
            )
        )
    }
}
