package com.brarilia.brarilia.spendaccount.viewModel

import com.brarilia.brarilia.domain.base.Result

internal class DownloadStatementLambda(
    private val viewModel: StatementsViewModel,
    private val statementId: Int
) {
    suspend fun invokeSuspend() {
        // Loading is emitted before the request, so collectors see it before the outcome.
        viewModel.statementFlow.emit(LoadingState)
        val result = viewModel.downloadStatementUseCase.getResult(statementId)
        // Both a failure and a success with null data end in ErrorState2.
        val data = (result as? Result.Success<ByteArray>)?.data
        if (data != null) {
            viewModel.statementFlow.emit(DownloadedState(data))
        } else {
            viewModel.statementFlow.emit(ErrorState2)
        }
    }
}
