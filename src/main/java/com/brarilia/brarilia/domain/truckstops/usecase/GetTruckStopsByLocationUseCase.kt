/*
 * Searches nearby truck stops and hands that result to TruckStopMinimalMerger.fetch with the
 * dynamic-data and favorites repositories, timing the work with two performance traces. The merger
 * reports its progress through MergeState callbacks, which start and end the traces. One trace
 * ends when the remote calls finish, and the "_comp" trace runs on until the merge finishes. On a
 * Success with filters set, the merged list is filtered under a separate debug trace. A file-level
 * flag shared by every instance picks between the "first" and "subsequent" trace names.
 */
package com.brarilia.brarilia.domain.truckstops.usecase

import com.brarilia.brarilia.domain.base.ComplexUseCase
import com.brarilia.brarilia.domain.base.PerformanceTracker
import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.base.Severity
import com.brarilia.brarilia.domain.base.endEmpty
import com.brarilia.brarilia.domain.base.endFailed
import com.brarilia.brarilia.domain.base.endSuccessfully
import com.brarilia.brarilia.domain.favorites.FavoritesRepository
import com.brarilia.brarilia.domain.truckstops.entity.TruckStopMinimalEntity
import com.brarilia.brarilia.domain.truckstops.repository.TruckStopsDynamicDataRepository
import com.brarilia.brarilia.domain.truckstops.repository.TruckStopsRepository
import com.brarilia.brarilia.domain.truckstops.usecase.extensions.getFilteredData
import com.brarilia.brarilia.domain.truckstops.usecase.params.GetTruckStopsByLocationParams

/**
 * Process-wide flag that is set only when the remote calls first finish successfully and is never
 * reset here, so every later call on any instance uses the subsequent_ trace names.
 */
private var didFirstMultipleApisCall = false

class GetTruckStopsByLocationUseCase(
    private val truckStopsRepository: TruckStopsRepository,
    private val truckStopsDynamicDataRepository: TruckStopsDynamicDataRepository,
    private val favoritesRepository: FavoritesRepository,
    private val performanceTracker: PerformanceTracker,
) : ComplexUseCase<GetTruckStopsByLocationParams, List<TruckStopMinimalEntity>> {

    override suspend fun getResult(params: GetTruckStopsByLocationParams): Result<List<TruckStopMinimalEntity>> {
        // Example: before any successful remote fetch the names are first_map_data_fetch_time and
        // first_map_data_fetch_time_comp, and after one they are subsequent_map_data_fetch_time
        // and subsequent_map_data_fetch_time_comp.
        val firstMapDataFetchTime = if (didFirstMultipleApisCall) {
            "subsequent_map_data_fetch_time"
        } else {
            "first_map_data_fetch_time"
        }
        val firstMapDataFetchTimeComp = if (didFirstMultipleApisCall) {
            "subsequent_map_data_fetch_time_comp"
        } else {
            "first_map_data_fetch_time_comp"
        }
        // Traces are only created here and are started later, when the merger reports Started.
        val dataFetchTrace = performanceTracker.create(firstMapDataFetchTime)
        val dataFetchFullTrace = performanceTracker.create(firstMapDataFetchTimeComp)
        // The nearby search runs before the merger is called, and its Result is passed in as is.
        val truckStopsResult = truckStopsRepository.searchNearby(params)
        return TruckStopMinimalMerger.fetch(
            truckStopsResult,
            truckStopsDynamicDataRepository,
            favoritesRepository,
            // Drives both traces from the merger's progress
            { state: MergeState ->
                when (state) {
                    // Both traces start together and get the same experiment_variant property, so
                    // the two timings can be compared.
                    MergeState.Started -> {
                        dataFetchTrace.start()
                        dataFetchTrace.addProperty("experiment_variant", "two_api_calls")

                        dataFetchFullTrace.start()
                        dataFetchFullTrace.addProperty("experiment_variant", "two_api_calls")
                    }

                    // Only the short trace ends here, and the full trace keeps running until the
                    // merge finishes.
                    MergeState.FinishedRemoteCallsSuccessfully -> {
                        didFirstMultipleApisCall = true
                        dataFetchTrace.endSuccessfully()
                    }

                    // An empty or failed outcome ends both traces, because no
                    // FinishedMergeSuccessfully will follow to close the full trace.
                    MergeState.FinishedEmpty -> {
                        dataFetchTrace.endEmpty()
                        dataFetchFullTrace.endEmpty()
                    }

                    MergeState.FinishedWithFailure -> {
                        dataFetchTrace.endFailed()
                        dataFetchFullTrace.endFailed()
                    }

                    MergeState.FinishedMergeSuccessfully -> {
                        dataFetchFullTrace.endSuccessfully()
                    }
                }
            },
        )
            .let { result ->
                if (result is Result.Success && params.filters != null) {
                    // Filtering runs only for a Success with non-null filters, and any other
                    // result is returned unchanged.
                    val filteredDataTrace =
                        performanceTracker.startTrace("filtering_truck_stops", Severity.DEBUG)
                    // The trace is ended in also, after getFilteredData has built the replacement
                    // list.
                    Result.Success(result.data.getFilteredData(params.filters)).also {
                        filteredDataTrace.end()
                    }
                } else {
                    result
                }
            }
    }
}
