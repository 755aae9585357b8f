/*
 * Resolves the device location through the view model's current-location use case and posts the
 * outcome to locationState: a LocationSelected holding a Google Maps LatLng on success, or a fresh
 * SearchResultsState on failure.
 */
package com.brarilia.brarilia.truckstop.viewmodel

import androidx.lifecycle.MutableLiveData
import com.google.android.gms.maps.model.LatLng
import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.geoservices.entity.PointEntity
import com.brarilia.brarilia.fuelsearch.viewmodel.state.LocationSelected
import com.brarilia.brarilia.fuelsearch.viewmodel.state.SearchResultsState
import kotlinx.coroutines.CoroutineScope

class CurrentLocationLambda(
    private val viewModel: TruckStopViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope): Unit {
        val result = viewModel.currentLocationUseCase.getResult()
        val locationState: MutableLiveData<Any> = viewModel.locationState
        when (result) {
            is Result.Success -> {
                // The cast throws ClassCastException if the success data is not a PointEntity.
                val point = result.data as PointEntity
                locationState.postValue(
                    LocationSelected(
                        com.google.android.gms.maps.model.LatLng(
                            point.latitude,
                            point.longitude
                        )
                    )
                )
            }
            is Result.Failure -> {
                // On failure no location is posted; a new default SearchResultsState takes its
                // place in locationState.
                locationState.postValue(SearchResultsState())
            }
        }
    }
}
