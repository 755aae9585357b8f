/*
 * Loads the recent-purchase truck stops and posts exactly one event to mapEvent. An empty list
 * posts ExpandedFilterState, a non-empty list posts a TruckStopsPage sorted by last visit, and a
 * Failure result posts ErrorState2.
 */
package com.brarilia.brarilia.fuelsearch.viewmodel

import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.fuelsearch.viewmodel.state.ErrorState2
import com.brarilia.brarilia.fuelsearch.viewmodel.state.ExpandedFilterState
import com.brarilia.brarilia.fuelsearch.viewmodel.state.TruckStopsPage

internal suspend fun FindFuelViewModel.RecentPurchasesLambda() {
    try {
        val result = dependencies.getRecentPurchasesTruckStopsUseCase.getResult()
        when (result) {
            is Result.Success -> {
                if (result.data.isEmpty()) {
                    mapEvent.postValue(
                        ExpandedFilterState()

                    )
                } else {
                    val stops = result.data

                    val location = fetchCurrentLocation()
                    // The current location may be null here and is passed to the sort as is.
                    val sorted = sortTruckStops(stops, location, StopSortOrder.LAST_VISIT)
                    mapEvent.postValue(
                        TruckStopsPage(
                            sorted,
                            null,
                            true
                        )
                    )
                }
            }

            is Result.Failure -> {
                mapEvent.postValue(ErrorState2)
            }
        }
    } catch (e: Exception) {
        // Exceptions thrown by the use case, the location fetch or the sort end in the same
        // ErrorState2 as a Failure result.
        mapEvent.postValue(ErrorState2)
    }
}
