/*
 * Extension that cashes out to the selected external account, emitting a loading state and then a
 * boolean result on cashOutStateFlow.
 */
package com.brarilia.brarilia.payment.viewmodel

import com.brarilia.brarilia.domain.payment.methods.usecase.CashOutParams
import com.brarilia.brarilia.payment.viewmodel.state.BalanceLoadingState
import com.brarilia.brarilia.payment.viewmodel.state.BooleanState

suspend fun PaymentMethodsViewModel2.cashOutAccount(amount: Double) {
    // With no selected account it returns before emitting anything, so collectors never see the
    // loading state.
    val account = selectedAccount ?: return

    cashOutStateFlow.emit(BalanceLoadingState)
    val cashOutParams = CashOutParams(accountId, account.id, amount, false)
    val result = cashOutAccountUseCase.getResult(cashOutParams)
    // The result's isDataTrue() is the only outcome carried to collectors.
    cashOutStateFlow.emit(BooleanState(result.isDataTrue()))
}
