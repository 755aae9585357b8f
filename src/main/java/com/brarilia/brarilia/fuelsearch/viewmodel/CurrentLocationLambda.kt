/*
 * Looks up the current location through the view model's use case and posts the outcome to
 * fleetCardState. A success posts LocationSelected, holding a LatLng made from the result's
 * latitude and longitude.
 */
package com.brarilia.brarilia.fuelsearch.viewmodel

import com.google.android.gms.maps.model.LatLng
import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.fuelsearch.viewmodel.state.LocationSelected
import com.brarilia.brarilia.fuelsearch.viewmodel.state.SearchResultsState

class CurrentLocationLambda(
    private val viewModel: FindFuelViewModel
){

    suspend operator fun invoke() {
        when (val currentLocationResult = viewModel.dependencies.getCurrentLocationUseCase.getResult()) {
            is Result.Failure -> {
                // A failure gives no coordinates, so a default SearchResultsState is posted
                // instead of a LocationSelected.
                viewModel.fleetCardState.postValue(SearchResultsState())
            }
            is Result.Success -> currentLocationResult.data.run {
                val latLng = LatLng(latitude, longitude)
                viewModel.fleetCardState.postValue(LocationSelected(latLng))
            }
        }
    }

}
