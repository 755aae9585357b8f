/*
 * As a suspending function of a coroutine scope, fetches cancellation reasons through the view
 * model's use case and posts them only on Result.Success.
 */
package com.brarilia.brarilia.checkout.viewmodel

import com.brarilia.brarilia.domain.base.Result
import kotlinx.coroutines.CoroutineScope

class LoadCancelReasonsAction(private val viewModel: CancellationReasonViewModel) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val result = viewModel.getCancelReservationReasonsUseCase.getResult()
        if (result is Result.Success) {
            viewModel.cancelReasons.postValue(result.data)
        }
    }
}
