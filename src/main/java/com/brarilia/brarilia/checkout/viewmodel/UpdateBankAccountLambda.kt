/*
 * Links a bank account to checkout. It emits idle on the direct-debit flow, then sends the account
 * id with a last-four reference taken from the bank name. It ends by emitting the surcharge state
 * or a reported error.
 */
package com.brarilia.brarilia.checkout.viewmodel

import com.brarilia.brarilia.base.ErrorReporter
import com.brarilia.brarilia.directdebit.viewmodel.state.DirectDebitErrorState
import com.brarilia.brarilia.directdebit.viewmodel.state.DirectDebitIdleState
import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.logger.AppLogger
import com.brarilia.brarilia.domain.payment.methods.repository.params.UpdateBankAccountItemParams

internal suspend fun CheckoutViewModel.updateBankAccount(bankName: String?, accountId: String) {
    directDebitFlow.emit(DirectDebitIdleState)
    // Keeps the text after the last underscore: "bank_1234" gives "1234", a name with no
    // underscore is kept whole, and a null name gives null.
    val referenceNumberLast4 = bankName?.split("_")?.lastOrNull()
    when (
        val result = dependencies.updateBankAccountItemUseCase.getResult(
            UpdateBankAccountItemParams(
                bankAccountId = accountId,
                referenceNumberLast4 = referenceNumberLast4
            )
        )
    ) {
        is Result.Success -> emitSurchargeState(isBankAccount = true)
        is Result.Failure -> {
            val error = ErrorReporter.report(
                errorManager = errorManager,
                failure = result.error,
                level = AppLogger.Level.WARNING,
                fallbackMessage = "Something went wrong when refreshing bank account",
            )
            directDebitFlow.emit(DirectDebitErrorState(error.message))
        }
    }
}
