/*
 * Downloads one statement by id and reports progress on the view model's statement flow:
 * LoadingState first, then DownloadedState with the bytes on success, or ErrorState2 when the
 * result is not a success or carries null data.
 */
package com.brarilia.brarilia.spendaccount.viewModel

import com.brarilia.brarilia.domain.base.Result
import kotlinx.coroutines.CoroutineScope

internal class DownloadStatementLambda(
    private val viewModel: StatementsViewModel,
    private val statementId: Int,
    @Suppress("UNUSED_PARAMETER") completion: Any?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = invokeSuspend()

    suspend fun invokeSuspend() {
        viewModel.statementFlow.emit(LoadingState)
        val result = viewModel.downloadStatementUseCase.getResult(statementId)
        val data = (result as? Result.Success<ByteArray>)?.data
        if (data != null) {
            viewModel.statementFlow.emit(DownloadedState(data))
        } else {
            viewModel.statementFlow.emit(ErrorState2)
        }
    }
}
