/*
 * Fetches minimal records for a list of truck stop ids from the remote source and hands them to
 * TruckStopMinimalMerger. The merger also gets the dynamic-data and favorites repositories,
 * geographical computations and the current location, and its result is returned. Each call
 * creates two fresh performance traces, driven by the merge states the merger reports through a
 * callback. One trace spans the remote fetch, and the other runs on until the merge finishes. No
 * trace outlives a call.
 */
package com.brarilia.brarilia.domain.truckstops.usecase

import com.brarilia.brarilia.domain.base.ComplexUseCase
import com.brarilia.brarilia.domain.base.DataSourceType
import com.brarilia.brarilia.domain.base.PerformanceTracker
import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.base.Trace
import com.brarilia.brarilia.domain.base.endEmpty
import com.brarilia.brarilia.domain.base.endFailed
import com.brarilia.brarilia.domain.base.endSuccessfully
import com.brarilia.brarilia.domain.favorites.FavoritesRepository
import com.brarilia.brarilia.domain.geo.GeographicalComputations
import com.brarilia.brarilia.domain.geoservices.repository.GeoServicesRepository
import com.brarilia.brarilia.domain.truckstops.entity.TruckStopMinimalEntity
import com.brarilia.brarilia.domain.truckstops.repository.TruckStopsDynamicDataRepository
import com.brarilia.brarilia.domain.truckstops.repository.TruckStopsRepository

class GetTruckStopsByIdsUseCase(
    private val truckStopsRepository: TruckStopsRepository,
    private val truckStopsDynamicDataRepository: TruckStopsDynamicDataRepository,
    private val favoritesRepository: FavoritesRepository,
    private val geographicalComputations: GeographicalComputations,
    private val geoServicesRepository: GeoServicesRepository,
    private val performanceTracker: PerformanceTracker
) : ComplexUseCase<GetTruckStopsByIdsUseCase.Params, List<TruckStopMinimalEntity>> {

    override suspend fun getResult(params: Params): Result<List<TruckStopMinimalEntity>> {
        // Created but not started here; both start only when the merger reports
        // MergeState.Started.
        val fetchTrace = performanceTracker.create("fetch_truck_stop_by_ids")
        val mergeTrace = performanceTracker.create("fetch_truck_stop_by_ids_comp")

        // Kotlin evaluates arguments in order, so the ids lookup and the location lookup below are
        // both made before the merger is entered.
        return TruckStopMinimalMerger.fetch(
            truckStopsSearchResult = truckStopsRepository.getTruckStopMinimalByIds(
                ids = params.ids,
                source = DataSourceType.Remote
            ),
            truckStopsDynamicDataRepository = truckStopsDynamicDataRepository,
            favoritesRepository = favoritesRepository,
            mergeState = { mergeState -> onMergeStateChanged(fetchTrace, mergeTrace, mergeState) },
            geographicalComputations = geographicalComputations,
            location = geoServicesRepository.getCurrentLocationCoordinates().dataOrNull
        )
    }

    data class Params(
        val ids: List<String>,
    )

    companion object {
        // Starts and ends the performance traces as the merge progresses
        private fun onMergeStateChanged(
            fetchTrace: Trace,
            mergeTrace: Trace,
            mergeState: MergeState
        ) {
            when (mergeState) {
                MergeState.Started -> {
                    fetchTrace.start()
                    mergeTrace.start()
                }
                // Only the fetch trace ends here. The merge trace started at the same moment keeps
                // running, so it covers the remote calls plus the merge.
                MergeState.FinishedRemoteCallsSuccessfully -> {
                    fetchTrace.endSuccessfully()
                }
                MergeState.FinishedMergeSuccessfully -> {
                    mergeTrace.endSuccessfully()
                }
                // An empty outcome closes both traces with the empty status.
                MergeState.FinishedEmpty -> {
                    fetchTrace.endEmpty()
                    mergeTrace.endEmpty()
                }
                MergeState.FinishedWithFailure -> {
                    fetchTrace.endFailed()
                    mergeTrace.endFailed()
                }
            }
        }
    }
}
