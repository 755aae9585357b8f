/*
 * Searches truck stops along a route, merges the minimal stops with dynamic data and favorites
 * through TruckStopMinimalMerger, and wraps the result with the route polyline. Two performance
 * traces are created up front and are driven only by the merger's state callback. One trace ends
 * when the remote calls finish and the other ends when the merge finishes. Both end together on
 * empty or failed outcomes. A repository failure is returned before either trace starts, and a
 * missing merge result becomes an empty stop list instead of a failure.
 */
package com.brarilia.brarilia.domain.truckstops.usecase

import com.brarilia.brarilia.domain.base.ComplexUseCase
import com.brarilia.brarilia.domain.base.PerformanceTracker
import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.base.endEmpty
import com.brarilia.brarilia.domain.base.endFailed
import com.brarilia.brarilia.domain.base.endSuccessfully
import com.brarilia.brarilia.domain.favorites.FavoritesRepository
import com.brarilia.brarilia.domain.geo.GeographicalComputations
import com.brarilia.brarilia.domain.truckstops.entity.PolyLineEntity
import com.brarilia.brarilia.domain.truckstops.entity.TruckStopRouteEntity
import com.brarilia.brarilia.domain.truckstops.repository.TruckStopsDynamicDataRepository
import com.brarilia.brarilia.domain.truckstops.repository.TruckStopsRepository
import com.brarilia.brarilia.domain.truckstops.usecase.params.TruckStopRouteSearchParams

class SearchTruckStopsByRouteUseCase(
    private val truckStopsRepository: TruckStopsRepository,
    private val truckStopsDynamicDataRepository: TruckStopsDynamicDataRepository,
    private val performanceTracker: PerformanceTracker,
    private val geographicalComputations: GeographicalComputations,
    private val favoritesRepository: FavoritesRepository
) :
    ComplexUseCase<TruckStopRouteSearchParams, TruckStopRouteEntity> {
    override suspend fun getResult(params: TruckStopRouteSearchParams): Result<TruckStopRouteEntity> {
        // Both traces start on MergeState.Started, but trace ends on
        // FinishedRemoteCallsSuccessfully while traceCompute ends on FinishedMergeSuccessfully, so
        // on success they measure from one start to two different end points.
        val trace = performanceTracker.create("route_search_two_apis")
        val traceCompute = performanceTracker.create("route_search_two_apis_comp")

        val stopsResponse = truckStopsRepository.searchByRoute(params)
        // The explicit return in the Failure branch leaves getResult at once, so neither trace is
        // started or ended on this path.
        return when (stopsResponse) {
            is Result.Failure -> return stopsResponse
            is Result.Success -> {
                // A Success carrying null data is treated as an empty stop list rather than as a
                // failure.
                val minimalStops = stopsResponse.dataOrNull?.truckStops ?: emptyList()
                // Re-wrapped as a Success because the merger takes a Result of the stop list, not
                // the route response itself.
                val result = Result.Success(minimalStops)
                // The route's distanceFrom and geographicalComputations are handed to the merger.
                // A null merged payload becomes an empty list, so the caller still gets a Success
                // with the polyline.
                val merged = TruckStopMinimalMerger.fetch(
                    result, truckStopsDynamicDataRepository, favoritesRepository,
                    { state ->
                        when (state) {
                            MergeState.Started -> {
                                trace.start()
                                traceCompute.start()
                            }
                            MergeState.FinishedRemoteCallsSuccessfully -> {
                                trace.endSuccessfully()
                            }
                            MergeState.FinishedMergeSuccessfully -> {
                                traceCompute.endSuccessfully()
                            }
                            // Empty and failed outcomes close both traces at once, since neither
                            // trace reached its own success state.
                            MergeState.FinishedEmpty -> {
                                trace.endEmpty()
                                traceCompute.endEmpty()
                            }

                            MergeState.FinishedWithFailure -> {
                                trace.endFailed()
                                traceCompute.endFailed()
                            }
                        }
                    },
                    geographicalComputations, params.route.distanceFrom
                ).dataOrNull ?: emptyList()
                // A missing polyline falls back to an empty PolyLineEntity, so the returned entity
                // always carries one.
                val polyline = stopsResponse.dataOrNull?.polyline ?: PolyLineEntity(emptyList())
                Result.Success(
                    TruckStopRouteEntity(
                        truckStops = merged,
                        polyline = polyline
                    )
                )
            }
        }
    }
}
