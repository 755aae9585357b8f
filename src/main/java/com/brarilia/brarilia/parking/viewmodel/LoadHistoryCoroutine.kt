/*
 * Loads a parking's status history for ParkingViewModel and publishes each stage to its
 * historyState. It posts a loading state, calls the history use case, then posts an empty, loaded
 * or error state. Entries without a status are dropped, so a result whose entries all lack one is
 * shown as empty.
 */
package com.brarilia.brarilia.parking.viewmodel

import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.parking.model.ParkingStatusUiModel
import com.brarilia.brarilia.parking.state.EmptyHistoryState
import com.brarilia.brarilia.parking.state.ErrorState2
import com.brarilia.brarilia.parking.state.HistoryLoadedState
import com.brarilia.brarilia.parking.state.LoadingHistoryState

internal class LoadHistoryCoroutine(
    private val viewModel: ParkingViewModel,
    private val parkingId: String
) {

    suspend operator fun invoke() {
        val dependencies = viewModel.dependencies
        val state = viewModel.historyState
        // postValue is required because this runs on the IO dispatcher, and setValue off the main
        // thread throws.
        state.postValue(LoadingHistoryState)
        when (val result = dependencies.getParkingHistoryUseCase.getResult(parkingId)) {
            is Result.Success -> {
                val items = ArrayList<ParkingStatusUiModel>()
                result.data.forEach { entity ->
                    entity.status?.let { status ->
                        items.add(ParkingStatusUiModel(status, entity))
                    }
                }

                state.postValue(
                    if (items.isEmpty()) EmptyHistoryState
                    else HistoryLoadedState(items)
                )
            }

            is Result.Failure -> {
                // The message shown comes from the reporter's result, not directly from the error.
                val message = dependencies.errorReporter.report(result.error).message
                state.postValue(ErrorState2(message))
            }

        }
    }
}
