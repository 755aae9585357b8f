/*
 * Handles the user picking one truck stop: it searches the remote source for stops around that
 * stop's location and posts the outcome to weighStationsState, then records the stop through the
 * save use case. States are posted in a fixed order. LoadingSignal comes first, then exactly one
 * of TruckStopSelected, OriginFromTruckStop or FuelSearchRetry.
 */
package com.brarilia.brarilia.fuelsearch.viewmodel

import com.google.android.gms.maps.model.LatLng
import com.brarilia.brarilia.domain.base.DataSourceType
import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.truckstops.usecase.params.GetTruckStopsByLocationParams
import com.brarilia.brarilia.fuelsearch.fragment.state.MapModeState
import com.brarilia.brarilia.fuelsearch.viewmodel.state.LoadingSignal
import com.brarilia.brarilia.fuelsearch.viewmodel.state.OriginFromTruckStop
import com.brarilia.brarilia.fuelsearch.viewmodel.state.TruckStopSelected
import com.brarilia.brarilia.fuelsearch.viewmodel.state.FuelSearchRetry
import com.brarilia.brarilia.truckstop.model.TruckStopMinimalUiModel

internal suspend fun FindFuelViewModel.selectTruckStop(
	stop: TruckStopMinimalUiModel,
	zoomLevel: Double?,
	mapMode: MapModeState,
) {
	weighStationsState.postValue(LoadingSignal)
	// The radius follows the map zoom, with 200.0 passed as the fixed first argument; a null
	// zoomLevel is passed through unchanged.
	val searchRadius =
		calculateMapCircleRadius(200.0, zoomLevel)

	val pickUppedLocation = stop.entity.locationPoint()

	val currentLocation = fetchCurrentLocation()

	val params = GetTruckStopsByLocationParams(
		location = pickUppedLocation,
		distanceFrom = currentLocation,
		radius = searchRadius,
		loadStrategy = DataSourceType.Remote,
		isParking = mapMode == MapModeState.Parking,
	)
	val result = dependencies.getTruckStopsByLocationUseCase.getResult(params)
	// This LatLng copy of the picked point is used as the origin in both success states.
	val selectedPlace = LatLng(pickUppedLocation.latitude, pickUppedLocation.longitude)

	when (result) {
		is Result.Success -> {
			if (result.data.isNotEmpty()) {
				val sortedResults = sortTruckStops(
					stops = result.data,
					origin = currentLocation,
					sortOrder = StopSortOrder.DISTANCE,
				)

				// truckStops keeps the use case's order, while truckStopModels holds the list
				// sorted by distance from the current location.
				weighStationsState.postValue(
					TruckStopSelected(
						truckStops = result.data,
						truckStopModels = sortedResults,
						origin = selectedPlace,
						truckStop = stop,
						distance = searchRadius,
					),
				)
			} else {
				weighStationsState.postValue(OriginFromTruckStop(selectedPlace, stop))
			}
			// Recommended stops are cleared on any success, whether stops were found or not.
			loadRecommendedStops(emptyList())
		}

		is Result.Failure -> {
			weighStationsState.postValue(FuelSearchRetry())
		}
	}

	// This runs after the state is posted, whatever the result, so a failed search still saves the
	// stop.
	dependencies.saveTruckStopSearchUseCase.getResult(stop.entity)
}
