/*
 * Performs one parking status update for UpdateParkingStatusViewModel, posting a loading state and
 * then a success or error state to its updateState.
 */
package com.brarilia.brarilia.parking.viewmodel

import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.parking.entity.ParkingStatus
import com.brarilia.brarilia.domain.parking.usecase.params.UpdateParkingStatusParams
import com.brarilia.brarilia.parking.state.LoadingState
import com.brarilia.brarilia.parking.state.UpdateErrorState
import com.brarilia.brarilia.parking.state.UpdateSuccessState

internal class UpdateStatusCoroutine(
    private val viewModel: UpdateParkingStatusViewModel,
    private val parkingId: String,
    private val status: ParkingStatus
) {
    suspend operator fun invoke() {
        val state = viewModel.updateState
        state.postValue(LoadingState.INSTANCE)
        // The parking id is sent as truckStopId, and the same id and status are echoed in the
        // success state so observers can tell which update finished.
        val params = UpdateParkingStatusParams(
            truckStopId = parkingId,
            status = status
        )
        when (val result = viewModel.updateParkingStatusUseCase.getResult(params)) {
            is Result.Success -> {
                state.postValue(UpdateSuccessState(parkingId, status))
            }

            is Result.Failure -> {
                // The error text comes from the reporter's result.
                val message = viewModel.errorManager.report(result.error).message
                state.postValue(UpdateErrorState(message))
            }
        }
    }
}
