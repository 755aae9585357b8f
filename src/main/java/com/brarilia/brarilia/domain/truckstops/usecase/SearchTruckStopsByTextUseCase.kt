/*
 * Looks up truck stops by name and drops any whose id is in the excluded set. When a reference
 * point is given, it computes each remaining stop's distance from that point. The stops are
 * returned sorted by distance, and repository failures are returned unchanged.
 */
package com.brarilia.brarilia.domain.truckstops.usecase

import com.brarilia.brarilia.domain.base.ComplexUseCase
import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.geo.GeographicalComputations
import com.brarilia.brarilia.domain.truckstops.entity.TruckStopMinimalEntity
import com.brarilia.brarilia.domain.truckstops.repository.TruckStopsRepository
import com.brarilia.brarilia.domain.truckstops.usecase.params.SearchStopsByTextParams

class SearchTruckStopsByTextUseCase(
    private val truckStopsRepository: TruckStopsRepository,
    private val geographicalComputations: GeographicalComputations
) : ComplexUseCase<SearchStopsByTextParams, List<TruckStopMinimalEntity>> {
    override suspend fun getResult(params: SearchStopsByTextParams): Result<List<TruckStopMinimalEntity>> {
        val searchTextResult: Result<List<TruckStopMinimalEntity>> = truckStopsRepository.searchTruckStops(params.name)
        return when(searchTextResult){
            is Result.Success -> {
                val truckStopsName = searchTextResult.data
                val listResult = mutableListOf<TruckStopMinimalEntity>()
                truckStopsName.forEach {
                    // Example: results [A, B, C] with excludedTruckStopIds containing A give [B,
                    // C], and the excluded stop is neither measured nor returned.
                    if(!params.excludedTruckStopIds.contains(it.id)){
                        // When from is null, distanceFromOrigin is not touched, so the sort below
                        // uses whatever value each stop already carries.
                        params.from?.let { referenceStop ->
                            val distance = geographicalComputations.distanceBetween(referenceStop, it.locationPoint())
                            it.distanceFromOrigin = distance
                        }
                        listResult.add(it)
                    }
                }

                // sortedBy builds a new list and is stable, so stops with equal distances keep the
                // repository's order.
                Result.Success(listResult.sortedBy {it.distanceFromOrigin})
            }
            is Result.Failure -> {
                searchTextResult
            }
        }
    }
}
