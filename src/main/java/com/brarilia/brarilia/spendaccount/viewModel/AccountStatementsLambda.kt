/*
 * Fetches statements through the view model's use case with the given refresh flag and emits
 * ReadyState with the list on success, or ErrorState2 for any other result.
 */
package com.brarilia.brarilia.spendaccount.viewModel

import com.brarilia.brarilia.domain.base.Result

internal class AccountStatementsLambda(
    private val viewModel: StatementsViewModel,
    private val refresh: Boolean
) {
    suspend fun invokeSuspend() {
        val flow = viewModel.statementFlow
        val result = viewModel.accountStatementsUseCase.getResult(refresh)
        if (result is Result.Success) {
            val statements = result.data as List<*>
            flow.emit(ReadyState(statements))
        } else {
            flow.emit(ErrorState2)
        }
    }
}
