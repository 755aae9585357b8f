/*
 * Loads weigh stations inside the given map bounds and publishes the outcome on inviteUpsellState,
 * starting with WeighStationsLoading. On success it clears selectedPlace and visibleBounds, sets
 * each station's distance from the current location, maps the stations to UI models and sorts them
 * nearest first. On failure it stores the bounds in visibleBounds and posts a mapped error message
 * unless the error is ignorable.
 */
package com.brarilia.brarilia.fuelsearch.viewmodel

import com.brarilia.brarilia.base.handle
import com.brarilia.brarilia.data.geoservices.datasource.local.mapper.PointEntityToLatLng
import com.brarilia.brarilia.data.geoservices.utils.GeoUtils
import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.weighstations.repository.SearchBounds
import com.brarilia.brarilia.fuelsearch.viewmodel.state.Failed
import com.brarilia.brarilia.fuelsearch.viewmodel.state.WeighStationsLoaded
import com.brarilia.brarilia.fuelsearch.viewmodel.state.WeighStationsEmpty
import com.brarilia.brarilia.fuelsearch.viewmodel.state.WeighStationsLoading
import com.brarilia.brarilia.maps.extension.MapBounds
import com.brarilia.brarilia.weighstations.mapper.WeighStationUiMapper
import java.math.RoundingMode

internal suspend fun FindFuelViewModel.loadWeighStationsInBounds(bounds: MapBounds) {
	inviteUpsellState.postValue(WeighStationsLoading)
	val northEast = com.amplitude.experiment.storage.e.m(bounds.northEast)
	val southWest = com.amplitude.experiment.storage.e.m(bounds.southWest)
	val searchBounds = SearchBounds(northEast, southWest)

	val response = dependencies.searchWeighStationInBoundsUseCase.getResult(searchBounds)
	when (response) {
		is Result.Success -> {
			selectedPlace = null
			visibleBounds = null
			val currentLocation = fetchCurrentLocation()
			val stops = response.data
				.map {
					if (currentLocation != null) {
						// The distance in miles is rounded to one decimal with HALF_UP, so 2.35
						// becomes 2.4. Without a current location, the entity's distance is left
						// unset by this code.
						it.distance = GeoUtils.calculateDistanceMiles(
							PointEntityToLatLng.mapFrom(currentLocation),
							PointEntityToLatLng.mapFrom(it.location()),
						).toBigDecimal().setScale(1, RoundingMode.HALF_UP)
					}
					WeighStationUiMapper.mapFrom(it)
				}
				.sortedWith(compareBy(nullsLast()) { it.entity.distance })

			// An empty response is still a success, so selectedPlace and visibleBounds have
			// already been cleared before WeighStationsEmpty is posted.
			if (stops.isNotEmpty()) {
				inviteUpsellState.postValue(WeighStationsLoaded(stops))
			} else {
				inviteUpsellState.postValue(WeighStationsEmpty)
			}
		}

		is Result.Failure -> {
			// The failed bounds are kept here, while any success sets visibleBounds back to null.
			visibleBounds = bounds
			if (!response.error.shouldBeIgnored()) {
				val uiHandledError = dependencies.errorMessageMapper.handle(response.error)
				inviteUpsellState.postValue(Failed(uiHandledError.message))
			}
		}
	}
}
