/*
 * Looks up the current location once through currentLocationUseCase and posts the outcome to
 * routeLiveData. A success becomes a LocationSelected at the returned latitude and longitude.
 */
package com.brarilia.brarilia.turnbyturnnavigation.viewmodel

import com.google.android.gms.maps.model.LatLng
import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.fuelsearch.viewmodel.state.LocationSelected
import com.brarilia.brarilia.fuelsearch.viewmodel.state.SearchResultsState
import kotlinx.coroutines.CoroutineScope

class CurrentLocationLambda(
    val viewModel: TurnByTurnNavigationViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        when (val result = viewModel.currentLocationUseCase.getResult()) {
            is Result.Failure -> {
                // A failure posts an empty SearchResultsState, so observers get one update from
                // each run whatever the outcome.
                viewModel.routeLiveData.postValue(SearchResultsState())
            }
            is Result.Success -> {
                viewModel.routeLiveData.postValue(
                    LocationSelected(latLng = LatLng(result.data.latitude, result.data.longitude))
                )
            }
        }
    }
}
