/*
 * Loads a parking's overview for ParkingViewModel and publishes loading, loaded or error states to
 * its overviewState. On success it turns recent updates into status models, skipping any entry
 * without a status, and wraps every metadata entry. Unlike the history load, success always posts
 * the loaded state, even when both lists end up empty.
 */
package com.brarilia.brarilia.parking.viewmodel

import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.parking.model.ParkingMetaDataUiModel
import com.brarilia.brarilia.parking.model.ParkingStatusUiModel
import com.brarilia.brarilia.parking.state.LoadingOverviewState
import com.brarilia.brarilia.parking.state.OverviewErrorState
import com.brarilia.brarilia.parking.state.OverviewLoadedState

internal class LoadOverviewCoroutine(
    private val viewModel: ParkingViewModel,
    private val parkingId: String
) {

    suspend operator fun invoke() {
        val dependencies = viewModel.dependencies
        val state = viewModel.overviewState
        state.postValue(LoadingOverviewState)
        when (val result = dependencies.getParkingOverviewUseCase.getResult(parkingId)) {
            is Result.Success -> {
                val statuses = ArrayList<ParkingStatusUiModel>()
                // A null recentUpdates or otherInfo list leaves the matching list empty rather
                // than failing.
                result.data.recentUpdates?.forEach { entity ->
                    entity.status?.let { status ->
                        statuses.add(ParkingStatusUiModel(status, entity))
                    }
                }

                val metaDataList = ArrayList<ParkingMetaDataUiModel>()
                result.data.otherInfo?.forEach { entity ->
                    metaDataList.add(ParkingMetaDataUiModel(entity))
                }

                state.postValue(OverviewLoadedState(statuses, metaDataList))
            }

            is Result.Failure -> {
                // The message shown comes from the error reporter's result, so reporting happens
                // before the state is posted.
                val message = dependencies.errorReporter.report(result.error).message
                state.postValue(OverviewErrorState(message))
            }

        }
    }
}
