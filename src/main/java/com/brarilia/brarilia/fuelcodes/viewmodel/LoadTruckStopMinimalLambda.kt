/*
 * Fetches one truck stop's minimal record by id through the view model's use case, then posts
 * either a mapped loaded state or an error state to that view model's truck stop LiveData.
 */
package com.brarilia.brarilia.fuelcodes.viewmodel

import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.route.mapper.TruckStopMinimalEntityToUiModel
import com.brarilia.brarilia.truckstop.viewmodel.state.TruckStopErrorState
import com.brarilia.brarilia.truckstop.viewmodel.state.TruckStopLoadedState

internal class LoadTruckStopMinimalLambda(
    private val viewModel: TransactionReceiptViewModel,
    private val truckStopId: String
) {
    suspend fun load() {
        // postValue lets load run on a background coroutine; a failure posts the error state
        // without any details.
        when (val result = viewModel.getTruckStopMinimalByIdUseCase.getResult(truckStopId)) {
            is Result.Success ->
                viewModel.truckStopState.postValue(
                    TruckStopLoadedState(TruckStopMinimalEntityToUiModel.mapFrom(result.data))
                )
            is Result.Failure -> viewModel.truckStopState.postValue(TruckStopErrorState)
        }
    }
}
