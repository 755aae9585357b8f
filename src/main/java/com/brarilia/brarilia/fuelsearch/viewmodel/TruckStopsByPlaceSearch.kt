/*
 * Runs an area search for truck stops around a chosen place, as a CoroutineScope extension so it
 * can start child work. It first stores the place and radius on the view model, posts
 * SearchingState2, then calls the remote search use case. With results, it posts
 * TruckStopsRefreshed at once, then sorts the stops on the IO dispatcher and publishes
 * TruckStopsUpdated to stopsState. Empty results post StationsFiltered and StationsLoaded instead.
 * Failures and thrown exceptions post ClearErrorState, and all but ignorable ones are logged.
 * Cancellation is rethrown.
 */
package com.brarilia.brarilia.fuelsearch.viewmodel

import com.brarilia.brarilia.domain.base.DataSourceType
import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.geoservices.entity.PointEntity
import com.brarilia.brarilia.domain.truckstops.usecase.params.GetTruckStopsByLocationParams
import com.brarilia.brarilia.fuelsearch.fragment.state.MapModeState
import com.brarilia.brarilia.fuelsearch.viewmodel.state.ClearErrorState
import com.brarilia.brarilia.fuelsearch.viewmodel.state.SearchingState2
import com.brarilia.brarilia.fuelsearch.viewmodel.state.StationsFiltered
import com.brarilia.brarilia.fuelsearch.viewmodel.state.StationsLoaded
import com.brarilia.brarilia.fuelsearch.viewmodel.state.TruckStopsRefreshed
import com.brarilia.brarilia.fuelsearch.viewmodel.state.TruckStopsUpdated
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal suspend fun CoroutineScope.searchTruckStopsByPlace(
	viewModel: FindFuelViewModel,
	place: PointEntity,
	zoomLevel: Double?,
	mapMode: MapModeState,
) {
	val dependencies = viewModel.dependencies
	try {
		val searchRadius = viewModel.calculateMapCircleRadius(
			labelHeightDp = 200.0,
			zoomLevel = zoomLevel,
		)

		// These are written before the request, so they describe this search even when it fails.
		viewModel.lastLocation = place
		viewModel.searchRadius = searchRadius

		viewModel.searchQueryState.postValue(SearchingState2)
		val currentLocation = viewModel.fetchCurrentLocation()

		val params = GetTruckStopsByLocationParams(
			location = place,
			currentLocation = currentLocation,
			radiusMiles = searchRadius,
			dataSourceType = DataSourceType.Remote,
			searchResults = viewModel.searchResults,
			isParkingMode = mapMode == MapModeState.Parking,
		)
		val result = dependencies.searchTruckStopsByLocationUseCase.getResult(params)
		when (result) {
			is Result.Success -> {
				if (result.data.isNotEmpty()) {
					viewModel.searchQueryState.postValue(
						TruckStopsRefreshed(
							stops = result.data,
							searchResult = viewModel.searchResults,
						),
					)

					// The child is launched in the receiver scope, so this function returns
					// without waiting for the sort, and cancelling that scope cancels it.
					launch(Dispatchers.IO) {
						// The trace covers only the distance sort, not the recommendation load or
						// the post.
						val mappingTracker = dependencies.performanceTrackerManager.startTrace("truck_stop_models_mapping")
						val stops = viewModel.sortTruckStops(
							truckStops = result.data,
							currentLocation = currentLocation,
							sortOrder = StopSortOrder.DISTANCE,
						)
						mappingTracker.end()
						viewModel.loadRecommendedStops(result.data)
						viewModel.stopsState.postValue(
							TruckStopsUpdated(
								stops,
								viewModel.searchResults,
								viewModel.shouldRefresh,
							),
						)
						// The flag is reset only after it has been sent with TruckStopsUpdated, so
						// a pending refresh applies to one update.
						viewModel.shouldRefresh = false
					}
				} else {
					viewModel.searchQueryState.postValue(
						StationsFiltered(
							searchResults = viewModel.searchResults,
						),
					)
					viewModel.stopsState.postValue(
						StationsLoaded(
							searchResults = viewModel.searchResults,
						),
					)
					// It is called with the empty list so the recommendations match the empty
					// result.
					viewModel.loadRecommendedStops(result.data)
				}
			}

			is Result.Failure -> {
				val error = result.error
				// An ignorable error posts nothing, so searchQueryState stays at SearchingState2.
				if (!error.shouldBeIgnored()) {
					dependencies.appLogger.warning(
						"Something went wrong while searching truck stops in area: ${error.description()}",
						error.descriptionAsMap(),
					)
					viewModel.searchQueryState.postValue(ClearErrorState)
				}
			}
		}
	} catch (e: CancellationException) {
		// It is rethrown so that coroutine cancellation is not caught by the generic handler below
		// and reported as a failed search.
		throw e
	} catch (e: Exception) {
		dependencies.appLogger.logCollectingEnvironmentData(
			"Something went wrong when trying to search stops $e",
		)
		viewModel.searchQueryState.postValue(ClearErrorState)
	}
}
