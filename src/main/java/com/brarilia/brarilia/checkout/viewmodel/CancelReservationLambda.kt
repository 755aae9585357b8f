/*
 * Cancels the reservation named by the view model's selected truck stop id and reports each stage
 * by emitting states on the view model's stateFlow. With no selected id it emits only
 * ErrorMessageState(null). Otherwise LoadingState comes first, followed by one of
 * HideLoadingState, CloseState or ErrorMessageState.
 */
package com.brarilia.brarilia.checkout.viewmodel

import com.brarilia.brarilia.base.reportError
import com.brarilia.brarilia.common.network.ConnectedState
import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.logger.AppLogger
import com.brarilia.brarilia.domain.reservations.usecase.params.CancelReservationParams
import com.brarilia.brarilia.checkout.viewmodel.state.CloseState
import com.brarilia.brarilia.checkout.viewmodel.state.ErrorMessageState
import com.brarilia.brarilia.checkout.viewmodel.state.HideLoadingState
import com.brarilia.brarilia.checkout.viewmodel.state.LoadingState
import kotlinx.coroutines.CoroutineScope

class CancelReservationLambda(
    private val viewModel: CheckoutViewModel,
    private val reason: String?,
) : suspend (CoroutineScope) -> Unit {
    
    override suspend fun invoke(scope: CoroutineScope) {
        val truckStopId = viewModel.selectedTruckStopId

        when (truckStopId) {
            // No id means no request is made and LoadingState is never shown.
            null -> viewModel.stateFlow.emit(ErrorMessageState(null))

            else -> {
                val dependencies = viewModel.dependencies
                viewModel.stateFlow.emit(LoadingState)

                val networkState = viewModel.networkMonitor.getConnectionState()
                // When offline, loading is hidden and the method returns without calling the use
                // case or emitting any error state.
                if (networkState !is ConnectedState) {
                    viewModel.stateFlow.emit(HideLoadingState)
                    return
                }

                // The reason is passed through as given and may be null.
                when (val result: Result<*> = dependencies.cancelReservationUseCase.getResult(
                    CancelReservationParams(
                        reservationId = truckStopId,
                        reason = reason,
                    )
                )) {
                    is Result.Success -> viewModel.stateFlow.emit(CloseState)
                    is Result.Failure -> {
                        // On failure the error goes to the error reporter at WARNING level, and
                        // the message of the recovery it returns becomes the error state's text.
                        val recovery = viewModel.errorReporter.reportError(
                            error = result.error,
                            level = AppLogger.Level.WARNING,
                            logMessage = "Something went wrong when cancelling reservation #${viewModel.selectedTruckStopId}",
                        )
                        viewModel.stateFlow.emit(ErrorMessageState(recovery.message))
                    }
                }
            }
        }
    }
}
