/*
 * Adds or removes a favorite by id for TruckStopViewModel2 and reports progress through
 * truckStopUiState. It posts FavoriteLoadingState first, then calls the set or delete use case. On
 * success the new flag goes to applyFavorite; otherwise the current account is looked up to tell a
 * logged-out user apart from any other failure.
 */
package com.brarilia.brarilia.truckstop.viewmodel

import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.truckstop.viewmodel.state.FavoriteDoneState
import com.brarilia.brarilia.truckstop.viewmodel.state.FavoriteLoadingState
import com.brarilia.brarilia.truckstop.viewmodel.state.LoggedOut
import kotlinx.coroutines.CoroutineScope

class FavoriteIdToggleLambda(
    private val viewModel: TruckStopViewModel2,
    private val favoriteId: String,
    private val add: Boolean
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope): Unit {
        val dependencies = viewModel.dependencies
        // Posted before the suspending use case call so observers see loading while the request
        // runs.
        viewModel.truckStopUiState.postValue(FavoriteLoadingState)
        if (add) {
            val setFavoriteUseCase = dependencies.setFavoriteUseCase
            val result = setFavoriteUseCase.getResult(favoriteId)
            // Nothing more is posted here on success; any state change after it is left to
            // applyFavorite.
            if (result.isDataTrue()) {
                viewModel.applyFavorite(true)
            } else {
                val authUseCase = dependencies.getCurrentAccountUseCase
                val authResult = authUseCase.getResult()
                // A failing account lookup posts LoggedOut; any other result means the favorite
                // request failed for another reason, and FavoriteDoneState replaces the loading
                // state.
                if (authResult is Result.Failure) {
                    viewModel.truckStopUiState.postValue(LoggedOut.INSTANCE)
                } else {
                    viewModel.truckStopUiState.postValue(FavoriteDoneState)
                }
            }
        } else {
            val deleteFavoriteUseCase = dependencies.deleteFavoriteUseCase
            val result = deleteFavoriteUseCase.getResult(favoriteId)
            if (result.isDataTrue()) {
                viewModel.applyFavorite(false)
            } else {
                val authUseCase = dependencies.getCurrentAccountUseCase
                val authResult = authUseCase.getResult()
                if (authResult is Result.Failure) {
                    viewModel.truckStopUiState.postValue(LoggedOut.INSTANCE)
                } else {
                    viewModel.truckStopUiState.postValue(FavoriteDoneState)
                }
            }
        }
    }
}
