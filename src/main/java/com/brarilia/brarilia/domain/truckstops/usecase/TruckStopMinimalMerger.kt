/*
 * Enriches a truck-stop search result in place with a favorite flag, remote dynamic data and,
 * optionally, distance from a location, and returns the same list. Progress goes to the mergeState
 * callback. A search failure, an empty list or a failed dynamic-data fetch each end the call early
 * with one terminal state. A failed favorites lookup does not stop the merge.
 */
package com.brarilia.brarilia.domain.truckstops.usecase

import com.brarilia.brarilia.domain.base.DataSourceType
import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.favorites.FavoritesRepository
import com.brarilia.brarilia.domain.geo.GeographicalComputations
import com.brarilia.brarilia.domain.geoservices.entity.PointEntity
import com.brarilia.brarilia.domain.truckstops.entity.TruckStopDynamicDataEntity
import com.brarilia.brarilia.domain.truckstops.entity.TruckStopMinimalEntity
import com.brarilia.brarilia.domain.truckstops.repository.TruckStopsDynamicDataRepository

object TruckStopMinimalMerger {
    suspend fun fetch(
        truckStopsSearchResult: Result<List<TruckStopMinimalEntity>>,
        truckStopsDynamicDataRepository: TruckStopsDynamicDataRepository,
        favoritesRepository: FavoritesRepository,
        mergeState: (MergeState) -> Unit,
        geographicalComputations: GeographicalComputations? = null,
        location: PointEntity? = null
    ): Result<List<TruckStopMinimalEntity>> {
        // Reported before any check, so every call begins with Started.
        mergeState(MergeState.Started)

        val truckStopMinimalEntities = when (truckStopsSearchResult) {
            is Result.Failure -> {
                mergeState(MergeState.FinishedWithFailure)
                // The search failure is passed back unchanged, and no repository is queried.
                return truckStopsSearchResult
            }
            is Result.Success -> truckStopsSearchResult.data
        }

        if (truckStopMinimalEntities.isEmpty()) {
            mergeState(MergeState.FinishedEmpty)
            // An empty search makes no favorites or dynamic-data calls.
            return Result.Success(emptyList())
        }

        // Cached favorites first, remote only when the cache fails
        var favoritesResult = favoritesRepository.getFavorites(DataSourceType.Cache)
        if (favoritesResult is Result.Failure) {
            favoritesResult = favoritesRepository.getFavorites(DataSourceType.Remote)
        }
        // If both sources fail, favorites is null, and every stop gets isFavorite false.
        val favorites = favoritesResult.dataOrNull

        val truckStopIds = truckStopMinimalEntities.map { it.id }
        val dynamicDataResult =
            truckStopsDynamicDataRepository.fetch(truckStopIds, DataSourceType.Remote)
        // A dynamic-data failure discards the search data and returns that failure instead.
        return when (dynamicDataResult) {
            is Result.Success -> {
                mergeState(MergeState.FinishedRemoteCallsSuccessfully)
                val dynamicData: List<TruckStopDynamicDataEntity> = dynamicDataResult.data
                truckStopMinimalEntities.forEach { minimal ->
                    location?.let {
                        // This runs only when location is given; with a null
                        // geographicalComputations it writes null into distanceFromOrigin.
                        minimal.distanceFromOrigin =
                            geographicalComputations?.distanceBetween(
                                origin = it,
                                destination = minimal.locationPoint()
                            )
                    }
                    minimal.isFavorite = favorites?.contains(minimal.id) == true
                    // The linear search is repeated for each stop; a stop with no matching entry
                    // gets null.
                    minimal.dynamicData = dynamicData.find { it.truckStopId == minimal.id }
                }
                mergeState(MergeState.FinishedMergeSuccessfully)
                // Returns the same list whose elements were just mutated.
                Result.Success(truckStopMinimalEntities)
            }
            is Result.Failure -> {
                mergeState(MergeState.FinishedWithFailure)
                dynamicDataResult
            }
        }
    }
}
