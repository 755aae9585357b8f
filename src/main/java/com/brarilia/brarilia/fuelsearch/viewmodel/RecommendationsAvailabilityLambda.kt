/*
 * Calls the global parameters use case, waits 500 ms, then reads recommendations availability and
 * posts the visible or hidden state to placeDetailState; a Failure counts as hidden.
 */
package com.brarilia.brarilia.fuelsearch.viewmodel

import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.fuelsearch.viewmodel.state.RecommendationsHiddenState
import com.brarilia.brarilia.fuelsearch.viewmodel.state.RecommendationsVisibleState
import kotlinx.coroutines.delay

internal class RecommendationsAvailabilityLambda(private val viewModel: FindFuelViewModel) {
    suspend operator fun invoke() {
        // The result is ignored; only finishing before the availability read matters.
        viewModel.dependencies.synchronizeGlobalParametersUseCase.getResult()
        delay(500)
        val result = viewModel.dependencies.getRecommendationsAvailabilityUseCase.getResult()
        val enabled = when (result) {
            is Result.Success -> result.data
            is Result.Failure -> false
        }
        viewModel.placeDetailState.postValue(if (enabled) RecommendationsVisibleState else RecommendationsHiddenState)
    }
}
