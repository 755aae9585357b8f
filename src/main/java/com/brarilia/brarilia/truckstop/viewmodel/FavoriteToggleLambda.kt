/*
 * Runs the same favorite add or remove flow as FavoriteIdToggleLambda, but for
 * TruckStopSearchViewModel: the id comes from truckStop.entity.id, states go to truckStopState,
 * and a successful change is applied through TruckStopSearchViewModel.setFavorite with the whole
 * minimal UI model. Each run posts FavoriteLoadingState, then either calls setFavorite or posts a
 * final LoggedOut or FavoriteDoneState.
 */
package com.brarilia.brarilia.truckstop.viewmodel

import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.truckstop.model.TruckStopMinimalUiModel
import com.brarilia.brarilia.truckstop.viewmodel.state.FavoriteDoneState
import com.brarilia.brarilia.truckstop.viewmodel.state.FavoriteLoadingState
import com.brarilia.brarilia.truckstop.viewmodel.state.LoggedOut
import kotlinx.coroutines.CoroutineScope

class FavoriteToggleLambda(
    private val viewModel: TruckStopSearchViewModel,
    private val truckStop: TruckStopMinimalUiModel,
    private val add: Boolean
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope): Unit {
        val dependencies = viewModel.dependencies
        viewModel.truckStopState.postValue(FavoriteLoadingState)
        if (add) {
            val setFavoriteUseCase = dependencies.setFavoriteUseCase
            // add = true calls the set use case; add = false takes the delete branch below, which
            // mirrors this one step for step.
            val result = setFavoriteUseCase.getResult(truckStop.entity.id)
            if (result.isDataTrue()) {
                TruckStopSearchViewModel.setFavorite(viewModel, truckStop, true)
            } else {
                val authUseCase = dependencies.getCurrentAccountUseCase
                val authResult = authUseCase.getResult()
                // Only a Failure from the account lookup yields LoggedOut; any other result,
                // Success included, posts FavoriteDoneState, which replaces the loading state.
                if (authResult is Result.Failure) {
                    viewModel.truckStopState.postValue(LoggedOut.INSTANCE)
                } else {
                    viewModel.truckStopState.postValue(FavoriteDoneState)
                }
            }
        } else {
            val deleteFavoriteUseCase = dependencies.deleteFavoriteUseCase
            val result = deleteFavoriteUseCase.getResult(truckStop.entity.id)
            if (result.isDataTrue()) {
                TruckStopSearchViewModel.setFavorite(viewModel, truckStop, false)
            } else {
                val authUseCase = dependencies.getCurrentAccountUseCase
                val authResult = authUseCase.getResult()
                if (authResult is Result.Failure) {
                    viewModel.truckStopState.postValue(LoggedOut.INSTANCE)
                } else {
                    viewModel.truckStopState.postValue(FavoriteDoneState)
                }
            }
        }
    }
}
