/*
 * Holds the statement use cases and a shared flow that the statement tasks emit their states into.
 */
package com.brarilia.brarilia.spendaccount.viewModel

import com.brarilia.brarilia.base.JobsViewModel
import com.brarilia.brarilia.domain.payment.methods.usecase.GetAccountStatementsUseCase
import com.brarilia.brarilia.domain.payment.methods.usecase.GetDownloadStatementUseCase
import kotlinx.coroutines.flow.MutableSharedFlow

class StatementsViewModel(
    val accountStatementsUseCase: GetAccountStatementsUseCase,
    val downloadStatementUseCase: GetDownloadStatementUseCase
) : JobsViewModel() {

    /**
     * There is no replay and no buffer, so only collectors active at emission see a state, and
     * emit waits until they have received it.
     */
    val statementFlow = MutableSharedFlow<Any>(0)

    /** Lists the charge statements when [chargeStatements] is set, the deposit statements otherwise. */
    suspend fun requestStatementsList(chargeStatements: Boolean) =
        AccountStatementsLambda(this, chargeStatements).invokeSuspend()
}
