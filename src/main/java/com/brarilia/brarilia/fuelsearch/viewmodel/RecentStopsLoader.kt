/*
 * Loads recently viewed stops and posts the outcome to currentLocationState rather than
 * weighStationsState, without posting a loading signal first.
 */
package com.brarilia.brarilia.fuelsearch.viewmodel

import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.fuelsearch.viewmodel.state.ErrorState2
import com.brarilia.brarilia.fuelsearch.viewmodel.state.ExpandedFilterState
import com.brarilia.brarilia.fuelsearch.viewmodel.state.TruckStopsPage

internal suspend fun FindFuelViewModel.RecentStopsLoader() {
    // Any exception from the use case, the location fetch or the sorting becomes ErrorState2, the
    // same state a Failure result posts.
    try {
        when (val result = dependencies.getRecentlyViewedTruckStopsUseCase.getResult()) {
            is Result.Failure -> currentLocationState.postValue(ErrorState2)
            is Result.Success -> {
                // An empty history posts a default ExpandedFilterState instead of an empty page.
                if (result.data.isEmpty()) {
                    currentLocationState.postValue(ExpandedFilterState())
                } else {
                    // Stops are ordered by LAST_VISIT, yet the current location is still fetched
                    // and passed as the origin.
                    val sortedTruckStops = sortTruckStops(
                        stops = result.data,
                        origin = fetchCurrentLocation(),
                        sortOrder = StopSortOrder.LAST_VISIT,
                    )
                    currentLocationState.postValue(
                        TruckStopsPage(
                            truckStops = sortedTruckStops,
                            list = null,
                            refresh = false
                        )
                    )
                }
            }
        }
    } catch (e: Exception) { currentLocationState.postValue(ErrorState2) }
}
